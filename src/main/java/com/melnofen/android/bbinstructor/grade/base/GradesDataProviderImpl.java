/*
 * Supplies the instructor grades pager with terms and course cards by calling a grade-base service
 * and turning its beans into view models. getTerms builds Term entries from the grade-base
 * timeline. startLoadingGradeBase reads one term's course list, from cache or by refresh, and
 * passes partial results to the caller's Callback through CourseListCallback.
 * updateCourseVisibility sends hidden and visible flags to a visibility service and then refreshes
 * the timeline. Course beans become cards through SDKGradeUtil in every path.
 */
package com.melnofen.android.bbinstructor.grade.base;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerDataProvider;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.grade.util.SDKGradeUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.inst.model.grade.InstGradeBaseResponse;
import com.melnofen.mobile.inst.model.grade.InstGradeBaseTimelineResponse;
import com.melnofen.mobile.inst.model.grade.bean.InstGradeBaseTimelineBean;
import com.melnofen.mobile.inst.service.BBInstGradeBaseService;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.service.BBCourseVisibilityService;

import java.util.ArrayList;
import java.util.List;

public class GradesDataProviderImpl extends InstGradesViewPagerDataProvider {
    /**
     * Shared by all methods, so stopLoadingGradeBase acts on the same service instance that
     * startLoadingGradeBase started loading with.
     */
    public BBInstGradeBaseService gradeBaseService                                          = new BBInstGradeBaseService();
    /**
     * Stays null until the first updateCourseVisibility call creates it; later calls reuse that
     * instance.
     */
    public @Nullable BBCourseVisibilityService visibilityService                            = null;

    /**
     * Returns null rather than an empty list for null or empty input, so callers must treat null
     * as "no cards".
     */
    @Nullable
    public static List<CourseCard> toCourseCards(@Nullable ArrayList<CourseBean> courseBeans) {
        if (CollectionUtil.isNotEmpty(courseBeans)) {
            return SDKGradeUtil.convertCourseListToCourseCardList(courseBeans);
        }
        return null;
    }

    @Override
    @NonNull
    public List<Term> getTerms(boolean forceCache) throws CommonException {
        // forceCache true reads the stored timeline; false asks the service for a refresh.
        InstGradeBaseTimelineResponse timelinesResponse = forceCache ? gradeBaseService.getGradeBaseTimeline() :
                gradeBaseService.refreshGradeBaseTimeline(true, true);
        // The response is checked before its bean list is read, so an error reaches the caller as
        // a CommonException instead of a half-built term list.
        CommonExceptionUtil.checkException(timelinesResponse);

        List<Term> terms = new ArrayList<>();
        ArrayList<InstGradeBaseTimelineBean> termBeans = timelinesResponse.getTimelinesBeans();
        // A null or empty bean list yields an empty list, which keeps the @NonNull contract.
        if (CollectionUtil.isNotEmpty(termBeans)) {
            for (InstGradeBaseTimelineBean bean: termBeans) {
                if (bean != null) {
                    Term term = new Term();
                    // Only the landing term is the default and allows visibility changes, and its
                    // server title is replaced by the localized "current" string.
                    term.setDefault(bean.isLandingTerm());
                    term.setTermId(bean.getTermId());
                    term.setTitle(bean.getTitle());
                    term.setAllowChangeVisibility(bean.isLandingTerm());
                    if (bean.isLandingTerm()) {
                        term.setTitle(BbAppKitApplication.getInstance().
                                getString(R.string.bbinstructor_course_card_title_current));
                    }

                    // When the timeline is incomplete, setCards is never called, so every term
                    // comes back without cards.
                    if (timelinesResponse.GetIsCourseComplete()) { // isComplete of the grade base timeline
                        term.setCards(GradesDataProviderImpl.toCourseCards(bean.getCourses()));
                    }

                    terms.add(term);
                }
            }
        }
        return terms;
    }

    /**
     * Returns null when the response is not an InstGradeBaseResponse, is not yet completed, or
     * holds no courses; otherwise the cards are wrapped together with the response.
     */
    @Override
    @Nullable
    public Response<List<CourseCard>> startLoadingGradeBase(String termId, boolean forceCache, @Nullable Callback callback) throws CommonException {
        SharedBaseResponse sharedBaseResponse;
        if (forceCache) {
            sharedBaseResponse = gradeBaseService.getGradeBase(termId);
        } else {
            SharedPreferences prefs = BbBaseApplication.getInstance().getAndroidPrefs();
            // The preference supplies the first-load count passed to refreshGradeBase, which
            // defaults to 3 when the key has never been stored.
            int firstCount = prefs.getInt("grade_base_first_load_count_key", 3);
            sharedBaseResponse = gradeBaseService.refreshGradeBase(termId, firstCount,
                    new GradesDataProviderImpl.CourseListCallback(callback));
        }

        // convert returns null on success; a non-null result is thrown before any cards are built.
        CommonException exception = CommonExceptionUtil.convert(sharedBaseResponse);
        if (exception != null) {
            throw exception;
        }

        List<CourseCard> cards = null;
        if (sharedBaseResponse instanceof InstGradeBaseResponse) {
            InstGradeBaseResponse response = (InstGradeBaseResponse) sharedBaseResponse;
            if (response.GetIsCompleted()) {
                cards = GradesDataProviderImpl.toCourseCards(response.getExtractCorusesBeans());
            }
        }

        // An empty course list also ends here as null, because toCourseCards maps empty input to
        // null.
        return cards != null ? CourseSDKUtil.getWrapperResponse(sharedBaseResponse, cards, forceCache) : null;
    }

    @Override
    public void stopLoadingGradeBase(@Nullable String termId) {
        gradeBaseService.stopLoadingGradeBase(termId);
    }

    @Override
    public void updateCourseVisibility(@NonNull String termId, @NonNull List<CourseCard> changedCards) throws CommonException {
        // An empty or null list is rejected up front with GENERAL_ERROR, so the service is never
        // called with nothing to change.
        if (CollectionUtil.isEmpty(changedCards)) {
            throw new CommonException(CommonErrorCode.GENERAL_ERROR, "GradeBase, updateCourseVisibility empty course card list");
        }

        ArrayList<CourseBean> beans = new ArrayList<>();
        // Each bean carries only the id, the organization flag and visibility, which is the
        // inverse of hidden; for example, a hidden card is sent with isVisible false.
        for (CourseCard card: changedCards) {
            CourseBean bean = new CourseBean();
            bean.setIsOrganization(card.isOrganization());
            bean.setId(card.getCourseId());
            bean.setIsVisible(!card.isHidden());
            beans.add(bean);
        }

        if (visibilityService == null) {
            visibilityService = new BBCourseVisibilityService();
        }
        SharedBaseResponse resp = visibilityService.changeCoursesVisibility(beans);

        // Refresh the grade base timeline before checking the visibility change result
        gradeBaseService.refreshGradeBaseTimeline(true, true);

        // The result is checked only after the refresh, so a failed change still refreshes the
        // timeline before the exception propagates.
        CommonExceptionUtil.checkException(resp, false);
    }


    /**
     *  Callbacks
     */

    public static class CourseListCallback implements BBInstGradeBaseService.IBBInstGradeBaseCallbackPub {
        @Nullable public Callback callback;

        public CourseListCallback(@Nullable Callback callback) {
            this.callback = callback;
        }

        /**
         * When an error is present, onErrorHappen fires first and onCourseListReceived is still
         * called afterwards. Either converted list may be null when its beans are empty. With no
         * callback set, the response is ignored.
         */
        @Override
        public void invoked(final InstGradeBaseResponse response) {
            if (callback != null) {
                CommonException exception = CommonExceptionUtil.convert(response);
                if (exception != null) {
                    callback.onErrorHappen(response.GetTermId(), exception, response.GetIsCompleted());
                }
                callback.onCourseListReceived(response.GetTermId(),
                        GradesDataProviderImpl.convertCourseBeans(response.getExtractCorusesBeans()),
                        GradesDataProviderImpl.convertCourseBeans(response.getCountUpdatedCoursesBeans()),
                        response.GetIsCompleted());
            }
        }
    }

    /**
     * A raw-typed pass-through to toCourseCards, so null or empty input also gives null here.
     */
    public static List convertCourseBeans(ArrayList courseBeans){
        return GradesDataProviderImpl.toCourseCards(courseBeans);
    }
}
