/*
 * Builds a vertical, centred header from an inflated layout holding a large, non-clickable grade
 * pill above a title and a subtitle. Every constructor runs initialize, which finds the child
 * views before the two margin setters touch their layout params, so the styled margin attributes
 * apply right after inflation. Grade updates go straight to the pill, and the two-argument form
 * also shrinks long grade text.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.R;

/**
 * BbKitGradeHeader is a component to display a grade and associated text.
 *
 * The component is composed of a large grade pill that represents the grade.
 * Beneath the grade pill are two text blocks arranged top-to-bottom that display as "Title" and "Subtitle".
 */

public class BbKitGradeHeader extends LinearLayout {
    public BbKitGradePillView pillView;
    public BbKitTextView titleView;
    public BbKitTextView subtitleView;
    public int gradePillTopMargin;
    public int subtitleBottomMargin;

    public BbKitGradeHeader(Context context) {
        super(context);
        initialize(context, null);
    }

    public BbKitGradeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public BbKitGradeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * With null attrs, as from the one-argument constructor, both margin attributes fall back to
     * 0.
     */
    public final void initialize(Context context, AttributeSet attrs) {
        // layout the inner views top to bottom.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bbkit_list_item_background_selector);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this makes the layout's views children of the header, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.bbkit_grade_header, this, true);

        pillView = (BbKitGradePillView)findViewById(R.id.bbkit_grade_header_grade);
        titleView = (BbKitTextView)findViewById(R.id.bbkit_grade_header_title);
        subtitleView = (BbKitTextView)findViewById(R.id.bbkit_grade_header_subtitle);

        pillView.setAppearance(R.style.BbKit_GradePillViewStyle_Large);
        pillView.setClickable(false);

        TypedArray obtainedAttrs = context.obtainStyledAttributes(attrs, R.styleable.BbKitGradeHeader);

        try {
            gradePillTopMargin = obtainedAttrs.getDimensionPixelSize(R.styleable.BbKitGradeHeader_bbkitGradePill_margin_top, 0);
            subtitleBottomMargin = obtainedAttrs.getDimensionPixelSize(R.styleable.BbKitGradeHeader_bbkitSubtitle_margin_bottom, 0);

            setGradePillTopMargin(gradePillTopMargin);
            setSubtitleBottomMargin(subtitleBottomMargin);

        } finally {
            // Recycling sits in finally so the TypedArray is given back even if reading or
            // applying a margin throws.
            obtainedAttrs.recycle();
        }

    }

    /**
     * delegates to BbKitGradePillView.setGrade(Grade, int) with 0
     */
    public void setGrade(Grade grade) {
        // Passes 0 as the state argument.
        pillView.setGrade(grade, 0);
    }

    /**
     * delegates to BbKitGradePillView.setGrade(Grade, int)
     */
    public void setGrade(Grade grade, int gradeState) {
        pillView.setGrade(grade, gradeState);
        // Switches to the medium font size once the pill holds 19 or more characters. getDimension
        // returns pixels, hence the pixel unit.
        if (pillView.length() >18) {
            pillView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.bbkit_font_size_medium));
        }
    }

    public void setGradePillTopMargin(int gradePillTopMargin) {
        // Under this LinearLayout the child params are LinearLayout.LayoutParams, a
        // MarginLayoutParams subclass, so the cast holds. Setting the params back makes the new
        // top margin take effect in the next layout.
        ViewGroup.MarginLayoutParams pillViewLayoutParams = (ViewGroup.MarginLayoutParams)pillView.getLayoutParams();
        if (pillViewLayoutParams != null) {
            pillViewLayoutParams.topMargin = gradePillTopMargin;
            pillView.setLayoutParams(pillViewLayoutParams);
        }
    }

    public void setSubtitle(CharSequence text) {
        subtitleView.setText(text);
    }

    public void setSubtitleBottomMargin(int bottomMargin) {
        ViewGroup.MarginLayoutParams titleViewLayoutParams = (ViewGroup.MarginLayoutParams)subtitleView.getLayoutParams();
        // If the subtitle has no layout params, the bottom margin is left as it is.
        if (titleViewLayoutParams != null) {
            titleViewLayoutParams.bottomMargin = bottomMargin;
            subtitleView.setLayoutParams(titleViewLayoutParams);
        }
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * Gets associated BbKitGradePillView, being able to access it is useful for getting or setting its grade,
     * or for customizing its properties.
     */

    public BbKitGradePillView getGradePillView() {
        return pillView;
    }
}
