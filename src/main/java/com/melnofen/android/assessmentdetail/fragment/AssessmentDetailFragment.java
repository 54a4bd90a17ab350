/*
 * Shows an assessment's detail screen (description in a WebView, attachments, detail sections,
 * grade and attempts) and drives the bottom button that starts, continues, previews or retries an
 * attempt. The fragment is the view side of a presenter pair: onCreate builds the init parameter
 * from string arguments and hands it to the presenter, onViewCreated binds the views and asks the
 * presenter to fetch data, and the presenter calls back into the show* methods to fill the screen.
 * A bottom-button tap passes through access-code, SCORM, responsive and no-questions checks before
 * handleAttemptUrl either opens the attempt component or shows a timer dialog first. Results from
 * the attempt, file-view and settings components return through onComponentResult, which turns
 * them into upload, reload or finish actions. The button's string tag, set in showBottomButton, is
 * the shared state that startAttempt and startAssessmentResponsive read to choose the attempt URL.
 */
package com.melnofen.android.assessmentdetail.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.assessmentdetail.AssessmentDetailDataProvider;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.activity.AssessmentGradesActivity;
import com.melnofen.android.assessmentdetail.activity.LearnedOutcomeActivity;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptStatus;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.android.assessmentdetail.helper.AssessmentDetailGsonBuilderHelper;
import com.melnofen.android.assessmentdetail.helper.AssessmentDetailSectionHelper;
import com.melnofen.android.assessmentdetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUiUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentWebViewUtil;
import com.melnofen.android.assessmentdetail.view.AssessmentExtraIvListItemView;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitTextWatcher;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * View for AssessmentDetailPresenter. It also listens for clicks on the bottom button and on the
 * toolbar settings icon, and both are dispatched in onClick.
 */
public class AssessmentDetailFragment extends ComponentFragment<AssessmentDetailPresenter> implements AssessmentDetailViewer, View.OnClickListener {
    // Request codes for components started for result
    private static final int ASSIGNMENT_RESULT_CODE = 61695;
    /**
     * Request code used when a single attempt's URL leads to the file viewer. onComponentResult
     * treats it like an attempt result, but turns any result other than launched or overtime into
     * RESULT_OK, so the detail is reloaded afterwards.
     */
    private static final int FILE_VIEW_RESULT_CODE = 61696;
    /**
     * Results for this request code go only through handleResultCode, so the settings screen can
     * trigger a reload or a finish, and nothing else.
     */
    private static final int CONTENT_SETTINGS_REQUEST_CODE = 61442;

    // Result codes returned by the attempt components
    private static final int SUBMIT_RESULT = 61440;
    /**
     * Together with SUBMIT_RESULT, this puts the presenter into its uploading flow instead of a
     * plain reload.
     */
    private static final int SAVE_RESULT = 61441;
    /**
     * Tells the fragment that content opened elsewhere, so handleResultCode finishes the host
     * activity.
     */
    private static final int CONTENT_LAUNCHED = 61443;
    /**
     * Tells the fragment that the attempt ran past its time, so the detail is reloaded from the
     * server.
     */
    private static final int OVERTIME_RESULT = 61444;

    /**
     * Every view field below is bound in onViewCreated and is null before that point; the show*
     * callbacks depend on the presenter calling them only after the view exists.
     */
    public LinearLayout mSectionsLayout;
    public LinearLayout mAttachmentsLayout;
    public View mDetailsView;
    public View mAttachmentsView;
    public WebView mDescriptionWebView;
    public View mDescriptionView;
    public LinearLayout mAccessCodeLayout;
    public BbKitEditText mAccessCodeEditText;
    public BbKitTextView mAccessCodeSubtext;
    public ImageView mErrorIconView;
    public BbKitButton mBottomButton;
    /**
     * Saved in onCreateView so that attachment rows and grade blocks can be inflated later,
     * outside the view-creation callbacks.
     */
    public LayoutInflater mLayoutInflater;
    public View mBottomButtonContainer;
    public LinearLayout mGradeContainer;
    /**
     * Built in onViewCreated and fed through showDetailSections; it also restores its own state
     * from the saved bundle when the fragment is recreated.
     */
    public AssessmentDetailSectionHelper mSectionHelper;
    /**
     * The last list passed to showAttachmentViews, kept so onAttachmentClick can map a clicked
     * description link back to a file id.
     */
    public List<Attachment> mAttachments;
    public View mRootView;
    public View mScrollView;
    /**
     * Assigned only when showDetailGrade shows attempts. setBottomButtonEnabled checks it for null
     * because many screens never create it.
     */
    public AssessmentExtraIvListItemView mGradeListItemView;

    @NonNull
    public static AndroidPrefs getAndroidPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * Loads the description HTML with the school domain as base URL, so relative links and images
     * in the description resolve against the school's server.
     */
    public final void loadDescription(String desc) {
        String schoolName = getAndroidPrefs().getString("school_domain_name");

        configureWebView();
        desc = JsoupUtil.removeHiddenTags(desc);
        String urlBeginning = StringUtil.safeSubstring(schoolName, 0, 5);
        if (urlBeginning.equalsIgnoreCase("http:") || urlBeginning.equalsIgnoreCase("https")) {
            mDescriptionWebView.loadDataWithBaseURL(schoolName, desc, "text/html", "UTF-8", "");
        } else {
            mDescriptionWebView.loadDataWithBaseURL("https://" + schoolName, desc, "text/html", "UTF-8", "");
        }
    }

    /**
     * The width comes from the smaller of the screen's two dimensions, not from newConfig, so the
     * scroll area keeps the same width in portrait and in landscape.
     */
    public final void updateScrollWidth(Configuration newConfig) {
        int minWidth = Math.min(DeviceUtil.getScreenWidth(requireActivity()), DeviceUtil.getScreenHeight(requireActivity()));
        AssessmentUiUtil.setWidth(mScrollView, minWidth);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        // The shared WebView settings go first so that the overrides below win. Because
        // loadDescription calls this each time, the clients are replaced on every load.
        BbKitWebViewHelper.applyCommonWebSettings(mDescriptionWebView);

        mDescriptionWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mDescriptionWebView.getSettings().setBuiltInZoomControls(false);
        mDescriptionWebView.getSettings().setLoadWithOverviewMode(false);
        mDescriptionWebView.getSettings().setUseWideViewPort(false);
        mDescriptionWebView.setWebChromeClient(new WebChromeClient());
        // Every non-empty link tapped in the description is taken out of the WebView and opened
        // through onAttachmentClick in the file viewer, so the description page itself never
        // navigates away.
        mDescriptionWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for an empty URL lets the WebView handle it on its own rather
                // than opening the file viewer with no URL.
                if (StringUtil.isEmpty(url)) {
                    return false;
                }
                onAttachmentClick(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    /**
     * Shown when the password check reports an attempt already in progress while the button says
     * START. Only the primary button goes ahead; the secondary does nothing.
     */
    public final void showAlreadyStartedDialog(final String rwdUrl, final boolean skipDialog) {
        final BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                null,
                getString(R.string.bbassessment_detail_error_dialog_draft_found_new_attempt),
                null);
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // Goes ahead with the same responsive URL and skip flag the check returned, so the
                // flow continues as if no dialog had been shown.
                startAttempt(mBottomButton, rwdUrl, skipDialog);
                dialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
            }
        });
        dialog.show(requireFragmentManager(), "already_start_attempt_dialog_tag");
    }

    /**
     * Explains that a test has no questions. It has a single OK action, and tapping outside also
     * closes it.
     */
    public final void showNoQuestionsDialog() {
        final BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(getActivity())
                .title(R.string.bbassessment_detail_no_questions_alert_title)
                .message(R.string.bbassessment_detail_no_questions_alert_message)
                .primary(R.string.bbassessment_detail_no_questions_button_ok)
                .canceledOnTouchOutside(true)
                .build();
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                dialog.dismiss();
            }
        });

        dialog.show(requireActivity().getSupportFragmentManager(), "no_questions_dialog_tag");
    }

    public final void showOfflineRetry() {
        showOfflineMsg(new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                // A null argument makes the presenter fetch fresh data, not restore a saved
                // detail.
                mPresenter.fetchData(null);
            }
        });
        // The button stays disabled while offline, and later calls to setBottomButtonEnabled turn
        // it back on.
        setBottomButtonEnabled(false);
    }

    /**
     * Asks before a timed attempt begins. The caller has already disabled the bottom button, so
     * every path out of the dialog either goes on or turns the button back on.
     */
    public final void showStartTimerDialog(final String url) {
        final BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(getActivity())
                .title(R.string.bbassessment_detail_start_timer_alert_title)
                .message(mPresenter.getStartTimerAlertMessage())
                .primary(R.string.bbassessment_detail_btn_start_timer)
                .secondary(R.string.bbassessment_detail_btn_start_timer_alert_cancel)
                .canceledOnTouchOutside(true)
                .build();
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                // When an access code is required, the code is checked first with error dialogs
                // on; the presenter's reply then comes back through startAssessmentResponsive or
                // showAccessCodeError.
                if (mAccessCodeLayout.getVisibility() == View.VISIBLE) {
                    checkAccessCode(true);
                } else {
                    setBottomButtonEnabled(true);
                    startAttemptComponent(url);
                }
                dialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton(BbKitAlertDialog alertDialog) {
                // Cancel, like dismissing the dialog in the listener below, only turns the button
                // back on, so the user can try again.
                setBottomButtonEnabled(true);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                setBottomButtonEnabled(true);
            }
        });
        dialog.show(requireActivity().getSupportFragmentManager(), "start_timer_dialog_tag");
    }

    /**
     * The fallback path for non-responsive, non-SCORM assessments. The presenter builds the
     * submission URL without a specific attempt.
     */
    public final void handleBottomButtonTap(View btnTapped) {
        if (btnTapped == mBottomButton) {
            setBottomButtonEnabled(false);
            handleAttemptUrl(mPresenter.getSubmissionUrl(null), false);
        }
    }

    /**
     * Picks the attempt URL from the button's tag. START uses the responsive URL from the password
     * check, PREVIEW uses the assessment's preview URL, and any other tag reopens the latest
     * attempt.
     */
    public final void startAttempt(View btnTapped, String rwdUrl, boolean skipDialog) {
        setBottomButtonEnabled(false);
        List<Attempt> attempts = mPresenter.getAssessmentDetail().getAttempts();

        // With an empty attempt list and a non-START, non-PREVIEW tag, the URL stays empty, and
        // handleAttemptUrl then only turns the button back on.
        String url = "";
        boolean getNewAttemptIfExist = true;
        String btnTag = btnTapped.getTag().toString();
        switch (btnTag) {
            case "START":
                url = mPresenter.getSubmissionUrlResponsive(null, false, rwdUrl);
                break;
            case "PREVIEW":
                url = mPresenter.getSubmissionUrlResponsive(null, getNewAttemptIfExist, mPresenter.getAssessmentDetail().getPreviewRwdUrl());
                break;
            default:
                // Continue, retry and any other state reopen the latest attempt
                if (attempts.size() == 1) {
                    url = mPresenter.getSubmissionUrlResponsive(attempts.get(0), getNewAttemptIfExist);
                } else if (attempts.size() > 1) {
                    // Example: with three attempts this passes attempts.get(2), the last one in
                    // the list. The single-attempt branch above picks the same element.
                    url = mPresenter.getSubmissionUrlResponsive(attempts.get(attempts.size() - 1), getNewAttemptIfExist);
                }
                break;
        }

        // The timer dialog may still come up here unless skipDialog is set.
        handleAttemptUrl(url, skipDialog);
    }

    /**
     * Opens the attempt and expects a result back under ASSIGNMENT_RESULT_CODE.
     */
    public final void startAttemptComponent(String url) {
        if (mAccessCodeLayout.getVisibility() == View.VISIBLE) {
            // The typed access code is cleared before leaving, so it is not left in the field when
            // the user returns.
            mAccessCodeEditText.setText("");
        }
        startComponentForResult(url, ASSIGNMENT_RESULT_CODE);
    }

    /**
     * Builds a component URI from a name and query parameters and starts it without waiting for a
     * result.
     */
    public void doStartComponent(String componentUri, Map<String, String> parameters) {
        startComponent(ComponentUriUtil.buildComponentUri(componentUri, parameters));
    }

    @Override
    public void finish() {
        // Passing success hides the loading indicator before the screen closes.
        hideLoadingView(true, null);
        super.finish();
    }

    @Override
    public String getQuantityString(@PluralsRes int resId, long quantity) {
        // The long quantity is narrowed to int to choose the plural form, while the full long
        // value fills the format argument.
        return getResources().getQuantityString(resId, (int) quantity, quantity);
    }

    @Override
    public String getScreenTag() {
        return "assessment_detail";
    }

    /**
     * Gives the shared handler the first chance at an error. Returns true only when it handled the
     * error, in which case loading is ended here and hideLoadingView shows no generic error.
     */
    public final boolean handleSpecialException(CommonException e) {
        boolean gotSpecialError = false;

        // Skipped while the activity is finishing, since showing dialogs on a closing activity has
        // no effect for the user.
        if (!requireActivity().isFinishing()) {
            gotSpecialError =  SpecialErrorHandler.handleSpecialError(
                    getFragmentManager(),
                    e, new SpecialErrorHandler.CallbackAdapter() {

                        @Override
                        public boolean handleFinish() {
                            // When the handler decides the screen must close, this fragment's
                            // finish runs before the adapter's default behaviour.
                            finish();
                            return super.handleFinish();
                        }
                    });

            if (gotSpecialError) {
                loadingFinished();
            }
        }

        return gotSpecialError;
    }

    @Override
    public void hideLoadingView(boolean success, @Nullable CommonException e) {
        if (success) {
            loadingFinished();
        } else if (!handleSpecialException(e)) {
            showError(e != null ? e.getMessage() : AssessmentResUtil.getString(BbKitErrorInfo.GENERAL_ERROR.msgResId()));
        }
        AssessmentUtil.performanceLog("assessment_detail", "loading_end");
    }

    /**
     * Looks for an attachment whose file URL equals the clicked URL, ignoring case, and uses its
     * file id. When nothing matches or no attachments are loaded, an empty file id is sent.
     */
    public void onAttachmentClick(String url) {
        String fileId = "";
        if (CollectionUtil.isNotEmpty(mAttachments)) {
            for (int i = 0; i < mAttachments.size(); i++) {
                if (url.equalsIgnoreCase(mAttachments.get(i).getFileUrl())) {
                    fileId = mAttachments.get(i).getFileId();
                    break;
                }
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("view_url", url);
        params.put("course_id", mPresenter.getAssessmentInitParameter().getCourseId());
        params.put("content_id", mPresenter.getAssessmentInitParameter().getContentId());
        params.put("ally_file_id", fileId);
        doStartComponent("file_view", params);
    }

    @Override
    public void onClick(View v) {
        AssessmentDetail assessmentDetail = mPresenter.getAssessmentDetail();
        AssessmentInitParameter assessmentInitParameter = mPresenter.getAssessmentInitParameter();
        if (v == mBottomButton) {
            AssessmentDetail.UnSupportReason reason = assessmentDetail.getUnSupportReason();
            // Group-assigned assessments skip the access-code check even when the field is
            // visible.
            if (mAccessCodeLayout.getVisibility() == View.VISIBLE && reason != AssessmentDetail.UnSupportReason.ASSIGNED_TO_GROUP) {
                // Error dialogs are requested only for untimed assessments.
                checkAccessCode(!assessmentDetail.isTimed());
            } else if (AssessmentUtil.isScorm(assessmentDetail)) {
                // SCORM packages the app cannot open get the unsupported dialog rather than a
                // launch attempt.
                if (AssessmentUtil.isUnsupportedSco(assessmentDetail)) {
                    showUnsupportedDialog(assessmentInitParameter.getCourseId(), assessmentInitParameter.getCourseworkId());
                } else {
                    startScorm();
                }
            } else if (CommonUtil.isRwd(assessmentInitParameter.getCourseId(), assessmentDetail.getPreviewRwdUrl())) {
                startAttempt(v, null, false);
            } else if (!assessmentDetail.hasQuestions() && !CommonUtil.isInstructor() && assessmentDetail.getOutlineTypeId() == ContentType.TEST.getValue()) {
                showNoQuestionsDialog();
            } else {
                handleBottomButtonTap(v);
            }
        } else if (getToolbar() != null && v == getToolbar().getActionView()) {
            startContentSettingsComponent();
        }
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        boolean fromFileView = (requestCode == FILE_VIEW_RESULT_CODE);
        if (requestCode == ASSIGNMENT_RESULT_CODE || fromFileView) {
            // These two codes keep their value after handleResultCode, so the checks below still
            // run for them.
            if (resultCode == CONTENT_LAUNCHED || resultCode == OVERTIME_RESULT) {
                handleResultCode(resultCode);
            } else if (mPresenter.isFromFileView() || fromFileView) {
                resultCode = Activity.RESULT_OK;
            }

            // A preview never uploads or reloads; forcing cancel only turns the button back on.
            if (mPresenter.isPreview()) {
                resultCode = Activity.RESULT_CANCELED;
            }

            if (resultCode == SUBMIT_RESULT) {
                // The overtime flag is an intent extra compared with "true" ignoring case; a
                // missing intent or extra means no overtime.
                boolean hasOvertime = data != null && String.valueOf(true).equalsIgnoreCase(data.getStringExtra("is_overtime"));
                mPresenter.onAssessmentUploading(AssessmentOperationMode.SUBMITTING, hasOvertime);
                // For responsive student courses the detail is fetched again right after the
                // upload starts.
                if (CommonUtil.isStudentRwd(getPresenter().getAssessmentInitParameter().getCourseId())) {
                    mPresenter.fetchData(null);
                }
            } else if (resultCode == SAVE_RESULT) {
                mPresenter.onAssessmentUploading(AssessmentOperationMode.SAVING, false);
                if (CommonUtil.isStudentRwd(getPresenter().getAssessmentInitParameter().getCourseId())) {
                    mPresenter.fetchData(null);
                }
            } else if (resultCode != Activity.RESULT_CANCELED) {
                mPresenter.loadDetail(true);
            } else {
                setBottomButtonEnabled(true);
            }
        } else if (requestCode == CONTENT_SETTINGS_REQUEST_CODE) {
            handleResultCode(resultCode);
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScrollWidth(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssessmentInitParameter parameter = new AssessmentInitParameter();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            parameter.setCourseId(bundle.getString("course_id"));
            parameter.setContentId(bundle.getString("content_id"));
            parameter.setCourseworkId(bundle.getString("coursework_id"));
            parameter.setDetailTitle(bundle.getString("coursework_name"));
            // Flags arrive as strings; Boolean.parseBoolean gives false for a missing value or any
            // text other than "true" in any case.
            parameter.setUploading(Boolean.parseBoolean(bundle.getString("is_uploading")));
            parameter.setOrganization(Boolean.parseBoolean(bundle.getString("is_organization")));
            parameter.setOpenAttempts(Boolean.parseBoolean(bundle.getString("open_attempts")));
            parameter.setOnlyViewDetail(Boolean.parseBoolean(bundle.getString("only_view_detail")));
        }

        mPresenter.init(parameter);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        return inflater.inflate(R.layout.bbassessment_detail, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isConnectedToInternet()) {
            setBottomButtonEnabled(false);
            showOfflineRetry();
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter.getAssessmentDetail() != null) {
            BundleUtil.saveIntoBundle(outState, "SAVE_INSTANCE_DETAIL", AssessmentDetailGsonBuilderHelper.getAssessmentDetailString(mPresenter.getAssessmentDetail()));
        }
    }

    @Override
    public void onStart() {
        mPresenter.registerToUploadService(false);
        super.onStart();
    }

    @Override
    public void onStop() {
        mPresenter.unregisterToUploadService();
        super.onStop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        mScrollView = view.findViewById(R.id.detail_scrollview);
        mGradeContainer = (LinearLayout) view.findViewById(R.id.grade_container);
        mDetailsView = view.findViewById(R.id.detail_details);
        mSectionsLayout = (LinearLayout) view.findViewById(R.id.detail_sections);
        mDescriptionView = view.findViewById(R.id.detail_description);
        mDescriptionWebView = (WebView) mDescriptionView.findViewById(R.id.description_content);
        mAccessCodeLayout = (LinearLayout) view.findViewById(R.id.access_code_layout);
        mAccessCodeEditText = (BbKitEditText) view.findViewById(R.id.access_code_edit_text);
        mAccessCodeSubtext = (BbKitTextView) view.findViewById(R.id.access_code_subtext);
        mErrorIconView = (ImageView) view.findViewById(R.id.textinput_error_icon);
        mAttachmentsView = view.findViewById(R.id.detail_attachments);
        mAttachmentsLayout = (LinearLayout) mAttachmentsView.findViewById(R.id.attachments_sections);

        // Turning off motion-event splitting stops two rows in these lists from taking touches at
        // the same time. It stays on when accessibility is active.
        if (!AccessibilityUtil.isAccessibilityEnabled(view.getContext())) {
            mSectionsLayout.setMotionEventSplittingEnabled(false);
            mAttachmentsLayout.setMotionEventSplittingEnabled(false);
        }

        // Tapping the trailing clear icon empties the access code field
        mAccessCodeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger lift is checked, so the clear icon acts on release and other
                // events reach the field as usual.
                final int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_UP: {
                        if (mAccessCodeEditText.getText() == null) {
                            return false;
                        } else if (BbRtlUtil.isRtl(mAccessCodeEditText)) {
                            if (event.getRawX() <= mAccessCodeEditText.getCompoundPaddingEnd()) {
                                mAccessCodeEditText.getText().clear();
                                return true;
                            }
                        } else if (event.getRawX() >= (mAccessCodeEditText.getRight() - mAccessCodeEditText.getCompoundPaddingEnd())) {
                            mAccessCodeEditText.getText().clear();
                            return true;
                        }
                        break;
                    }
                }
                return false;
            }
        });

        mAccessCodeEditText.addTextChangedListener(new BbKitTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text, and it goes in the start
                // slot for right-to-left layouts and the end slot otherwise.
                int icon = !StringUtil.isEmpty(s.toString()) ? R.drawable.bbkit_clear_circle : 0;
                if (DeviceUtil.isRtl(AssessmentDetailFragment.this.requireContext())) {
                    mAccessCodeEditText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                } else {
                    mAccessCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
                }

                // Typing removes an error shown earlier and puts back the instructor-code hint.
                if (mAccessCodeSubtext.isError()) {
                    mErrorIconView.setVisibility(View.GONE);
                    mAccessCodeSubtext.setErrorState(false, getString(R.string.bbassessment_detail_code_provided_by_instructor));
                }
            }
        });

        // The keyboard's Done key acts like tapping the bottom button, but only while it is
        // enabled. Done is consumed either way, so the keyboard does not act on it again.
        mAccessCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mBottomButton.isEnabled()) {
                        onClick(mBottomButton);
                    }
                    return true;
                }
                return false;
            }
        });

        mBottomButtonContainer = view.findViewById(R.id.bottom_button_container);
        mBottomButton = (BbKitButton) view.findViewById(R.id.bottom_button);
        mBottomButton.setOnClickListener(this);

        // Created after the views are bound because it draws into mSectionsLayout, and before the
        // fetch so the sections have somewhere to go.
        mSectionHelper = new AssessmentDetailSectionHelper(this, mSectionsLayout, mPresenter.getAssessmentInitParameter().isOrganization());

        // On recreation the saved detail string is handed to fetchData and the unsupported-dialog
        // listener is attached again.
        if (savedInstanceState != null) {
            mSectionHelper.onRestoreFromSaveInstanceState(savedInstanceState);
            AssessmentUnsupportedDialogHelper.restoreDialogListener(requireFragmentManager());
            mPresenter.fetchData(BundleUtil.getFromBundle(savedInstanceState, "SAVE_INSTANCE_DETAIL", String.class));
        } else {
            mPresenter.fetchData(null);
        }

        // Sets the width once at creation; onConfigurationChanged repeats it after rotation.
        updateScrollWidth(getResources().getConfiguration());
    }

    @Override
    public void openAttemptsPage() {
        AssessmentGradesActivity.startAssessmentGradesActivity(
                getActivity(),
                mPresenter.getAssessmentDetail(),
                mPresenter.getAssessmentInitParameter());
    }

    @Override
    public void postTelemetryLog(Boolean isSuccess) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "ASSIGNMENT_SUBMITTED");
        if (isSuccess) {
            params.put("Result", "Success");
        } else {
            params.put("Result", "Fail");
        }
        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "assessment_detail", params);
    }

    @Override
    public void setBottomButtonEnabled(boolean enabled) {
        AssessmentDetail mDetail = getPresenter().getAssessmentDetail();
        if (mDetail != null && mDetail.getContentType() == ContentType.SCORM
                && StringUtil.isEmpty(mDetail.getViewUrl())) {
            enabled = false;
        }
        AssessmentUiUtil.setButtonEnabled(mBottomButton, enabled);
        if (mGradeListItemView != null) {
            mGradeListItemView.setEnabled(enabled);
        }
    }

    @Override
    public void showAccessCodeError(@NonNull String errorStr) {
        mAccessCodeEditText.setEnabled(true);
        mAccessCodeEditText.setErrorState(true);
        mErrorIconView.setVisibility(View.VISIBLE);
        mAccessCodeSubtext.setErrorState(true, errorStr);
        setBottomButtonEnabled(true);
        dismissLoadingBar(false, true);
    }

    @Override
    public void showAttachmentViews(List<Attachment> attachmentList) {
        mAttachments = attachmentList;

        mAttachmentsLayout.removeAllViews();
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            for (final Attachment attachment : attachmentList) {
                // An attachment with no document type, file name or title is skipped and gets no
                // row.
                if (isEmptyAttachment(attachment)) {
                    continue;
                }
                // The section becomes visible only once a row is added; when every attachment is
                // skipped, its visibility stays as it was.
                mAttachmentsView.setVisibility(View.VISIBLE);
                View v = mLayoutInflater.inflate(R.layout.bbassessment_detail_inc_attachment, mAttachmentsLayout, false);
                BbKitListItemView itemView = v.findViewById(R.id.attachment_list_item_view);
                // Rows without a file URL are drawn disabled and get no click listener.
                boolean isClickable = !StringUtil.isEmpty(attachment.getFileUrl());
                BbKitListItemData data = new BbKitListItemData();
                data.setEnable(isClickable);

                IconGraphicalData graphicalData = new IconGraphicalData();
                graphicalData.setIconResId(AssessmentAttachmentUtil.getAttachmentIconRes(attachment));
                graphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);

                ContentInfoData infoData = new ContentInfoData();
                infoData.setDisplayString(attachment.getTitle());

                data.setPrimaryGraphicalData(graphicalData);
                data.setPrimaryInfo(infoData);
                data.setInteractive(false);

                itemView.fillData(data);
                itemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);

                mAttachmentsLayout.addView(v);
                if (isClickable) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startComponent(AssessmentAttachmentUtil.getFileViewComponent(attachment, mPresenter.getAssessmentInitParameter()));
                        }
                    });
                }
                // The divider is hidden on each row.
                v.findViewById(R.id.bbassessment_details_attachment_divider).setVisibility(View.GONE);
            }
        } else {
            // A null or empty list hides the whole attachments section.
            mAttachmentsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBottomButton(AssessmentOperationMode mode, int restAttempts, boolean hasAccessCode) {
        if (mode != null) {
            mBottomButtonContainer.setVisibility(View.VISIBLE);
            setBottomButtonEnabled(true);

            switch (mode) {
                case START:
                    // START and CONTINUE titles include the number of attempts left, formatted
                    // from restAttempts.
                    mBottomButton.setTitleForState(getString(R.string.bbassessment_detail_btn_start, restAttempts), null);
                    mBottomButton.setTag("START");
                    break;
                case CONTINUE:
                    mBottomButton.setTitleForState(getString(R.string.bbassessment_detail_btn_continue, restAttempts), null);
                    mBottomButton.setTag("CONTINUE");
                    break;
                case PREVIEW:
                    mBottomButton.setTitleForState(R.string.bbassessment_detail_btn_preview, null);
                    mBottomButton.setTag("PREVIEW");
                    break;
                case SAVING:
                    // While saving or submitting, the button is shown but disabled, overriding the
                    // enable call above.
                    setBottomButtonEnabled(false);
                    mBottomButton.setTitleForState(R.string.bbassessment_detail_btn_saving, null);
                    mBottomButton.setTag("SAVING");
                    break;
                case SUBMITTING:
                    setBottomButtonEnabled(false);
                    mBottomButton.setTitleForState(R.string.bbassessment_detail_btn_submitting, null);
                    mBottomButton.setTag("SUBMITTING");
                    break;
                case RETRY_SAVE:
                    mBottomButton.setTitleForState(R.string.bbassessment_detail_btn_save_failed, null);
                    mBottomButton.setTag("RETRY_SAVE");
                    break;
                case RETRY_SUBMIT:
                    mBottomButton.setTitleForState(R.string.bbassessment_detail_btn_submit_failed, null);
                    mBottomButton.setTag("RETRY_SUBMIT");
                    break;
                // Any other mode hides the container, which also hides the access-code field in
                // the check below.
                default:
                    mBottomButtonContainer.setVisibility(View.GONE);
                    mBottomButton.setTag("NO_ATTEMPT_LEFT");
                    break;
            }

            // The access-code field appears only for a student in a responsive student course,
            // when the assessment has a code and the button container is visible.
            if (hasAccessCode && CommonUtil.isStudent() && mBottomButtonContainer.getVisibility() == View.VISIBLE && CommonUtil.isStudentRwd(getPresenter().getAssessmentInitParameter().getCourseId())) {
                mAccessCodeLayout.setVisibility(View.VISIBLE);
            } else {
                mAccessCodeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCourseCompleteMessage() {
        BbKitErrorBar.showCourseCompleteMessageFromBottom(getString(R.string.bbassessment_detail_course_complete_message), mRootView);
    }

    @Override
    public void showDescription(String html, boolean hasAccessCode) {
        mDescriptionView.setVisibility(StringUtil.isEmpty(html) ? View.GONE : View.VISIBLE);
        loadDescription(html);
        // With an access code, a tap on the description opens content settings, but only when the
        // init parameter allows settings.
        if (hasAccessCode) {
            AssessmentWebViewUtil.setWebViewOnClickListener(mDescriptionWebView, new AssessmentWebViewUtil.WebViewOnClickListener() {
                @Override
                public void onClick() {
                    if (mPresenter.mAssessmentInitParameter.isShowSettingsOption()) {
                        startContentSettingsComponent();
                    }
                }
            });
        }
    }

    @Override
    public void showDetailGrade(final AssessmentDetail assessmentDetail) {
        mGradeContainer.removeAllViews();

        List<Attempt> attempts = assessmentDetail.getAttempts();
        Grade grade = assessmentDetail.getGrade();

        int attemptCount = attempts == null ? 0 : attempts.size();
        // Example: one attempt in DRAFT gives false, one submitted attempt gives true, and two
        // attempts of any status give true.
        boolean showAttempts = attemptCount > 0 && (attemptCount != 1 || attempts.get(0).getAttemptStatus() != AttemptStatus.DRAFT);

        // A score of Double.MAX_VALUE counts as no score, so without attempts to show no header is
        // drawn for it.
        if (showAttempts || (grade != null && grade.getScore() != null && grade.getScore().doubleValue() != Double.MAX_VALUE)) {
            mLayoutInflater.inflate(R.layout.bbassessment_inc_grade_title, mGradeContainer, true);
            BbKitGradeHeader gradeHeader = (BbKitGradeHeader) mGradeContainer.findViewById(R.id.grade_pill_header);
            // The placeholder score is replaced with null in the detail's own grade object before
            // it reaches the header, so the header shows no number.
            if (grade != null && grade.getScore() != null && grade.getScore().doubleValue() == Double.MAX_VALUE) {
                grade.setScore(null);
            }
            gradeHeader.setGrade(grade, 1);
            if (assessmentDetail.isMissed()) {
                gradeHeader.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_title_missed));
                gradeHeader.setSubtitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_subtitle_missed));
            } else {
                gradeHeader.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_title_current));
                gradeHeader.setSubtitle(AssessmentUtil.getStrategyCopy(assessmentDetail.getGradeStrategyType()));
            }
        }

        // The single-attempt and multi-attempt rows share the inflated item view and the click
        // listener built below.
        if (showAttempts) {
            final Attempt singleAttempt = attempts.get(0);
            mLayoutInflater.inflate(R.layout.bbassessment_detail_inc_grade_item, mGradeContainer, true);
            mGradeListItemView = (AssessmentExtraIvListItemView) mGradeContainer.findViewById(R.id.grade_list_item_view);
            mGradeListItemView.setGradePillAppearanceRes(R.style.AssessmentGradePillViewStyle);
            mGradeListItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);

            final int attemptsTotal = attemptCount;
            // With exactly one attempt the listener opens it directly, as SCORM, responsive or
            // plain submission; with more it opens the attempts page. Unsupported SCORM shows the
            // dialog and stops.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attemptsTotal == 1) {
                        String url;
                        if (AssessmentUtil.isScorm(getPresenter().mAssessmentDetail)) {
                            if (AssessmentUtil.isUnsupportedSco(getPresenter().mAssessmentDetail)) {
                                showUnsupportedDialog(getPresenter().mAssessmentInitParameter.getCourseId(), getPresenter().mAssessmentInitParameter.getCourseworkId());
                                return;
                            }
                            url = AssessmentUtil.getScormUrl(getPresenter().mAssessmentDetail, getPresenter().mAssessmentInitParameter);
                        } else if (CommonUtil.isStudentRwd(getPresenter().getAssessmentInitParameter().getCourseId())) {
                            url = mPresenter.getSubmissionUrlResponsive(singleAttempt, Boolean.TRUE);
                        } else {
                            url = mPresenter.getSubmissionUrl(singleAttempt);
                        }

                        // An empty URL means there is nothing to open, so the tap is ignored.
                        if (StringUtil.isEmpty(url)) {
                            return;
                        }
                        // A URL containing "file_view" goes to the file viewer, so its result is
                        // told apart in onComponentResult.
                        int reqCode = url.contains("file_view") ? FILE_VIEW_RESULT_CODE : ASSIGNMENT_RESULT_CODE;
                        startComponentForResult(url, reqCode);
                    } else {
                        openAttemptsPage();
                    }
                }
            };

            IconGraphicalData data = new IconGraphicalData();
            int iconResId;
            // The row icon depends on content type plus the SCORM or assessment attribute,
            // whichever applies.
            if (AssessmentUtil.isScorm(getPresenter().mAssessmentDetail)) {
                ScormAttribute attribute = assessmentDetail.getScormAttribute();
                iconResId = BbKitIconUtil.contentIconWithType(assessmentDetail.getContentType(), attribute).getDrawableId();
            } else {
                AssessmentAttribute assessmentAttribute = assessmentDetail.getAssessmentAttribute();
                iconResId = BbKitIconUtil.contentIconWithType(assessmentDetail.getContentType(), assessmentAttribute).getDrawableId();
            }
            data.setIconResId(iconResId);
            data.setSizeType(IconGraphicalData.SizeType.LARGE);

            if (attemptCount == 1) {
                if (getPresenter().getAssessmentInitParameter().isOnlyViewDetail()) {
                    // In view-only mode the single attempt is disabled before it is drawn, so its
                    // row cannot be opened.
                    singleAttempt.setEnabled(false);
                }
                // The single-attempt row takes the listener itself, and the method returns so the
                // multi-attempt setup below is skipped.
                mGradeListItemView.setSingleAttemptView(assessmentDetail.isMissed(), data, singleAttempt, 1, onClickListener);
                return;
            }

            mGradeListItemView.setOnClickListener(onClickListener);
            BbKitListItemData listItemData = new BbKitListItemData();
            // In view-only mode the multi-attempt row is drawn disabled.
            listItemData.setEnable(!getPresenter().getAssessmentInitParameter().isOnlyViewDetail());
            listItemData.setInteractive(true);
            listItemData.setPrimaryGraphicalData(data);
            ContentInfoData infoData = new ContentInfoData();
            infoData.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_multi));
            listItemData.setPrimaryInfo(infoData);

            mGradeListItemView.fillData(listItemData);
        }
    }

    @Override
    public void showDetailSections(List<DetailItem> details, List<ConfigureContentSettings> configure) {
        if (CollectionUtil.isNotEmpty(details)) {
            mDetailsView.setVisibility(View.VISIBLE);
            mSectionHelper.setSectionView(details, configure);
        } else {
            mDetailsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingView() {
        showLoading();
        AssessmentUtil.performanceLog("assessment_detail", "loading_start");
    }

    @Override
    public void showSettingsOption(boolean isVisible) {
        if (isVisible && getToolbar() != null) {
            ImageView actionView = getToolbar().getActionView();
            actionView.setVisibility(View.VISIBLE);
            actionView.setImageResource(R.drawable.bbassessment_settings_default);
            actionView.setOnClickListener(this);
        }
    }

    @Override
    public void showUnsupportedDialog(@NotNull String courseId, @NotNull String contentId) {
        AssessmentUnsupportedDialogHelper.showUnsupportedDialog(
                requireActivity(),
                requireActivity().getSupportFragmentManager(),
                courseId,
                contentId,
                "assessment_detail");
    }

    @Override
    public void showUploadError(@NonNull final CharSequence errorStr) {
        if (getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, errorStr).showFromBottom(getView());
                }
            });
        }
    }

    @Override
    public void startAssessmentResponsive(CheckPasswordData responsive, boolean skipDialog) {
        mAccessCodeEditText.setEnabled(true);
        if (mBottomButton.getTag().toString().equals("START") && responsive.isContinueAttempt()) {
            showAlreadyStartedDialog(responsive.getRwdUrl(), skipDialog);
        } else {
            startAttempt(mBottomButton, responsive.getRwdUrl(), skipDialog);
        }
    }

    /**
     * Opens course content settings for a result. Any failure while building or starting it is
     * only logged, and the screen stays as it is.
     */
    public void startContentSettingsComponent() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("course_id", getPresenter().getAssessmentInitParameter().getCourseId());
            params.put("coursework_id", getPresenter().getAssessmentInitParameter().getCourseworkId());
            params.put("is_organization", String.valueOf(getPresenter().getAssessmentInitParameter().isOrganization()));
            startComponentForResult(ComponentUriUtil.buildComponentUri("coursecontentsettings", params), CONTENT_SETTINGS_REQUEST_CODE);
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }
    }

    /**
     * Opens the grading criteria component for the given URL.
     */
    public void startCriteriaComponent(String url) {
        startComponent(AssessmentUtil.getGradeCriteriaComponent(url));
    }

    /**
     * Opens the learned outcomes screen for the given list.
     */
    public void startLearnedOutcomeComponent(List<LearnedOutcome> outcome) {
        LearnedOutcomeActivity.startLearnedOutcomeActivity(getActivity(), outcome);
    }

    /**
     * Records that the SCORM module was opened, disables the button, and launches through the same
     * path as other attempts, so a timer dialog can still appear.
     */
    public void startScorm() {
        mPresenter.updateScormLearningModuleOpenedState();
        setBottomButtonEnabled(false);
        handleAttemptUrl(AssessmentUtil.getScormUrl(getPresenter().mAssessmentDetail, getPresenter().mAssessmentInitParameter), false);
    }

    @Override
    public void updateHeaderTitle(CharSequence title) {
        setTitle(title);
    }

    /**
     * An empty or whitespace-only code shows an inline error and never reaches the presenter.
     * Otherwise the keyboard is hidden and the field disabled until the presenter replies.
     */
    public void checkAccessCode(boolean showErrorDialog) {
        Editable editable = mAccessCodeEditText.getText();
        if (editable == null || editable.toString().trim().isEmpty()) {
            mAccessCodeEditText.setErrorState(true);
            mErrorIconView.setVisibility(View.VISIBLE);
            mAccessCodeSubtext.setErrorState(true, getString(R.string.bbassessment_detail_please_type_a_code));
            return;
        }

        KeyboardUtil.hideKeyboard(getActivity(), mAccessCodeEditText);
        mAccessCodeEditText.setEnabled(false);
        getPresenter().checkPassword(editable.toString(), showErrorDialog);
    }

    /**
     * Every attempt launch ends here. An empty URL turns the button back on, an untimed start or
     * skipDialog opens the attempt at once, and a timed start shows the timer dialog first.
     */
    public final void handleAttemptUrl(String url, boolean skipDialog) {
        if (StringUtil.isEmpty(url)) {
            setBottomButtonEnabled(true);
        } else if (!mPresenter.isStartModeWithTimer() || skipDialog) {
            startAttemptComponent(url);
        } else {
            showStartTimerDialog(url);
        }
    }

    /**
     * Only the overtime and content-launched codes act; any other code is ignored.
     */
    public final void handleResultCode(int resultCode) {
        if (resultCode == OVERTIME_RESULT) {
            mPresenter.loadDetail(true);
        } else if (resultCode == CONTENT_LAUNCHED) {
            getActivity().finish();
        }
    }

    /**
     * True only when the document type, file name and title are all empty.
     */
    public final boolean isEmptyAttachment(Attachment attachment) {
        return StringUtil.isEmpty(attachment.getDocumentType()) &&
                StringUtil.isEmpty(attachment.getFileName()) &&
                StringUtil.isEmpty(attachment.getTitle());
    }

    @Override
    public AssessmentDetailPresenter createPresenter() {
        return new AssessmentDetailPresenter(this, (AssessmentDetailDataProvider) getDataProvider());
    }
}
