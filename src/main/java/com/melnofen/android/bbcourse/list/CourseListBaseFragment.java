/*
 * Base fragment that shows one term's course cards in a vertical RecyclerView and keeps the scroll
 * position across recreation. onSaveInstanceState stores the first visible item and the term id,
 * and onCreate reads them back. The adapter observer is registered in initCustomView after the
 * presenter's init. When a whole-data change brings real cards, the observer scrolls once to the
 * saved item. onDestroyView unregisters that observer, and subclasses supply the concrete
 * presenter and adapter types.
 */
package com.melnofen.android.bbcourse.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.feature.vertical.fragment.VerticalRecyclerViewFragment;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;

public abstract class CourseListBaseFragment<P extends CourseListBasePresenterImpl, A extends CourseListBaseAdapter> extends VerticalRecyclerViewFragment<P, A> implements CourseListBaseViewer {
    public String termId;
    public CourseListDataProvider mCourseListDataProvider;
    public ModeSwitcher mModeSwitcher;
    /**
     * Zero means there is nothing to restore; the observer resets it to zero after one use.
     */
    public int savedPosition;
    public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Runs only on whole-data changes, and only when the saved position is above zero and
            // at least one real card exists, so an empty first load keeps the position for a later
            // load.
            if (CourseListBaseFragment.this.savedPosition > 0 && ((CourseListBaseAdapter)CourseListBaseFragment.this.mAdapter).getBasicItemCount() > 0) {
                // Restore the scroll position saved before the fragment was recreated
                final int position = CourseListBaseFragment.this.savedPosition;
                CourseListBaseFragment.this.savedPosition = 0;
                // Posting delays the scroll until the view has handled the layout caused by this
                // change.
                CourseListBaseFragment.this.getContentView().post(() -> {
                    if (CourseListBaseFragment.this.getContentView().getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) CourseListBaseFragment.this.getContentView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                });
            }

        }
    };


    @Override
    public CharSequence getHeaderText() {
        // Empty when there is no term, which is what getTerm as written in this class gives.
        return this.getTerm() != null ? this.getTerm().getTitle() : "";
    }

    public String getTermId() {
        return this.termId;
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        // With accessibility off, touches are not split across cards, so two cards cannot be
        // pressed at once; with it on, splitting is left as is.
        if (!AccessibilityUtil.isAccessibilityEnabled(this.requireContext())) {
            this.getContentView().setMotionEventSplittingEnabled(false);
        }

        if (this.getTerm() != null && this.getTerm().isUltraEnabledInstance()) {
            this.getContentView().setBackgroundColor(this.getResources().getColor(R.color.bbkit_light_grey));
        } else {
            this.getContentView().setBackgroundColor(this.getResources().getColor(R.color.bbkit_bg_grey));
        }

        ((CourseListBasePresenterImpl) this.mPresenter).init();
        ((CourseListBaseAdapter) this.mAdapter).registerAdapterDataObserver(this.adapterDataObserver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent, which means no scroll restore.
            this.savedPosition = savedInstanceState.getInt("SAVED_POSITION");
            this.termId = savedInstanceState.getString("save_state_term_id", "");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (this.mAdapter != null) {
            // Unregistering an observer that was never registered throws IllegalStateException,
            // for example when initCustomView did not run; that case is ignored.
            try {
                ((CourseListBaseAdapter) this.mAdapter).unregisterAdapterDataObserver(this.adapterDataObserver);
            } catch (IllegalStateException ignored) {
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.getContentView().getLayoutManager() instanceof LinearLayoutManager) {
            // findFirstVisibleItemPosition gives -1 for an empty list, which the observer's
            // above-zero check then skips.
            outState.putInt("SAVED_POSITION", ((LinearLayoutManager)this.getContentView().getLayoutManager()).findFirstVisibleItemPosition());
        }

        outState.putString("save_state_term_id", this.getTerm() != null ? this.getTerm().getTermId() : "");
    }

    public void setCourseListDataProvider(CourseListDataProvider courseListDataProvider) {
        this.mCourseListDataProvider = courseListDataProvider;
    }

    public void setModeSwitcher(ModeSwitcher modeSwitcher) {
        this.mModeSwitcher = modeSwitcher;
    }

    /**
     * Returns null in this class, so the header is empty, the background is bg grey and an empty
     * term id is saved.
     */
    public Term getTerm() {
        return null;
    }
}
