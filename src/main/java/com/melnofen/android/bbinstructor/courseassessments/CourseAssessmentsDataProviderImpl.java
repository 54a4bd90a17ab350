/*
 * Supplies an instructor's course assessments for a view pager by calling the instructor
 * assessment service and converting its responses with CourseAssessmentsDataUtil.
 * getCourseAssessments either reads the cached result or starts a refresh, whose later pushes
 * arrive through AssessmentCallbackAdapter. Each push is converted, checked for errors and
 * forwarded only when updateIfChanged reports a change. The courseId and cachedResponse fields are
 * shared by the fetch, the callback and closeCourseLoading. As a result, closeCourseLoading stops
 * the course that was last passed to getCourseAssessments.
 */
package com.melnofen.android.bbinstructor.courseassessments;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsViewPagerDataProvider;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.inst.service.BBInstCourseAssessmentService;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponse;

import java.util.List;

public class CourseAssessmentsDataProviderImpl extends CourseAssessmentsViewPagerDataProvider {

    public BBInstCourseAssessmentService assessmentService;

    public Response<CourseAssessmentsData> cachedResponse;

    public String courseId;

    public CourseAssessmentsDataProviderImpl() {
        try {
            // The service is looked up once, here. If the lookup throws, the exception is only
            // logged.
            assessmentService = ServiceManager.getInstance().get(BBInstCourseAssessmentService.class);
        } catch (Exception e) {
            Logr.debug("CourseAssessmentsDataProviderImpl", e);
        }
    }

    @Override
    public void closeCourseLoading() {
        assessmentService.stopLoadingCourseAssessments(courseId);
    }

    @Override
    public Response<CourseAssessmentsData> getCourseAssessments(String courseId, boolean refresh, boolean fromCache, CourseAssessmentCallback callback) throws CommonException {
        // Stored so closeCourseLoading knows which course's loading to stop.
        this.courseId = courseId;
        SharedBaseResponse sdkResponse = null;
        if (fromCache) {
            sdkResponse = assessmentService.getCourseAssessments(courseId, false);
        } else {
            // Clearing the stored result makes the first callback of this refresh count as
            // changed, so it is delivered.
            cachedResponse = null;
            sdkResponse = assessmentService.refreshCourseAssessments(courseId, refresh, new AssessmentCallbackAdapter(callback));
        }

        // The error check runs before conversion, so conversion only happens for a response that
        // passed it.
        CommonExceptionUtil.checkException(sdkResponse);
        CourseAssessmentsData result = null;
        // Only an InstCourseAssessmentResponse is converted. Any other response type, or a
        // conversion with no result, makes the method return null.
        if (sdkResponse instanceof InstCourseAssessmentResponse) {
            Response<CourseAssessmentsData> response = CourseAssessmentsDataUtil.convertCourseAssessmentsMessageFromSdk((InstCourseAssessmentResponse) sdkResponse);
            result = response.getResult();
        }

        if (result != null) {
            return CourseSDKUtil.getWrapperResponse(sdkResponse, result, fromCache);
        }

        return null;
    }

    /**
     * An inner class bound to its provider, so its change check uses that provider's
     * cachedResponse.
     */
    public class AssessmentCallbackAdapter extends BBInstCourseAssessmentService.IBBCourseAssessmentCallback {
        public CourseAssessmentCallback callback;
        public AssessmentCallbackAdapter(CourseAssessmentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void invoked(InstCourseAssessmentResponse instCourseAssessmentResponse) {
            Response<CourseAssessmentsData> response = CourseAssessmentsDataUtil.convertCourseAssessmentsMessageFromSdk(instCourseAssessmentResponse);
            try {
                // The error check runs before the comparison, so an error carried by an
                // unchanged result is reported too.
                CommonExceptionUtil.checkException(instCourseAssessmentResponse);
                if (updateIfChanged(response)) {
                    callback.onCourseAssessmentsReceived(response);
                }

                // Completion is reported after any data delivery, even when the final push was
                // unchanged and so not forwarded.
                if (instCourseAssessmentResponse.GetIsCompleted()) {
                    callback.onComplete();
                }
            } catch (CommonException exception) {
                callback.onError(exception);
            }
        }
    }

    /**
     * Synchronized on the provider so the null check and the assignment of cachedResponse happen
     * as one step. The first response after clearing is stored and counts as changed. Otherwise
     * the result is true when any of the four section lists differs in size: 3 needs-attention
     * items against 4 gives true, while equal counts with different items give false.
     */
    public final synchronized boolean updateIfChanged(Response<CourseAssessmentsData> response) {
        if (cachedResponse == null) {
            cachedResponse = response;
            return true;
        }

        CourseAssessmentsData lastCourseAssessmentsData = cachedResponse.getResult();
        CourseAssessmentsData newCourseAssessmentsData = response.getResult();
        return (hasSizeChanged(lastCourseAssessmentsData.getItemsOfNeedsAttention(), newCourseAssessmentsData.getItemsOfNeedsAttention()) ||
                hasSizeChanged(lastCourseAssessmentsData.getItemsOfNotYetSubmited(), newCourseAssessmentsData.getItemsOfNotYetSubmited()) ||
                hasSizeChanged(lastCourseAssessmentsData.getItemsOfPosted(), newCourseAssessmentsData.getItemsOfPosted()) ||
                hasSizeChanged(lastCourseAssessmentsData.getItemsOfUnsupported(), newCourseAssessmentsData.getItemsOfUnsupported()));
    }

    /**
     * Only list sizes are compared; the items themselves are ignored.
     */
    public final boolean hasSizeChanged(List<GradableContent> data1, List<GradableContent> data2) {
        return data1.size() != data2.size();
    }
}
