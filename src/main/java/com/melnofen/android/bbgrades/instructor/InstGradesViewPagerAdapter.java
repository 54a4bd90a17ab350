/*
 * Feeds a vertical view pager with one grades page per term, backed by a term list that
 * dataUpdated replaces as a whole. appendToTerm and updateTermCourses change the cards of the
 * matching term in place, then ask the owning pager fragment to refresh that page through
 * updateChildItem. Every position handed in is mapped through getRealPosition before it indexes
 * terms. The primary fragment is recorded in setPrimaryItem. Fragment lookup by term id walks the
 * base class's weak-reference cache, so only fragments still alive are found.
 */
package com.melnofen.android.bbgrades.instructor;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bbgrades.instructor.base.InstGradesItemFragment;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InstGradesViewPagerAdapter extends VerticalViewPagerAdapter<List<? extends Term>, InstGradesItemFragment> {
    /**
     * Receives updateChildItem calls for changed terms and is set as mode switcher on fragments
     * restored from saved state.
     */
    public InstGradesViewPagerFragment viewPagerFragment;
    @NonNull
    public List<Term> terms = new ArrayList<>();
    /**
     * Null until the pager first calls setPrimaryItem; after that it holds the page the pager last
     * made primary.
     */
    public InstGradesItemFragment currentFragment;

    public InstGradesViewPagerAdapter(FragmentManager fm, InstGradesViewPagerFragment viewPagerFragment) {
        super(fm, viewPagerFragment);
        this.viewPagerFragment = viewPagerFragment;
    }

    /**
     * For each term whose id equals termId, ensures a card list exists, adds sections, and
     * refreshes that page. An empty termId matches nothing, so nothing is refreshed.
     */
    public void appendToTerm(String termId, List<CourseCard> sections, boolean hasMorePage, boolean isForward) {

        for (int i = 0; i < terms.size(); i++) {
            Term term = terms.get(i);
            if (term != null && !StringUtil.isEmpty(termId) && termId.equals(term.getTermId())) {
                if (term.getCards() == null) {
                    term.setCards(new ArrayList<CourseCard>());
                }
                if (CollectionUtil.isNotEmpty(sections)) {
                    // With hasMorePage true the old cards are dropped first, so sections replace
                    // the list rather than extend it.
                    if (hasMorePage) {
                        term.getCards().clear();
                    }
                    term.getCards().addAll(sections);
                }

                // Runs for every match even when sections is null or empty, so the page is
                // refreshed with its unchanged cards.
                viewPagerFragment.updateChildItem(i, term, isForward);
            }
        }
    }

    @Override
    public void dataUpdated(@NonNull List<? extends Term> terms) {
        this.terms.clear();
        if (CollectionUtil.isNotEmpty(terms)) {
            this.terms.addAll(terms);
        } else {
            // Keep a single empty page when there are no terms
            this.terms.add(new Term());
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page against the new
        // term list.
        notifyDataSetChanged();
    }

    @Override
    public int getRealCount() {
        return terms.size();
    }

    @Override
    public InstGradesItemFragment getItemImpl(int position) {
        // getTermAt returns null for a position outside terms, so the fragment may be created
        // without a term.
        return InstGradesItemFragment.createFragment(getTermAt(position), viewPagerFragment);
    }

    @NonNull
    @Override
    public InstGradesItemFragment instantiateItem(@NonNull ViewGroup container, int position) {
        // The base lookup is given the real position, so the same fragment is reused for positions
        // that map to one term.
        InstGradesItemFragment fragment = (InstGradesItemFragment) super.instantiateItem(container, getRealPosition(position));
        if (fragment.getView() != null) {
            fragment.getView().requestLayout();
        }
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as gone makes notifyDataSetChanged recreate each page rather than
        // keep fragments bound to old terms.
        return POSITION_NONE;
    }

    /**
     * Does not call super, so no work is done when the pager discards a page.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    public final Term getTermAt(int position) {
        position = getRealPosition(position);
        // Bounds are checked after mapping; an out-of-range index yields null rather than an
        // exception.
        if (position >= 0 && position < terms.size()) {
            return terms.get(position);
        } else {
            return null;
        }
    }

    public InstGradesItemFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Returns the first cached, still-reachable fragment whose term id equals termId; null for an
     * empty id, an empty cache, or no match.
     */
    public InstGradesItemFragment getFragmentByTermId(String termId) {
        if (StringUtil.isEmpty(termId)) {
            return null;
        }
        SparseArray<WeakReference<InstGradesItemFragment>> array = getFragments();
        if(array == null || array.size() == 0){
            return null;
        }
        for (int i = 0; i < array.size(); i++) {
            WeakReference<InstGradesItemFragment> mDayTimelineFragmentWeakReference = array.valueAt(i);
            if (mDayTimelineFragmentWeakReference.get() != null) {
                Term term = mDayTimelineFragmentWeakReference.get().getTerm();
                if (termId.equals(term.getTermId())) {
                    return mDayTimelineFragmentWeakReference.get();
                }
            }
        }
        return null;
    }

    public String getPageTermId(int position) {
        Term currentTerm = getTermAt(position);
        // Yields "" when the position maps outside terms.
        return currentTerm == null ? "" : currentTerm.getTermId();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Term currentTerm = getTermAt(position);
        return currentTerm == null ? "" : currentTerm.getTitle();
    }

    @Override
    public VerticalScrollableChildComponent getVerticalScrollableChildComponent(int position) {
        return super.getVerticalScrollableChildComponent(getRealPosition(position));
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast relies on every page object coming from getItemImpl.
        currentFragment = (InstGradesItemFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Replaces, in each term matching termId, any card whose course id equals a changed card's
     * course id; cards with a null id on either side are skipped and cards not already in the term
     * are not added. Example: term cards [A(1), B(2)] with cards [B'(2), C(3)] become [A, B'], and
     * C is dropped.
     */
    public void updateTermCourses(String termId, List<CourseCard> cards, boolean shouldLoadFragment) {
        for (int i = 0; i < terms.size(); i++) {
            Term term = terms.get(i);
            if (term != null && !StringUtil.isEmpty(termId) && termId.equals(term.getTermId())) {
                if (term.getCards() == null) {
                    term.setCards(new ArrayList<CourseCard>());
                }
                if (CollectionUtil.isNotEmpty(cards)) {
                    for (CourseCard cardModified : cards) {
                        for (int idx = 0; idx < term.getCards().size(); idx++) {
                            CourseCard cardInTerm = term.getCards().get(idx);
                            if (cardModified.getCourseId() != null && cardInTerm.getCourseId() != null) {
                                if (cardInTerm.getCourseId().equals(cardModified.getCourseId())) {
                                    term.getCards().set(idx, cardModified);
                                }
                            }
                        }
                    }
                }
                // shouldLoadFragment is passed as the isForward flag of updateChildItem.
                viewPagerFragment.updateChildItem(i, term, shouldLoadFragment);
            }
        }
    }

    public void scrollToHeader(String termId) {
        // Does nothing when no live fragment shows termId.
        InstGradesItemFragment fragment = getFragmentByTermId(termId);
        if (fragment != null) {
            fragment.scrollToHeader();
        }
    }

    @Override

    public void restoreStateDelegate(InstGradesItemFragment mounted, Parcelable state, ClassLoader loader) {
        // After the base restores the fragment, it is tied to this pager fragment as its mode
        // switcher.
        super.restoreStateDelegate(mounted, state, loader);
        mounted.setModeSwitcher(viewPagerFragment);
    }
}
