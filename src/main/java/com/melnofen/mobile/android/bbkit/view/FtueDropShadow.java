/*
 * Draws a filled polygon shadow inside a ConstraintLayout, stretched by constraints from the
 * layout's left and bottom edges to the sample view's top and right edges. addToRootView builds
 * the shadow through the layout constructor, which finds the sample view and gives the shadow an
 * id, inserts it as child 1, and only then pins its edges with applyConstraints. draw traces the
 * polygon from the sample view's current bounds; instances made with the standard view
 * constructors have no sample view and draw nothing beyond the base view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.melnofen.mobile.android.bbkit.R;

public class FtueDropShadow extends View {

    public ConstraintLayout layout;
    public View sampleView;

    public FtueDropShadow(Context context) {
        super(context);
    }

    public FtueDropShadow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FtueDropShadow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FtueDropShadow(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FtueDropShadow( final ConstraintLayout layout) {
        super(layout.getContext());
        this.layout = layout;
        this.sampleView= layout.findViewById(R.id.sample_screen_layout);
        // ConstraintSet addresses views by id, so an id is generated; zero width and height let
        // the constraints decide the size.
        this.setId(View.generateViewId());
        this.setLayoutParams(new ConstraintLayout.LayoutParams(0,0));
    }


    public static void addToRootView(View view) {
        ConstraintLayout layout = view.findViewById(R.id.user_guide_screen);

        FtueDropShadow dropShadow = new FtueDropShadow(layout);
        // Index 1 places the shadow after the first child in drawing order, over child 0 and under
        // later children. It must already be a child when the cloned set is applied to the layout.
        layout.addView(dropShadow, 1);
        dropShadow.applyConstraints();
    }

    public void applyConstraints() {
        // apply constraints so the drop shadow spans from the layout's left and bottom to the content view's top and right.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);

        // drop shadow to the key window's left
        constraintSet.connect(this.getId(), ConstraintSet.LEFT, layout.getId(), ConstraintSet.LEFT, 0);
        // drop shadow to the content view's top
        constraintSet.connect(this.getId(), ConstraintSet.TOP, this.sampleView.getId(), ConstraintSet.TOP, 0);
        // drop shadow to the content view's right
        constraintSet.connect(this.getId(), ConstraintSet.RIGHT, this.sampleView.getId(), ConstraintSet.RIGHT, 0);
        // drop shadow to the window's bottom
        constraintSet.connect(this.getId(), ConstraintSet.BOTTOM, layout.getId(), ConstraintSet.BOTTOM, 0);

        constraintSet.applyTo(layout);
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);

        if (this.sampleView == null) {
            return;
        }

        final Paint rectanglePaint = new Paint();
        rectanglePaint.setColor(Color.parseColor("#1A000000"));
        rectanglePaint.setStyle(Paint.Style.FILL);

        // The shadow's left matches the layout's left and its top matches the sample view's top,
        // so the sample's left, right and height are used directly as shadow coordinates.
        final int CONTENTVIEW_RIGHTCENTER_X = this.sampleView.getLeft();
        final int CONTENTVIEW_RIGHTTOP_Y = 0;
        final int CONTENTVIEW_RIGHTBOTTOM_X = sampleView.getRight();
        final int CONTENTVIEW_RIGHTCENTER_Y = this.sampleView.getHeight();
        final int CONTENTVIEW_LEFTTOP_Y_PLUS_CORNER_RADIUS = 0 + CONTENTVIEW_RIGHTCENTER_X;

        final int height = this.getHeight();

        final Point LEFT_END_TOP = new Point(0, CONTENTVIEW_LEFTTOP_Y_PLUS_CORNER_RADIUS);
        final Point CONTENTVIEW_LT_START_CORNER = new Point(CONTENTVIEW_RIGHTCENTER_X, CONTENTVIEW_RIGHTTOP_Y);
        final Point CONTENTVIEW_LT_END_CORNER = new Point(CONTENTVIEW_RIGHTCENTER_X, CONTENTVIEW_RIGHTCENTER_Y);
        final Point CONTENTVIEW_LB_START_CORNER = new Point(CONTENTVIEW_RIGHTBOTTOM_X, CONTENTVIEW_RIGHTCENTER_Y);
        // With sample left 40, right 340, height 500 and a shadow 340 by 560, the path runs
        // (0,40), (40,0), (40,500), (340,500), (280,560), (0,560), cutting two corners at 45
        // degrees; the fill closes the shape back to the start.
        final Point CONTENTVIEW_LB_END_CORNER = new Point(getWidth() - (height - CONTENTVIEW_RIGHTCENTER_Y), height);
        final Point LEFT_END_BOTTOM = new Point(0, height);

        // Start drawing the path
        final Path path = new Path();
        path.moveTo(LEFT_END_TOP.x, LEFT_END_TOP.y);
        path.lineTo(CONTENTVIEW_LT_START_CORNER.x, CONTENTVIEW_LT_START_CORNER.y);
        path.lineTo(CONTENTVIEW_LT_END_CORNER.x, CONTENTVIEW_LT_END_CORNER.y);
        path.lineTo(CONTENTVIEW_LB_START_CORNER.x, CONTENTVIEW_LB_START_CORNER.y);
        path.lineTo(CONTENTVIEW_LB_END_CORNER.x, CONTENTVIEW_LB_END_CORNER.y);
        path.lineTo(LEFT_END_BOTTOM.x, LEFT_END_BOTTOM.y);
        canvas.drawPath(path, rectanglePaint);
    }
}
