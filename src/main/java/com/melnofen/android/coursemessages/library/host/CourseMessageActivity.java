/*
 * Hosts the course message screens on phones and sets up the flow that the tablet subclass reuses.
 * Intent extras are read into the m-fields before anything else. They decide the theme, whether a
 * layout is set, and which first screen onMessageScreenCreated opens: a message detail over the
 * list, a compose bottom sheet for one participant, or the list alone. Fragments go into one
 * container, either by replacement or by adding onto the back stack. Back presses either pop that
 * stack or finish with a reload flag for the caller, and the activity listens on the default
 * EventBus while it is alive.
 */
package com.melnofen.android.coursemessages.library.host;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesHomeFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseMessageActivity extends BaseComponentActivity<CourseMessageHostPresenter>
        implements CourseMessagesHostViewer {
    /**
     * These fields are filled only by initLocalVariables from intent extras. A missing extra
     * leaves the earlier value, which starts as null or false.
     */
    public String mCourseId;
    public boolean mIsOrganization;
    public String mParticipantName;
    public String mParticipantId;
    public String mMessageId;
    public boolean mIsUltraPush;
    /**
     * Set only when onMessageScreenCreated shows an Ultra compose sheet, so that onActivityResult
     * can forward results to it.
     */
    public UltraComposeMessageBottomSheetFragment ultraComposeFragment;

    @SuppressWarnings("unchecked")
    @Override
    public CourseMessageHostPresenter createPresenter() {
        // The cast assumes that the base activity's data provider implements
        // CourseMessagesHostDataProvider; any other type throws ClassCastException here.
        return new CourseMessageHostPresenter(this, (CourseMessagesHostDataProvider) getDataProvider());
    }

    @Override
    public void startComponent(String startWhat) {
        super.startComponent(startWhat);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The extras must be read before the theme is chosen, because the theme depends on whether
        // a participant id is present. Both steps must come before super.onCreate so that the
        // theme applies to the views created there.
        initLocalVariables();
        setupThemeStyle();

        super.onCreate(savedInstanceState);
        // On a tablet this method stops after the base set-up. CourseMessageTabletActivity calls
        // it first and then does its own registration, layout and first screen.
        if (DeviceUtil.isTablet(this)) {
            return;
        }

        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        checkBackStackValue();
        setContentView(R.layout.bbcourse_messages_new_activity);
        // A recreated activity gets its fragments and back stack back from the saved state, so
        // the first screen is only added on first creation. A restored compose sheet lacks its
        // host set-up, so compose-only mode still shows a new one.
        if (savedInstanceState == null || !StringUtil.isEmpty(mParticipantId)) {
            onMessageScreenCreated();
        }
    }

    /**
     * Each extra is read only when its key is present, so a new intent without a key keeps the
     * previous value. The two flags arrive as strings and go through Boolean.parseBoolean, so only
     * a case-insensitive "true" sets them.
     */
    public void initLocalVariables() {

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("course_id")) {
                mCourseId = getIntent().getExtras().getString("course_id");
            }

            if (getIntent().getExtras().containsKey("is_organization")) {
                mIsOrganization = Boolean.parseBoolean(getIntent().getExtras().getString("is_organization"));
            }

            if (getIntent().getExtras().containsKey("participant_name")) {
                mParticipantName = getIntent().getExtras().getString("participant_name");
            }

            if (getIntent().getExtras().containsKey("participant_id")) {
                mParticipantId = getIntent().getExtras().getString("participant_id");
            }

            if (getIntent().getExtras().containsKey("content_id")) {
                mMessageId = getIntent().getExtras().getString("content_id");
            }

            if (getIntent().getExtras().containsKey("is_ultra")) {
                mIsUltraPush = Boolean.parseBoolean(getIntent().getExtras().getString("is_ultra"));
            }
        }
    }


    /**
     * Lets subclasses reach the inherited back handling without going through this class's
     * onBackPressed override.
     */
    public void parentBackPress() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackPressedImplementation();
    }

    public void onBackPressedImplementation() {

        FragmentManager manager = getSupportFragmentManager();

        int backStackCnt = manager.getBackStackEntryCount();
        if (backStackCnt > 0) {

            // The last entry of getFragments is treated as the visible screen. An original details
            // fragment gets its back event and is then popped, while an Ultra details fragment
            // only gets its back event and this method pops nothing for it.
            Fragment currentFragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1);
            if (currentFragment instanceof CourseMessageDetailsFragment) {
                ((CourseMessageDetailsFragment) currentFragment).onBackEvent();
                manager.popBackStack();
            } else if (currentFragment instanceof CourseMessageDetailsUltraFragment) {
                ((CourseMessageDetailsUltraFragment) currentFragment).onBackEvent();
            } else {
                manager.popBackStack();
            }

        } else {
            // With nothing left to pop, the caller gets a result asking it to reload unread
            // messages, and the activity finishes.
            onDataPass(true);
            super.onBackPressed();
        }

    }

    /**
     * The flag is sent as the string "true" or "false" under force_unread_message_reload with
     * RESULT_OK. Because finish is called here, every caller of this method also closes the
     * activity.
     */
    public void onDataPass(boolean shouldRefresh) {
        Intent intentBack = new Intent();
        intentBack.putExtra("force_unread_message_reload", String.valueOf(shouldRefresh));
        setResult(RESULT_OK, intentBack);
        finish();
    }

    /**
     * Adds the fragment on top of the container instead of replacing it, and records a back stack
     * entry named after the fragment's class, so a back press removes just this fragment.
     */
    public void goToFragmentByAdd(BbFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.add(R.id.course_settings_fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Each call registers one more listener. After any back stack change, a
     * CourseMessagesListFragment found on top is told it is showing again.
     */
    public void checkBackStackValue() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment currentFragment = getCurrentTopFragment(fragmentManager);
                if (currentFragment != null && currentFragment instanceof CourseMessagesListFragment) {
                    ((CourseMessagesListFragment) currentFragment).onResumedFromBack();
                }
            }
        });
    }

    /**
     * With back stack entries, looks up the fragment whose tag equals the top entry's name. With
     * an empty stack, returns the first attached list fragment that is not hidden and has its
     * user-visible hint set. Returns null when nothing matches.
     */
    public Fragment getCurrentTopFragment(FragmentManager fragmentManager) {
        Fragment fragment = null;
        int backStackCnt = fragmentManager.getBackStackEntryCount();
        if (backStackCnt > 0) {
            fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(backStackCnt - 1).getName());
        } else {
            List<Fragment> fragments = fragmentManager.getFragments();

            if (fragments.size() > 0) {
                for (Fragment fragmentTmp : fragments) {
                    if (fragmentTmp != null && !fragmentTmp.isHidden() && fragmentTmp.getUserVisibleHint()
                            && fragmentTmp instanceof CourseMessagesListFragment) {
                        fragment = fragmentTmp;
                        break;
                    }
                }
            }
        }
        return fragment;
    }

    @Override
    public void setContentView(int layoutResID) {
        // In compose-only mode no layout is set, which leaves only the bottom sheet over the
        // transparent theme chosen in setupThemeStyle.
        if (!isBottomSheetViewOnly()) {
            super.setContentView(layoutResID);
        }
    }

    public int getFragmentViewContainer() {
        return R.id.course_settings_fragment_container;
    }

    public boolean isBottomSheetViewOnly() {
        // A non-empty participant id selects compose-only mode, which the theme, setContentView
        // and onMessageScreenCreated all check.
        return !StringUtil.isEmpty(mParticipantId);
    }

    public void setupThemeStyle() {
        if (isBottomSheetViewOnly()) {
            setTheme(R.style.Theme_AppCompat_Transparent_NoActionBar);
        } else {
            setTheme(R.style.AppKitTheme);
        }
    }

    public void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // This needs at least one back stack entry, because getBackStackEntryAt(0) throws on an
        // empty stack. The method pops the first entry and everything above it, then runs the pops
        // at once so the container is settled on return.
        FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
        fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.executePendingTransactions();
    }

    public void goToFragment(BbFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replaces without a back stack entry, so a back press cannot bring the replaced fragment
        // back.
        transaction.replace(R.id.course_settings_fragment_container, fragment);
        transaction.commit();
    }

    public BbFragment gotoListFragment() {
        // Ultra courses open straight into the inbox list, and other courses open the home
        // fragment.
        if (CommonUtil.isUltra(this.mCourseId)) {
            return getCourseMessageListFragment();
        } else {
            return getCourseMessageHomeFragment();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent (a notification for another message) redraws the screen from its own
        // extras, read the same way as at creation.
        setIntent(intent);
        initLocalVariables();
        onMessageScreenCreated();
    }

    public void onMessageScreenCreated() {
        // A message id takes priority over a participant id. The list goes in first and the detail
        // is added over it on the back stack, so back returns to the list. The detail type follows
        // the push's Ultra flag, while the list type follows the course id.
        if (!StringUtil.isEmpty(mMessageId)) {
            BbFragment fragmentDetail = mIsUltraPush ? getUltraDetailFragment() : getOriginalDetailFragment();

            goToFragment(gotoListFragment());
            goToFragmentByAdd(fragmentDetail);
        } else if (!StringUtil.isEmpty(mParticipantId)) {
            if (CommonUtil.isUltra(this.mCourseId)) {
                ultraComposeFragment =
                        UltraComposeMessageBottomSheetFragment
                                .createComposeMessageFragment(mCourseId, mIsOrganization,
                                        mParticipantName, mParticipantId, false);
                // The Ultra sheet gets its editor set-up before it is shown.
                ultraComposeFragment.setUpBbEditor(this);
                ultraComposeFragment.show(getSupportFragmentManager(), ultraComposeFragment.getTag());
            } else {
                ComposeMessageBottomSheetFragment fragment =
                        ComposeMessageBottomSheetFragment
                                .createComposeMessageFragment(mCourseId, mIsOrganization,
                                        mParticipantName, mParticipantId, false);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
                fragment.setUpBbActivity(this);
            }
        } else {
            goToFragment(gotoListFragment());
        }
    }

    public BbFragment getCourseMessageHomeFragment() {
        return CourseMessagesHomeFragment.createFragment(mCourseId,
                mIsOrganization);
    }

    public BbFragment getCourseMessageListFragment() {
        return CourseMessagesListFragment.createFragment(mCourseId,
                mIsOrganization, CourseMessageType.FolderType.INBOX, null);
    }

    public BbFragment getOriginalDetailFragment() {
        return CourseMessageDetailsFragment.createOriginalMessageDetailFragment(mCourseId, mIsOrganization, mMessageId, 0, "inbox", CourseMessageType.FolderType.INBOX, false);
    }

    public BbFragment getUltraDetailFragment() {
        return CourseMessageDetailsUltraFragment
                .createUltraMessageDetailFragment(
                        mCourseId, mIsOrganization, mMessageId,
                        1, null, CourseMessageType.FolderType.INBOX);
    }

    /**
     * Does nothing here; the tablet subclass overrides it to place a detail in its detail pane.
     */
    public void navigateDetailFragment(BbFragment detailFragment) {

    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        // The requested permissions are not checked; only whether the user is an instructor picks
        // the text.
        if (CommonUtil.isInstructor()) {
            return getString(R.string.bbkit_runtime_permission_hint_dialog_instructor_storage_camera_msg);
        }

        return getString(R.string.bbkit_runtime_permission_hint_dialog_student_storage_camera_msg);
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(R.string.bbkit_runtime_permission_hint_dialog_title);
    }

    @Subscribe
    public void onReplyCollapseSelected(NewReplyMessageModel newReplyMessageModel) {
        // A reply event marked as coming from the overview closes the activity with a result that
        // asks for no reload.
        if (newReplyMessageModel.isFromOverview()) {
            onDataPass(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Ultra compose bottom sheet as well.
        if (ultraComposeFragment!= null) {
            ultraComposeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers an instance whose onCreate returned before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
