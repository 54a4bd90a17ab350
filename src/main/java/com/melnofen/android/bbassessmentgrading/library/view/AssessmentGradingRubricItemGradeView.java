/*
 * Shows a rubric item's grade as a pill in one of three states. Loading hides the text behind a
 * rotating spinner sized to one text line. Default shows dark grey text on a score background that
 * may be tinted and may depend on state. Error shows red text on an error background. Every
 * constructor runs initViews, which inflates the child layout, finds the text and spinner views,
 * and prepares the loading and error drawables and the rotation animation that the three setters
 * reuse; each setter sets the spinner and text visibility itself.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class AssessmentGradingRubricItemGradeView extends RelativeLayout {
    public BbKitTextView gradeText;
    public View rotateView;
    public Animation rotateAnimation;
    public Drawable errorBackground;
    public Drawable loadingBackground;

    public AssessmentGradingRubricItemGradeView(Context context) {
        super(context);
        initViews();
    }

    public AssessmentGradingRubricItemGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AssessmentGradingRubricItemGradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * A colour of 0 means no tint, so the drawable comes back unfiltered; otherwise SRC_ATOP
     * paints the colour only over the drawable's opaque pixels, keeping its shape.
     */
    public final Drawable getTintedDrawable(int color, @DrawableRes int drawableRes) {
        Drawable backgroud = getResources().getDrawable(drawableRes);
        if (color != 0) {
            backgroud.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        return backgroud;
    }

    /**
     * create background for selected/unselect state based on tint color
     * @param isSelected whether the tinted background is used only for the selected and pressed states
     * @param tintColor tint color in hex color string format
     * @return the score background
     */
    public final Drawable createScoreBackground(boolean isSelected, String tintColor) {

        // Stays 0, meaning untinted, when StringUtil.isEmpty reports the string empty or
        // Color.parseColor rejects it; "#00000000" also parses to 0 and is treated the same.
        int color = 0;
        if(!StringUtil.isEmpty(tintColor)) {
            try {
                color = Color.parseColor(tintColor);
            } catch (Exception e) {
                // invalid color string, keep the background untinted
            }
        }

        Drawable gradeBackground = getTintedDrawable(color, R.drawable.bbassessment_grading_rubric_item_score_bg);

        // When true, only the selected and pressed states get the tint, and every other state gets
        // a separately loaded untinted copy; when false, the tinted drawable shows in all states.
        if (isSelected) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_selected}, gradeBackground);
            states.addState(new int[]{android.R.attr.state_pressed}, gradeBackground);
            // StateListDrawable picks the first entry whose states match, so this empty catch-all
            // must stay last or it would hide the two tinted entries.
            states.addState(new int[]{}, getTintedDrawable(0,R.drawable.bbassessment_grading_rubric_item_score_bg));
            return states;
        }
        return gradeBackground;
    }

    public final void initViews() {
        // Forces left-to-right so the pill's contents keep the same arrangement under
        // right-to-left locales.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        errorBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbassessment_grading_gradable_pill_view_error_bg);
        loadingBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbassessment_grading_gradable_pill_view_loading_bg);

        // Attaches the inflated layout as children of this view, so the findViewById lookups below
        // work only after this call.
        inflate(getContext(), R.layout.assessment_grading_rubric_item_grade, this);

        gradeText = (BbKitTextView) findViewById(R.id.rubric_list_item_grade);
        rotateView = findViewById(R.id.gradable_pill_view_rotate);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_loading_view_rotate);
        // A linear interpolator gives the spinner a constant rotation speed instead of easing in
        // and out on each cycle.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setToLoading(String grade) {
        setBackground(loadingBackground);
        gradeText.setText(grade);
        // INVISIBLE rather than GONE keeps the text's space, so the pill keeps the grade's width
        // while the spinner shows.
        gradeText.setVisibility(INVISIBLE);
        int lineHeight = gradeText.getLineHeight();
        // Makes the spinner a square one text line tall, e.g. a 48px line height gives a 48 by 48
        // spinner.
        UiUtil.resetLayoutParams(rotateView, lineHeight, lineHeight);
        rotateView.setVisibility(VISIBLE);
        // Clearing first restarts the rotation from its start if the view was already loading.
        rotateView.clearAnimation();
        rotateView.startAnimation(rotateAnimation);
    }

    /**
     * Stops the spinner and shows the grade in dark grey; the background is rebuilt on every call
     * from isSelected and tintColor through createScoreBackground.
     */
    public void setToDefault(String grade, boolean isSelected, String tintColor) {
        rotateView.setVisibility(INVISIBLE);
        rotateView.clearAnimation();
        gradeText.setVisibility(VISIBLE);
        gradeText.setTextColor(getResources().getColor(R.color.bbkit_dark_grey));
        gradeText.setText(grade);
        setBackground(createScoreBackground(isSelected, tintColor));
    }

    public void setToError(String grade) {
        rotateView.setVisibility(INVISIBLE);
        rotateView.clearAnimation();
        setBackground(errorBackground);
        gradeText.setVisibility(VISIBLE);
        // Unlike setToDefault, the text is red here and the background is the fixed error drawable
        // loaded in initViews.
        gradeText.setTextColor(getResources().getColor(R.color.bbkit_ax_red));
        gradeText.setText(grade);
    }
}
