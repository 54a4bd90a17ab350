/*
 * Pager adapter that gives one CourseListNormalFragment per Term. dataUpdated copies the new
 * terms, passes each term to any attached fragment with the same term id, then notifies. Pages are
 * then rebuilt through getItemImpl with the mode switcher, the presenter's organization flag and
 * its event filter id. Fragments rebuilt from saved state get the same switcher and filter set
 * again in restoreStateDelegate.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseTimelineAdapter extends VerticalViewPagerAdapter<List<? extends Term>, CourseListNormalFragment> {
    public ModeSwitcher modeSwitcher;
    public final CourseTimelineComponentFragmentPresenter presenter;
    /**
     * The adapter's own copy of the terms; it is cleared and refilled, never replaced.
     */
    public List<Term> terms = new ArrayList<>();

    public CourseTimelineAdapter(FragmentManager fm, VerticalScrollableParentComponent component, ModeSwitcher modeSwitcher, CourseTimelineComponentFragmentPresenter presenter) {
        super(fm, component);
        this.modeSwitcher = modeSwitcher;
        this.presenter = presenter;
    }

    public final boolean isTermMatching(@Nullable Term term, @NonNull CourseListNormalFragment courseListFragment) {
        // A fragment matches only if its term id equals the term's and it is added and not
        // detached, so fragments being torn down are not restored.
        return term != null && StringUtil.equals(term.getTermId(), courseListFragment.getTermId()) && courseListFragment.isAdded() && !courseListFragment.isDetached();
    }

    public final void restoreFragments(List<? extends Term> terms) {
        List<VerticalScrollableChildComponent> fragments = this.getVerticalScrollableChildComponents();
        // A null or empty fragment list leaves every fragment untouched.
        if (fragments != null && fragments.size() > 0) {
            for(int i = 0; i < fragments.size(); ++i) {
                VerticalScrollableChildComponent component = fragments.get(i);
                if (component instanceof CourseListNormalFragment) {
                    CourseListNormalFragment courseListFragment = (CourseListNormalFragment)component;
                    if (courseListFragment != null) {
                        // Every term is checked, so a fragment is restored once for each term that
                        // carries its id.
                        for (Term term : terms) {
                            if (this.isTermMatching(term, courseListFragment)) {
                                courseListFragment.restore(term);
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end, or a null term, gives a null title.
        if (this.terms != null && this.terms.size() > position) {
            Term term = this.terms.get(position);
            return term != null ? term.getTitle() : null;
        } else {
            return null;
        }
    }

    @Override
    public int getRealCount() {
        return this.terms.size();
    }

    @Override
    public void dataUpdated(@NonNull List<? extends Term> termList) {
        this.terms.clear();
        this.terms.addAll(termList);
        // Existing fragments get their new term before the notify triggers the pages to be
        // rebuilt.
        this.restoreFragments(termList);
        this.notifyDataSetChanged();
    }

    @Override
    public CourseListNormalFragment getItemImpl(int position) {
        // The position must be below terms.size(); a larger one makes get throw
        // IndexOutOfBoundsException.
        return CourseListNormalFragment.createFragment(this.terms.get(position), this.modeSwitcher, this.presenter.isOrganization(), this.presenter.getEventFilterId());
    }

    @Override
    public void restoreStateDelegate(CourseListNormalFragment fragment, Parcelable state, ClassLoader loader) {
        // After the base restore, the fragment gets the adapter's current mode switcher and the
        // presenter's current event filter id.
        super.restoreStateDelegate(fragment, state, loader);
        fragment.setModeSwitcher(this.modeSwitcher);
        fragment.setEventFilterId(this.presenter.getEventFilterId());
    }

    // Always report POSITION_NONE so pages are recreated after every data change
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }
}
