/*
 * Supplies the course timeline screen with data. It fetches either the course timeline or the
 * organization timeline from shared services, turns the result into Term objects, and sends
 * favorite and visibility changes back. terms() picks the fetch path from the organization flag,
 * may force the review prompt flag on in debug builds, and then passes the result to toTerms,
 * which converts each bean through CourseTimelineDataUtil. The three service fields are looked up
 * once in the constructor and reused by every later call, while the FTUE and prompt services are
 * obtained again on each call. Failed responses surface as CommonException through
 * CommonExceptionUtil.checkException.
 */
package com.melnofen.android.bbinstructor.coursebase;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.CourseTimelineDataProvider;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineErrorCode;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineException;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbinstructor.coursebase.util.CourseTimelineDataUtil;
import com.melnofen.android.bbinstructor.debugsetting.ReviewPromptDebugUtil;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.course.CourseTimelineResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;
import com.melnofen.mobile.shared.model.organization.OrganizationTimelineResponse;
import com.melnofen.mobile.shared.service.BBCourseCardTileViewService;
import com.melnofen.mobile.shared.service.BBCourseTimelineService;
import com.melnofen.mobile.shared.service.BBFTUEService;
import com.melnofen.mobile.shared.service.BBOrganizationTimelineService;
import com.melnofen.mobile.shared.service.BBPromptService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 时间轴数据提供方具体实现
 */

public class CourseTimelineDataProviderImpl extends CourseTimelineDataProvider {

    /**
     * Serves course fetches and course visibility changes. It is public and not final, so it can
     * be replaced after construction.
     */
    public BBCourseTimelineService courseTimelineService;
    public BBOrganizationTimelineService organizationTimelineService;
    public BBCourseCardTileViewService courseCardTileViewService;

    /**
     * Resolves the services once from the ServiceManager singleton; every later method relies on
     * these fields already being set.
     */
    public CourseTimelineDataProviderImpl() {
        courseTimelineService = ServiceManager.getInstance().get(BBCourseTimelineService.class);
        organizationTimelineService = ServiceManager.getInstance().get(BBOrganizationTimelineService.class);
        courseCardTileViewService = ServiceManager.getInstance().get(BBCourseCardTileViewService.class);
    }

    @Override
    public boolean isUltraEnabledInstance() {
        return BbFeatureListManager.isUltraEnabledInstance();
    }

    @Override
    public void setFtueShown() {
        // Creates a fresh BBFTUEService for each call; no instance is kept between calls.
        new BBFTUEService().setFTUEState();
    }

    @Override
    public boolean needToShowFtue() {
        // Reads the state stored under the version from CommonUtil.getFtuVersion, so the answer is
        // tied to that version key.
        return new BBFTUEService().getFTUEState(CommonUtil.getFtuVersion()).GetState();
    }

    @Override
    public List<Term> terms(boolean cacheFirst, boolean organization) throws CommonException {
        // Both branches assign this value, and the fetch methods are @NonNull and throw on
        // failure, so the debug override below can read it without a null check.
        TimelineData timelineData = null;
        if (organization) {
            timelineData = fetchOrganizationTimeline(cacheFirst);
        } else {
            timelineData = fetchCourseTimeline(cacheFirst);
        }

        // In debug builds the prompt flag becomes true when ReviewPromptDebugUtil forces it and
        // otherwise keeps the server value; in other builds the server value is used unchanged.
        if (BbBaseApplication.getInstance().isDebug()) {
            timelineData.promptAvailable = ReviewPromptDebugUtil.isForceToShowEnabled()
                    || timelineData.promptAvailable;
        }

        return toTerms(timelineData, organization);
    }

    @Override
    public void notifyReviewPromptCompleted() throws CommonException {
        // The prompt service is looked up on each call rather than held in a field.
        ServiceManager.getInstance().get(BBPromptService.class)
                .dismissPrompt();
    }

    @Override
    public void updateCourseFavoriteStatus(HashMap<String, Boolean> favoriteCourses) {
        courseCardTileViewService.updateFavoriteCourseStatus(favoriteCourses);
    }

    @Override
    public void updateCourseVisibility(String termId, List<CourseCard> cards, boolean organization) throws CourseTimelineException, CommonException{
        // A null or empty card list is rejected with UpdateFailure before any bean is built or any
        // service is called.
        if(CollectionUtil.isEmpty(cards)) {
            throw new CourseTimelineException(CourseTimelineErrorCode.CourseTimelineErrorCodeUpdateFailure);
        }
        ArrayList<CourseBean> courseBeans = new ArrayList<>();
        for (CourseCard card : cards) {
            CourseBean courseBean = new CourseBean();
            courseBean.setIsOrganization(organization);
            courseBean.setId(card.getCourseId());
            // Visibility is the inverse of the card's hidden flag, so a card with hidden=true is
            // sent with isVisible=false.
            courseBean.setIsVisible(!card.isHidden());
            courseBeans.add(courseBean);
        }

        // The organization flag chooses one service for the whole batch, matching the flag stamped
        // on each bean above; the response then goes through checkException with false as its
        // second argument.
        CommonExceptionUtil.checkException(organization
                ? organizationTimelineService.changeOrganizationsVisibility(courseBeans)
                : courseTimelineService.changeCoursesVisibility(courseBeans), false);
    }



    //时间轴数据，以及是否可以显示评分提示
    //true 展示 false 表示不展示
    public static class TimelineData {
        /**
         * Raw beans from the response, which may be null or empty; toTerms treats both cases as
         * having no terms.
         */
        public List<CourseTimelineBean> beans;
        /**
         * The server's answer on whether the review prompt may show; toTerms passes it into the
         * conversion of every bean.
         */
        public boolean promptAvailable;

        public TimelineData(List<CourseTimelineBean> beans, boolean promptAvailable) {
            this.beans = beans;
            this.promptAvailable = promptAvailable;
        }
    }

    @NonNull
    public final TimelineData fetchCourseTimeline(boolean cacheFirst) throws CommonException {
        CourseTimelineResponse response = null;
        // When cacheFirst is true, this uses whatever getAllCoursesBean returns; otherwise it
        // requests refreshAllCoursesBean(true).
        if (cacheFirst) {
            response = courseTimelineService.getAllCoursesBean();
        } else {
            response = courseTimelineService.refreshAllCoursesBean(true);
        }

        // Throws CommonException for a failed response before its beans are read.
        CommonExceptionUtil.checkException(response);
        return new TimelineData(response.getCourseTimelineBeans(),
                response.GetIsPromptAvailable());
    }

    @NonNull
    public final TimelineData fetchOrganizationTimeline(boolean cacheFirst) throws CommonException {
        OrganizationTimelineResponse response = null;
        // Same cache-or-refresh choice as the course path, made against the organization service.
        if (cacheFirst){
            response = organizationTimelineService.getOrganizationTimeline();
        } else {
            response =
                    organizationTimelineService.refreshOrganizationTimeline(true);
        }

        CommonExceptionUtil.checkException(response);
        return new TimelineData(response.getOrganizationTimelineBeans(),
                response.GetIsPromptAvailable());

    }

    @NonNull
    public final List<Term> toTerms(@NonNull TimelineData data, boolean organization) {
        List<Term> terms = new ArrayList<>();
        // Null or empty beans give an empty list, never null.
        if (CollectionUtil.isNotEmpty(data.beans)) {
            for (CourseTimelineBean bean : data.beans) {
                Term term = CourseTimelineDataUtil.convertTimelineBeanToTerm(
                        BbAppKitApplication.getInstance(), bean, data.promptAvailable, organization);
                // Beans that convert to null are dropped, so the list can be shorter than the
                // input: three beans with one null result give two terms.
                if (term != null) {
                    terms.add(term);
                }
            }
        }
        return terms;
    }


}
