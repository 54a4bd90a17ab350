/*
 * Declares the data operations the assessment overview screen needs and leaves their
 * implementation to subclasses. These operations load an overview, post grades for chosen
 * submission items, and reload the grade summary. Each one takes the content id, the course id and
 * an organization flag, and any of them may throw CommonException. Only the loader also takes a
 * force-reload flag.
 */
package com.melnofen.android.assessmentoverview;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.GradePostingResult;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;

import java.util.List;

public abstract class AssessmentOverviewDataProvider extends BaseDataProviderImpl {

    /**
     * The argument order is content id before course id, the reverse of the feedback provider's
     * fetch, so check the order when passing them.
     */
    public abstract AssessmentOverview fetchAssessmentOverview(String contentId, String courseId, boolean isOrganization , boolean forceReload) throws CommonException;

    /**
     * Post grades of the selected submission items
     * @throws CommonException
     */
    public abstract GradePostingResult postSubmissionsGrade(String contentId, String courseId, List<SubmissionItem> selectedItems, boolean isOrganization) throws CommonException;

    /**
     * Reload the grade summary of the assessment
     * @throws CommonException
     */
    public abstract void reloadGradeSummary(String contentId, String courseId, boolean isOrganization) throws CommonException;

}
