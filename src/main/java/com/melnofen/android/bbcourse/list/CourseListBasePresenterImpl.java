/*
 * Presenter base that keeps its own data provider field and an organization flag fixed at
 * construction. getDataProvider returns that field, so a provider rebuilt from a Term replaces the
 * one given to the constructor.
 */
package com.melnofen.android.bbcourse.list;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcourse.timeline.data.Term;

public abstract class CourseListBasePresenterImpl<V extends CourseListBaseViewer> extends BbPresenter<V, CourseListDataProvider> implements CourseListBasePresenter {
    public final boolean organization;
    public CourseListDataProvider courseListDataProvider;

    public CourseListBasePresenterImpl(V viewer, CourseListDataProvider dataProvider, boolean organization) {
        super(viewer, dataProvider);
        this.courseListDataProvider = dataProvider;
        this.organization = organization;
    }

    @Override
    public boolean isOrganization() {
        return this.organization;
    }

    @Override
    public void restoreDataProviderIfNeed(final Term term) {
        // Runs only when there is a term and no provider, so a second call after a rebuild changes
        // nothing; the new provider just returns the captured term.
        if (term != null && this.getDataProvider() == null) {
            this.courseListDataProvider = new CourseListDataProvider() {
                @Override
                public Term getTerm() {
                    return term;
                }
            };
        }

    }

    @Override
    public CourseListDataProvider getDataProvider() {
        return this.courseListDataProvider;
    }
}
