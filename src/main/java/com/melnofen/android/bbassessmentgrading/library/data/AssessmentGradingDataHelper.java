/*
 * Lazily created, process-wide holder for one grading session's state: course, content and
 * component ids, submission and user id lists, read-only and organization flags, and
 * per-submission draft and feedback tracking. The pager adapter reads userIds from it.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AssessmentGradingDataHelper {

    /**
     * Public and static, so it can be replaced or cleared directly as well as through getInstance.
     */
    public static AssessmentGradingDataHelper instance;

    public List<String> submissionIds;
    public String courseId;
    public String contentId;
    public boolean readOnly;
    public String componentId;
    public GradeStatus gradeStatus;
    /**
     * A set, so each submission id is recorded at most once.
     */
    public HashSet<String> gradeDraftedSubmissionIds = new HashSet<>();
    public boolean isOrganization;
    public List<String> userIds;

    /**
     * Keyed by submission id.
     */
    public HashMap<String,Boolean> submissionFeedbackComplete = new HashMap<>();

    public boolean anyFeedbackStateChanged = false;
    public boolean anySubmissionGradeDraft = false;
    public int submissionIndex;

    /**
     * Creates the instance on the first call and returns that same object on every later call
     * while the static field is left alone.
     */
    public static AssessmentGradingDataHelper getInstance() {
        if (instance == null) {
            instance = new AssessmentGradingDataHelper();
        }
        return instance;
    }
}
