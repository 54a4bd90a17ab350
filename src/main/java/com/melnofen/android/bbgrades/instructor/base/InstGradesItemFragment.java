/*
 * Shows one term's course cards as a scrolling list inside the grades pager, in normal or edit
 * mode, and serves as the adapter's click listener. The term lives in an
 * InstGradesItemDataProvider, set by a factory method or restored from saved state, and
 * createPresenter hands it to the presenter. The edit flag comes from the arguments or from saved
 * state and is put on the presenter before super.initCustomView runs, because createAdapter reads
 * it. Saved state keeps the term, the edit flag and the first visible position, and an adapter
 * data observer scrolls back to that position once the list has data.
 */
package com.melnofen.android.bbgrades.instructor.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;
import com.melnofen.android.feature.scrollable.ObservableRecyclerView;
import com.melnofen.android.feature.vertical.fragment.VerticalRecyclerViewFragment;
import com.melnofen.android.protocols.AssessmentOverviewProtocol;
import com.melnofen.android.protocols.CourseAssessments;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.widget.SectionDecoration;

public class InstGradesItemFragment extends VerticalRecyclerViewFragment<InstGradesItemPresenter,
        InstGradesItemAdapter> implements InstGradesItemViewer, InstGradesItemAdapter.OnGradesItemClickListener {

  /**
   * Set through the factory methods; receives the switch-to-edit and edit-course requests.
   */
  public ModeSwitcher mModeSwitcher;

  public InstGradesItemDataProvider mDataProvider;

  private static final String SAVED_DATA_KEY = "SAVED_DATA_KEY";

  private static final String SAVED_POSITION = "SAVED_POSITION";

  private static final String SAVED_IS_EDIT = "SAVED_IS_EDIT";

  private static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

  /**
   * First visible position from saved state; the observer resets it to 0 after using it, so the
   * restore scroll happens only once.
   */
  public int savedPosition;

  /**
   * Lets addHiddenItem append the hidden item at most once; updateCourseList overwrites it with
   * the flag it is given.
   */
  public boolean hiddenItemAdded = false;

  /**
   * Sets the base fragment's header and scroll flags under these keys; createEditFragment later
   * overwrites all three.
   */
  public static InstGradesItemFragment createFragment(Term term, ModeSwitcher modeSwitcher) {
    InstGradesItemFragment fragment = new InstGradesItemFragment();
    fragment.setCourseListDataProvider(new InstGradesItemDataProvider(term));
    fragment.setModeSwitcher(modeSwitcher);
    Bundle bundle = new Bundle();
    bundle.putBoolean("extra_disable_header_animation", true);
    bundle.putBoolean("extra_dispatch_scroll_event_to_parent", true);
    bundle.putBoolean("extra_force_hide_header_view", true);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static InstGradesItemFragment createEditFragment(Term term, ModeSwitcher modeSwitcher,
                                                          int headerViewHeight) {
    // Starts from the normal fragment, reverses its three flags and adds the header height that
    // initCustomView reads back.
    InstGradesItemFragment fragment = createFragment(term, modeSwitcher);
    Bundle bundle = fragment.requireArguments();
    bundle.putBoolean(EXTRA_IS_EDIT, true);
    bundle.putInt("extra_header_view_height", headerViewHeight);
    bundle.putBoolean("extra_force_hide_header_view", false);
    bundle.putBoolean("extra_dispatch_scroll_event_to_parent", false);
    bundle.putBoolean("extra_disable_header_animation", false);
    return fragment;
  }

  @Override
  public void addHiddenItem() {
    if (!hiddenItemAdded) {
      hiddenItemAdded = true;
      mAdapter.appendHiddenItem();
    }
  }

  public void disableEdit() {
    mAdapter.setItemClickListener(null);
  }

  public void enableEdit() {
    mAdapter.setItemClickListener(this);
  }

  @Override
  public CharSequence getHeaderText() {
    return mDataProvider.getTerm().getTitle();
  }

  public Term getTerm() {
    return mDataProvider.getTerm();
  }

  @Override
  public void initCustomView(Bundle savedInstanceState) {
    // On first creation the edit flag comes from the arguments; after recreation it comes from the
    // saved bundle, so the current mode is kept.
    boolean isEdit = savedInstanceState == null ? requireArguments().getBoolean(EXTRA_IS_EDIT) :
            savedInstanceState.getBoolean(SAVED_IS_EDIT);
    // Set first because createAdapter reads isEdit from the presenter.
    getPresenter().setEdit(isEdit);
    super.initCustomView(savedInstanceState);
    if (isEdit) {
      setHeaderView(R.layout.bb_fragment_instructor_show_hide_header_layout, R.id.show_hide_header_text);
      // The height comes from createEditFragment; if the argument is missing, Bundle.getInt
      // returns 0.
      if (hasHeader() && getArguments() != null) {
        getHeaderView().getLayoutParams().height =
                getArguments().getInt("extra_header_view_height");
      }
    }
    applyContentPadding();
    ObservableRecyclerView item = getContentView();
    item.addItemDecoration(new SectionDecoration());
    if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
      item.setMotionEventSplittingEnabled(false);
    }
    item.setBackgroundColor(getResources().getColor(R.color.bbkit_light_grey));
    // Registered before presenter init, so the first list fill already triggers the scroll-restore
    // check in onChanged.
    mAdapter.registerAdapterDataObserver(adapterDataObserver);
    mAdapter.setItemClickListener(this);
    getPresenter().init();
  }

  /**
   * Called again on configuration change because dimension resources can vary by configuration;
   * with clipToPadding off, rows scroll through the side padding.
   */
  public final void applyContentPadding() {
    int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.bbinstgrades_content_list_padding);
    getContentView().setClipToPadding(false);
    getContentView().setPadding(horizontalSpacing, 0, horizontalSpacing, 0);
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    applyContentPadding();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // After the system recreates the fragment the factory does not run, so the term saved in
    // onSaveInstanceState is the only source of the data provider.
    if (savedInstanceState != null) {
      savedPosition = savedInstanceState.getInt(SAVED_POSITION, 0);
      Term term = savedInstanceState.getParcelable(SAVED_DATA_KEY);
      if (term != null) {
        setCourseListDataProvider(new InstGradesItemDataProvider(term));
      }

    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    if (mAdapter != null) {
      try {
        // RecyclerView throws IllegalStateException when an observer is not registered; that case
        // is ignored here.
        mAdapter.unregisterAdapterDataObserver(adapterDataObserver);
      } catch (IllegalStateException ignore) {
      }
    }
    super.onDestroyView();
}

  // Restores the saved scroll position once the list has data.
  public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      super.onChanged();
      // Acts only on a positive saved position and a non-empty list, and clears the value first so
      // later data changes do not scroll again.
      if(savedPosition > 0 && mAdapter.getBasicItemCount() > 0) {
        final int saved = savedPosition;
        savedPosition = 0;
        // Posted so the scroll runs after the new data is laid out. A position past the item count
        // is clamped to the last item: saved 10 with 4 items scrolls to 3.
        getContentView().post(() -> {
          int position = saved;
          if(mAdapter.getBasicItemCount() < saved) {
            position = mAdapter.getBasicItemCount() - 1;
          }
          getContentView().smoothScrollToPosition(position);
        });
      }
    }
  };

  @Override
  public void onGradesItemClick(String courseId) {
    // Course edits are forwarded only in edit mode.
    if (getPresenter().isEdit()) {
      mModeSwitcher.editCourse(courseId);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(SAVED_IS_EDIT, getPresenter().isEdit());
    if (mDataProvider != null) {
      outState.putParcelable(SAVED_DATA_KEY, mDataProvider.getTerm());
    }
    // findFirstVisibleItemPosition returns -1 on an empty list; onCreate then restores -1, which
    // the observer's positive check skips.
    if (getContentView().getLayoutManager() instanceof LinearLayoutManager) {
      outState.putInt(SAVED_POSITION, ((LinearLayoutManager) getContentView().getLayoutManager()).findFirstVisibleItemPosition());
    }
  }

  @Override
  public void scrollToHeader() {
    RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
    // Position 0 with offset 0 puts the top of the list at the top of the view.
    if (layoutManager instanceof LinearLayoutManager) {
      ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
    }
  }

  public void setCourseListDataProvider(InstGradesItemDataProvider dataProvider) {
    mDataProvider = dataProvider;
  }

  public void setModeSwitcher(ModeSwitcher modeSwitcher) {
    mModeSwitcher = modeSwitcher;
  }

  public void setTerm(@NonNull Term term) {
    mDataProvider.setTerm(term);
  }

  @Override
  public void showEmptyPage() {
    mAdapter.showEmptyPage();
  }

  @Override
  public void startAssessmentOverview(String courseId, String columnId, String title, boolean isOrg) {
    // Navigation is skipped in edit mode. The route carries course, column, title and organization
    // flag, and nothing starts if the builder returns an empty path.
    if (!mPresenter.isEdit()) {
      AssessmentOverviewProtocol protocol = new AssessmentOverviewProtocol();
      ComponentURI.Builder builder = ComponentURI.obtain(false);
      String path = builder.append(ComponentURI.PathSegment.obtain(protocol.name()).parameter("course_id", courseId).parameter("column_id", columnId).parameter("title", title).parameter("is_organization", Boolean.toString(isOrg)).build()).build();
      if (!StringUtil.isEmpty(path)) {
        startComponentForResult(path, InstGradesViewPagerFragment.COMPONENT_RESULT_ASSESSMENT_OVERVIEW);
      }
    }

  }

  @Override
  public void startCourseAssessments(String courseId, String title, boolean isOrganization) {
    // Same guard and route building as startAssessmentOverview, without a column and with its own
    // result code.
    if (!mPresenter.isEdit()) {
      ComponentURI.Builder builder = ComponentURI.obtain(false);
      CourseAssessments protocol = Protocol.obtain(CourseAssessments.class);

      String path = builder.append(ComponentURI.PathSegment.obtain(protocol.name()).parameter("course_id", courseId).parameter("title", title).parameter("is_organization", Boolean.toString(isOrganization)).build()).build();
      if (!StringUtil.isEmpty(path)) {
        startComponentForResult(path, InstGradesViewPagerFragment.COMPONENT_RESULT_COURSE_ASSESSMENT);
      }
    }
  }

  @Override
  public void startWebOnlyDialog() {
    final BbKitAlertDialog alertDialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(R.string.bb_grades_inst_alert_only_web_title), getString(R.string.bb_grades_inst_alert_only_web_message), null);
    // The OK button only dismisses the dialog.
    alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
      @Override
      public void onTapPrimaryButton(BbKitAlertDialog dialog) {
        super.onTapPrimaryButton(dialog);
        alertDialog.dismiss();
      }
    });
    alertDialog.show(requireFragmentManager(), "Navigation");
  }

  @Override
  public void switchToEditModeFromClickItem() {
    mModeSwitcher.switchToEdit();
  }

  @Override
  public void updateCourseList(Term term, boolean hiddenItemAdded) {
    // The provider is updated even before the adapter exists, so the term is still kept for saving
    // and for a later fill.
    mDataProvider.setTerm(term);
    if (mAdapter != null) {
      mAdapter.refreshCourseCardList(term, hiddenItemAdded);
    }
    // Recorded after the refresh, so addHiddenItem does not append again to a list built with the
    // hidden item.
    this.hiddenItemAdded = hiddenItemAdded;
  }

  @Override
  public InstGradesItemAdapter createAdapter() {
    // The adapter takes the presenter's edit flag once, when it is created.
    return new InstGradesItemAdapter(getActivity(), this.getPresenter().isEdit());
  }

  @Override
  public InstGradesItemPresenter createPresenter() {
    return new InstGradesItemPresenter(this, mDataProvider);
  }
}
