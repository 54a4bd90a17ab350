/*
 * Groups string keys for the submission-detail screens: tags that name its dialogs and names of
 * the performance events that mark the start and end of loading, saving and submitting.
 */
package com.melnofen.android.submissiondetail;

/**
 * All Constants in this file
 */
public class AssessmentConstants {

    /**
     * Each tag must stay unique, since a dialog shown under one tag is found again by that same
     * tag.
     */
    public static class DialogType {
        public static final String DIALOG_TAG_DETAIL_FORCE_COMPLETE = "DIALOG_DETAIL_FORCE_COMPLETE";

        public static final String DIALOG_TAG_SUBMISSION_ADD_TEXT = "DIALOG_TAG_SUBMISSION_ADD_TEXT";
        public static final String DIALOG_TAG_SUBMISSION_COMMON = "DIALOG_SUBMISSION_COMMON";
        public static final String DIALOG_TAG_SUBMISSION_DELETE_BLOCK = "DIALOG_SUBMISSION_DELETE_BLOCK";
        public static final String DIALOG_TAG_SUBMISSION_PASSWORD = "DIALOG_SUBMISSION_PASSWORD";
    }

    /**
     * Values come in start/end pairs, one pair each for load, save and submit, so each phase can
     * be timed between its two events.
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
