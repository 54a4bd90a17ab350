/*
 * Shows one choice question inside the base submission view: it inflates a layout holding an
 * option group, an animated result view and a tappable indicator that opens and closes the
 * options. updateView passes the question section to the option group first. It then either shows
 * every option for a result preview, or shows a graded result title plus the indicator and options
 * that the response view criteria allow. The option group calls back into clearParentFocus and
 * saveDataFromMultiChoiceViewGroup, which forward to the listeners held by the base view. The view
 * fields stay null until inflateView runs, and the criteria are read in updateView, so
 * setTestViewCriteria affects the next updateView call.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionViewListeners;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.ResponseViewCriteria;

import java.util.List;

/**
 * multiple Choice view
 */
public class AssessmentQuestionMultiChoiceView extends AssessmentQuestionBaseView implements View.OnClickListener {

    public AssessmentQuestionMultiChoiceViewGroup optionGroup;
    public AssessmentQuestionAnimatedChoiceView animatedResultView;

    public View indicator;
    public ImageView indicatorIcon;
    public TextView indicatorText;
    /**
     * Criteria for what the attempt may reveal; a null value is read as every flag being false.
     */
    public ResponseViewCriteria mTestViewCriteria;

    public AssessmentQuestionMultiChoiceView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // Flips the expansion state, applies it to the options, then reports the new state
        // together with getPosition() so the listener can keep it.
        mIsExpanding = !mIsExpanding;

        setOptionsVisible(mIsExpanding);

        if (mAssessmentSubmissionViewListeners != null) {
            mAssessmentSubmissionViewListeners.onExpendingStateChanged(getPosition(), mIsExpanding);
        }
    }

    @Override
    public void inflateView() {
        // Inflates into mContentContainer, so every findViewById below searches only that
        // container.
        LinearLayout.inflate(getContext(), R.layout.bbassessment_submission_question_choice, mContentContainer);

        optionGroup = (AssessmentQuestionMultiChoiceViewGroup) mContentContainer.findViewById(R.id.choice_options);
        animatedResultView = (AssessmentQuestionAnimatedChoiceView) mContentContainer.findViewById(R.id
                .choice_result);
        // Gives the group a back reference, which is how option taps reach clearParentFocus and
        // saveDataFromMultiChoiceViewGroup.
        optionGroup.setAssessmentsQuestionMultiChoiceView(this);

        indicator = mContentContainer.findViewById(R.id.choice_indicator);
        indicatorIcon = (ImageView) mContentContainer.findViewById(R.id.choice_indicator_icon);
        indicatorText = (TextView) mContentContainer.findViewById(R.id.choice_indicator_text);

        indicator.setOnClickListener(this);
    }

    private void setOptionsVisible(boolean visible) {
        int res;
        // The label depends on both expansion and the submitted-answers flag; for example, visible
        // with submitted answers shown picks the hide_your_answers string, while collapsed without
        // it picks show_answers.
        boolean showSubmittedAnswers = mTestViewCriteria != null && mTestViewCriteria.isShowSubmittedAnswers();
        if (visible) {
            indicatorIcon.setImageResource(R.drawable.bbassessment_submission_block_expander_hide);
            res = showSubmittedAnswers ? R.string.bbassessment_submission_choice_hide_your_answers : R.string
                    .bbassessment_submission_choice_hide_answers;
        } else {
            indicatorIcon.setImageResource(R.drawable.bbassessment_submission_block_expander_show);
            res = showSubmittedAnswers ? R.string.bbassessment_submission_choice_show_your_answers : R.string
                    .bbassessment_submission_choice_show_answers;
        }
        indicatorText.setText(res);
        // GONE rather than INVISIBLE, so collapsed options take no layout space.
        optionGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isMultiple() {
        // Only a MultipleAnswerQuestion counts as multiple; any other question type is handled as
        // single choice, which decides the response casts in the option group.
        return mQuestionSection.getQuestion() instanceof MultipleAnswerQuestion;
    }

    @Override
    public void updateView(QuestionSection question, boolean isResultPreview, boolean isExpanded) {
        super.updateView(question, isResultPreview, isExpanded);
        // setData must come before the other group calls, because setOptionViews and setStateType
        // read the options and responses it stores; it also detaches the current option views into
        // the group's cache.
        optionGroup.setData(mQuestionSection, isMultiple(), mIsEditable);

        // A preview hides the indicator and result title and shows every option with its text,
        // with the user's answers checked.
        if (isResultPreview) {
            indicator.setVisibility(View.GONE);
            optionGroup.setVisibility(View.VISIBLE);
            optionGroup.setOptionViews(true, true);
            animatedResultView.setVisibility(View.GONE);
        } else {
            animatedResultView.setViewType(AssessmentQuestionAnimatedChoiceView.ViewType.TITLE);
            animatedResultView.setVisibility(View.VISIBLE);
            boolean showCorrectAnswer = mTestViewCriteria == null ? false : mTestViewCriteria
                    .isShowCorrectAnswers();
            // Grades the response and writes the result text into the title view, appending the
            // correct options when the criteria allow.
            optionGroup.setStateType(animatedResultView, showCorrectAnswer);

            boolean showAll = mTestViewCriteria != null && mTestViewCriteria.isShowAllAnswers();
            boolean showSubmittedAnswers = mTestViewCriteria != null && mTestViewCriteria
                    .isShowSubmittedAnswers();
            // The indicator appears only if all answers or submitted answers may be shown; with
            // submitted answers true and show-all false, options show text only on the ones the
            // user chose.
            if (showAll || showSubmittedAnswers) {
                indicator.setVisibility(View.VISIBLE);
                setOptionsVisible(isExpanded);
                optionGroup.setOptionViews(showSubmittedAnswers, showAll);
            } else {
                indicator.setVisibility(View.GONE);
                optionGroup.setVisibility(View.GONE);
            }
        }
    }

    public void clearParentFocus() {
        if (mAssessmentSubmissionViewListeners != null) {
            mAssessmentSubmissionViewListeners.clearEditTextFocus();
        }
    }

    public void saveDataFromMultiChoiceViewGroup(List<String> optionKeyList) {
        if (mAssessmentSubmissionViewListeners != null) {
            mAssessmentSubmissionViewListeners.saveDataFromMultiChoiceView(optionKeyList, isMultiple(),
                    mQuestionSection);
        }
    }

    /**
     * set submission attempt criteria
     *
     * @param viewCriteria
     */
    public void setTestViewCriteria(ResponseViewCriteria viewCriteria) {
        mTestViewCriteria = viewCriteria;
    }
}
