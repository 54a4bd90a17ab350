/*
 * Scroll view whose measured height is bounded by a maximum read from the maxHeight XML attribute,
 * so taller content scrolls inside it. The attribute is read once in the XML constructors, outside
 * the layout editor, and applied on every measure pass.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.melnofen.android.coursemessages.library.R;

public class MaxHeightScrollView extends ScrollView {

    public int maxHeight;

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // The fallback of 200 is in pixels, not dp, and applies only when attrs are present
            // but maxHeight is unset.
            maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 200);
            array.recycle();
        }
    }

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    // Height is always capped at maxHeight.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced entirely. With a 500 px parent limit and maxHeight
        // 200, the view measures at most 200 px, and the parent's size plays no part in the bound.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
