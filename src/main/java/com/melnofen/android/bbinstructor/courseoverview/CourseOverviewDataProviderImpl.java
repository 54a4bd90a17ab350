/*
 * Supplies instructor course overview data to the shared course overview library using three SDK
 * services. Each data method calls a cached getter when useCache is true and a refresh call
 * otherwise. It then turns the SDK response into a CommonException through CommonExceptionUtil and
 * throws that exception if one results. Otherwise it maps the response with CourseOverviewDataUtil
 * and wraps the raw and mapped results with CourseSDKUtil.getWrapperResponse. Favorite updates go
 * straight to the card tile service, and message retries go to whatever provider is registered
 * under "course_messages".
 */
package com.melnofen.android.bbinstructor.courseoverview;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.courseoverview.util.CourseOverviewDataUtil;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.courseoverview.library.CourseOverviewDataProvider;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.inst.model.grade.InstAssessmentGradeSummaryResponse;
import com.melnofen.mobile.inst.model.grade.InstMobileGradingTypeResponse;
import com.melnofen.mobile.inst.service.BBInstAssessmentService;
import com.melnofen.mobile.shared.model.course.CourseOverviewResponse;
import com.melnofen.mobile.shared.service.BBCourseCardTileViewService;
import com.melnofen.mobile.shared.service.BBCourseOverviewService;

import java.util.HashMap;

public class CourseOverviewDataProviderImpl extends CourseOverviewDataProvider {

    /**
     * Each provider instance builds its own service objects. The fields are public and non-final,
     * so other code can replace them after construction.
     */
    public BBCourseOverviewService courseOverviewService = new BBCourseOverviewService();
    public BBInstAssessmentService assessmentService = new BBInstAssessmentService();
    public BBCourseCardTileViewService cardTileViewService = new BBCourseCardTileViewService();


    @Override
    public boolean isInstructor() {
        // Returns true unconditionally, whatever course is being shown.
        return true;
    }

    @Override
    public boolean isSupportGrading() {
        return BbFeatureListManager.isGradingEnabled();
    }

    @Override
    public Response<CourseOverview> overview(String courseId, int fields, boolean includeUnavailable, boolean useCache) throws CommonException {
        CourseOverviewResponse response;
        // The cached read always asks for every instructor field (INST_ALL) and ignores the fields
        // argument, while the refresh asks only for the fields requested.
        if(useCache) {
            response = courseOverviewService.getCourseOverview(courseId,
                    CourseOverviewDataUtil.getSdkOverviewField(LoadFieldType.INST_ALL), includeUnavailable);
        } else {
            response = courseOverviewService
                    .refreshCourseOverview(courseId, includeUnavailable, CourseOverviewDataUtil.getSdkOverviewField(fields), true);
        }
        // This check must come before mapping: a converted error aborts the call, so no partial
        // overview is built from a failed response.
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null) {
            throw exception;
        }
        // Mapping uses the caller's fields mask, so a section that was not requested stays unset
        // even when the cached read fetched everything.
        CourseOverview overview = CourseOverviewDataUtil.generateCourseOverviewFromResponse(response, fields, includeUnavailable);
        return CourseSDKUtil.getWrapperResponse(response, overview, useCache);
    }

    /**
     * The cached read is keyed only by course and content id; includeUnavailable and variation are
     * used only on the refresh path.
     */
    public final Response<NeedAttention.GradingType> fetchGradingType(String courseId, boolean
            includeUnavailable, String contentId, int variation, boolean useCache) throws CommonException {
        InstMobileGradingTypeResponse response;
        if (useCache) {
            response = assessmentService.getMobileGradingType(courseId, contentId);
        } else {
            response = assessmentService.refreshMobileGradingType(courseId, includeUnavailable,
                    contentId, variation, true);
        }
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null) {
            throw exception;
        }
        // The service returns the grading type as a raw integer, which is mapped to the library
        // enum with GradingType.fromValue.
        return CourseSDKUtil.getWrapperResponse(response,
                NeedAttention.GradingType.fromValue(response.GetMobileGradingType()), useCache);
    }

    @Override
    public Response<NeedAttention.GradingType> refreshGradingType(String courseId, boolean
            includeUnavailable, String contentId, int variation, boolean useCache) throws CommonException {
        // Despite its name, this still honours useCache, because it only forwards to
        // fetchGradingType.
        return fetchGradingType(courseId, includeUnavailable, contentId, variation, useCache);
    }

    @Override
    public void updateCourseFavoriteStatus(HashMap<String, Boolean> idFavoriteHashMap) {
        cardTileViewService.updateFavoriteCourseStatus(idFavoriteHashMap);
    }

    @Override
    public Response<GradeSummary> summary(String courseId, String contentId, boolean includeUnavailable, boolean useCache) throws CommonException {
        InstAssessmentGradeSummaryResponse response;
        if(useCache){
            // The cached read uses only the course and content ids; includeUnavailable matters
            // only when refreshing.
            response = assessmentService.getGradeSummary(courseId, contentId);
        } else {
            response = assessmentService.refreshGradeSummary(courseId, includeUnavailable, contentId, true, false);
        }
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null) {
            throw exception;
        }
        // A response without a summary bean still maps, giving a GradeSummary with no counts set.
        GradeSummary data = CourseOverviewDataUtil.generateGradeSummaryFromResponse(response);
        return CourseSDKUtil.getWrapperResponse(response, data, useCache);
    }

    @Override
    public void retryCreateMessage(String serviceId, boolean saveAsDraft) {
        // The provider is looked up by key on every call and cast. If a different type is
        // registered under that key, the cast throws ClassCastException.
        CourseMessagesHostDataProvider dataProvider = (CourseMessagesHostDataProvider) DataProviderManager.getInstance().createDataProvider("course_messages");
        dataProvider.overviewRetryCreateMessage(serviceId, saveAsDraft);
    }
}
