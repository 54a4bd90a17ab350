/*
 * Abstract data source that the feedback presenter is built with: one method fetches an attempt's
 * feedback and the other saves edited content. Saving reports failure by throwing CommonException.
 * The two methods take isOrganization at different positions, so argument order must be checked at
 * each call.
 */
package com.melnofen.android.assessmentfeedback;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentfeedback.data.SubmissionFeedback;

public abstract class AssessmentFeedbackDataProvider extends BaseDataProviderImpl {

    public abstract SubmissionFeedback fetchSubmissionFeedback(String course_id, String outcomeDefinitionId, String attemptId, boolean isOrganization, String user_Id, boolean refresh);


    public abstract void saveSubmissionFeedback(String course_id, boolean isOrganization, String outcomeDefinitionId, String attemptId, String newContent) throws CommonException;
}
