/*
 * Shows one course message folder as a paged list with swipe-to-delete, driven by
 * CourseMessagesListPresenter, and opens a detail fragment when a row is tapped. onCreateView
 * binds the views and registers with the EventBus. onActivityCreated passes the arguments to the
 * presenter, then wires pull-to-refresh, the adapter, the dividers, the swipe helper and the
 * load-more scroll listener before starting the first load. The presenter answers through the
 * viewer callbacks: showCourseMessageListDetails chooses the zero state, the empty state or the
 * list, and showMessageList stores the page with its paging offsets and refreshes the adapter. A
 * deleted row leaves the adapter at once but is only queued, and it reaches the presenter when the
 * undo snack bar is dismissed or the fragment stops.
 */
package com.melnofen.android.coursemessages.library.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.PagingModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.eventbusmodel.CourseLevelCheck;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshFolders;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.list.adapter.CourseMessageListAdapter;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.android.coursemessages.library.util.SwipeHelper;
import com.melnofen.android.coursemessages.library.view.WrapContentLinearLayoutManager;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import unnamed.SwipeDeleteListener;

/**
 * Acts as the presenter's list viewer, the adapter's row-click listener and the toolbar's
 * child-click listener. Several public hooks are left empty here and can be overridden.
 */
public class CourseMessagesListFragment extends ComponentFragment<CourseMessagesListPresenter>
        implements CourseMessageListContract.MessageListViewer,
        CourseMessageListAdapter.MessageClickListener, BbToolbar.OnToolbarChildClickListener {

    public RecyclerView messageRecyclerView;

    public View mListFragmentView;

    public BbToolbar mToolbar;

    /**
     * Time of the last accepted row tap, from SystemClock.elapsedRealtime; onMessageClick uses it
     * to drop repeat taps on phones.
     */
    public long lastClickTime = 0;

    /**
     * Time of the last handled undo snack bar dismissal, so a second dismissal within 600 ms does
     * not commit another delete.
     */
    public long lastSnackBarDismissTime = 0;

    /**
     * Request code given to the detail fragment as its target; onActivityResult only reacts to
     * results carrying this code.
     */
    public int replyRequestCode = 100;

    public CourseMessageListAdapter mAdapter;

    /**
     * mAdapterPosition is the position of the last tapped row, reused for deletes started from the
     * detail screen and for restoring a failed delete; the other two are refreshed by the scroll
     * listener on each scroll.
     */
    public int mAdapterPosition = 0, lastVisibleItemPosition, totalItemCount;

    /**
     * Set from setUserVisibleHint; it decides whether this fragment posts events, creates messages
     * and shows errors.
     */
    public boolean isVisibleFragment;

    /**
     * Last tapped message, reopened when the user undoes a discarded draft and deleted when the
     * detail screen asks for it.
     */
    public MessagesModel mCourseMessageModel;

    /**
     * Deletes waiting for their undo window to end, oldest first; commitPendingDeletes sends and
     * removes one entry per call.
     */
    public List<MessagesModel> mDeleteMessageModel = new ArrayList<>();

    /**
     * Last full list passed to the adapter, put back after a failed load-more so the skeleton rows
     * disappear.
     */
    public List<MessagesModel> mMessages;

    /**
     * Only assigned when a non-empty list arrives; the view type of its first element decides
     * between the conversation-based and message-based detail screens.
     */
    public List<CourseMessageListModel> courseMessageListModels;

    public BbKitPullToRefreshLayout pullToRefreshLayout;

    public SwipeHelper swipeHelper;

    public String mCourseId, folderId;

    /**
     * isLoadingMore stops the scroll listener from starting a second page request while one is
     * pending; showMessageList or showListError clears it.
     */
    public boolean mIsOrganization, isLoadingMore;

    /**
     * Rows left below the last visible one before the next page is requested. With 40 items
     * loaded, reaching position 35 gives 40 <= 35 + 5, which triggers a load.
     */
    public int loadMoreThreshold = 5;

    /**
     * Host for the offline bar; initOriginalUiComponents sets it to null so showListError never
     * shows the bar for that layout.
     */
    public FrameLayout offlineBarContainer;

    public FloatingActionButton mFabNewMessage;

    public CourseMessageType.FolderType mFolderType;

    /**
     * Latest compose sheet, kept so that activity results can be forwarded to it.
     */
    public UltraComposeMessageBottomSheetFragment composeFragment;

    /**
     * Set by showReadOnlyOptions; while true, the new-message button and the zero-state button
     * stay hidden.
     */
    public boolean mIsReadOnlyMode = false;

    public ZeroStateMessageView zeroStateMessageView;

    public BbKitDoubleTapChecker doubleTapChecker;

    public LinearLayout emptyViewContainer;

    public BbKitTextView ftuEmptyTitle, ftuEmptyDescription;

    public BbKitButton ftuNewMessageButton;

    /**
     * Taken from the last CourseMessageModel; both must allow it (not closed and available) before
     * the FAB and swipe-to-delete are enabled.
     */
    public boolean isCourseClosed, isCourseAvailable;

    public CourseMessagesListFragment() {

    }

    /**
     * Stores the four values under the keys that readArguments reads back; the folder type travels
     * as a Serializable.
     */
    public static CourseMessagesListFragment createFragment(String courseId, boolean isOrganization,
                                                            CourseMessageType.FolderType folderType, String folderId) {
        CourseMessagesListFragment fragment = new CourseMessagesListFragment();
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putBoolean("is_organization", isOrganization);
        args.putString("message_folder_id", folderId);
        args.putSerializable("message_folder_type", folderType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops the refresh spinner only if a pull is in progress, so it is harmless to call after any
     * load.
     */
    public final void dismissPullRefresh() {
        if (pullToRefreshLayout != null && pullToRefreshLayout.isPullToRefreshInProgress()) {
            pullToRefreshLayout.dismissPullToRefreshLoading();
        }
    }

    /**
     * Draws a bottom divider under each visible row whose holder is a DividerViewHolder with its
     * divider enabled. A rect supplied by the holder wins. Otherwise the divider spans the padded
     * width, minus the title offset on the start side, so it lines up with the title text.
     */
    public final RecyclerView.ItemDecoration createDividerDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                int left = messageRecyclerView.getPaddingLeft();
                int right = messageRecyclerView.getWidth() - messageRecyclerView.getPaddingRight();
                Drawable dividerDrawable;
                int adapterType;
                int childCount = messageRecyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = messageRecyclerView.getChildAt(i);
                    RecyclerView.ViewHolder holder = messageRecyclerView.getChildViewHolder(child);

                    if (holder instanceof DividerViewHolder) {
                        DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
                        //if dividerViewHolder user set divider invisible, we don't need to draw the divider at all
                        if (dividerViewHolder.isDividerAvailable()) {
                            adapterType = dividerViewHolder.getBottomDividerRes();
                            // The drawable is looked up from the holder's resource id on every
                            // draw pass, so each row may use its own divider.
                            dividerDrawable = messageRecyclerView.getContext().getResources().getDrawable(adapterType);
                            Rect bound = dividerViewHolder.adjustDividerRect(child, messageRecyclerView);
                            if (dividerDrawable != null) {
                                if (bound != null) {
                                    dividerDrawable.setBounds(bound);
                                    dividerDrawable.draw(c);
                                } else {
                                    int dividerLeft;
                                    int dividerRight;
                                    // In RTL the title sits at the right, so the offset is taken
                                    // off the right edge instead of being added to the left.
                                    if (BbRtlUtil.isRtl(child.getContext())) {
                                        dividerRight = right - getTitleOffset(child);
                                        dividerLeft = left;
                                    } else {
                                        dividerLeft = getTitleOffset(child) + left;
                                        dividerRight = right;
                                    }
                                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                                    // Adding the rounded translationY makes the divider follow
                                    // rows while they animate. For a bottom of 200, no margin and
                                    // a translation of 12.4, top is 212 and bottom is 212 plus the
                                    // drawable's intrinsic height.
                                    int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                                    int bottom = top + dividerDrawable.getIntrinsicHeight();
                                    dividerDrawable.setBounds(dividerLeft, top, dividerRight, bottom);
                                    dividerDrawable.draw(c);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Gives the horizontal gap between the row's start edge and the title's start edge, using
     * on-screen positions, and returns 0 when there is no view or no title. In LTR, a title at
     * x=72 in a row at x=0 gives 72. In RTL, a row at x=0 with width 1080 and a title at x=600
     * with width 400 gives 0 + 1080 - 1000 = 80.
     */
    public final int getTitleOffset(View view) {
        if (view == null) {
            return 0;
        }
        BbKitTextView tvTitle = view.findViewById(R.id.tv_message_title);
        if (tvTitle == null) {
            return 0;
        }
        int[] viewPoint = new int[2];
        int[] titlePoint = new int[2];
        view.getLocationOnScreen(viewPoint);
        tvTitle.getLocationOnScreen(titlePoint);
        if (BbRtlUtil.isRtl(view.getContext())) {
            int left = view.getWidth();
            int right = titlePoint[0] + tvTitle.getWidth();
            return viewPoint[0] + left - right;
        } else {
            return titlePoint[0] - viewPoint[0];
        }
    }

    /**
     * Builds the swipe helper over the recycler view and the refresh layout. Each swiped row gets
     * one underlay delete button with a trash icon, no label and a blue tint, handled by a
     * SwipeDeleteListener bound to this fragment. hideEmptyState dereferences swipeHelper, so it
     * depends on this having run.
     */
    public final void initSwipeHelper() {
        swipeHelper = new SwipeHelper(getContext(), messageRecyclerView, pullToRefreshLayout) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                UnderlayButton deleteButton = new UnderlayButton(
                        "", R.drawable.ic_trash,
                        CourseMessagesListFragment.this.getContext().getResources().getColor(R.color.bbkit_dark_link_blue),
                        new SwipeDeleteListener(CourseMessagesListFragment.this));

                underlayButtons.add(deleteButton);
            }
        };
    }

    /**
     * The snack bar anchors to the activity's content view; this is null when the fragment is
     * detached, which onActivityResult checks for.
     */
    public final View getSnackBarView() {
        return getActivity() == null ? null : getActivity().findViewById(android.R.id.content);
    }

    /**
     * A new sheet is created on each call and replaces the stored reference; the editor is set up
     * with this fragment before the sheet is shown.
     */
    public final void showComposeMessage() {
        composeFragment = UltraComposeMessageBottomSheetFragment.createComposeMessageFragment(mCourseId, mIsOrganization);
        composeFragment.setUpBbEditor(this);
        composeFragment.show(getChildFragmentManager(), composeFragment.getTag());
    }

    /**
     * Returns true only when a CommonException was handled by handleSpecialError; callers then
     * skip their own error display.
     */
    public final boolean tryHandleSpecialError(@Nullable Throwable e) {
        if (null == e) {
            return false;
        }

        if (e instanceof CommonException) {
            return handleSpecialError((CommonException) e);
        }

        return false;
    }

    /**
     * The FAB opens the compose sheet unless the 600 ms double-tap checker marks the press as a
     * repeat.
     */
    public final void setupFabClick() {
        mFabNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!doubleTapChecker.isMultipleTap(mFabNewMessage)) {
                    showComposeMessage();
                }
            }
        });
    }

    /**
     * Each argument is optional, and a missing key leaves its field at its current value (null or
     * false at first). The values are then handed to the presenter, and its limit and offset are
     * set again from its own current values. onActivityCreated calls this before the first load so
     * the presenter knows which folder to fetch.
     */
    public final void readArguments() {
        if (getArguments() == null) {
            return;
        }

        if (getArguments().containsKey("course_id")) {
            mCourseId = getArguments().getString("course_id");
        }
        if (getArguments().containsKey("is_organization")) {
            mIsOrganization = getArguments().getBoolean("is_organization");
        }
        if (getArguments().containsKey("message_folder_id")) {
            folderId = getArguments().getString("message_folder_id");
        }
        if (getArguments().containsKey("message_folder_type")) {
            mFolderType = (CourseMessageType.FolderType) getArguments().getSerializable("message_folder_type");
        }

        mPresenter.initLocalVariables(mCourseId, mIsOrganization, folderId, mFolderType);
        mPresenter.setLimitOffset(mPresenter.mLimit, mPresenter.mOffset);
    }

    /**
     * Empty hook, called right after a row is removed for deletion.
     */
    public void onMessageDeleteTriggered(MessagesModel messagesModel) {

    }

    /**
     * Empty hook, called after the user undoes a delete.
     */
    public void onDeleteActionButtonClicked(MessagesModel messagesModel) {

    }

    /**
     * Empty hook, called with the afterReply flag each time a new message list arrives.
     */
    public void performDetailSelection(boolean isRefresh) {

    }

    /**
     * Empty hook, called after refreshSelectionItem when the fragment becomes visible.
     */
    public void markSelection() {

    }

    /**
     * Empty hook, called on every visibility change.
     */
    public void refreshSelectionItem() {

    }

    /**
     * Uses the course view type of the first list model, or 0 when no list has arrived yet. View
     * type 1 opens the detail screen by conversation id; any other type opens it by message id and
     * passes afterReply. The detail fragment targets this fragment with replyRequestCode so its
     * result returns to onActivityResult.
     */
    public final void showMessageDetailScreen(MessagesModel messagesModel, boolean afterReply) {
        final int courseViewType = null == courseMessageListModels ? 0
                : courseMessageListModels.get(0).getCourseViewType();
        BbFragment messageDetailsFragment;
        if (isUltraByCourseViewType()) {
            final String conversationId = messagesModel.getConversationId();
            messageDetailsFragment = getDeviceUltraMessageDetailFragment(
                    mCourseId, mIsOrganization, conversationId, courseViewType, folderId, mFolderType);
        } else {
            final String turnedId = messagesModel.getMessageId();
            messageDetailsFragment = getDeviceOriginalMessageDetailFragment(
                    mCourseId, mIsOrganization, turnedId, courseViewType, folderId, mFolderType, afterReply);
        }

        messageDetailsFragment.setTargetFragment(this, replyRequestCode);
        initDetailScreenNavigation(messageDetailsFragment);
    }

    /**
     * Pull-to-refresh is disabled whether the skeleton is being shown or hidden. It is enabled
     * again by showCourseMessageListDetails, exitZeroStateScreen or a failed load-more. Hiding the
     * skeleton also hides the FAB.
     */
    public final void setSkeletonLoading(boolean isLoading) {
        pullToRefreshLayout.setDisableRefresh(true);
        mAdapter.updateSkeletonLoading(isLoading);
        if (!isLoading) {
            mFabNewMessage.setVisibility(View.GONE);
        }
    }

    /**
     * A NewReplyMessageModel flagged as a reply is reported as MESSAGE_REPLY; everything else is
     * reported as MESSAGE_CREATE, with the given result string.
     */
    public final void sendCreateTelemetry(MessagesModel messagesModel, String result) {
        if (messagesModel instanceof NewReplyMessageModel
                && ((NewReplyMessageModel) messagesModel).isReply()) {
            MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_REPLY", result);
        } else {
            MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_CREATE", result);
        }
    }

    /**
     * The row leaves the adapter at once and the model is queued only once, while the presenter
     * also tracks the model. Undo removes it from the queue and the tracking map and puts it back
     * at the same position. Dismissing the snack bar without undo commits the oldest queued
     * delete.
     */
    public final void deleteMessageWithUndo(final int adapterPosition, final MessagesModel deletingMessageModel) {
        if (!mDeleteMessageModel.contains(deletingMessageModel)) {
            mDeleteMessageModel.add(deletingMessageModel);
        }

        getPresenter().addDeleteTrackingMap(isUltraByCourseViewType(), deletingMessageModel);
        mAdapter.removeItem(adapterPosition);
        onMessageDeleteTriggered(deletingMessageModel);

        BbKitSnackBar.showAction(getActivity(), getSnackBarView(), getString(R.string.bbkit_message_deleted),
                BbKitSnackBar.SnackBarType.UNDO, new BbKitSnackBar.ClickHandler() {
                    @Override
                    public void onActionButtonClicked() {
                        mDeleteMessageModel.remove(deletingMessageModel);
                        getPresenter().removeFromDeleteMap(isUltraByCourseViewType(), deletingMessageModel);
                        mAdapter.undoItem(adapterPosition, deletingMessageModel);
                        onDeleteActionButtonClicked(deletingMessageModel);
                    }

                    @Override
                    public void onSnackBarDismiss() {
                        // If snack bar dismiss twice, delete time range < 600ms, ignore one.
                        if (SystemClock.elapsedRealtime() - lastSnackBarDismissTime < 600) {
                            return;
                        }

                        // The timestamp is recorded before committing, so a duplicate dismissal
                        // inside the window returns early and cannot send a second delete.
                        lastSnackBarDismissTime = SystemClock.elapsedRealtime();
                        commitPendingDeletes();
                    }
                });
    }

    /**
     * Hides the list and shows the empty container; for an Ultra course the FAB is swapped for the
     * in-page new-message button.
     */
    public final void showEmptyState() {
        messageRecyclerView.setVisibility(View.GONE);
        emptyViewContainer.setVisibility(View.VISIBLE);
        if (CommonUtil.isUltra(mCourseId)) {
            mFabNewMessage.setVisibility(View.GONE);
            ftuNewMessageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The visibility swap only happens while the list is hidden. The FAB (Ultra only) and
     * swipe-to-delete are then enabled only while the course is open and available.
     */
    public final void hideEmptyState() {
        if (messageRecyclerView.getVisibility() == View.GONE) {
            messageRecyclerView.setVisibility(View.VISIBLE);
            emptyViewContainer.setVisibility(View.GONE);
        }

        showFabButton(CommonUtil.isUltra(mCourseId) && (!isCourseClosed && isCourseAvailable));
        swipeHelper.enableSwipe(!isCourseClosed && isCourseAvailable);
    }

    /**
     * Sends just the oldest queued delete per call. With two rows deleted in quick succession, one
     * dismissal sends the first, and the second waits for the next dismissal or for onStop. An
     * empty queue or a missing presenter returns without doing anything.
     */
    public final void commitPendingDeletes() {
        if (null == mPresenter || mDeleteMessageModel.isEmpty()) {
            Log.e("course_messages", "Presenter is null on : Message deleted -> onSnackBarDismiss()");
            return;
        }

        if (!mDeleteMessageModel.isEmpty()) {
            mPresenter.deleteMessage(isUltraByCourseViewType(), mDeleteMessageModel.get(0));
            mDeleteMessageModel.remove(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // The guard avoids registering twice if the view is created again while the fragment lives
        // on; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mListFragmentView = inflater.inflate(R.layout.course_message_recycler_view, parent, false);
        offlineBarContainer = mListFragmentView.findViewById(R.id.offline_bar);
        messageRecyclerView = mListFragmentView.findViewById(R.id.rv_course_messages);
        messageRecyclerView.setHasFixedSize(true);
        // Keeps up to 30 off-screen rows bound, and turns on the drawing cache, for smoother
        // scrolling of the list.
        messageRecyclerView.setItemViewCacheSize(30);
        messageRecyclerView.setDrawingCacheEnabled(true);
        messageRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        pullToRefreshLayout = mListFragmentView.findViewById(R.id.pull_refresh_ultra);
        mFabNewMessage = mListFragmentView.findViewById(R.id.fab_message);
        zeroStateMessageView = mListFragmentView.findViewById(R.id.zero_state_layout);
        // A second tap within 600 ms counts as a repeat, for the FAB and the zero-state button
        // alike.
        doubleTapChecker = new BbKitDoubleTapChecker(600L);
        emptyViewContainer = mListFragmentView.findViewById(R.id.empty_view_container);
        ftuEmptyTitle = mListFragmentView.findViewById(R.id.tv_ftu_empty_title);
        ftuEmptyDescription = mListFragmentView.findViewById(R.id.tv_ftu_empty_description);
        ftuNewMessageButton = mListFragmentView.findViewById(R.id.ftu_message_new);
        return mListFragmentView;
    }

    /**
     * Only logs the folder type.
     */
    public void onResumedFromBack() {
        Log.e("ResumeTest", "Resumed" + mFolderType);
    }

    @Override
    public void onStop() {
        // Sends one pending delete before stopping, so a delete whose snack bar was never
        // dismissed is still committed.
        commitPendingDeletes();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getScreenTag() {
        return "message_access";
    }

    /**
     * On phones a tap within 600 ms of the last accepted tap is ignored; tablets are not
     * throttled. The position and the model are stored for onActivityResult and showDeleteError
     * before navigating.
     */
    @Override
    public void onMessageClick(MessagesModel messageModel, int adapterPosition) {
        BbKitSnackBar.dismiss();
        if (null != getActivity() && !DeviceUtil.isTablet(getActivity())
                && (SystemClock.elapsedRealtime() - lastClickTime) < 600) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        mAdapterPosition = adapterPosition;
        mCourseMessageModel = messageModel;
        navigateMessageDetail(messageModel);
    }

    /**
     * Overridable step between a row tap and the detail screen; here it always opens the detail
     * screen without the reply flag.
     */
    public void navigateMessageDetail(MessagesModel messageModel) {
        showMessageDetailScreen(messageModel, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must reach the presenter before the loads below, which fetch that folder.
        readArguments();
        initToolBar(mListFragmentView);

        zeroStateMessageView.setIsOrganization(mIsOrganization);
        mPresenter.loadFolderMessages();
        mPresenter.getUiConfigurations(mCourseId);

        // The read-only check is only requested for Ultra courses; its answer arrives through
        // showReadOnlyOptions.
        if (CommonUtil.isUltra(mCourseId)) {
            mPresenter.checkReadOnlyMode(true, true);
        }

        // A pull reloads from the default offset, which is the first page. Non-Ultra courses also
        // post RefreshFolders on the EventBus.
        pullToRefreshLayout.setPullToRefreshListener(new BbKitPullToRefreshLayout.PullToRefreshScrollListener() {
            @Override
            public void onPulledToRefresh() {
                pullToRefreshLayout.showRefreshProgressView();
                if (!CommonUtil.isUltra(mCourseId)) {
                    EventBus.getDefault().post(new RefreshFolders());
                }
                mPresenter.setLimitOffset(mPresenter.mLimit, mPresenter.mDefaultOffset);
                mPresenter.loadFolderMessages(false);
            }
        });

        final WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        messageRecyclerView.setBackgroundColor(getResources().getColor(R.color.bbkit_light_grey));
        messageRecyclerView.setLayoutManager(linearLayoutManager);
        messageRecyclerView.addItemDecoration(createDividerDecoration());
        // The adapter outlives the view and is reused when the view is created again. Its own
        // decoration is only added when it is created, while the divider decoration is added to
        // each new recycler view.
        if (null == mAdapter) {
            mAdapter = createAdapter();
        }
        messageRecyclerView.setAdapter(mAdapter);
        initSwipeHelper();
        mPresenter.getFolderName(mFolderType, folderId);

        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Load-more only runs when the list can scroll in some direction, so a list
                    // that fits the screen never pages on scroll.
                    if (messageRecyclerView.canScrollVertically(1)
                            || messageRecyclerView.canScrollVertically(-1)) {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // The flag blocks further requests until the page arrives. The next page
                        // is requested from the presenter's current offset, which showMessageList
                        // moves forward.
                        if (!isLoadingMore && totalItemCount <= (lastVisibleItemPosition + loadMoreThreshold)) {
                            isLoadingMore = true;
                            setSkeletonLoading(true);
                            mPresenter.setLimitOffset(mPresenter.mLimit, mPresenter.mOffset);
                            mPresenter.loadFolderMessages(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Registers the adapter's own item decoration on the recycler view and gives the adapter the
     * current user id from the presenter.
     */
    public CourseMessageListAdapter createAdapter() {
        CourseMessageListAdapter adapter = new CourseMessageListAdapter(getContext(), this, mCourseId, mIsOrganization);
        messageRecyclerView.addItemDecoration(adapter.getItemDecoration());
        adapter.setCurrentUserId(mPresenter.getCurrentUserId());
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results that carry replyRequestCode are handled here, and only when a
        // snack bar can be anchored.
        if (resultCode == Activity.RESULT_OK) {
            if (getActivity() == null || getSnackBarView() == null) {
                Log.e(CourseMessagesListFragment.class.getCanonicalName(), "GetView for SnackBar is Not Suitable");
                return;
            }

            if (requestCode == replyRequestCode) {
                // A draft_message extra means the detail screen dropped a draft; undo reopens the
                // last message with afterReply set to true.
                if (data.getStringExtra("draft_message") != null) {
                    BbKitSnackBar.showAction(getActivity(), getSnackBarView(),
                            getString(R.string.bbkit_message_draft_discarded),
                            BbKitSnackBar.SnackBarType.UNDO, new BbKitSnackBar.ClickHandler() {
                                @Override
                                public void onActionButtonClicked() {
                                    showMessageDetailScreen(mCourseMessageModel, true);
                                }

                                @Override
                                public void onSnackBarDismiss() {
                                }
                            });
                } else if (data.getBooleanExtra("delete_conversation", false)) {
                    // The detail screen asked for the conversation to be deleted, so it goes
                    // through the same undoable delete as a swipe, at the stored tap position.
                    deleteMessageWithUndo(mAdapterPosition, mCourseMessageModel);
                }
            }
        }

        // Every result, whatever its code, is also passed to the compose sheet.
        if (null != composeFragment) {
            composeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Places the detail fragment in the course_settings_fragment_container view.
     */
    public void initDetailScreenNavigation(BbFragment detailFragment) {
        addFragment(null, true, detailFragment, R.id.course_settings_fragment_container);
    }

    /**
     * After a send, the list reloads from the default offset so the new message shows up.
     */
    @Override
    public void onCreateMessageSuccess(MessagesModel messagesModel) {
        sendCreateTelemetry(messagesModel, "Success");
        BbKitSnackBar.showMessage(getActivity(), getSnackBarView(), getString(R.string.bbkit_message_sent));
        mPresenter.setLimitOffset(mPresenter.mLimit, mPresenter.mDefaultOffset);
        mPresenter.loadFolderMessages(false);
    }

    /**
     * Sending failed: special errors are handled by SpecialErrorHandler; otherwise a retry snack
     * bar asks the presenter to resend the message.
     */
    @Override
    public void onCreateMessageFailure(Throwable error, MessagesModel messagesModel) {
        sendCreateTelemetry(messagesModel, "Fail");

        if (!tryHandleSpecialError(error)) {
            BbKitSnackBar.showAction(getActivity(), getSnackBarView(), getString(R.string.bbkit_message_not_sent),
                    BbKitSnackBar.SnackBarType.RETRY, new BbKitSnackBar.ClickHandler() {
                        @Override
                        public void onActionButtonClicked() {
                            mPresenter.retryCreateMessage();
                        }

                        @Override
                        public void onSnackBarDismiss() {
                        }
                    });
        }
    }

    /**
     * Nothing to do, because the row was already removed when the delete started.
     */
    @Override
    public void onDeleteSuccessful(String messageId) {

    }

    /**
     * EventBus subscriber. For a non-Ultra course, only the fragment currently visible to the user
     * creates the message. The zero state is left in every case.
     */
    @Subscribe
    public void postCreateNewMessage(CreateMessageModel createMessageModel) {
        if (isVisibleFragment || CommonUtil.isUltra(mCourseId)) {
            mPresenter.createMessage(createMessageModel);
        }
        exitZeroStateScreen();
    }

    /**
     * EventBus subscriber that reloads from the default offset.
     */
    @Subscribe
    public void refreshUltraOnNewMessage(RefreshNewMessage refreshNewMessage) {
        mPresenter.setLimitOffset(mPresenter.mLimit, mPresenter.mDefaultOffset);
        mPresenter.loadFolderMessages(false);
    }

    @Override
    public void showListError(Throwable e) {
        dismissPullRefresh();
        // A failed load-more resets the flag, puts back the last full list in place of the
        // skeleton and enables pull-to-refresh again.
        if (isLoadingMore) {
            isLoadingMore = false;
            if (mMessages != null) {
                mAdapter.updateMessages(mMessages, mCourseId);
            }
            pullToRefreshLayout.setDisableRefresh(false);
        }
        // For a non-Ultra course the error is posted over the event bus for the host to show.
        if (!CommonUtil.isUltra(mCourseId) && isVisibleFragment) {
            EventBus.getDefault().post(e);
        } else if (isOfflineModeError(e) && offlineBarContainer != null) {
            showOfflineMsg(null, new OfflineMsgViewer.RetryAction() {
                @Override
                public void retry() {
                    mPresenter.loadFolderMessages(false);
                }
            }, offlineBarContainer);
        } else if (!tryHandleSpecialError(e)) {
            if (isVisibleFragment) {
                showError(e.getMessage());
            }
        }
    }

    @Override
    public void showCourseMessageListDetails(CourseMessageModel courseMessageModel, boolean afterReply) {
        // A null model means nothing could be shown, so the skeleton is removed and the method
        // stops.
        if (null == courseMessageModel) {
            setSkeletonLoading(false);
            return;
        } else {
            pullToRefreshLayout.setDisableRefresh(false);
        }
        List<CourseMessageListModel> courseMessageListModels = courseMessageModel.getCourseMessageListModels();
        isCourseClosed = courseMessageModel.isClosed();
        isCourseAvailable = courseMessageModel.isAvailable();

        // Non-Ultra hosts are told whether the course is closed and available, but only by the
        // visible fragment.
        if (!CommonUtil.isUltra(mCourseId) && isVisibleFragment) {
            EventBus.getDefault().post(new CourseLevelCheck(isCourseClosed, isCourseAvailable));
        }

        // With no list entries, Ultra courses show the zero state and others show the folder's
        // empty state.
        if (courseMessageListModels.isEmpty()) {
            if (CommonUtil.isUltra(mCourseId)) {
                showZeroStateScreen();
            } else {
                showEmptyState();
            }
        } else {
            exitZeroStateScreen();
            hideEmptyState();
            // The field is updated only for a non-empty list, so isUltraByCourseViewType always
            // reads a first element from the most recent non-empty result.
            this.courseMessageListModels = courseMessageListModels;
            if (pullToRefreshLayout.isPullToRefreshInProgress()) {
                pullToRefreshLayout.dismissPullToRefreshLoading();
            }
            // The presenter builds the message list, which comes back through showMessageList.
            mPresenter.getMessageList(courseMessageModel, mCourseId, afterReply);
        }
    }

    /**
     * Refresh is disabled while the zero state shows, and the FAB is hidden for Ultra courses.
     */
    public void showZeroStateScreen() {
        pullToRefreshLayout.setDisableRefresh(true);
        if (CommonUtil.isUltra(mCourseId)) {
            mFabNewMessage.setVisibility(View.GONE);
        }
        zeroStateMessageView.setVisibility(View.VISIBLE);
        BbKitButton zeroStateMessageBtn = zeroStateMessageView.getNewMessageButton();
        // The zero-state button appears only when the user may write: not read-only, course not
        // closed and course available.
        zeroStateMessageBtn.setVisibility(!mIsReadOnlyMode && !isCourseClosed && isCourseAvailable
                ? View.VISIBLE : View.GONE);
        zeroStateMessageBtn.setOnClickListener(getZeroStateMessageClickListener(zeroStateMessageBtn));
    }

    /**
     * Shows the FAB again for Ultra courses, which showFabButton still hides in read-only mode,
     * and re-enables pull-to-refresh.
     */
    public void exitZeroStateScreen() {
        if (CommonUtil.isUltra(mCourseId)) {
            showFabButton(true);
        }
        zeroStateMessageView.setVisibility(View.GONE);
        pullToRefreshLayout.setDisableRefresh(false);
    }

    /**
     * Creates a listener that opens the compose sheet unless the tap on the given button is a
     * repeat within the checker's window.
     */
    public View.OnClickListener getZeroStateMessageClickListener(BbKitButton zeroStateMessageBtn) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!doubleTapChecker.isMultipleTap(zeroStateMessageBtn)) {
                    showComposeMessage();
                }
            }
        };
    }

    @Override
    public void showMessageList(List<MessagesModel> messagesModelList, PagingModel pagingModel, boolean afterReply) {
        // The hook runs before the list is applied, so a subclass can act on the new list.
        mMessages = messagesModelList;
        performDetailSelection(afterReply);
        // The loading flag is only cleared when paging data came back. The presenter's limit and
        // offset then come from the response, so the next scroll continues from there.
        if (null != pagingModel) {
            mPresenter.mLimit = pagingModel.getLimit();
            mPresenter.mOffset = pagingModel.getOffset();
            isLoadingMore = false;
        }
        mAdapter.updateMessages(mMessages, mCourseId);
    }

    @Override
    public void showReadOnlyOptions(Boolean readOnlyObserver) {
        // Stores the flag only; it takes effect the next time the FAB or the zero state is shown.
        mIsReadOnlyMode = readOnlyObserver;
    }

    @Override
    public void showDeleteError(Throwable e, final String deleteMessageId, final MessagesModel deletingMessageModel) {
        // Special errors and content that is already deleted leave the row removed and show
        // nothing.
        if (tryHandleSpecialError(e)) {
            return;
        }
        if (e instanceof CommonException
                && ((CommonException) e).getError() == CommonError.CONTENT_DELETED) {
            return;
        }

        // The model goes back into the adapter at mAdapterPosition, the position of the last
        // tapped row. Retry clears the tablet selection, removes the row again, tracks the delete
        // once more and sends it right away, with no undo window.
        mAdapter.undoItem(mAdapterPosition, deletingMessageModel);
        BbKitSnackBar.showAction(getActivity(), getSnackBarView(), getString(R.string.bbkit_message_not_deleted),
                BbKitSnackBar.SnackBarType.RETRY, new BbKitSnackBar.ClickHandler() {
                    @Override
                    public void onActionButtonClicked() {
                        TabletMessageSelection.getInstance().clearValues();
                        mAdapter.removeItem(mAdapterPosition);
                        getPresenter().addDeleteTrackingMap(isUltraByCourseViewType(), deletingMessageModel);
                        mPresenter.deleteMessage(isUltraByCourseViewType(), deletingMessageModel);
                    }

                    @Override
                    public void onSnackBarDismiss() {
                    }
                });
    }

    /**
     * Shows or hides the new message button; it stays hidden in read-only mode.
     *
     * @param isVisible whether the button should be shown
     */
    public void showFabButton(boolean isVisible) {
        mFabNewMessage.setVisibility(isVisible && !mIsReadOnlyMode ? View.VISIBLE : View.GONE);
    }

    @Override
    @NotNull
    public CourseMessagesListPresenter createPresenter() {
        // Requires a CourseMessageActivity host, whose data provider is cast to
        // CourseMessagesHostDataProvider for the presenter.
        return new CourseMessagesListPresenter(this,
                (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    /**
     * Reads the first element of courseMessageListModels, so it needs a list to have been shown.
     */
    public boolean isUltraByCourseViewType() {
        return courseMessageListModels.get(0).getCourseViewType() == 1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility for the event-driven methods, and reloads the folder on becoming
        // visible once a presenter exists.
        isVisibleFragment = isVisibleToUser;
        Log.e("VisibleTest", "FolderId : " + folderId + " isVisible " + isVisibleToUser);
        if (isVisibleToUser && null != mPresenter) {
            mPresenter.loadFolderMessages(false);
        }

        // The selection is refreshed on every change and marked only when the fragment becomes
        // visible.
        refreshSelectionItem();
        if (isVisibleToUser) {
            markSelection();
        }
    }

    /**
     * Sets the toolbar to the pushed navigation style with this fragment handling its clicks, and
     * sets the messages title.
     */
    public void initToolBar(View view) {
        mToolbar = view.findViewById(R.id.bb_toolbar);
        mToolbar.setNavIconStyle(Component.Mode.PUSHED);
        mToolbar.setOnToolbarChildClickListener(this);
        mToolbar.setTitle(getString(R.string.bbcourse_messages_messages));
    }

    /**
     * Hands the error to SpecialErrorHandler. If the handler asks to finish, this starts the
     * course_timeline component and then finishes before running the default handling.
     */
    public boolean handleSpecialError(CommonException exception) {
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), exception,
                new SpecialErrorHandler.CallbackAdapter() {
                    @Override
                    public boolean handleFinish() {

                        startComponent(
                                ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true)
                        );

                        finish();
                        return super.handleFinish();
                    }
                });
    }

    @Override
    public void onNavigationIconClick() {
        // The toolbar back icon acts like the system back button whenever the fragment is
        // attached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onMenuIconClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initUltraUiComponents() {
        // For Ultra courses the presenter calls this, which only wires the FAB click.
        setupFabClick();
    }

    @Override
    public void initOriginalUiComponents() {
        // The non-Ultra layout hides the toolbar and the FAB. Dropping the offline bar container
        // keeps showListError from showing the offline bar.
        mToolbar.setVisibility(View.GONE);
        mFabNewMessage.setVisibility(View.GONE);
        offlineBarContainer = null;
    }

    @Override
    public void publishFolderName(String folderName) {
        // The folder name from the presenter fills the empty-state title, and the description uses
        // a fixed string.
        ftuEmptyTitle.setText(getString(R.string.bbcourse_messages_original_folder_empty_title, folderName));
        ftuEmptyDescription.setText(getString(R.string.bbcourse_messages_original_folder_empty_description));
    }

    /**
     * Overridable factory for the message-id based detail fragment; the isReply flag is passed
     * through unchanged.
     */
    public BbFragment getDeviceOriginalMessageDetailFragment(String courseId, boolean isOrganization,
                                                             String messageId, int courseViewType,
                                                             String folderId, CourseMessageType.FolderType folderType,
                                                             boolean isReply) {
        return CourseMessageDetailsFragment.createOriginalMessageDetailFragment(
                courseId, isOrganization, messageId, courseViewType, folderId, folderType, isReply);
    }

    /**
     * Overridable factory for the conversation-id based detail fragment, which takes no reply
     * flag.
     */
    public BbFragment getDeviceUltraMessageDetailFragment(String courseId, boolean isOrganization,
                                                          String conversationId, int courseViewType,
                                                          String folderId, CourseMessageType.FolderType folderType) {
        return CourseMessageDetailsUltraFragment.createUltraMessageDetailFragment(
                courseId, isOrganization, conversationId, courseViewType, folderId, folderType);
    }
}
