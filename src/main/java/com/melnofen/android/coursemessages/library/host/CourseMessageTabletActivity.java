/*
 * Tablet version of the message host, with the screen split into panes: the list goes into a
 * static container, details go into a dynamic one, and a third container is checked for a compose
 * fragment on back. It reuses the base activity's intent handling and overrides the fragment
 * factories and placement methods, so the base flow builds tablet fragments. A push for a message
 * also records that message in the shared TabletMessageSelection singleton, which onCreate clears
 * first. Back presses close a fragment in the dialog container, let a details fragment handle the
 * event, or finish with a reload result.
 */
package com.melnofen.android.coursemessages.library.host;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageTabletDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageTabletDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesTabletHomeFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesTabletListFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class CourseMessageTabletActivity extends CourseMessageActivity implements BbToolbar.OnToolbarChildClickListener {

    public BbToolbar toolbar;
    public boolean firstItemSelected = false;
    /**
     * The tablet path keeps its Ultra compose sheet here instead of in the base field. As a result
     * the base onActivityResult forwards nothing, and this class forwards to this sheet.
     */
    public UltraComposeMessageBottomSheetFragment ultraComposeFragment2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a tablet the base onCreate stops after the inherited set-up, so the layout, bus
        // registration and first screen below belong to this class.
        super.onCreate(savedInstanceState);
        // This goes to the base setContentView override, which skips the layout in compose-only
        // mode.
        super.setContentView(R.layout.activity_course_message_tablet);
        // Clears any selection left in the singleton by an earlier screen before a push can record
        // a new one.
        TabletMessageSelection.getInstance().clearValues();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A recreated activity gets its fragments back from the saved state, so only the toolbar
        // and the back stack listener are set up again. A restored compose sheet lacks its host
        // set-up, so compose-only mode still shows a new one.
        if (savedInstanceState == null || !StringUtil.isEmpty(mParticipantId)) {
            onMessageScreenCreated();
        } else {
            // onMessageScreenCreated sets up the toolbar and the listener itself, so only the
            // restore path needs these two calls here.
            setupToolbar();
            checkBackStackValue();
        }
    }

    /**
     * Cleans up the existing view
     *
     * @param viewID the view ID to be closed
     */
    public boolean dismissExistingTabletView(int viewID) {
        if (!DeviceUtil.isTablet(this)) {
            return false;
        }

        // Removes the fragment only when it is visible, and reports whether it did.
        // commitAllowingStateLoss lets this run after the state is saved, but then the removal is
        // not kept in that saved state.
        Fragment dialogView = getSupportFragmentManager().findFragmentById(viewID);
        if (dialogView != null && dialogView.isVisible()) {
            getSupportFragmentManager().beginTransaction().remove(dialogView).commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Left empty, so the menu icon has no action on this screen.
     */
    @Override
    public void onMenuIconClick() {
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!isBottomSheetViewOnly()) {
            super.setContentView(layoutResID);
        }
    }

    public boolean isFirstItemSelected() {
        return firstItemSelected;
    }

    public void setIsFirstItemSelected(boolean firstItemSelected) {
        this.firstItemSelected = firstItemSelected;
    }

    @Override
    public BbFragment getCourseMessageHomeFragment() {
        return CourseMessagesTabletHomeFragment.createTabletHomeFragment(mCourseId,
                mIsOrganization);
    }

    @Override
    public BbFragment getCourseMessageListFragment() {
        return CourseMessagesTabletListFragment.createFragment(mCourseId,
                mIsOrganization, CourseMessageType.FolderType.INBOX, null);
    }

    @Override
    public void goToFragment(BbFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Targets the dynamic pane, so base calls such as navigateDetailFragment fill the detail
        // side. No back stack entry is added.
        transaction.replace(R.id.course_messages_dynamic_container, fragment);
        transaction.commit();
    }

    public final void goToStaticFragment(BbFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fills the static list pane, also without a back stack entry.
        transaction.replace(R.id.course_messages_static_container, fragment);
        transaction.commit();
    }

    @Override
    public BbFragment getOriginalDetailFragment() {
        return CourseMessageTabletDetailsFragment.createOriginalMessageTabletDetailFragment(mCourseId, mIsOrganization, mMessageId, 0, "inbox", CourseMessageType.FolderType.INBOX, false);
    }

    @Override
    public BbFragment getUltraDetailFragment() {
        return CourseMessageTabletDetailsUltraFragment
                .createUltraMessageTabletDetailFragment(
                        mCourseId, mIsOrganization, mMessageId, 1, null, CourseMessageType.FolderType.INBOX);
    }

    @Override
    public void navigateDetailFragment(BbFragment newFragment) {
        goToFragment(newFragment);
    }

    @Override
    public void onDestroy() {
        // Runs before the base teardown; toolbar is still null when setupToolbar never ran or
        // found none.
        KeyboardUtil.hideKeyboard(CourseMessageTabletActivity.this, toolbar);
        super.onDestroy();
    }

    public final void setupToolbar() {
        toolbar = (BbToolbar) findViewById(R.id.bb_toolbar);
        // Compose-only mode sets no layout, so there is no toolbar and the set-up is skipped.
        if (toolbar == null)
            return;
        toolbar.setNavIconStyle(Component.Mode.PUSHED);
        toolbar.setOnToolbarChildClickListener(this);
        toolbar.setTitle(getString(R.string.bbcourse_messages_messages));
    }

    @Override
    public void onNavigationIconClick() {
        // Closes without the reload result that a back press sets through onDataPass.
        finish();
    }

    @Override
    public int getFragmentViewContainer() {
        return R.id.course_messages_dynamic_container;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The base reads the new extras and then calls onMessageScreenCreated, which runs this
        // class's override.
        super.onNewIntent(intent);
    }

    @Override
    public void onMessageScreenCreated() {
        // This runs for every first screen and every new intent, so each call adds another back
        // stack listener.
        setupToolbar();
        checkBackStackValue();
        // For a message push, the list fills the static pane and the message is recorded as
        // selected and as coming from a push. It is keyed by conversation id for Ultra and by
        // message id otherwise. The detail then replaces the dynamic pane without a back stack
        // entry.
        if (!StringUtil.isEmpty(mMessageId)) {
            ComponentFragment detailFragment;
            MessagesModel message = new MessagesModel();
            goToStaticFragment(gotoListFragment());
            if (mIsUltraPush) {
                message.setConversationId(mMessageId);
                TabletMessageSelection.getInstance().setSelectedMessage(message);
                TabletMessageSelection.getInstance().setFromPush(true);
                detailFragment = CourseMessageTabletDetailsUltraFragment.createUltraMessageTabletDetailFragment(
                        mCourseId, mIsOrganization, mMessageId, 1, null, CourseMessageType.FolderType.INBOX);
            } else {
                message.setMessageId(mMessageId);
                TabletMessageSelection.getInstance().setSelectedMessage(message);
                TabletMessageSelection.getInstance().setFromPush(true);
                detailFragment = CourseMessageTabletDetailsFragment.createOriginalMessageTabletDetailFragment(
                        mCourseId, mIsOrganization, mMessageId, 0, "inbox", CourseMessageType.FolderType.INBOX, false);
            }
            goToFragment(detailFragment);
        } else if (!StringUtil.isEmpty(mParticipantId)) {
            // Compose-only handling matches the base class, except that the Ultra sheet is kept in
            // ultraComposeFragment2.
            if (CommonUtil.isUltra(this.mCourseId)) {
                ultraComposeFragment2 =
                        UltraComposeMessageBottomSheetFragment
                                .createComposeMessageFragment(mCourseId, mIsOrganization,
                                        mParticipantName, mParticipantId, false);
                ultraComposeFragment2.setUpBbEditor(this);
                ultraComposeFragment2.show(getSupportFragmentManager(), ultraComposeFragment2.getTag());
            } else {
                ComposeMessageBottomSheetFragment fragment =
                        ComposeMessageBottomSheetFragment
                                .createComposeMessageFragment(mCourseId, mIsOrganization,
                                        mParticipantName, mParticipantId, false);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
                fragment.setUpBbActivity(this);
            }
        } else {
            goToStaticFragment(gotoListFragment());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Ultra compose bottom sheet as well.
        if (ultraComposeFragment2!= null) {
            ultraComposeFragment2.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressedImplementation() {


        // A fragment in the dialog container is closed first, by popping the back stack.
        BbFragment composeFragment = (BbFragment) getSupportFragmentManager().findFragmentById(R.id.course_messages_dialog_screen_container);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && composeFragment != null) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (composeFragment != null) {
                getSupportFragmentManager().popBackStack();
                return;
            }
            // With an empty stack, a details fragment in the dynamic pane gets the event. An
            // original details fragment can consume it by returning true, while the Ultra one's
            // return value is not used.
            BbFragment bbFragment = (BbFragment) getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container);
            if (bbFragment instanceof CourseMessageDetailsFragment) {
                boolean shouldConsumeEvent = ((CourseMessageDetailsFragment) bbFragment).onBackEvent();
                if (shouldConsumeEvent) {
                    return;
                }
            } else if (bbFragment instanceof CourseMessageDetailsUltraFragment) {
                ((CourseMessageDetailsUltraFragment) bbFragment).onBackEvent();
            }
            // Otherwise the caller gets a reload result and the activity finishes. parentBackPress
            // reaches the inherited back handling without going through either onBackPressed
            // override.
            onDataPass(true);
            super.parentBackPress();
        } 
    }
}
