/*
 * Displays the thread list of one discussion group and passes user actions to a
 * CourseDiscussionGroupPresenter, which calls back into this viewer. createPresenter reads the
 * group's identity and flags from string arguments. onViewCreated then builds the list, the
 * adapter and the create-thread button, and only after that calls mPresenter.onViewPrepared, so it
 * relies on mPresenter already existing. The presenter's callbacks fill the list, open child
 * components or report errors. Results from those child components come back through
 * onComponentResult, which reloads through the presenter and passes outcomes up to the caller with
 * setResult.
 */
package com.melnofen.android.coursediscussiongroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursediscussiongroup.adapter.DiscussionItemListAdapter;
import com.melnofen.android.coursediscussiongroup.adapter.DiscussionListDecoration;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's viewer and also as the click listener for the toolbar action view that
 * showSettingsOption turns into a settings button.
 */
public class CourseDiscussionGroupFragment extends ComponentFragment<CourseDiscussionGroupPresenter> implements CourseDiscussionGroupViewer, View.OnClickListener {
    public RecyclerView recyclerView;
    public DiscussionItemListAdapter discussionAdapter;
    public BbKitAlertDialog alertDialog;
    public BbKitDoubleTapChecker doubleTapChecker;
    public View createThreadButton;
    /**
     * Stays null when no arguments are present; otherwise it is set in createPresenter and later
     * read by showDiscussionThreads for the isUltra check.
     */
    public String courseId = null;

    @Override
    public CourseDiscussionGroupPresenter createPresenter() {
        // start to initialize group data
        Bundle args = getArguments();
        String groupId = null;
        String parentFolderId = null;
        boolean isGradedGroup = false;
        boolean isOrganization = false;
        String title = null;
        if (args != null) {
            // A missing key yields "" rather than null.
            courseId = args.getString("course_id", "");
            groupId = args.getString("group_id", "");
            parentFolderId = args.getString("parent_folder_id", "");
            // The flags arrive as strings, and parseBoolean returns true only for "true" in any
            // letter case, so a missing key ("") gives false.
            isGradedGroup = Boolean.parseBoolean(args.getString("is_graded_group", ""));
            isOrganization = Boolean.parseBoolean(args.getString("is_organization", ""));

            title = args.getString("title", "");
        }

        // The title is applied early only when it is non-empty; showDiscussionThreads later
        // replaces it with the path.
        if (!StringUtil.isEmpty(title)) {
            setTitle(title);
        }

        return new CourseDiscussionGroupPresenter(this, (CourseDiscussionGroupDataProvider) getDataProvider(), courseId, groupId, parentFolderId, isGradedGroup, isOrganization);
    }

    @Override
    public Logger getLogger(String tag) {
        return TelemetryKit.getInstance().getLogManager().getLogger(tag);
    }

    @Override
    public void handleError(Throwable error, boolean shouldShowOvelay) {
        // Returns early so that no message or dialog is shown when isFragmentAvailable reports
        // false.
        if (!isFragmentAvailable()) {
            return;
        }
        // In the offline path, the overlay flag becomes the loading flag that the retry action
        // passes to getCourseDiscussionGroup.
        if (isOfflineModeError(error)) {
            showOfflineMessage(shouldShowOvelay);
        } else {
            boolean isCommonException = error instanceof CommonException;
            String errorMessage = "";

            // When SpecialErrorHandler takes the error, the method returns here, so no dialog is
            // shown and printStackTrace is skipped.
            if (isCommonException && handleSpecialError((CommonException) error)) {
                return;
            }

            // Any CommonException that was not handled specially gets the unavailable message,
            // with the organization wording taken from the presenter.
            if (isCommonException) {
                errorMessage = mPresenter.isOrganization() ?
                        getString(R.string.bbcourse_discussion_group_unavailable_error_organization) :
                        getString(R.string.bbcourse_discussion_group_unavailable_error);
            } else if (error instanceof CourseDiscussionGroupException) {
                CourseDiscussionGroupException.CourseDiscussionGroupErrorCode errorCode = ((CourseDiscussionGroupException) error).getCode();
                // Other error codes, and errors of any other type, leave errorMessage as "", so
                // the dialog below opens with empty text.
                if (errorCode == CourseDiscussionGroupException.CourseDiscussionGroupErrorCode.DISCUSSION_UNAVAILABLE) {
                    // Reads the organization flag from the arguments instead of the presenter, so
                    // it calls getString on the result of getArguments directly.
                    errorMessage = getString(Boolean.parseBoolean(getArguments().getString("is_organization", "")) ?
                            R.string.bbcourse_discussion_group_unavailable_error_organization :
                            R.string.bbcourse_discussion_group_unavailable_error);
                }
            }
            showErrorDialog(errorMessage);
        }

        // Runs for both the offline path and the dialog path, but not for a specially handled
        // CommonException.
        error.printStackTrace();
    }

    public final boolean handleSpecialError(CommonException error) {
        // The adapter's handleFinish closes this fragment first and then returns the base
        // adapter's result.
        boolean isSpecialErrorHandled = SpecialErrorHandler.handleSpecialError(getFragmentManager(), error,
                new SpecialErrorHandler.CallbackAdapter() {
                    @Override
                    public boolean handleFinish() {
                        CourseDiscussionGroupFragment.this.finish();
                        return super.handleFinish();
                    }
                });
        if (isSpecialErrorHandled) {
            // Ends the loading state only when the special handler dealt with the error.
            loadingFinished();
        }
        return isSpecialErrorHandled;
    }

    @Override
    public Context getResourceContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void showDiscussionThreads(@NotNull String path, @NotNull List<ThreadListItemData> itemDataList, boolean shouldDisplayCreateNewThreadButton, boolean displayGrayListBackground) {
        setTitle(path);
        // Resource id 0 passed to setBackgroundResource removes the background, so the white color
        // is used only when displayGrayListBackground is true.
        int resId = displayGrayListBackground ? R.color.bbkit_white : 0;
        recyclerView.setBackgroundResource(resId);

        discussionAdapter.setItemDatas(itemDataList);
        createThreadButton.setVisibility(shouldDisplayCreateNewThreadButton ? View.VISIBLE : View.GONE);
        if (shouldDisplayCreateNewThreadButton) {
            // A visible button is enabled only while online; showOfflineMessage disables it again.
            createThreadButton.setEnabled(isConnectedToInternet());
        } else {
            // When the button is hidden and CommonUtil.isUltra accepts the course id, a
            // course-complete bar is shown at the bottom instead.
            boolean isUltra = CommonUtil.isUltra(this.courseId);
            if (isUltra) {
                String ultraCourseMessage = getString(R.string.bbcourse_discussions_group_course_complete_message);
                BbKitErrorBar.showCourseCompleteMessageFromBottom(ultraCourseMessage, this.getView());
            }
        }
    }

    @Override
    public void showSettingsOption() {
        // Reuses the toolbar's action view as a settings icon; taps reach onClick, which starts
        // the settings component with request code 101.
        if (getToolbar() != null) {
            ImageView settingsView = getToolbar().getActionView();
            settingsView.setVisibility(View.VISIBLE);
            settingsView.setImageResource(R.drawable.appkit_ic_settings);
            settingsView.setOnClickListener(this);
        }
    }

    @Override
    public void openGradingCriteriaPage(String gradingCriteriaId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("grading_criteria_id", gradingCriteriaId);
        startComponent(ComponentURI.createComponentUri("grading_criteria", Component.Mode.MODAL, paramsMap));
    }

    @Override
    public void openThread(String courseId, String groupId, String folderId, String threadId, String threadContentId, String title, boolean isGradedThread, boolean isGradedGroup, boolean isOrganization) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("course_id", courseId);
        paramsMap.put("group_id", groupId);
        paramsMap.put("parent_folder_id", folderId);
        paramsMap.put("thread_id", threadId);
        paramsMap.put("thread_content_id", threadContentId);
        paramsMap.put("title", title);
        // The flags are encoded as "true" or "false" strings, matching the parseBoolean reads in
        // createPresenter.
        paramsMap.put("is_graded_thread", String.valueOf(isGradedThread));
        paramsMap.put("is_graded_group", String.valueOf(isGradedGroup));
        paramsMap.put("is_organization", String.valueOf(isOrganization));
        // The numeric value of the content type is stored as a string, and graded threads use a
        // separate type.
        if (isGradedThread) {
            paramsMap.put("content_type", ContentType.GRADED_DISCUSSION_THREAD.getValue() + "");
        } else {
            paramsMap.put("content_type", ContentType.DISCUSSION_THREAD.getValue() + "");
        }
        // The request code brings the thread screen's result back into onComponentResult.
        startComponentForResult(ComponentURI.createComponentUri("course_discussion_thread", paramsMap), DiscussionGroupModuleList.REQUEST_CODE_VIEW_THREAD);
    }

    @Override
    public void startNewThread(String courseId, String groupId, String folderId, boolean isGradedGroup, boolean allowsAnonymous, boolean isOrganization) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("course_id", courseId);
        paramsMap.put("group_id", groupId);
        paramsMap.put("parent_folder_id", folderId);
        paramsMap.put("is_graded_group", "" + isGradedGroup);
        paramsMap.put("allows_anonymous", "" + allowsAnonymous);
        paramsMap.put("is_organization", "" + isOrganization);
        startComponentForResult(ComponentURI.createComponentUri("course_discussion_start_thread", Component.Mode.MODAL, paramsMap),
                DiscussionGroupModuleList.REQUEST_CODE_START_THREAD);
    }

    /**
     * Returns OK with navigate_to_thread set to false and closes this screen; the error dialog's
     * primary button and onComponentResult both use it.
     */
    public void startDiscussions() {
        Intent intent = new Intent();
        intent.putExtra("navigate_to_thread", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Records a reload request for the caller without finishing, so the screen stays open and the
     * caller reloads once it closes.
     */
    public void prepareResultData() {
        Intent intent = new Intent();
        intent.putExtra("needs_reload_data", true);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // SOFT_INPUT_ADJUST_PAN makes the window pan instead of resizing when the soft keyboard
        // opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the toolbar's action view; request code 101 is matched
        // again in onComponentResult.
        if (getToolbar() != null && (v == getToolbar().getActionView())) {
            startComponentForResult(mPresenter.getContentSettingsUri(), 101);
        }
    }

    /**
     * Receives data from other fragments/UI pieces.
     */
    @Override
    public void onComponentResult(int reqCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            boolean shouldClearAndRefresh;
            switch (reqCode) {
                case DiscussionGroupModuleList.REQUEST_CODE_VIEW_THREAD:
                case DiscussionGroupModuleList.REQUEST_CODE_START_THREAD:

                    // A result with no extras changes nothing.
                    if (data != null && data.getExtras() != null) {
                        // needs_reload_data takes priority: it reloads without a loading indicator
                        // (false) and forwards the reload request to this screen's caller.
                        shouldClearAndRefresh = data.getExtras().getBoolean("needs_reload_data");
                        if (shouldClearAndRefresh) {
                            // 1. if needs reload discussions, clear the cached data and update ui
                            mPresenter.getCourseDiscussionGroup(false);

                            // 2. pass extra to discussion list to support reload again
                            prepareResultData();
                        } else {
                            // Otherwise navigate_to_thread set to true reloads with a loading
                            // indicator. When both extras are false, startDiscussions closes this
                            // screen.
                            shouldClearAndRefresh = data.getExtras().getBoolean("navigate_to_thread");
                            if (shouldClearAndRefresh) {
                                mPresenter.getCourseDiscussionGroup(true);
                            } else if (!data.getExtras().getBoolean("navigate_to_thread")) {
                                startDiscussions();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        } else if (reqCode == 101) {
            // refresh the data source and pass the result on
            if (resultCode == CourseDiscussionGroupComponent.ContentSettings.RESULT_CODE_SETTINGS_SUBMIT ||
                    resultCode == CourseDiscussionGroupComponent.ContentSettings.RESULT_CODE_SETTINGS_DELETE) {
                // Only non-OK result codes reach this branch; after a settings submit or delete
                // the group is reloaded and the same code and data are forwarded.
                mPresenter.getCourseDiscussionGroup(true);
                setResult(resultCode, data);
            }
        }
    }

    /**
     * Portrait removes the list's side margins, and landscape applies the same dimension to both
     * sides.
     */
    public final void updateListMargins() {
        if (recyclerView != null
                && (recyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            if (DeviceUtil.isPortrait(requireContext())) {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            } else {
                // In landscape view - have horizontal margins
                layoutParams.leftMargin = getResources().getDimensionPixelSize(
                        R.dimen.bbcourse_discussion_group_for_list_horizontal_margin);
                layoutParams.rightMargin = layoutParams.leftMargin;
            }

            // Edits the existing layout params object in place rather than setting a new one.
            recyclerView.invalidate();
        }

    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape or portrait leave the margins unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                updateListMargins();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_discussion_group_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rv_discussion_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies the margins for the orientation the view starts in; onConfigurationChanged
        // handles later rotations.
        updateListMargins();

        // A second tap within 1000 ms is treated as a repeat.
        doubleTapChecker = new BbKitDoubleTapChecker(1000L);
        discussionAdapter = new DiscussionItemListAdapter(getActivity());
        // The organization flag is set before the presenter supplies any items.
        discussionAdapter.setOrganization(mPresenter.isOrganization());
        discussionAdapter.setItemClickListener(new ItemClickListener<ThreadListItemData>() {
            @Override
            public void onItemClicked(View v, int position, ThreadListItemData itemData) {
                mPresenter.onThreadItemClicked(position);
            }

            @Override
            public void onCommentShowMoreClicked(boolean expanded) {
                mPresenter.onCommentShowMoreClicked(expanded);
            }

            @Override
            public void onDescriptionShowMoreClicked(boolean expanded) {
                mPresenter.onDescriptionShowMoreClicked(expanded);
            }

            @Override
            public void onWebLinkClicked(String directUrl) {
                // Web links open as a component through a URI that the presenter builds from the
                // direct URL.
                startComponent(mPresenter.getFileViewUri(directUrl));
            }
        });
        recyclerView.setAdapter(discussionAdapter);
        recyclerView.addItemDecoration(new DiscussionListDecoration(view.getContext()));

        createThreadButton = view.findViewById(R.id.btn_create_thread);
        createThreadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap so that only one start-thread screen opens.
                if (doubleTapChecker.isMultipleTap(v)) {
                    return;
                }
                mPresenter.onStartNewThreadClicked();
            }
        });

        // Called only after the list, adapter and button exist, because the presenter's callbacks
        // such as showDiscussionThreads use them.
        mPresenter.onViewPrepared(savedInstanceState);

        getToolbar().removeBackgroundShadow();
    }

    public final void showOfflineMessage(final boolean shouldShowLoading) {
        // The button stays disabled until showDiscussionThreads enables it again while online.
        createThreadButton.setEnabled(false);
        showOfflineMsg(new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                mPresenter.getCourseDiscussionGroup(shouldShowLoading);
            }
        });
    }

    public final void showErrorDialog(String content) {
        // The dialog is kept in a field so that onResume can reach it; its primary button closes
        // the screen through startDiscussions.
        alertDialog = BbKitAlertDialog.createOkayAlertDialog(0, "", content, null);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                startDiscussions();
            }

            @Override
            public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alertDialog.show(this, "modal_dialog");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so losing connectivity while paused shows the offline message
        // with a retry that shows loading.
        if (!isConnectedToInternet()) {
            showOfflineMessage(true);
        }

        if (alertDialog != null) {
            // Gives the stored dialog a chance to show through checkPendingShowDialog each time
            // the fragment resumes.
            alertDialog.checkPendingShowDialog(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The presenter writes its own state into the same bundle after the base class has saved.
        mPresenter.onSaveState(outState);
    }

    @Override
    public String getScreenTag() {
        return "discussion_group";
    }
}
