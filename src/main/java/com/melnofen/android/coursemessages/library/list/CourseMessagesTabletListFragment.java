/*
 * Tablet version of the course message list, which keeps the list and a detail pane in step
 * through the shared TabletMessageSelection singleton. After each load, performDetailSelection
 * picks the message to show. A push-opened message takes priority, then the first message when
 * nothing is selected. The detail fragment is placed through CourseMessageTabletActivity, and the
 * activity is told whether an item is selected. The zero-state view, the floating action button
 * and the new-message button are all gated by the read-only flag, the course closed and available
 * flags, and, for Ultra courses, a soft-keyboard detector.
 */
package com.melnofen.android.coursemessages.library.list;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageTabletDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageTabletDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.host.CourseMessageTabletActivity;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public class CourseMessagesTabletListFragment extends CourseMessagesListFragment {

    public ZeroStateMessageView zeroStateView;
    public boolean keyboardVisible;
    public boolean isCourseClosed2;
    public boolean isCourseAvailable2;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Arguments go into a Bundle through setArguments, so Android restores them if the fragment is
     * recreated.
     */
    public static CourseMessagesTabletListFragment createFragment(String courseId, boolean isOrganization, CourseMessageType.FolderType folderType, String folderId) {
        CourseMessagesTabletListFragment fragment = new CourseMessagesTabletListFragment();
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putBoolean("is_organization", isOrganization);
        args.putString("message_folder_id", folderId);
        args.putSerializable("message_folder_type", folderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initToolBar(View rootView) {
        // The tablet layout hides this toolbar. The keyboard listener is registered only for Ultra
        // courses.
        mToolbar = rootView.findViewById(R.id.bb_toolbar);
        mToolbar.setVisibility(View.GONE);
        if (CommonUtil.isUltra(mCourseId)) {
            registerKeyboardListener();
        }
    }

    @Override
    public void refreshSelectionItem() {
        // notifyDataSetChanged rebinds every row, so each row's selection bar re-reads the
        // singleton's current selection. Phones and a missing adapter are skipped.
        if(getContext() != null && DeviceUtil.isTablet(getContext()) && mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void performDetailSelection(boolean isFirstLoad) {
        if (TabletMessageSelection.getInstance().isFromPush()) {
            handlePushSelection(isFirstLoad);
        } else if (isDetailScreenAvailable() && mMessages == null) {
            // No data after loading
            removeDetailFragment();
        } else if (isDetailScreenAvailable() && !mMessages.isEmpty() && TabletMessageSelection.getInstance().getSelectedMessage() == null) {
            selectMessageAt(0);
            ((CourseMessageTabletActivity) getActivity()).setIsFirstItemSelected(true);
        }
    }

    @Override
    public void initDetailScreenNavigation(BbFragment detailFragment) {
        ((CourseMessageTabletActivity) getActivity()).navigateDetailFragment(detailFragment);
    }

    @Override
    public void markSelection() {
        // When the fragment is not attached yet, the selection is retried once after 800 ms. If it
        // is still not attached by then, nothing is done.
        if (isAdded()) {
            performDetailSelection(false);
        } else {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            performDetailSelection(false);
                        }
                    }
                }, 800);
            } catch (Exception e) {
                // new Handler() throws on a thread without a Looper. This fallback then runs the
                // selection immediately instead.
                e.printStackTrace();
                performDetailSelection(false);
            }
        }
    }

    @Override
    public void onMessageDeleteTriggered(MessagesModel model) {
        // The detail pane is closed only when the message about to be deleted is the one it shows.
        if (isSelectedMessage(model)) {
            removeDetailFragment();
        }
    }

    @Override
    public void onDeleteActionButtonClicked(MessagesModel model) {
        // The detail of the acted-on message is reopened only if it is the selected one.
        if (isSelectedMessage(model)) {
            navigateMessageDetail(model);
        }
    }

    @Override
    public void onDeleteSuccessful(String id) {
        MessagesModel selectedMessage = TabletMessageSelection.getInstance().getSelectedMessage();
        // Ultra view types match on conversation id and others on message id, ignoring case.
        // Clearing the selection means the next performDetailSelection with a non-empty list
        // selects row 0 again.
        if (selectedMessage != null && (id.equalsIgnoreCase(isUltraByCourseViewType() ? selectedMessage.getConversationId() : selectedMessage.getMessageId()))) {
            TabletMessageSelection.getInstance().clearValues();
            ((CourseMessageTabletActivity) getActivity()).setIsFirstItemSelected(false);
        }
    }

    public final boolean isDetailScreenAvailable() {
        // Ultra courses always count as having a detail pane, whatever isVisibleFragment says.
        return CommonUtil.isUltra(mCourseId) || isVisibleFragment;
    }

    @Override
    public void showZeroStateScreen() {
        // Each call adds a new ZeroStateMessageView to the full-screen container.
        // exitZeroStateScreen removes them all.
        FrameLayout container = getActivity().findViewById(R.id.course_messages_full_screen_container);
        container.setVisibility(View.VISIBLE);
        ZeroStateMessageView zeroStateView = new ZeroStateMessageView(getContext(), mIsOrganization);
        container.addView(zeroStateView);
        this.zeroStateView = zeroStateView;
        BbKitButton newMessageButton = this.zeroStateView.getNewMessageButton();
        // The button shows only when not read-only, not closed and available. Both course flags
        // start false, so the button stays hidden until showCourseMessageListDetails has stored a
        // model.
        boolean isButtonVisible = !mIsReadOnlyMode && !isCourseClosed2 && isCourseAvailable2;
        newMessageButton.setVisibility(isButtonVisible ? View.VISIBLE : View.GONE);
        View.OnClickListener clickListener = getZeroStateMessageClickListener(newMessageButton);
        newMessageButton.setOnClickListener(clickListener);
    }

    @Override
    public void exitZeroStateScreen() {
        FrameLayout container = getActivity().findViewById(R.id.course_messages_full_screen_container);
        // With no children the container's visibility is left unchanged.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * With no selection this returns false. Otherwise Ultra courses, judged by mCourseId, compare
     * conversation ids, and other courses compare message ids, ignoring case.
     */
    public final boolean isSelectedMessage(MessagesModel message) {

        if (TabletMessageSelection.getInstance().getSelectedMessage() == null)
            return false;

        if (CommonUtil.isUltra(mCourseId)) {
            return TabletMessageSelection.getInstance().getSelectedMessage().getConversationId().equalsIgnoreCase(message.getConversationId());
        } else {
            return TabletMessageSelection.getInstance().getSelectedMessage().getMessageId().equalsIgnoreCase(message.getMessageId());
        }
    }

    public final void removeDetailFragment() {
        try {
            // Whatever fragment occupies the dynamic container is removed. Any exception, such as
            // getActivity() returning null after detach, is printed and swallowed.
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container) != null) {
                // second layer container
                getActivity().getSupportFragmentManager().beginTransaction().remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container)).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the selection of a message opened from a push notification.
     * The push flag is cleared unless this is the first load.
     */
    public final void handlePushSelection(boolean isFirstLoad) {
        // Integer.MAX_VALUE from the presenter means there is no push position. Otherwise the
        // position indexes mMessages directly. Keeping the flag set on first load makes the next
        // performDetailSelection take this branch again.
        if (mPresenter.getPushSelectedPosition() != Integer.MAX_VALUE) {
            mAdapterPosition = mPresenter.getPushSelectedPosition();
            mCourseMessageModel = mMessages.get(mPresenter.getPushSelectedPosition());
            TabletMessageSelection.getInstance().setSelectedMessage(mCourseMessageModel);
        }
        if (!isFirstLoad) {
            TabletMessageSelection.getInstance().setFromPush(false);
        }
        ((CourseMessageTabletActivity)getActivity()).setIsFirstItemSelected(true);
    }

    public final void selectMessageAt(int position) {
        // An out-of-range position falls back to 0, so position 5 with 3 messages selects row 0.
        // The list must not be empty, and performDetailSelection checks this before calling.
        if (mMessages.size() <= position) {
            position = 0;
        }
        TabletMessageSelection.getInstance().setSelectedMessage(mMessages.get(position));
        mAdapterPosition = position;
        mCourseMessageModel = mMessages.get(position);
        navigateMessageDetail(mCourseMessageModel);
    }

    public final void registerKeyboardListener() {
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mListFragmentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = mListFragmentView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                Log.d("BottomSheet", "keypadHeight = " + keypadHeight);

                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                        showFabButton(false);
                    }
                } else {
                    // keyboard is closed
                    if (keyboardVisible) {
                        keyboardVisible = false;
                        showFabButton(true);
                    }
                }
            }
        };
        mListFragmentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public BbFragment getDeviceOriginalMessageDetailFragment(String courseId, boolean isOrganization, String messageId, int position, String folderId, CourseMessageType.FolderType folderType, boolean isRead) {
        return CourseMessageTabletDetailsFragment.createOriginalMessageTabletDetailFragment(courseId, isOrganization, messageId, position, folderId, folderType, isRead);
    }

    @Override
    public BbFragment getDeviceUltraMessageDetailFragment(String courseId, boolean isOrganization, String messageId, int position, String folderId, CourseMessageType.FolderType folderType) {
        return CourseMessageTabletDetailsUltraFragment.createUltraMessageTabletDetailFragment(courseId, isOrganization, messageId, position, folderId, folderType);
    }

    @Override
    public void onDestroy() {
        // The listener is removed here because it holds this fragment and its view.
        mListFragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroy();
    }

    @Override
    public void showCourseMessageListDetails(CourseMessageModel model, boolean hasBeenReloaded) {
        super.showCourseMessageListDetails(model, hasBeenReloaded);
        // These flags are read by showFabButton, showZeroStateScreen and showReadOnlyOptions.
        this.isCourseClosed2 = model.isClosed();
        this.isCourseAvailable2 = model.isAvailable();
    }

    @Override
    public void showFabButton(boolean isVisible) {
        // The caller's request is ANDed with the keyboard and course state. For example, true with
        // a closed course passes false to the superclass.
        super.showFabButton(isVisible && !keyboardVisible && !isCourseClosed2 && isCourseAvailable2);
    }

    @Override
    public void showReadOnlyOptions(Boolean isReadOnly) {
        mIsReadOnlyMode = isReadOnly;
        // The FAB is re-evaluated and, if the zero state has been shown, the new-message button is
        // updated with the same course rules.
        showFabButton(!keyboardVisible);
        boolean isTapButtonVisible = !isReadOnly && !isCourseClosed2 && isCourseAvailable2;
        // zeroStateView is only set by showZeroStateScreen, so it stays null until the zero state
        // has been shown.
        if (zeroStateView != null) {
            zeroStateView.getNewMessageButton().setVisibility(isTapButtonVisible ? View.VISIBLE : View.GONE);
        }
    }
}
