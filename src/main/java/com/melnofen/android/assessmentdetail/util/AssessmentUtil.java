/*
 * Builds the navigation component URIs the assessment screens open (submission detail, file view,
 * grading criteria), assembles the parameter map that the submission detail screen is launched
 * with, and maps errors, grade strategies and content checks to UI values. The detail-based
 * getSubmissionUrl runs getSubmissionParams, which adds putAttemptParams output only for RWD
 * content, then picks a mode from the operation mode and hands both to
 * getSubmissionDetailComponent. The attempt-based getSubmissionUrl instead reuses a caller's
 * parameter map, writes into it and routes by attempt status. getString(Object) is the null-to-""
 * converter used for most URI parameter values.
 */
package com.melnofen.android.assessmentdetail.util;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeStrategyType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.HashMap;
import java.util.Map;

public class AssessmentUtil {
    public static final String PARAM_START = "START";
    public static final String PARAM_CONTINUE = "CONTINUE";
    public static final String PARAM_RETRY_SAVE = "RETRY_SAVE";
    public static final String PARAM_RETRY_SUBMIT = "RETRY_SUBMIT";
    public static final String PARAM_SUBMITTING = "SUBMITTING";
    public static final String PARAM_SAVING = "SAVING";
    public static final String PARAM_PREVIEW = "PREVIEW";
    public static final String PARAM_NO_ATTEMPT_LEFT = "NO_ATTEMPT_LEFT";


    /**
     * Copies every map entry into the segment, then adds mode and submission_id after them; the
     * map from getSubmissionParams already holds its own submission_id entry. A null or empty map
     * skips the loop, and null values become "".
     */
    public static String getSubmissionDetailComponent(HashMap<String, String> submissionParameters, String submissionId, String mode) {
        ComponentURI.PathSegment.Builder builder = ComponentURI.PathSegment.obtain("submission_detail");
        if (CollectionUtil.isNotEmpty(submissionParameters)) {
            for (Map.Entry<String, String> entry : submissionParameters.entrySet()) {
                builder.parameter(entry.getKey(), getString(entry.getValue()));
            }
        }
        ComponentURI.PathSegment pathSegment = builder.parameter("mode", getString(mode))
                .parameter("submission_id", getString(submissionId))
                .build();
        return ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
    }

    /**
     * Only a CommonException whose code is NETWORK_ERROR or SERVER_ERROR gets its matching style;
     * any other exception type or code, and a null exception (instanceof is false), falls through
     * to CriticalError.
     */
    public static BbKitErrorBar.ErrorStyle getErrorStyle(BaseException baseException) {
        if (baseException instanceof CommonException) {
            CommonErrorCode errorCode = ((CommonException) baseException).getCode();
            switch (errorCode) {
                case NETWORK_ERROR:
                    return BbKitErrorInfo.NETWORK_ERROR.style();
                case SERVER_ERROR:
                    return BbKitErrorInfo.SERVER_ERROR.style();
                default:
                    break;
            }
        }

        return BbKitErrorBar.ErrorStyle.CriticalError;
    }

    /**
     * A network error gets a localized message that differs for submit and save; every other case
     * returns the exception's own message, which may be null.
     */
    public static String getErrorTextForUpload(@NonNull BaseException baseException, boolean isSubmit) {
        if (baseException instanceof CommonException) {
            CommonErrorCode errorCode = ((CommonException) baseException).getCode();
            if (errorCode == CommonErrorCode.NETWORK_ERROR) {
                return isSubmit ? AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_network_submit)
                        : AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_network_save);
            }
        }

        return baseException.getMessage();
    }

    /**
     * Delegates with a null content type, display index 0 and null course and coursework ids.
     */
    public static String getFileViewComponent(String title, String viewUrl, boolean isOrganization) {
        return getFileViewComponentWithContentType(title, viewUrl, null, isOrganization);
    }

    public static String getFileViewComponentWithContentType(String title, String viewUrl, String contentType, boolean isOrganization) {
        return getFileViewComponentWithContentType(title, viewUrl, 0, contentType,
                null, null, isOrganization);
    }

    /**
     * Title, URL and index go through getString (index 0 becomes "0", a null title ""), but
     * contentType, courseId and courseWorkId are passed unconverted and may be null.
     */
    public static String getFileViewComponentWithContentType(String title, String viewUrl, int index, String contentType, String courseId, String courseWorkId, boolean isOrganization) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("file_view")
                .parameter("title", getString(title))
                .parameter("view_url", getString(viewUrl))
                .parameter("display_index", getString(index))
                .parameter("content_type", contentType)
                .parameter("is_organization", String.valueOf(isOrganization))
                .parameter("course_id", courseId)
                .parameter("coursework_id", courseWorkId)
                .build();
        return ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
    }

    /**
     * A null criteria id becomes "" in the modal URI.
     */
    public static String getGradeCriteriaComponent(String gradingCriteriaId) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("grading_criteria")
                .parameter("grading_criteria_id", getString(gradingCriteriaId)).build();
        return ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
    }

    /**
     * Opens SCORM content in the file viewer using the detail title from initParameter and the
     * displayed attempt index; assessmentDetail.getContentType() must be non-null.
     */
    public static String getScormUrl(AssessmentDetail assessmentDetail, AssessmentInitParameter initParameter) {
        String contentTitle = getString(initParameter.getDetailTitle());
        String contentType = getString(assessmentDetail.getContentType().getValue());
        return AssessmentUtil.getFileViewComponentWithContentType(contentTitle, assessmentDetail.getViewUrl(),
                assessmentDetail.getDisplayAttemptIndex(), contentType, initParameter.getCourseId(), initParameter.getCourseworkId(), initParameter.isOrganization());
    }

    /**
     * A null strategy, or one not listed below, yields "" rather than a string lookup.
     */
    public static String getStrategyCopy(GradeStrategyType strategy) {
        if (strategy != null) {
            switch (strategy) {
                case LAST:
                    return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_last);
                case FIRST:
                    return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_first);
                case LOWEST:
                    return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_lowest);
                case HIGHEST:
                    return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_highest);
                case AVERAGE:
                    return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_average);
                default:
                    break;
            }
        }

        return "";
    }

    /**
     * Null-safe String.valueOf: null gives "", 3 gives "3".
     */
    public static String getString(Object objects) {
        return objects == null ? "" : String.valueOf(objects);
    }

    //Put all component parameters for launch submission detail page
    public static HashMap<String, String> getSubmissionParams(AssessmentDetail assessmentDetail, AssessmentInitParameter initParameter, int attemptIndex) {
        // Values here use String.valueOf directly, so a null id becomes the text "null" rather
        // than "", while submission_id is stored as-is.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("is_organization", String.valueOf(initParameter.isOrganization()));
        parameters.put("course_id", String.valueOf(initParameter.getCourseId()));
        parameters.put("course_work_id", String.valueOf(initParameter.getCourseworkId()));
        parameters.put("submission_id", assessmentDetail.getSubmissionId());
        parameters.put("outline_type", String.valueOf(assessmentDetail.getOutlineTypeId()));
        parameters.put("require_password", String.valueOf(initParameter.isRequirePassword()));
        parameters.put("force_complete", String.valueOf(initParameter.isForceComplete()));
        // This starts as the displayed attempt index; the attempt-based getSubmissionUrl
        // overwrites it with that attempt's own number.
        parameters.put("submission_number", String.valueOf(assessmentDetail.getDisplayAttemptIndex()));
        parameters.put("coursework_name", String.valueOf(initParameter.getDetailTitle()));
        parameters.put("skip_force_complete", String.valueOf(assessmentDetail.isSkipForceComplete()));

        // when show submission detail rwd page, necessary parameters.
        if (CommonUtil.isRwd(initParameter.getCourseId(), assessmentDetail.getPreviewRwdUrl())) {
            // Settings support and the attempt entries are added only when the content is RWD, so
            // non-RWD maps lack single_attempt and responsive_url.
            parameters.put("is_settings_supported", String.valueOf(assessmentDetail.isShowSettingsOption()));
            putAttemptParams(assessmentDetail, parameters, initParameter, attemptIndex);
        }

        return parameters;
    }

    public static String getSubmissionUrl(AssessmentDetail assessmentDetail, AssessmentInitParameter initParameter,
                                          String showScreen, AssessmentOperationMode operationMode) {
        // The attempt index passed on is the attempt count, or 0 when the list is null; e.g. three
        // attempts give 3, so putAttemptParams reads rwdUrls at index 2, the last one.
        HashMap<String, String> submissionParams = assessmentDetail.getAttempts() != null
                ? getSubmissionParams(assessmentDetail, initParameter, assessmentDetail.getAttempts().size())
                : getSubmissionParams(assessmentDetail, initParameter, 0);

        String mode;
        // PREVIEW maps to "preview"; START, RETRY_SAVE, RETRY_SUBMIT and CONTINUE map to "edit";
        // every other mode and a null mode map to "review".
        if (operationMode != null) {
            switch (operationMode) {
                case PREVIEW:
                    mode = "preview";
                    break;
                case START:
                case RETRY_SAVE:
                case RETRY_SUBMIT:
                case CONTINUE:
                    mode = "edit";
                    break;
                default:
                    mode = "review";
                    break;
            }
        } else {
            mode = "review";
        }

        // showScreen is passed in the submission id position, so it is written as the
        // submission_id parameter after the map entries.
        return getSubmissionDetailComponent(submissionParams, showScreen, mode);
    }

    /**
     * Always sets single_attempt, then picks responsive_url: the init parameter's attempt RWD URL
     * if non-empty, else "" when attemptCount is 0, else the RWD URL at attemptCount - 1 (count 2
     * reads index 1). That last branch needs getRwdUrls() to hold at least attemptCount entries.
     */
    public static void putAttemptParams(AssessmentDetail assessmentDetail, HashMap<String, String> parameters, AssessmentInitParameter initParameter, int attemptCount) {
        // always put single_attempt value
        parameters.put("single_attempt", initParameter.getSingleAttempt());
        // when has RWD Attempt then always pass it, has no RWD Attempt then pass "" define link to rwd
        if (!StringUtil.isEmpty(initParameter.getAttemptRwdUrl())) {
                parameters.put("responsive_url", initParameter.getAttemptRwdUrl());
        } else if (attemptCount == 0) {
                parameters.put("responsive_url", "");
        } else {
                parameters.put("responsive_url", String.valueOf(assessmentDetail.getRwdUrls().get(attemptCount - 1)));
        }
    }

    /**
     * SCORM is detected from the outline type id, not from the detail's content type.
     */
    public static boolean isScorm(AssessmentDetail assessmentDetail) {
        return assessmentDetail.getOutlineTypeId() == ContentType.SCORM.getValue();
    }

    public static boolean isUnsupported(String viewUrl, AssessmentDetail.UnSupportReason unSupportReason) {
        return isUnsupported(viewUrl, unSupportReason, false);
    }

    /**
     * Parses viewUrl as a ComponentURI; with no path segments the result is false. Otherwise the
     * last segment must be named file_view, and then isGroupOnly true counts only
     * ASSIGNED_TO_GROUP while false counts any reason other than NONE. For example a file_view URL
     * with reason ASSIGNED_TO_GROUP is unsupported in both modes.
     */
    public static boolean isUnsupported(String viewUrl, AssessmentDetail.UnSupportReason unSupportReason, boolean isGroupOnly) {
        ComponentURI viewUrlComponentUri = new ComponentURI(viewUrl);

        if (CollectionUtil.size(viewUrlComponentUri.getPathSegments()) > 0) {
            boolean pathSegmentName = StringUtil.equals(viewUrlComponentUri.getPathSegments().get(CollectionUtil.size(viewUrlComponentUri.getPathSegments()) - 1).getName()
                    , AssessmentUtil.getString("file_view"));

            if (isGroupOnly) {
                return pathSegmentName && unSupportReason == AssessmentDetail.UnSupportReason.ASSIGNED_TO_GROUP;
            } else {
                return pathSegmentName && unSupportReason != AssessmentDetail.UnSupportReason.NONE;
            }
        } else {
            return false;
        }
    }

    /**
     * A null map, attempt or status returns null, as does SUBMITTED. NEW and DRAFT open in "edit";
     * GRADED with a view URL opens the file viewer titled with fileName, taking is_organization
     * from the map (a missing key parses as false); GRADED without one opens in "review". Other
     * statuses leave mode null, which becomes "".
     */
    public static String getSubmissionUrl(HashMap<String, String> component, Attempt attempt, String fileName) {
        if (component != null && attempt != null && attempt.getAttemptStatus() != null) {
            String mode = null;
            switch (attempt.getAttemptStatus()) {
                case NEW:
                case DRAFT:
                    mode = "edit";
                    break;
                case SUBMITTED:
                    return null;
                case GRADED:
                    if (!StringUtil.isEmpty(attempt.getViewUrl())) {
                        return getFileViewComponent(fileName,
                                attempt.getViewUrl(),
                                Boolean.valueOf(component.get("is_organization")));
                    } else {
                        mode = "review";
                    }
                    break;
                default:
                    break;
            }
            // use the attempt's own number as the submission number
            component.put("submission_number",String.valueOf(attempt.getAttemptNumber()));
            // The submission_number put above writes into the caller's map, so that map keeps the
            // number of the last attempt passed in.
            return getSubmissionDetailComponent(component, attempt.getSubmissionId(), mode);
        } else {
            return null;
        }
    }

    /**
     * Only a launch type equal to FRAMESET, ignoring case, is supported; a null launch type counts
     * as unsupported. getScormAttribute() must be non-null.
     */
    public static boolean isUnsupportedSco(AssessmentDetail assessmentDetail) {
        return (assessmentDetail.getScormAttribute().getScoLaunchType() == null)
                || (!assessmentDetail.getScormAttribute().getScoLaunchType().equalsIgnoreCase("FRAMESET"));
    }

    /**
     * Logs the message at perf level on the telemetry logger for the tag, passing null as the
     * second argument.
     */
    public static void performanceLog(String tag, String message) {
        TelemetryKit.getInstance().getLogManager().getLogger(tag).perf(message,null);
    }
}
