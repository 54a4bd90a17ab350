/*
 * Abstract data source for the course timeline, built on BaseDataProviderImpl. Subclasses load the
 * list of terms for either organizations or courses and can be made to read from the database.
 * They also persist favorite and visibility changes for course cards, record first-time-use and
 * review-prompt state, and report whether the instance is ultra-enabled.
 */
package com.melnofen.android.bbcourse.timeline;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineException;
import com.melnofen.android.bbcourse.timeline.data.Term;

import java.util.HashMap;
import java.util.List;

public abstract class CourseTimelineDataProvider extends BaseDataProviderImpl {
    public abstract List<Term> terms(boolean isOrganization, boolean forceFromDB) throws CommonException;

    public abstract void updateCourseFavoriteStatus(HashMap<String, Boolean> map) throws CommonException;

    public abstract void updateCourseVisibility(String termId, List<CourseCard> cards, boolean organization) throws CourseTimelineException, CommonException;

    public abstract boolean needToShowFtue();

    public abstract void setFtueShown();

    public abstract void notifyReviewPromptCompleted() throws CommonException;

    public abstract boolean isUltraEnabledInstance();
}
