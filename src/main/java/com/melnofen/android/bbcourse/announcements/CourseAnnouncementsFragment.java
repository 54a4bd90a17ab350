/*
 * Displays a course's or organization's announcements, switching between an empty page and a list
 * page that are each inflated on first use from a ViewStub. On view creation it reads the course
 * id and organization flag from saved state or arguments, asks the presenter to load, and marks
 * itself as loading. Through the Viewer callbacks the presenter can show the loading bar, either
 * page, the create button and error bars. Whether the list page exists is tracked by
 * contentRecyclerView being non-null, and canCreate and isInstructor choose button visibility and
 * text resources. Tapping an item or a create button goes through the presenter's jumpToCreate,
 * and the create component's OK result with request code 3 reloads the list.
 */
package com.melnofen.android.bbcourse.announcements;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.CourseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.view.CourseAnnouncementsItemDetails;
import com.melnofen.android.bbcourse.announcements.view.CourseAnnouncementsItemViewHolder;
import com.melnofen.android.bbcourse.announcements.view.DecorationViewHolder;
import com.melnofen.android.bbcourse.announcements.widget.OnItemClickListener;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.Item;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.ViewHolderManager;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

/**
 * Course Announcements Main Page.
 */
public class CourseAnnouncementsFragment extends ComponentFragment<CourseAnnouncementsFragmentPresenter>
        implements CourseAnnouncementsContract.Viewer, View.OnClickListener {

    /**
     * Stays null until initNotEmptyPage inflates the list stub, so several methods treat a null
     * value as meaning the list page has never been built.
     */
    public RecyclerView contentRecyclerView;

    /**
     * Root of the inflated empty page; kept after inflation so the page can be shown or hidden
     * again without re-inflating.
     */
    public View emptyRoot;
    public BbKitTextView emptyContentTv;
    public BbKitTextView emptySubContentTv;
    /**
     * Bound to the create button inside the empty page when that stub is inflated; null until
     * then, which showCreateButton checks.
     */
    public BbKitButton Up;
    public LinearLayout masthead;
    public LinearLayout tabletContentButtonLayout;
    public BbKitTextView mContentTv;
    public BbKitButton mCreateButton;
    public View bottomShadow;
    public View tabletBottomDivider;
    public View listBottomShadow;
    public View emptyBottomShadow;
    /**
     * May be null if neither saved state nor arguments supply an id; getCourseId maps that to an
     * empty string for callers that need text.
     */
    public String courseId;
    public boolean isDraft;
    public boolean isEditable;
    public boolean isOrganization;
    public GroupAdapter adapter;
    /**
     * True only when the fields were restored from a saved instance state, false after a fresh
     * start from arguments.
     */
    public boolean isFromCache;
    /**
     * Holds the layout manager state captured in showAnnouncementsNotEmptyPage just before the
     * adapter is replaced.
     */
    public Parcelable LayoutManagerState;
    public FrameLayout rootFl;
    public BbKitLoadingBar loadingBar;
    public BbKitErrorBar errorBar;
    /**
     * Set just before a tapped item opens the create page and reset in showCreateAnnouncementPage,
     * so create-button taps open it with is_preview false.
     */
    public boolean isPreview;
    public boolean sendEmail;
    public boolean isCourseComplete;
    /**
     * True from the load request in onViewCreated until the animated endLoadingProcess finishes;
     * while true, onComponentResult does not start another load.
     */
    public boolean isLoading;
    /**
     * Comes from the "announcementId" argument and is overwritten by each tapped item; when set,
     * the list scrolls to that announcement and its id is passed to the create page.
     */
    public String mAnnouncementId;

    @Override
    public String getScreenTag() {
        return "course_announcements";
    }

    @Override
    public CourseAnnouncementsFragmentPresenter createPresenter() {
        // The data provider supplied by the base class is cast to the announcements provider, and
        // the instructor flag is read once here, at presenter creation.
        return new CourseAnnouncementsFragmentPresenter(this, (CourseAnnouncementsDataProvider) getDataProvider(), CommonUtil.isInstructor());
    }

    @Override
    public boolean handleSpecialError(CommonException e) {
        // When the shared handler reports finishing, the course timeline component is started
        // before this component finishes, so the user lands there rather than on a closed screen.
        boolean handled = SpecialErrorHandler.handleSpecialError(getFragmentManager(), e, new SpecialErrorHandler.CallbackAdapter() {
            @Override
            public boolean handleFinish() {
                CourseAnnouncementsFragment.this.startComponent(ComponentUriUtil.buildComponentUri("course_timeline", null, true, false,
                        true));
                CourseAnnouncementsFragment.this.finish();
                return super.handleFinish();
            }
        });
        // The loading bar is dismissed only when the error was handled; this assumes
        // showLoadingProcess already created loadingBar.
        if (handled) {
            loadingBar.dismiss();
        }
        return handled;
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        // Request code 3 matches the one used in showCreateAnnouncementPage; the list reloads only
        // when that page returns OK with the return flag set and no load is running. data is
        // dereferenced after the other checks pass, so an OK result is expected to carry an
        // Intent.
        if (!isLoading && 3 == requestCode && resultCode == Activity.RESULT_OK &&
                data.getBooleanExtra("ANNOUNCEMENT_RETURN_TAG", false)) {
            // The second argument is true here and false in onViewCreated, separating a reload
            // after returning from the create page from the first load.
            mPresenter.onAnnouncementsShowed(courseId, true, isOrganization);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets re-apply margins and paddings, read again from resources so values for the
        // new configuration take effect.
        if (DeviceUtil.isTablet(getActivity())) {
            // A non-null recycler means the list page was inflated, so its masthead, text and
            // button views are adjusted; otherwise only the empty page's text margins are.
            if (contentRecyclerView != null) {
                int startPadding = getResources().getDimensionPixelSize(R.dimen.bbcourse_announcements_content_padding_start);
                int endPadding = getResources().getDimensionPixelSize(R.dimen.bbcourse_announcements_content_padding_end);
                LinearLayout.LayoutParams mastheadParams = (LinearLayout.LayoutParams) masthead.getLayoutParams();
                mastheadParams.setMarginStart(startPadding);
                mastheadParams.setMarginEnd(endPadding);
                masthead.setLayoutParams(mastheadParams);
                masthead.requestLayout();

                ViewGroup.MarginLayoutParams textContentParams = (ViewGroup.MarginLayoutParams) mContentTv.getLayoutParams();
                // With the create button shown the text gets all four margins including top and
                // bottom; without it only start and end change, matching initNotEmptyPage.
                if (canCreate()) {
                    textContentParams.setMargins(getResources().
                                    getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start),
                            getResources().
                                    getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_top_create),
                            getResources().
                                    getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_end),
                            getResources().
                                    getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_bottom_create));
                } else {
                    textContentParams.setMarginStart(getResources().
                            getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start));
                    textContentParams.setMarginEnd(getResources().
                            getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_end));
                }
                mContentTv.requestLayout();

                ViewGroup.MarginLayoutParams createBtnLayoutParams = (ViewGroup.MarginLayoutParams) mCreateButton.getLayoutParams();
                createBtnLayoutParams.setMargins(getResources().
                                getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start),
                        getResources().
                                getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_button_create_margin_top),
                        getResources().
                                getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_button_create_margin_end),
                        getResources().
                                getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_button_create_margin_bottom));
                mCreateButton.requestLayout();

                // Top and bottom padding are kept as they are; only the sides change.
                contentRecyclerView.setPadding(startPadding, contentRecyclerView.getPaddingTop(), endPadding, contentRecyclerView.getPaddingBottom());
                contentRecyclerView.requestLayout();
            } else {
                int emptyItemPaddingSide = getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_empty_item_padding_side);
                int emptyItemSubContentMarginSide = getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_empty_item_sub_content_margin_side);
                // The empty-page views are null until showAnnouncementsEmptyPage inflates its
                // stub, so each is checked before its margins are set.
                if (emptyContentTv != null) {
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) emptyContentTv.getLayoutParams();
                    params1.setMarginStart(emptyItemPaddingSide);
                    params1.setMarginEnd(emptyItemPaddingSide);
                    emptyContentTv.setLayoutParams(params1);
                    emptyContentTv.requestLayout();
                }
                if (emptySubContentTv != null) {
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) emptySubContentTv.getLayoutParams();
                    params2.setMarginStart(emptyItemSubContentMarginSide);
                    params2.setMarginEnd(emptyItemSubContentMarginSide);
                    emptySubContentTv.setLayoutParams(params2);
                    emptySubContentTv.requestLayout();
                }
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbcourse_announcements_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // is_organization is stored as a string, the same form the arguments use, so onViewCreated
        // parses both the same way.
        outState.putString("course_id", courseId);
        outState.putBoolean("IS_FROM_CACHE", isFromCache);
        outState.putString("is_organization", String.valueOf(isOrganization));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored state takes priority over arguments, and the course id it holds is used as
        // saved, without URL decoding.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("course_id", "");
            // Boolean.parseBoolean returns true only for "true" ignoring case, so a missing or
            // empty value yields false.
            isOrganization = Boolean.parseBoolean(savedInstanceState.getString("is_organization", ""));
            isFromCache = true;
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // The id argument is URL-decoded as UTF-8; if that encoding is reported
                // unsupported the raw argument is kept. An empty or missing id leaves courseId
                // unchanged.
                if (!StringUtil.isEmpty(arguments.getString("course_id"))) {
                    try {
                        courseId = URLDecoder.decode(arguments.getString("course_id"), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        courseId = arguments.getString("course_id");
                    }
                }

                String isOrganizationString = arguments.getString("is_organization", "");
                isOrganization = Boolean.parseBoolean(isOrganizationString);
                mAnnouncementId = arguments.getString("announcementId");
            }
            isFromCache = false;
        }

        // rootFl hosts the loading and error bars, so it is bound before the presenter is asked to
        // load.
        rootFl = (FrameLayout) view.findViewById(R.id.course_announcements_root_fl);

        // The first load passes false for the second argument, unlike the reload in
        // onComponentResult.
        getPresenter().onAnnouncementsShowed(courseId, false, isOrganization);
        // Set after the call returns; only the animated endLoadingProcess clears it again.
        isLoading = true;
        setTitle(getResources().getString(R.string.bbcourse_announcements_fragment_title));
    }

    @Override
    public void showAnnouncementsEmptyPage() {
        // A ViewStub can be inflated only once. After inflation findViewById returns null for the
        // stub id, so the views are bound just the first time. Every call shows the empty page and
        // hides the list.
        ViewStub stub = (ViewStub) (getView().findViewById(R.id.course_announcements_empty_vs));
        // The stub is found only until it is inflated, so the empty-page views are bound and their
        // text set on the first call only.
        if (stub != null) {
            View layout = stub.inflate();

            emptyRoot = layout;
            emptyContentTv = (BbKitTextView) layout.findViewById(R.id.course_announcements_content_empty_tv);
            emptySubContentTv = (BbKitTextView) layout.findViewById(R.id.course_announcemens_sub_content_empty_tv);
            emptyBottomShadow = layout.findViewById(R.id.course_announcements_empty_bottom_shadow_v);
            Up = (BbKitButton) layout.findViewById(R.id.course_announcements_create_empty_btn);
            Up.setOnClickListener(this);
            //split string content into 2 parts.
            int emptyContentStringId;
            int emptySubContentStringId;
            // Four text pairs are chosen by two flags: organization or course, and whether the
            // user can create or is an instructor. For example, a course where canCreate is false
            // but isInstructor is true uses the content_create pair.
            if (isOrganization) {
                if (canCreate() || isInstructor()) {
                    emptyContentStringId = R.string.bbcourse_announcements_empty_item_content_create_organization;
                    emptySubContentStringId = R.string.bbcourse_announcements_empty_item_sub_content_create_organization;
                } else {
                    emptyContentStringId = R.string.bbcourse_announcements_empty_item_content_not_create_organization;
                    emptySubContentStringId = R.string.bbcourse_announcements_empty_item_sub_content_not_create_organization;
                }
            } else {
                if (canCreate() || isInstructor()) {
                    emptyContentStringId = R.string.bbcourse_announcements_empty_item_content_create;
                    emptySubContentStringId = R.string.bbcourse_announcements_empty_item_sub_content_create;
                } else {
                    emptyContentStringId = R.string.bbcourse_announcements_empty_item_content_not_create;
                    emptySubContentStringId = R.string.bbcourse_announcements_empty_item_sub_content_not_create;
                }
            }
            emptyContentTv.setText(getString(emptyContentStringId));
            emptySubContentTv.setText(getString(emptySubContentStringId));
            // On tablets the bottom shadow and divider follow canCreate; on phones the empty
            // page's shadow is handled by showCreateButton.
            if (DeviceUtil.isTablet(getActivity())) {
                bottomShadow = layout.findViewById(R.id.course_announcements_tablet_bottom_shadow_v);
                tabletBottomDivider = layout.findViewById(R.id.course_announcements_tablet_bottom_divider_v);
                bottomShadow.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
                tabletBottomDivider.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
            }
        }
        if (emptyRoot != null) {
            emptyRoot.setVisibility(View.VISIBLE);
        }
        View list = getView().findViewById(R.id.bbcourse_announcements_item_rl);
        // The list is hidden only if it is currently shown, so a list that was never inflated or
        // is already hidden is left alone.
        if (list != null && list.isShown()) {
            list.setVisibility(View.GONE);
        }


    }

    @Override
    public void showAnnouncementsNotEmptyPage(@NonNull List<BaseAnnouncementsModel> models) {
        // The empty page is hidden and its reference kept, so showAnnouncementsNotEmptyPage can
        // be called repeatedly. The not-empty stub is inflated only while contentRecyclerView is
        // still null.
        if (emptyRoot != null) {
            emptyRoot.setVisibility(View.GONE);
        }
        // The list stub is inflated on the first non-empty result only; later calls reuse the same
        // RecyclerView with a new adapter.
        if (contentRecyclerView == null) {
            initNotEmptyPage();
        }
        View list = getView().findViewById(R.id.bbcourse_announcements_item_rl);
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
        // A new adapter is built from the models on each call.
        adapter = createAdapter(models);
        LayoutManagerState = contentRecyclerView.getLayoutManager().onSaveInstanceState();
        contentRecyclerView.getLayoutManager().onRestoreInstanceState(LayoutManagerState);
        AndroidPrefs sharedPrefs = BbBaseApplication.getInstance().getAndroidPrefs();
        // With a target announcement, the last model whose id matches gives the scroll position,
        // and 0 is used when none match. For example, if the matching announcement is at index 3,
        // the list scrolls to 3 and focusIndex is saved as 3. Without a target, focusIndex is
        // saved as -1.
        if (mAnnouncementId != null) {
            int pos = 0;
            if (!CollectionUtil.isEmpty(models)) {
                for (int i = 0; i < models.size(); i++) {
                    BaseAnnouncementsModel baseAnnouncementsModel = models.get(i);
                    if (baseAnnouncementsModel instanceof CourseAnnouncementsModel) {
                        CourseAnnouncementsModel courseAnnouncementsModel = (CourseAnnouncementsModel) baseAnnouncementsModel;
                        // Only CourseAnnouncementsModel entries take part in the search; other
                        // model types in the list are skipped but still count toward the index.
                        if (courseAnnouncementsModel.announcement().getId().equals(mAnnouncementId)) {
                            pos = i;
                        }
                    }
                }
            }
            contentRecyclerView.getLayoutManager().scrollToPosition(pos);
            adapter.notifyDataSetChanged();
            sharedPrefs.saveInt("focusIndex", pos);
        } else {
            sharedPrefs.saveInt("focusIndex", -1);
        }
        // The new adapter replaces the previous one, and the click listener is attached to it
        // after that.
        contentRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Item item, View view) {
                // Every clicked item is cast to CourseAnnouncementsItemDetails; the stored fields
                // change only when it wraps a CourseAnnouncementsModel.
                CourseAnnouncementsItemDetails itemDetails = (CourseAnnouncementsItemDetails) item;
                if (itemDetails.getAnnouncementModel() instanceof CourseAnnouncementsModel) {
                    Announcement model = itemDetails.getAnnouncement();
                    mAnnouncementId = model.getId();
                    isDraft = model.isDraft();
                    isEditable = model.isEditable();
                    sendEmail = model.isMailPushNotify();
                    isCourseComplete = model.isCompletedCourse();
                }
                // The create page is opened whenever an announcement id is held, including one
                // left from an earlier tap or from the arguments.
                if (mAnnouncementId != null) {
                    isPreview = true;
                    mPresenter.jumpToCreate();
                }
            }
        });
        // Hides the empty page if a view with this id is currently shown.
        View empty = getView().findViewById(R.id.bbcourse_announcements_empty_rl);
        if (empty != null && empty.isShown()) {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void endLoadingProcess(final boolean isSuccess, @NonNull final CharSequence errorMsg) {
        // The outcome is handled after the dismiss animation ends; the getActivity check skips it
        // once the fragment is detached, and in that case isLoading stays true.
        loadingBar.dismiss(isSuccess, new BbKitLoadingBar.LoadingListener() {
            @Override
            public void onLoadingAnimationFinish(boolean animationSuccess) {
                if (getActivity() != null) {
                    // A failure shows the error bar instead of the create button.
                    if (!isSuccess) {
                        showErrorMessage(errorMsg);
                    } else {
                        showCreateButton();
                    }
                    isLoading = false;
                }
            }
        });
    }

    /**
     * Dismisses without animation or error handling and leaves isLoading as it is.
     */
    @Override
    public void endLoadingProcess() {
        loadingBar.dismiss();
        showCreateButton();
    }

    @Override
    public void showCreateButton() {
        // Before the list page exists, the empty page's button and phone-only bottom shadow follow
        // canCreate; once the list exists, its button and phone-only shadow are used instead, even
        // if the empty page is showing.
        if (contentRecyclerView == null) {
            if (Up != null) {
                Up.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
                if (!DeviceUtil.isTablet(getActivity())) {
                    emptyBottomShadow.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            mCreateButton.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
            if (!DeviceUtil.isTablet(getActivity())) {
                listBottomShadow.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public void showErrorMessage(@NonNull CharSequence errorMsg) {
        // A new error bar is created for each message and shown from the bottom of rootFl.
        errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, errorMsg);
        errorBar.showFromBottom(rootFl);
    }

    @Override
    public void showLoadingProcess() {
        // Each call replaces loadingBar with a new bar, so later dismiss calls affect only the
        // newest one.
        loadingBar = new BbKitLoadingBar();
        loadingBar.showInTargetView(rootFl);
    }

    @Override
    public void showCreateAnnouncementPage() {
        // Every value is passed as a string in the component URI, booleans via String.valueOf, and
        // the course id through getCourseId so it is never null.
        HashMap<String, String> info = new HashMap<>();
        info.put("course_id", getCourseId());
        info.put("is_organization", String.valueOf(isOrganization));
        info.put("is_preview", String.valueOf(isPreview));
        info.put("is_draft", String.valueOf(isDraft));
        info.put("is_editable", String.valueOf(isEditable));
        info.put("is_course_complete", String.valueOf(isCourseComplete));
        info.put("announcementId", mAnnouncementId);
        info.put("NEW_ANNOUNCEMENT_SEND_EMAIL", String.valueOf(sendEmail));
        String uri;
        // isPreview is reset before the URI is built, so the next create-button tap starts with it
        // false while the map above already holds the preview flag.
        isPreview = false;
        // Failures from building the URI or starting the component are logged under the component
        // name and not rethrown, so the tap does nothing further.
        try {
            uri = ComponentURI.createComponentUri("course_announcement_create", info);
            startComponentForResult(uri, 3);
        } catch (Exception e) {
            Logr.error("course_announcement_create", e);
        }

    }

    /**
     * Registers the two view holder types the groups can use, then fills the adapter with groups
     * the presenter builds from the models and course id.
     */
    public final GroupAdapter createAdapter(List<BaseAnnouncementsModel> models) {
        ViewHolderManager.Builder viewHolderBuilder = new ViewHolderManager.Builder();
        viewHolderBuilder.appendViewHolder(CourseAnnouncementsItemViewHolder.class);
        viewHolderBuilder.appendViewHolder(DecorationViewHolder.class);
        GroupAdapter loadAdapter = new GroupAdapter(viewHolderBuilder.build());
        loadAdapter.addAll(CourseAnnouncementsFragmentPresenter.createGroupsFromList(models, courseId));
        return loadAdapter;
    }

    public final String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    /**
     * Both the empty-page and the list-page create buttons lead to the same presenter call; clicks
     * from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.course_announcements_create_empty_btn) {
            mPresenter.jumpToCreate();
        } else if (v.getId() == R.id.course_announcements_create_list_btn) {
            mPresenter.jumpToCreate();
        }
    }
    /**
     * Both checks return false while no presenter exists yet.
     */
    public final boolean canCreate() {
        return mPresenter != null && mPresenter.allowCreate();
    }
    public final boolean isInstructor() {
        return mPresenter != null && mPresenter.isForInstructor();
    }

    public final void initNotEmptyPage() {
        // The stub is found only before it is inflated, so the views below are bound once and
        // later calls do nothing.
        ViewStub stub = (ViewStub) (getView().findViewById(R.id.course_announcements_not_empty_vs));
        if (stub != null) {
            View layout = stub.inflate();
            masthead = (LinearLayout) layout.findViewById(R.id.course_announcements_tablet_masthead_ll);
            tabletContentButtonLayout = (LinearLayout) layout.findViewById(R.id.course_announcements_layout_tablet_content_button_ll);
            mContentTv = (BbKitTextView) layout.findViewById(R.id.course_announcements_tablet_masthead_content_tv);
            listBottomShadow = layout.findViewById(R.id.course_announcements_list_bottom_shadow_v);

            mCreateButton = (BbKitButton) layout.findViewById(R.id.course_announcements_create_list_btn);
            mCreateButton.setOnClickListener(this);

            // Only on tablets: button visibility, masthead text and margins depend on canCreate,
            // using the same four-way text choice as the empty page.
            if (DeviceUtil.isTablet(getActivity())) {
                //show mCreateButton
                mCreateButton.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
                //set masthead content text;
                int mastheadContentStringId;
                if (isOrganization) {
                    if (canCreate() || isInstructor()) {
                        mastheadContentStringId = R.string.bbcourse_announcements_content_tablet_masthead_create_organization;
                    } else {
                        mastheadContentStringId = R.string.bbcourse_announcements_content_tablet_masthead_not_create_organization;
                    }
                } else {
                    if (canCreate() || isInstructor()) {
                        mastheadContentStringId = R.string.bbcourse_announcements_content_tablet_masthead_create;
                    } else {
                        mastheadContentStringId = R.string.bbcourse_announcements_content_tablet_masthead_not_create;
                    }
                }
                mContentTv.setText(getResources().getString(mastheadContentStringId));
                //set masthead params;
                ViewGroup.MarginLayoutParams textContentParams = (ViewGroup.MarginLayoutParams) mContentTv.getLayoutParams();
                LinearLayout.LayoutParams contentButtonLayoutParams = (LinearLayout.LayoutParams)tabletContentButtonLayout.getLayoutParams();
                // With the create button shown, the text gets full margins and the text-and-button
                // row sits at the bottom; without it only side margins are set and the row is
                // centred vertically.
                if (canCreate()) {
                    textContentParams.setMargins(getResources().
                                    getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start),
                            getResources().
                                    getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_top_create),
                            getResources().
                                    getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_end),
                            getResources().
                                    getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_bottom_create));
                    contentButtonLayoutParams.gravity = Gravity.BOTTOM;
                } else {
                    textContentParams.setMarginStart(getResources().
                            getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start));
                    textContentParams.setMarginEnd(getResources().
                            getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_end));
                    contentButtonLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                }

                mContentTv.requestLayout();

            }
            // The recycler is bound last, so a non-null contentRecyclerView signals the whole list
            // page is ready. It gets a vertical LinearLayoutManager, which
            // showAnnouncementsNotEmptyPage uses for state and scrolling.
            contentRecyclerView = (RecyclerView) layout.findViewById(R.id.course_announcements_content_rv);
            contentRecyclerView.setVerticalFadingEdgeEnabled(false);
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

}
