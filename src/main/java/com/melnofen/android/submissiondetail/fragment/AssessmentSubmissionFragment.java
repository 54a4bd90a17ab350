/*
 * Runs one assessment attempt screen. The submission is shown either as a native RecyclerView of
 * question blocks or, in responsive mode, as a web page inside a WebView. onCreate parses the
 * string arguments into an InitParameter and gives it, with a dialog helper, to the presenter.
 * onViewCreated builds the list and then restores saved state, asks the presenter to fetch data,
 * or loads the web page directly for a single attempt. The presenter then drives the list, the
 * bottom bar, the timer header and the loading states through the viewer methods, while the page
 * reports its events through a JavaScript bridge. Back handling and lifecycle callbacks branch on
 * the same responsive check.
 */
package com.melnofen.android.submissiondetail.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.android.submissiondetail.AssessmentOuterComponents;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapter;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionBlockDecoration;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionDialogHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionGsonBuilderHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentTimerHelper;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.android.submissiondetail.view.AssessmentVirtualView;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitFilePickerUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Defines AssessmentSubmissionFragment Fragment class.
 */
public class AssessmentSubmissionFragment extends ComponentFragment<AssessmentSubmissionPresenter>
        implements AssessmentSubmissionViewer, View.OnClickListener {

    /**
     * Keys of the parameter map that startContentSettingsComponent passes to the content settings
     * component; the organization flag uses an inline key.
     */
    private static final String COURSE_ID_TAG = "course_id";
    private static final String COURSEWORK_ID_TAG = "coursework_id";

    /**
     * Assigned in onViewCreated, so any method that touches the list, such as clearEditTextFocus
     * or adjustListWidth, must run after the view exists.
     */
    public RecyclerView recyclerView;
    public RelativeLayout nativeContainer;
    public RelativeLayout responsiveContainer;

    /**
     * Holds either the edit bar or the preview bar. It is emptied before each inflation, so at
     * most one bar is shown at a time.
     */
    public ViewGroup bottomBarContainer;
    /**
     * Slid up by its own height while a file is being added, and slid back to translation 0 when
     * adding ends.
     */
    public View addingFileIndicator;

    /**
     * Inflater saved in onCreateView and reused later to inflate the bar layouts into
     * bottomBarContainer.
     */
    public LayoutInflater layoutInflater;
    /**
     * Created in onCreate, before any view exists, so onViewCreated can restore its saved state.
     */
    public AssessmentSubmissionDialogHelper dialogHelper;

    public AssessmentSubmissionAdapter adapter;


    //Responsive view
    public WebView webView;
    /**
     * Set when the page hands a same-domain file link or an Ally link to onLinkClick. onPause then
     * pauses the web view, and the next onResume reloads the page and clears the flag.
     */
    public boolean needsReload = false;
    /**
     * Replaced by a new client on each loadWebContent call; its file chooser callback stores the
     * chooser in fileChooserUtil.
     */
    public BbKitWebChromeClientImpl webChromeClient;

    //Time-constrained view
    public View timerHeader;
    public ImageView timerIcon;
    public TextView timerTitle;
    public TextView timerSubtitle;

    /**
     * Bundle key under which onSaveInstanceState stores the submission as a string; onViewCreated
     * passes that string, or null, to fetchData on recreation.
     */
    private static final String SAVE_INSTANCE_SUBMISSION = "SAVE_INSTANCE_SUBMISSION";



    /**
     * Adapter position consumed by the layout listener. Zero means nothing is pending, so position
     * 0 can't be requested this way.
     */
    public int scrollTarget = 0;

    /**
     * Kept after onCreate builds it. isResponsiveMode reads it, so no lifecycle code may call that
     * check before onCreate.
     */
    public AssessmentSubmissionPresenter.InitParameter initParameter;

    /**
     * True while the toolbar shows the pushed style for a rubric, feedback or goal page.
     * handleBackNavigation reads it to decide whether back steps the web view back one page.
     */
    public boolean pushedMode = false;

    public String courseId;
    public String courseworkId;
    /**
     * Parsed from the "is_organization" argument and passed on to file viewers, the dialog helper
     * and the settings component.
     */
    public boolean organization;
    public static final int REQUEST_CODE_SELECT_FILE = 0xf100;
    /**
     * A new chooser is created for each web file request. While it is non-null, onActivityResult
     * forwards to it every result whose request code is not the content settings one.
     */
    public WebViewFileChooserUtil fileChooserUtil;

    @Override
    public AssessmentSubmissionPresenter createPresenter() {
        // The cast requires the data provider to be an AssessmentSubmissionDetailDataProvider; any
        // other type throws ClassCastException here.
        return new AssessmentSubmissionPresenter(this, (AssessmentSubmissionDetailDataProvider) getDataProvider());
    }

    @Override
    public String getScreenTag() {
        return "assessment_take";
    }

    /**
     * Opens the link in the file-view component. The link title fills the three title-like
     * parameters and the last parameter is an empty string, whereas onFeedbackLinkClicked passes
     * nulls there and the title last.
     */
    public final void onLinkClick(String linkUrl, String linkTitle) {

        startComponent(AssessmentOuterComponents.FileView.componentUri(courseId, courseworkId, linkUrl, linkTitle, linkTitle, linkTitle, organization, ""));
    }


    /**
     * Only the essay edit text loses focus and hides the keyboard. Any other focused view inside
     * the list keeps its focus. The scroll listener calls this whenever the list starts moving.
     */
    public void clearEditTextFocus() {
        View focusedView = recyclerView.findFocus();
        if (focusedView != null) {
            if (focusedView.getId() == R.id.essay_edit_text) {
                focusedView.clearFocus();
                KeyboardUtil.hideKeyboard(focusedView.getContext(), focusedView);
            }
        }
    }

    /**
     * Sets the list to the smaller screen dimension, so its width stays the same in both
     * orientations; newConfig is not read. For example, a 1080 by 1920 screen gives 1080 in
     * portrait and in landscape.
     */
    public final void adjustListWidth(Configuration newConfig) {
        int screenWidth = Math.min(DeviceUtil.getScreenWidth(getActivity()), DeviceUtil.getScreenHeight(getActivity()));
        AssessmentUiUtil.setWidth(recyclerView, screenWidth);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called again after every configuration change because rotation doesn't recreate the view
        // here.
        adjustListWidth(newConfig);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that later bar inflation uses the same inflater as the fragment view.
        this.layoutInflater = inflater;
        // Passes attachToRoot false because the fragment framework attaches the returned view
        // itself.
        return inflater.inflate(R.layout.bbassessment_submission, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nativeContainer = view.findViewById(R.id.rl_submission_native);
        responsiveContainer = view.findViewById(R.id.rl_submission_responsive);
        webView = view.findViewById(R.id.wv_submission_detail);

        // In responsive mode only the native container is hidden and the responsive one keeps its
        // layout visibility; otherwise the responsive container is hidden.
        if(isResponsiveMode()){
            nativeContainer.setVisibility(View.GONE);
        } else {
            nativeContainer.setVisibility(View.VISIBLE);
            responsiveContainer.setVisibility(View.GONE);
        }


        recyclerView = view.findViewById(R.id.bbassessment_content);

        timerHeader = view.findViewById(R.id.timer_header_container);
        // Made focusable and given a polite live region so accessibility services can reach the
        // timer header and announce its changes.
        timerHeader.setFocusable(true);
        timerHeader.setOnClickListener(this);
        ViewCompat.setAccessibilityLiveRegion(timerHeader, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        timerIcon = timerHeader.findViewById(R.id.timer_icon);
        timerTitle =  timerHeader.findViewById(R.id.timer_header_title);
        timerSubtitle = timerHeader.findViewById(R.id.timer_header_subtitle);

        bottomBarContainer = view.findViewById(R.id.bottom_bar_container);
        addingFileIndicator = view.findViewById(R.id.adding_file_indicator);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The adapter allows editing in both edit and preview modes; any other mode gives a
        // read-only list.
        boolean isEditable = mPresenter.isEdit() || mPresenter.isPreview();
        adapter = new AssessmentSubmissionAdapter(this, manager, isEditable);
        // The presenter listens for answers added in question views, so edits reach the presenter
        // through the adapter rather than through this fragment.
        adapter.setQuestionViewAnswerAddedListener(mPresenter);
        recyclerView.setAdapter(adapter);

        AssessmentVirtualView ghostingView = view.findViewById(R.id.bbassessment_virtual_view);
        // The decoration is built from the list, the adapter and the virtual view, and is added
        // once; refreshItemDecoration later makes it redraw by rebinding an item.
        AssessmentSubmissionBlockDecoration blockDecoration = new AssessmentSubmissionBlockDecoration(recyclerView, adapter, ghostingView);
        recyclerView.addItemDecoration(blockDecoration);

        // On recreation the adapter and dialog helper restore from the bundle before the presenter
        // fetches with the saved submission string, which is null if no submission was saved.
        if (savedInstanceState != null) {
            adapter.onRestoreFromSaveInstanceState(savedInstanceState);
            dialogHelper.onRestoreFromSaveInstanceState(savedInstanceState);
            mPresenter.fetchData(savedInstanceState.getString(SAVE_INSTANCE_SUBMISSION, null));
        } else {
            // On a fresh start only a single-attempt value of "true", in any case, skips
            // fetchData: it sets the title and loads the responsive URL when one exists. A missing
            // or any other value fetches normally.
            if (initParameter.getSingleAttempt() != null) {

                if (initParameter.getSingleAttempt().equalsIgnoreCase("true")) {
                    updateHeaderTitle();

                    if (initParameter.getResponsiveUrl() != null) {
                        loadWebContent(initParameter.getResponsiveUrl());
                    }
                } else {
                    mPresenter.fetchData(null);
                }

            } else {
                mPresenter.fetchData(null);
            }

        }

        // Consumes scrollTarget once. After any layout with a target above 0 the list
        // smooth-scrolls there and the target resets to 0, so a position set through
        // setScrollToPositionForController takes effect on the next layout pass.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (scrollTarget > 0) {
                    recyclerView.smoothScrollToPosition(scrollTarget);
                    scrollTarget = 0;
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Dragging and settling both count as scrolling, so the essay keyboard closes as
                // soon as the list starts moving.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    clearEditTextFocus();
                }
            }
        });

        // Sets the width once at creation; onConfigurationChanged repeats it later.
        adjustListWidth(getResources().getConfiguration());

        // Motion event splitting is turned off unless accessibility is on, so while it is off one
        // touch sequence is not shared among several child views.
        if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            recyclerView.setMotionEventSplittingEnabled(false);
        }
    }

    /**
     * Stores the position only; the actual scroll waits for the next layout change of the list.
     */
    public void setScrollToPositionForController(int adapterPos) {
        this.scrollTarget = adapterPos;
    }

    public void refreshItemDecoration(int footerStartPosition) {
        // Rebinding the item at the footer start position makes the list redraw, which lets the
        // block decoration repaint around it.
        adapter.notifyItemChanged(footerStartPosition);
    }

    @Override
    public void refreshSubmission(Submission submission) {
        // The settings icon can be turned on here but never off, because showSettingsOption only
        // handles the supported case.
        showSettingsOption(submission.isSettingsSupported());
        adapter.doUpdate(submission);
    }

    @Override
    public void setCompleteCount(int completedQuestions, int totalQuestions) {
        // The count view exists only when the edit bar is inflated, so in preview or with no bar
        // the call does nothing. For example, 3 of 10 fills the count format with 3 and 10.
        View view = bottomBarContainer.findViewById(R.id.submission_edit_bar_count);
        if (view != null) {
            TextView completeCountTextView = (TextView) view;
            CharSequence countText = getString(R.string.bbassessment_submission_complete_count, completedQuestions, totalQuestions);
            completeCountTextView.setText(countText);
        }
    }

    @Override
    public void showBottomEditableBar(boolean showCompleteCount) {
        // Removes the previous bar first so that repeated calls don't stack bars.
        hideBottomEditableBar();
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the whole bar container.
        View view = layoutInflater.inflate(R.layout.bbassessment_submission_inc_bar_buttons, bottomBarContainer, true);
        view.findViewById(R.id.edit_bar_count).setVisibility(showCompleteCount ? View.VISIBLE : View.GONE);
        BbKitButton saveBtn = view.findViewById(R.id.list_footer_bt_save);
        BbKitButton submitBtn = view.findViewById(R.id.list_footer_bt_submit);
        // In force-complete mode the save button is disabled, shown in italics and given no click
        // listener, while the submit button is wired in every case.
        if(mPresenter.isForceComplete()){
            saveBtn.setTitleForState(R.string.bbassessment_submission_bt_draft_disable, null);
            saveBtn.setFontStyle(BbKitFontStyle.ITALIC);
            saveBtn.setEnabled(false);
        } else {
            saveBtn.setTitleForState(R.string.bbassessment_submission_bt_draft, null);
            saveBtn.setFontStyle(BbKitFontStyle.REGULAR);
            saveBtn.setEnabled(true);
            saveBtn.setOnClickListener(this);
        }

        submitBtn.setOnClickListener(this);
    }

    @Override
    public void showBottomPreviewBar() {
        hideBottomEditableBar();
        layoutInflater.inflate(R.layout.bbassessment_submission_inc_bar_preview, bottomBarContainer, true);
    }

    @Override
    public void hideBottomEditableBar() {
        bottomBarContainer.removeAllViews();
    }

    @Override
    public void updateHeaderTitle() {
        // The title is built from the mode, the coursework name and the submission number, all
        // read from the presenter's init parameter.
        AssessmentSubmissionPresenter.InitParameter param = mPresenter.getInitParameter();
        CharSequence title = AssessmentUtil.getSubmissionTitle(
                param.getMode(), param.getCourseworkName(), param.getSubmissionNumber());
        setTitle(title);
    }

    public final void setPushedHeader(String title) {
        // pushedMode is set at once on the calling thread, which may be the JavaScript bridge
        // thread, while the toolbar changes run later on the UI thread.
        pushedMode = true;

        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On tablets the submission title stays and the passed title is ignored; only
                // phones show the page title. The navigation icon switches to the pushed style on
                // every device.
                if (DeviceUtil.isTablet(requireActivity())) {
                    updateHeaderTitle();
                } else {

                    setTitle(title);

                }
                getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            }
        });
    }

    public final void restoreModalHeader() {
        // The reverse of setPushedHeader. Here pushedMode is cleared inside the UI runnable, after
        // the toolbar is restored.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateHeaderTitle();
                getToolbar().setNavIconStyle(Component.Mode.MODAL);
                pushedMode = false;
            }
        });
    }

    @Override
    public void showAddingFileIndicator() {
        // Resets the view left by an earlier failure: the error icon is hidden and the adding text
        // is restored before the spinner starts.
        addingFileIndicator.findViewById(R.id.adding_file_error_icon).setVisibility(View.GONE);
        ((TextView)addingFileIndicator.findViewById(R.id.adding_file_messaging_text)).setText(R.string.bbassessment_submission_block_adding_file);
        View loadingIcon = addingFileIndicator.findViewById(R.id.adding_file_loading_icon);
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bbassessment_loading_view_rotate));
        // Slides up by the indicator's current height over 200 ms; if it hasn't been laid out yet,
        // its height is 0 and it doesn't move.
        addingFileIndicator.animate()
                .translationY(-addingFileIndicator.getHeight())
                .setDuration(200)
                .start();
    }

    @Override
    public void hideAddingFileIndicator(boolean isSuccessful) {
        // The null check covers calls that arrive before onViewCreated. On success the indicator
        // slides back at once; on failure it shows the error text for 2000 ms and then slides
        // back.
        if (addingFileIndicator != null) {
            if (isSuccessful) {
                addingFileIndicator.animate()
                        .translationY(0)
                        .setDuration(200)
                        .start();
            } else {
                addingFileIndicator.findViewById(R.id.adding_file_error_icon).setVisibility(View.VISIBLE);
                ((TextView)addingFileIndicator.findViewById(R.id.adding_file_messaging_text)).setText(R.string.bbassessment_submission_block_adding_file_error);
                View loadingIcon = addingFileIndicator.findViewById(R.id.adding_file_loading_icon);
                // The animation must be cleared before hiding the spinner; INVISIBLE keeps its
                // space so the text doesn't shift.
                loadingIcon.clearAnimation();
                loadingIcon.setVisibility(View.INVISIBLE);

                addingFileIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addingFileIndicator.animate()
                                .translationY(0)
                                .setDuration(200)
                                .start();
                    }
                }, 2000);
            }
        }
    }


    @Override
    public boolean isAttachmentMissing() {
        // Checks the file items of the current submission. The first item whose attachment passes
        // isAttachmentLocallyPresent is removed, the list is refreshed, and true is returned; if
        // none passes, the result is false.
        Submission currentSubmission = getUserSubmission();
        List<AdditionalContent.AdditionalItem> additionalItems = AssessmentUtil.getAdditionalItems(currentSubmission);
        // An empty or null item list returns false without touching the adapter.
        if (CollectionUtil.isEmpty(additionalItems)) {
            return false;
        }

        for (AdditionalContent.AdditionalItem additionalItem : additionalItems) {
            if (additionalItem instanceof AdditionalContent.FileAdditionalItem) {
                AdditionalContent.FileAdditionalItem fileAdditionalItem = (AdditionalContent.FileAdditionalItem) additionalItem;
                if (isAttachmentLocallyPresent(fileAdditionalItem.getAttachment())) {
                    // Removing inside the for-each is followed at once by a return, so the
                    // iterator is never advanced after the list changes.
                    additionalItems.remove(additionalItem);
                    refreshSubmission(currentSubmission);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean checkExternalStoragePermission() {
        // Delegates to the base class permission check for the launch permission constant; the
        // result tells whether the permission is already held.
        return super.checkPermission(AssessmentSubmissionViewer.PERMISSION_LAUNCH);
    }

    /**
     * Returns true when the preview dialog was shown, so the caller stops instead of adding
     * content in preview mode.
     */
    public boolean showPreviewAddContentDialog() {
        if (mPresenter.isPreview()) {
            dialogHelper.showPreviewAddContentDialog();
            return true;
        }
        return false;
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(R.string.bbassessment_submission_permission_hint_dialog_title);
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        // Inserts the application name into the storage permission message.
        return AssessmentResUtil.getString(R.string.bbassessment_submission_permission_hint_storage_msg, BbBaseApplication.getInstance().getAppName());
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        // Once permission is granted, the adapter resumes the storage work that was waiting for
        // it.
        adapter.onExternalStoragePermissionGranted();
    }

    public void dismissAdapterDialog() {
        adapter.dismissAllDialog();
    }

    public void showFileExistedDialog() {
        dialogHelper.showFileExistedDialog();
    }

    @Override
    public Submission getUserSubmission() {
        // The adapter holds the submission being edited, so save, submit and state saving all read
        // it from there.
        return adapter.getSubmission();
    }

    @Override
    public void showLoadingView() {
        showLoading();
        // Writes the start marker; hideLoadingView writes the matching end marker.
        AssessmentUtil.performanceLog("submission_detail", "loading_start");
    }

    @Override
    public void hideLoadingView(boolean isTimerHeaderEnabled, CommonException exception) {
        // A true flag just ends loading. Otherwise the exception's message is shown, or the
        // general error text when the exception is null.
        if (isTimerHeaderEnabled) {
            loadingFinished();
        } else {
            String errorMessage = exception != null ? exception.getMessage() : AssessmentResUtil.getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
            showError(errorMessage);
        }

        AssessmentUtil.performanceLog("submission_detail", "loading_end");
    }

    @Override
    public void showSubmittingView() {
        // The fixed "Success" telemetry entry is logged before the upload result is known, and
        // then the loading view covers the screen.
        HashMap<String, String> logMap = new HashMap<>();
        logMap.put("Type", "ASSIGNMENT_SUBMITTED");
        logMap.put("Result", "Success");

        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "submission_detail", logMap);
        showLoading();
    }

    @Override
    public void hideSubmittingView(int resultCode, boolean isOvertime) {
        Intent data = new Intent();
        // The overtime flag is sent as the string "true" or "false" under "is_overtime", together
        // with the caller's result code.
        data.putExtra("is_overtime", String.valueOf(isOvertime));
        setResult(resultCode, data);
        finish();
    }

    @Override
    public boolean handleSpecialException(CommonException exception) {
        // The handler gets a callback that closes this screen on finish. Loading is cleared only
        // when the error was handled, and false goes back to the presenter for its own handling.
        boolean handled =  SpecialErrorHandler.handleSpecialError(getFragmentManager(), exception, new SpecialErrorHandler.CallbackAdapter() {
            @Override
            public boolean handleFinish() {
                finish();
                return super.handleFinish();
            }
        });
        if (handled) {
            loadingFinished();
        }
        return handled;
    }

    @Override
    public void cancel(boolean isResultOk) {
        // The presenter is told to finish before the result is set and the screen closes.
        mPresenter.onFinish();
        // -1 is RESULT_OK, 0 is RESULT_CANCELED
        setResult(isResultOk ? -1 : 0, null);
        finish();
    }

    @Override
    public boolean onBackEvent() {

        // Always returns true, so every back press is handled here and never by the default.
        if(isResponsiveMode()) {
            handleBackNavigation();
        } else {
            handleExit();
        }
        return true;
    }

    public final void handleBackNavigation(){
        // Only a pushed page with web history steps back one page and restores the modal header.
        // Every other case exits the same way whether or not history exists: preview goes through
        // handleExit, and other modes cancel with an OK result.
        if(webView.canGoBack()) {
            if(pushedMode) {
                webView.goBack();
                updateHeaderTitle();
                getToolbar().setNavIconStyle(Component.Mode.MODAL);
                pushedMode = false;
            } else {
                if(mPresenter.isPreview()) {
                    handleExit();
                } else {
                    cancel(true);
                }
            }
        } else {
            if(mPresenter.isPreview()) {
                handleExit();
            } else {
                cancel(true);
            }
        }
    }

    public final void handleExit() {

        // Checks run in order. Preview either reports a settings change or cancels; view mode or a
        // missing submission cancels; otherwise a confirmation dialog opens, using the
        // force-complete variant if needed. While a submission is in progress nothing happens.
        if (mPresenter.isPreview()) {
            if (mPresenter.isContentSettingsUpdated()) {
                postRefreshResult(AssessmentOuterComponents.AssessmentDetail.RESULT_CODE_SETTINGS_SUBMIT);
            } else {
                cancel(false);
            }
        } else if (mPresenter.isView() || mPresenter.getSubmission() == null) {
            cancel(false);
        } else if (!mPresenter.isSubmitting()) {
            if(mPresenter.isForceComplete()){
                dialogHelper.showExitConfirmForceCompleteDialog();
            } else {
                dialogHelper.showExitConfirmDialog();
            }
        }
    }

    /**
     * Sets the given code on the activity with no data intent, after telling the presenter to
     * finish.
     */
    public void postRefreshResult(int result) {
        mPresenter.onFinish();
        getActivity().setResult(result);
        getActivity().finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After settings are submitted the submission reloads and the update flag is set, so a
        // later exit from preview returns the settings-submit code. A delete ends the screen with
        // the delete code, and any other settings result is ignored.
        if (requestCode == AssessmentOuterComponents.AssessmentDetail.REQUEST_CODE_CONTENT_SETTINGS) {
            if (resultCode == AssessmentOuterComponents.AssessmentDetail.RESULT_CODE_SETTINGS_SUBMIT) {
                mPresenter.loadSubmission(false);
                mPresenter.setIsContentSettingsUpdated(true);
            } else if (resultCode == AssessmentOuterComponents.AssessmentDetail.RESULT_CODE_SETTINGS_DELETE) {
                postRefreshResult(resultCode);
            }
        } else if (fileChooserUtil != null) {
            fileChooserUtil.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Save and submit first run isAttachmentMissing. If it removed an item, the click stops
        // there and the user must press again.
        if((v.getId() == R.id.list_footer_bt_save || v.getId() == R.id.list_footer_bt_submit) && isAttachmentMissing()){
            // a missing attachment was removed; nothing more to do
        }else  if (v.getId() == R.id.list_footer_bt_save) {
            // Saves a draft with both flags false. uploadDraft, called from the web page, passes
            // false and true instead.
            mPresenter.doUpload(false, false);

        } else if (v.getId() == R.id.list_footer_bt_submit) {
            Submission userSubmission = getUserSubmission();

            // Submission always goes through a confirmation dialog built from the adapter's
            // current submission.
            dialogHelper.showSubmitConfirmDialog(userSubmission);

        } else if (v.getId() == R.id.timer_header_container) {
            mPresenter.onTimerHeaderClicked();
        } else if (v == getToolbar().getActionView()) {
            startContentSettingsComponent();
        }

    }

    @Override
    public void onDestroy() {
        // Removes the timer listener only outside responsive mode, matching where onResume
        // registers it.
        if (!isResponsiveMode()) {
            AssessmentTimerHelper.deregisterTimeChangeListener(mPresenter);
        }
        // The web view is detached from its parent, stripped of child views and history, and then
        // destroyed before the fragment is torn down.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setFocusable(true);
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In native mode every resume restores dialogs and registers the presenter for time
        // changes. In responsive mode the web view's timers and page are resumed instead.
        if (!isResponsiveMode()) {
            dialogHelper.resumeDialog();
            AssessmentTimerHelper.registerTimeChangeListener(mPresenter);
        } else {
            if(webView != null) {
                webView.resumeTimers();
                webView.onResume();

                // After returning from a link viewer the page is hidden at alpha 0, loading is
                // shown and the page fully reloads. The flag is cleared so this happens once;
                // revealWebView shows the page again when the bridge reports it opened.
                if (needsReload) {
                    webView.setAlpha(0f);
                    nativeContainer.setVisibility(View.GONE);
                    showLoading();
                    webView.evaluateJavascript("window.location.reload( true )", null);
                    needsReload = false;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The keyboard is always hidden. The web view is paused only when needsReload shows the
        // user left for a link viewer.
        dialogHelper.hideKeyboard();
        if(needsReload){
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The submission string and the adapter state are saved only when a submission exists.
        // Dialog state is saved every time, and super runs last.
        Submission userSubmission = getUserSubmission();
        if (userSubmission != null) {
            outState.putString(SAVE_INSTANCE_SUBMISSION, AssessmentSubmissionGsonBuilderHelper.getSubmissionString(userSubmission));
            adapter.onSaveInstanceState(outState);
       }
        dialogHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pan mode moves the window for the keyboard instead of resizing it, so the list and bar
        // layout stay fixed while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The toolbar navigation button reuses onBackEvent, so it follows the same back logic as
        // the system back key.
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onNavigationClick() {
                onBackEvent();
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssessmentSubmissionPresenter.InitParameter initParameter = new AssessmentSubmissionPresenter.InitParameter();
        // Every argument arrives as a string and is parsed here. Defaults are "0" for outline type
        // and submission number, "edit" for mode and "false" for the flags; non-numeric numbers
        // throw NumberFormatException, and Boolean.valueOf is true only for "true" in any case.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            boolean isOrganization = Boolean.parseBoolean(arguments.getString("is_organization", "false"));
            organization = isOrganization;
            initParameter.setOutlineType(Integer.parseInt(arguments.getString("outline_type", "0")));
            initParameter.setCourseId(arguments.getString("course_id"));
            courseId = arguments.getString("course_id");
            courseworkId = arguments.getString("course_work_id");
            initParameter.setCourseworkId(courseworkId);
            initParameter.setCourseworkName(arguments.getString("coursework_name"));
            initParameter.setSubmissionId(arguments.getString("submission_id"));
            initParameter.setMode(arguments.getString("mode", "edit"));
            initParameter.setAutoSubmit(Boolean.valueOf(arguments.getString("auto_submit", "false")));
            initParameter.setRequirePassword(Boolean.valueOf(arguments.getString("require_password", "false")));
            initParameter.setForceComplete(Boolean.valueOf(arguments.getString("force_complete", "false")));
            initParameter.setSubmissionNumber(Integer.parseInt(arguments.getString("submission_number", "0")));
            initParameter.setSkipForceComplete(Boolean.valueOf(arguments.getString("skip_force_complete", "false")));
            initParameter.setOrganization(isOrganization);
            initParameter.setResponsiveUrl(arguments.getString("responsive_url"));
            initParameter.setSingleAttempt(arguments.getString("single_attempt"));

        }

        // Without arguments the presenter gets a default InitParameter. The dialog helper needs
        // the organization flag, so it is created only after parsing.
        dialogHelper = new AssessmentSubmissionDialogHelper(this, mPresenter, organization);
        mPresenter.init(initParameter, dialogHelper);
        this.initParameter = initParameter;
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        // Component results also go to the adapter, which handles the results started from its
        // question views.
        adapter.onActivityResultDelegate(requestCode, resultCode, data);
    }

    public void startTimerOnceAlertShown() {
        // Called once the alert has shown, so the presenter starts the additional timer only after
        // the user has seen the notice.
        mPresenter.startAdditionalTimer();
    }

    @Override
    public void updateTimerHeaderContent(long remainingTimeInSeconds, boolean additionalOnly) {
        Resources resources = getResources();
        String mainTimeUnit;
        String subTimeUnit = null;
        String content;
        // Picks the largest non-zero unit with the next unit as remainder; TimeUnit conversions
        // truncate. For example, 90061 seconds gives 1 day, and toHours of the remaining 3661
        // gives 1 hour, so the minutes and seconds are dropped.
        int largeUnitCount = (int) TimeUnit.SECONDS.toDays(remainingTimeInSeconds);
        if (largeUnitCount > 0) {
            //Days remaining
            int timeInHours = (int) TimeUnit.SECONDS.toHours(remainingTimeInSeconds - TimeUnit.DAYS.toSeconds(largeUnitCount));
            // Each unit has four format strings: additional or remaining, with or without the
            // smaller unit. The smaller unit appears only when it is above zero, although the
            // count is always passed.
            if (additionalOnly) {
                if (timeInHours > 0) {
                    content = getString(R.string.bbassessment_submission_header_additional_timer_days_hours, largeUnitCount, timeInHours);
                } else {
                    content = getString(R.string.bbassessment_submission_header_additional_timer_days, largeUnitCount, timeInHours);
                }
            } else {
                if (timeInHours > 0) {
                    content = getString(R.string.bbassessment_submission_header_timer_days_hours_remaining, largeUnitCount, timeInHours);
                } else {
                    content = getString(R.string.bbassessment_submission_header_timer_days_remaining, largeUnitCount, timeInHours);
                }
            }
            // Plural strings build the spoken form. For example, 1 day and 1 hour give a singular
            // main unit and a singular sub unit, which are joined later.
            mainTimeUnit = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_days, largeUnitCount, largeUnitCount);
            if (timeInHours > 0) {
                subTimeUnit = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_hours, timeInHours, timeInHours);
            }
        } else {
            // Under one day the hour count becomes the main unit. For example, 3725 seconds gives
            // 1 hour, and toMinutes of the remaining 125 gives 2 minutes.
            largeUnitCount = (int) TimeUnit.SECONDS.toHours(remainingTimeInSeconds);
            if (largeUnitCount > 0)
            {
                //Hours remaining
                int timeInMinutes = (int) TimeUnit.SECONDS.toMinutes(remainingTimeInSeconds - TimeUnit.HOURS.toSeconds(largeUnitCount));
                if (additionalOnly) {
                    if (timeInMinutes > 0) {
                        content = getString(R.string.bbassessment_submission_header_additional_timer_hours_minutes, largeUnitCount, timeInMinutes);
                    } else {
                        content = getString(R.string.bbassessment_submission_header_additional_timer_hours, largeUnitCount, timeInMinutes);
                    }
                } else {
                    if (timeInMinutes > 0) {
                        content = getString(R.string.bbassessment_submission_header_timer_hours_minutes_remaining, largeUnitCount, timeInMinutes);
                    } else {
                        content = getString(R.string.bbassessment_submission_header_timer_hours_remaining, largeUnitCount, timeInMinutes);
                    }
                }
                mainTimeUnit = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_hours, largeUnitCount, largeUnitCount);
                if (timeInMinutes > 0) {
                    subTimeUnit = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_minutes, timeInMinutes, timeInMinutes);
                }
            }
            else
            {
                // Under one hour the remainder is exact seconds. For example, 75 seconds gives 1
                // minute and 15 seconds, while 120 gives 2 minutes and 0 seconds, which uses the
                // minutes-only string.
                int smallUnitCount = (int) TimeUnit.SECONDS.toMinutes(remainingTimeInSeconds);                
                int timeInSeconds = (int) (remainingTimeInSeconds - TimeUnit.MINUTES.toSeconds(smallUnitCount));
                if(smallUnitCount > 0){
                    //Minutes and seconds remaining
                    if (additionalOnly) {
                        if (timeInSeconds > 0) {
                            content = getString(R.string.bbassessment_submission_header_additional_timer_minutes_seconds, smallUnitCount, timeInSeconds);
                        } else {
                            content = getString(R.string.bbassessment_submission_header_additional_timer_minutes, smallUnitCount, timeInSeconds);
                        }
                    } else {
                        if (timeInSeconds > 0) {
                            content = getString(R.string.bbassessment_submission_header_timer_minutes_seconds_remaining, smallUnitCount, timeInSeconds);
                        } else {
                            content = getString(R.string.bbassessment_submission_header_timer_minutes_remaining, smallUnitCount, timeInSeconds);
                        }
                    }
                    mainTimeUnit = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_minutes, smallUnitCount, smallUnitCount);
                    if (timeInSeconds > 0) {
                        subTimeUnit = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_seconds, timeInSeconds, timeInSeconds);
                    }
                } else {
                    //Less than a minute remaining.
                    largeUnitCount = timeInSeconds;
                    //Seconds remaining only
                    if(largeUnitCount == 1) {
                        if(additionalOnly) {
                            content = getString(R.string.bbassessment_submission_header_additional_timer_one_minute, largeUnitCount);
                        } else {
                            content = getString(R.string.bbassessment_submission_header_timer_one_minute, largeUnitCount);
                        }
                    } else {
                        if (additionalOnly) {
                            content = getString(R.string.bbassessment_submission_header_additional_timer_one_minute, largeUnitCount);
                        } else {
                            content = getString(R.string.bbassessment_submission_header_timer_one_minute, largeUnitCount);
                        }
                    }
                    mainTimeUnit = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_seconds, largeUnitCount, largeUnitCount);
                }
            }
        }
        // Joins the two units with the connector string only when a sub unit was set, for example
        // a day part and an hour part.
        if(!TextUtils.isEmpty(subTimeUnit)) {
            mainTimeUnit = getString(R.string.bbassessment_submission_header_timer_connector, mainTimeUnit, subTimeUnit);
        }
        // The visible title gets the compact text, while the content description carries the full
        // spoken announcement that the live region reads out.
        timerTitle.setText(content);
        String announcement;
        if(additionalOnly) {
            announcement = getString(R.string.bbassessment_submission_header_additional_timer, mainTimeUnit);
        } else {
            announcement = getString(R.string.bbassessment_submission_header_timer_remaining, mainTimeUnit);
        }
        timerTitle.setContentDescription(announcement);
    }

    @Override
    public void updateTimerHeaderState(boolean isEnabled, boolean isResting, boolean isShowingStopAlert, boolean isOvertime) {
        // An enabled header uses dark grey text and the dark icon; a disabled one uses white text
        // and the white icon on a middle grey background.
        @ColorRes int textColorResId = isEnabled ? R.color.bbkit_dark_grey : R.color.bbkit_white;
        @ColorInt int textColor =  AssessmentResUtil.getColor(textColorResId);
        timerTitle.setTextColor(textColor);
        timerSubtitle.setTextColor(textColor);
        timerIcon.setImageResource(isEnabled ? R.drawable.bbassessment_timed : R.drawable.bbassessment_timed_white);
        @ColorRes int bgColorResId;
        // Overtime hides the subtitle and shows the fixed additional-time-used title. Otherwise
        // the subtitle, with a red background when enabled, appears only when the timer is resting
        // and the stop alert is showing.
        if(isOvertime) {
            timerSubtitle.setVisibility(View.GONE);
            bgColorResId = isEnabled ? R.color.bbkit_purple : R.color.bbkit_middle_grey;
            timerTitle.setText(R.string.bbassessment_submission_header_timer_additional_time_used);
        } else {
            boolean isAboutToSubmit = isResting && isShowingStopAlert;
            timerSubtitle.setVisibility(isAboutToSubmit ? View.VISIBLE : View.GONE);
            bgColorResId = isEnabled ? (isAboutToSubmit ? R.color.bbkit_ax_red: R.color.bbkit_purple) : R.color.bbkit_middle_grey;
            // This replaces any text set by updateTimerHeaderContent, so the presenter's order of
            // the two calls decides which text is left.
            timerTitle.setText(isShowingStopAlert ? R.string.bbassessment_submission_header_timer_one_minute_remaining : R.string.bbassessment_submission_header_timer_resting_test);
        }

        timerHeader.setBackgroundColor(AssessmentResUtil.getColor(bgColorResId));
        // The header is clickable only when disabled; clicks reach the presenter through onClick.
        timerHeader.setClickable(!isEnabled);
    }

    @Override
    public void setTimerHeaderVisibility(boolean isShowing) {
        timerHeader.setVisibility(isShowing ? View.VISIBLE : View.GONE);
    }

    public void openAttachment(Attachment attachment) {
        // A locally present attachment is removed from the submission if it matches a file item by
        // reference (==), and nothing is opened. A non-local or unmatched attachment opens in the
        // file-view component.
        if (isAttachmentLocallyPresent(attachment)) {
            Submission currentSubmission = getUserSubmission();
            List<AdditionalContent.AdditionalItem> additionalItems = AssessmentUtil.getAdditionalItems(currentSubmission);
            if (!CollectionUtil.isEmpty(additionalItems)) {
                for (AdditionalContent.AdditionalItem additionalItem : additionalItems) {
                    if (additionalItem instanceof AdditionalContent.FileAdditionalItem) {
                        AdditionalContent.FileAdditionalItem fileAdditionalItem = (AdditionalContent.FileAdditionalItem)additionalItem;
                        if (fileAdditionalItem.getAttachment() == attachment) {
                            additionalItems.remove(additionalItem);
                            refreshSubmission(currentSubmission);
                            return;
                        }
                    }
                }
            }
        }
        startComponent(AssessmentAttachmentUtil.getFileViewComponent(attachment, getPresenter().getInitParameter()));
    }

    public void openAnnotatedAttachment(List<AdditionalContent.AdditionalItem> items, int selectedIndex) {
        List<FileViewUtil.FilePara> fileParas = new ArrayList<>();
        // Every item must be a file item, because each one is cast without a check and a different
        // type throws ClassCastException. The file parameters keep the list order, so
        // selectedIndex refers to the same position.
        for (AdditionalContent.AdditionalItem item : items) {
            AdditionalContent.FileAdditionalItem fileAdditionalItem = (AdditionalContent.FileAdditionalItem) item;
            Attachment attachment = fileAdditionalItem.getAttachment();

            fileParas.add(new FileViewUtil.FilePara(courseId, initParameter.getSubmissionId(), attachment.getId(), attachment.getCrocdocUrl(), attachment.getTitle(), attachment.getDocumentType(), ContentType.DOCUMENT.getValue(), organization));
        }

        startComponent(AssessmentOuterComponents.MultiAttachmentFileViewer.componentUri(fileParas, selectedIndex));
    }

    public void openCriteria(String criteriaId) {
        startComponent(AssessmentUtil.getGradeCriteriaComponent(criteriaId));
    }

    public boolean isAttachmentLocallyPresent(Attachment attachment) {
        // True only when the attachment has no file URL and the file picker util finds a file for
        // its local path and title.
        return TextUtils.isEmpty(attachment.getFileUrl()) && BbKitFilePickerUtil.isFileExists(this, attachment.getLocalPath(), attachment.getTitle());
    }

    public boolean isResponsiveMode(){
        // Decided from the course id and the responsive URL; both must be set, so it depends on
        // onCreate having run.
        return CommonUtil.isRwd(courseId, initParameter.getResponsiveUrl());
    }

    public final void showSettingsOption(boolean isSettingSupported) {
        // Does nothing when settings aren't supported or the toolbar is missing, so an icon shown
        // earlier stays visible.
        if (isSettingSupported && getToolbar() != null) {
            ImageView settingsImageView = getToolbar().getActionView();
            settingsImageView.setVisibility(View.VISIBLE);
            settingsImageView.setImageResource(R.drawable.appkit_ic_settings);
            settingsImageView.setOnClickListener(this);
        }
    }

    public void startContentSettingsComponent() {
        // Any exception from building the URI or starting the component is logged under
        // "Navigation" and not rethrown, so a failed navigation leaves the screen as it was.
        try {
            HashMap<String, String> paras = new HashMap<>();
            paras.put(COURSE_ID_TAG, courseId);
            paras.put(COURSEWORK_ID_TAG, courseworkId);
            paras.put("is_organization", String.valueOf(organization));

            startComponentForResult(ComponentUriUtil.buildComponentUri("coursecontentsettings", paras), AssessmentOuterComponents.AssessmentDetail.REQUEST_CODE_CONTENT_SETTINGS);
        } catch (Exception exception) {
            Logr.error("Navigation", exception);
        }
    }

    public void onFeedbackLinkClicked(String title, String url) {
        // Passes the feedback title as the last parameter and nulls for the link title fields.
        startComponent(AssessmentOuterComponents.FileView.componentUri(courseId, courseworkId, url, null, null, null, organization, title));
    }


    // Responsive functions

    /**
     * A responsive submission is shown as the course's web page, any other one natively.
     */
    @Override
    public void loadResponsive(boolean showLoadingUI, String responsiveUrl) {
        // A true showLoadingUI swaps to the responsive container and loads the URL if it is not
        // null. False swaps back to native without loading.
        nativeContainer.setVisibility(showLoadingUI ? View.GONE : View.VISIBLE);
        responsiveContainer.setVisibility(showLoadingUI ? View.VISIBLE : View.GONE);
        if (showLoadingUI && responsiveUrl != null) {
            loadWebContent(responsiveUrl);
        }
    }

    public final void loadWebContent(String url) {
        // The page stays transparent behind the loading view until the bridge reports an opened
        // event and revealWebView sets alpha to 1.
        webView.setAlpha(0f);
        showLoading();
        Bundle arguments = getArguments();
        // Reads "is_settings_supported" from the arguments with "false" as the default;
        // Boolean.parseBoolean is true only for "true" in any case.
        boolean isSettingSupported = Boolean.parseBoolean(arguments.getString("is_settings_supported", Boolean.FALSE.toString()));
        showSettingsOption(isSettingSupported);

        WebSettings webSettings = webView.getSettings();

        // Limits the app cache to 8 * 1024 * 1024 = 8,388,608 bytes, stored in the app's cache
        // directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024); // 8MB

        webSettings.setAppCachePath(requireContext().getCacheDir().getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // prefer cached content
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Exposes MobileApp to page scripts under that name; only its methods marked with
        // JavascriptInterface can be called.
        webView.addJavascriptInterface(new MobileApp(), "MobileApp");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Shows the offline state only when the activity is gone or there is no
                // connection; errors while online leave the page as it is.
                if (null != getActivity() && DeviceUtil.isConnectedToInternet(getActivity())) {
                    // still online; nothing to show
                } else {
                    showOfflineState();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routes navigation. URLs containing the school domain followed by
                // "/ultra/courses/" go to the default client handling and stay in the web view.
                // Same-domain file or Ally links open through onLinkClick and mark the page for
                // reload. All other URLs open externally, and true blocks the web view from
                // loading them.
                String schoolDomainName = CommonUtil.getSchoolDomainName();
                String classroomUrl = new StringBuilder().append(schoolDomainName).append("/ultra/courses/").toString();
                if (url.contains(classroomUrl)) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (CommonUtil.isFileUrlFromSameDomain(url) || CommonUtil.isAllyUrl(url)) {
                    needsReload = true;
                    onLinkClick(url, "");
                } else {
                    IntentUtil.openWebUrl(getActivity(), url);
                }
                return true;
            }
        });
        // A new chrome client is made on each load and kept in the field.
        webChromeClient = createWebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        String currentHost = CommonUtil.getSchoolBaseUrl();
        // Every "ULTRA-" in the URL is removed before the school base URL is put in front;
        // replaceAll takes a regex, and this pattern has no special characters.
        if (url.contains("ULTRA-"))
            url = url.replaceAll("ULTRA-", "");
        String fullURL = new StringBuilder().append(currentHost).append(url).toString();
        String mode = mPresenter.getInitParameter().getMode();
        // The mode is compared ignoring case. Edit adds the "OPEN_ATTEMPT" suffix, review adds
        // "REVIEW_ATTEMPT", and any other mode keeps the plain base plus path.
        if (mode.equalsIgnoreCase("edit")) {
            fullURL = new StringBuilder().append(currentHost).append(url).append("OPEN_ATTEMPT").toString();
        } else if (mode.equalsIgnoreCase("review")) {
            fullURL = new StringBuilder().append(currentHost).append(url).append("REVIEW_ATTEMPT").toString();
        }

        // Cookies for the full URL are set before loadUrl, so the first request already carries
        // the session.
        BbKitWebViewHelper.setCookiesForWebView(getActivity(), fullURL);
        webView.loadUrl(fullURL);
        webView.scrollTo(0, 0);
    }

    public final void showOfflineState() {
        loadingFinished();
        showOfflineMsg(new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                showLoading();
                webView.evaluateJavascript("window.location.reload( true )", null);
            }
        });
    }

    /**
     * Chrome client that passes the page's permission requests to the fragment's permission check
     * and opens file choosers for the page.
     */
    public class BbKitWebChromeClientImpl extends BbKitWebChromeClient {
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // On Lollipop and above the requested resources go to the fragment's permission check;
            // on older versions nothing is done.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                checkPermission(request.getResources());
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Keep the chooser so its result can be delivered in onActivityResult
            fileChooserUtil = new WebViewFileChooserUtil();
            return fileChooserUtil.onShowFileChooser(
                    AssessmentSubmissionFragment.this, filePathCallback,
                    fileChooserParams);
        }

    }

    /**
     * Builds the chrome client that loadWebContent attaches to the web view each time a page
     * loads.
     */
    public BbKitWebChromeClientImpl createWebChromeClient() {
        return new BbKitWebChromeClientImpl();
    }

    /**
     * Bridge object called by the page. Its method runs on the WebView's JavaScript thread, not
     * the main thread, which is why the helpers it calls post to the UI thread.
     */
    public class MobileApp {

        @JavascriptInterface
        public void sendMessageToMobile(String message) {

            try {
                // The message must be JSON with "type" and "status". A missing key throws
                // JSONException, which the Exception catch shows in a toast.
                JSONObject jsonObject = new JSONObject(message);
                String mType = jsonObject.getString("type");
                String mStatus = jsonObject.getString("status");

                // Only a "Success" status, in any case, is handled by type; any other status is
                // shown as a short toast. Types not listed are ignored.
                if (mStatus.equalsIgnoreCase("Success")) {

                    switch (mType) {
                        case "ATTEMPT_OPENED":
                        case "ASSESSMENT_PREVIEW_OPENED":
                        case "ATTEMPT_REVIEW_OPENED":
                            revealWebView();
                            break;
                        case "ATTEMPT_SAVE_AND_CLOSED":
                            uploadDraft();
                            break;
                        case "ATTEMPT_SUBMITTED":
                            uploadAndSubmit();
                            break;
                        case "ATTEMPT_RUBRIC_OPENED":
                            // Rubric, feedback and goal pages each switch the header to the pushed
                            // style with their own title and log telemetry with the event type.
                            setPushedHeader(getResources().getString(R.string.bbassessment_submission_rubric_details_title));
                            logSubmissionTelemetry(mType);
                            break;
                        case "ATTEMPT_FEEDBACK_OPENED":
                            setPushedHeader(getResources().getString(R.string.bbassessment_submission_feedback_title));
                            logSubmissionTelemetry(mType);
                            break;
                        case "ATTEMPT_GOAL_ALIGNMENT_OPENED":
                            setPushedHeader(getResources().getString(R.string.bbassessment_submission_goal_standards_title));
                            logSubmissionTelemetry(mType);
                            break;
                        case "ATTEMPT_RUBRIC_CLOSED":
                        case "ATTEMPT_FEEDBACK_CLOSED":
                        case "ATTEMPT_GOAL_ALIGNMENT_CLOSED":
                            // Closing a rubric, feedback or goal page restores the modal header
                            // only on tablets. On phones the pushed header and flag stay until
                            // handleBackNavigation handles back.
                            if (DeviceUtil.isTablet(requireContext())) {
                                restoreModalHeader();
                            }
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), "" + mStatus, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), "ERROR:- " + e, Toast.LENGTH_SHORT).show();
            } catch (Throwable throwable) {
                // Non-Exception throwables, such as errors, are only printed and not shown to the
                // user.
                throwable.printStackTrace();
            }
        }
    }


    public final void revealWebView(){
        // Runs on the UI thread because it is called from the bridge. It ends the loading view and
        // makes the page opaque again.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingFinished();
                webView.setAlpha(1f);
            }
        });
    }

    public final void uploadAndSubmit(){
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The page is hidden before the upload, and doUpload gets true and true;
                // uploadDraft differs only in the first argument.
                webView.setVisibility(View.GONE);
                mPresenter.doUpload(true, true);
            }
        });
    }

    public final void uploadDraft(){
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Hides the page and uploads with false and true after the page reports save and
                // close.
                webView.setVisibility(View.GONE);
                mPresenter.doUpload(false, true);
            }
        });
    }

    public final void logSubmissionTelemetry(String type) {

        // Logs the event type with a fixed "Success" result under the screen's "submission_detail"
        // key.
        HashMap<String, String> logMap = new HashMap<>();
        logMap.put("Type", type);
        logMap.put("Result", "Success");
        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "submission_detail", logMap);

    }

}
