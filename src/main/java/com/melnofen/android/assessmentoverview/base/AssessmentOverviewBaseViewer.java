/*
 * Callbacks the assessment overview presenter makes on its view, plus string keys for the title,
 * course id, column id, organization flag and saved selected items.
 */
package com.melnofen.android.assessmentoverview.base;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.base.mvp.AbstractViewer;

import java.util.List;

public interface AssessmentOverviewBaseViewer extends AbstractViewer {
    String KEY_PARAMETER_TITLE = "title";
    String KEY_PARAMETER_COURSE_ID = "course_id";
    String KEY_PARAMETER_COLUMN_ID = "column_id";
    String KEY_PARAMETER_IS_ORGANIZATION = "is_organization";
    String SAVE_SELECTED_ITEMS = "SAVE_SELECTED_ITEMS";

    /**
     * The presenter supplies its mIsToPost flag as the second argument.
     */
    void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean gradedSubmissionGroupAtFirst);

    /**
     * The presenter passes true only when a newly loaded overview's assessment status differs from
     * the one already held.
     */
    void onAssessmentStatusChanged(boolean isFromCache);

    void updateHeaderTitle(CharSequence title);

    void togglePost(boolean enablePost);

    void onPostingCallFinished(boolean success, List<SubmissionItem> successItems, CommonException e);
}
