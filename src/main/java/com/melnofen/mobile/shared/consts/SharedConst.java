/*
 * Maps protocol codes to Java constants and back, one nested enum per kind of code. Every enum
 * except GoogleCloudMessageType stores an int or String code in a final field, returns it from
 * value() and offers a static getTypeFromValue. That lookup scans values() in declaration order
 * and returns the first constant whose code matches. If nothing matches it returns a fallback
 * fixed per enum, or null in GradeStrategyType, so an unknown input looks the same as that
 * fallback. String lookups compare case-insensitively, so null never matches and always yields the
 * fallback. A few enums hold single-bit flags whose combined masks map back only when they equal a
 * declared constant.
 */
package com.melnofen.mobile.shared.consts;

/**
 * Declares only nested enums and no fields of its own. Inside this class the simple names
 * RoundingMode and DayOfWeek refer to the nested enums, not to the java.math or java.time types of
 * the same name.
 */
public class SharedConst {
    /**
     * Single-bit flags for the parts of a course batch, so callers can OR several into one int
     * mask.
     */
    public enum CourseBatchFields{
        OUTLINES(1 << 0),
        GRADES(1 << 1),
        DISCUSSIONS(1 << 2),
        DETAILS(1 << 3),
        ROSTER(1 << 4),
        /**
         * ALL is the OR of the five bits above, 1|2|4|8|16 = 31. It reads the value fields of
         * constants declared before it, so it must stay after them in the list.
         */
        ALL(OUTLINES.value | GRADES.value | DISCUSSIONS.value | DETAILS.value | ROSTER.value);

        private final int value;

        private CourseBatchFields(int value) {
            this.value = value;
        }

        /**
         * Matches exact values only, so a partial mask falls back to ALL. For example
         * getTypeFromValue(3), which is OUTLINES|GRADES, matches no constant and returns ALL (31),
         * widening the selection to every part. Masks that must keep partial combinations have to
         * stay as int.
         */
        public static CourseBatchFields getTypeFromValue(int value) {
            for (CourseBatchFields type : values()) {
                if (type.value() == value)
                    return type;
            }
            return CourseBatchFields.ALL;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Codes come in blocks that follow the name prefix: COURSEWORK states 0 to 9, DOCUMENT 100s,
     * LINK 200s, DISCUSSION 400s, GRADE_DISCUSSION 500s, then single defaults at 600, 700 and 800.
     * After the first block ordinal() no longer equals value(); DOCUMENT_STATE_NEW has ordinal 10
     * but value 100. Only value() round-trips through getTypeFromValue.
     */
    public enum CourseWorkState{
        COURSEWORK_STATE_NEW(0),
        COURSEWORK_STATE_DEFAULT(1),
        COURSEWORK_STATE_DRAFT_SAVED(2),
        COURSEWORK_STATE_SUBMITTED(3),
        COURSEWORK_STATE_GRADED(4),
        COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED(5),
        COURSEWORK_STATE_SUBMITTED_LATE_GRADE_PENDING(6),
        COURSEWORK_STATE_SUBMITTED_LATE_GRADED(7),
        COURSEWORK_STATE_MISSED(8),
        COURSEWORK_STATE_EXEMPT(9),
        DOCUMENT_STATE_NEW(100),
        DOCUMENT_STATE_DEFAULT(101),
        DOCUMENT_STATE_VIEWED(102),
        LINK_STATE_NEW(200),
        LINK_STATE_DEFAULT(201),
        LINK_STATE_VIEWED(202),
        DISCUSSION_STATE_NEW(400),
        DISCUSSION_STATE_DEFAULT(401),
        DISCUSSION_STATE_COMMENTED(402),
        GRADE_DISCUSSION_STATE_NEW(500),
        GRADE_DISCUSSION_STATE_DEFAULT(501),
        GRADE_DISCUSSION_STATE_COMMENT_ADDED(502),
        GRADE_DISCUSSION_STATE_SCORE(503),
        GRADE_DISCUSSION_STATE_OVERDUE(504),
        GRADE_DISCUSSION_STATE_COMMENT_LATE(505),
        GRADE_DISCUSSION_STATE_SCORELATE(506),
        GRADE_DISCUSSION_STATE_MISSED(507),
        GRADE_DISCUSSION_STATE_WILLBEAVAILABLE(508),
        GRADE_DISCUSSION_STATE_NOTAVAILABLE(509),
        DISCUSSION_GROUP_OUTLINE_STATE_DEFAULT(600),
        GRADED_DISCUSSION_GROUP_OUTLINE_STATE_DEFAULT(700),
        GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT(800);

        private final int value;

        private CourseWorkState(final int value){
            this.value=value;
        }

        /**
         * Any unlisted code, such as 10 or 300, returns
         * GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT. A real 800 returns the same constant, so a
         * caller cannot tell the two apart.
         */
        public static CourseWorkState getTypeFromValue(final int value) {
            for(CourseWorkState type : values()) {
                if (type.value() == value)
                    return type;
            }
            return GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT;
        }

        public int value(){
            return this.value;
        }
    }

    /**
     * Two app-name strings, each tied to one constant.
     */
    public enum SharedAppNames {
        APPNAME_STU("BBStudent"),
        APPNAME_INST("BBInstructor");

        private final String value;

        private SharedAppNames(String value) {
            this.value = value;
        }

        /**
         * Uses equalsIgnoreCase, so a lowercase spelling of either stored string still matches.
         * Null and any unmatched string return APPNAME_INST.
         */
        public static SharedAppNames getTypeFromValue(final String value) {
            for(SharedAppNames type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return APPNAME_INST;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Codes fall into numeric ranges, marked by the blank lines, and not every number in a range
     * has a constant. For example 15, 19 and 212 are absent. Declaration order counts only for
     * ordinal() and values() iteration, not for lookup, because every constant is checked.
     */
    public enum ResponseCode {
        ResponseCodeOk(0),
        ResponseCodeDatabaseError(1),
        ResponseCodeNetworkError(2),
        ResponseCodeNeedAuthorization(3),
        ResponseCodeRequestError(4),
        ResponseCodeServerError(5),
        ResponseCodeForbidden(6),
        ResponseCodeEntityTooLarge(7),
        ResponseCodeInvalidJson(8),
        ResponseCodeUnknwonError(9),
        ResponseCodeB2Unavailable(10),
        ResponseCodeB2NotSupportBbInstructor(11),
        ResponseCodeEmptyFileDownloaded(12),
        ResponseCodeDownloadFileCanceled(13),
        ResponseCodeDownloadFileFailed(14),
        /**
         * Declared among the single-digit codes, but its code 10303 belongs with the 10307 to
         * 10310 constants further down.
         */
        ResponseCodeDiscussionForumUnavailable(10303),
        ResponseCodeSchoolUnavailable(16),
        ResponseCodeNetworkStatusNotSatisfied(17),
        ResponseCodeB2NotSupportBlackboard(18),
        ResponseCodeResourceNotFound(20),
        ResponseCodeCouldNotResolveHostName(21),
        ResponseCodeCouldNotConnectToServer(22),

        ResponseCodeUserNamePasswordError(101),
        ResponseCodeInvalidLicense(102),
        ResponseCodeInvalidRole(103),
        ResponseCodeInvalidEmail(104),
        ResponseCodeForbiddenEduEmail(105),
        ResponseCodePasswordNotMatchRule(106),
        ResponseCodePasswordIncorrect(107),
        ResponseCodeAccountNeedVerification(108),
        ResponseCodeEmailNotInSystem(109),
        ResponseCodeEmailAlreadyInSystem(110),
        ResponseCodeAccountAlreadyVerification(111),
        ResponseCodeIncorrectCode(112),
        ResponseCodeExpiredCode(113),
        ResponseCodeUsedCode(114),
        ResponseCodeNotSupportProspectiveLogin(115),

        ResponseCodeTestAssignmentPasswordError(201),
        ResponseCodeFileNotExist(202),
        ResponseCodeNoAttemptRemain(203),
        ResponseCodeAttemptAlreadySubmitted(204),
        ResponseCodeNewVersionDraftFound(205),
        ResponseCodeDraftFoundInNewAttempt(206),
        ResponseCodeDriveFileUploadFail(207),
        ResponseCodeInvalidThirdPartyAccessToken(208),
        ResponseCodeIpRestrictedToSubmit(209),
        ResponseCodeIncorrectPassword(210),
        ResponseCodeIpTooManyIncorrectAttempts(211),
        ResponseCodeMessageNotFound(213),
        ResponseCodeDiscussionPostNotFound(250),

        ResponseCodeExceedCreditsLimitationError(301),
        ResponseCodeCourseAlreadyExistInTermError(302),
        ResponseCodeCourseNotExistInTermError(303),
        ResponseCodeNoEnoughTermsError(308),
        ResponseCodeNoAttemptToLoad(401),
        ResponseCodeNoGraingSummaryItemToLoad(402),
        ResponseCodeAppVersionTooLowToGrade(403),

        ResponseCodeAutoSyncFailed(501),
        ResponseCodeDownloadCourseOutlineObjectFailed(502),
        ResponseCodeDownloadCourseOutlineObjectCanceled(503),
        ResponseCodeDownloadCourseOutlineObjectIsNotSupported(504),
        ResponseCodeCourseMetadataValidRecordNotFoundInDb(505),
        ResponseCodeDownloadCourseFailed(506),
        ResponseCodeCalculateFolderSizeError(507),
        ResponseCodeNoEnoughSpace(508),

        ResponseCodeDatabaseFatalError(9001),
        ResponseCodeCurlFatalError(9002),
        ResponseCodeCurlPartialFileError(9003),
        ResponseCodeCurlWriteError(9004),
        ResponseCodeDiscussionForumDeleted(10307),
        ResponseCodeDiscussionThreadUnavailable(10308),
        ResponseCodeDiscussionThreadDeleted(10309),

        /**
         * Declared after the 10307 to 10309 codes even though its value is 9005. Lookup still
         * finds it, because the scan covers every constant.
         */
        ResponseCodeAllyServiceNotAvailable(9005),

        ResponseCodeAttemptCleared(10310);

        private final int value;

        private ResponseCode(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, such as 15 or 19, return ResponseCodeUnknwonError (9). A server that
         * sends 9 itself yields the same constant.
         */
        public static ResponseCode getTypeFromValue(final int value) {
            for(ResponseCode item : values()) {
                if (item.value() == value)
                        return item;
            }
            return ResponseCodeUnknwonError;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Two-state license flag, with 0 for invalid and 1 for valid.
     */
    public enum LicenseStatus
    {
        LicenseStatusInvalid(0),
        LicenseStatusValid(1);

        private final int value;

        private LicenseStatus(final int value) {
            this.value =  value;
        }

        /**
         * Only 0 maps to LicenseStatusInvalid. The code 1 and every unlisted code, such as -1 or
         * 2, return LicenseStatusValid.
         */
        public static LicenseStatus getTypeFromValue(final int value) {
            for(LicenseStatus statusType : values()) {
                if (statusType.value() == value)
                    return statusType;
            }
            return LicenseStatusValid;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Keys whose string values mostly match the constant names. The four INSTRUCTOR_ constants
     * carry strings with an INS_ prefix, so their name() and value() differ. Calling Enum.valueOf
     * with one of those stored strings would throw IllegalArgumentException; use getTypeFromValue
     * instead.
     */
    public enum SDPKey
    {
        NEED_HELP_PAGE_URL("NEED_HELP_PAGE_URL"),
        TERM_OF_USE_URL("TERM_OF_USE_URL"),
        LOCALIZED_TERM_OF_USE_URL("LOCALIZED_TERM_OF_USE_URL"),
        PRIVACY_POLICY_URL("PRIVACY_POLICY_URL"),
        LOCALIZED_PRIVACY_POLICY_URL("LOCALIZED_PRIVACY_POLICY_URL"),
        LOCALIZED_HELP_PAGE_URL("LOCALIZED_HELP_PAGE_URL"),
        COLLAB_NEED_HELP_PAGE_URL("COLLAB_NEED_HELP_PAGE_URL"),
        LOCALIZED_COLLAB_HELP_PAGE_URL("LOCALIZED_COLLAB_HELP_PAGE_URL"),
        INSTRUCTOR_NEED_HELP_PAGE_URL("INS_NEED_HELP_PAGE_URL"),
        INSTRUCTOR_LOCALIZED_HELP_PAGE_URL("INS_LOCALIZED_HELP_PAGE_URL"),
        INSTRUCTOR_COLLAB_NEED_HELP_PAGE_URL("INS_COLLAB_NEED_HELP_PAGE_URL"),
        INSTRUCTOR_LOCALIZED_COLLAB_HELP_PAGE_URL("INS_LOCALIZED_COLLAB_HELP_PAGE_URL");
        private final String value;

        private SDPKey(String value){
            this.value = value;
        }

        /**
         * Case-insensitive match; null and unmatched keys return NEED_HELP_PAGE_URL, the first
         * constant.
         */
        public static SDPKey getTypeFromValue(final String value){
            for (SDPKey type: values()){
                if (type.value().equalsIgnoreCase(value)){
                    return type;
                }
            }

            return NEED_HELP_PAGE_URL;
        }

        public String value(){
            return this.value;
        }
    }

    /**
     * Log levels whose strings equal their constant names.
     */
    public enum LogLevel {
        INFO("INFO"),
        ERROR("ERROR"),
        WARNING("WARNING"),
        DEBUG("DEBUG");

        private final String value;

        private LogLevel(String value) {
            this.value = value;
        }

        /**
         * Compares whole strings, so "warn" matches nothing and returns DEBUG, as do null and any
         * other unmatched level. "warning" in any case does match WARNING.
         */
        public static LogLevel getTypeFromValue(String value) {
            for(LogLevel type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return DEBUG;
        }

        public String value() {
            return this.value;
        }
    }

    /**
     * Content block kinds in a submission, with 0 for text and 1 for attachment. QuestionBlockType
     * uses the same codes but is a separate type, so converting between the two goes through
     * value().
     */
    public enum SubmissionBlockType{
        TEXT(0),
        ATTACHMENT(1);

        private final int value;

        private SubmissionBlockType(int value) {
            this.value = value;
        }

        /**
         * Every code except 0, not only 1, returns ATTACHMENT. For example 2 or -1 reads as an
         * attachment block.
         */
        public static SubmissionBlockType getTypeFromValue(int value) {
            for(SubmissionBlockType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ATTACHMENT;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Sequential codes 0 to 4 in declaration order, so value() equals ordinal() here.
     */
    public enum GradeCriteriaType {
        NO_POINTS(0),
        POINTS(1),
        POINT_RANGE(2),
        PERCENTAGE(3),
        PERCENTAGE_RANGE(4);

        private final int value;

        private GradeCriteriaType(int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, such as 5 or -1, return NO_POINTS, the same constant as code 0.
         */
        public static GradeCriteriaType getTypeFromValue(int value) {
            for(GradeCriteriaType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return NO_POINTS;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Codes 0 to 8 follow declaration order.
     */
    public enum GradeCategoryType {
        GRADE_CATEGORY_TEST(0),
        GRADE_CATEGORY_ASSIGNMENT(1),
        GRADE_CATEGORY_SURVEY(2),
        GRADE_CATEGORY_EXAM(3),
        GRADE_CATEGORY_HOMEWORK(4),
        GRADE_CATEGORY_PRESENTATION(5),
        GRADE_CATEGORY_QUIZ(6),
        GRADE_CATEGORY_DISCUSSION(7),
        GRADE_CATEGORY_CUSTOM_ASSESSMENT(8);

        private final int value;

        private GradeCategoryType(int value) {
            this.value = value;
        }

        /**
         * Codes outside 0 to 8 return GRADE_CATEGORY_CUSTOM_ASSESSMENT, the same constant a real 8
         * gives.
         */
        public static GradeCategoryType getTypeFromValue(int value) {
            for(GradeCategoryType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return GRADE_CATEGORY_CUSTOM_ASSESSMENT;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Codes skip 9, so TEXT has ordinal 9 but value 10, and ATTACHMENT has ordinal 10 but value
     * 11. Storing ordinal() instead of value() would shift those two. Their codes also differ from
     * the same-named TEXT and ATTACHMENT constants in QuestionBlockType and SubmissionBlockType.
     */
    public enum QuestionType {
        TRUE_FALSE(0),
        EITHER_OR(1),
        FILL_IN_BLANK(2),
        MULTIPLE_FILL_IN_BLANKS(3),
        MULTIPLE_CHOICE(4),
        MULTIPLE_ANSWER(5),
        SHORT_ANSWER(6),
        ESSAY(7),
        ASSIGNMENT(8),
        TEXT(10),
        ATTACHMENT(11);

        private final int value;

        private QuestionType(int value) {
            this.value = value;
        }

        /**
         * getTypeFromValue(9), and any other unlisted code, returns ATTACHMENT.
         */
        public static QuestionType getTypeFromValue(int value) {
            for(QuestionType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ATTACHMENT;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Same codes as SubmissionBlockType: 0 for text and 1 for attachment.
     */
    public enum QuestionBlockType{
        TEXT(0),
        ATTACHMENT(1);

        private final int value;

        private QuestionBlockType(int value) {
            this.value = value;
        }

        /**
         * Any code other than 0 returns ATTACHMENT.
         */
        public static QuestionBlockType getTypeFromValue(int value) {
            for(QuestionBlockType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ATTACHMENT;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Strategy codes 0 to 4 in declaration order.
     */
    public enum GradeStrategyType {
        LAST(0),
        FIRST(1),
        LOWEST(2),
        HIGHEST(3),
        AVERAGE(4);

        private final int value;

        private GradeStrategyType(int value) {
            this.value = value;
        }

        /**
         * Unlike the other lookups here, this one has no fallback constant. Any code outside 0 to
         * 4 returns null, for example 5. Callers must check for null before calling value() or
         * switching on the result, since both would throw NullPointerException.
         */
        public static GradeStrategyType getTypeFromValue(int value) {
            for(GradeStrategyType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Submission lifecycle codes from NEW (0) to GRADED (3).
     */
    public enum SubmissionStatus {
        NEW(0),
        DRAFT(1),
        SUBMITTED(2),
        GRADED(3);

        private final int value;

        private SubmissionStatus(int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, such as 4 or -1, return GRADED, the last constant.
         */
        public static SubmissionStatus getTypeFromValue(int value) {
            for(SubmissionStatus type : values()) {
                if (type.value() == value)
                    return type;
            }
            return GRADED;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * TEST is 0 and ASSIGNMENT is 1 here. CourseOutlineType gives the same two names the codes 1
     * and 2, so codes from one enum cannot be fed to the other.
     */
    public enum SubmissionType {
        TEST(0),
        ASSIGNMENT(1);

        private final int value;

        private SubmissionType(int value) {
            this.value = value;
        }

        /**
         * Any code other than 0 returns ASSIGNMENT.
         */
        public static SubmissionType getTypeFromValue(int value) {
            for(SubmissionType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ASSIGNMENT;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Plain sequential grade states starting at 0. SubmissionMetadataStatusType names the same
     * four states with single-bit codes starting at 1, so NEED_GRADE is 0 here but 1 there.
     */
    public enum SubmissionGradeStatus{
        NEED_GRADE(0),
        DRAFT(1),
        GRADED(2),
        NOT_SUBMITTED(3);

        private final int value;

        private SubmissionGradeStatus(int value){
            this.value = value;
        }

        /**
         * Unlisted codes return NOT_SUBMITTED (3).
         */
        public static SubmissionGradeStatus getTypeFromValue(int value){
            for (SubmissionGradeStatus type : values()){
                if (type.value() == value){
                    return type;
                }
            }
            return NOT_SUBMITTED;
        }

        public int value(){
            return this.value;
        }
    }

    /**
     * Bit-flag version of the four submission grade states, so several can be ORed into one
     * filter.
     */
    public enum SubmissionMetadataStatusType {
        NEED_GRADE(1),
        DRAFT(1 << 1),
        GRADED(1 << 2),
        NOT_SUBMITTED(1 << 3),
        /**
         * ALL is 1|2|4|8 = 15, computed from the constants above. It must stay after them because
         * it reads their values.
         */
        ALL(NEED_GRADE.value() | DRAFT.value() | GRADED.value() | NOT_SUBMITTED.value());
        private final int value;

        private SubmissionMetadataStatusType(int value){
            this.value = value;
        }

        /**
         * Exact match only. A partial mask such as 5 (NEED_GRADE|GRADED), or 0, is not a constant
         * and returns ALL.
         */
        public static SubmissionMetadataStatusType getTypeFromValue(int value){
            for (SubmissionMetadataStatusType type : values()){
                if (type.value() == value){
                    return type;
                }
            }
            return ALL;
        }

        public int value(){
            return this.value;
        }
    }

    /**
     * Display format codes 0 to 5 in declaration order.
     */
    public enum GradeFormatType {
        SCORE(0),
        PERCENT(1),
        TEXT(2),
        COMPLETE(3),
        TABULAR(4),
        COLORLESS(5);

        private final int value;

        private GradeFormatType(int value){
            this.value = value;
        }

        /**
         * Unlisted codes return SCORE, the same constant as code 0.
         */
        public static GradeFormatType getTypeFromValue(int value){
            for (GradeFormatType type : values()){
                if (type.value() == value){
                    return type;
                }
            }
            return SCORE;
        }

        public int value(){
            return this.value;
        }
    }

    /**
     * Cache choices for file downloads, coded 0 to 2.
     */
    public enum FileDownloadCachePolicy{
        CHECK_UPDATE(0),
        FORCE_REFRESH(1),
        USE_LOCAL(2);

        private final int value;

        private FileDownloadCachePolicy(int value) {
            this.value = value;
        }

        /**
         * Codes other than 0 and 1 return USE_LOCAL (2).
         */
        public static FileDownloadCachePolicy getTypeFromValue(int value) {
            for(FileDownloadCachePolicy type : values()) {
                if (type.value() == value)
                    return type;
            }
            return USE_LOCAL;
        }

        public int value() {
            return value;
        }
    }

    /**
     * DEFAULT is declared first but holds Integer.MAX_VALUE, so its ordinal is 0 while
     * INSTRUCTOR's value is 0. For the three roles value() is ordinal() minus one, which makes
     * ordinal() unusable as the stored code.
     */
    public enum ProfileType{
        DEFAULT(Integer.MAX_VALUE),
        INSTRUCTOR(0),
        TEACHING_ASSISTANT(1),
        STUDENT(2);

        private final int value;

        private ProfileType(int value) {
            this.value = value;
        }

        /**
         * Every code except 0, 1, 2 and Integer.MAX_VALUE returns DEFAULT. A -1 therefore reads
         * the same as an explicit DEFAULT.
         */
        public static ProfileType getTypeFromValue(int value) {
            for(ProfileType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return DEFAULT;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Screen key strings, each beginning with "s_". The constant names differ from their strings:
     * AUTHORIZATION holds a string spelled with "authentication", and TIMELINE and ASSIGNMENT hold
     * longer forms.
     */
    public enum MobilyticsScreenKey
    {
        SPLASH("s_splash"),
        FEEDBACK("s_feedback"),
        AUTHORIZATION("s_authentication"),
        STREAM("s_stream"),
        TIMELINE("s_courseTimeline"),
        COURSE("s_course"),
        DOCUMENT("s_document"),
        ASSIGNMENT("s_testAssignment"),
        SETTING("s_settings"),
        SUBMISSION_REVIEW("s_submissionReview"),
        SUBMISSION_CREATION("s_submissionCreation");

        private final String value;

        private MobilyticsScreenKey(String value) {
            this.value = value;
        }

        /**
         * Null or unmatched keys return SUBMISSION_CREATION, the last constant.
         */
        public static MobilyticsScreenKey getTypeFromValue(String value) {
            for(MobilyticsScreenKey key : values()) {
                if (key.value().equalsIgnoreCase(value))
                    return key;
            }
            return SUBMISSION_CREATION;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Event key strings, each beginning with "e_".
     */
    public enum MobilyticsEventKey
    {
        OPEN_COURSE_OUTLINE_OBJECT("e_openCourseOutlineObject"),
        TAG_PERFORMANCE("e_tagPerformance");

        private final String value;

        private MobilyticsEventKey(String value) {
            this.value = value;
        }

        /**
         * Null or unmatched keys return TAG_PERFORMANCE, the last constant.
         */
        public static MobilyticsEventKey getTypeFromValue(String value) {
            for(MobilyticsEventKey key : values()) {
                if (key.value().equalsIgnoreCase(value))
                    return key;
            }
            return TAG_PERFORMANCE;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Attribute key strings in camel case. OUTLINE_OBJECT_ID and OUTLINE_OBJECT_TYPE hold shorter
     * strings than their names suggest, so match on value(), not name().
     */
    public enum MobilyticsAttributeKey
    {
        DOC_URL("docUrl"),
        COURSE_ID("courseId"),
        TAB_NAME("tabName"),
        OUTLINE_OBJECT_ID("outlineId"),
        OUTLINE_OBJECT_TYPE("outlineType"),
        PERF_TAG_NAME("perfTagName");

        private final String value;

        private MobilyticsAttributeKey(String value) {
            this.value = value;
        }

        /**
         * Null or unmatched keys return PERF_TAG_NAME, the last constant.
         */
        public static MobilyticsAttributeKey getTypeFromValue(String value) {
            for(MobilyticsAttributeKey key : values()) {
                if (key.value().equalsIgnoreCase(value))
                    return key;
            }
            return PERF_TAG_NAME;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Feature flag strings. Most equal the constant name, but PAGE_COURSE_OVERVIEW_ANNOUCEMENT,
     * PAGE_GRADE_DELEGATED_GRADING, PAGE_GRADE_ANONYMOUS_GRADING and
     * COURSE_MESSAGES_READ_ONLY_MODE hold strings spelled differently from their names. Strings
     * read from input must go through getTypeFromValue, not Enum.valueOf.
     */
    public enum FeatureList
    {
        PAGE_COURSE_DISCUSSION("PAGE_COURSE_DISCUSSION"),
        PAGE_COURSE_VISIBILITY("PAGE_COURSE_VISIBILITY"),

        NAV_MENU_STREAM("NAV_MENU_STREAM"),
        NAV_MENU_COURSE("NAV_MENU_COURSE"),
        NAV_MENU_GRADE("NAV_MENU_GRADE"),
        NAV_MENU_CALENDAR("NAV_MENU_CALENDAR"),
        NAV_MENU_PROGRAM("NAV_MENU_PROGRAM"),
        NAV_MENU_PROFILE("NAV_MENU_PROFILE"),
        NAV_MENU_PLANNER("NAV_MENU_PLANNER"),
        NAV_MENU_ORGANIZATION("NAV_MENU_ORGANIZATION"),

        NAV_MENU_GRADING("NAV_MENU_GRADING"),

        LICENSE_PLANNER("LICENSE_PLANNER"),
        PAGE_COURSE_OVERVIEW_NEXT_DUE("PAGE_COURSE_OVERVIEW_NEXT_DUE"),

        PAGE_COURSE_OVERVIEW_COURSE_DETAIL("PAGE_COURSE_OVERVIEW_COURSE_DETAIL"),
        PAGE_COURSE_OVERVIEW_CREATE_ANNOUNCEMENT("PAGE_COURSE_OVERVIEW_CREATE_ANNOUNCEMENT"),

        PAGE_COURSE_OFFLINE("PAGE_COURSE_OFFLINE"),

        PAGE_ORGANIZATION_VISIBILITY("PAGE_ORGANIZATION_VISIBILITY"),
        PAGE_COURSE_OVERVIEW_ANNOUCEMENT("PAGE_COURSE_OVERVIEW_ANNOUNCEMENT"),
        PAGE_COURSE_OVERVIEW_COLLABORATE("PAGE_COURSE_OVERVIEW_COLLABORATE"),
        PAGE_DISCUSSION_ATTACHMENT_UPLOAD("PAGE_DISCUSSION_ATTACHMENT_UPLOAD"),
        PAGE_COURSE_OVERVIEW_ANNOUNCEMENT_SCHEDULING("PAGE_COURSE_OVERVIEW_ANNOUNCEMENT_SCHEDULING"),

        PAGE_GRADE_DELEGATED_GRADING("PAGE_GRADE_DELEGATEDGRADING"),
        PAGE_GRADE_ANONYMOUS_GRADING("PAGE_GRADE_ANONYMOUSGRADING"),
        PAGE_GRADE_COLOR_DISPLAY("PAGE_GRADE_COLOR_DISPLAY"),

        ULTRA_ENABLED_INSTANCE("ULTRA_ENABLED_INSTANCE"),
        PAGE_COURSE_OVERVIEW_EDIT_ANNOUNCEMENT("PAGE_COURSE_OVERVIEW_EDIT_ANNOUNCEMENT"),

        ORIGINAL_CONTENT_SETTINGS_ENABLED("ORIGINAL_CONTENT_SETTINGS_ENABLED"),
        COURSE_MESSAGES_READ_ONLY_MODE("COURSE_MESSAGES_READONLY_MODE"),

        COURSE_MESSAGE_ENABLED("COURSE_MESSAGE_ENABLED"),

        ORIGINAL_MESSAGE_ATTACHMENT_ENABLED("ORIGINAL_MESSAGE_ATTACHMENT_ENABLED"),

        ORIGINAL_COURSE_MESSAGE_ENABLED("ORIGINAL_COURSE_MESSAGE_ENABLED"),

        ORIGINAL_MEDIA_CONTENT_DELETE_ENABLED("ORIGINAL_MEDIA_CONTENT_DELETE_ENABLED"),
        INSTRUCTOR_ASSESSMENT_PREVIEW_ENABLED("INSTRUCTOR_ASSESSMENT_PREVIEW_ENABLED"),

        ASSESSMENT_REVIEW_ATTEMPT_NEEDS_COLUMN_ID("ASSESSMENT_REVIEW_ATTEMPT_NEEDS_COLUMN_ID");

        private final String value;

        private FeatureList(String value) {
            this.value = value;
        }

        /**
         * Null and unmatched strings return ASSESSMENT_REVIEW_ATTEMPT_NEEDS_COLUMN_ID. An unknown
         * flag name therefore looks like that real flag.
         */
        public static FeatureList getTypeFromValue(String value) {
            for(FeatureList type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return ASSESSMENT_REVIEW_ATTEMPT_NEEDS_COLUMN_ID;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Codes run 0 to 35 with no gaps, in declaration order, so value() equals ordinal() for each
     * constant. Adding new fields at the end keeps the existing codes unchanged.
     */
    public enum MobileConfigField {
        HOST_NAME(0),
        APP_NAME(1),
        APP_VERSION(2),
        MBAAS_NAME(3),
        API_NAME(4),
        CARRIER_CODE(5),
        CARRIER_NAME(6),
        DEVICEOS(7),
        DEVICEOS_VESION(8),
        DEVICE_MODEL(9),
        DEVICE_ID(10),
        LOCALE(11),
        TIMEZONE(12),
        LOCAL_STORAGE_PATH(13),
        LOG_LEVEL(14),
        LOG_MAX_SIZE(15),
        LOG_SPLIT_INTERVAL(16),
        ENABLE_CACHING_LOGIC(17),
        ENABLE_LOG_TO_FILE(18),
        DB_STORAGE_PATH(19),
        IGNORESSL_ERROR(20),
        CERT_STORAGE_PATH(21),
        PROXY(22),
        ENABLE_DEBUG_MOBILYTICS(23),
        NETWORK_STATUS(24),
        ENABLE_AUTO_SYNC(25),
        NETWORK_RESTRICTION(26),
        AUTO_SYNC_INTERVAL(27),
        TIME_WITH_ACTIVITY_IN_SECOND(28),
        DAYS_WITH_ACTIVITY(29),
        DISMISS_PROMPT(30),
        ENABLE_MOCK_DISK_FULL(31),
        ENABLE_GRADING_FEATURE(32),
        ENABLE_GRADING_FOR_ULTRA_COURSE(33),
        F2W_LOGIN_COOKIE(34),
        NEW_RELIC_LOGGING_ENABLED(35);

        private final int value;

        private MobileConfigField(int value) {
            this.value = value;
        }

        /**
         * Codes outside 0 to 35 return the last constant, the one with code 35.
         */
        public static MobileConfigField getTypeFromValue(int value) {
            for(MobileConfigField type : values()) {
                if (type.value() == value)
                    return type;
            }
            return NEW_RELIC_LOGGING_ENABLED;
        }

        public int value() {
            return value;
        }
    }

    /**
     * ALL is the literal 3, which equals COURSE_WORK_DETAIL|SUBMISSION_LIST (1|2). It is not
     * computed from them, so adding a new part needs a matching edit here.
     */
    public enum CourseWorkLoadField {
        COURSE_WORK_DETAIL(1),
        SUBMISSION_LIST(2),
        ALL(3);

        private final int value;

        private CourseWorkLoadField(int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, such as 0 or 4, return ALL.
         */
        public static CourseWorkLoadField getTypeFromValue(int value) {
            for(CourseWorkLoadField type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ALL;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Setting key strings. COURSE_MESSAGE_RECEIVED holds a shorter string than its name, so name()
     * cannot stand in for value().
     */
    public enum NotificationSettingsKey{
        AVAIL("AVAIL"),
        GRA_UPDATED("GRA_UPDATED"),
        DUE("DUE"),
        DISC_RESPONSE("DISC_RESPONSE"),
        COURSE_MESSAGE_RECEIVED("CM_RCVD");

        private final String value;

        private NotificationSettingsKey(String value) {
            this.value = value;
        }

        /**
         * Null or unmatched keys return COURSE_MESSAGE_RECEIVED, the last constant.
         */
        public static NotificationSettingsKey getTypeFromValue(String value) {
            for(NotificationSettingsKey type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return NotificationSettingsKey.COURSE_MESSAGE_RECEIVED;
        }

        public String value() {
            return value;
        }
    }
    
    /**
     * Single-letter codes, "I" for FROM_INSTRUCTOR_ONLY and "E" for FROM_EVERYONE.
     */
    public enum DiscussionResponseRecipients{
        FROM_INSTRUCTOR_ONLY("I"),
        FROM_EVERYONE("E");

        private final String value;

        private DiscussionResponseRecipients(String value) {
            this.value = value;
        }

        /**
         * Case-insensitive, so "i" maps to FROM_INSTRUCTOR_ONLY. Null and any other string return
         * FROM_EVERYONE.
         */
        public static DiscussionResponseRecipients getTypeFromValue(String value) {
            for(DiscussionResponseRecipients type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return FROM_EVERYONE;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Each string is a two-letter prefix, a colon and an event code. Several constants share an
     * event code under different prefixes; DUE appears after AS, GB, SU and TE. Only the whole
     * string identifies a constant.
     */
    public enum PushNotificationSettingsKey{
        ANNOUNCEMENT_AVAILABLE("AN:AN_AVAIL"),
        ASSIGNMENT_AVAILABLE("AS:AS_AVAIL"),
        ASSIGNMENT_DUE("AS:DUE"),
        ASSIGNMENT_PASTDUE("AS:OVERDUE"),
        ASSIGNMENT_SUBMITTED("AS:AS_ATTEMPT"),
        BLOG_NEEDS_GRADING("BL:BL_ATTEMPT"),
        CONTENT_ITEM_AVAILABLE("CO:CO_AVAIL"),
        COURSE_AND_ORGANIZATION_AVAILABLE("CR:CR_AVAIL"),
        COURSE_MESSAGE_RECEIVED("CM:CM_RCVD"),
        DISCUSSION_BOARD_FORUM_NEEDS_GRADING("DF:DF_ATTEMPT"),
        DISCUSSION_BOARD_THREAD_NEEDS_GRADING("DT:DT_ATTEMPT"),
        DISCUSSION_BOARD_THREAD_REPLY("MD:MD_DISC_RESPONSE"),
        ITEM_DUE("GB:DUE"),
        ITEM_OVERDUE("GB:OVERDUE"),
        ITEM_GRADED("GB:GB_GRA_UPDATED"),
        JOURNAL_NEEDS_GRADING("JN:JN_ATTEMPT"),
        SURVEY_AVAILABLE("SU:SU_AVAIL"),
        SURVEY_DUE("SU:DUE"),
        SURVEY_OVERDUE("SU:OVERDUE"),
        TEST_AVAILABLE("TE:TE_AVAIL"),
        TEST_DUE("TE:DUE"),
        TEST_OVERDUE("TE:OVERDUE"),
        UNREAD_BLOG_POSTS("ZZ:blogs"),
        UNREAD_DISCUSSION_BOARD_MESSAGES("ZZ:discussions"),
        UNREAD_JOURNAL_ENTRIES("ZZ:journals"),
        WIKI_NEEDS_GRADING("WK:WK_ATTEMPT"),
        SCORM_GRADED("SC:SC_AVAIL");

        private final String value;

        private PushNotificationSettingsKey(String value) {
            this.value = value;
        }

        /**
         * Whole-string, case-insensitive match. Null, or a suffix alone such as "DUE", returns
         * SCORM_GRADED, the last constant.
         */
        public static PushNotificationSettingsKey getTypeFromValue(String value) {
            for(PushNotificationSettingsKey type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return PushNotificationSettingsKey.SCORM_GRADED;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Section codes 0 to 3 in declaration order.
     */
    public enum InstCourseAssessmentSection{
        NEED_ATTENTION(0),
        POSTED(1),
        NO_SUBMISSION(2),
        UNSUPPORTED(3);

        private final int value;

        private InstCourseAssessmentSection(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return UNSUPPORTED (3).
         */
        public static InstCourseAssessmentSection getTypeFromValue(final int value) {
            for(InstCourseAssessmentSection type : values()) {
                if (type.value() == value)
                    return type;
            }
            return InstCourseAssessmentSection.UNSUPPORTED;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Reachability codes 0 to 4, where 0 is the unknown state and 4 is not reachable.
     */
    public enum NetworkReachabilityStatus {
        NetworkReachabilityStatusUnknown(0),
        NetworkReachabilityStatusReachableViaMobile(1),
        NetworkReachabilityStatusReachableViaWifi(2),
        NetworkReachabilityStatusReachableViaLAN(3),
        NetworkReachabilityStatusNotReachable(4);

        private final int value;

        private NetworkReachabilityStatus(final int value) {
            this.value = value;
        }


        /**
         * Unlisted codes, such as 7, return NetworkReachabilityStatusNotReachable (4) rather than
         * NetworkReachabilityStatusUnknown (0).
         */
        public static NetworkReachabilityStatus getTypeFromValue(final int value) {
            for(NetworkReachabilityStatus type : values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return NetworkReachabilityStatus.NetworkReachabilityStatusNotReachable;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Single-bit values 1, 2 and 4, so the states can be ORed into a mask.
     */
    public enum TOSAgreementState{
        AGREED_IN_OLDER_VERSION(0x00000001),
        AGREED_CURRENT_VERSION(0x00000002),
        AGREED_IN_NEWER_VERSION(0x00000004);

        private final int value;

        private TOSAgreementState(final int value) {
            this.value = value;
        }

        /**
         * Exact match only. A combined mask such as 3 (older|current) or 0 is not a constant and
         * returns AGREED_IN_NEWER_VERSION.
         */
        public static TOSAgreementState getTypeFromValue(final int value) {
            for(TOSAgreementState type : values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return AGREED_IN_NEWER_VERSION;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Value 2 has no constant, so SMART_CACHE has ordinal 2 but value 3.
     */
    public enum CacheStrategy {
        FROM_CACHE(0),
        FROM_SERVER(1),
        SMART_CACHE(3);

        private final int value;

        private CacheStrategy(final int value) {
            this.value = value;
        }
        
        /**
         * getTypeFromValue(2) returns SMART_CACHE through the fallback, as does any other unlisted
         * code.
         */
        public static CacheStrategy getTypeFromValue(final int value) {
            for(CacheStrategy type : values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return CacheStrategy.SMART_CACHE;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Codes 0 to 6 in declaration order. This is a separate type from java.math.RoundingMode, so
     * converting between them has to go through name(), not value().
     */
    public enum RoundingMode {
        UP(0),
        DOWN(1),
        CEILING(2),
        FLOOR(3),
        HALF_UP(4),
        HALF_DOWN(5),
        HALF_EVEN(6);

        private final int value;

        private RoundingMode(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, such as 7, return HALF_EVEN.
         */
        public static RoundingMode getTypeFromValue(final int value) {
            for(RoundingMode type : values()) {
                if (type.value() == value) return type;
            }
            return HALF_EVEN;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Course view codes, with 0 for the original view and 1 for the ultra view.
     */
    public enum CourseViewType {
        ORIGINAL_COURSE_VIEW(0),
        ULTRA_COURSE_VIEW(1);

        private final int value;

        private CourseViewType(final int value) {
            this.value = value;
        }

        /**
         * Any code other than 0, such as 2 or -1, returns ULTRA_COURSE_VIEW.
         */
        public static CourseViewType getTypeFromValue(final int value) {
            for(CourseViewType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ULTRA_COURSE_VIEW;
        }

        public int value() {
            return this.value;
        }
    }


    /**
     * Grading support codes 0 to 2.
     */
    public enum MobileGradingType {
        SUPPORTED(0),
        UNSUPPORTED(1),
        UNKNOWN(2);

        private final int value;

        private MobileGradingType(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return UNKNOWN (2), the same constant as a real 2.
         */
        public static MobileGradingType getTypeFromValue(final int value) {
            for(MobileGradingType type : values()) {
                if (type.value() == value) return type;
            }
            return UNKNOWN;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * MAX's value, 5, equals the number of categories declared before it. Categories run 0 to
     * MAX.value() - 1.
     */
    public enum FeedbackCategory {
        HAS_QUESTION(0),
        REPORT_ISSUE(1),
        FEATURE_REQUEST(2),
        GOOD_FEEDBACK(3),
        OTHER(4),
        MAX(5);

        private final int value;

        private FeedbackCategory(final int value) {
            this.value = value;
        }

        /**
         * Codes outside 0 to 5 also return MAX, so an out-of-range category cannot be told apart
         * from MAX itself.
         */
        public static FeedbackCategory getTypeFromValue(final int value) {
            for(FeedbackCategory type : values()) {
                if (type.value() == value) return type;
            }
            return MAX;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Submitter kinds, with 0 for a single student and 1 for a group.
     */
    public enum InstUserSubmissionType {
        SINGLE_STUDENT(0),
        GROUP(1);

        private final int value;

        private InstUserSubmissionType(final int value) {
            this.value = value;
        }

        /**
         * Any code other than 0 returns GROUP.
         */
        public static InstUserSubmissionType getTypeFromValue(final int value) {
            for (InstUserSubmissionType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return GROUP;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Learning module related consts
     */
    public enum LearningModuleCriteriaType {
        /**
         * Criteria codes 0 to 3 in declaration order. Unlisted codes return
         * LM_CRITERIA_PRE_CONTENT (3).
         */
        LM_CRITERIA_DATE_RANGE(0),
        LM_CRITERIA_GRADE_RANGE(1),
        LM_CRITERIA_GRADE_RANGE_PERCENTAGE(2),
        LM_CRITERIA_PRE_CONTENT(3);

        private final int value;

        private LearningModuleCriteriaType(final int value) {
            this.value = value;
        }

        public static LearningModuleCriteriaType getTypeFromValue(final int value) {
            for (LearningModuleCriteriaType type : values()) {
                if (type.value() == value)
                    return type;
            }

            return LearningModuleCriteriaType.LM_CRITERIA_PRE_CONTENT;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Learning module related consts
     */
    public enum LearningModuleCurrentAvailableItemState {
        /**
         * Item states 0 to 2. Unlisted codes return LEARNING_MODULE_CURRENT_ITEM_STATE_COMPLETED
         * (2).
         */
        LEARNING_MODULE_CURRENT_ITEM_STATE_AVAILABLE(0),
        LEARNING_MODULE_CURRENT_ITEM_STATE_PROGRESS(1),
        LEARNING_MODULE_CURRENT_ITEM_STATE_COMPLETED(2);

        private final int value;

        private LearningModuleCurrentAvailableItemState(final int value) {
            this.value = value;
        }

        public static LearningModuleCurrentAvailableItemState getTypeFromValue(final int value) {
            for (LearningModuleCurrentAvailableItemState type : values()) {
                if (type.value() == value)
                    return type;
            }

            return LearningModuleCurrentAvailableItemState.LEARNING_MODULE_CURRENT_ITEM_STATE_COMPLETED;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Learning module related consts
     */
    public enum LearningModuleState {
        /**
         * Module progress codes 0 to 3. Unlisted codes return UNLOCKED (3), not NONE (0).
         */
        NONE(0),
        STARTED(1),
        COMPLETED(2),
        UNLOCKED(3);

        private final int value;

        private LearningModuleState(final int value) {
            this.value = value;
        }

        public static LearningModuleState getTypeFromValue(final int value) {
            for (LearningModuleState type : values()) {
                if (type.value() == value)
                    return type;
            }

            return LearningModuleState.UNLOCKED;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Learning module related consts
     */
    public enum LearningModuleVisibility {
        /**
         * Visibility codes 0 to 2. Unlisted codes return HIDDEN (2).
         */
        VISIBLE(0),
        PARTIALLY_VISIBLE(1),
        HIDDEN(2);

        private final int value;

        private LearningModuleVisibility(final int value) {
            this.value = value;
        }

        public static LearningModuleVisibility getTypeFromValue(final int value) {
            for (LearningModuleVisibility type : values()) {
                if (type.value() == value)
                    return type;
            }

            return LearningModuleVisibility.HIDDEN;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Learning module related consts
     */
    public enum LearningModuleNeedLoadDetailState {
        /**
         * Three-valued flag: 0 is NO, 1 is YES and 2 is UNKNOWN. Unlisted codes also return
         * UNKNOWN. FolderNeedLoadDetailState below uses the same codes.
         */
        NO(0), YES(1), UNKNOWN(2);

        private final int value;

        private LearningModuleNeedLoadDetailState(final int value) {
            this.value = value;
        }

        public static LearningModuleNeedLoadDetailState getTypeFromValue(final int value) {
            for (LearningModuleNeedLoadDetailState type : values()) {
                if (type.value() == value)
                    return type;
            }
            return LearningModuleNeedLoadDetailState.UNKNOWN;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Folder related consts
     */
    public enum FolderNeedLoadDetailState {
        /**
         * Same three codes as LearningModuleNeedLoadDetailState, and unlisted codes likewise
         * return UNKNOWN.
         */
        NO(0), YES(1), UNKNOWN(2);

        private final int value;

        private FolderNeedLoadDetailState(final int value) {
            this.value = value;
        }

        public static FolderNeedLoadDetailState getTypeFromValue(final int value) {
            for (FolderNeedLoadDetailState type : values()) {
                if (type.value() == value)
                    return type;
            }
            return FolderNeedLoadDetailState.UNKNOWN;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * CourseOutline related consts
     */

    public enum OfflineUpdateType {
        /**
         * Plain codes, not flags. ADD is 0x3, the same number as UPDATE|DELETE, yet a lookup of 3
         * returns ADD. Codes outside 0 to 3 also return ADD.
         */
        UNCHANGED(0x0), UPDATE(0x1), DELETE(0x2), ADD(0x3);
        
        private final int value;
        
        private OfflineUpdateType(final int value) {
            this.value = value;
        }

        public static OfflineUpdateType getTypeFromValue(final int value) {
            for (OfflineUpdateType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return OfflineUpdateType.ADD;
        }

        public int value() {
            return value;
        }
    }


    public enum CourseOutlineDeleteStatus {
        /**
         * Delete progress codes 0 to 4 in declaration order.
         */
        NONE(0), PENDING(1), DELETING(2), SUCCESS(3), FAILED(4);

        private final int value;

        private CourseOutlineDeleteStatus(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return FAILED (4).
         */
        public static CourseOutlineDeleteStatus getTypeFromValue(final int value) {
            for (CourseOutlineDeleteStatus type : values()) {
                if (type.value() == value)
                    return type;
            }
            return CourseOutlineDeleteStatus.FAILED;
        }

        public int value() {
            return value;
        }
    }

    public enum CourseOutlineDownloadStatus {
        /**
         * Download progress codes 0 to 11 in declaration order, so value() equals ordinal().
         */
        NONE(0), PENDING(1), DOWNLOADING(2), SUCCESS(3), FAILED(4), CANCELED(5), NEED_UPDATE(6), PARTIAL_DOWNLOADED(
                7), UPDATE_PENDING(8), UPDATING(9), UPDATE_ERROR(10), CONTAINER_DOWNLOAD_PENDING(11);

        private final int value;

        private CourseOutlineDownloadStatus(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, such as 12 or -1, return CONTAINER_DOWNLOAD_PENDING (11).
         */
        public static CourseOutlineDownloadStatus getTypeFromValue(final int value) {
            for (CourseOutlineDownloadStatus type : values()) {
                if (type.value() == value)
                    return type;
            }
            return CourseOutlineDownloadStatus.CONTAINER_DOWNLOAD_PENDING;
        }

        public int value() {
            return value;
        }
    }


    /**
     * Course Outline object type enumeration
     */
    public enum CourseOutlineType {
        /**
         * Codes 0 to 42 follow declaration order, and MAX jumps to 127 so it stays above every
         * real type. New types go before MAX to keep their codes below it.
         */
        DOCUMENT(0),
        TEST(1),
        ASSIGNMENT(2),
        LINK(3),
        FOLDER(4),
        DISCUSSION_THREAD(5),
        GRADED_DISCUSSION_THREAD(6),
        SURVEY(7),
        OTHER(8),
        SELF_AND_PEER(9),
        JOURNAL(10),
        BLOG(11),
        WIKI(12),
        DISCUSSION_GROUP(13),
        GRADED_DISCUSSION_GROUP(14),
        COURSE_LINK(15),
        COLLAB_SESSION(16),
        TEXTBOOK(17),
        TEXTBOOK_MANUAL(18),
        SYLLABUS(19),
        CONTENT_ITEM(20),
        WEB_LINK(21),
        WIKIS(22),
        BLOGS(23),
        JOURNALS(24),
        LTI_CONNECTION(25),
        CALCULATED_GRADE(26),
        DISCUSSIONBOARD(27),
        COLLAB_SESSION_ULTRA(28),
        GROUP(29),
        GROUPS(30),
        ANNOUNCEMENTS(31),
        MYGRADES(32),
        QUIZ(33),
        LEARNINGMODULE(34),
        TURNITIN(35),
        SCORM(36),
        FLICKER_MASHUP(37),
        SLIDERSHARE_MASHUP(38),
        YOUTUBE_MASHUP(39),
        NON_CALCULATED_ITEM(40),
        KALTURA_MEDIA(41),
        MESSAGES(42),
        MAX(127);
        
        private final int value;
        
        private CourseOutlineType(final int value) {
            this.value = value;
        }

        /**
         * Any code outside 0 to 42 other than 127, for example 43, returns MAX.
         */
        public static CourseOutlineType getTypeFromValue(final int value) {
            for (CourseOutlineType type : values()) {
                if (type.value() == value)
                        return type;
            }
            return CourseOutlineType.MAX;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Visibility codes 0 to 5 in declaration order.
     */
    public enum CourseOutlineObjectVisibleState {
        VISIBLE(0),
        INVISIBLE_SINCE_TOO_EARLY(1),
        INVISIBLE_SINCE_TOO_LATE(2),
        HIDDEN(3),
        CONDITIONAL_AVAILABILITY_VISIBLE(4),
        CONDITIONAL_AVAILABILITY_HIDDEN(5);

        private final int value;

        private CourseOutlineObjectVisibleState(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return CONDITIONAL_AVAILABILITY_HIDDEN (5).
         */
        public static CourseOutlineObjectVisibleState getTypeFromValue(final int value) {
            for (CourseOutlineObjectVisibleState type : values()) {
                if (type.value() == value)
                    return type;
            }
            return CourseOutlineObjectVisibleState.CONDITIONAL_AVAILABILITY_HIDDEN;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Feature kinds 0 to 2.
     */
    public enum FeatureType {
        MENU(0),
        FEATURE(1),
        LICENSE(2);
        private final int value;

        private FeatureType(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return LICENSE (2).
         */
        public static FeatureType getTypeFromValue(final int value) {
            for (FeatureType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return FeatureType.LICENSE;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Grader codes, with 0 for instructor and 1 for grader.
     */
    public enum GraderRole {
        INSTRUCTOR(0), GRADER(1);

        private final int value;

        private GraderRole(final int value) {
            this.value = value;
        }

        /**
         * Any code other than 1 returns INSTRUCTOR, so an unknown role reads as the instructor
         * role.
         */
        public static GraderRole getTypeFromValue(final int value) {
            for (GraderRole type : values()) {
                if (type.value() == value)
                    return type;
            }
            return INSTRUCTOR;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Post status codes 0 to 7 in declaration order.
     */
    public enum DiscussionPostStatus {
        PENDING(0),
        PUBLISHED(1),
        REJECTED(2),
        DRAFT(3),
        REJECTED_EXPLANATION(4),
        SOFT_DELETE(5),
        UNAVAILABLE(6),
        HIDDEN(7);

        private final int value;

        private DiscussionPostStatus(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return PENDING (0), the first constant.
         */
        public static DiscussionPostStatus getTypeFromValue(final int value) {
            for (DiscussionPostStatus type : values()) {
                if (type.value() == value)
                    return type;
            }
            return DiscussionPostStatus.PENDING;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * License tiers 0 to 3 in ascending order.
     */
    public enum PlannerLicenseLevel {
        BASIC(0),

        STANDARD(1),

        PREMIUM(2),

        PREMIUM_PLUS(3);

        private final int value;

        private PlannerLicenseLevel(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, such as 4 or -1, return PREMIUM_PLUS, the highest tier.
         */
        public static PlannerLicenseLevel getTypeFromValue(final int value) {
            for (PlannerLicenseLevel type : values()) {
                if (type.value() == value)
                    return type;
            }
            return PlannerLicenseLevel.PREMIUM_PLUS;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Repeat interval codes 0 to 2.
     */
    public enum ArrangementRepeatType
    {
        DAILY(0),
        WEEKLY(1),
        MONTHLY(2);

        private final int value;

        private ArrangementRepeatType(final int value)
        {
            this.value =  value;
        }

        /**
         * Unlisted codes return MONTHLY (2).
         */
        public static ArrangementRepeatType getTypeFromValue(final int value) {
            for (ArrangementRepeatType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ArrangementRepeatType.MONTHLY;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Sunday is 0 and Saturday is 6. java.time.DayOfWeek starts at Monday with getValue() of 1 and
     * gives Sunday 7, so codes cannot pass between the two types unchanged.
     */
    public enum DayOfWeek{
        SUNDAY(0),
        MONDAY(1),
        TUESDAY(2),
        WEDNESDAY(3),
        THURSDAY(4),
        FRIDAY(5),
        SATURDAY(6);

        private final int value;

        private DayOfWeek(final int value)
        {
            this.value =  value;
        }

        /**
         * No wraparound: 7 returns SATURDAY through the fallback, not SUNDAY. So does -1.
         */
        public static DayOfWeek getTypeFromValue(final int value) {
            for (DayOfWeek type : values()) {
                if (type.value() == value)
                    return type;
            }
            return DayOfWeek.SATURDAY;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Codes start at 1, so value() is ordinal() + 1.
     */
    public enum TimelineConst
    {
        PAST(1),
        CURRENT(2),
        UPCOMING(3);

        private final int value;

        private TimelineConst(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, including 0, return UPCOMING (3).
         */
        public static TimelineConst getTypeFromValue(final int value) {
            for (TimelineConst type : values()) {
                if (type.value() == value)
                    return type;
            }
            return TimelineConst.UPCOMING;
        }

        public int value() {
            return value;
        }
    }

    /**
     * One bit per overview section, from 1 << 0 = 1 up to 1 << 12 = 4096.
     */
    public enum CourseOverviewField {
        ANNOUNCEMENT_FIELD(1 << 0),
        COLLAB_FIELD(1 << 1),
        COURSE_CALENDAR_FIELD(1 << 2),
        COURSE_CONTENT_FIELD(1 << 3),
        COURSE_GRADE_FIELD(1 << 4),
        DISCUSSION_FIELD(1 << 5),
        COURSE_DETAIL_FIELD(1 << 6),
        FEATURE_LIST_FIELD(1 << 7),
        ENTITLEMENTS_FIELD(1 << 8),
        FAVORITE_FIELD(1 << 9),
        COURSE_MESSAGE_INBOX_FIELD(1 << 10),
        COURSE_MESSAGE_SENT_FIELD(1 << 11),
        INST_GRADE_AND_NEED_ATTENTION_FIELD(1 << 12),
        /**
         * STU_ALL = 0xfff = 4095 sets bits 0 to 11, every section except
         * INST_GRADE_AND_NEED_ATTENTION_FIELD. INST_ALL = 0x1fef = 8175 sets bits 0 to 3 and 5 to
         * 12, every section except COURSE_GRADE_FIELD (16). Both are literals, so a new section
         * bit must be added to them by hand.
         */
        STU_ALL(0xfff),
        INST_ALL(0x1fef);

        private final int value;

        private CourseOverviewField(final int value) {
            this.value = value;
        }

        /**
         * Exact match only: a single bit or one of the two masks maps back. Any other combination,
         * such as 3 (ANNOUNCEMENT|COLLAB) or 0, returns INST_ALL.
         */
        public static CourseOverviewField getTypeFromValue(final int value) {
            for (CourseOverviewField type : values()) {
                if (type.value() == value)
                    return type;
            }
            return CourseOverviewField.INST_ALL;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Calendar groups, coded 0 to 2.
     */
    public enum CourseCalendarGroupType {
        OVERDUE(0),
        DUE_SOON(1),
        COMING_UP(2);

        private final int value;

        private CourseCalendarGroupType(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return COMING_UP (2).
         */
        public static CourseCalendarGroupType getTypeFromValue(final int value) {
            for (CourseCalendarGroupType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return CourseCalendarGroupType.COMING_UP;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Announcement scopes, with 0 for school and 1 for course.
     */
    public enum AnnouncementType {
        SCHOOL_ANNOUNCEMENT(0),
        COURSE_ANNOUNCEMENT(1);

        private final int value;

        private AnnouncementType(final int value) {
            this.value = value;
        }

        /**
         * Any code other than 0 returns COURSE_ANNOUNCEMENT.
         */
        public static AnnouncementType getTypeFromValue(final int value) {
            for (AnnouncementType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return AnnouncementType.COURSE_ANNOUNCEMENT;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Session kinds coded 0 to 5 in declaration order.
     */
    public enum CollabSessionType{
        COURSE_ROOM(0),
        UER_ROOM(1),
        COURSE(2),
        SHARED(3),
        PUBLIC(4),
        VROOM(5);

        private final int value;

        private CollabSessionType(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return COURSE_ROOM (0), the first constant.
         */
        public static CollabSessionType getTypeFromValue(final int value) {
            for (CollabSessionType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return CollabSessionType.COURSE_ROOM;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Launch modes, with 0 to join and 1 as a guest.
     */
    public enum LaunchType {
        JOIN(0),
        GUEST(1);

        private final int value;

        private LaunchType(final int value) {
            this.value = value;
        }

        /**
         * Any code other than 1 returns JOIN.
         */
        public static LaunchType getTypeFromValue(final int value) {
            for (LaunchType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return LaunchType.JOIN;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Codes 1 to 3 match the codes AttachmentProvider gives the same three names, so value()
     * carries over between the two enums. They differ at 0, which here falls back to UNKNOWN (0x80
     * = 128) but in AttachmentProvider means LOCAL.
     */
    public enum ThirdPartyProvider {
        ONEDRIVE(0x1),
        GOOGLEDRIVE(0x2),
        DROPBOX(0x3),
        UNKNOWN(0x80);
        private final int value;

        private ThirdPartyProvider(final int value) {
            this.value = value;
        }

        /**
         * Codes other than 1, 2, 3 and 128, including 0, return UNKNOWN.
         */
        public static ThirdPartyProvider getTypeFromValue(final int value) {
            for (ThirdPartyProvider type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ThirdPartyProvider.UNKNOWN;
        }

        public int value() {
            return value;
        }
    }

    /**
     * LOCAL is 0x00 and the three external providers are 0x01 to 0x03, in the same order as
     * ThirdPartyProvider.
     */
    public enum AttachmentProvider {
        LOCAL(0x00),
        ONEDRIVE(0x01),
        GOOGLEDRIVE(0x02),
        DROPBOX(0x03);

        private final int value;

        private AttachmentProvider(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, such as 4 or -1, return the 0x03 constant, not LOCAL. An unknown
         * provider therefore reads as that provider.
         */
        public static AttachmentProvider getTypeFromValue(final int value) {
            for(AttachmentProvider type : values()) {
                if (type.value() == value)
                    return type;
            }
            return AttachmentProvider.DROPBOX;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Codes run 900 to 913 in declaration order, so value() equals ordinal() + 900.
     */
    public enum GradedItemState{
        EXEMPT(900),
        MISSED_GRADED(901),
        MISSED(902),
        FINAL_GRADE(903),
        DEFAULT(904),
        OVERDUE(905),
        LATE_GRADED_NO_SUBMISSION_REMAINS(906),
        GRADED_NO_SUBMISSION_REMAINS(907),
        LATE_SUBMITTED_GRADE_PENDING(908),
        SUBMITTED_GRADE_PENDING(909),
        LATE_GRADED_SUBMISSIONS_REMAIN(910),
        GRADED_SUBMISSIONS_REMAIN(911),
        ALL_GRADED(912),
        LATE_ALL_GRADED(913);

        private final int value;

        private GradedItemState(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return LATE_ALL_GRADED (913), the last constant.
         */
        public static GradedItemState getTypeFromValue(final int value){
            for (GradedItemState type : values()) {
                if (type.value() == value)
                    return type;
            }
            return GradedItemState.LATE_ALL_GRADED;
        }
        public int value() {
            return this.value;
        }
    }

    /**
     * Codes run 0x00 to 0x15 (0 to 21) with no gaps, so value() equals ordinal().
     */
    public enum CourseContentDeleteCriteria {
        ORIGINAL_COURSE_WITH_SUBMISSION(0x00),
        ORIGINAL_COURSE_WITHOUT_SUBMISSION(0x01),
        ULTRA_COURSE_WITH_SUBMISSION(0x02),
        ULTRA_COURSE_WITHOUT_SUBMISSION(0x03),
        NON_GRADEABLE_CONTENT_TYPE(0x04),
        ULTRA_GRADED_DISCUSSION(0x05),
        ULTRA_NON_GRADED_DISCUSSION(0x06),
        ULTRA_GRADEABLE_SCORM_WITH_SUBMISSION(0x07),
        ULTRA_GRADEABLE_SCORM_WITHOUT_SUBMISSION(0x08),
        ULTRA_NON_GRADEABLE_SCORM(0x09),
        EMPTY_LM(0x0A),
        LM_WITH_GRADED_ITEMS(0x0B),
        LM_WITH_NONGRADED_ITEMS(0x0C),
        LM_WITH_DISCUSSION(0x0D),
        LM_WITH_SINGLE_DISCUSSION(0x0E),
        EMPTY_FOLDER(0x0F),
        FOLDER_WITH_GRADED_ITEMS_ORIGINAL(0x10),
        FOLDER_WITH_NONGRADED_ITEMS_ORIGINAL(0x11),
        FOLDER_WITH_DISCUSSION_ORIGINAL(0x12),
        FOLDER_WITH_GRADED_ITEMS_ULTRA(0x13),
        FOLDER_WITH_NONGRADED_ITEMS_ULTRA(0x14),
        FOLDER_WITH_DISCUSSION_ULTRA(0x15);

        private final int value;

        private CourseContentDeleteCriteria(final int value) {
            this.value = value;
        }

        /**
         * Codes outside 0 to 21 return FOLDER_WITH_DISCUSSION_ULTRA (0x15).
         */
        public static CourseContentDeleteCriteria getTypeFromValue(final int value){
            for (CourseContentDeleteCriteria type : values()) {
                if (type.value() == value)
                    return type;
            }
            return CourseContentDeleteCriteria.FOLDER_WITH_DISCUSSION_ULTRA;
        }
        public int value() {
            return this.value;
        }
    }

    /**
     * Load kinds coded 0 to 2.
     */
    public enum ScreenLoadType {
        PAGE_START(0x00),
        PAGE_LAZY_LOAD(0x01),
        CACHE(0x02);

        private final int value;

        private ScreenLoadType(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return CACHE (2).
         */
        public static ScreenLoadType getTypeFromValue(final int value) {
            for (ScreenLoadType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return ScreenLoadType.CACHE;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Three-valued update marker: 0 leaves the status as is, 1 sets it true and 2 sets it false.
     */
    public enum DiscussionContentUpdateType {
        DISC_CONTENT_STATUS_UNCHANGED(0x00),
        DISC_CONTENT_STATUS_TRUE(0x01),
        DISC_CONTENT_STATUS_FALSE(0x02);

        private final int value;

        private DiscussionContentUpdateType(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes return DISC_CONTENT_STATUS_FALSE, so an unknown marker applies false
         * rather than leaving the status unchanged.
         */
        public static DiscussionContentUpdateType getTypeFromValue(final int value) {
            for (DiscussionContentUpdateType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return DiscussionContentUpdateType.DISC_CONTENT_STATUS_FALSE;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Parameter codes 0x00 to 0x0b, contiguous, in declaration order.
     */
    public enum RwdContentSettingsParams{
        PARAM_TITLE(0x00),
        VISIBILITY(0x01),
        DISPLAY_IN_COURSE_CONTENT(0x02),
        GRADE_DISCUSSION(0x03),
        DUE_DATE(0x04),
        DESCRIPTION(0x05),
        ATTEMPTS(0x06),
        MAX_POINTS_EDITABLE(0x07),
        MAX_POINTS_NON_EDITABLE(0x08),
        EDIT_ON_WEB(0x09),
        POST_FIRST(0x0a),
        PARTICIPATE_BY(0x0b);

        private final int value;

        private RwdContentSettingsParams(final int value){
            this.value = value;
        }

        /**
         * Unlisted codes, such as 0x0c, return PARTICIPATE_BY (0x0b).
         */
        public static RwdContentSettingsParams getTypeFromValue(final int value){
            for (RwdContentSettingsParams type: values()){
                if (type.value() == value){
                    return type;
                }
            }
            return RwdContentSettingsParams.PARTICIPATE_BY;
        }

        public int value(){
            return this.value;
        }
    }

    /**
     * Group codes 0 to 4 in declaration order.
     */
    public enum RwdContentSettingsGroup{
        GROUP_TITLE(0x00),
        DETAILS_INFORMATION(0x01),
        GRADING_SUBMISSION(0x02),
        MORE_OPTIONS_CONTENT(0x03),
        PARTICIPATION_GRADING(0x04);

        private final int value;

        private RwdContentSettingsGroup(final int value){
            this.value = value;
        }

        /**
         * Unlisted codes return PARTICIPATION_GRADING (4).
         */
        public static RwdContentSettingsGroup getTypeFromValue(final int value){
            for (RwdContentSettingsGroup type : values()){
                if (type.value() == value){
                    return type;
                }
            }
            return RwdContentSettingsGroup.PARTICIPATION_GRADING;
        }

        public int value(){
            return this.value;
        }
    }

    /**
     * Codes skip 1 to 3, so TELEMETRY has ordinal 1 but value 4.
     */
    public enum MobilyticsLogEventType {
        NORMAL(0x00),
        TELEMETRY(0x04),
        TELEMETRYV2(0x05);

        private final int value;

        private MobilyticsLogEventType(final int value) {
            this.value = value;
        }

        /**
         * Unlisted codes, including 1 to 3, return TELEMETRYV2 (5).
         */
        public static MobilyticsLogEventType getTypeFromValue(final int value) {
            for (MobilyticsLogEventType type : values()) {
                if (type.value() == value)
                    return type;
            }
            return MobilyticsLogEventType.TELEMETRYV2;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Transaction strings are the constant names without the NR_ prefix.
     */
    public enum NewRelicTransactionType {
        NR_ACTIVITY_STREAM_SETTINGS("ACTIVITY_STREAM_SETTINGS"),
        NR_RENEW_SESSION_FAILED("RENEW_SESSION_FAILED"),
        NR_SESSION_EXPIRY_LOGOUT("SESSION_EXPIRY_LOGOUT"),
        NR_SESSION_USER_LOGOUT("SESSION_USER_LOGOUT"),
        NR_SESSION_LOGIN("SESSION_LOGIN");

        private final String value;

        private NewRelicTransactionType(final String value){
            this.value = value;
        }

        /**
         * Null or unmatched strings return NR_SESSION_LOGIN, the last constant.
         */
        public static NewRelicTransactionType getTypeFromValue(final String value) {
            for (NewRelicTransactionType type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return NewRelicTransactionType.NR_SESSION_LOGIN;
        }

        public String value() {
            return value;
        }

    }

    /**
     * V1 is code 0 and V2 is code 1, so the digit in the name is one more than the code.
     */
    public enum ActivityStreamApiVersion {
        V1(0x00),
        V2(0x01);

        private final int value;

        private ActivityStreamApiVersion(final int value){ this.value = value;}

        /**
         * Unlisted codes return V2, so a future version code reads as V2.
         */
        public static ActivityStreamApiVersion getTypeFromValue(final int value){
            for(ActivityStreamApiVersion type : values()){
                if (type.value() == value) {
                    return type;
                }
            }

            return ActivityStreamApiVersion.V2;
        }

        public int value(){
            return this.value;
        }
    }

    /**
     * Only one constant, so every input, listed or not, returns MoreOptionAndContent.
     */
    public enum UiSectionNameType {
        MoreOptionAndContent(0);

        private final int value;

        private UiSectionNameType(final int value) {
            this.value = value;
        }

        public static UiSectionNameType getTypeFromValue(final int value) {
            for (UiSectionNameType type : values()) {
                if (type.value() == value)
                    return type;
            }

            return UiSectionNameType.MoreOptionAndContent;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Only one constant, so every input returns ViewOnWeb.
     */
    public enum UiPropertyNameType {
        ViewOnWeb(0);

        private final int value;

        private UiPropertyNameType(final int value) {
            this.value = value;
        }

        public static UiPropertyNameType getTypeFromValue(final int value) {
            for (UiPropertyNameType type : values()) {
                if (type.value() == value)
                    return type;
            }

            return UiPropertyNameType.ViewOnWeb;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Announcement groups coded 0 to 3.
     */
    public enum AnnouncementGroup {
        DRAFT(0x0),
        CURRENT(0x1),
        PENDING(0x2),
        EXPIRED(0x3);

        private final int value;

        private AnnouncementGroup(final int value) {
            this.value = value;
        }

        public static AnnouncementGroup getTypeFromValue(int value) {
            for (AnnouncementGroup type: values()) {

                // Reads the private field directly; the result equals value().
                if (type.value == value) {
                    return type;
                }
            }

            // Unlisted codes return EXPIRED (3).
            return EXPIRED;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Landing page codes 0 to 2.
     */
    public enum UltraUiLandingPageType {
        ACTIVITY_STREAM(0x00),
        COURSE_LIST(0x01),
        INSTITUTION_PAGE(0x02);

        private final int value;

        private UltraUiLandingPageType(final int value) {
            this.value = value;
        }

        public static UltraUiLandingPageType getTypeFromValue(int value) {
            for (UltraUiLandingPageType type: values()) {

                if (type.value == value) {
                    return type;
                }
            }

            // Unlisted codes return INSTITUTION_PAGE (2).
            return INSTITUTION_PAGE;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Has no code field or lookup, so only name() and ordinal() identify a constant. Reordering
     * the constants changes ordinal().
     */
    public enum GoogleCloudMessageType {
        C2DM,
        GCM
    }

    /**
     * Folder codes are digit strings, not ints, so lookup compares text. "00" or " 0" does not
     * match "0".
     */
    public enum MessageFolderType {
        INBOX_FOLDER_MESSAGES("0"),
        SENT_FOLDER_MESSAGES("1"),
        CUSTOM_FODLER_MESSAGES("2");

        private final String value;

        private MessageFolderType(final String value) {
            this.value = value;
        }

        /**
         * Unmatched strings and null return CUSTOM_FODLER_MESSAGES ("2").
         */
        public static MessageFolderType getTypeFromValue(final String value) {
            for (MessageFolderType type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return MessageFolderType.CUSTOM_FODLER_MESSAGES;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Maps the literal words true and false to constants.
     */
    public enum BoolAlpha {
        TRUE("true"),
        FALSE("false");

        private final String value;

        private BoolAlpha(final String value) {
            this.value = value;
        }

        /**
         * Case-insensitive, so "TRUE" and "True" return TRUE. Any other input, such as "1", "yes"
         * or null, returns FALSE.
         */
        public static BoolAlpha getTypeFromValue(final String value) {
            for (BoolAlpha type : values()) {
                if (type.value().equalsIgnoreCase(value))
                    return type;
            }
            return BoolAlpha.FALSE;
        }

        public String value() {
            return value;
        }
    }

}
