package com.melnofen.android.submissiondetail.adapter;

import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;

import java.util.List;

/**
 * Actions a row view asks the host screen to do.
 */
public interface AssessmentSubmissionViewListeners {
    /**
     * Request code for the file picker; the host matches it when the result comes back.
     */
    int REQUEST_CODE_PICK_FILE                  =   3884;

    /**
     * Show edit text dialog
     * @param viewPosition  Position of the ViewHolder
     * @param text          Source text
     * @param isAddingText  Indicate that this dialog is used for newly creating  or editing an existed one
     */
    void showTextDialog(int viewPosition, CharSequence text, boolean isAddingText);

    void showDeleteBlockDialog(int position);

    void openAttachment(Attachment attachment);

    void saveDataFromMultiChoiceView(List<String> result, boolean reset, QuestionSection section);

    void saveDataFromEssayShortAnswerView(String answer, QuestionSection section);

    void pickFile(int position);

    void showAddBlockDialog(int position);

    void onExpendingStateChanged(int position, boolean expanding);

    void openCriteria(String criteriaURL);

    void clearEditTextFocus();

    void downloadStart(String fileName);

    void onPhotoViewLoaded(int position);

    /**
     * The position indexes into items, the same index that annotated file rows hold.
     */
    void openAnnotatedAttachment(List<AdditionalContent.AdditionalItem> items, int position);

    void onFeedbackLinkClicked(String feedbackLink, String feedbackAttachmentName);
}
