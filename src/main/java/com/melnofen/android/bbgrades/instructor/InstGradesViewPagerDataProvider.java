/*
 * Declares the data source for the instructor grades pager: a term lookup, per-term grade loading
 * that both returns a response and reports through a Callback, a way to stop loading a term, and a
 * course visibility update. getTerms, startLoadingGradeBase and updateCourseVisibility may throw
 * CommonException.
 */
package com.melnofen.android.bbgrades.instructor;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

import java.util.List;

public abstract class InstGradesViewPagerDataProvider extends BaseDataProviderImpl {
    public abstract List<Term> getTerms(boolean expired) throws CommonException;
    /**
     * Each result carries its term id so the caller can route it to that term's page; hidden cards
     * arrive apart from visible ones.
     */
    public interface Callback{
        void onErrorHappen(String termId, Exception exceptionWrapper, boolean hasSectionsCached);
        void onCourseListReceived(String termId, List<CourseCard> cards, List<CourseCard> hiddenCards, boolean hasMorePage);
    }

    public abstract Response<List<CourseCard>> startLoadingGradeBase(String termId, boolean hasSectionsCached, Callback callback) throws CommonException;
    public abstract void stopLoadingGradeBase(String termId);
    public abstract void updateCourseVisibility(final String courseId, final List<CourseCard> changedCards) throws CommonException;

}
