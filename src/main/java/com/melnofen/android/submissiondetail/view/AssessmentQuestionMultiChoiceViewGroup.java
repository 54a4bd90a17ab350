/*
 * Vertical list of choice option views for one question, with detached views kept on a stack and
 * reused across rebinds. setData detaches every child and stores the options, the user response
 * and the standard response. setOptionViews then matches the child count to the options and binds
 * child i to option i. setStateType compares the user response with the standard response and
 * writes a bold result summary into a separate view. Option taps pass through onOptionSelected,
 * which keeps single choice exclusive and forwards the checked keys to the parent view. Both
 * responses are cast by the multiple flag, so that flag has to match the response types given to
 * setData.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.Question;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionOption;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * MultiChoice view group
 */
public class AssessmentQuestionMultiChoiceViewGroup extends LinearLayout implements View.OnClickListener {
    /**
     * Set by setData and read by every binding and grading method; null until setData has run.
     */
    public List<QuestionOption> options;
    public Response response;
    public Response standardResponse;

    public Context context;

    public boolean editable = true;
    public boolean multiple = false;

    public int textColor;
    /**
     * Pixel size, applied with COMPLEX_UNIT_PX in applyTextStyle.
     */
    public int textSize;
    /**
     * Top margin given to every option except the first.
     */
    public int childMargin;

    /**
     * Detached option views waiting for reuse; getCachedOptionView pops from here before creating
     * a new view.
     */
    public Stack<AssessmentQuestionAnimatedChoiceView> viewCache = new Stack<>();
    /**
     * Reused for each setStateType call and cleared at its start, so earlier results do not pile
     * up.
     */
    public SpannableStringBuilder resultText = new SpannableStringBuilder();

    /**
     * When null, selections still update the checked state but are not saved anywhere.
     */
    public AssessmentQuestionMultiChoiceView parentView;

    public AssessmentQuestionMultiChoiceViewGroup(Context context) {
        this(context, null);
    }

    public AssessmentQuestionMultiChoiceViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssessmentQuestionMultiChoiceViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // get attributes
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable
                .BbAssessmentQuestionChoiceViewGroup);
        // Values from XML attributes win; each falls back to a resource default when the attribute
        // is absent.
        textColor = array.getColor(R.styleable.BbAssessmentQuestionChoiceViewGroup_android_textColor,
                AssessmentResUtil.getColor(R.color.bbkit_middle_grey));
        textSize = array.getDimensionPixelOffset(R.styleable.BbAssessmentQuestionChoiceViewGroup_android_textSize,
                AssessmentResUtil.getDimensionPixelOffset(R.dimen
                .bbassessment_submission_question_text_size));
        childMargin = array.getDimensionPixelOffset(R.styleable
                        .BbAssessmentQuestionChoiceViewGroup_bbassessment_choice_group_child_margin,
                AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_submission_choice_option_margin));
        // The TypedArray is recycled only after all three values are read, since it cannot be used
        // after recycling.
        array.recycle();
        setVerticalOrientation();
    }

    public void setData(QuestionSection questionSection, boolean isMultiple, boolean editable) {
        // Detaching first means the next setOptionViews starts with no children and draws every
        // option view from the cache.
        recycleChildViews();

        this.multiple = isMultiple;
        this.editable = editable;

        // A question that is neither choice type gives an empty list, so setOptionViews then adds
        // no views.
        options = getQuestionOptions(questionSection);
        response = questionSection.getResponse();
        standardResponse = questionSection.getStandardResponse();
    }

    public void setOptionViews(boolean showSelectedAnswer, boolean showText) {
        // Syncing first guarantees a child at every index i that is read below.
        syncChildCount();

        int optionSize = options.size();
        for (int i = 0; i < optionSize; i++) {
            AssessmentQuestionAnimatedChoiceView optionView = (AssessmentQuestionAnimatedChoiceView)
                    getChildAt(i);
            QuestionOption option = options.get(i);

            boolean isResponseOption = isResponseOption(option);

            optionView.setOptionText(option.getIndex());
            // Ids run 0 to n-1, matching the option index within this group.
            optionView.setId(i);
            // set listener
            optionView.setOnClickListener(this);

            // Text is shown if showText is true, or if the option is one of the user's answers
            // while selected answers are shown; for example, show-selected true and show-text
            // false leaves unchosen options blank.
            optionView.setText(showText || (showSelectedAnswer && isResponseOption) ? HtmlUtil.getPlainText
                    (option.getValue()) : "");
            optionView.setTag(option);
            // EDIT or VIEW is chosen by the editable flag stored in setData.
            optionView.setViewType(editable ? AssessmentQuestionAnimatedChoiceView.ViewType.EDIT :
                    AssessmentQuestionAnimatedChoiceView.ViewType.VIEW);

            // if option is the saved-option. makes btnSelection checked.
            optionView.setChecked(showSelectedAnswer && isResponseOption);
            optionView.setFocusable(true);
            // The first option gets no top margin, so three options get margins 0, childMargin and
            // childMargin.
            AssessmentUiUtil.setTopMargin(optionView, i == 0 ? 0 : childMargin);
        }
    }

    /**
     * Cached views come back with the text style and layout they were given when first created
     * here, so only new views are styled.
     */
    private AssessmentQuestionAnimatedChoiceView getCachedOptionView() {
        if (!viewCache.empty()) {
            return viewCache.pop();
        } else {
            AssessmentQuestionAnimatedChoiceView animatedChoiceView = new
                    AssessmentQuestionAnimatedChoiceView(context, null);
            applyTextStyle(animatedChoiceView, textColor, textSize, BbKitFontFamily.OPEN_SANS, BbKitFontStyle
                    .REGULAR);
            animatedChoiceView.setBackgroundColor(AssessmentResUtil.getColor(R.color.bbkit_divider_grey));
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                    .WRAP_CONTENT);
            animatedChoiceView.setLayoutParams(layoutParams);

            return animatedChoiceView;
        }
    }

    /**
     * try to add empty view or remove views
     */
    public final void syncChildCount() {
        int childCount = getChildCount();
        int optionCount = options.size();

        // For example, 2 children and 4 options adds 2 views, while 5 children and 3 options
        // removes the children at 4 and then 3 and pushes them onto the cache.
        if (childCount < optionCount) {
            for (int i = childCount; i < optionCount; i++) {
                addView(getCachedOptionView());
            }
        } else {
            // Removing from the end keeps the lower indices unchanged while the loop runs.
            for (int i = childCount - 1; i >= optionCount; i--) {
                AssessmentQuestionAnimatedChoiceView animatedChoiceView = (AssessmentQuestionAnimatedChoiceView)
                        getChildAt(i);
                removeView(animatedChoiceView);
                viewCache.push(animatedChoiceView);
            }
        }
    }

    /**
     * check the selected view menus.
     */
    public final ArrayList<String> getCheckedOptionKeys() {
        // Keys follow child order, and single choice stops at the first checked view; with no
        // options the list is empty.
        ArrayList<String> keys = new ArrayList<>(options.size());
        if (CollectionUtil.isNotEmpty(options)) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                AssessmentQuestionAnimatedChoiceView optionView = (AssessmentQuestionAnimatedChoiceView)
                        getChildAt(i);
                if (optionView.isChecked()) {
                    keys.add(((QuestionOption) optionView.getTag()).getKey());
                    if (!multiple) {
                        break;
                    }
                }
            }
        }
        return keys;
    }

    /**
     * Multiple choice tests membership in the response key list, and a null or empty list gives
     * false; single choice compares the option key with the response key, so a null response key
     * gives false.
     */
    public final boolean isResponseOption(QuestionOption option) {
        boolean isStandard;
        if (multiple) {
            List<String> optionKeys = ((MultipleAnswerResponse) response).getOptionKeys();
            isStandard = CollectionUtil.isEmpty(optionKeys) ? false : optionKeys.contains(option.getKey());
        } else {
            String optionKey = ((MultipleChoiceResponse) response).getOptionKey();
            isStandard = option.getKey().equals(optionKey);
        }
        return isStandard;
    }

    /**
     * Same test as isResponseOption, made against the standard response instead of the user
     * response.
     */
    public final boolean isStandardOption(QuestionOption option) {
        boolean isStandard;
        if (multiple) {
            List<String> optionKeys = ((MultipleAnswerResponse) standardResponse).getOptionKeys();
            isStandard = CollectionUtil.isEmpty(optionKeys) ? false : optionKeys.contains(option.getKey());
        } else {
            String optionKey = ((MultipleChoiceResponse) standardResponse).getOptionKey();
            isStandard = option.getKey().equals(optionKey);
        }
        return isStandard;
    }

    public final List<QuestionOption> getQuestionOptions(QuestionSection section) {
        Question question = section.getQuestion();
        List<QuestionOption> options;
        if (question instanceof MultipleChoiceQuestion) {
            options = ((MultipleChoiceQuestion) question).getOptions();
        } else if (question instanceof MultipleAnswerQuestion) {
            options = ((MultipleAnswerQuestion) question).getOptions();
        } else {
            options = new ArrayList<>();
        }
        return options;
    }

    public final void setVerticalOrientation() {
        setOrientation(VERTICAL);
    }

    @Override
    public void onClick(View v) {
        onOptionSelected(v);
    }

    /**
     * For single choice, every other checked view is unchecked before collecting, so at most one
     * key is sent.
     */
    public final void onOptionSelected(View v) {
        // make other options unchecked if it is a single choice question..
        if (!multiple) {
            for (int i = 0; i < getChildCount(); i++) {
                AssessmentQuestionAnimatedChoiceView optionView = (AssessmentQuestionAnimatedChoiceView)
                        getChildAt(i);
                if (optionView.isChecked() && !v.equals(optionView)) {
                    optionView.setChecked(false);
                }
            }
        }
        ArrayList<String> optionKeyList = getCheckedOptionKeys();

        // Focus is cleared before the save call, and both are skipped when no parent is set.
        if (parentView != null) {
            parentView.clearParentFocus();
            parentView.saveDataFromMultiChoiceViewGroup(optionKeyList);
        }
    }

    /**
     * Walks from the last child down, so the first child ends on top of the cache and is popped
     * first.
     */
    public final void recycleChildViews() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            AssessmentQuestionAnimatedChoiceView animatedChoiceView = (AssessmentQuestionAnimatedChoiceView)
                    getChildAt(i);
            removeView(animatedChoiceView);
            viewCache.push(animatedChoiceView);
        }
    }


    public void setAssessmentsQuestionMultiChoiceView(AssessmentQuestionMultiChoiceView
            assessmentQuestionMultiChoiceView) {
        this.parentView = assessmentQuestionMultiChoiceView;
    }

    public void setStateType(AssessmentQuestionAnimatedChoiceView animatedChoiceView, boolean
            showCorrectAnswer) {
        // This default is overwritten in every branch below.
        AssessmentQuestionAnimatedChoiceView.StateType stateType = AssessmentQuestionAnimatedChoiceView.StateType
                .CORRECT;

        if (multiple) {
            List<String> standardAnswerList = ((MultipleAnswerResponse) standardResponse).getOptionKeys();
            List<String> userAnswerList = ((MultipleAnswerResponse) response).getOptionKeys();
            // A null user list is read as an empty one.
            if (userAnswerList == null) {
                userAnswerList = new ArrayList<>();
            }

            // With no standard keys, the answer counts as correct only if the user also chose
            // nothing.
            if (CollectionUtil.isEmpty(standardAnswerList)) {
                if (CollectionUtil.isEmpty(userAnswerList)) {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.CORRECT;
                } else {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;
                }
            } else {
                // 1. should contain all the items
                if (standardAnswerList.containsAll(userAnswerList) && standardAnswerList.size() ==
                        userAnswerList.size()) {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.CORRECT;
                } else {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;

                    // Mismatched answers become ALMOST if any user key is a standard key; for
                    // example, with standard {A,C}, user {A,B} and user {A} give ALMOST and user
                    // {B} gives INCORRECT.
                    for (String userAnswerKey : userAnswerList) { // user answer collection
                        if (standardAnswerList.contains(userAnswerKey)) {
                            stateType = AssessmentQuestionAnimatedChoiceView.StateType.ALMOST;
                            break;
                        }
                    }
                }
            }
        } else {
            // single choice
            String standardAnswerKey = ((MultipleChoiceResponse) standardResponse).getOptionKey();
            // With no standard key, the answer counts as correct only if the user key is empty
            // too.
            if (StringUtil.isEmpty(standardAnswerKey)) {
                if (StringUtil.isEmpty(((MultipleChoiceResponse) response).getOptionKey())) {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.CORRECT;
                } else {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;
                }
            } else {
                // user answer
                String userAnswerKey = ((MultipleChoiceResponse) response).getOptionKey();
                // Calling equals on the standard key means a null user key gives INCORRECT.
                if (standardAnswerKey.equals(userAnswerKey)) {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.CORRECT;
                } else {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;
                }
            }

        }

        animatedChoiceView.setStateType(stateType);

        resultText.clear();
        switch (stateType) {
            case CORRECT:
                resultText.append(getContext().getString(R.string.bbassessment_submission_choice_result_correct));
                break;
            case ALMOST:
                resultText.append(getContext().getString(R.string.bbassessment_submission_choice_result_partial_correct));
                break;
            case INCORRECT:
                resultText.append(getContext().getString(R.string.bbassessment_submission_choice_result_incorrect));
                break;
        }

        // Makes the whole status line bold before any correct-answer text is added.
        resultText.setSpan(new StyleSpan(Typeface.BOLD), 0, resultText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // correct answer info
        if (showCorrectAnswer) {
            // list option has standard option key
            List<QuestionOption> standardOptionKeyList = new ArrayList<>();
            // Standard options are gathered in question order, so the listed answers follow option
            // order.
            for (QuestionOption option : options) {
                if (isStandardOption(option)) {
                    standardOptionKeyList.add(option);
                }
            }
            // get all standard option key in the question

            boolean bFirst = true;
            StringBuilder optionIndexBuilder = new StringBuilder();
            // Each entry is formatted from the option index and its plain-text value, and the
            // separator string goes only between entries.
            for (QuestionOption standardOption : standardOptionKeyList) {
                if (bFirst) {
                    bFirst = false;
                } else {
                    optionIndexBuilder.append(AssessmentResUtil.getString(R.string
                            .bbassessment_submission_choice_show_correct_answers_separator));
                }
                optionIndexBuilder.append(AssessmentResUtil.getString(R.string
                        .bbassessment_submission_choice_show_correct_answers_format, standardOption.getIndex
                        (), HtmlUtil.getPlainText(standardOption.getValue())));
            }

            // The plural form is chosen by the number of standard options, and the joined list is
            // passed as the format argument.
            String correctAnswerInfo = AssessmentResUtil.getQuantityString(R.plurals
                    .bbassessment_submission_choice_show_correct_answers, standardOptionKeyList.size
                    (), optionIndexBuilder.toString());
            resultText.append("\n").append(correctAnswerInfo);
            // len marks the end of the answer text, so the bold span below covers only the
            // appended period.
            int len = resultText.length();
            resultText.append(".");
            resultText.setSpan(new StyleSpan(Typeface.BOLD), len, resultText.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        animatedChoiceView.setText(resultText);
    }

    /**
     * The size is applied in pixels, which matches how textSize was read from the attributes.
     */
    public final void applyTextStyle(BbKitTextView textView, int color, int textSize, BbKitFontFamily fontFamily,
                                BbKitFontStyle fontStyle) {
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setFontFamily(fontFamily);
        textView.setFontStyle(fontStyle);
    }
}
