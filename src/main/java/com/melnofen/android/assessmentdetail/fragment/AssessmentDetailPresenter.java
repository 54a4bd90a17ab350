/*
 * Presenter for an assessment detail screen. It loads the detail on an IO thread, hands it to the
 * viewer, works out which bottom buttons and attempts page to show, builds submission URLs, checks
 * access codes and reacts to upload callbacks. `init` must run first, because almost every method
 * reads `mAssessmentInitParameter`. The URL, timer and file-view helpers also expect
 * `mAssessmentDetail` to be set, either by a finished load or by `fetchData`. The fields
 * `mAssessmentDetail`, `mOperationMode`, `attemptsPageOpened` and `uploadInProgress` are shared by
 * the load, upload and button code, and all of them are updated on the main thread.
 */
package com.melnofen.android.assessmentdetail.fragment;

import java.util.HashMap;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.AssessmentDetailDataProvider;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.base.AssessmentUploadListener;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.SubmissionException;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.helper.AssessmentDetailGsonBuilderHelper;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUtil;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import rx.schedulers.Schedulers;

/**
 * Acts as both the MVP presenter for the viewer and an `AssessmentUploadListener`, so upload
 * results for this coursework come back through `onUploadFinished`.
 */
public class AssessmentDetailPresenter extends BbPresenter<AssessmentDetailViewer, AssessmentDetailDataProvider> implements AssessmentUploadListener {
    public static final String logTag = AssessmentDetailPresenter.class.getSimpleName();

    @VisibleForTesting
    public AssessmentInitParameter mAssessmentInitParameter;
    @VisibleForTesting
    public AssessmentDetail mAssessmentDetail;
    /**
     * Current mode that drives the bottom button, preview checks and retry states; it starts null,
     * so `isPreview` is false until a detail is loaded or an upload reports a mode.
     */
    @VisibleForTesting
    public AssessmentOperationMode mOperationMode;
    /**
     * Guard so the attempts page opens at most once per `init`; it stays false while fewer than
     * two attempts are known, so a later reload can still open it.
     */
    public boolean attemptsPageOpened = false;
    /**
     * Set by `onAssessmentUploading` and read in `onUploadFinished` to decide whether an
     * `AlreadySubmitted` error counts as success.
     */
    public boolean uploadInProgress = false;

    public AssessmentDetailPresenter(AssessmentDetailViewer viewer, AssessmentDetailDataProvider dataprovider) {
        super(viewer, dataprovider);
    }

    /**
     * Resets `attemptsPageOpened` so that a new init parameter may open the attempts page again.
     */
    public void init(AssessmentInitParameter assessmentInitParameter) {
        this.mAssessmentInitParameter = assessmentInitParameter;
        this.attemptsPageOpened = false;
    }

    public AssessmentInitParameter getAssessmentInitParameter() {
        return mAssessmentInitParameter;
    }

    /**
     * Same as the two-argument form, except the viewer is never finished on a forbidden error.
     */
    public void loadDetail(boolean hitLocalFirst) {
        loadDetail(hitLocalFirst, false);
    }

    /**
     * Runs in two passes when `hitLocalFirst` is false. The provider is called with the flag
     * negated; on completion `loadDetail(true)` runs a second fetch, and only that pass calls
     * `finishLoading`. Example: `loadDetail(false)` calls the provider with true, then
     * `loadDetail(true)` calls it with false and ends the chain. The second pass drops
     * `finishAssessmentPageIfForbidden`.
     */
    public void loadDetail(final boolean hitLocalFirst, final boolean finishAssessmentPageIfForbidden) {
        subscribe(Observable.create(new Observable.OnSubscribe<AssessmentDetail>() {
            @Override
            public void call(Subscriber<? super AssessmentDetail> subscriber) {
                try {
                    AssessmentDetail assessmentDetail;
                    // Organization content and course content are fetched through different
                    // provider calls with the same ids and flag.
                    if (mAssessmentInitParameter.isOrganization()) {
                        assessmentDetail = getDataProvider().detailOfOrganization(mAssessmentInitParameter.getCourseId(), mAssessmentInitParameter.getCourseworkId(), !hitLocalFirst);
                    } else {
                        assessmentDetail = getDataProvider().detail(mAssessmentInitParameter.getCourseId(), mAssessmentInitParameter.getCourseworkId(), !hitLocalFirst);
                    }
                    // A null detail skips `onNext` but still completes, so loading still finishes
                    // and earlier viewer state is kept.
                    if (assessmentDetail != null) {
                        subscriber.onNext(assessmentDetail);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn(logTag, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AssessmentDetail>() {
                    @Override
                    public void onCompleted() {
                        // In the first pass of a two-pass load, the loading view stays up until
                        // the follow-up load finishes.
                        if (hitLocalFirst) {
                            finishLoading(true, null);
                        } else {
                            loadDetail(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When offline, the attempts page and buttons are refreshed from any
                        // detail already held before the retry prompt appears. The retry calls the
                        // one-argument overload, so the forbidden flag is not carried over.
                        if (getViewer().isOfflineModeError(e)) {
                            openAttemptsPageIfNeeded();
                            getViewer().showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                                @Override
                                public void retry() {
                                    loadDetail(hitLocalFirst);
                                }
                            });
                        } else {
                            // Errors that are not a `CommonException` reach `hideLoadingView` with
                            // a null exception.
                            CommonException commonException = e instanceof CommonException ? (CommonException) e : null;
                            boolean forbidden = commonException != null && commonException.getError() == CommonError.FORBIDDEN;
                            // The viewer is finished only for a FORBIDDEN error when the caller
                            // asked for it, as `onUploadFinished` does after a successful upload.
                            if (forbidden && finishAssessmentPageIfForbidden) {
                                getViewer().finish();
                            } else {
                                finishLoading(false, commonException);
                            }
                        }
                    }

                    @Override
                    public void onNext(AssessmentDetail assessmentDetail) {
                        onAssessmentDetailLoaded(assessmentDetail);
                    }

                    @Override
                    public void onStart() {
                        getViewer().showLoadingView();
                    }
                }));
    }

    /**
     * Buttons and the attempts page are updated before the loading view is hidden, so the screen
     * is complete when it is revealed.
     */
    public final void finishLoading(boolean success, CommonException commonException) {
        openAttemptsPageIfNeeded();
        getViewer().hideLoadingView(success, commonException);
    }

    /**
     * Does nothing until a detail is held; the bottom buttons are refreshed whether or not the
     * attempts page opens.
     */
    public final void openAttemptsPageIfNeeded() {
        if (mAssessmentDetail != null) {
            updateBottomButtons();
            if (!isPreview() && !attemptsPageOpened && mAssessmentInitParameter.isOpenAttempts()) {
                List<Attempt> attempts = mAssessmentDetail.getAttempts();
                // A null attempts list counts as zero. The page opens only for two or more
                // attempts: with one attempt nothing opens and `attemptsPageOpened` stays false.
                int attemptsCount = attempts != null ? attempts.size() : 0;
                if (attemptsCount > 1) {
                    getViewer().openAttemptsPage();
                    attemptsPageOpened = true;
                }
            }
        }
    }

    /**
     * Stores the detail and pushes each part of it to the viewer. `isPreview` here still reads the
     * mode from before this load, because `mOperationMode` is assigned last.
     */
    @VisibleForTesting
    public void onAssessmentDetailLoaded(AssessmentDetail assessmentDetail) {
        if (assessmentDetail != null) {
            mAssessmentDetail = assessmentDetail;
            // Optional values from the loaded detail are merged into the held parameter before the
            // title is read, so the header uses the merged title.
            mAssessmentInitParameter.copyOptional(assessmentDetail.getAssessmentInitParameter());
            getViewer().updateHeaderTitle(mAssessmentInitParameter.getDetailTitle());
            if (!isPreview()) {
                getViewer().showDetailGrade(mAssessmentDetail);
            }
            // The settings flag is stored on the parameter as well as shown, so it stays with the
            // parameter after this call.
            mAssessmentInitParameter.setShowSettingsOption(mAssessmentDetail.isShowSettingsOption());
            getViewer().showSettingsOption(mAssessmentDetail.isShowSettingsOption());
            getViewer().showDetailSections(mAssessmentDetail.getItems(), mAssessmentDetail.getContentSettingsConfig());
            getViewer().showAttachmentViews(mAssessmentDetail.getAttachments());
            getViewer().showDescription(assessmentDetail.getAssessmentDesc(), hasDescriptionSetting(mAssessmentDetail.getContentSettingsConfig()));
            mOperationMode = assessmentDetail.getOperationMode();
        }
    }

    public AssessmentDetail getAssessmentDetail() {
        return mAssessmentDetail;
    }

    /**
     * Needs `mAssessmentDetail` to be loaded; a non-empty view URL means the assessment is shown
     * as a file view.
     */
    public boolean isFromFileView() {
        return !StringUtil.isEmpty(mAssessmentDetail.getViewUrl());
    }

    /**
     * Chooses among three URL sources. A file view, when the detail has a view URL, uses the
     * attempt's view URL if it is non-empty and falls back to the detail's. With no attempt and no
     * view URL, the method returns straight away. With an attempt, it builds from the submission
     * params. Only the first and last cases go through the unsupported check.
     */
    public String getSubmissionUrl(Attempt attempt) {
        String assessmentTitle = AssessmentUtil.getString(mAssessmentInitParameter.getDetailTitle());
        String url;
        String assessmentUrl;
        if (!StringUtil.isEmpty(mAssessmentDetail.getViewUrl())) {
            // In preview, or when the title is empty, the raw title is used; otherwise it is
            // formatted with an attempt number, the attempt's own or the detail's display index
            // when the attempt is null.
            String title = isPreview() || StringUtil.isEmpty(assessmentTitle) ? assessmentTitle :
                    AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_title, assessmentTitle,
                            attempt == null ? mAssessmentDetail.getDisplayAttemptIndex() : attempt.getAttemptNumber());
            assessmentUrl = AssessmentUtil.getFileViewComponent(title,
                    attempt == null || StringUtil.isEmpty(attempt.getViewUrl()) ? mAssessmentDetail.getViewUrl()
                            : attempt.getViewUrl(), mAssessmentInitParameter.isOrganization());
        } else if (attempt == null) {
            // This early return skips the unsupported check below.
            return AssessmentUtil.getSubmissionUrl(mAssessmentDetail, mAssessmentInitParameter,
                    mAssessmentDetail.getSubmissionId(), mAssessmentDetail.getOperationMode());
        } else {
            // The third argument is 0 here, whereas the responsive variant passes the attempt
            // number.
            HashMap<String, String> params = AssessmentUtil.getSubmissionParams(mAssessmentDetail, mAssessmentInitParameter, 0);
            String title = AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_title,
                    assessmentTitle, attempt.getAttemptNumber());

            assessmentUrl = AssessmentUtil.getSubmissionUrl(params, attempt, title);
        }

        // An unsupported URL shows a dialog and yields an empty string, so callers must treat ""
        // as "do not open".
        if (AssessmentUtil.isUnsupported(assessmentUrl, mAssessmentDetail.getUnSupportReason())) {
            getViewer().showUnsupportedDialog(mAssessmentInitParameter.getCourseId(), mAssessmentInitParameter.getCourseworkId());
            url = "";
        } else {
            url = assessmentUrl;
        }
        return url;
    }

    /**
     * Returns the responsive submission url.
     */
    public String getSubmissionUrlResponsive(Attempt attempt, Boolean isSingleAttempt) {
        return getSubmissionUrlResponsive(attempt, isSingleAttempt, null);
    }

    /**
     * Returns the responsive submission url.
     */
    public String getSubmissionUrlResponsive(Attempt attempt, Boolean isSingleAttempt, String rwdAttemptUrl) {
        String assessmentTitle = AssessmentUtil.getString(mAssessmentInitParameter.getDetailTitle());
        String assessmentUrl;
        // For file views, the file-view URL serves only the unsupported check. On success it is
        // overwritten by the submission URL built below.
        if (!StringUtil.isEmpty(mAssessmentDetail.getViewUrl())) {
            assessmentUrl = AssessmentUtil.getFileViewComponent(assessmentTitle,
                    attempt == null || StringUtil.isEmpty(attempt.getViewUrl()) ? mAssessmentDetail.getViewUrl()
                            : attempt.getViewUrl(), mAssessmentInitParameter.isOrganization());
            if (AssessmentUtil.isUnsupported(assessmentUrl, mAssessmentDetail.getUnSupportReason(), true)) {
                getViewer().showUnsupportedDialog(mAssessmentInitParameter.getCourseId(), mAssessmentInitParameter.getCourseworkId());
                return "";
            }
        }
        boolean isRwdAttemptUrlNotEmpty = !StringUtil.isEmpty(rwdAttemptUrl);
        // A non-empty RWD URL forces single-attempt mode. Example: `isSingleAttempt` false with
        // `rwdAttemptUrl` "x" stores "true" and the RWD URL.
        if (isSingleAttempt || isRwdAttemptUrlNotEmpty) {
            mAssessmentInitParameter.setSingleAttempt(String.valueOf(true));
        } else {
            mAssessmentInitParameter.setSingleAttempt(String.valueOf(false));
        }
        if (isRwdAttemptUrlNotEmpty) {
            mAssessmentInitParameter.setAttemptRwdUrl(rwdAttemptUrl);
        }
        if (attempt == null) {
            assessmentUrl = AssessmentUtil.getSubmissionUrl(mAssessmentDetail, mAssessmentInitParameter,
                    mAssessmentDetail.getSubmissionId(), mAssessmentDetail.getOperationMode());
        } else {
            // Here the params are built with the attempt's own number, and the title is formatted
            // with that number too.
            HashMap<String, String> params = AssessmentUtil.getSubmissionParams(mAssessmentDetail, mAssessmentInitParameter, attempt.getAttemptNumber());
            String title = AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_title,
                    AssessmentUtil.getString(mAssessmentInitParameter.getDetailTitle()), attempt.getAttemptNumber());
            assessmentUrl = AssessmentUtil.getSubmissionUrl(params, attempt, title);
        }
        return assessmentUrl;
    }

    /**
     * True only for timed assessments being started or previewed; null when the detail is not
     * loaded throws.
     */
    public boolean isStartModeWithTimer() {
        return mAssessmentDetail.isTimed() && (mOperationMode == AssessmentOperationMode.START || mOperationMode == AssessmentOperationMode.PREVIEW);
    }

    public String getStartTimerAlertMessage() {
        // `Long.MAX_VALUE` is treated as "no soft limit". Otherwise the soft limit picks the
        // extra-time plural; without one, the plain time limit is used.
        if (mAssessmentDetail.getSoftTimeLimit() != Long.MAX_VALUE) {
            return getViewer().getQuantityString(R.plurals.bbassessment_detail_start_timer_alert_message_with_extra_time,
                    mAssessmentDetail.getSoftTimeLimit());
        }
        return getViewer().getQuantityString(R.plurals.bbassessment_detail_start_timer_alert_message,
                mAssessmentDetail.getTimeLimit());
    }

    /**
     * A null mode counts as not preview.
     */
    public boolean isPreview() {
        return mOperationMode == AssessmentOperationMode.PREVIEW;
    }

    /**
     * Uses detail JSON passed in by the caller when it parses, applying it and the buttons without
     * a network call. An empty string, or a parse that yields null, falls back to a two-pass
     * `loadDetail(false)`.
     */
    public void fetchData(String objectData) {
        getViewer().updateHeaderTitle(mAssessmentInitParameter.getDetailTitle());
        AssessmentDetail assessmentDetail = null;
        if (!StringUtil.isEmpty(objectData)) {
            assessmentDetail = AssessmentDetailGsonBuilderHelper.getAssessmentDetail(objectData);
            // Assigned before the null check, so a null parse result also clears any previously
            // held detail.
            mAssessmentDetail = assessmentDetail;
        }
        if (assessmentDetail != null) {
            onAssessmentDetailLoaded(assessmentDetail);
            updateBottomButtons();
        } else {
            loadDetail(false);
        }
    }

    /**
     * Shows the bottom button only when a parameter and a detail exist, the screen is not
     * view-only, and the role may act. Example: a student on a closed assessment is refused by
     * `isActionAllowed` and sees the course-complete message. An instructor on the same assessment
     * gets the button and no message.
     */
    public final void updateBottomButtons() {
        if (mAssessmentInitParameter == null || mAssessmentInitParameter.isOnlyViewDetail() || mAssessmentDetail == null ||
                !isActionAllowed(mAssessmentDetail.isClosed())) {
            if (mAssessmentDetail != null && mAssessmentDetail.isClosed()) {
                getViewer().showCourseCompleteMessage();
            }
            return;
        }

        getViewer().showBottomButton(mOperationMode, mAssessmentDetail.getDisplayAttemptIndex(),
                mAssessmentDetail.hasPassword());
    }

    @VisibleForTesting
    public boolean isActionAllowed(boolean closed) {
        return CommonUtil.isInstructor() || (CommonUtil.isStudent() && !closed);
    }

    @VisibleForTesting
    public boolean hasDescriptionSetting(List<ConfigureContentSettings> contentSettingsConfig) {
        if (!CommonUtil.isStudent() && contentSettingsConfig != null) {
            for (ConfigureContentSettings contentSettings : contentSettingsConfig) {
                if (contentSettings.isGroupOptionAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DESCRIPTION)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ignored in preview. It records the new mode and progress flag, refreshes the buttons and
     * registers for upload callbacks.
     */
    public void onAssessmentUploading(AssessmentOperationMode operationMode, boolean isInProgress) {
        if (!isPreview()) {
            uploadInProgress = isInProgress;
            mOperationMode = operationMode;
            updateBottomButtons();
            registerToUploadService(true);
        }
    }

    @Override
    public void onProgressUpdate(String courseWorkId, double percent, AssessmentOperationMode mode) {

    }

    @Override
    public void onUploadFinished(String courseWorkId, BaseException finishException, AssessmentOperationMode mode) {
        if (StringUtil.equals(courseWorkId, mAssessmentInitParameter.getCourseworkId())) {
            final boolean isSubmitted = mOperationMode == AssessmentOperationMode.SUBMITTING;
            performanceLog(isSubmitted);

            // A submit that is still in progress and fails with `AlreadySubmitted` is treated as
            // success, so the detail reloads instead of showing an error.
            if (isSubmitted && uploadInProgress && finishException instanceof SubmissionException && ((SubmissionException) finishException).getErrorCode() ==
                    SubmissionException.AssessmentErrorCode.AlreadySubmitted) {
                finishException = null;
            }

            if (finishException != null) {
                // change operation back
                mOperationMode = isSubmitted ? AssessmentOperationMode.RETRY_SUBMIT : AssessmentOperationMode.RETRY_SAVE;
                // Viewer calls are made only while the viewer is added, which avoids touching a
                // detached screen.
                if (getViewer().isAdded()) {
                    getViewer().showUploadError(AssessmentUtil.getErrorTextForUpload(finishException, isSubmitted));
                    getViewer().postTelemetryLog(false);
                    // A SubmissionException other than forbidden reloads the detail from the
                    // second pass only. Forbidden and non-submission errors just refresh the
                    // buttons for the retry mode.
                    boolean reloadDetail = finishException instanceof SubmissionException
                            && ((SubmissionException) finishException).getErrorCode() != SubmissionException.AssessmentErrorCode.ResponseCodeForbidden;
                    if (reloadDetail) {
                        loadDetail(true);
                    } else {
                        updateBottomButtons();
                    }
                }
            } else {
                // On success, a two-pass reload runs with finish-on-forbidden set, so a screen the
                // user may no longer access closes.
                loadDetail(false, true);
                getViewer().postTelemetryLog(true);
            }
        }
    }

    @VisibleForTesting
    public void performanceLog(boolean isSubmitted) {
        AssessmentUtil.performanceLog("submission_detail", isSubmitted ? "submit_end" : "save_end");
    }

    @VisibleForTesting
    public void registerToUploadService(boolean toRegister) {
        if (!isPreview() && mOperationMode != AssessmentOperationMode.NO_ATTEMPT_LEFT) {
            getDataProvider().registerToUploadService(this, toRegister);
        }
    }

    @VisibleForTesting
    public void unregisterToUploadService() {
        getDataProvider().unregisterToUploadService(this);
    }


    /**
     * Fire-and-forget update on the IO thread; errors are logged and printed, and the viewer is
     * never updated.
     */
    public void updateScormLearningModuleOpenedState() {
        subscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    getDataProvider().updateLearningModuleOpenedState(mAssessmentInitParameter.getCourseId(),
                            mAssessmentInitParameter.getContentId(),
                            ContentType.SCORM,
                            mAssessmentInitParameter.isOrganization());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.error(logTag, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String string) {
                    }
                }));
    }

    /**
     * The loading view is shown before subscribing. On success, `finishLoading` hides it before
     * the responsive assessment starts with the returned data.
     */
    public void checkPassword(final String password, final boolean isSingleAttempt) {
        getViewer().showLoadingView();
        subscribe(Observable.create(new Observable.OnSubscribe<CheckPasswordData>() {
            @Override
            public void call(Subscriber<? super CheckPasswordData> subscriber) {
                try {
                    CheckPasswordData checkPasswordData = getDataProvider().checkPassword(mAssessmentInitParameter.getCourseId(),
                            mAssessmentInitParameter.getContentId(), password, mAssessmentInitParameter.isOrganization(), isSingleAttempt);
                    subscriber.onNext(checkPasswordData);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.error(logTag, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckPasswordData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message priority is a SubmissionException message first, then a
                        // fixed not-connected text for OFFLINE or NETWORK, then the
                        // CommonException's own message, and otherwise the general error text.
                        SubmissionException subException = e instanceof SubmissionException ? (SubmissionException) e : null;
                        CommonException commonException = e instanceof CommonException ? (CommonException) e : null;
                        String errMsg = null;
                        if (subException != null) {
                            errMsg = subException.getMessage();
                        } else if (commonException != null) {
                            if (commonException.getError() == CommonError.OFFLINE || commonException.getError() == CommonError.NETWORK) {
                                errMsg = AssessmentResUtil.getString(R.string.bbkit_common_error_not_connected_to_internet);
                            } else {
                                errMsg = commonException.getMessage();
                            }
                        } else {
                            errMsg = AssessmentResUtil.getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                        }
                        getViewer().showAccessCodeError(errMsg);
                    }

                    @Override
                    public void onNext(CheckPasswordData checkPasswordData) {
                        finishLoading(true, null);
                        getViewer().startAssessmentResponsive(checkPasswordData, isSingleAttempt);
                    }
                }));

    }
}
