/*
 * Presenter contract: setup, an organization flag, and rebuilding the provider from a Term.
 */
package com.melnofen.android.bbcourse.list;

import com.melnofen.android.bbcourse.timeline.data.Term;

public interface  CourseListBasePresenter {
    void init();

    boolean isOrganization();

    void restoreDataProviderIfNeed(Term term);
}
