package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitPatternUtil;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.Contract;

/**
 * <p>BbKitGradablePillView is an implementation of pill view for grade. It supports for input and select for grades.</p>
 */
public class BbKitGradablePillView extends RelativeLayout implements BbKitEditablePillView.OnEditableViewKeyListener {

    /**
     * STATE_DEFAULT is the default state for current BbKitGradablePillView
     */
    public static final int STATE_DEFAULT = 0;

    /**
     * STATE_PICK is used to set current BbKitGradablePillView to pick state.
     */
    public static final int STATE_PICK = 1;

    /**
     * STATE_EDIT is used to set current BbKitGradablePillView to edit state.
     */
    public static final int STATE_EDIT = 2;

    /**
     * STATE_LOADING is used to set current BbKitGradablePillView to loading state.
     */
    public static final int STATE_LOADING = 3;

    /**
     * STATE_ERROR is used to set current BbKitGradablePillView to error state.
     */
    public static final int STATE_ERROR = 4;

    /**
     * Placeholder shown by getScoreText when neither the score nor the raw score yields a number.
     */
    public static final String EMPTY_SCORE_TEXT = "--";

    public BbKitEditablePillView editablePillView;
    public BbKitGradablePickerView pickerPillView;
    public View rotateView;

    public int mGradeState = STATE_DEFAULT;

    public Grade grade;
    public Grade errorGrade;
    public List<GradeRule> gradeRules;

    public OnGradeEditFinishedListener editFinishedListener;

    public boolean rubricStyle;
    public boolean gradeEditFinishing = false;

    public Drawable grandingBackground;
    public Drawable errorBackground;
    public Drawable loadingBackground;

    public Drawable rubricDefaultBackground;

    public Animation rotateAnimation;

    /**
     * GradeEditFinishFrom is used to represent how editing for grade finished.
     */
    public enum GradeEditFinishFrom {
        /**
         * The grade editing is finished by pressing the done button on the soft keyboard.
         */
        KEYBOARD_DONE,
        /**
         * {@link android.widget.EditText} associated with BbKitGradablePillView lost focus.
         * For example, user taps other item of a list to focus on other editable elements.
         */
        FOCUS_LOST,
        /**
         * Soft keyboard is hidden by user by tapping back button directly.
         */
        KEYBOARD_HIDDEN_BY_BACK_KEY
    }

    /**
     * OnGradeEditFinishedListener is used to notify the grade after clicking done on soft keyboard or losing focus or
     * back key tapped.
     */
    public interface OnGradeEditFinishedListener<V> {

        /**
         * Callback for when grade editing is finished
         *
         * @param from   The user action that is the direct cause for grade editing finished.
         * @param grade  Editing grade after parsed and formatted, or null if the input could not be parsed
         * @return Returns true to leave this pill view as it is; false to let this pill view show the edited grade
         * (or the original grade) in the default state
         */
        boolean onGradeEditFinished(GradeEditFinishFrom from, Grade grade);

    }

    /**
     * Create a BbKitGradablePillView in the given context.
     *
     * @param context  Can be either from an Activity or the application context.
     * @param attrs    {@link AttributeSet} used to construct BbKitGradablePillView.
     * @param defStyle Style res ID to inflate with (Ordinarily not used).
     */
    public BbKitGradablePillView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Create a BbKitGradablePillView in the given context.
     *
     * @param context Can be either from an Activity or the application context.
     * @param attrs   {@link AttributeSet} used to construct BbKitGradablePillView.
     */
    public BbKitGradablePillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Create a BbKitGradablePillView in the given context.
     *
     * @param context Can be either from an Activity or the application context.
     */
    public BbKitGradablePillView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Every touch is taken by this container, so the nested picker and edit views never receive
     * touches directly.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes all gestures to this view's own onTouchEvent; child click
        // listeners are not reached through touch.
        return true;
    }

    public final void initViews() {
        // Make pill view effect equals in both RTL and LTR by forcing to be layout left-to-right.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        // Backgrounds are loaded once here and reused by every state change in setGradeState.
        grandingBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_gradable_pill_view_grading_bg);
        errorBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_gradable_pill_view_error_bg);
        loadingBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_gradable_pill_view_loading_bg);
        rubricDefaultBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_gradable_pill_view_rubric_default_bg);

        inflate(getContext(), R.layout.bbkit_grade_gradable_pill_view, this);

        editablePillView = findViewById(R.id.bbkit_editable_pill_view);

        pickerPillView = findViewById(R.id.bbkit_picker_pill_view);
        // The helper reads mGradeState from this outer view, so the picker's text depends on the
        // current state.
        pickerPillView.setHelper(new GradablePillHelper(getContext()));

        rotateView = findViewById(R.id.bbkit_gradable_pill_view_rotate);

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_loading_view_rotate);
        // A linear interpolator keeps the rotation speed constant, so repeated cycles join without
        // a visible pause.
        rotateAnimation.setInterpolator(new LinearInterpolator()); // to make rotation smoothly.

        // Keyboard done, back key and focus loss on the edit view all end in finishEditing.
        editablePillView.setOnEditableViewKeyListener(this);
    }

    /**
     * Reset current BbKitGradablePillView to default style.
     */
    public void reset() {
        setGradeState(STATE_DEFAULT);
    }

    /**
     * Update original grade that is associated with this view.
     *
     * @param grade {@link Grade}
     */
    public void setGrade(@NonNull Grade grade) {
        setGrade(grade, true);
    }

    /**
     * Update original grade that is associated with this view.
     *
     * @param grade  {@link Grade}
     * @param notify Whether to reset this view to the default state.
     */
    public void setGrade(@NonNull Grade grade, boolean notify) {
        // The grade is held by reference, and a missing score is written back into this same
        // object.
        this.grade = grade;
        if (this.grade != null) {
            // Double.MAX_VALUE is treated like a null score, so the score is rebuilt from the raw
            // score.
            if (this.grade.getScore() == null || this.grade.getScore() == Double.MAX_VALUE) {
                Double score = resolveScore(this.grade);
                if (score != null) {
                    this.grade.setScore(score);
                }
            }

            editablePillView.setInputGradeFormatter(this.grade.getInputFormatter());
        }

        // With notify false, only the stored grade changes; the visible pill keeps its old content
        // until the next state change.
        if (notify) {
            setGradeState(STATE_DEFAULT);
        }
    }

    /**
     * Get original grade that is associated with current view. Note the original grade might be updated when user edit
     * grade.
     *
     * @return {@link Grade}
     */
    public Grade getOriginalGrade() {
        return grade;
    }

    /**
     * Get grade rules that is associated with this view.
     *
     * @return grade rules.
     */
    public List<GradeRule> getGradeRules() {
        return gradeRules;
    }

    /**
     * Set grade rules that is associated with this view. If you don't set any grade rules, grade pick related feature
     * will not work as expected.
     *
     * @param gradeRules grade rules that is associated with this view.
     */
    public void setGradeRules(@NonNull List<GradeRule> gradeRules) {
        this.gradeRules = gradeRules;
    }

    /**
     * get grade state.
     *
     * @return {@link BbKitGradablePillView#STATE_DEFAULT} {@link BbKitGradablePillView#STATE_PICK} {@link BbKitGradablePillView#STATE_EDIT}
     * {@link BbKitGradablePillView#STATE_ERROR} {@link BbKitGradablePillView#STATE_LOADING}
     */
    public int getGradeState() {
        return mGradeState;
    }

    /**
     * Set grade state to make view props corresponding to the state.
     *
     * @param state {@link BbKitGradablePillView#STATE_DEFAULT} {@link BbKitGradablePillView#STATE_PICK} {@link BbKitGradablePillView#STATE_EDIT}
     * {@link BbKitGradablePillView#STATE_ERROR} {@link BbKitGradablePillView#STATE_LOADING}
     */
    public void setGradeState(int state) {

        // Every state starts from a blank slate: children hidden, spinner stopped, background
        // cleared, and then the switch shows only what it needs.
        pickerPillView.setVisibility(View.INVISIBLE);
        editablePillView.setVisibility(View.GONE);

        rotateAnimation.cancel();
        rotateView.clearAnimation();
        rotateView.setVisibility(View.INVISIBLE);
        // A width of 0 means the picker has not been laid out, so its icon size is used for the
        // spinner's size. For example, a 24px icon gives a 24x24 spinner.
        if (pickerPillView.getWidth() == 0) { // Picker not laid out yet: size the loading icon from the icon size.
            @Dimension int iconSize = pickerPillView.getIconSize();
            UiUtil.resetLayoutParams(rotateView, iconSize, iconSize);
        }
        setBackground(null);

        switch (state) {
            case STATE_DEFAULT:
                pickerPillView.setVisibility(View.VISIBLE);
                pickerPillView.setGrade(grade);

                if (rubricStyle) {
                    setPillContent(getScoreFractionText(grade, true), R.color.bbkit_dark_grey,
                            rubricDefaultBackground);
                } else {
                    // This assignment is also repeated after the switch, which sets mGradeState
                    // for every state.
                    this.mGradeState = state;
                }
                break;
            case STATE_PICK:
                pickerPillView.setVisibility(View.VISIBLE);
                // The isInPick check is read before mGradeState is updated, so the pill content is
                // only set up on entry into pick, not on repeated calls.
                if (!isInPick()) {  // not pick before
                    // Completion grades skip the "- -" prompt even without a score, because the
                    // helper supplies their text.
                    if (resolveScore(grade) == null && (grade == null || grade.getGradeType() != Grade.GradeType.COMPLETION)) {
                        pickerPillView.setText("- -");
                        pickerPillView.setTextColor(getResources().getColor(R.color.bbkit_purple));
                        pickerPillView.setBackground(grandingBackground);
                    } else {
                        pickerPillView.setGrade(grade);
                    }
                }
                break;
            case STATE_EDIT:   // edit grade
                editablePillView.setVisibility(View.VISIBLE);
                // On the first entry the edit text is filled in and the finish guard is cleared; a
                // repeated call only refocuses the field.
                if (!isInEdit()) {  // not edit before
                    String totalScoreStr = getTotalScoreStr();
                    // Example: a total of 10 gives the suffix " / 10". With no usable total the
                    // suffix is " / ".
                    String totalScoreWithSeparatorStr = " / " + totalScoreStr;
                    editablePillView.setEditContent(getScoreText(grade, false), totalScoreWithSeparatorStr,
                            pickerPillView);
                    gradeEditFinishing = false;
                } else {
                    editablePillView.requestFocus();
                }
                break;
            case STATE_ERROR:
                pickerPillView.setVisibility(View.VISIBLE);
                // While already in error, the pill is left untouched, so calling this again with a
                // new errorGrade does not redraw it.
                if (mGradeState != STATE_ERROR) {
                    // The failed grade is shown when there is one; otherwise the original grade is
                    // shown.
                    Grade grade = errorGrade != null ? errorGrade : this.grade;
                    pickerPillView.setGrade(grade);
                    setPillContent(getScoreFractionText(grade, true), R.color.bbkit_ax_red, errorBackground);
                }
                break;
            case STATE_LOADING:
                setBackground(loadingBackground);
                rotateView.setVisibility(View.VISIBLE);
                rotateView.startAnimation(rotateAnimation);
                break;
        }

        mGradeState = state;
    }

    /**
     * Set BbKitGradablePillView to pick state. STATE_{@link BbKitGradablePillView#STATE_PICK}
     */
    public void setToPick() {
        setGradeState(STATE_PICK);
    }

    /**
     * Set BbKitGradablePillView to edit state. STATE_{@link BbKitGradablePillView#STATE_EDIT}
     */
    public void setToEdit() {
        setGradeState(STATE_EDIT);
    }

    /**
     * Set BbKitGradablePillView to error state. STATE_{@link BbKitGradablePillView#STATE_ERROR}
     *
     * @param errorGrade Current posted grade. When you call {{@link BbKitGradablePillView#setGrade(Grade)}}, error
     *                   will also be removed.
     */
    public void setToError(Grade errorGrade) {
        this.errorGrade = errorGrade;
        setToError();
    }

    /**
     * Set BbKitGradablePillView to error state. STATE_{@link BbKitGradablePillView#STATE_ERROR}
     * When you call {{@link BbKitGradablePillView#setGrade(Grade)}}, error will also be removed.
     */
    public void setToError() {
        setGradeState(STATE_ERROR);
    }

    /**
     * Set BbKitGradablePillView to loading state. STATE_{@link BbKitGradablePillView#STATE_LOADING}
     */
    public void setToLoad() {
        setGradeState(STATE_LOADING);
    }

    /**
     * Whether BbKitGradablePillView is in pick state. STATE_{@link BbKitGradablePillView#STATE_PICK}
     *
     * @return true if current state is pick, else false.
     */
    public boolean isInPick() {
        return mGradeState == STATE_PICK;
    }

    /**
     * Whether BbKitGradablePillView is in edit state. STATE_{@link BbKitGradablePillView#STATE_EDIT}
     *
     * @return true if current state is edit, else false.
     */
    public boolean isInEdit() {
        return mGradeState == STATE_EDIT;
    }

    /**
     * Whether BbKitGradablePillView is in load state. STATE_{@link BbKitGradablePillView#STATE_LOADING}
     *
     * @return true if current state is load, else false.
     */
    public boolean isInLoading() {
        return mGradeState == STATE_LOADING;
    }

    /**
     * Get nested {@link BbKitGradePillView} for advanced customizations like font, maxTextLength etc.
     *
     * @return nested {@link BbKitGradePillView}
     */
    public BbKitGradePillView getPillView() {
        return pickerPillView;
    }

    /**
     * Set grade pill score fraction style for rubric
     *
     * @param rubricStyle BbKitGradablePillView shows score fraction style for rubric in default state when rubricStyle
     *                    is true; else shows normal style for grade instead.
     */
    public void setGradeStyleRubric(boolean rubricStyle) {
        this.rubricStyle = rubricStyle;
    }

    /**
     * Set grade pill rubric style
     *
     * @param isRubric Whether is rubric style for grade pill
     */
    public void setGradePillRubric(boolean isRubric) {
        pickerPillView.setRubric(isRubric);
    }

    /**
     * Set OnGradeEditFinishedListener {@link OnGradeEditFinishedListener} to notify the grade after clicking done on
     * soft keyboard or losing focus or back key tapped.
     *
     * @param editFinishedListener {@link OnGradeEditFinishedListener}.
     */
    public void setEditFinishedListener(OnGradeEditFinishedListener editFinishedListener) {
        this.editFinishedListener = editFinishedListener;
    }

    /**
     * Get the score of a grade, taken from its score or else parsed from its raw score.
     *
     * @param grade The grade to be tested
     * @return The score of the grade, or null if there is none
     */
    public static Double getGradeScore(final Grade grade) {
        return resolveScore(grade);
    }

    /**
     * The score wins unless it is null or Double.MAX_VALUE. Otherwise the raw score is parsed with
     * US formatting, so "7.5" gives 7.5. The result is null when neither gives a number.
     */
    public static Double resolveScore(Grade grade) {
        if (grade != null) {
            if (grade.getScore() != null //if score != null but it is Double.MAX_VALUE, check rawScore
                    && !grade.getScore().equals(Double.MAX_VALUE)) {
                return grade.getScore();
            } else if (!StringUtil.isEmpty(grade.getRawScore())) {
                Number num = BbKitPatternUtil.getScoreFromText(grade.getRawScore(), Locale.US);
                if (num != null) {
                    return num.doubleValue();
                }
            }
        }
        return null;
    }
    private String getTotalScoreStr() {
        String totalScoreStr = "";
        if (hasTotalScore(grade)) {
            totalScoreStr = NumberFormatUtil.formatScore(grade.getTotalScore());
        }
        return totalScoreStr;
    }

    /**
     * A total of 0 counts as no total. This keeps findRuleForScore from dividing by zero.
     */
    @Contract("null -> false")
    public final boolean hasTotalScore(Grade grade) {
        return grade != null
                && grade.getTotalScore() != null
                && grade.getTotalScore() != 0.0;
    }

    public final String getScoreText(Grade grade, boolean toFormat) {
        Double gradeScore = resolveScore(grade);

        if (gradeScore != null) {
            // The formatted text is used for display. The raw text fills the edit field.
            return toFormat ? NumberFormatUtil.formatScore(gradeScore) : BbKitPatternUtil.getRawScoreText(gradeScore);
        }

        return EMPTY_SCORE_TEXT;
    }

    public final String getScoreFractionText(Grade grade, boolean toFormat) {

        String score = getScoreText(grade, toFormat);
        String totalScore = getTotalScoreStr();

        // In right-to-left locales the parts are swapped to read total / score, because this view
        // forces a left-to-right layout.
        if (BbRtlUtil.isRtl(getContext())) {
            return totalScore + " / " + score;
        } else {
            return score + " / " + totalScore;
        }
    }

    @Contract("null -> null")
    public final GradeRule findRuleForScore(Double score) {

        // Rules are assumed to be ordered by descending minimum; the first one the percentage
        // reaches wins.
        if (score == null || !CollectionUtil.isNotEmpty(gradeRules)) return null;

        // With no usable total the percentage stays at MAX_VALUE, so the first rule always
        // matches.
        double percentage = Double.MAX_VALUE;
        if (hasTotalScore(grade)) {
            // Example: a score of 8 with a total of 10 gives 80, which matches the first rule
            // whose minimum is 80 or less.
            percentage = (score * 100) / grade.getTotalScore();
        }

        // find grade rule
        for (GradeRule rule : gradeRules) {
            if (percentage >= rule.getMinScore()) {
                return rule;
            }
        }

        // A percentage below every minimum falls back to the last rule, the lowest one.
        return gradeRules.get(gradeRules.size() - 1);
    }

    @Override
    public void onKeyboardDone() {
        finishEditing(GradeEditFinishFrom.KEYBOARD_DONE);
    }

    @Override
    public void onBackKey() {
        finishEditing(GradeEditFinishFrom.KEYBOARD_HIDDEN_BY_BACK_KEY);
    }

    @Override
    public void onGradeFocusLost() {
        finishEditing(GradeEditFinishFrom.FOCUS_LOST);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The keyboard is hidden on detach so it does not stay open after the view leaves the
        // screen.
        KeyboardUtil.hideKeyboard(getContext(), editablePillView);
    }

    public final void finishEditing(GradeEditFinishFrom gradeEditFinishFrom) {
        // The keyboard is hidden on every call, even when the guard below skips the rest.
        KeyboardUtil.hideKeyboard(getContext(), editablePillView);

        // Finish only once, and only while the edit view is shown.
        if (!gradeEditFinishing && editablePillView.getVisibility() == View.VISIBLE) {
            gradeEditFinishing = true;
            // Unparsable or empty input leaves editedGrade null, and the listener receives null.
            Number score = BbKitPatternUtil.getScoreFromText(editablePillView.getScoreText());

            Grade editedGrade = null;
            if (score != null) {
                // A clone is edited so the original grade stays unchanged until the listener
                // accepts the result.
                editedGrade = grade.clone();
            }

            if (editedGrade != null) {
                Double scoreDouble = score.doubleValue();
                editedGrade.setScore(scoreDouble);
                // The raw score is written with US formatting to match the parsing in
                // resolveScore.
                editedGrade.setRawScore(BbKitPatternUtil.getRawScoreText(scoreDouble, Locale.US));

                GradeRule rule = findRuleForScore(scoreDouble);
                if (rule != null) {
                    editedGrade.setColor(rule.getColor());
                    editedGrade.setText(rule.getText());
                }
                // The edited grade is kept as errorGrade, so a later setToError shows the value
                // that failed.
                errorGrade = editedGrade;
            }

            boolean positionFlag = false;
            if (editFinishedListener != null) {
                positionFlag = editFinishedListener.onGradeEditFinished(gradeEditFinishFrom, editedGrade);
            }

            // When there is no listener, or it returns false, the pill returns to default state
            // showing the edited grade, or the original one if parsing failed.
            if (!positionFlag) { // get back to original view.
                setGrade(editedGrade != null ? editedGrade : grade);
            }
        }
    }

    public final void setPillContent(String text, @ColorRes int textColor, Drawable backgroundDrawable) {
        pickerPillView.setText(text);
        pickerPillView.setBackground(backgroundDrawable);
        pickerPillView.setTextColor(getResources().getColor(textColor));

        // The content description repeats the visible text so screen readers announce the same
        // value.
        pickerPillView.setContentDescription(getResources()
                .getString(R.string.bbkit_grade_pill_accessibility_label_grade_text, text));
    }

    public class GradablePillHelper extends BbKitGradePillHelper {

        public GradablePillHelper(@NonNull Context context) {
            super(context);
            setAppearance(R.style.BbKit_GradePillViewStyle_Gradable);
        }

        @CallSuper
        @Override
        public CharSequence getText() {
            CharSequence gradeText = super.getText();

            // A completion grade that has a score shows "- -" in every state except default and
            // pick.
            if (getGradeScore(this.getGrade()) != null
                    && this.getGrade().getGradeType() == Grade.GradeType.COMPLETION) {
                switch (mGradeState) {
                    case STATE_DEFAULT:
                        break;
                    case STATE_PICK:
                        break;
                    default:
                        gradeText = "- -";
                        break;
                }
            }
            return gradeText;
        }
    }
}
