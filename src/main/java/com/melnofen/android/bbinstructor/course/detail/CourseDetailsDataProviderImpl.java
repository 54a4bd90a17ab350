/*
 * Loads one course's details through the shared course outline service and converts the SDK course
 * bean into the presenter's CourseDetail. getCourseDetails picks either a refresh or a plain
 * lookup and turns a failing error code into a thrown CommonException. It then hands the bean to
 * toCourseDetail. That method combines a CourseDuration, built from either the term's dates or the
 * course's own, with the roster converted into Instructor objects. CourseDuration is a mutable
 * holder: buildDuration fills its start, end and type, and toCourseDetail reads them back. A null
 * return signals a missing response or course bean, not an error.
 */
package com.melnofen.android.bbinstructor.course.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.detail.CourseDetailsDataProvider;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.android.bbcourse.detail.data.model.Instructor;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.model.course.CourseDetailsResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.TermBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import fj.F;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsDataProviderImpl extends CourseDetailsDataProvider {
    /**
     * Created by the constructor; the field is public and not final, so another instance can be
     * assigned before any fetch.
     */
    public BBSharedCourseOutlineService courseOutlineService;

    public CourseDetailsDataProviderImpl() {
        courseOutlineService = new BBSharedCourseOutlineService();
    }

    /**
     * With refresh true, refreshCourseDetailsById is called with the flags false and true;
     * otherwise getCourseDetailsById is used. The wrapper then receives !refresh, the same flag
     * the assessments provider passes as fromCache, so a non-refresh fetch is marked like a cached
     * one.
     */
    @Nullable
    @Override
    public Response<CourseDetail> getCourseDetails(@NonNull String courseId, boolean refresh) throws CommonException {
        CourseDetailsResponse sdkResponse;

        if (refresh) {
            sdkResponse = courseOutlineService.refreshCourseDetailsById(courseId, false, true);
        } else {
            sdkResponse = courseOutlineService.getCourseDetailsById(courseId);
        }

        if (sdkResponse == null) {
            return null;
        }

        // A non-OK code becomes an exception only when the converter returns one; if it returns
        // null, processing continues with whatever course bean the response carries.
        if (!ResponseUtil.isOk(sdkResponse.GetErrorCode())) {
            CommonException cachedException = CommonExceptionUtil.convert(sdkResponse);
            if (cachedException != null) {
                throw cachedException;
            }
        }

        CourseBean courseBean = sdkResponse.getCourseBean();
        if (courseBean == null) {
            return null;
        }

        CourseDetail convertedCourseDetail = toCourseDetail(courseBean);
        return CourseSDKUtil.getWrapperResponse(sdkResponse, convertedCourseDetail, !refresh);
    }

    /**
     * The duration is built first so its three values come from one holder. The instructor list
     * may be null when the roster is missing or empty.
     */
    public static CourseDetail toCourseDetail(CourseBean courseBean) {
        CourseDuration courseDuration = buildDuration(courseBean);

        return CourseDetail.createCourseDetail(
            courseBean.getColor(),
            getInstructors(courseBean),
            CourseSDKUtil.getScheduleTimesFromArrangments(courseBean.getCourseArrangements()),
            CourseDuration.getStartDate(courseDuration),
            CourseDuration.getEndDate(courseDuration),
            CourseDuration.getDurationType(courseDuration),
            courseBean.getDescription());
    }

    /**
     * The type is TERM when the bean has a term and CUSTOM otherwise. CUSTOM reads the course's
     * own start and end dates, while TERM reads the term's dates.
     */
    public static CourseDuration buildDuration(CourseBean courseBean) {
        CourseDuration courseDuration = new CourseDuration();
        CourseDetail.DurationType durationType = getDurationType(courseBean);
        CourseDuration.setDurationType(courseDuration, durationType);

        if (CourseDuration.getDurationType(courseDuration) == CourseDetail.DurationType.CUSTOM) {
            CourseDuration.setStartDate(courseDuration, toNullableLong(courseBean.getStartDate()));
            CourseDuration.setEndDate(courseDuration, toNullableLong(courseBean.getEndDate()));
        } else {
            TermBean termBean = courseBean.getTerm();
            // The term is read again here; if it is null at this point, both dates are set to
            // null.
            if (termBean == null) {
                CourseDuration.setStartDate(courseDuration, null);
                CourseDuration.setEndDate(courseDuration, null);
            } else {
                CourseDuration.setStartDate(courseDuration, toNullableLong(termBean.getStartDate()));
                CourseDuration.setEndDate(courseDuration, toNullableLong(termBean.getEndDate()));
            }
        }
        return courseDuration;
    }

    /**
     * Long.MAX_VALUE is treated as "no date" and becomes null, and every other value, including 0
     * and negatives, is boxed unchanged. For example, 1000 gives 1000L, and Long.MAX_VALUE gives
     * null.
     */
    public static Long toNullableLong(long value) {
        return value == Long.MAX_VALUE ? null : value;
    }

    public static CourseDetail.DurationType getDurationType(CourseBean courseBean) {
        return courseBean.getTerm() != null ?
                CourseDetail.DurationType.TERM : CourseDetail.DurationType.CUSTOM;
    }

    /**
     * All access goes through static getters and setters that take the instance. Each setter
     * returns the value it has just assigned.
     */
    public static class CourseDuration {
        public Long startDate;
        public Long endDate;
        public CourseDetail.DurationType durationType;

        public static Long getStartDate(CourseDuration courseDuration) {
            return courseDuration.startDate;
        }

        public static Long setStartDate(CourseDuration courseDuration, Long startDate) {
            return courseDuration.startDate = startDate;
        }

        public static Long getEndDate(CourseDuration courseDuration) {
            return courseDuration.endDate;
        }

        public static Long setEndDate(CourseDuration courseDuration, Long endDate) {
            return courseDuration.endDate = endDate;
        }

        public static CourseDetail.DurationType getDurationType(CourseDuration courseDuration) {
            return courseDuration.durationType;
        }

        public static CourseDetail.DurationType setDurationType(CourseDuration courseDuration, CourseDetail.DurationType durationType) {
            return courseDuration.durationType = durationType;
        }
    }

    /**
     * Gets the List of instructor as type of presenter Instructor from type of SDK instructor beans.
     *
     * @param courseBean CourseBean, must not be null.
     *
     * @return List which is converted from instructor beans.
     */

    @Nullable
    public static List<Instructor> getInstructors(@NonNull CourseBean courseBean) {
        // A missing roster gives null, not an empty list.
        RosterBean rosterBean = courseBean.getRoster();
        if (rosterBean == null) {
            return null;
        }

        ArrayList<InstructorBean> Instructors = rosterBean.getInstructors();
        ArrayList<TeachingAssistantBean> TeachingAssistants = rosterBean.getTeachingAssistants();

        // Instructors are added before teaching assistants, and each group keeps the roster's
        // order, so the result has that order too.
        List<ProfileBean> profileBeans = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(Instructors)) {
            profileBeans.addAll(Instructors);
        }
        if (CollectionUtil.isNotEmpty(TeachingAssistants)) {
            profileBeans.addAll(TeachingAssistants);
        }

        // Null entries are dropped before conversion. For example, 2 instructors and 1 null
        // assistant give 3 entries here but a list of 2. If every entry is null, the result is an
        // empty list; it is null only when both groups are null or empty.
        if (CollectionUtil.isNotEmpty(profileBeans)) {
            return fj.data.List.fromIterator(profileBeans.iterator())
                    .filter(new F<ProfileBean, java.lang.Boolean>() {
                        @Override
                        public java.lang.Boolean f(ProfileBean profileBean) {
                            return profileBean != null;
                        }
                    })
                    .map(new F<ProfileBean, Instructor>() {
                        @Override
                        public Instructor f(ProfileBean profileBean) {
                            return toInstructor(profileBean);
                        }
                    }).toJavaList();
        } else {
            return null;
        }
    }

    /**
     * Converts People's ProfileBean into Instructor object.
     */
    public static Instructor toInstructor(ProfileBean profileBean) {
        return createInstructor(profileBean);
    }

    /**
     * The display name, title and current-user flag all come from CourseSDKUtil, with the flag
     * based on the profile's id. The profile must be non-null, which the filter in getInstructors
     * ensures.
     */
    public static Instructor createInstructor(ProfileBean instructorBean) {
        return Instructor.createInstruct(CourseSDKUtil.getDisplayName(instructorBean),
                CourseSDKUtil.getTitleFromProfileBean(instructorBean),
                CourseSDKUtil.isCurrentUser(instructorBean.getId()));
    }


}
