/*
 * Groups string constants into nested holders, keeping the top-level FRAMESET key apart from the
 * dialog keys and the performance event names.
 */
package com.melnofen.android.assessmentdetail;

public class AssessmentConstants {

    public static final String FRAMESET = "FRAMESET";

    /**
     * Dialog tags plus two file view keys whose values equal FileView.COMPONENT_NAME and
     * FileView.PARAM_VIEW_URL in AssessmentOuterComponents.
     */
    public static class DialogType {
        public static final String COMPONENT_CONTENT_BROWSER_NAME = "file_view";
        public static final String DIALOG_TAG_SUBMISSION_COMMON = "DIALOG_SUBMISSION_COMMON";
        public static final String DIALOG_TAG_SUBMISSION_PASSWORD = "DIALOG_SUBMISSION_PASSWORD";
        public static final String DIALOG_TAG_SUBMISSION_DELETE_BLOCK = "DIALOG_SUBMISSION_DELETE_BLOCK";
        public static final String DIALOG_TAG_SUBMISSION_ADD_TEXT = "DIALOG_TAG_SUBMISSION_ADD_TEXT";
        public static final String URL_VIEW_KEY = "view_url";
        public static final String DIALOG_TAG_DETAIL_FORCE_COMPLETE = "DIALOG_DETAIL_FORCE_COMPLETE";
    }

    /**
     * Paired start and end event names for loading, saving and submitting.
     */
    public static class PerformanceEvent {
        public static final String LOAD_START = "loading_start";
        public static final String LOAD_END = "loading_end";
        public static final String ATTEMPT_SAVE_START = "save_start";
        public static final String ATTEMPT_SAVE_END = "save_end";
        public static final String ATTEMPT_SUBMIT_START = "submit_start";
        public static final String ATTEMPT_SUBMIT_END = "submit_end";
    }

}
