/*
 * Builds an empty-state panel by inflating a fixed layout into this vertical, centered
 * LinearLayout and keeping references to its illustration, title and subtitle children. At
 * construction, init reads three optional pixel sizes from XML attributes, stores them in the
 * public fields and applies them once as the illustration's top margin and as equal left/right
 * margins on the title and subtitle. Afterwards only the image and the two texts can be changed
 * through public setters; the margin setters are private and run only from init.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.mobile.android.bbkit.R;

/**
 * This component includes a BbKitTintImageView and two BbKitTextViews (title and subtitle)
 * and it provides a way to quickly change/update spacing.
 */
public class BbKitEmptyPage extends LinearLayout {

    /**
     * Illustration, a BbKitTintImageView so that the image color can be changed if needed.
     */
    public BbKitTintImageView illustrationView;
    /**
     * Top margin in pixels read from XML at init; assigning this field later does not move the
     * view.
     */
    public int illustrationMarginTop;

    /**
     * Title.
     */
    public BbKitTextView titleView;
    /**
     * Left and right margin in pixels applied to the title at init; later writes to this field are
     * not applied.
     */
    public int titleMarginSideLevel;

    /**
     * Subtitle.
     */
    public BbKitTextView subtitleView;
    /**
     * Left and right margin in pixels applied to the subtitle at init; later writes to this field
     * are not applied.
     */
    public int subtitleMarginSideLevel;

    public BbKitEmptyPage(Context context) {
        super(context);
        init(context, null);
    }

    public BbKitEmptyPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BbKitEmptyPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Inflating with attachToRoot true adds the layout's children directly to this view, so
        // the findViewById calls below can find them right away and the margin setters can read
        // their layout params.
        LayoutInflater.from(context).inflate(R.layout.bbkit_empty_page, this, true);
        illustrationView = findViewById(R.id.bbkit_empty_page_illustration_iv);
        titleView = findViewById(R.id.bbkit_empty_page_title_tv);
        subtitleView = findViewById(R.id.bbkit_empty_page_subtitle_tv);

        // A null attrs (the one-argument constructor) leaves every attribute unset, so all three
        // margins fall back to 0 px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbKitEmptyPage);
        try {
            // getDimensionPixelSize converts the XML dimension to whole pixels, e.g. 8dp at a
            // density of 3 becomes 24 px.
            illustrationMarginTop = a.getDimensionPixelSize(R.styleable.BbKitEmptyPage_bbkitIllustration_margin_top, 0);
            titleMarginSideLevel = a.getDimensionPixelSize(R.styleable.BbKitEmptyPage_bbkitTitle_margin_side_level, 0);
            subtitleMarginSideLevel = a.getDimensionPixelSize(R.styleable.BbKitEmptyPage_bbkitSubtitle_margin_side_level, 0);
            setIllustrationMarginTop(illustrationMarginTop);
            setTitleMarginSideLevel(titleMarginSideLevel);
            setSubtitleMarginSideLevel(subtitleMarginSideLevel);
        } finally {
            // Recycling in finally returns the TypedArray even if reading or applying a margin
            // throws.
            a.recycle();
        }
    }

    public void setIllustration(Drawable drawable) {
        illustrationView.setImageDrawable(drawable);
    }

    public void setSubtitle(CharSequence text) {
        subtitleView.setText(text);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    private void setIllustrationMarginTop(int marginTop) {
        // The cast relies on the child's params being margin-capable; the null check skips a child
        // that has no params yet.
        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) illustrationView.getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = marginTop;
            // Reassigning the params makes the view request a new layout so the changed margin
            // takes effect.
            illustrationView.setLayoutParams(marginLayoutParams);
        }
    }

    private void setTitleMarginSideLevel(int side) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) titleView.getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.leftMargin = side;
            marginLayoutParams.rightMargin = side;
            titleView.setLayoutParams(marginLayoutParams);
        }
    }

    private void setSubtitleMarginSideLevel(int side) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) subtitleView.getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.leftMargin = side;
            marginLayoutParams.rightMargin = side;
            subtitleView.setLayoutParams(marginLayoutParams);
        }
    }
}
