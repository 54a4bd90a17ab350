/*
 * Tablet variant of the Ultra detail fragment. It hides the toolbar and the print and mark-read
 * actions, and opens the expanded editor as a child dialog seeded with the current editor data. On
 * delete or message-not-found it removes the fragment in the dynamic container instead of leaving
 * the screen. The factory stores its inputs in the argument bundle under fixed string keys.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.UltraTabletComposeMessageFullScreenFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.list.CourseMessagesTabletListFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * CourseMessageTabletDetailsUltraFragment fragment
 */

public class CourseMessageTabletDetailsUltraFragment extends CourseMessageDetailsUltraFragment {

    public BbKitTintImageView deleteButton;
    public BbKitTintImageView recipientsButton;


    /**
     * messageId is stored under "conversation_id", and the folder type is stored as a
     * Serializable. Anything reading these arguments back must use the same keys.
     */
    public static CourseMessageTabletDetailsUltraFragment createUltraMessageTabletDetailFragment(String courseId,
        boolean isOrganization, String messageId, int courseViewType, String messageFolderId, CourseMessageType.FolderType folderType) {
        CourseMessageTabletDetailsUltraFragment fragment = new CourseMessageTabletDetailsUltraFragment();
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putBoolean("is_organization", isOrganization);
        args.putString("conversation_id", messageId);
        args.putString("message_folder_id", messageFolderId);
        args.putSerializable("message_folder_type", folderType);
        args.putInt("course_view_type", courseViewType);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The delete listener is attached only when deletion is allowed, so a hidden delete button
     * also has no listener. The recipients button always gets this fragment as its listener, so
     * its onClick must handle both view ids.
     */
    @Override
    public void initActionButtonListeners(View view, boolean isAbleToDelete) {
        view.findViewById(R.id.iv_detail_print).setVisibility(View.GONE);
        view.findViewById(R.id.iv_detail_mark_read).setVisibility(View.GONE);
        deleteButton = (BbKitTintImageView) view.findViewById(R.id.iv_detail_delete);
        deleteButton.setVisibility(isAbleToDelete ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(isAbleToDelete ? this : null);
        recipientsButton = (BbKitTintImageView) view.findViewById(R.id.iv_tab_view_recipients);
        recipientsButton.setOnClickListener(this);
    }

    @Override
    public void initToolbar(View containerView) {
        // mToolbar is still assigned, so later code using it sees a view, just a hidden one.
        mToolbar = (BbToolbar) containerView.findViewById(R.id.bb_toolbar);
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    public void showExpandedWebEditorStyle() {
        // Do nothing since incoming detail page is a tablet
    }

    /**
     * Copies the inline editor's data into the new full-screen fragment. setUpBbEditor is called
     * after show and is given this fragment.
     */
    @Override
    public void expandComposeMessageEditor() {
        mComposeMessageFullScreenFragment = UltraTabletComposeMessageFullScreenFragment.createUltraTabletFullComposeFragment(mCourseId, mIsOrganization,
            mBbEditorView.getBbEditorData());
        mComposeMessageFullScreenFragment
            .show(getChildFragmentManager(), mComposeMessageFullScreenFragment.getTag());
        mComposeMessageFullScreenFragment.setUpBbEditor(this);
    }

    @Override
    public int getRecipientScreenLayout() {
        return R.id.course_messages_dialog_screen_container;
    }

    /**
     * Removes whatever fragment occupies the dynamic container. Any exception, including a null
     * activity after detach, is logged and swallowed, so nothing is removed in that case.
     */
    @Override
    public void onDeleteNavigation() {
        try {
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container) != null) {
                getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(getActivity().getSupportFragmentManager()
                        .findFragmentById(R.id.course_messages_dynamic_container))
                    .commit();
            }
        } catch (Exception e) {
            Log.e(CourseMessageTabletDetailsUltraFragment.class.getCanonicalName(),
                "un-able to clear detail fragment on delete : " + e.getMessage());
        }
    }

    @Override
    public void onMessageNotFoundNavigation() {
        // A missing message is handled exactly like a deletion.
        onDeleteNavigation();
    }

    @Override
    public BbFragment getMessageListFragment() {
        // Always returns an inbox list with null as the last argument, whatever folder the detail
        // came from.
        return CourseMessagesTabletListFragment.createFragment(mCourseId, mIsOrganization,
            CourseMessageType.FolderType.INBOX, null);
    }
}
