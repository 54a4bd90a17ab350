/*
 * Abstract source of course details: given a course id and an offline-mode flag, it returns a
 * Response wrapping a CourseDetail or throws CommonException.
 */
package com.melnofen.android.bbcourse.detail;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.mobile.android.bbfoundation.data.Response;

public abstract class CourseDetailsDataProvider extends BaseDataProviderImpl {
    public abstract Response<CourseDetail> getCourseDetails(String CourseId, boolean isOfflineMode) throws CommonException;
}
