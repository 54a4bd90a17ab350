package com.melnofen.android.bbcoursecalendar;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.mobile.android.bbfoundation.data.Response;

/**
 * Source of calendar data for either a course or an organization; which one is called depends on
 * the organization flag.
 */
public abstract class CourseCalendarDataProvider extends BaseDataProviderImpl {

    /**
     * get course calendar info
     *
     * @param courseId    course id
     * @param forceEnable is enable refresh
     * @return course calendar list info
     * @throws CommonException common exception for checking
     */
    public abstract Response<CourseCalendar> getCourseCalendar(String courseId, boolean forceEnable) throws CommonException;

    /**
     * get organization calendar info
     *
     * @param organizationId organization id
     * @param forceEnable    is enable refresh
     * @return course calendar list info
     * @throws CommonException common exception for checking
     */
    public abstract Response<CourseCalendar> getOrganizationCalendar(String organizationId, boolean forceEnable) throws CommonException;
}
