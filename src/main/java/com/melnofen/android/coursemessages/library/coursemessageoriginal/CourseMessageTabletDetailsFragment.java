/*
 * Tablet version of the course message detail fragment. A static factory packs the conversation
 * arguments into a Bundle, and the overrides adjust navigation for the tablet host: the recipient
 * screen opens in the dialog container, the back key in the editor dismisses that dialog, and a
 * deleted message removes the fragment in the dynamic container. The toolbar is hidden on tablets,
 * and the action buttons are wired to this fragment as click listener, with delete and mark-read
 * shown only when requested.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesTabletHomeFragment;
import com.melnofen.android.coursemessages.library.host.CourseMessageTabletActivity;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public class CourseMessageTabletDetailsFragment extends CourseMessageDetailsFragment {

    public BbKitTintImageView deleteButton;
    public BbKitTintImageView markReadButton;
    public BbKitTintImageView printButton;
    public BbKitTintImageView recipientsButton;

    /**
     * previousMessage is stored under restore_draft_message and positionToMove under
     * course_view_type, so the parameter names do not match the argument keys.
     */
    public static CourseMessageTabletDetailsFragment createOriginalMessageTabletDetailFragment(String courseId, boolean isOrganization,
                                                                                               String conversationId, int positionToMove, String folderId,
                                                                                               CourseMessageType.FolderType folderType, boolean previousMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putBoolean("restore_draft_message", previousMessage);
        bundle.putString("conversation_id", conversationId);
        bundle.putInt("course_view_type", positionToMove);
        bundle.putString("message_folder_id", folderId);
        bundle.putSerializable("message_folder_type", folderType);
        CourseMessageTabletDetailsFragment fragment = new CourseMessageTabletDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BbFragment getDeviceHomeFragment() {
        // The home screen for this fragment is the tablet home fragment for the same course and
        // organization flag.
        return CourseMessagesTabletHomeFragment.createTabletHomeFragment(mCourseId, mIsOrganization);
    }

    @Override
    public int getRecipientScreenContainer() {
        return R.id.course_messages_dialog_screen_container;
    }

    @Override
    public boolean onEditTextBackKeyPressed() {
        // The back key in the message editor closes the tablet dialog container; the return value
        // is whatever the host activity reports.
        return dismissTabletDialog();
    }

    @Override
    public void onMessageSentNavigation() {
        // After a send the view stays on this conversation: the input is cleared and the reply
        // button comes back.
        clearUiMessageValues();
        showReplyBtn();
    }

    @Override
    public void onMessageDeletedNavigation() {
        try {
            // Removes whatever fragment currently fills the dynamic container; when it is empty
            // nothing is committed.
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container) != null) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(getActivity().getSupportFragmentManager().findFragmentById(
                                R.id.course_messages_dynamic_container)).commit();
            }
        } catch (Exception e) {
            // Any failure here, such as a detached fragment with no activity, is printed and
            // ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void initToolbar(View rootView) {
        mToolbar = (BbToolbar) rootView.findViewById(R.id.bb_toolbar);
        // The toolbar is still looked up on every device but hidden only when the device reports
        // itself as a tablet.
        if (DeviceUtil.isTablet(getActivity())) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUnReadStatusIcon(boolean isDetailsViewContainUnRead) {
        // true shows the read icon and false the unread icon.
        if(isDetailsViewContainUnRead){
            markReadButton.setImageResource(R.drawable.ic_tab_message_read);
        } else {
            markReadButton.setImageResource(R.drawable.ic_tab_un_read);
        }
    }

    @Override
    public void initActionButtons(View rootView, boolean showActionButtons) {
        printButton = (BbKitTintImageView) rootView.findViewById(R.id.iv_detail_print);
        deleteButton = (BbKitTintImageView) rootView.findViewById(R.id.iv_detail_delete);
        markReadButton = (BbKitTintImageView) rootView.findViewById(R.id.iv_detail_mark_read);
        recipientsButton = (BbKitTintImageView) rootView.findViewById(R.id.iv_tab_view_recipients);
        // When showActionButtons is false, mark-read and delete are hidden and lose their click
        // listener, while print and recipients are always visible to clicks and routed to this
        // fragment.
        markReadButton.setVisibility(showActionButtons ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(showActionButtons ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(showActionButtons ? this : null);
        markReadButton.setOnClickListener(showActionButtons ? this : null);
        printButton.setOnClickListener(this);
        recipientsButton.setOnClickListener(this);
    }

    public final boolean dismissTabletDialog() {
        // The cast requires the host activity to be a CourseMessageTabletActivity and would throw
        // a ClassCastException under any other host.
        return ((CourseMessageTabletActivity)getActivity()).dismissExistingTabletView(R.id.course_messages_dialog_screen_container);
    }
}
