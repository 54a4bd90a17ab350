/*
 * Shows one user's submission as a vertical list of sections under a sticky header that holds the
 * grade pill, and routes grading events between the list, the header, the presenter and the main
 * grading fragment. The adapter and the sticky header emit taps through PublishSubjects that this
 * fragment subscribes to while its view exists. Grade posts go to the presenter, whose loading,
 * success and fail callbacks set the header's view status and, for rubric criteria, pass actions
 * on to the main fragment found by the component id tag. Loading and error states are also handed
 * up to the parent view pager fragment. userId, submissionId and columnId identify the submission
 * and survive recreation through the saved state bundle.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbassessmentgrading.library.adapter.AssessmentGradingRecycleAdapter;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionAttachment;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlock;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlockType;
import com.melnofen.android.bbassessmentgrading.library.decoration.SubmissionItemDecoration;
import com.melnofen.android.bbassessmentgrading.library.exception.AssessmentGradingException;
import com.melnofen.android.bbassessmentgrading.library.view.stickyheader.AssessmentGradingStickyHeader;
import com.melnofen.android.feature.vertical.fragment.VerticalRecyclerViewFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the viewer for its presenter and as the target of grade pill callbacks; the generic
 * arguments bind the base vertical list fragment to this presenter and adapter.
 */
public class AssessmentGradingRecycleFragment extends VerticalRecyclerViewFragment<AssessmentGradingRecycleFragmentPresenter, AssessmentGradingRecycleAdapter> implements AssessmentGradingRecycleFragmentViewer, GradePillInterface.Callback {

    /**
     * These keys are used both for the creation arguments and for the saved state; the column id
     * is read back only from saved state, never from the arguments.
     */
    public final static String ASSESSMENT_GRADING_USER_ID_KEY = "assessment_grading_user_id_key";
    public final static String ASSESSMENT_GRADING_SUBMISSION_ID_KEY = "assessment_grading_submission_id_key";
    public final static String ASSESSMENT_GRADING_COLUMN_ID_KEY = "assessment_grading_column_id_key";

    /**
     * Holds the last header text sent by the presenter, so getHeaderText returns an empty string
     * rather than null until one arrives.
     */
    private String headerText = "";

    private String userId, submissionId, columnId;

    /**
     * Set when the feedback screen is launched, so that onResume reloads the grading once on
     * return and then clears it.
     */
    private boolean pendingRefresh = false;

    /**
     * Holds the attachments of the ATTACHMENT sections in the last list given to
     * updateSubmissionList, in list order; it is the file set opened when an ATTACHMENT section is
     * tapped.
     */
    private List<SubmissionAttachment> attachmentList = new ArrayList<>();

    /**
     * Created in a posted runnable after the header layout is set, so it stays null until that
     * runnable has run; getStickyData checks for this.
     */
    private AssessmentGradingStickyHeader stickyHeader;
    /**
     * Passed to the sticky header; each non-null value it emits is posted to the presenter as a
     * draft grade.
     */
    private PublishSubject<AssessmentGradingStickyData> gradeDataSubject = PublishSubject.create();
    /**
     * Pill taps from the sticky header, which open either the rubric screen or the grade pill
     * screen in the main fragment.
     */
    private PublishSubject<AssessmentGradingStickyData> gradePillSubject = PublishSubject.create();
    /**
     * Section taps from the adapter, which open the multi-attachment viewer.
     */
    private PublishSubject<AssessmentGradingAssignmentSection> sectionSubject = PublishSubject.create();
    /**
     * File ids from the adapter, each opened in the single-file viewer.
     */
    private PublishSubject<String> fileViewSubject = PublishSubject.create();
    /**
     * Requests from the sticky header to open the feedback screen.
     */
    private PublishSubject<AssessmentGradingStickyData> stickyDataSubject = PublishSubject.create();
    /**
     * Collects all five event subscriptions so onDestroyView can end them together; clear, unlike
     * unsubscribe, leaves the composite usable for the next view's subscriptions.
     */
    private CompositeSubscription eventSubscriptions = new CompositeSubscription();

    /**
     * Adds the scroll-dispatch flag to the caller's own bundle before using it as the arguments,
     * so scroll events are passed on to the parent; the bundle should carry the user and
     * submission ids that onCreate reads.
     */
    public static AssessmentGradingRecycleFragment create(Bundle bundle) {
        bundle.putBoolean("extra_dispatch_scroll_event_to_parent", true);
        AssessmentGradingRecycleFragment fragment = new AssessmentGradingRecycleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AssessmentGradingRecycleFragmentPresenter createPresenter() {
        return new AssessmentGradingRecycleFragmentPresenter(this, getDataProvider());
    }

    @Nullable
    @Override
    public AssessmentGradingRecycleFragmentDataProvider getDataProvider() {
        // Looks up the shared data provider registered under the grading component id and casts
        // it; the same id is the tag used in getMainFragment.
        return (AssessmentGradingRecycleFragmentDataProvider) AppKit.getInstance().getDataProviderManager().getDataProvider(AssessmentGradingDataHelper.getInstance().componentId);
    }

    @Nullable
    @Override
    public View initPlaceHolderView() {
        // No placeholder view is used; loading and error states are shown by the parent view pager
        // fragment instead.
        return null;
    }

    @Override
    public AssessmentGradingRecycleAdapter createAdapter() {
        // The adapter gets the section and file view subjects, so its taps reach the handlers made
        // in subscribeToEvents.
        return new AssessmentGradingRecycleAdapter(sectionSubject, fileViewSubject);
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        getContentView().addItemDecoration(new SubmissionItemDecoration(getActivity()));

        // Runs on each view build; since PublishSubject replays nothing, only events sent after
        // this point reach the handlers.
        subscribeToEvents();

        setHeaderView(R.layout.assessment_grading_content_sticky_header_layout);

        // Deferred until the header view has been attached, so the list can be placed below the
        // sticky container and the sticky header can bind to it.
        getHeaderView().post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getContentView().getLayoutParams();
                // Anchors the list below the sticky container wrapper, so the header does not
                // cover the first items.
                lp.addRule(RelativeLayout.BELOW, R.id.assessment_grading_sticky_container_wrapper);
                getContentView().setLayoutParams(lp);

                stickyHeader = new AssessmentGradingStickyHeader(getHeaderView().findViewById(R.id.assessment_grading_sticky_container), gradeDataSubject, gradePillSubject, stickyDataSubject);
                stickyHeader.hide();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The subjects outlive the view, so the subscriptions made for it end with it;
        // initCustomView makes them again when the view is rebuilt.
        eventSubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onGradePillCallback(int action, AssessmentGradingStickyData data) {

        Logr.debug("GradeEvent", "onGradePillCallback RecyclerFragment " + action + " " + data);

        // Four actions are handled; any other value is only logged.
        switch (action) {
            case CALLBACK_POST:
                // Rubric criteria are queued through enqueueDraftRequest, while a plain grade is
                // submitted at once.
                if (data.isCriteria()) {
                    mPresenter.enqueueDraftRequest(submissionId, columnId, data);
                } else {
                    mPresenter.submitDraftGrade(submissionId, columnId, data);
                }
                // Marks the data as handed to the presenter once the request has been made.
                data.setNeedPost(false);
                break;
            case CALLBACK_UPDATE:
                updateGradeViewVisibility();
                // With no data, the header's own data is checked, and the header is reset unless a
                // draft is still loading, so an in-flight post keeps its loading state.
                if (data == null) {
                    data = stickyHeader.getData();
                    if (data.getViewStatus() != BbKitGradablePillView.STATE_LOADING) {
                        stickyHeader.reset();
                    }
                } else {
                    applyStickyData(data);
                }
                break;
            case CALLBACK_RESET:
                updateGradeViewVisibility();
                // Resets the header unless the given (or current) data is still drafting
                if ((data == null ? stickyHeader.getData() : data).getViewStatus() != BbKitGradablePillView.STATE_LOADING) {
                    stickyHeader.reset();
                }
                break;
            // Goes through launchGradeScreen, the same path as stickyDataSubject.
            case CALLBACK_OPEN_FEED_BACK:
                launchGradeScreen(data);
                break;
            default:
                // An unknown action prints a stack trace and logs an error but changes no state.
                new Exception("Unknown type. type = " + action).printStackTrace();
                Logr.error("Unknown type. type = " + action);
                break;
        }
    }

    @Override
    public void updateCriteria(@Nullable AssessmentGradingStickyData data, boolean isRequesting, boolean isServiceCall) {

        // Acts only when data exists and either no request is in flight or the call came from the
        // service; for example isRequesting true with isServiceCall false does nothing.
        if (data != null && (!isRequesting || isServiceCall)) {
            Fragment mainFragment = this.getMainFragment();
            // Only criteria data matters here, and only while the main fragment shows the rubric
            // screen.
            if (mainFragment != null && mainFragment instanceof GradePillInterface.Action && data.isCriteria()) {

                AssessmentGradingMainFragment mainGradingFragment = (AssessmentGradingMainFragment) mainFragment;

                if (mainGradingFragment.isGradeRubricFragmentShown()) {
                    Fragment fragment = mainGradingFragment.getViewPagerCurrentShowingFragment();
                    if (fragment instanceof AssessmentGradingRecycleFragment) {
                        AssessmentGradingRecycleFragment recycleFragment = ((AssessmentGradingRecycleFragment) fragment);
                        // Acts only when the page the main view pager is showing has this same
                        // user and submission, so pages in the background do not drive the rubric.
                        if (userId.equals(recycleFragment.userId) && submissionId.equals(recycleFragment.submissionId)) {
                            // A service call sends the update-feedback action; otherwise the
                            // rubric gets its default action.
                            if (isServiceCall) {
                                notifyGradePillAction(data, GradePillInterface.Action.ACTION_SHOW_GRADE_RUBRIC_UPDATE_FEEDBACK);
                            } else {
                                notifyGradePillAction(data, GradePillInterface.Action.ACTION_SHOW_GRADE_RUBRIC_DEFAULT);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showLoading() {
        logLifecycle("showLoading: ");
        // Disables the grade view while loading and lets the parent pager show the loading state;
        // stickyHeader must already exist when the presenter calls this.
        stickyHeader.disableGradeView();
        ((AssessmentGradingViewPagerFragment) getParentFragment()).showLoading();
    }

    @Override
    public void handleException(@NonNull CommonException commonException) {
        // Re-enables the grade view so grading can continue, while the parent pager shows the
        // error.
        stickyHeader.enableGradeView();

        ((AssessmentGradingViewPagerFragment) getParentFragment()).handleException(commonException);
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        // The retry action comes from the parent pager, which owns the offline message.
        return ((AssessmentGradingViewPagerFragment) getParentFragment()).createOfflineRetryAction();
    }

    @Override
    public void loadingFinished() {
        logLifecycle("loadingFinished: ");
        stickyHeader.enableGradeView();
        ((AssessmentGradingViewPagerFragment) getParentFragment()).loadingFinished();
    }

    public String getColumnId() {
        // Comes from saved state, syncColumnId2Fragment or setColumnId, and is the column used for
        // every draft post.
        return columnId;
    }

    @Override
    public CharSequence getHeaderText() {
        return headerText;
    }

    @Override
    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        // A new vertical, non-reversed layout manager is built on each call.
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void showSubmissionHeaderAccommodations() {
        ((AssessmentGradingViewPagerFragment) getParentFragment()).showSubmissionHeaderAccommodations();
    }

    @Override
    public void showUnavailableDialog(AssessmentGradingStickyData data) {

        // An okay-only dialog that tells the user the rubric cannot be opened; the data argument
        // is not used.
        final BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                getString(R.string.assessment_grading_rubric_unavailable_dialog_title),
                getString(R.string.assessment_grading_rubric_unavailable_dialog_content),
                null);
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                super.onTapPrimaryButton(alertDialog);
                // Dismisses the dialog explicitly after the adapter's default handling of the tap.
                dialog.dismiss();
            }
        });

        dialog.show(getChildFragmentManager(), "rubric_unavailable_dialog");
    }

    @Override
    public void updateSubmissionHeader(@Nullable AssessmentGradingStickyData data) {
        // Null data resets the header; anything else is applied and the pill visibility is checked
        // again.
        updateStickyHeader(data);
    }

    @Override
    public void updateSubmissionHeaderText(String headerText) {
        // Stored so that getHeaderText returns it when the base class asks again later.
        this.headerText = headerText;
        updateHeaderText(headerText);
    }

    @Override
    public void updateSubmissionList(List<AssessmentGradingAssignmentSection> sections) {
        // The attachment list is rebuilt from the same sections, so ATTACHMENT taps open the files
        // of the list now shown.
        mAdapter.setData(sections);
        updateAttachments(sections);
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int height) {
        // Empty
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the ids come from the arguments, which hold no column id; on
        // recreation all three come from saved state.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            userId = bundle.getString(ASSESSMENT_GRADING_USER_ID_KEY);
            submissionId = bundle.getString(ASSESSMENT_GRADING_SUBMISSION_ID_KEY);
        } else {
            userId = savedInstanceState.getString(ASSESSMENT_GRADING_USER_ID_KEY);
            submissionId = savedInstanceState.getString(ASSESSMENT_GRADING_SUBMISSION_ID_KEY);
            columnId = savedInstanceState.getString(ASSESSMENT_GRADING_COLUMN_ID_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on the first resume after the feedback screen was launched, then clears the
        // flag so later resumes do not reload.
        if (pendingRefresh) {
            getPresenter().loadGradingAsync(userId, submissionId, true, false, true);
            pendingRefresh = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString(ASSESSMENT_GRADING_USER_ID_KEY, userId);
        bundle.putString(ASSESSMENT_GRADING_SUBMISSION_ID_KEY, submissionId);
        bundle.putString(ASSESSMENT_GRADING_COLUMN_ID_KEY, columnId);
    }

    @Override
    public void syncColumnId2Fragment(String columnId) {
        // Called by the presenter so that later draft posts use this column id.
        this.columnId = columnId;
    }

    @Override
    public void saveDraftedSubmissionId(String columnId) {
        // Adds the given column id to the shared drafted-ids collection in the data helper; the
        // value stored is the column id parameter.
        AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds.add(columnId);
    }

    @Override
    public void showDraftSubmissionGradeLoading(AssessmentGradingStickyData data) {
        // Puts the header pill into its loading state while the grade draft is posted.
        data.setViewStatus(BbKitGradablePillView.STATE_LOADING);
        applyStickyData(data);
    }

    @Override
    public void showDraftSubmissionGradeSuccess(AssessmentGradingStickyData data) {
        // Returns the pill to its default state; data is non-null here, so updateStickyHeader
        // applies it rather than resetting.
        data.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
        updateStickyHeader(data);
    }

    @Override
    public void showDraftSubmissionGradeFail(AssessmentGradingStickyData data, Throwable cause) {
        // Re-enables the grade view so the grade can be posted again.
        stickyHeader.enableGradeView();

        // Offline errors also go to the parent pager, which shows its offline handling.
        forwardOfflineException(cause);
        // Shows the header in error with the grade that failed to post.
        stickyHeader.setToError(data.getPostGrade());
        // A CommonException is mapped to its message resource and shown as critical; any other
        // cause is non-critical, with the AssessmentGradingException message or, when that is null
        // or empty, the default post-failed text.
        if (cause instanceof CommonException) {
            BbKitErrorInfo errorInfo = ErrorUtil.convert(((CommonException) cause).getError());
            String errorMessage = getString(errorInfo.msgResId());
            showErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, errorMessage);
        } else {
            String errorMessage = null;
            if (cause instanceof AssessmentGradingException) {
                errorMessage = cause.getMessage();
            }
            showErrorBar(BbKitErrorBar.ErrorStyle.NonCriticalError, errorMessage);
        }
    }

    @Override
    public void showDraftCriteriaLoading(AssessmentGradingStickyData data) {
        // Marks the header as loading and tells the rubric screen, if this submission is the one
        // shown, that criteria are posting.
        data.setViewStatus(BbKitGradablePillView.STATE_LOADING);
        applyStickyData(data);
        notifyGradePillAction(data, GradePillInterface.Action.ACTION_SHOW_GRADE_RUBRIC_LOADING);
    }

    @Override
    public void showDraftCriteriaSuccess(AssessmentGradingStickyData data) {
        updateStickyHeader(data);
        // Updates the header and then tells the rubric screen the criteria post succeeded.
        notifyGradePillAction(data, GradePillInterface.Action.ACTION_SHOW_GRADE_RUBRIC_SUCCESS);
    }

    @Override
    public void showDraftCriteriaFail(AssessmentGradingStickyData data, Throwable cause) {
        stickyHeader.enableGradeView();

        forwardOfflineException(cause);

        // The rubric screen is told about the error before the header shows its error state.
        handleRubricCriteria(data);

        // Reads the grade from the criteria being posted, so postGradingCriteria must be set on
        // the data when this is called.
        stickyHeader.setToError(data.getPostGradingCriteria().getGrade());
        if (cause instanceof CommonException) {
            BbKitErrorInfo errorInfo = ErrorUtil.convert(((CommonException) cause).getError());
            String errorMessage = getString(errorInfo.msgResId());
            showErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, errorMessage);
        } else {
            String errorMessage = null;
            if (cause instanceof AssessmentGradingException) {
                errorMessage = cause.getMessage();
            }
            showErrorBar(BbKitErrorBar.ErrorStyle.NonCriticalError, errorMessage);
        }
    }

    /**
     * Only the OFFLINE error is forwarded to the parent; other causes reach the user only through
     * the error bar.
     */
    private void forwardOfflineException(Throwable cause) {
        if (cause instanceof CommonException) {
            CommonException exception = (CommonException) cause;
            if (exception.getError() == CommonError.OFFLINE) {
                ((AssessmentGradingViewPagerFragment) getParentFragment()).handleException(exception);
            }
        }
    }

    @Nullable
    private Fragment getMainFragment() {
        FragmentActivity activity = getAppCompatActivity();
        if (activity == null) {
            return null;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(AssessmentGradingDataHelper.getInstance().componentId);
    }

    private void subscribeToEvents() {
        // These subscriptions are made in initCustomView, each time the view is built, and
        // ended in onDestroyView.
        // PublishSubject replays nothing, so only events sent after a subscription reach it.
        // onError is empty, so an error ends a stream without any notice.
        eventSubscriptions.add(gradeDataSubject.subscribe(new Subscriber<AssessmentGradingStickyData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AssessmentGradingStickyData data) {
                // Null values are dropped, so nothing is posted for them.
                if (data != null) {
                    mPresenter.submitDraftGrade(submissionId, columnId, data);
                }
            }
        }));


        eventSubscriptions.add(gradePillSubject.subscribe(new Subscriber<AssessmentGradingStickyData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AssessmentGradingStickyData data) {
                Fragment mainFragment = AssessmentGradingRecycleFragment.this.getMainFragment();
                // Does nothing unless the main fragment implements GradePillInterface.Action.
                if (mainFragment != null && mainFragment instanceof GradePillInterface.Action) {
                    if (data.isCriteria()) {
                        // On tablets the header's pill is hidden before the rubric screen opens.
                        if (DeviceUtil.isTablet(getActivity())) {
                            Logr.debug("GradeEvent", "hideGradePillView");
                            stickyHeader.hideGradePillView();
                        }
                        ((GradePillInterface.Action) mainFragment).onGradePillAction(GradePillInterface.Action.ACTION_SHOW_GRADE_RUBRIC_FRAGMENT, data);
                    } else {
                        ((GradePillInterface.Action) mainFragment).onGradePillAction(GradePillInterface.Action.ACTION_SHOW_GRADE_PILL_FRAGMENT, data);
                    }
                }
            }
        }));

        eventSubscriptions.add(sectionSubject.subscribe(new Subscriber<AssessmentGradingAssignmentSection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AssessmentGradingAssignmentSection section) {
                openAttachmentViewer(section);
            }
        }));

        eventSubscriptions.add(stickyDataSubject.subscribe(new Subscriber<AssessmentGradingStickyData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AssessmentGradingStickyData data) {
                launchGradeScreen(data);
            }
        }));

        eventSubscriptions.add(fileViewSubject.subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String fileId) {
                openFileView(fileId);
            }
        }));
    }

    private void updateStickyHeader(AssessmentGradingStickyData data) {
        if (data == null) {
            stickyHeader.reset();
        } else {
            applyStickyData(data);
        }
    }

    private void launchGradeScreen(AssessmentGradingStickyData data) {
        // Opens the feedback screen when feedback is complete or the grade is not posted; for
        // example, a POSTED grade with incomplete feedback shows the locked dialog instead.
        if (data.isFeedbackCompleted() || data.getGradeStatus() != GradeStatus.POSTED) {
            // Set before launching so that onResume reloads the grading when the feedback screen
            // returns.
            pendingRefresh = true;
            String courseId = AssessmentGradingDataHelper.getInstance().courseId;
            String contentId = AssessmentGradingDataHelper.getInstance().contentId;
            boolean isOrganization = AssessmentGradingDataHelper.getInstance().isOrganization;
            startComponentForResult(mPresenter.buildAssessmentFeedbackUri(courseId, contentId, isOrganization, userId, submissionId),
                    10010);
        } else {
            showFeedbackLockedDialog();
        }
    }

    private void openFileView(String fileId) {
        startComponent(AssessmentGradingComponent.FileView.componentUri(fileId));
    }

    /**
     * Builds the file list for the viewer from the tapped section and opens it at the section's
     * attachment index.
     */
    private void openAttachmentViewer(@NonNull final AssessmentGradingAssignmentSection section) {
        List<FileViewUtil.FilePara> filePara = new ArrayList<>();
        List<SubmissionAttachment> submissionAttachmentList = null;
        switch (section.getSectionType()) {
            // RESPONSE sections collect attachments from their own response blocks, while
            // ATTACHMENT sections use the list kept from updateSubmissionList; other section types
            // get no list.
            case RESPONSE:
                submissionAttachmentList = collectResponseAttachments(section);
                break;
            case ATTACHMENT:
                submissionAttachmentList = attachmentList;
                break;
            default:
                break;
        }

        // No attachments, or a section type without a list, means no viewer is opened.
        if (CollectionUtil.isEmpty(submissionAttachmentList)) {
            return;
        }

        for (SubmissionAttachment attachment : submissionAttachmentList) {
            // Without a view URL the file is described by its doc URL, with the last flag true
            // only when that URL is non-empty; with one, it is keyed by the submission and
            // attachment ids and its view URL.
            if (StringUtil.isEmpty(attachment.getCrocdocViewUrl())) {
                filePara.add(new FileViewUtil.FilePara(
                        AssessmentGradingDataHelper.getInstance().courseId,
                        AssessmentGradingDataHelper.getInstance().contentId,
                        attachment.getFileName(),
                        attachment.getDocUrl(),
                        attachment.getFileExtension(),
                        ContentType.DOCUMENT.getValue(),
                        attachment.getTitle(),
                        AssessmentGradingDataHelper.getInstance().isOrganization,
                        !StringUtil.isEmpty(attachment.getDocUrl())));
            } else {
                filePara.add(new FileViewUtil.FilePara(
                        AssessmentGradingDataHelper.getInstance().courseId,
                        submissionId,
                        attachment.getAttachmentId(),
                        attachment.getCrocdocViewUrl(),
                        attachment.getTitle(),
                        attachment.getFileExtension(),
                        ContentType.DOCUMENT.getValue(),
                        AssessmentGradingDataHelper.getInstance().isOrganization));
            }
        }

        // The section's attachment index chooses which file of the list the viewer opens first.
        startComponent(AssessmentGradingComponent.MultiAttachmentFileViewer.componentUri(filePara, section.getAttachmentIndex()));
    }

    /**
     * Returns the attachments of ATTACHMENT-type blocks in response order; a null response list
     * gives an empty list.
     */
    private List<SubmissionAttachment> collectResponseAttachments(@NonNull AssessmentGradingAssignmentSection section) {
        List<SubmissionAttachment> attachments = new ArrayList<>();
        List<SubmissionBlock> blockList = section.getResponseList();
        if (blockList != null) {
            for (SubmissionBlock block : blockList) {
                if (block.getType() == SubmissionBlockType.ATTACHMENT) {
                    attachments.add(block.getAttachment());
                }
            }
        }
        return attachments;
    }

    /**
     * A null section list leaves the previous attachments unchanged; otherwise the list is
     * replaced, not appended to.
     */
    private void updateAttachments(List<AssessmentGradingAssignmentSection> sections) {
        if (sections != null) {
            attachmentList.clear();
            for (AssessmentGradingAssignmentSection section : sections) {
                if (section.getSectionType() == AssessmentGradingAssignmentSection.SectionType.ATTACHMENT) {
                    attachmentList.add(section.getAttachment());
                }
            }
        }
    }

    /**
     * Public entry point that asks the presenter to reload this fragment's grading for its user
     * and submission.
     */
    public void fetchAssessmentGrading() {
        getPresenter().reloadGrading(userId, submissionId, true);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    /**
     * Forwards the action only when the main fragment is the main grading fragment and the pager
     * is showing this same submission.
     */
    public void notifyGradePillAction(AssessmentGradingStickyData data, int type) {
        Fragment mainFragment = this.getMainFragment();
        if (mainFragment != null && mainFragment instanceof AssessmentGradingMainFragment && isCurrentSubmissionShowing()) {
            ((GradePillInterface.Action) mainFragment).onGradePillAction(type, data);
        }
    }

    /**
     * True when the pager's current page has the same user and submission ids as this fragment,
     * which holds for this fragment itself or any other instance with those ids.
     */
    private boolean isCurrentSubmissionShowing() {
        Fragment mainFragment = this.getMainFragment();
        if (mainFragment != null && mainFragment instanceof GradePillInterface.Action) {
            AssessmentGradingMainFragment mainGradingFragment = (AssessmentGradingMainFragment) mainFragment;
            Fragment fragment = mainGradingFragment.getViewPagerCurrentShowingFragment();
            if (fragment != null && fragment instanceof AssessmentGradingRecycleFragment) {
                AssessmentGradingRecycleFragment recycleFragment = ((AssessmentGradingRecycleFragment) fragment);
                if (userId.equals(recycleFragment.userId) && submissionId.equals(recycleFragment.submissionId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void logLifecycle(String logTip) {
        Logr.debug("GradingRecycleFragment", logTip);
    }

    /**
     * Re-checks pill visibility after every data change, since the rubric screen may be open.
     */
    private void applyStickyData(AssessmentGradingStickyData data) {
        stickyHeader.setData(data);
        updateGradeViewVisibility();
    }

    private void showFeedbackLockedDialog() {

        final BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                getString(R.string.assessment_grading_feedback_locked_dialog_title),
                getString(R.string.assessment_grading_feedback_locked_dialog_content),
                null);
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                super.onTapPrimaryButton(alertDialog);
                dialog.dismiss();
            }
        });

        dialog.show(getChildFragmentManager(), "feedback_dialog");
    }

    /**
     * Sends the rubric error action only for criteria data while the rubric screen is shown.
     */
    private void handleRubricCriteria(AssessmentGradingStickyData data) {
        Fragment mainFragment = getMainFragment();
        if (mainFragment != null && mainFragment instanceof AssessmentGradingMainFragment && data != null) {
            AssessmentGradingMainFragment parentFragment = (AssessmentGradingMainFragment) mainFragment;
            if (parentFragment.isGradeRubricFragmentShown() && data.isCriteria()) {
                notifyGradePillAction(data, GradePillInterface.Action.ACTION_SHOW_GRADE_RUBRIC_ERROR);
            }
        }
    }

    /**
     * On phones nothing changes; on tablets the pill is hidden while the rubric screen is shown
     * and shown otherwise.
     */
    private void updateGradeViewVisibility() {
        Logr.debug("GradeEvent", "updateGradeViewVisibility ");
        if (DeviceUtil.isTablet(getActivity())) {
            Fragment mainFragment = getMainFragment();
            if (mainFragment != null && mainFragment instanceof AssessmentGradingMainFragment) {
                AssessmentGradingMainFragment fragment = (AssessmentGradingMainFragment) mainFragment;
                if (fragment.isGradeRubricFragmentShown()) {
                    Logr.debug("GradeEvent", "updateGradeViewVisibility hide");
                    stickyHeader.hideGradePillView();
                } else {
                    Logr.debug("GradeEvent", "updateGradeViewVisibility show");
                    stickyHeader.showGradePillView();
                }
            }
        }
    }

    public AssessmentGradingStickyData getStickyData() {
        // Returns null before the sticky header has been created.
        return stickyHeader == null ? null : stickyHeader.getData();
    }

    private void showErrorBar(BbKitErrorBar.ErrorStyle style, String errorMessage) {
        // A null or empty message is replaced by the default post-failed text.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.assessment_grading_post_failed_message);
        }

        if (errorMessage != null) {
            // The error bar is attached to the parent of this fragment's view and slides in from
            // the bottom.
            View parent = (View) getView().getParent();
            if (parent != null) {
                BbKitErrorBar errorBar = new BbKitErrorBar(style, errorMessage);
                errorBar.setListener(new BbKitErrorBar.ErrorViewListenerAdapter() {
                    @Override
                    public void onErrorViewWillDismiss() {
                        super.onErrorViewWillDismiss();
                        AssessmentGradingStickyData data = stickyHeader.getData();
                        data.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                        applyStickyData(data);

                        // The pending criteria are cleared after the header is updated, so the
                        // header is applied with its data before they are dropped.
                        data.setPostGradingCriteria(null);
                        if (data.isCriteria()) {
                            Fragment mainFragment = AssessmentGradingRecycleFragment.this.getMainFragment();
                            if (mainFragment != null && mainFragment instanceof AssessmentGradingMainFragment) {
                                AssessmentGradingMainFragment parentFragment = (AssessmentGradingMainFragment) mainFragment;
                                if (parentFragment.isGradeRubricFragmentShown() && data.isCriteria() && isCurrentSubmissionShowing()) {
                                    notifyGradePillAction(data, GradePillInterface.Action.ACTION_SHOW_GRADE_RUBRIC_RECOVERY);
                                }
                            }
                        }
                    }
                });

                errorBar.showFromBottom(parent);
            }
        }
    }
}
