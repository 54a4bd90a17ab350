/*
 * Essay or short-answer question that shows the plain-text response either in an edit field or in
 * a read-only text view, depending on editability. Each text change in the edit field is sent
 * through the submission listeners together with the question section.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class AssessmentQuestionEssayShortAnswerView extends AssessmentQuestionBaseView implements TextWatcher {

    /**
     * Set only in updateView; this null initializer runs after the base constructor has already
     * called inflateView.
     */
    public String responseText = null;
    public BbKitEditText editText;
    public BbKitTextView readOnlyText;

    public AssessmentQuestionEssayShortAnswerView(Context context) {
        super(context);
    }

    @Override
    public boolean isMultiple() {
        return false;
    }

    @Override
    public void inflateView() {
        LinearLayout.inflate(getContext(), R.layout.bbassessment_submission_question_essay, mContentContainer);
        editText = (BbKitEditText) findViewById(R.id.essay_edit_text);
        editText.addTextChangedListener(this);
        readOnlyText = (BbKitTextView) findViewById(R.id.essay_text);
    }

    /**
     * Assumes the section's response is an EssayResponse; any other type fails the cast.
     */
    @Override
    public void updateView(final QuestionSection questionSection, boolean isEditable, final boolean isExpanding) {
        super.updateView(questionSection, isEditable, isExpanding);
        responseText = HtmlUtil.getPlainText(((EssayResponse) mQuestionSection.getResponse()).getContent());
        updateEditMode();
    }


    /**
     * Setting text on the edit field fires afterTextChanged, so showing an editable response also
     * sends it to the save listener.
     */
    public final void updateEditMode() {
        if (mIsEditable) {
            readOnlyText.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            editText.setText(responseText);
        } else {
            readOnlyText.setVisibility(VISIBLE);
            editText.setVisibility(GONE);
            readOnlyText.setText(responseText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sends the field's full current text on each change, not just the edited range.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mAssessmentSubmissionViewListeners != null) {
            mAssessmentSubmissionViewListeners.saveDataFromEssayShortAnswerView(editText.getText().toString(), mQuestionSection);
        }
    }
}
