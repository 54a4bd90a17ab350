/*
 * Declares what the course overview screen needs from its data source: abstract loaders for the
 * overview, the grade summary and the grading type, plus favorite and message updates. Callers
 * choose which parts of the overview to load by OR-ing bits from LoadFieldType into one int. That
 * int is passed to overview and refreshGradingType.
 */
package com.melnofen.android.courseoverview.library;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import java.util.HashMap;

public abstract class CourseOverviewDataProvider extends BaseDataProviderImpl {

    /**
     * Each constant is a distinct single bit, so flags combine with | and are tested with &. A new
     * flag must take an unused bit.
     */
    public static class LoadFieldType {
        public static final int ANNOUNCEMENT = 1;
        public static final int COURSE_COLLAB = 2;
        public static final int COURSE_CALENDAR = 4;
        public static final int COURSE_CONTENT = 8;
        public static final int COURSE_GRADE = 16;
        public static final int DISCUSSION = 1 << 5;
        public static final int COURSE_DETAIL = 1 << 6;
        public static final int FEATURE_LIST = 1 << 7;
        public static final int ENTITLEMENTS = 1 << 8;
        public static final int FAVORITE = 1 << 9;
        public static final int MESSAGE = 1 << 10;
        public static final int MESSAGE_SENT = 1 << 11;
        public static final int INST_GRADE_AND_NEED_ATTENTION = 1 << 12;
        /**
         * This covers bits 0 through 11, which gives 4095. Students load COURSE_GRADE.
         */
        public static final int STU_ALL = ANNOUNCEMENT | COURSE_COLLAB | COURSE_CALENDAR
                | COURSE_CONTENT | COURSE_GRADE | DISCUSSION | FAVORITE | COURSE_DETAIL
                | FEATURE_LIST | ENTITLEMENTS | MESSAGE | MESSAGE_SENT;
        /**
         * Same as STU_ALL, but COURSE_GRADE is swapped for INST_GRADE_AND_NEED_ATTENTION: 4095 -
         * 16 + 4096 = 8175.
         */
        public static final int INST_ALL = ANNOUNCEMENT | COURSE_COLLAB | COURSE_CALENDAR
                | COURSE_CONTENT | DISCUSSION | FAVORITE | COURSE_DETAIL | MESSAGE | MESSAGE_SENT
                | INST_GRADE_AND_NEED_ATTENTION | FEATURE_LIST | ENTITLEMENTS;
    }

    public abstract Response<GradeSummary> summary(String courseId, String userId, boolean firstLoad, boolean needRefresh) throws CommonException;

    public abstract boolean isSupportGrading();

    public abstract boolean isInstructor();

    /**
     * loadFeatureFlag is a mask of LoadFieldType bits such as STU_ALL or INST_ALL. Failures are
     * thrown as CommonException.
     */
    public abstract Response<CourseOverview> overview(String courseId, int loadFeatureFlag, boolean refreshOnly, boolean quickLoad) throws CommonException;

    public abstract Response<NeedAttention.GradingType> refreshGradingType(String courseId, boolean isInstructor, String userId, int loadFeatureFlag, boolean reAug) throws CommonException;

    public abstract void updateCourseFavoriteStatus(HashMap<String, Boolean> favoriteStatusMap);

    public abstract void retryCreateMessage(String messageId, boolean send);
}
