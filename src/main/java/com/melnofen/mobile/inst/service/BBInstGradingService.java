/*
 * Wraps a native grading service through JavaCPP so Java callers can draft one submission's grade
 * and post grades for submissions or for users. Each public method first checks its required
 * arguments. If they fail, it returns a response carrying the request-error code. Otherwise it
 * converts the Java values into native form and calls a private native method of matching name.
 * Draft grading also builds a bit mask marking which of notes, score and rubric were given. The
 * object must be allocated by the no-argument constructor, or wrap an existing pointer, before any
 * call.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.consts.InstConstants;
import com.melnofen.mobile.inst.model.grade.InstDraftSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstPostSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstPostUserGradeResponse;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.utils.StringWrapper;
import com.melnofen.mobile.shared.utils.StringWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * Binds this class to the native InstGradingService in the BBMobileSDK namespace, with the listed
 * headers included when JavaCPP builds the bridge.
 */
@Name("InstGradingService")
@Namespace("BBMobileSDK")
@Platform(include = {"inst/service/InstGradingService.h",
        "shared/model/grade/GradeCriteria.h"},
        link="BlackboardMobile")
public class BBInstGradingService extends Pointer {

    // Allocates the native object at once, so native calls work right after construction.
    public BBInstGradingService() { allocate(); }

    public native void allocate();

    /**
     * Draft submission grade.
     *
     * @param courseId - Course id.
     * @param useGroupGrade - true to use the group grade.
     * @param itemId - Item id.
     * @param submissionUserId - Submission user id.
     * @param notes - feedback for this draft.
     * @param score - The score of the submission.
     * @param criteria - Rubric object {@link GradeCriteriaBean}.
     *
     * @return the draft submission grade response.
     */
    public InstDraftSubmissionGradeResponse draftSubmissionGrade(String courseId,
                                                                 boolean useGroupGrade, String itemId, String submissionUserId,
                                                                 String notes, String score, GradeCriteriaBean criteria) {

        // Only the early-return path uses this object, to carry the error code; a successful call
        // returns the native response instead.
        InstDraftSubmissionGradeResponse response = new InstDraftSubmissionGradeResponse();

        // Rejects the call when any id is missing or when there is nothing to draft, that is,
        // notes, score and criteria are all null; one non-null value among the three is enough to
        // proceed.
        if (courseId == null || itemId == null || submissionUserId == null ||
                (notes == null && score == null && criteria == null)) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        // Bit mask of the parts being drafted; for example, notes and score given with null
        // criteria give FEEDBACK | SCORE, while criteria alone gives only RUBRIC.
        int gradingStrategy = 0;
        // Notes
        String notesParam = "";
        if (notes != null) {
            gradingStrategy |= InstConstants.InstDraftGradeStrategy.FEEDBACK.value();
            notesParam = notes;
        }

        // Score
        String scoreParam = "";
        if (score != null) {
            gradingStrategy |= InstConstants.InstDraftGradeStrategy.SCORE.value();
            scoreParam = score;
        }

        // Rubric
        GradeCriteria gradeCriteria = new GradeCriteria();
        // When criteria is null, a default-constructed native GradeCriteria is still passed,
        // because the native method takes one in every case.
        if (criteria != null) {
            gradingStrategy |= InstConstants.InstDraftGradeStrategy.RUBRIC.value();
            gradeCriteria = criteria.toNativeObject();
        }

        // Make native call
        return DraftSubmissionGrade(courseId, useGroupGrade, itemId,
                submissionUserId, notesParam, scoreParam,
                gradeCriteria, gradingStrategy);
    }

    // SmartPtr makes JavaCPP receive the response and pass GradeCriteria through the named native
    // smart-pointer types; strategy is the mask built above.
    @SmartPtr(retType = "BBMobileSDK::InstDraftSubmissionGradeResponse", paramType = "BBMobileSDK::GradeCriteria")
    private native InstDraftSubmissionGradeResponse DraftSubmissionGrade(@StdString String courseId, boolean useGroupGrade,
                                                                         @StdString String itemId,
                                                                         @StdString String submissionUserId,
                                                                         @StdString String notes,
                                                                         @StdString String score,
                                                                         GradeCriteria gradeCriteria,
                                                                         int strategy);

    /**
     * Post grades for submissions.
     *
     * @param courseId - Course id.
     * @param useGroupGrade - true to use the group grade.
     * @param itemId - Item id.
     * @param gradeIdList - The ids of grades.
     *
     * @return the post submissions grade response.
     */
    public InstPostSubmissionGradeResponse postSubmissionsGrade(String courseId,
                                                                 boolean useGroupGrade, String itemId, ArrayList<String> gradeIdList) {

        InstPostSubmissionGradeResponse response = new InstPostSubmissionGradeResponse();
        // Only courseId and itemId are checked; gradeIdList, even if null or empty, is passed to
        // the converter unchecked.
        if (courseId == null || itemId == null){
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        new ArrayList<StringWrapper>();
        // Converts the Java id list into the StringWrapper form that the native side receives as a
        // vector of StringWrapper.
        StringWrapper wrappedgradeIdList = StringWrapperUtil.StringListToStringWrapper(gradeIdList);


        return PostSubmissionsGrade(courseId, useGroupGrade, itemId, wrappedgradeIdList);
    }

    // StdVector maps the StringWrapper argument to a native std::vector of StringWrapper elements.
    @SmartPtr(retType = "BBMobileSDK::InstPostSubmissionGradeResponse")
    private native InstPostSubmissionGradeResponse PostSubmissionsGrade(@StdString String courseId, boolean useGroupGrade,
                                                                          @StdString String itemId,
                                                                          @StdVector("BBMobileSDK::StringWrapper") StringWrapper gradeIdList);

    /**
     * Post grades for users.
     *
     * @param courseId - Course id.
     * @param useGroupGrade - true to use the group grade.
     * @param itemId - Item id.
     * @param userIdList - list of user ids.
     * @return the post user grade response.
     */
    public InstPostUserGradeResponse postUserGrade(String courseId, boolean useGroupGrade,
                                                 String itemId, ArrayList<String> userIdList) {

        InstPostUserGradeResponse response = new InstPostUserGradeResponse();
        // Same checks as postSubmissionsGrade: only the course and item ids are required, and
        // userIdList goes to the converter unchecked.
        if (courseId == null || itemId == null){
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        new ArrayList<StringWrapper>();
        StringWrapper wrappeduserIdList = StringWrapperUtil.StringListToStringWrapper(userIdList);

        return PostUserGrade(courseId, useGroupGrade, itemId, wrappeduserIdList);
    }

    @SmartPtr(retType = "BBMobileSDK::InstPostUserGradeResponse")
    private native InstPostUserGradeResponse PostUserGrade(@StdString String courseId, boolean useGroupGrade,
                                                                        @StdString String itemId,
                                                                        @StdVector("BBMobileSDK::StringWrapper") StringWrapper userIdList);

    // Wraps an existing native object without allocating a new one.
    public BBInstGradingService(Pointer p) {
        super(p);
    }
}
