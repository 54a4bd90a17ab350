/*
 * Declares the data source the presenter calls. getCourseAssessments either returns a cached
 * response directly, when the presenter passes isCacheOnly true with a null callback, or reports
 * responses, errors and completion through CourseAssessmentCallback. closeCourseLoading is invoked
 * on an io thread.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.mobile.android.bbfoundation.data.Response;

public abstract class CourseAssessmentsViewPagerDataProvider extends BaseDataProviderImpl {

    public abstract Response<CourseAssessmentsData> getCourseAssessments(String courseId, boolean isOrg, boolean isCacheOnly, @Nullable CourseAssessmentCallback callback)
            throws CommonException;

    public abstract void closeCourseLoading();

    public interface CourseAssessmentCallback {
        void onCourseAssessmentsReceived(Response<CourseAssessmentsData> response);

        void onError(CommonException ex);

        void onComplete();
    }
}
