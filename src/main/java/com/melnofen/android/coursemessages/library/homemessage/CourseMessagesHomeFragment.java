/*
 * Shows a course's message folders as pages of a view pager, with a folder tab on top, a compose
 * button, and a zero-state view when the first two folders have no messages. onCreateView inflates
 * the layout and registers for EventBus events. onActivityCreated reads the arguments, builds the
 * pager adapter and asks the presenter for folders and read-only mode. Folder lists arrive in
 * updateHomeScreenDetails, which swaps the zero state, refreshes the adapter only when the list
 * changed and binds the compose button. EventBus events switch folders, reload them, and report
 * course availability and errors; the FAB's visibility depends on the shared availability, closed
 * and read-only flags.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.eventbusmodel.CourseLevelCheck;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.FolderSelectionModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshFolders;
import com.melnofen.android.coursemessages.library.homemessage.adapter.CourseMessageViewPagerAdapter;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.view.CourseMessageTabView;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseMessagesHomeFragment
    extends ComponentFragment<CourseMessageHomePresenter> implements CourseMessageHomeContract.CourseMessageViewer,
    CourseMessageTabView.MessageFolderTabListener, BbToolbar.OnToolbarChildClickListener
{

    public BbToolbar       mToolbar;
    public View            mMessagesHomeFragmentView;

    public CourseMessageTabView folderTabView;
    public FloatingActionButton fabMessage;
    public ZeroStateMessageView zeroStateView;
    public CustomViewPager viewPager;
    public CourseMessageViewPagerAdapter pagerAdapter;
    public FrameLayout offlineBar;
    public BbKitDoubleTapChecker doubleTapChecker;
    public CreateMessageModel createMessageModel;

    /**
     * These boxed flags start false, so the FAB stays hidden until onCourseLevelCheck marks the
     * course available; showFabButton unboxes all three.
     */
    public Boolean mIsReadOnlyMode     = false,
            mIsAvailable        = false,
            mIsClosed           = false;
    public boolean mIsOrganization;
    public String courseId;

    public List<CourseMessageFolders> folders;

    public LinearLayout tabSelectionContainer;
    public BBKitShimmerLayout folderSkeletonLayout;

    /**
     * Writes the same keys that readArguments expects; the optional "create_new_message"
     * parcelable that readArguments also reads is not set by this factory.
     */
    public static CourseMessagesHomeFragment createFragment(String courseId, boolean isOrganization)
    {
        CourseMessagesHomeFragment fragment = new CourseMessagesHomeFragment();

        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putBoolean("is_organization", isOrganization);
        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // EventBus throws if a subscriber registers twice, so registration is guarded; it is
        // undone in onDestroyView.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mMessagesHomeFragmentView = inflater.inflate(R.layout.course_message_view_pager_layout, container, false);

        offlineBar = mMessagesHomeFragmentView.findViewById(R.id.offline_bar);
        folderTabView = mMessagesHomeFragmentView.findViewById(R.id.message_folder_selector);
        fabMessage = mMessagesHomeFragmentView.findViewById(R.id.fab_message);
        zeroStateView = mMessagesHomeFragmentView.findViewById(R.id.zero_state_layout);
        viewPager = mMessagesHomeFragmentView.findViewById(R.id.id_viewpager);
        folderSkeletonLayout = mMessagesHomeFragmentView.findViewById(R.id.sl_folder_layout);
        tabSelectionContainer = mMessagesHomeFragmentView.findViewById(R.id.tab_selection_container);

        // Paging is turned off; page changes in this class come only from setCurrentItem in
        // onFolderOptionSelected.
        viewPager.setPagingEnabled(false);

        // Runs after the root view is stored, so overriding versions can use
        // mMessagesHomeFragmentView here.
        initToolBar(mMessagesHomeFragmentView);

        // One checker is shared by the FAB and the zero-state button, so taps that isMultipleTap
        // flags as repeats are dropped on both.
        doubleTapChecker = new BbKitDoubleTapChecker(600L);

        return mMessagesHomeFragmentView;
    }


    public void initToolBar(View view)
    {
        mToolbar = view.findViewById(R.id.bb_toolbar);
        mToolbar.setNavIconStyle(Component.Mode.PUSHED);
        mToolbar.setOnToolbarChildClickListener(this);
        mToolbar.setTitle(getString(R.string.bbcourse_messages_messages));
    }

    /**
     * Replaces any previous listener, so calling it on every folder update still leaves a single
     * listener on the FAB.
     */
    public final void bindFabClick()
    {
        fabMessage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!doubleTapChecker.isMultipleTap(fabMessage))
                {
                    showComposeMessageSheet();
                }
            }
        });
    }

    /**
     * Must run before the adapter and presenter use courseId; missing keys leave the fields at
     * null and false, and the presenter still receives them.
     */
    public final void readArguments()
    {
        if(getArguments() == null) return;

        if(getArguments().containsKey("course_id"))
        {
            courseId = getArguments().getString("course_id");
        }

        if(getArguments().containsKey("is_organization"))
        {
            mIsOrganization = getArguments().getBoolean("is_organization");
        }

        if(getArguments().containsKey("create_new_message"))
        {
            createMessageModel = getArguments().getParcelable("create_new_message");
        }

        mPresenter.initLocalVariables(courseId, mIsOrganization);
    }

    /**
     * True only for a non-empty list whose first two folders both report zero messages; an empty
     * list gives false, and a non-empty list must have at least two entries. Example: totals [0,
     * 0, 5] give true, and [0, 3] give false.
     */
    public final boolean areFoldersEmpty(List<CourseMessageFolders> folders)
    {
        return !folders.isEmpty()
                && folders.get(0).getTotalMessageCount() == 0
                && folders.get(1).getTotalMessageCount() == 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read first because courseId and mIsOrganization feed the zero-state view,
        // the adapter and the presenter below.
        readArguments();

        zeroStateView.setIsOrganization(mIsOrganization);

        // The skeleton stays until onCourseLevelCheck receives a non-null event.
        showFolderSkeletonLoading(true);

        // Clearing the cached list makes the next updateHomeScreenDetails treat the folders as
        // changed and fill the adapter.
        folders = null;
        pagerAdapter = new CourseMessageViewPagerAdapter(getContext(), getFragmentManager(), courseId, mIsOrganization);
        mPresenter.getHomeScreenFolders(true);
        mPresenter.checkReadOnlyMode(true, true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);

        // Posted after setup. This fragment is already registered, so postCreateNewMessage also
        // receives the event and leaves the zero state.
        if(createMessageModel != null)
            EventBus.getDefault().post(createMessageModel);
    }


    @Override
    public void updateHomeScreenDetails(List<CourseMessageFolders> folders)
    {
        if(areFoldersEmpty(folders))
        {
            showZeroStateScreen();
        }
        else
        {
            exitZeroStateScreen();
        }

        // The comparison must happen before this.folders is replaced; otherwise it would compare
        // the list with itself and never report a change.
        boolean isFoldersChanged = foldersChanged(folders);

        this.folders = folders;

        mPresenter.updateFoldersBottomSheet(folders);

        if(isFoldersChanged)
            pagerAdapter.dataUpdated(this.folders);

        // The title is set only when empty, so a folder the user picked keeps its title across
        // reloads.
        if(TextUtils.isEmpty(folderTabView.getTitle()))
            folderTabView.setTitle(this.folders.get(0).getFolderTitle());

        folderTabView.setListener(this);

        bindFabClick();
    }
    
    @Override
    public void showReadOnlyOptions(Boolean isReadOnly)
    {
        mIsReadOnlyMode = isReadOnly;
    }

    @Override
    public void onMenuIconClick()
    {

    }

    @Override
    public void onNavigationIconClick()
    {
        if(getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public CourseMessageHomePresenter createPresenter()
    {
        // The host activity must be a CourseMessageActivity whose data provider is a
        // CourseMessagesHostDataProvider; otherwise the casts throw ClassCastException.
        return new CourseMessageHomePresenter(this,
            (CourseMessagesHostDataProvider) ((CourseMessageActivity)getActivity()).getDataProvider());
    }

    @Override
    public String getScreenTag()
    {
        return "message_access";
    }

    @Override
    public void showMessageFolderError(Throwable throwable)
    {

    }

    /**
     * Passes the folder count, so folders must already have been set by updateHomeScreenDetails;
     * before that it is null.
     */
    @Override
    public void showFolderOptions()
    {
        //打开底部菜单选择
        CourseMessageFolderBottomSheetFragment fragment = CourseMessageFolderBottomSheetFragment.createCourseMessageFolderBottomSheet(courseId, mIsOrganization, folders.size());
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }


    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] perms)
    {
        // The message text depends on whether the current user is an instructor; the title is the
        // same for both.
        return CommonUtil.isInstructor() ?
            getString(R.string.bbkit_runtime_permission_hint_dialog_instructor_storage_camera_msg) :
            getString(R.string.bbkit_runtime_permission_hint_dialog_student_storage_camera_msg);
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] perms)
    {
        return getString(R.string.bbkit_runtime_permission_hint_dialog_title);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unregistering along with the view means no event handler below touches views after they
        // are released.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFolderOptionSelected(FolderSelectionModel folder)
    {
        // The shared tablet selection is cleared before the page switches, so a selection from the
        // previous folder is not carried over.
        TabletMessageSelection.getInstance().clearValues();
        folderTabView.setTitle(folder.getTitle());
        viewPager.setCurrentItem(folder.getPosition());
    }

    public void showZeroStateScreen()
    {
        fabMessage.setVisibility(View.GONE);
        zeroStateView.setVisibility(View.VISIBLE);

        // The listener is rebound on every call and uses the shared double-tap checker.
        zeroStateView.getNewMessageButton().setOnClickListener(getZeroStateMessageClickListener(zeroStateView.getNewMessageButton()));
    }

    public void exitZeroStateScreen()
    {
        zeroStateView.setVisibility(View.GONE);
        showFabButton(true);
    }

    public final void showComposeMessageSheet()
    {
        ComposeMessageBottomSheetFragment composeMessageBottomSheetFragment =
            ComposeMessageBottomSheetFragment.createComposeMessageFragment(courseId, mIsOrganization);
        // The editor is set up after show() has been called on the sheet.
        composeMessageBottomSheetFragment.show(getChildFragmentManager(), composeMessageBottomSheetFragment.getTag());
        composeMessageBottomSheetFragment.setUpBbEditor(this);
    }

    public View.OnClickListener getZeroStateMessageClickListener(final BbKitButton button)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!doubleTapChecker.isMultipleTap(button))
                    showComposeMessageSheet();
            }
        };
    }


    @Subscribe
    public void showOriginalCourseErrorMessage(Throwable throwable)
    {
        // Subscribed to any posted Throwable. Offline errors show the offline bar with a retry
        // that re-notifies the adapter. Other errors go to the special handler and, if it does not
        // take them, are shown as text, with a null message shown as an empty string.
        if(isOfflineModeError(throwable))
            showOfflineMsg(null,
                    new OfflineMsgViewer.RetryAction() {
                        @Override
                        public void retry() {
                            pagerAdapter.notifyDataSetChanged();
                        }
                    }, offlineBar);
        else if(!handleThrowable(throwable))
            showError(throwable.getMessage() == null ? "" : throwable.getMessage());
    }

    /**
     * Returns false for null and for any throwable that is not a CommonException; otherwise it
     * returns whatever handleSpecialError decides.
     */
    public final boolean handleThrowable(@Nullable Throwable throwable) {
        if(throwable == null) {
            return false;
        }

        if(throwable instanceof CommonException) {
            return handleSpecialError((CommonException)throwable);
        }else {
            return false;
        }
    }

    public boolean handleSpecialError(CommonException commonException) {
        // When the handler finishes, the course timeline component is started before this screen
        // is finished, and the default result of handleFinish is returned.
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException, new SpecialErrorHandler.CallbackAdapter() {
            @Override
            public boolean handleFinish() {
                startComponent(
                        ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true));
                
                finish();
                return super.handleFinish();
            }
        });
    }

    /**
     * The skeleton and the tab row are mutually exclusive: one is VISIBLE while the other is GONE.
     */
    public void showFolderSkeletonLoading(boolean isShown)
    {
        if(isShown)
        {
            folderSkeletonLayout.setVisibility(View.VISIBLE);
            tabSelectionContainer.setVisibility(View.GONE);
        }
        else
        {
            folderSkeletonLayout.setVisibility(View.GONE);
            tabSelectionContainer.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void refreshFolders(RefreshFolders refreshFolders)
    {
        // Reloads with false, unlike the true used on first load in onActivityCreated.
        mPresenter.getHomeScreenFolders(false);
    }

    /**
     * Reports a change when there is no previous list, the sizes differ, or any pair at the same
     * index is not equal. Example: old [A, B] and new [A, C] return true at index 1, while the
     * same order with equal items returns false.
     */
    public final boolean foldersChanged(List<CourseMessageFolders> newFolders)
    {
        if(folders == null) return true;
        if(folders.size() != newFolders.size()) return true;

        for(int i = 0; i < folders.size(); i++)
        {
            if(!folders.get(i).equals(newFolders.get(i)))
                return true;
        }

        return false;
    }

    @Subscribe
    public void postCreateNewMessage(CreateMessageModel createNewMessageData)
    {
        exitZeroStateScreen();
    }

    public void showFabButton(boolean isShown)
    {
        // All four conditions must hold to show the FAB. Example: isShown true and available, not
        // closed but read-only, gives GONE.
        fabMessage.setVisibility(isShown && mIsAvailable && !mIsClosed && !mIsReadOnlyMode ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onCourseLevelCheck(CourseLevelCheck courseLevelCheck)
    {
        // A null event keeps the skeleton shown and changes nothing else.
        showFolderSkeletonLoading(courseLevelCheck == null);
        if(courseLevelCheck == null) return;

        // Stored for later showFabButton calls, including the one made from exitZeroStateScreen.
        mIsAvailable = courseLevelCheck.isAvailable();
        mIsClosed = courseLevelCheck.isClosed();

        showFabButton(mIsAvailable && !mIsClosed);
        // The zero-state button follows the same three flags as the FAB, without the isShown
        // argument.
        zeroStateView.getNewMessageButton().setVisibility(mIsAvailable && !mIsClosed & !mIsReadOnlyMode ? View.VISIBLE : View.GONE);
    }
}
