/*
 * Shows one term's course cards in edit mode, where tapping a card asks the presenter to toggle
 * that course's id in its edited list and passes the resulting selection on to the ModeSwitcher.
 * createFragment keeps a copy of the term, wires a data provider that returns it, and stores the
 * header height and organization flag in the arguments that initCustomView and createPresenter
 * read later. Taps only count while allowEdit is true, and a CourseBaseItemEditEvent on the
 * EventBus can switch it. The flag and the edited ids are saved in onSaveInstanceState and read
 * back in onCreate. restore() reapplies the edited ids to a fresh term and re-runs the presenter's
 * init.
 */
package com.melnofen.android.bbcourse.list.edit;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBaseFragment;
import com.melnofen.android.bbcourse.list.CourseListDataProvider;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.list.event.CourseBaseItemEditEvent;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.OrganizationUtil;
import com.melnofen.android.bbcourse.util.TermUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseListEditFragment extends CourseListBaseFragment<CourseListEditPresenterImpl, CourseListEditAdapter> implements CourseListEditViewer, CourseListBaseAdapter.OnRecyclerViewItemClickListener {

    /**
     * Holds the result of TermUtil.cloneTerm, not the caller's Term, and is replaced by each
     * non-null storeTerm call.
     */
    public Term term;
    /**
     * Gates onItemClick; starts true in onCreate and can later be changed by saved state or by an
     * edit event.
     */
    public boolean allowEdit;

    public static CourseListEditFragment createFragment(Term term, ModeSwitcher modeSwitcher, int headerViewHeight, boolean isOrganization) {
        CourseListEditFragment fragment = new CourseListEditFragment();
        fragment.setModeSwitcher(modeSwitcher);
        fragment.storeTerm(term);
        // The provider keeps the term it is given here, so a later storeTerm does not change what
        // it returns on its own.
        fragment.setTermDataProvider(fragment.getTerm());
        Bundle bundle = new Bundle();
        bundle.putInt("extra_header_view_height", headerViewHeight);
        bundle.putBoolean("list_allow_edit", true);
        OrganizationUtil.putOrganization(bundle, isOrganization);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Term getTerm() {
        return term;
    }

    @Subscribe
    public void handleItemClickEvent(CourseBaseItemEditEvent event) {
        // A null event leaves the flag as it is.
        if (event != null) {
            allowEdit = event.isAllowClick();
        }
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        setHeaderView(R.layout.course_list_header_layout, R.id.course_timeline_header_text);
        // Without a header or arguments the layout's own height stays; a missing key would make
        // getInt return 0.
        if (hasHeader() && getArguments() != null) {
            getHeaderView().getLayoutParams().height = getArguments().getInt("extra_header_view_height");
        }
        getContentView().setBackgroundColor(getResources().getColor(R.color.bbkit_bg_grey));

        boolean isPortrait = DeviceUtil.isPortrait(getContentView().getContext());
        // Sets the starting padding; later orientation changes are handled in
        // onConfigurationChanged.
        setUpPadding(!isPortrait);

        mAdapter.setOnItemClickListener(this);
    }

    public final void setTermDataProvider(@NonNull final Term term) {
        setCourseListDataProvider(new CourseListDataProvider() {
            @Override
            public Term getTerm() {
                return term;
            }
        });

    }

    public final void storeTerm(Term term) {
        // A null term is ignored, so the previously stored term is kept.
        if (term != null) {
            this.term = TermUtil.cloneTerm(term);
        }
    }

    /**
     * Called by the presenter after each toggle: the adapter redraws its selection first, then the
     * mode switcher gets the same id list.
     */
    @Override
    public void notifyCheckedDataChanged(List<String> checkList) {
        mAdapter.updateSeletedItems();
        mModeSwitcher.notifyItemSelected(checkList);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Other values, such as undefined, leave the current padding unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            setUpPadding(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment allows edits; when there is saved state, the saved flag and edited ids
        // replace the defaults before the fragment joins the EventBus.
        allowEdit = true;
        if (savedInstanceState != null) {
            allowEdit = savedInstanceState.getBoolean("list_allow_edit");
            getPresenter().restoreEditList(savedInstanceState.getStringArrayList("edited_course_list"));
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // While edits are blocked, taps are dropped and the selection stays as it is.
        if (allowEdit) {
            mPresenter.updateItemStatusChanged(position);
        }
    }

    @Override
    public void onFavoriteItemClick(HashMap<String, Boolean> gradeDataMap) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's live id list under the key that onCreate reads back.
        outState.putStringArrayList("edited_course_list", getPresenter().getEditedCoursesIdList());
        outState.putBoolean("list_allow_edit", allowEdit);
    }

    /**
     * Stores a copy of the new term, flips the hidden state of its cards for the edited ids, lets
     * the presenter refresh its data provider, then calls init to redraw; without a presenter,
     * only the term is stored.
     */
    public void restore(@NonNull Term term) {
        storeTerm(term);
        if (getPresenter() != null) {
            getPresenter().restoreHiddenState(this.term);
            getPresenter().restoreDataProviderIfNeed(this.term);
            getPresenter().init();
        }
    }

    /**
     * Only horizontal padding is set, and turning off clipToPadding lets items scroll through the
     * padded edges.
     */
    public void setUpPadding(boolean isLandScape) {
        int padding;
        if (isLandScape) {
            padding = getResources().getDimensionPixelSize(R.dimen.courses_time_line_landscape_viewpager_padding);
        } else {
            padding = getResources().getDimensionPixelSize(R.dimen.courses_time_line_portrait_viewpager_padding);
        }
        getContentView().setClipToPadding(false);
        getContentView().setPadding(padding, 0, padding, 0);
    }

    @Override
    public void updateCourseList(Term term) {
        mAdapter.refreshCourseCardList(term);
    }

    @Override
    public void updateTitle(String title) {
        updateHeaderText(title);
    }

    @Override
    public CourseListEditAdapter createAdapter() {
        CourseListEditAdapter adapter = new CourseListEditAdapter(getActivity(), mPresenter);
        // Registers the adapter's item decoration on the content view each time an adapter is
        // created.
        getContentView().addItemDecoration(adapter.getItemDecoration());
        return adapter;
    }

    @Override
    public CourseListEditPresenterImpl createPresenter() {
        // The organization flag comes from the arguments that createFragment filled.
        return new CourseListEditPresenterImpl(this, mCourseListDataProvider, OrganizationUtil.isOrganization(getArguments()));
    }
}
