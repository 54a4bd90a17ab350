/*
 * A custom button that draws its own body as a closed outline of fourteen points joined by cubic
 * curves, filled with a background gradient and, when a stroke width is set, stroked with a border
 * gradient under the fill. The constructors call init, which reads styled attributes and adds the
 * title text and an optional icon, then initBgView, which builds the paints and resets the points
 * to a rounded rectangle; onSizeChanged runs initBgView again once real dimensions exist. onTouch
 * sends each gesture to onDown, onMove, onUp or onCancel. When animated is false, a press swaps in
 * the pressed colors and a release inside the shape fires the click. When it is true, the finger's
 * x position dents the top and bottom edges, and release starts a Timer-driven wobble that finally
 * posts reset and the click to the UI thread.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class defines the BbKitButton.
 */
public class BbKitButton extends LinearLayout implements View.OnTouchListener {

    /**
     * Values are picked by index through ORIENTATIONS from the bbkitOrientation attribute, and
     * Vertical switches the layout to LinearLayout.VERTICAL so the icon sits above the title.
     */
    public enum ImageOrientation {
        Horizontal,
        Vertical
    }

    /**
     * The position of each value is its attribute index, so index 0 means Horizontal and 1 means
     * Vertical; reordering the array changes how existing layouts are read.
     */
    public static final ImageOrientation[] ORIENTATIONS = {ImageOrientation.Horizontal, ImageOrientation.Vertical};

    // *************************************************************************
    public enum ButtonState {
        Normal,
        Highlighted,
        Selected,
        Disabled
    }

    // *************************************************************************
    public boolean animated;
    public static final int OUTLINE_COLOR_DEFAULT = 0xFFFFFFFF;
    public static final int BACKGROUND_COLOR_DEFAULT = 0xFFFFFFFF;
    public static final int FONT_COLOR_DEFAULT = 0xFF000000;
    /**
     * Used as the fallback of getDimensionPixelOffset, so the default text size is 12 pixels, not
     * 12 sp.
     */
    public static final int FONT_SIZE_DEFAULT = 12;
    /**
     * In dp; initBgView converts it to pixels only when the corner radius attribute is absent.
     */
    public static final float DEFAULT_CORNER_RADIUS = 4f;
    /**
     * Zero until onSizeChanged runs, so the geometry computed from the constructors is recomputed
     * once the view has a size.
     */
    public float mWidth;
    public float mHeight;
    /**
     * Half-width of the dent that follows the finger, chosen by updateRadius from the view
     * proportions; a third of it is also the handle length for top and bottom curve points in
     * onDraw.
     */
    public float mRadius;
    /**
     * Corner radius in pixels; -1 means the attribute was not given, and initBgView then replaces
     * it with the default.
     */
    public float mRoundRadius;
    /**
     * How far the dent pushes the top and bottom edges inward, set in initBgView.
     */
    public float mTopBottomCurveDepth;
    /**
     * Handle length for points not flagged as top/bottom, one twelfth of the height; for example a
     * height of 48 gives 4.
     */
    public float mHorizontalControlPointWidth;
    public float mVerticalControlPointHeight;
    // the outline width relative to the edged object(view)
    public float mGapX, mGapY;
    public int mFontColor;
    public int mFontSize;
    public int mFontPressedColor;
    // Backup from mFontColor
    public int mFontColorBackUp;
    // Backup from mFontPressedColor
    public int mFontPressedColorBackUp;

    public int mBackgroundColor;
    public int mBackgroundStartColorPressed;
    public int mBackgroundEndColorPressed;
    public int mBorderStartColor;
    public int mBorderEndColor;

    public int mBorderStartColorPressed;
    public int mBorderEndColorPressed;

    public BbKitTextView mTitleView;
    public Drawable mButtonIconResDrawable;
    public Paint mBackgroundPaint;
    public Paint mBackgroundPaintDefault = new Paint();
    public Paint borderPaint;
    /**
     * Twice the attribute value because the stroke is centred on the outline and the opaque fill
     * drawn after it hides the inner half; an attribute of 2 px gives 4, of which 2 px stays
     * visible. Without the attribute it is -1, which disables the border pass in onDraw.
     */
    public float mStrokeWidth;
    /**
     * Reused on every draw through rewind instead of allocating a new path.
     */
    public Path outlinePath = new Path();
    /**
     * Fourteen outline points in drawing order: 0 is the top-left corner start, 1 to 3 form the
     * top dent, 4 to 7 go round the right side, 8 to 10 form the bottom dent, 11 to 13 go round
     * the left side, and 13 joins back to 0.
     */
    public ArrayList<BbKitAnimatedPoint> mPoints;
    public AnimationListener animationListener;
    public Timer animationTimer;

    /**
     * Kept here because onTouch consumes every event, so View's own click handling never runs and
     * callClick is the only route from a touch to this listener.
     */
    public View.OnClickListener mOnClickListener;

    // Release the button callback
    public void callClick() {
        if(null != mOnClickListener){
            if(!animated) {
                playSoundEffect(SoundEffectConstants.CLICK);
            }
            mOnClickListener.onClick(this);
        }
    }

    /**
     * Notified from onUp when a release animation starts, before the click fires at its end.
     */
    public interface AnimationListener {
        public void onButtonAnimationStart();
    }

    /**
     * Constructor to instantiate the BbKitButton.
     *
     * @param context Context
     */
    public BbKitButton(Context context) {
        super(context);
        // init must run before initBgView because the colors, stroke width and corner radius that
        // initBgView turns into paints and geometry are read from the attributes in init.
        init(context, null, 0);
        initBgView();
    }

    /**
     * Constructor to instantiate the BbKitButton.
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public BbKitButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
        initBgView();
    }

    /**
     * Constructor to instantiate the BbKitButton.
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public BbKitButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        initBgView();
    }

    /**
     * init view with attrs
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // In the layout editor no attributes are read and no child views are created, so every
        // field keeps its zero default.
        if (isInEditMode()) {
            return;
        }

        // onTouch ignores all events while the view is not clickable; setWillNotDraw(false) is
        // required because a LinearLayout otherwise skips onDraw, where the whole button body is
        // painted.
        this.setClickable(true);
        this.setWillNotDraw(false);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        // This TypedArray is shared by every attribute read below and is recycled only at the end
        // of init.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbKitButton);

        mTitleView = new BbKitTextView(context);
        // The title is hidden from accessibility because the button exposes its text itself in the
        // accessibility overrides at the end of the class.
        mTitleView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        mTitleView.setBackgroundColor(Color.TRANSPARENT);
        mTitleView.setGravity(Gravity.CENTER);
        mFontSize = typedArray.getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_font_size, FONT_SIZE_DEFAULT);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        mFontColor = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_font_color, FONT_COLOR_DEFAULT);
        final ColorStateList textColor = typedArray.getColorStateList(R.styleable.BbKitButton_bbkitButton_font_color);
        // A color state list from the attribute takes precedence; otherwise the single color, or
        // black by default, is wrapped as a state list.
        mTitleView.setTextColor(textColor != null ? textColor : ColorStateList.valueOf(mFontColor));
        mTitleView.setText(typedArray.getString(R.styleable.BbKitButton_bbkitButton_text));

        mTitleView.setTypeface(BbKitTypefaceHelper.getFontFamilyFromAttrs(typedArray, R.styleable.BbKitButton_bbkitFontFamily),
                BbKitTypefaceHelper.getFontStyleFromAttrs(typedArray, R.styleable.BbKitButton_bbkitFontStyle));

        // The title is added first, so the icon inserted at index 0 below ends up before it, left
        // of it or above it depending on orientation.
        this.addView(mTitleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mButtonIconResDrawable = typedArray.getDrawable(R.styleable.BbKitButton_bbkitButton_icon_res_drawable);
        if (isButtonIconSet()) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(mButtonIconResDrawable);
            // The icon margin attributes are applied as padding inside the ImageView.
            imageView.setPaddingRelative(
                    typedArray.getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_icon_margin_start, 0),
                    typedArray.getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_icon_margin_top, 0),
                    typedArray.getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_icon_margin_end, 0),
                    typedArray.getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_icon_margin_bottom, 0)
            );
            imageView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            addView(imageView, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        }

        // Each missing color falls back to the one read before it: pressed font to normal font,
        // pressed background start to background, and pressed end to pressed start.
        mFontPressedColor = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_font_color_pressed, mFontColor);
        mBackgroundColor = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_background_color, BACKGROUND_COLOR_DEFAULT);
        mBackgroundStartColorPressed = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_background_start_color_pressed, mBackgroundColor);
        mBackgroundEndColorPressed = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_background_end_color_pressed, mBackgroundStartColorPressed);
        // Shifting right by 24 leaves the alpha byte, so any body color below 255 alpha triggers
        // the warning, since a see-through fill would expose the stroke drawn beneath it.
        if (mBackgroundColor >>> 24 < 255 || mBackgroundStartColorPressed >>> 24 < 255 || mBackgroundEndColorPressed >>> 24 < 255) {
            Logr.warn(BbKitButton.class.getSimpleName(), "As for the workaround in the outline redrawing, the button body color should not be transparent.");
        }
        // An absent attribute returns -1, doubled to -2 and raised back to -1 by Math.max, which
        // keeps the value as a marker for no border.
        mStrokeWidth = Math.max(-1f, typedArray.getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_outline_stroke_width, -1) * 2);
        mBorderStartColor = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_outline_border_start_color, OUTLINE_COLOR_DEFAULT);
        mBorderEndColor = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_outline_border_end_color, mBorderStartColor);
        mBorderStartColorPressed = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_outline_border_start_color_pressed, mBorderStartColor);
        mBorderEndColorPressed = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_outline_border_end_color_pressed, mBorderStartColorPressed);
        // getDimension returns pixels; the -1 default is the marker initBgView checks before
        // applying the default radius.
        mRoundRadius = typedArray.getDimension(R.styleable.BbKitButton_bbkitButton_rect_corner_radius, -1);

        int orientationIndex = typedArray.getInt(R.styleable.BbKitButton_bbkitOrientation, -1);

        if (orientationIndex >= 0) {
            // The integer attribute value indexes ORIENTATIONS; a negative value means the
            // attribute is absent and the HORIZONTAL orientation set above stays.
            int orientation = ORIENTATIONS[orientationIndex] == ImageOrientation.Vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
            this.setOrientation(orientation);
        }

        typedArray.recycle();
    }

    /**
     * Initiate Button view
     */
    public void initBgView() {
        // The button handles its own touches through onTouch, which returns true and so consumes
        // every event.
        this.setOnTouchListener(this);

        mFontColorBackUp = mFontColor;
        mFontPressedColorBackUp = mFontPressedColor;

        initBackgroundPaint();

        // Half the stroke width is the inset of the outline from the view edge; a stroke of 4
        // gives 2, while the no-border marker of -1 gives -0.5.
        mGapX = mStrokeWidth / 2;
        updateBorderPaint();

        mHorizontalControlPointWidth = mHeight / 12;
        mVerticalControlPointHeight = mHeight / 12;
        //init point list
        if (mPoints == null) {
            // Created only once; later calls from onSizeChanged keep the same point objects and
            // only resetPoints moves them.
            mPoints = new ArrayList<BbKitAnimatedPoint>();
            for (int i = 0; i < 14; i++) {
                BbKitAnimatedPoint p = new BbKitAnimatedPoint();
                mPoints.add(p);
            }
        }

        if (mRoundRadius < 0) {
            mRoundRadius = PixelUtil.getPXFromDIP(this.getContext(), DEFAULT_CORNER_RADIUS);
        }

        // Must precede the depth calculation, which reads mRadius. Example: width 300 and height
        // 100 give mRadius 33.3, and since 300 is at most 6 times 100 the depth is 0.15 × 33.3 =
        // 5.
        updateRadius();

        if (mWidth <= 6 * mHeight) {
            mTopBottomCurveDepth = mRadius * 0.15f;
        } else {
            mTopBottomCurveDepth = mHeight * 0.15f;
        }

        resetPoints();
    }

    /**
     * Falls back to the shared default paint when no paint was assigned, then gives it a gradient
     * whose start and end colors are equal, which paints one solid color.
     */
    public void initBackgroundPaint() {
        if (mBackgroundPaint == null) {
            mBackgroundPaint = this.mBackgroundPaintDefault;
        }

        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);
        updatePainterShader(mBackgroundPaint, mBackgroundColor, mBackgroundColor, 0);
    }

    /**
     * Creates the border paint on first use, then reapplies the normal border gradient and the
     * stroke width, so reset can call it to undo the pressed colors.
     */
    public final void updateBorderPaint() {
        if (borderPaint == null) {
            borderPaint = new Paint();
        }

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.SQUARE);
        updatePainterShader(borderPaint, mBorderStartColor, mBorderEndColor, 0);
        borderPaint.setStrokeWidth(mStrokeWidth);
    }

    public boolean isButtonIconSet() {
        return null != mButtonIconResDrawable;
    }

    /**
     * A null paint is logged and skipped instead of throwing; each color change on the paints goes
     * through here.
     */
    public void updatePainterShader(Paint painter, int startColor, int endColor, float dx) {
        if (painter == null) {
            Logr.debug("Button Painter is null");
            return;
        }

        Shader shader = createGradient(startColor, endColor, dx);
        painter.setShader(shader);
    }

    /**
     * The gradient runs from start at x = -mWidth + dx to end at x = dx and mirrors beyond that;
     * with dx 0 the visible area shows the mirrored copy, so the end color is at the left edge and
     * the start color at the right edge.
     */
    public final Shader createGradient(int start, int end, float dx){

        return new LinearGradient(-mWidth + dx, 0, dx, 0,
                start, end, Shader.TileMode.MIRROR);
    }

    /**
     * The bounds come from the outline itself: point 13 is the left edge, 5 the right edge, 0 the
     * top and 11 the bottom, each widened by the gap. Because these points move while animating,
     * the hit area follows the dented shape.
     */
    public boolean isInButton(float px, float py) {
        float startX = mPoints.get(13).x - mGapX;
        float endX = mPoints.get(5).x + mGapX;
        float top = mPoints.get(0).y - mGapY;
        float bottom = mPoints.get(11).y + mGapY;
        return px >= startX && px <= endX && py >= top && py <= bottom;
    }

    /**
     * Called when the finger is near a side. The dent centre is clamped so it never goes past a
     * corner, then the points on that side are pulled inward so the corner sinks with the dent.
     */
    public final void updateCurvedEdges(boolean leftcurve, float x) {
        if (x < mGapX + mRoundRadius) {
            updateSideEdges(mGapX + mRoundRadius);
        } else if (x > mWidth - mRoundRadius - mGapX) {
            updateSideEdges(mWidth - mRoundRadius - mGapX);
        } else {
            updateSideEdges(x);
        }

        BbKitAnimatedPoint point;
        float offset;
        if(leftcurve) {
            // The closer x is to the edge, the larger the offset. Example with mRadius 33.3,
            // mRoundRadius 4, gap 2, stroke 4 and depth 5: x = 30 gives 1 - 22/33.3 ≈ 0.34, times
            // 5 is 1.7, divided by 0.4 is about 4.2; x = 10 gives about 11.7, which is capped at
            // 5.
            offset = mRadius > 0 ? 1 - (x - mRoundRadius - mGapX - mStrokeWidth / 2)/mRadius : 0;
            offset *= mTopBottomCurveDepth;
            offset = offset * 1f / 0.4f;
            if(offset > mTopBottomCurveDepth) {
                offset = mTopBottomCurveDepth;
            }
            //update for smooth animation
            point = mPoints.get(1);
            // Moving the top dent point down and the bottom dent point up by the offset, then
            // copying them onto the corner points 0 and 11, keeps the corner curve starting where
            // the dent ends.
            point.setXY(mGapX + mRoundRadius + mStrokeWidth / 2, point.y + offset);
            BbKitAnimatedPoint p11 = mPoints.get(10);
            p11.setXY(mGapX + mRoundRadius + mStrokeWidth / 2, p11.y - offset);

            //update left/right control points
            mPoints.get(0).setXY(point.x, point.y);
            mPoints.get(11).setXY(p11.x, p11.y);

            //update control points that related to curve side
            BbKitAnimatedPoint p12 = mPoints.get(12);
            // Pulls the left edge points toward each other by the same offset so the left side
            // shortens together with the top and bottom.
            p12.setXY(p12.x, p12.y - offset);
            BbKitAnimatedPoint p13 = mPoints.get(13);
            p13.setXY(p13.x, p13.y + offset);
        } else {
            // Mirror of the left case, measured from the right edge and applied to points 3, 8, 4,
            // 7, 5 and 6.
            offset = mRadius > 0 ? 1 - (mWidth - x - mRoundRadius - mGapX - mStrokeWidth / 2)/mRadius : 0;
            offset *= mTopBottomCurveDepth;
            offset = offset * 1f / 0.4f;
            if(offset > mTopBottomCurveDepth) {
                offset = mTopBottomCurveDepth;
            }
            point = mPoints.get(3);
            point.setXY(mWidth - mRoundRadius - mGapX - mStrokeWidth / 2, point.y + offset);
            BbKitAnimatedPoint p8 = mPoints.get(8);
            p8.setXY(mWidth - mRoundRadius - mGapX - mStrokeWidth / 2, p8.y - offset);

            //update left/right control points
            mPoints.get(4).setXY(point.x, point.y);
            mPoints.get(7).setXY(p8.x, p8.y);

            //update control points that related to curve side
            BbKitAnimatedPoint p5 = mPoints.get(5);
            p5.setXY(p5.x, p5.y + offset);
            BbKitAnimatedPoint p6 = mPoints.get(6);
            p6.setXY(p6.x, p6.y - offset);
        }
    }

    /**
     * Centres the dent on x: points 1 and 10 at x - mRadius, 2 and 9 at x pushed inward by the
     * depth, 3 and 8 at x + mRadius. The depth is added to the current y, so the points must be
     * reset first, as onMove does, or the dent deepens on every call.
     */
    public final void updateSideEdges(float x) {
        BbKitAnimatedPoint point = mPoints.get(1);
        point.setXY(x - mRadius, point.y);
        BbKitAnimatedPoint point2 = mPoints.get(2);
        point2.setXY(x, point2.y + mTopBottomCurveDepth);
        BbKitAnimatedPoint point3 = mPoints.get(3);
        point3.setXY(x + mRadius, point3.y);
        BbKitAnimatedPoint point8 = mPoints.get(8);
        point8.setXY(x + mRadius, point8.y);
        BbKitAnimatedPoint point9 = mPoints.get(9);
        point9.setXY(x, point9.y - mTopBottomCurveDepth);
        BbKitAnimatedPoint point10 = mPoints.get(10);
        point10.setXY(x - mRadius, point10.y);

    }

    /**
     * When the handle of dent point 2, scaled by mRadius/3, would reach past corner point 0 on the
     * left or point 4 on the right, points 2 and 9 get one-sided control factors so the curve does
     * not bulge past the corner.
     */
    public final void adjustControlPoints() {
        if(mPoints.get(2).x + mPoints.get(2).lCPx*(mRadius/3) < mPoints.get(0).x) {
            mPoints.get(2).setCP(0,0,1,0);
            mPoints.get(9).setCP(1,0,0,0);
        }

        if(mPoints.get(2).x + mPoints.get(2).rCPx*(mRadius/3) > mPoints.get(4).x) {
            mPoints.get(2).setCP(-1,0,0,0);
            mPoints.get(9).setCP(0,0,-1,0);
        }
    }

    public final void updateRadius() {
        // Three cases by proportion: width 150 and height 100 give (150-100)/2 = 25; width 250
        // gives 100/2 = 50; width 300 gives (300-100)/6 = 33.3. When the width is at most the
        // height, the last case gives zero or a negative value.
        if (mWidth > mHeight && mWidth <= 2 * mHeight) {
            mRadius = (mWidth - mHeight) / 2f;
        } else if (mWidth > 2 * mHeight && mWidth <= 3 * mHeight) {
            mRadius = mHeight / 2f;
        } else {
            mRadius = (mWidth - mHeight) / 6f;
        }
    }

    public void resetPoints() {
        updateRadius();

        // Outline bounds inset by gap plus half stroke; the "Bottom" x values and the "One" y
        // values are further inset by the corner radius to mark where each corner curve meets a
        // straight edge.
        float left = mGapX + mStrokeWidth / 2;
        float leftBottom = mGapX + mStrokeWidth / 2 + mRoundRadius;
        float right = mWidth - (mGapX + mStrokeWidth / 2);
        float rightBottom = right - mRoundRadius;
        float topZeroY = mGapY + mStrokeWidth / 2;
        float topOneY = mGapY + mStrokeWidth / 2 + mRoundRadius;
        float bottomY = mHeight - mStrokeWidth / 2;
        float bottomOneY = mHeight - mStrokeWidth / 2 - mRoundRadius;

        //top left corner 0
        if (CollectionUtil.isNotEmpty(mPoints)) {
            // Points 1 to 3 all start at point 0 and points 8 to 10 at point 11, so the top and
            // bottom edges are straight until a touch spreads these points apart; the check before
            // this block skips it when the list is not filled.
            BbKitAnimatedPoint p = mPoints.get(0);
            p.setIsTopBottom(false);
            p.setXY(leftBottom, topZeroY);
            // With a zero corner radius, point 13 and point 0 land on the same spot and onDraw
            // skips the segment between them, so zero handles here keep the corner square.
            if (mRoundRadius == 0) {
                p.setCP(0, 0, 1, 0);
            } else {
                p.setCP(-1, 0, 1, 0);
            }
            //1
            p = mPoints.get(1);
            p.setIsTopBottom(true);
            p.setXY(leftBottom, topZeroY);
            p.setCP(0, 0, 1, 0);
            //2
            p = mPoints.get(2);
            p.setIsTopBottom(true);
            p.setXY(leftBottom, topZeroY);
            p.setCP(-1, 0, 1, 0);
            //3
            p = mPoints.get(3);
            p.setIsTopBottom(true);
            p.setXY(leftBottom, topZeroY);
            p.setCP(-1, 0, 0, 0);
            //4
            p = mPoints.get(4);
            p.setIsTopBottom(false);
            p.setXY(rightBottom, topZeroY);
            p.setCP(0, 0, 1, 0);
            //5
            p = mPoints.get(5);
            p.setIsTopBottom(false);
            p.setXY(right, topOneY);
            p.setCP(0, -1, 0, 0);
            //6
            p = mPoints.get(6);
            p.setIsTopBottom(false);
            p.setXY(right, bottomOneY);
            p.setCP(0, 0, 0, 1);
            //7
            p = mPoints.get(7);
            p.setIsTopBottom(false);
            p.setXY(rightBottom, bottomY);
            p.setCP(1, 0, -1, 0);
            //8
            p = mPoints.get(8);
            p.setIsTopBottom(true);
            p.setXY(leftBottom, bottomY);
            p.setCP(0, 0, -1, 0);
            //9
            p = mPoints.get(9);
            p.setIsTopBottom(true);
            p.setXY(leftBottom, bottomY);
            p.setCP(1, 0, -1, 0);
            //10
            p = mPoints.get(10);
            p.setIsTopBottom(true);
            p.setXY(leftBottom, bottomY);
            p.setCP(1, 0, 0, 0);
            //11
            p = mPoints.get(11);
            p.setIsTopBottom(false);
            p.setXY(leftBottom, bottomY);
            p.setCP(0, 0, -1, 0);
            //12
            p = mPoints.get(12);
            p.setIsTopBottom(false);
            p.setXY(left, bottomOneY);
            p.setCP(0, 1, 0, 0);
            //13
            p = mPoints.get(13);
            p.setIsTopBottom(false);
            p.setXY(left, topOneY);
            if (mRoundRadius == 0) {
                p.setCP(0, 0, 0, 0);
            } else {
                p.setCP(0, 0, 0, -1);
            }
        }
    }

    /**
     * Builds the same curve chain twice. The border path calls moveTo before every segment, which
     * strokes each segment as its own piece; the fill path moves once and chains all segments into
     * one closed shape that is filled over the stroke.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BbKitAnimatedPoint lastPoint;
        // The border pass runs only for a positive stroke width, so the -1 marker draws no border.
        if (this.mStrokeWidth > 0) {
            Path path = new Path();
            for (int i = 0; i < mPoints.size(); i++) {
                lastPoint = null;
                final BbKitAnimatedPoint point = mPoints.get(i);
                if (i == 0) {
                    // Point 0 starts from the last point, which closes the loop through the
                    // top-left corner.
                    lastPoint = mPoints.get(mPoints.size() - 1);
                } else {
                    lastPoint = mPoints.get(i - 1);
                }
                path.moveTo(lastPoint.x, lastPoint.y);  //For moving the canvas cursor MUST!!

                // Consecutive points that coincide, such as the stacked dent points right after
                // resetPoints, are skipped so no zero-length curve is added.
                if (!(lastPoint.x == point.x && lastPoint.y == point.y)) {
                    path.cubicTo(lastPoint.x + lastPoint.rCPx * (lastPoint.isTopBottom ? mRadius / 3 : mHorizontalControlPointWidth), lastPoint.y + lastPoint.rCPy * (lastPoint.isTopBottom ? mRadius / 3 : mVerticalControlPointHeight), point.x + point.lCPx * (point.isTopBottom ? mRadius / 3 : mHorizontalControlPointWidth), point.y + point.lCPy * (point.isTopBottom ? mRadius / 3 : mVerticalControlPointHeight), point.x, point.y);
                }
            }
            canvas.drawPath(path, borderPaint);
        }

        // rewind clears the path but keeps its storage, since this path is rebuilt on every frame.
        outlinePath.rewind();
        BbKitAnimatedPoint lPoint = null;
        for (int i = 0; i < mPoints.size(); i++) {
            BbKitAnimatedPoint point = mPoints.get(i);
            if (i == 0) {
                lPoint = mPoints.get(mPoints.size() - 1);
                outlinePath.moveTo(lPoint.x, lPoint.y);
            } else {
                lPoint = mPoints.get(i - 1);
            }

            if (lPoint.x != point.x || lPoint.y != point.y) {
                outlinePath.cubicTo(
                        lPoint.x + lPoint.rCPx * (lPoint.isTopBottom ? mRadius / 3 : mHorizontalControlPointWidth), lPoint.y + lPoint.rCPy * (lPoint.isTopBottom ? mRadius / 3 : mVerticalControlPointHeight),
                        point.x + point.lCPx * (point.isTopBottom ? mRadius / 3 : mHorizontalControlPointWidth), point.y + point.lCPy * (point.isTopBottom ? mRadius / 3 : mVerticalControlPointHeight),
                        point.x, point.y
                );
            }
        }
        // Drawn after the border, so the opaque fill covers the inner half of the stroke.
        canvas.drawPath(outlinePath, mBackgroundPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only on the first sizing, while a stored dimension is still zero, the title's height is
        // fixed to its measured height.
        if (this.mWidth == 0.0 || this.mHeight == 0.0) {
            this.mTitleView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.mTitleView.getMeasuredHeight()));
        }
        this.mWidth = w;
        this.mHeight = h;
        // Recomputes radius, curve depth, gaps, paints and points from the new size, overwriting
        // any dent in progress.
        initBgView();
    }

    /**
     * The pressed colors are applied to the title and both paints; animated buttons also shrink
     * the text to 90% and dent the outline at x, while plain buttons only redraw.
     */
    public void onDown(float x) {
        mTitleView.setTextColor(mFontPressedColor);
        updatePainterShader(borderPaint, mBorderStartColorPressed, mBorderEndColorPressed, 0);
        updatePainterShader(mBackgroundPaint, mBackgroundStartColorPressed, mBackgroundEndColorPressed, 0);
        if (animated) {
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize * 0.9f);
            onMove(x);
        }else{
            this.invalidate();
        }
    }

    public void onMove(float x){
        if(animated){
            // The outline is rebuilt from the rest shape before each new dent, because the dent
            // helpers add offsets to the current positions.
            resetPoints();
            updateButton(x);
        }
    }

    /**
     * Picks the dent zone from x. With mRoundRadius 4, mRadius 33.3, gap 2 and stroke 4 on a 300
     * px button, the limit is 41.3: x from 41.3 to 258.7 moves a plain dent, below 41.3 bends the
     * left corner, above 258.7 the right. x at or outside the view edges changes no points but
     * still redraws.
     */
    public void updateButton(float x){
        // if x from [mRadius + round radius in normal button, mWidth - mRadius - round radius in normal button]
        if(x >= mRoundRadius + mRadius + mGapX + mStrokeWidth/2 && x <= mWidth - (mRoundRadius + mRadius + mGapX + mStrokeWidth/2)){
            updateSideEdges(x);
        // if x from [(0, mRadius)]
        }else if(x > 0 && x < mRoundRadius + mRadius + mGapX + mStrokeWidth/2){
            updateCurvedEdges(true, x);
        // if x from [mWidth - mRadius, mWidth)
        }else if(x < mWidth && x > mWidth - (mRoundRadius + mRadius + mGapX + mStrokeWidth/2)){
            updateCurvedEdges(false, x);
        }

        adjustControlPoints();
        this.invalidate();
    }

    /**
     * Any earlier timer is cancelled so only one animation moves the points. The task runs every
     * 10 ms on the timer's own thread, changes the points there and requests redraws with
     * postInvalidate.
     */
    public final void startReleaseAnimation(final float x){
        if(animationTimer != null) {
            animationTimer.cancel();
        }
        animationTimer = new Timer();

        // A thirteenth of a distance derived from the current dent, matching the thirteen ticks in
        // each half-cycle; the same divisor is used for every step amount below.
        final float offset = Math.abs(mPoints.get(1).y - mGapX) / (mRadius + mGapY) * mRoundRadius * 1f/13;

        final float offset2_right = Math.abs(mPoints.get(3).y - mGapX) / (mRadius + mGapY) * mRoundRadius * 1f/13;

        // number of b2b tween steps (actual frames may differ).
        final float stepCount = 13;
        // 1/13 the total amount to travel.
        float xOffset = Math.abs(mPoints.get(1).y - mGapY)*1f/stepCount;

        // Per-tick vertical amounts for the dent centre and the right dent point, one thirteenth
        // of how far each sits from the top gap.
        float yOffset1 = Math.abs(mPoints.get(2).y - mGapY)*1f/stepCount;

        float yOffset1_right = Math.abs(mPoints.get(3).y - mGapY)*1f/stepCount;

        animationTimer.scheduleAtFixedRate(new TimerTask() {
            // Each half-cycle lasts 130 ms, thirteen ticks of 10 ms; flag flips between 1 and -1
            // to reverse the movement, and cycle counts completed half-cycles.
            int animationInterval = 130;
            int flag = 1;
            int elapsed = 0;
            int cycle = 0;
            float xv = offset;
            float xv_right = offset2_right;
            float yv = xOffset;
            float yv1 = yOffset1;
            float yv1_right = yOffset1_right;

            @Override
            public void run() {
                /*
                 * stop the animation in the third cycle and fire the click
                 */
                if((cycle == 3 && elapsed <= 75 && elapsed >= 55)){
                    // The stop is reached on the tick where cycle is 3 and elapsed is 60: 39 ticks
                    // in three half-cycles plus 6 more, about 450 ms. Clicking is re-enabled here
                    // because onUp turned it off, and reset and the click are posted so they run
                    // on the UI thread.
                    setClickable(true);
                    animationTimer.cancel();
                    postInvalidate();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            reset();
                            callClick();
                        }
                    });

                    return;
                }

                // A release in the middle or right zone moves the points with curveLeft false;
                // only the left zone uses the left-curve movement. The limits use half of mRadius,
                // unlike updateButton.
                if (x >= mRadius/2 + mRoundRadius && x <= mWidth - (mRadius/2 + mRoundRadius)) {
                    moveAnimatedPoints(xv * flag, yv * flag, yv1 * flag, xv_right * flag, yv1_right * flag, false);
                } else if (x > 0 && x < mRadius/2 + mRoundRadius) {
                    moveAnimatedPoints(xv * flag, yv * flag, yv1 * flag, xv_right * flag, yv1_right * flag, true);
                } else if (x < mWidth && x > mWidth - (mRoundRadius + mRadius/2)) {
                    moveAnimatedPoints(xv * flag, yv * flag, yv1 * flag, xv_right * flag, yv1_right * flag, false);
                }

                elapsed += 10;
                // At the end of each half-cycle the direction reverses and the vertical amounts
                // are multiplied by 0.85, so the wobble decays: 10, then 8.5, then 7.225. The
                // horizontal amounts stay the same.
                if(elapsed == animationInterval) {
                    elapsed = 0;
                    cycle += 1;
                    flag *= -1;
                    yv *= 0.85;
                    yv1 *= 0.85;
                    yv1_right *= 0.85;
                }
                postInvalidate();
            }
        }, 0, 10);
    }

    /**
     * Every amount is applied at half size. In the left case points 3 and 8 shift left by xv;
     * otherwise points 1 and 10 shift right by xv_right. Both cases then move the corner and side
     * points vertically to match.
     */
    public final void moveAnimatedPoints(float xv, float yv, float yv1, float xv_right, float yv1_right, boolean curveLeft) {
        float offsetV = yv;
        float offsetX = xv;
        float offsetV1 = yv1;
        float offsetV1_right = yv1_right;
        float offsetX_right = xv_right;
        //left
        if(curveLeft) {
            BbKitAnimatedPoint p1 = mPoints.get(1);
            p1.setXY(p1.x, p1.y - offsetV * 0.5f);
            BbKitAnimatedPoint p10 = mPoints.get(10);
            p10.setXY(p10.x, p10.y + offsetV * 0.5f);
            // draw curve bottom smooth animation
            BbKitAnimatedPoint p2 = mPoints.get(2);
            p2.setXY(p2.x, p2.y - offsetV1 * 0.5f);
            BbKitAnimatedPoint p9 = mPoints.get(9);
            p9.setXY(p9.x, p9.y + offsetV1 * 0.5f);
            //animate lcp of right side points for their control point shaping.
            BbKitAnimatedPoint p3 = mPoints.get(3);
            p3.setXY(p3.x - offsetX, p3.y - offsetV1_right * 0.5f);
            BbKitAnimatedPoint p8 = mPoints.get(8);
            p8.setXY(p8.x - offsetX, p8.y + offsetV1_right * 0.5f);

        } else { //right
            // draw curve top smooth animation
            BbKitAnimatedPoint p1 = mPoints.get(1);
            p1.setXY(p1.x+offsetX_right, p1.y - offsetV*0.5f);
            BbKitAnimatedPoint p10 = mPoints.get(10);
            p10.setXY(p10.x+offsetX_right, p10.y + offsetV*0.5f);
            // draw curve bottom smooth animation
            BbKitAnimatedPoint p2 = mPoints.get(2);
            p2.setXY(p2.x, p2.y - offsetV1 * 0.5f);
            BbKitAnimatedPoint p9 = mPoints.get(9);
            p9.setXY(p9.x, p9.y + offsetV1 * 0.5f);
            // animate top and bottom control point for right curve easing
            BbKitAnimatedPoint p3 = mPoints.get(3);
            p3.setXY(p3.x, p3.y - offsetV1_right * 0.5f);
            BbKitAnimatedPoint p8 = mPoints.get(8);
            p8.setXY(p8.x, p8.y + offsetV1_right * 0.5f);
        }

        //animate lcp of top side points for their control pointshaping.
        BbKitAnimatedPoint p0 = mPoints.get(0);
        // These names do not follow the indices: p1_left is point 13, p2_left is point 11 and
        // p3_left is point 12.
        BbKitAnimatedPoint p1_left = mPoints.get(13);
        BbKitAnimatedPoint p2_left = mPoints.get(11);
        BbKitAnimatedPoint p3_left = mPoints.get(12);
        BbKitAnimatedPoint p4 = mPoints.get(4);
        BbKitAnimatedPoint p5 = mPoints.get(5);
        BbKitAnimatedPoint p6 = mPoints.get(6);
        BbKitAnimatedPoint p7 = mPoints.get(7);
        p0.setXY(p0.x, p0.y - offsetV*0.5f);
        p1_left.setXY(p1_left.x, p1_left.y - offsetV*0.5f);
        p2_left.setXY(p2_left.x, p2_left.y + offsetV*0.5f);
        p3_left.setXY(p3_left.x, p3_left.y + offsetV*0.5f);
        p4.setXY(p4.x, p4.y - offsetV1_right*0.5f);

        p5.setXY(p5.x, p5.y - offsetV1_right*0.5f);
        p7.setXY(p7.x, p7.y + offsetV1_right*0.5f);
        p6.setXY(p6.x, p6.y + offsetV1_right*0.5f);
        // Runs on the timer thread, so the text size change is posted to the title view; each tick
        // grows or shrinks the size by half of offsetV1, and reset restores the original size when
        // the animation ends.
        mTitleView.post(new Runnable() {
            @Override
            public void run() {
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleView.getTextSize() + offsetV1*0.5f);
            }
        });

    }

    public void onCancel(float x, float y) {
        // Any cancelled gesture restores colors, text size and outline without firing a click.
        reset();
    }

    public void onUp(float x, float y) {
        // A release outside the outline counts as a cancel. Inside, an animated button disables
        // clicking so onTouch ignores new touches until the animation re-enables it, while a plain
        // button clicks at once and then restores its look.
        if (isInButton(x, y)) {
            if (animated) {
                startReleaseAnimation(x);
                setClickable(false);
                if (null != animationListener) {
                    animationListener.onButtonAnimationStart();
                }
            } else {
                callClick();
                reset();
            }
        } else {
            onCancel(x, y);
        }
    }

    public void reset() {
        // Restores the title to the stored font size and normal color, rebuilds both paints with
        // the normal gradients and resets the outline.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        mTitleView.setTextColor(mFontColor);
        initBackgroundPaint();
        updateBorderPaint();
        resetPoints();
        invalidate();
    }

    /**
     * Returning true consumes the whole gesture so move and up events keep arriving here; a
     * non-clickable button, either disabled or mid-animation, returns false and ignores the event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        if (!isClickable()) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onDown(x);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(x);
                break;
            case MotionEvent.ACTION_UP:
                onUp(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                onCancel(x, y);
                break;
            default:
                break;
        }
        return true;
    }

    // ************************************** Public Methods **************************************
    /**
     * Display text on the button.
     *
     * @param text  String
     * @param state ButtonState
     */
    public void setTitleForState(String text, ButtonState state) {
        mTitleView.setText(text);
    }

    /**
     * Display text on the button.
     *
     * @param text  CharSequence
     * @param state ButtonState
     */
    public void setTitleForState(CharSequence text, ButtonState state) {
        mTitleView.setText(text);
    }

    /**
     * Display text on the button.
     *
     * @param resourceId int. Refer to string resource id as to resource id.
     * @param state      ButtonState
     */
    public void setTitleForState(@StringRes int resourceId, ButtonState state) {
        mTitleView.setText(resourceId);
    }

    /**
     * Sets the maximum number of lines of the button text.
     *
     * @param maxLines int
     */
    public void setMaxLines(int maxLines) {
        mTitleView.setMaxLines(maxLines);
    }

    /**
     * A Highlighted color is only stored and takes effect on the next press; any other state
     * applies the color to the title at once.
     */
    public void setTitleColorForState(int color, ButtonState state) {
        if (state == ButtonState.Highlighted) {
            mFontPressedColor = color;
        }else{
            mFontColor = color;
            mTitleView.setTextColor(color);
        }
        invalidate();
    }


    /**
     * Sets start and end to the same color so the border gradient becomes one solid color; the
     * Highlighted color is used on the next press.
     */
    public void setBorderColorForState(int color, ButtonState state){
        if (state == ButtonState.Highlighted) {
            mBorderStartColorPressed = color;
            mBorderEndColorPressed = color;
        }else{
            mBorderStartColor = color;
            mBorderEndColor = color;
            updatePainterShader(borderPaint, color, color, 0);
        }
        invalidate();
    }

    /**
     * Works like the border setter: the Highlighted color is stored for presses, any other state
     * repaints the body at once.
     */
    public void setBackgroundColorForState(int color, ButtonState state){
        if (state == ButtonState.Highlighted) {
            mBackgroundStartColorPressed = color;
            mBackgroundEndColorPressed = color;
        }else{
            mBackgroundColor = color;
            updatePainterShader(mBackgroundPaint, color, color, 0);
        }
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Clickability follows the enabled flag, so a disabled button is ignored by onTouch and
        // shown at 40% opacity.
        if (enabled) {
            setClickable(true);
            setAlpha(1f);
        } else {
            setClickable(false);
            setAlpha(0.4f);
        }
    }

    public void setEffectEnabled(boolean isEnabled) {
    }

    /**
     * The listener is stored so the touch handling can call it through callClick.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        this.mOnClickListener = listener;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Sets FontFamily and FontStyle of this button.
     *
     * @param fontFamily BbKitFontFamily
     * @param fontStyle  BbKitFontStyle
     */
    public void setTypeface(@Nullable BbKitFontFamily fontFamily, @Nullable BbKitFontStyle fontStyle) {
        this.mTitleView.setTypeface(fontFamily, fontStyle);
    }

    /**
     * Returns the FontFamily of this button.
     *
     * @return BbKitFontFamily
     */
    @Nullable
    public BbKitFontFamily getFontFamily(){
        return this.mTitleView.getFontFamily();
    }

    /**
     * Returns the FontStyle of this button.
     *
     * @return BbKitFontStyle
     */
    @Nullable
    public BbKitFontStyle getFontStyle(){
        return this.mTitleView.getFontStyle();
    }

    /**
     * Sets FontFamily of this button.
     *
     * @param fontFamily BbKitFontFamily
     */
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        this.mTitleView.setFontFamily(fontFamily);
    }

    /**
     * Sets FontStyle of this button.
     *
     * @param fontStyle BbKitFontStyle
     */
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        this.mTitleView.setFontStyle(fontStyle);
    }

    /**
     * Returns the Typeface of this button.
     *
     * @return Typeface
     */
    @Nullable
    public Typeface getTypeface() {
        return this.mTitleView.getTypeface();
    }

    /**
     * Sets the gravity of the button and of its text.
     * @param gravity int
     */
    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        // The null check is needed because init calls setGravity before it creates the title view.
        if(null != this.mTitleView) {
            this.mTitleView.setGravity(gravity);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports the button's class as Button so accessibility services announce it as a button.
        return Button.class.getName();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // The title text is copied here because the title view itself is hidden from
        // accessibility.
        info.setClickable(true);

        CharSequence contentDescription = mTitleView.getText();
        if (!TextUtils.isEmpty(contentDescription)) {
            info.setText(contentDescription);
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        // Adds the visible title text to the event so it is spoken; empty text is left out.
        AppCompatTextView textView = mTitleView;
        if (null != textView) {
            CharSequence contentDescription = textView.getText();
            if (!TextUtils.isEmpty(contentDescription)) {
                event.getText().add(contentDescription);
            }
        }
    }
}
