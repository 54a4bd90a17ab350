/*
 * Contract through which the adapter presenter reads and edits list rows by adapter position and
 * reaches the Submission whose additional items those rows mirror; updateTextView and
 * resetBottomMargin refresh a single row without adding or removing it.
 */
package com.melnofen.android.submissiondetail.adapter;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdapterData;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;

public interface AssessmentSubmissionAdapterViewer extends Viewer {
    String SAVE_INSTANCE_FILE_TO_ADD_VIEW = "SAVE_INSTANCE_FILE_PICK_VIEW";
    String SAVE_INSTANCE_TEXT_DIALOG_POSITION = "SAVE_INSTANCE_TEXT_DIALOG_POSITION";
    String SAVE_INSTANCE_TEXT_DIALOG_ACTION_TYPE = "SAVE_INSTANCE_TEXT_DIALOG_ACTION_TYPE";

    void addData(int position, AdapterData data);

    void deleteData(int position);

    AdapterData getData(int position);

    Submission getSubmission();

    void resetBottomMargin(int viewPosition);

    void updateTextView(int position, CharSequence text);
}
