package com.melnofen.android.assessmentdetail;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentdetail.base.AssessmentUploadListener;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

/**
 * Assessment Detail Fragment dataProvider SDK
 */
public interface AssessmentDetailDataProvider extends DataProvider {

    /**
     * Get detail of assessments.
     * @param courseId
     * @param courseworkId
     * @param forceRefresh
     * @return
     * */
    AssessmentDetail detail(String courseId, String courseworkId, boolean forceRefresh) throws CommonException;

    /**
     * Get detail of non-submission (outline type) assessments.
     * @param courseId
     * @param courseWorkId
     * @param forceRefresh
     * @return
     */
    AssessmentDetail detailOfOrganization(String courseId, String courseWorkId, boolean forceRefresh) throws CommonException;

    /**
     * Check password for the assessment.
     * @param courseId
     * @param courseworkId
     * @param password
     * @param isForOrganization
     * @param isOnlyAttempt
     * @return
     * @throws BaseException
     */
    CheckPasswordData checkPassword(String courseId, String courseworkId,String password, boolean isForOrganization, boolean isOnlyAttempt)
            throws BaseException;

    /**
     * Update LearningModuleOpenedState.
     * @param courseId
     * @param contentId
     * @param contentType
     * @param isOrganization
     */
    void updateLearningModuleOpenedState(String courseId, String contentId, ContentType contentType, boolean isOrganization);

    /**
     * register submission upload listener.
     * @param listener
     */
    void registerToUploadService(AssessmentUploadListener listener, boolean isForOrganization);

    /**
     * unregister submission upload listener.
     * @param listener
     */
    void unregisterToUploadService(AssessmentUploadListener listener);
}
