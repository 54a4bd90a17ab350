package com.melnofen.mobile.api.deviceapi.inst;

import com.melnofen.mobile.models.inst.grade.InstGradingInfo;
import com.melnofen.mobile.models.inst.grade.bean.InstGradingInfoBean;
import com.melnofen.mobile.models.inst.summary.InstAssignmentSummaryResponse;
import com.melnofen.mobile.models.inst.summary.InstAttemptDetailResponse;
import com.melnofen.mobile.models.inst.summary.InstAttemptMetadataResponse;
import com.melnofen.mobile.models.inst.summary.InstGradingSummaryResponse;
import com.melnofen.mobile.models.inst.summary.InstSingleAttemptDetailResponse;
import com.melnofen.mobile.models.inst.summary.InstSingleAttemptMetadataResponse;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;
import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * This class provides a set of APIs used by Instructor Grade book
 * service, including Grade Center assignment, All Gradebook and
 * Ungraded Gradebook
 */
@Name("InstGradeBookService")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/services/inst/InstGradeBookService.h", link = "BlackboardMobile")
public class BBInstGradebookService extends Pointer {

    public BBInstGradebookService() {
        // Creates the native peer; this instance has no native object until allocate runs.
        allocate();
    }

    /**
     * Wraps an existing native pointer without allocating a new one.
     */
    public BBInstGradebookService(Pointer p) {
        super(p);
    }

    /**
     * Get All Attempts by assignment id and course id
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAttemptMetadataResponse")
    private native InstAttemptMetadataResponse GetAllAttemptMetadataByIds(String assignmentId, String courseId);

    /**
     * Get All Attempts by assignment id and course id
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @Deprecated
    public InstAttemptMetadataResponse getAllAttemptMetadataByIds(String assignmentId, String courseId) {
        return GetAllAttemptMetadataByIds(assignmentId, courseId);
    }


    /**
     * Get All Ungraded Attempts by assignment id and course id
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAttemptMetadataResponse")
    private native InstAttemptMetadataResponse GetAllUngradedAttemptMetadataByIds(String assignmentId, String courseId);

    /**
     * Get All Ungraded Attempts by assignment id and course id
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @Deprecated
    public InstAttemptMetadataResponse getAllUngradedAttemptMetadataByIds(String assignmentId, String courseId) {
        return GetAllUngradedAttemptMetadataByIds(assignmentId, courseId);
    }


    /**
     * Get Assignment Summary, including max grade, first due date,
     * number of submissions waiting to be graded, published status, etc
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return assignment summary response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAssignmentSummaryResponse")
    private native InstAssignmentSummaryResponse GetAssignmentSummary(String assignmentId, String courseId);

    /**
     * Get Attempts by assignment id and course id
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAttemptMetadataResponse")
    private native InstAttemptMetadataResponse GetAttemptMetadataByIdsAndStatus(String assignmentId, String courseId, int status);

    /**
     * Get Attempts by assignment id and course id
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    public InstAttemptMetadataResponse getAttemptMetadataByIdsAndStatus(String assignmentId, String courseId, int status) {
        return GetAttemptMetadataByIdsAndStatus(assignmentId, courseId, status);
    }

    /**
     * Copies each string into its own StringWrapper, then into one wrapper sized to the list and
     * passed as a std::vector. A null list throws NullPointerException on size(); an empty list
     * gives an empty vector.
     */
    public StringWrapper StringListToStringWrapper(List<String> strings){
        List<StringWrapper> list= new ArrayList<>();
        StringWrapper stringWrapperList = new StringWrapper(strings.size());

        for (String str: strings) {
            StringWrapper stringWrapper = new StringWrapper();
            stringWrapper.SetString(str);
            list.add(stringWrapper);
        }
        stringWrapperList.AddList(list);

        return stringWrapperList;
    }

    /**
     * Get attempts with full detail by assignment id, course id and list of attempt id
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @param attemptIds   attempt ids
     * @return attempt detail response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAttemptDetailResponse")
    private native InstAttemptDetailResponse GetAttemptsDetailByIds(String assignmentId, String courseId, @StdVector(value = "BBMobileSDK::StringWrapper") StringWrapper attemptIds);

    public InstAttemptDetailResponse getAttemptsDetailByIds(String assignmentId, String courseId, List<String> attemptIds) {
        // attemptIds must not be null, because StringListToStringWrapper calls size() on it.
        return GetAttemptsDetailByIds(assignmentId, courseId, StringListToStringWrapper(attemptIds));
    }

    /**
     * Load a list of grade center assignments with first due date and number of
     * attempts in each assignment which needs to be graded
     *
     * @return grading summary response
     */
    @SmartPtr(retType = "BBMobileSDK::InstGradingSummaryResponse")
    private native InstGradingSummaryResponse GetSummary();

    /**
     * Load the first attempt of a student
     *
     * @return single attempt detail response
     */
    @SmartPtr(retType = "BBMobileSDK::InstSingleAttemptDetailResponse")
    private native InstSingleAttemptDetailResponse LoadFirstAttempt();

    /**
     * Load the next attempt of a student based on the unique attempt id
     *
     * @param attemptId attempt id
     * @return single attempt detail response
     */
    @SmartPtr(retType = "BBMobileSDK::InstSingleAttemptDetailResponse")
    private native InstSingleAttemptDetailResponse LoadNextAttempt(String attemptId);

    /**
     * Load the next attempt metadata information of a student based on the unique attempt id
     *
     * @param attemptId previous attempt id
     * @return single attempt metadata response
     */
    @SmartPtr(retType = "BBMobileSDK::InstSingleAttemptMetadataResponse")
    private native InstSingleAttemptMetadataResponse LoadNextAttemptMetadata(String attemptId);

    /**
     * Load the previous attempt of a student based on the attempt id
     *
     * @param attemptId current attempt id
     * @return single attempt detail response
     */
    @SmartPtr(retType = "BBMobileSDK::InstSingleAttemptDetailResponse")
    private native InstSingleAttemptDetailResponse LoadPreviousAttempt(String attemptId);

    /**
     * Load the previous attempt metadata of a student based on the attempt id
     *
     * @param attemptId current attempt id
     * @return single attempt metadata response
     */
    @SmartPtr(retType = "BBMobileSDK::InstSingleAttemptMetadataResponse")
    private native InstSingleAttemptMetadataResponse LoadPreviousAttemptMetadata(String attemptId);

    /**
     * @param assignmentId current assignment id
     * @param courseId current course id
     * @return shared base response
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse PostAllGrades(String assignmentId, String courseId);

    /**
     * @param gradingInfoFromServer post grading info to api
     * @return shared base response
     */
    @SmartPtr(paramType = "BBMobileSDK::InstGradingInfo", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse PostGrades(String assignmentId, String courseId,
                                                @StdVector(value = "BBMobileSDK::InstGradingInfo") InstGradingInfo gradingInfoFromServer);

    /**
     * Post grade to server.
     */
    public SharedBaseResponse postGrades(String assignmentId, String courseId, List<InstGradingInfoBean> instGradingInfoBeans) {
        if (assignmentId != null && courseId != null && instGradingInfoBeans != null) {
            List<InstGradingInfo> list = new ArrayList<>();
            // The native vector is given the list size before it is filled; an empty list still
            // posts with an empty vector.
            InstGradingInfo instGradingInfoList = new InstGradingInfo(instGradingInfoBeans.size());
            for (InstGradingInfoBean instGradingInfoBean : instGradingInfoBeans) {
                // Each bean becomes a native InstGradingInfo before the whole list is added at
                // once.
                list.add(instGradingInfoBean.toNativeObject());
            }
            instGradingInfoList.AddList(list);
            return PostGrades(assignmentId, courseId, instGradingInfoList);
        } else {
            return null;
        }
    }

    /**
     * Returns null instead of calling native code when either id is null.
     */
    public SharedBaseResponse postAllGrades(String assignmentId, String courseId) {
        if (assignmentId != null && courseId != null) {
            return PostAllGrades(assignmentId, courseId);
        } else {
            return null;
        }
    }

    /**
     * Get All Attempts by assignment id and course id, no ErrorCode check
     * Error check shall be performed by callers
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAttemptMetadataResponse")
    private native InstAttemptMetadataResponse RefreshAllAttemptMetadataByIds(String assignmentId, String courseId);

    /**
     * Get All Attempts by assignment id and course id, no ErrorCode check
     * Error check shall be performed by callers
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @Deprecated
    public InstAttemptMetadataResponse refreshAllAttemptMetadataByIds(String assignmentId, String courseId) {
        return RefreshAllAttemptMetadataByIds(assignmentId, courseId);
    }

    /**
     * Get All Ungraded Attempts by assignment id and course id, no ErrorCode check
     * Error check shall be performed by callers
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAttemptMetadataResponse")
    private native InstAttemptMetadataResponse RefreshAllUngradedAttemptMetadataByIds(String assignmentId, String courseId);

    /**
     * Get All Ungraded Attempts by assignment id and course id, no ErrorCode check
     * Error check shall be performed by callers
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @Deprecated
    public InstAttemptMetadataResponse refreshAllUngradedAttemptMetadataByIds(String assignmentId, String courseId) {
        return RefreshAllUngradedAttemptMetadataByIds(assignmentId, courseId);
    }

    /**
     * Get Assignment Summary, including max grade, first due date,
     * number of submissions waiting to be graded, published status, etc, no ErrorCode check
     * Error check shall be performed by callers
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return assignment summary response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAssignmentSummaryResponse")
    private native InstAssignmentSummaryResponse RefreshAssignmentSummary(String assignmentId, String courseId);

    /**
     * Get Attempts by assignment id and course id, no ErrorCode check
     * Error check shall be performed by callers
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    @SmartPtr(retType = "BBMobileSDK::InstAttemptMetadataResponse")
    private native InstAttemptMetadataResponse RefreshAttemptMetadataByIdsAndStatus(String assignmentId, String courseId, int status);

    /**
     * Get Attempts by assignment id and course id, no ErrorCode check
     * Error check shall be performed by callers
     *
     * @param assignmentId assignment id
     * @param courseId     course id
     * @return attempt metadata response
     */
    public InstAttemptMetadataResponse refreshAttemptMetadataByIdsAndStatus(String assignmentId, String courseId, int status) {
        // Unlike the getter, this variant skips the native ErrorCode check, so the caller must
        // inspect the response.
        return RefreshAttemptMetadataByIdsAndStatus(assignmentId, courseId, status);
    }

    /**
     *  Get attempts with full detail by assignment id, course id and list of attempt id, no ErrorCode check
     * Error check shall be performed by callers
     */
    @SmartPtr(retType = "BBMobileSDK::InstAttemptDetailResponse")
    private native InstAttemptDetailResponse RefreshAttemptsDetailByIds(String assignmentId, String courseId, @StdVector(value = "BBMobileSDK::StringWrapper") StringWrapper attemptIds);


    public InstAttemptDetailResponse refreshAttemptsDetailByIds(String assignmentId, String courseId, List<String> attemptIds) {
        // The Refresh variant does no ErrorCode check; attemptIds must not be null.
        return RefreshAttemptsDetailByIds(assignmentId, courseId, StringListToStringWrapper(attemptIds));
    }

    /**
     * Load a list of grade center assignments with first due date and number of
     * attempts in each assignment which needs to be graded, no ErrorCode check
     * Error check shall be performed by callers
     *
     * @return grading summary response
     */
    @SmartPtr(retType = "BBMobileSDK::InstGradingSummaryResponse")
    private native InstGradingSummaryResponse RefreshSummary();

    /**
     * Save the grade information for student
     *
     * @param gradingInfoFromServer save a specific grade info item to server
     * @return shared base response
     */
    @SmartPtr(paramType = "BBMobileSDK::InstGradingInfo",retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse SaveGrade(String assignmentId, String courseId,
                                                InstGradingInfo gradingInfoFromServer);

    /**
     * No null checks, unlike postGrades; a null bean throws NullPointerException before any native
     * call.
     */
    public SharedBaseResponse saveGrade(String assignmentId, String courseId, InstGradingInfoBean instGradingInfoBean) {
        return SaveGrade(assignmentId, courseId, instGradingInfoBean.toNativeObject());
    }

    /**
     * Native allocation hook JavaCPP binds to the C++ constructor; called by the no-arg
     * constructor.
     */
    public native void allocate();
}
