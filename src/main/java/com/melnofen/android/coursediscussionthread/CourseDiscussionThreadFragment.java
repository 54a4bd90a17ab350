/*
 * Shows one discussion thread and relays user actions on it. Arguments become a
 * CourseDiscussionThreadPresenter. The presenter sends back posts, which a RecyclerView and
 * PostListAdapter display, and taps, sheet picks and dialog buttons go back to the presenter.
 * Edit, reply, next-page and settings screens open through startComponentForResult with distinct
 * request codes, and onComponentResult turns their results into a reload or into a result for this
 * screen's own caller. A NewnessIndicatorPresenter shares the list: when scrolling settles or a
 * layout pass ends it asks which post ids are on screen, and later reports which to mark read.
 */
package com.melnofen.android.coursediscussionthread;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursediscussionthread.adapter.ItemClickListener;
import com.melnofen.android.coursediscussionthread.adapter.PostListAdapter;
import com.melnofen.android.coursediscussionthread.adapter.PostListDecoration;
import com.melnofen.android.coursediscussionthread.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionthread.newness.NewnessIndicatorPresenter;
import com.melnofen.android.coursediscussionthread.newness.NewnessIndicatorViewer;
import com.melnofen.android.coursediscussionthread.newness.NewnessTestabilityHelper;
import com.melnofen.android.coursediscussionthread.viewdata.BottomSheetItem;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemData;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the viewer for both presenters, the menu listener for the bottom sheet and the click
 * listener for the toolbar settings icon.
 */
public class CourseDiscussionThreadFragment extends ComponentFragment<CourseDiscussionThreadPresenter> implements
        CourseDiscussionThreadViewer, PopupMenu.OnMenuItemClickListener, NewnessIndicatorViewer, View.OnClickListener {

    /**
     * onComponentResult checks this code before any result code, so it must stay distinct from the
     * four codes below.
     */
    private static final int REQUEST_CODE_CONTENT_SETTINGS = 2024;

    /**
     * Request codes for the edit thread, add reply, edit reply and next-page thread screens;
     * onComponentResult treats all four alike and reads the same two extras from them.
     */
    private final static int COURSE_DISCUSSION_EDIT_THREAD_REQUEST_CODE = 101;
    private final static int COURSE_DISCUSSION_ADD_REPLY_REQUEST_CODE = 102;
    private final static int COURSE_DISCUSSION_EDIT_REPLY_REQUEST_CODE = 103;
    private final static int COURSE_DISCUSSION_THREAD_REQUEST_CODE = 104;

    /**
     * View references are filled in onViewCreated and are null before it; methods such as
     * showPosts, onResume and onPause use them without null checks, so they expect the view to
     * exist.
     */
    public RecyclerView postListView;
    public View addReplyButton;
    public View bottomLockedView;
    /**
     * Replaced by showDeletingAndLoading for each delete; showDeleteSuccess, showDeleteError,
     * closeCurrentPageAfterDeleted and updateLoadingListener use it without a null check, so that
     * call must come first.
     */
    public BbKitAlertDialog loadingDialog;
    public PostListAdapter postListAdapter;
    /**
     * Set by showErrorAlert only when the user is not an instructor, so it stays null otherwise;
     * onResume checks it for a pending show.
     */
    public BbKitAlertDialog errorDialog;
    public BbKitBottomSheetDialog actionSheetDialog;
    public BbKitDoubleTapChecker doubleTapChecker;
    /**
     * Holds the last view whose post content was tapped; it is recorded before the double-tap
     * check, so it updates even for dropped taps.
     */
    public View mSelectedView;
    /**
     * Created in onViewCreated with this fragment as its viewer; scroll, layout, next-page,
     * delayed-handling and stop events all feed into it.
     */
    public NewnessIndicatorPresenter newnessIndicatorPresenter;

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.bbcourse_discussion_thread_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept for showPosts, which anchors the course-complete bar to it.
        rootView = view;

        // set window's soft input mode
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Must exist before the scroll listener and any layout listener can fire, since both call
        // into it.
        newnessIndicatorPresenter = new NewnessIndicatorPresenter(this);

        postListView = view.findViewById(R.id.rv_post_list);
        postListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only when scrolling comes to rest, so visible posts are computed after a
                // drag or fling ends rather than while it runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    newnessIndicatorPresenter.onVisualFieldChanged();
                }
            }
        });
        // Applied once here because onConfigurationChanged reapplies margins only after a later
        // rotation.
        updatePostListMargins();

        // One checker guards the post content, replies and replies-needed taps; attachment,
        // show-more, grading criteria and link taps are not guarded.
        doubleTapChecker = new BbKitDoubleTapChecker(1000L);

        postListAdapter = new PostListAdapter(getActivity());
        // Each callback passes adapter positions through to the presenter, which holds the post
        // data; the item arguments are not read here.
        postListAdapter.setItemClickListener(new ItemClickListener<PostListItemData>() {
            @Override
            public void onItemContentClicked(View clickedView, int position, PostListItemData item) {
                mSelectedView = clickedView;
                // A repeated tap on the same view returns early, so one gesture can't open the
                // post twice.
                if (doubleTapChecker.isMultipleTap(clickedView)) {
                    return;
                }

                mPresenter.onPostContentClicked(position);
            }

            @Override
            public void onXxRepliesClicked(View xxRepliesView, int position, PostListItemData item) {
                if (doubleTapChecker.isMultipleTap(xxRepliesView)) {
                    return;
                }

                mPresenter.onPostXxRepliesClicked(position);
            }

            @Override
            public void onAttachmentClicked(View attachmentView, int position, int attachmentPosition) {
                mPresenter.onPostAttachmentClicked(position, attachmentPosition);
            }

            @Override
            public void onCommentShowMoreClicked(boolean showMore) {
                mPresenter.onCommentShowMoreClicked(showMore);
            }

            @Override
            public void onGradingCriteriaClicked() {
                mPresenter.onGradingCriteriaClicked();
            }

            @Override
            public void onRepliesNeededClicked(View tapView) {
                if (doubleTapChecker.isMultipleTap(tapView)) {
                    return;
                }

                mPresenter.onAddCommentClicked();
            }

            @Override
            public void onWebViewLinkClicked(String url) {
                // Link taps open a component whose URI the presenter builds from the link.
                startComponent(mPresenter.getFileViewUri(url));
            }
        });
        postListView.setAdapter(postListAdapter);
        postListView.addItemDecoration(new PostListDecoration(view.getContext()));

        addReplyButton = view.findViewById(R.id.btn_add_reply);
        addReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAddCommentClicked();
                // Disabled right after the tap so repeat taps can't open a second reply screen;
                // showPosts enables it again on the next render while online.
                v.setEnabled(false);
            }
        });
        bottomLockedView = view.findViewById(R.id.ll_bottom_locked_view);

        // Runs after the adapter, add-reply button and locked view are set up, because showPosts
        // uses all three.
        mPresenter.onViewPrepared(savedInstanceState);

        initActionSheet();

        getToolbar().removeBackgroundShadow();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent intent) {
        // Settings results go to the host activity whatever their code; a delete result also
        // becomes this screen's result, carrying the incoming intent, and closes the screen so the
        // caller sees the content is gone.
        if (requestCode == REQUEST_CODE_CONTENT_SETTINGS) {
            getActivity().setResult(resultCode);
            if (resultCode == CourseDiscussionThreadComponent.ContentSettings.RESULT_CODE_SETTINGS_DELETE) {
                setResult(CourseDiscussionThreadComponent.ContentSettings.RESULT_CODE_SETTINGS_DELETE, intent);
                finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Logr.debug("Start component for result successfully completed, request code:" + requestCode);
            if ((requestCode == COURSE_DISCUSSION_EDIT_THREAD_REQUEST_CODE
                    || requestCode == COURSE_DISCUSSION_EDIT_REPLY_REQUEST_CODE
                    || requestCode == COURSE_DISCUSSION_ADD_REPLY_REQUEST_CODE
                    || requestCode == COURSE_DISCUSSION_THREAD_REQUEST_CODE)
                    && intent != null && intent.getExtras() != null) {
                // With needs_reload_data the thread reloads and this screen marks its own result
                // for reload, so the flag travels up the stack. Without it the child's
                // navigate_to_thread flag is passed on and this screen closes as well, so a
                // closing next page also closes the thread screen that opened it.
                if (intent.getExtras().getBoolean("needs_reload_data")) {
                    mPresenter.onThreadCacheRefreshed();
                    prepareResultData();
                } else {
                    prepareDiscussionsResultData(intent.getExtras().getBoolean("navigate_to_thread"));
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Logr.debug("Start component for result canceled, request code:" + requestCode);
        } else {
            Logr.error("Start component for result but got unknown result code:" + resultCode + ", request code:" + requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives BundleUtil a default Gson through its static setter in onCreate, before view
        // creation and state restore use it.
        initGson();
    }

    @Override
    public String getScreenTag() {
        return "discussioin_thread";
    }

    @Override
    public CourseDiscussionThreadPresenter createPresenter() {
        // Every value stays null or false when there are no arguments; when arguments exist, a
        // missing string becomes "" instead.
        String courseId = null, groupId = null, threadId = null, threadContentId = null, folderId = null;
        boolean isGradedThread = false, isGroup = false;
        String title = null, postId = null;
        boolean isNextPage = false, isOrganization = false, needDealWithContent = false;

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("course_id", "");
            groupId = bundle.getString("group_id", "");
            threadId = bundle.getString("thread_id", "");
            threadContentId = bundle.getString("thread_content_id", "");
            folderId = bundle.getString("parent_folder_id", "");

            // Booleans arrive as strings, so only a case-insensitive "true" yields true: "TRUE"
            // gives true, while "yes" or a missing key ("") gives false.
            isGradedThread = Boolean.parseBoolean(bundle.getString("is_graded_thread", ""));
            // is_graded_group feeds the presenter's isGroup argument; openNextPostPage writes the
            // same key, so a next page keeps the flag.
            isGroup = Boolean.parseBoolean(bundle.getString("is_graded_group", ""));

            title = bundle.getString("title", "");
            postId = bundle.getString("post_id", "");

            isOrganization = Boolean.parseBoolean(bundle.getString("is_organization", ""));
            isNextPage = Boolean.parseBoolean(bundle.getString("is_next_page", ""));
            needDealWithContent = Boolean.parseBoolean(bundle.getString("course_content_discussion", ""));
        }

        // Missing ids are only logged; the presenter is still built with the empty values.
        if (StringUtil.isEmpty(courseId) || StringUtil.isEmpty(groupId)) {
            Logr.error("Invalid parameter, course id=" + courseId + ", group id=" + groupId);
        }

        // The base class's data provider is cast without a check, so this fragment must run with a
        // CourseDiscussionThreadDataProvider.
        return new CourseDiscussionThreadPresenter(this, (CourseDiscussionThreadDataProvider) getDataProvider(), courseId, groupId, threadId,
                threadContentId, isGradedThread, isGroup, title, postId, folderId, isOrganization, isNextPage, needDealWithContent);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are recomputed only for landscape or portrait; any other orientation value
        // leaves them as they were.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updatePostListMargins();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one and returns from child screens, so the
        // thread data is refreshed even when a child returned no result.
        mPresenter.onThreadCacheRefreshed();

        // Waits for the next layout pass so the newness presenter sees the rows as laid out with
        // current data.
        notifyVisualFieldAfterLayout();

        // Being offline at resume shows the retry bar, and its retry counts as an offline action.
        if (!isConnectedToInternet()) {
            showOfflineRetryMessage(true);
        }
        if (errorDialog != null) {
            errorDialog.checkPendingShowDialog(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        postListAdapter.onPauseinBBKit();
    }

    /**
     * Portrait gets edge-to-edge rows, and landscape gets the dimension resource on both sides.
     * Nothing happens before postListView exists or when its layout params have no margins.
     */
    public final void updatePostListMargins() {
        if (postListView != null && postListView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) postListView.getLayoutParams();
            if (DeviceUtil.isPortrait(getActivity())) {
                params.leftMargin = 0;
                params.rightMargin = 0;
            } else {
                params.leftMargin = params.rightMargin = getResources().getDimensionPixelSize(R.dimen.bbcourse_discussion_thread_for_list_horizontal_margin);
            }
            postListView.invalidate();
        }
    }

    public final void initGson() {
        BundleUtil.setGson(new GsonBuilder().create());
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the same bundle that onViewPrepared receives when
        // the view is created again.
        mPresenter.onSaveState(outState);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's action view reacts; showSettingsIcon registers this listener on it,
        // and the identity check ignores any other view.
        if (null != getToolbar() && v == getToolbar().getActionView()) {
            startComponentForResult(mPresenter.getContentSettingsUri(), REQUEST_CODE_CONTENT_SETTINGS);
        }
    }

    @Override
    public void showSettingsIcon() {
        if (getToolbar() != null) {
            // Shows the settings image in the toolbar's action slot and routes its taps to
            // onClick, which opens settings for a result.
            ImageView settingsIcon = getToolbar().getActionView();
            settingsIcon.setVisibility(View.VISIBLE);
            settingsIcon.setImageResource(R.drawable.appkit_ic_settings);
            settingsIcon.setOnClickListener(this);
        }
    }

    @Override
    public void showBottomSheetDialog(List<BottomSheetItem> items) {
        // Each item only sets the enabled state of its row in the sheet from initActionSheet; rows
        // not listed keep their previous state, and the sheet is shown even for an empty list.
        for (BottomSheetItem item : items) {
            switch (item.getType()) {
                case MENU_EDIT:
                    actionSheetDialog.setBottomSheetItemEnableState(R.id.act_edit, item.isEnabled());
                    break;
                case MENU_DELETE:
                    actionSheetDialog.setBottomSheetItemEnableState(R.id.act_delete, item.isEnabled());
                    break;
                case MENU_CANCEL:
                    actionSheetDialog.setBottomSheetItemEnableState(R.id.act_cancel, item.isEnabled());
                default:
                    break;
            }
        }
        actionSheetDialog.show();

    }

    @Override
    public void cancelBottomSheetDialog() {
        actionSheetDialog.cancel();
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showPosts(List<PostListItemData> items, boolean showAddReply, boolean showBottomLocked) {
        // GONE takes the button out of the layout. When it is shown, it is enabled only while
        // online, which also undoes the disable set by its own click handler.
        addReplyButton.setVisibility(showAddReply ? View.VISIBLE : View.GONE);
        if (showAddReply) {
            addReplyButton.setEnabled(isConnectedToInternet());
        }
        bottomLockedView.setVisibility(showBottomLocked ? View.VISIBLE : View.GONE);
        postListAdapter.setItemDatas(items);
        // Group threads are not supported, so after the posts are set a non-cancelable alert
        // appears whose button closes this screen. The alert is shown only while an activity is
        // attached, but its listener and flags are set either way.
        if (getPresenter().discussionThread.isGroup()) {
            BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(R.string.bbcourse_discussions_thread_unsupported_content_title),
                    getString(R.string.bbcourse_discussions_thread_unsupported_content_description), null);
            if (getActivity() != null) {
                dialog.show(getActivity().getSupportFragmentManager(), "modal_dialog_ok");
            }
            dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
                @Override
                public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                    CourseDiscussionThreadFragment.this.finish();
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

        }

        // A closed thread gets a bottom bar with the course-complete message, anchored to the root
        // view.
        if (getPresenter().discussionThread.isClosed()) {
            BbKitErrorBar.showCourseCompleteMessageFromBottom(getString(R.string.bbcourse_discussions_thread_course_complete_message), rootView);
        }

    }

    @Override
    public void startEditThreadComponent(String courseId, String groupId, String threadId, String folderId, String editPostId, String threadContentId,
                                         boolean allowAnonymous, boolean isGradedThread, boolean isOrganization) {
        // Opens the thread editor as a modal. Unlike the reply editor it also gets
        // parent_folder_id, and its booleans travel as "true" or "false" strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("group_id", groupId);
        params.put("parent_folder_id", folderId);
        params.put("thread_id", threadId);
        params.put("edit_post_id", editPostId);
        params.put("thread_content_id", threadContentId);
        params.put("allows_anonymous", String.valueOf(allowAnonymous));
        params.put("is_graded_thread", String.valueOf(isGradedThread));
        params.put("is_organization", String.valueOf(isOrganization));
        // The graded flag picks the content type here, even though the helper's parameter is named
        // isGroup.
        addContentTypeParam(params, isGradedThread);
        startComponentForResult(ComponentURI.createComponentUri("course_discussion_edit_thread",
                Component.Mode.MODAL, params), COURSE_DISCUSSION_EDIT_THREAD_REQUEST_CODE);

    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void startEditReplyComponent(String courseId, String groupId, String threadId, String editPostId, String threadContentId,
                                        boolean allowAnonymous, boolean isGradedThread, boolean isOrganization) {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("group_id", groupId);
        params.put("thread_id", threadId);
        params.put("edit_post_id", editPostId);
        params.put("thread_content_id", threadContentId);
        params.put("allows_anonymous", String.valueOf(allowAnonymous));
        params.put("is_graded_thread", String.valueOf(isGradedThread));
        params.put("is_organization", String.valueOf(isOrganization));
        addContentTypeParam(params, isGradedThread);

        startComponentForResult(ComponentURI.createComponentUri("course_discussion_edit_reply",
                Component.Mode.MODAL, params), COURSE_DISCUSSION_EDIT_REPLY_REQUEST_CODE);
    }

    @Override
    public void showDeleteSuccess() {
        // Ends the loading dialog opened by showDeletingAndLoading, with true here for success and
        // false below for failure.
        loadingDialog.stop(true);
    }

    @Override
    public void showDeleteError() {
        loadingDialog.stop(false);
    }

    @Override
    public void closeCurrentPageAfterDeleted() {
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void openGradingCriteriaPage(String gradingCriteriaId) {
        // Launched with startComponent and no request code, unlike the editors.
        HashMap<String, String> params = new HashMap<>();
        params.put("grading_criteria_id", gradingCriteriaId);
        startComponent(ComponentURI.createComponentUri("grading_criteria", Component.Mode.MODAL,
                params));
    }


    @Override
    public void openNextPostPage(String courseId, String groupId, String threadId, String threadContentId, boolean isGradedThread, boolean isGradedGroup, String title,
                                 String postId, boolean isOrganization) {
        // Collects the id of every reply row in the adapter, not only the visible ones, and gives
        // them to the newness presenter before leaving; the view-type check against the REPLY_POST
        // ordinal skips the seed row.
        ArrayList<String> postIds = new ArrayList<>();
        for (int i = 0; i < postListView.getAdapter().getItemCount(); i++) {
            if (postListView.getAdapter().getItemViewType(i) == PostListItemType.REPLY_POST.ordinal()) {
                postIds.add(((PostListAdapter) postListView.getAdapter()).getPostItemData(i).getPostId());
            }
        }

        newnessIndicatorPresenter.onOpenNextPostPage(postIds);

        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("group_id", groupId);
        params.put("thread_id", threadId);
        params.put("thread_content_id", threadContentId);
        params.put("is_graded_thread", String.valueOf(isGradedThread));
        params.put("is_graded_group", String.valueOf(isGradedGroup));
        params.put("title", title);
        params.put("post_id", postId);
        params.put("is_organization", String.valueOf(isOrganization));
        // Marks the new screen as a next page, which its createPresenter reads back; its result
        // returns under the thread request code.
        params.put("is_next_page", String.valueOf(true));
        addContentTypeParam(params, isGradedThread);

        startComponentForResult(ComponentURI.createComponentUri("course_discussion_thread", params),
                COURSE_DISCUSSION_THREAD_REQUEST_CODE);

    }

    @Override
    public void showDeletingAndLoading(String deletingMessage, String deleteFailMessage) {
        // A new compound dialog replaces any earlier one, so listeners from updateLoadingListener
        // must be attached after this call.
        loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
        // One modal per state: prepare shows no text, repeat shows the deleting message, success
        // shows the success text with a Close button, and error shows the failure message with
        // Close.
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModals = new HashMap<>(4);
        dialogModals.put(BbKitAlertDialog.DialogState.PREPARE, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_prepare, null, null,
                null, 0, 0));
        dialogModals.put(BbKitAlertDialog.DialogState.REPEAT, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_repeat, deletingMessage, null,
                null, 0, 0));
        dialogModals.put(BbKitAlertDialog.DialogState.SUCCESS, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_success, getString(
                R.string.bbcourse_discussions_thread_dialog_success), null, null, R.string.bbcourse_discussions_thread_dialog_button_close, 0));
        dialogModals.put(BbKitAlertDialog.DialogState.ERROR, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_fail, deleteFailMessage, null,
                null, R.string.bbcourse_discussions_thread_dialog_button_close, 0));
        loadingDialog.setDialogModalHashMap(dialogModals);
        loadingDialog.show(requireFragmentManager(), "modal_dialog_anim");


    }

    @Override
    public void showDeleteDialog(String title, String description, boolean isPost) {
        // Delete is the primary button and Cancel the secondary one; only Delete reaches the
        // presenter, with isPost passed through unchanged.
        BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(0, title, description, null,
                R.string.bbcourse_discussions_thread_dialog_button_delete,
                R.string.bbcourse_discussions_thread_dialog_button_cancel);
        dialog.show(requireFragmentManager(), "modal_dialog");
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                mPresenter.onDeletePost(isPost);
                dialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void addNewComment(String courseId, String groupId, String threadId, String replyId, String threadContentId, boolean allowAnonymous,
                              boolean isGradedThread, boolean isOrganization) {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("group_id", groupId);
        params.put("thread_id", threadId);
        // The reply editor gets the post being answered under target_post_id, while the editors
        // use edit_post_id.
        params.put("target_post_id", replyId);
        params.put("allows_anonymous", String.valueOf(allowAnonymous));
        params.put("is_graded_thread", String.valueOf(isGradedThread));
        params.put("thread_content_id", threadContentId);
        params.put("is_organization", String.valueOf(isOrganization));
        addContentTypeParam(params, isGradedThread);

        startComponentForResult(ComponentURI.createComponentUri("course_discussion_add_reply",
                Component.Mode.MODAL, params), COURSE_DISCUSSION_ADD_REPLY_REQUEST_CODE);

    }

    @Override
    public void updateLoadingListener(boolean isSpecialError, Throwable throwable) {

        // A non-null throwable must be a CommonException because it is cast without a check; null
        // leaves commonError null, which matches no branch below.
        CommonError commonError = throwable != null ? ((CommonException) throwable).getError() : null;

        loadingDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // Forum errors close this screen with navigate_to_thread false and thread errors
                // with true; any other error, including null, only runs dismissLoadingDialog.
                if (commonError == CommonError.DISCUSSION_FORUM_UNAVAILABLE
                        || commonError == CommonError.DISCUSSION_FORUM_DELETED) {
                    prepareDiscussionsResultData(false);
                } else if (commonError == CommonError.DISCUSSION_THREAD_UNAVAILABLE
                        || commonError == CommonError.DISCUSSION_THREAD_DELETED) {
                    prepareDiscussionsResultData(true);
                }
                dismissLoadingDialog(isSpecialError);
            }

            @Override
            public void onTapSecondaryButton() {

            }
        });
        // Covers dismissals that don't come from the primary button, so those also reach
        // dismissLoadingDialog.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissLoadingDialog(isSpecialError);
            }
        });
    }

    public void dismissLoadingDialog(boolean isSpecialError) {
        if (loadingDialog == null) {
            return;
        }
        // SUCCESS has no break, so it reports the delete to the presenter and then dismisses like
        // ERROR; any other state, such as repeat, leaves the dialog open.
        switch (loadingDialog.getDialogState()) {
            case SUCCESS:
                mPresenter.onPostDeleted(isSpecialError);
            case ERROR:
                loadingDialog.dismiss();
                break;
        }
    }

    @Override
    public void loadingFinished() {
        super.loadingFinished();
        // Registers the layout listener only while the screen is visible.
        if (isVisible()) {
            notifyVisualFieldAfterLayout();
        }
    }

    @Override
    public void viewAttachment(String courseId, String fileName, String fileExtension, String viewUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("file_name", fileName);
        params.put("title", fileName);
        params.put("file_extension", fileExtension);
        params.put("view_url", viewUrl);
        // Attachments always open as the document content type, whatever their extension.
        params.put("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));
        startComponent(ComponentURI.createComponentUri("file_view", params));
    }

    @Override
    public void handlePostsDelay(ArrayList<String> posts, long delay) {

        // View.postDelayed takes the delay in milliseconds and runs the callback on the UI thread.
        postListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                newnessIndicatorPresenter.onTimeToHandlePosts(posts);
            }
        }, delay);

    }

    @Override
    public void prepareResultData() {
        // Marks this screen's result for reload without closing it, so the caller reloads once the
        // user returns.
        Intent intent = new Intent();
        intent.putExtra("needs_reload_data", true);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * The flag travels as navigate_to_thread. Because this intent has no needs_reload_data, a
     * parent thread screen's getBoolean reads false, so that screen takes the pass-on branch and
     * closes in turn.
     */
    public void prepareDiscussionsResultData(boolean showErrorTips) {
        Intent intent = new Intent();
        intent.putExtra("navigate_to_thread", showErrorTips);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void handleError(Throwable throwable, boolean isOfflineAction) {
        // Once the fragment is no longer available, errors are dropped, stack trace included.
        if (!isFragmentAvailable()) {
            return;
        }
        if (isOfflineModeError(throwable)) {
            showOfflineRetryMessage(isOfflineAction);
        } else {
            // When SpecialErrorHandler takes the error, which may close this screen, no alert is
            // shown and the stack trace is not printed.
            if (throwable instanceof CommonException && handleSpecialError((CommonException) throwable)) {
                return;
            }
            // A CommonException gets the unavailable text chosen by the presenter's organization
            // flag, and a CourseDiscussionThreadException gets it only for DISCUSSION_UNAVAILABLE,
            // with the flag read from the arguments instead; other errors keep the empty message.
            String errorMessage = "";
            if (throwable instanceof CommonException) {
                errorMessage = mPresenter.isOrganization()
                        ? getString(R.string.bbcourse_discussion_thread_unavailable_error_organization)
                        : getString(R.string.bbcourse_discussion_thread_unavailable_error);
            } else if (throwable instanceof CourseDiscussionThreadException) {
                CourseDiscussionThreadException exception = (CourseDiscussionThreadException) throwable;
                if (exception.getCode() == CourseDiscussionThreadException.CourseDiscussionThreadErrorCode.DISCUSSION_UNAVAILABLE) {
                    String isOrganizationFromArgument = requireArguments().getString("is_organization", "");
                    boolean isOrganization = Boolean.parseBoolean(isOrganizationFromArgument);
                    errorMessage = getString(isOrganization
                            ? R.string.bbcourse_discussion_thread_unavailable_error_organization
                            : R.string.bbcourse_discussion_thread_unavailable_error);
                }
            }
            showErrorAlert(errorMessage, throwable);
            // Ends the loading state after the alert and, if the screen is visible, checks visible
            // posts again.
            loadingFinished();
        }

        throwable.printStackTrace();

    }

    @Override
    public ArrayList<String> getPostsInVisualField() {
        // visibleIds is what the newness presenter receives: each attached reply row, plus the
        // seed post only while it is unread. For example, a read seed post and two replies on
        // screen give two ids. The other two lists feed the testability helper only when its
        // switch is on.
        ArrayList<String> visibleIds = new ArrayList<>();
        // Loops over attached child views only, so rows scrolled out of the list are never
        // counted.
        int offset = postListView.getChildCount();
        ArrayList<View> visiblePosts = new ArrayList<>();
        ArrayList<String> visiblePostIds = new ArrayList<>();

        for (int i = 0; i < offset; i++) {
            View view = postListView.getChildAt(i);
            int position = postListView.getChildAdapterPosition(view);
            int type = postListView.getAdapter().getItemViewType(position);
            if (type == PostListItemType.REPLY_POST.ordinal()) {
                String postId;
                postId = ((PostListAdapter) postListView.getAdapter()).getPostItemData(position).getPostId();
                visibleIds.add(postId);

                if (NewnessTestabilityHelper.isNewnessIndicatorSwitchOn()) {
                    if (type == PostListItemType.REPLY_POST.ordinal()) {
                        visiblePosts.add(view);
                        visiblePostIds.add(postId);
                    }
                }

            } else if (type == PostListItemType.SEED_POST.ordinal()) {
                String postId = ((PostListAdapter) postListView.getAdapter()).getPostItemData(position).getPostId();
                boolean isUnread;
                isUnread = ((PostListAdapter) postListView.getAdapter()).getPostItemData(position).isUnread();
                if (isUnread) {
                    visibleIds.add(postId);
                }

            }
        }

        if (NewnessTestabilityHelper.isNewnessIndicatorSwitchOn()) {
            NewnessTestabilityHelper.getInstance().onPostsVisible(visiblePosts, visiblePostIds);
        }

        return visibleIds;
    }

    @Override
    public Logger getLogger(String moduleName) {
        return TelemetryKit.getInstance().getLogManager().getLogger(moduleName);
    }

    @Override
    public void setPostsAsRead(ArrayList<String> posts) {
        // Ignored when the screen is hidden or there is no presenter, so callbacks from delayed
        // handling don't mark posts read off screen.
        if (!isVisible() || mPresenter == null) {
            return;
        }
        mPresenter.onPostsRead(posts);

    }


    @Override
    public Context getResourceContext() {
        return getActivity();
    }

    public final boolean handleSpecialError(CommonException commonException) {
        // The callback closes this screen when the handler decides to finish, then returns the
        // adapter's default value.
        boolean handled = SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException, new SpecialErrorHandler.CallbackAdapter() {
            @Override
            public boolean handleFinish() {
                CourseDiscussionThreadFragment.this.finish();
                return super.handleFinish();
            }
        });
        // Loading ends here only when the handler took the error; otherwise handleError goes on
        // and ends it itself.
        if (handled) {
            loadingFinished();
        }
        return handled;
    }

    public final void showErrorAlert(String message, Throwable t) {
        // Only CommonException errors show a dialog, and only for non-instructors, so instructors
        // get no alert here.
        if (!(t instanceof CommonException)) {
            return;
        }

        final CommonError commonError = ((CommonException) t).getError();

        if (!CommonUtil.isInstructor()) {
            errorDialog = BbKitAlertDialog.createOkayAlertDialog(0, "", message, null);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
                @Override
                public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                    // Here a deleted thread sends navigate_to_thread false, while
                    // updateLoadingListener sends true for it; an unavailable thread sends true in
                    // both, and any other error leaves the screen open.
                    if (commonError == CommonError.DISCUSSION_FORUM_UNAVAILABLE
                            || commonError == CommonError.DISCUSSION_FORUM_DELETED
                            || commonError == CommonError.DISCUSSION_THREAD_DELETED) {
                        prepareDiscussionsResultData(false);
                    } else if (commonError == CommonError.DISCUSSION_THREAD_UNAVAILABLE) {
                        prepareDiscussionsResultData(true);
                    }
                }

                @Override
                public void onTapSecondaryButton(BbKitAlertDialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
            errorDialog.show(this, "modal_dialog");
        }

    }

    public void initActionSheet() {
        // Built once per view creation from the action sheet menu; showBottomSheetDialog only
        // toggles rows and shows it, and onMenuItemClick receives its taps.
        actionSheetDialog = new BbKitBottomSheetDialog(requireContext());
        actionSheetDialog.updateData(R.menu.action_sheet_menu);
        actionSheetDialog.setMenuItemClickListener(this);
    }

    public final void showOfflineRetryMessage(final boolean isOfflineAction) {
        // The add-reply button stays disabled until showPosts enables it while online; retry asks
        // the presenter to refresh with the same offline-action flag.
        addReplyButton.setEnabled(false);
        showOfflineMsg(new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                mPresenter.refreshThread(isOfflineAction);
            }
        });
    }

    public final void notifyVisualFieldAfterLayout() {

        // The listener removes itself on its first call, so each request notifies the newness
        // presenter once; several calls before a layout pass each add their own listener.
        postListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                postListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                newnessIndicatorPresenter.onVisualFieldChanged();

            }
        });
    }

    /**
     * Picks the graded or plain discussion thread content type from the flag and stores the enum
     * value as a decimal string.
     */
    public final void addContentTypeParam(HashMap<String, String> params, boolean isGroup) {
        if (isGroup) {
            params.put("content_type", ContentType.GRADED_DISCUSSION_THREAD.getValue() + "");
        } else {
            params.put("content_type", ContentType.DISCUSSION_THREAD.getValue() + "");
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.act_edit) {
            mPresenter.onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_EDIT);
        } else if (menuItem.getItemId() == R.id.act_delete) {
            mPresenter.onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_DELETE);

        } else if (menuItem.getItemId() == R.id.act_cancel) {
            mPresenter.onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_CANCEL);
        }
        // The sheet closes after any item, even an unknown id, and returning false leaves the
        // click unconsumed for the menu system.
        cancelBottomSheetDialog();
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The newness presenter always hears that the screen stopped, and the testability helper
        // hears it only when its switch is on.
        newnessIndicatorPresenter.onViewStop();
        if (NewnessTestabilityHelper.isNewnessIndicatorSwitchOn()) {
            NewnessTestabilityHelper.getInstance().onViewStop();
        }
    }
}
