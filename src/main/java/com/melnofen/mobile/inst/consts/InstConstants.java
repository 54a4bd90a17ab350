/*
 * Integer-backed enums for grading and course-outline state. Each constant carries a fixed int
 * code that value() returns, and getTypeFromValue maps a code back by scanning values() for an
 * exact match. All but one lookup fall back to a fixed constant when no code matches, so an
 * unknown code becomes a valid but possibly wrong member; InstCourseOutlineObjectState returns
 * null instead. Matching uses the explicit codes, not ordinals, so reordering constants leaves
 * decoding unchanged, while changing a number changes how stored or received codes decode.
 */
package com.melnofen.mobile.inst.consts;

public class InstConstants {
    public enum PostGradeFailedReason {
        NOT_READY_TO_POST(0),
        ALREADY_POSTED(1),
        INVALID_SUBMISSION_ID(2);

        private final int value;

        private PostGradeFailedReason(int value) {
            this.value = value;
        }

        // unknown values fall back to INVALID_SUBMISSION_ID
        public static PostGradeFailedReason getTypeFromValue(int value) {
            for (PostGradeFailedReason ty : values()) {
                if (ty.value() == value) {
                    return ty;
                }
            }
            return INVALID_SUBMISSION_ID;
        }

        public int value() {
            return value;
        }
    }

    public enum GradingSummarySectionStatus {
        READY_TO_GRADE(0),
        READY_TO_POST(1);

        private final int value;

        private GradingSummarySectionStatus(int value) {
            this.value = value;
        }

        /**
         * Any code other than 0 or 1, such as 5 or -1, finds no match and decodes as
         * READY_TO_POST.
         */
        public static GradingSummarySectionStatus getTypeFromValue(int value) {
            for (GradingSummarySectionStatus ty : values()) {
                if (ty.value() == value) {
                    return ty;
                }
            }
            return READY_TO_POST;
        }

        public int value() {
            return value;
        }
    }

    /**
     * The codes are powers of two, but getTypeFromValue matches single codes only. A combined
     * value such as 3 (FEEDBACK 1 plus SCORE 2) matches nothing and decodes as RUBRIC.
     */
    public enum InstDraftGradeStrategy {
        FEEDBACK(1),
        SCORE(2),
        RUBRIC(4);

        private final int value;

        private InstDraftGradeStrategy(int value) {
            this.value = value;
        }

        public static InstDraftGradeStrategy getTypeFromValue(int value) {
            for (InstDraftGradeStrategy ty : values()) {
                if (ty.value() == value) {
                    return ty;
                }
            }
            return RUBRIC;
        }

        public int value() {
            return value;
        }
    }

    public enum OutlineGradeSectionType {
        TO_GRADE_AND_TO_POST(0),
        POSTED(1),
        NO_SUBMISSION(2);

        private final int value;

        private OutlineGradeSectionType(int value) {
            this.value = value;
        }

        /**
         * An unknown code, for example 3, is reported as NO_SUBMISSION rather than rejected.
         */
        public static OutlineGradeSectionType getTypeFromValue(int value) {
            for (OutlineGradeSectionType ty : values()) {
                if (ty.value() == value) {
                    return ty;
                }
            }
            return NO_SUBMISSION;
        }

        public int value() {
            return value;
        }
    }

    public enum InstPostGradeStrategy {
        BASE_ON_SUBMISSION(0),
        BASE_ON_USER(1);

        private final int value;

        private InstPostGradeStrategy(int value) {
            this.value = value;
        }

        /**
         * Codes other than 0 and 1 decode as BASE_ON_USER.
         */
        public static InstPostGradeStrategy getTypeFromValue(int value) {
            for (InstPostGradeStrategy ty : values()) {
                if (ty.value() == value) {
                    return ty;
                }
            }
            return BASE_ON_USER;
        }

        public int value() {
            return value;
        }
    }

    /**
     * States are numbered in blocks of one hundred per kind of outline object, and the last two
     * digits give the state within that kind.
     */
    public enum InstCourseOutlineObjectState {
        // Course work
        COURSE_WORK_STATE_NEW(0),
        COURSE_WORK_STATE_DEFAULT(1),
        // Document
        DOCUMENT_STATE_NEW(100),
        DOCUMENT_STATE_DEFAULT(101),
        DOCUMENT_STATE_VIEWED(102),
        // Link
        LINK_STATE_NEW(200),
        LINK_STATE_DEFAULT(201),
        LINK_STATE_VIEWED(202),
        // Discussion
        DISCUSSION_STATE_NEW(400),
        DISCUSSION_STATE_DEFAULT(401),
        DISCUSSION_STATE_COMMENTED(402);

        private final int value;

        private InstCourseOutlineObjectState(int value) {
            this.value = value;
        }

        /**
         * This lookup has no default. An unmatched code such as 300 or 103 returns null, so
         * callers must check the result before using it.
         */
        public static InstCourseOutlineObjectState getTypeFromValue(int value) {
            for (InstCourseOutlineObjectState ty : values()) {
                if (ty.value() == value) {
                    return ty;
                }
            }
            return null;
        }

        public int value() {
            return value;
        }
    }
}
