/*
 * Callback for an assessment upload keyed by assessment id: it reports progress as a double and a
 * finish that carries an exception, each with the operation mode.
 */
package com.melnofen.android.assessmentdetail.base;

import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

public interface AssessmentUploadListener {

    void onUploadFinished(String assessmentId, BaseException exception, AssessmentOperationMode getOperationMode);

    void onProgressUpdate(String assessmentId, double progress, AssessmentOperationMode getOperationMode);
}
