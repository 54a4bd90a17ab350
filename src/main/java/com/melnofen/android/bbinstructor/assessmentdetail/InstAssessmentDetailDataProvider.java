/*
 * Loads course-work detail for the assessment detail screens through the shared course-work
 * service and converts it into an AssessmentDetail. detail and detailOfOrganization both delegate
 * to loadAssessmentDetail and differ only in the organization flag they pass. Each load either
 * reads through the cached lookup or forces a refresh, then runs the shared exception check before
 * converting the course-work bean. The remaining interface methods return false or null or have
 * empty bodies.
 */
package com.melnofen.android.bbinstructor.assessmentdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentdetail.AssessmentDetailDataProvider;
import com.melnofen.android.assessmentdetail.base.AssessmentUploadListener;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;

import unnamed.AssessmentDetailConverter;

public class InstAssessmentDetailDataProvider extends BaseDataProviderImpl implements AssessmentDetailDataProvider {
    /**
     * Resolved from the ServiceManager singleton when the provider is constructed.
     */
    public BBSharedCourseWorkService courseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);

    @Nullable
    public final AssessmentDetail loadAssessmentDetail(String courseId, String courseWorkId, boolean isCacheNeeded, boolean isOrg) throws CommonException {
        CourseWorkResponse courseWorkResponse;
        // The cached lookup takes no organization flag, so isOrg only changes the result on the
        // refresh path.
        if(isCacheNeeded) {
            courseWorkResponse = courseWorkService.getCourseWorkById(courseId, courseWorkId
                    , SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value());
        } else {
            // The refresh path passes isOrg and a final true flag along with the same detail load
            // field.
            courseWorkResponse = courseWorkService.refreshCourseWorkById(courseId, isOrg, courseWorkId
                    , SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value(), true);
        }
        // The response is checked before its bean is read, so a failed response goes through the
        // shared exception check instead of reaching the converter.
        CommonExceptionUtil.checkException(courseWorkResponse);
        return AssessmentDetailConverter.toAssessmentDetail(courseWorkResponse.getCourseWorkBean());
    }

    @Override
    public void updateLearningModuleOpenedState(String courseId, String contentId, ContentType contentType, boolean isOrganization) {

    }

    @Override
    public AssessmentDetail detail(@NonNull String courseId, @NonNull String courseWorkId,
                                           boolean isCacheNeeded) throws CommonException {

        // Course detail: the organization flag is false.
        return loadAssessmentDetail(courseId, courseWorkId, isCacheNeeded, false);
    }

    @Override
    public AssessmentDetail detailOfOrganization(@NonNull String courseId, @NonNull String courseWorkId,
                                                         boolean isCacheNeeded) throws CommonException {
        // Same load as detail, but with the organization flag set to true.
        return loadAssessmentDetail(courseId, courseWorkId, isCacheNeeded, true);
    }

    public boolean hasUnsyncedSubmission() {
        return false;
    }

    @Override
    public CheckPasswordData checkPassword(@NonNull String courseId, @NonNull String courseWorkId,
                                           @NonNull String securityCode, boolean isOrg, boolean isCacheNeeded) {
        // Returns null for every password check.
        return null;
    }

    @Override
    public void registerToUploadService(AssessmentUploadListener assessmentUploadListener, boolean isOrg) {

    }

    @Override
    public void unregisterToUploadService(AssessmentUploadListener assessmentUploadListener) {

    }
}
