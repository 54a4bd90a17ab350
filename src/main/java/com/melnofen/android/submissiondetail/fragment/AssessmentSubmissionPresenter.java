/*
 * Drives one assessment submission screen. It loads a submission in preview, review or edit mode
 * on an IO thread and passes the result, or the matching error dialog, to the viewer and the
 * dialog helper. It then counts answered questions, runs the countdown header, auto-saves drafts
 * and uploads drafts or final submissions. The usual path is fetchData, then either cached JSON or
 * loadSubmission, the force-complete dialog or checkPassword, then onSubmissionLoaded,
 * refreshViewerWithSubmission, prepareTimerLeftTask and startAutoSave. Dialog button callbacks
 * lead back into checkPassword, loadSubmission or doUpload. init must run first, because
 * mInitParameter and mDialogHelper are used with no null checks.
 */
package com.melnofen.android.submissiondetail.fragment;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.submissiondetail.AssessmentOuterComponents;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionQuestionUpdatedListener;
import com.melnofen.android.submissiondetail.base.AssessmentBasePresenter;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.data.submissionDetail.Section;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionDialogHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionGsonBuilderHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentTimerHelper;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registered as the listener for answer edits, dialog buttons, the password dialog's loading
 * indicator and timer ticks, so each of those events ends up in one of the methods below.
 */
public class AssessmentSubmissionPresenter extends AssessmentBasePresenter<AssessmentSubmissionViewer, AssessmentSubmissionDetailDataProvider> implements AssessmentSubmissionQuestionUpdatedListener, AssessmentSubmissionDialogHelper.AssessmentsDialogCallbacks, BbKitLoadingIndicator.BbLoadingCallback, AssessmentTimerHelper.TimeChangeListener {
    public static final String TAG = "AssessmentSubmissionPresenter";
    @VisibleForTesting
    public AssessmentSubmissionDialogHelper mDialogHelper;
    @VisibleForTesting
    public InitParameter mInitParameter;
    @VisibleForTesting
    public String mPassword = "";
    @VisibleForTesting
    public Submission mSubmission;
    @VisibleForTesting
    public int mTotalCompleteCount = 0;
    @VisibleForTesting
    public long mTimerHeaderClickTime = 0;
    @VisibleForTesting
    public Subscription autoSaveSubscription;
    public boolean contentSettingsUpdated;
    /**
     * JSON of the last auto-saved submission. It starts null, and String.equals(null) is false, so
     * the first auto-save tick always saves.
     */
    public String lastSavedSubmissionString;
    /**
     * set while an upload is running; cleared when the background upload fails
     */
    public boolean submitting = false;
    /**
     * Set together with contentSettingsUpdated. It makes the next onSubmissionLoaded keep the
     * timer running instead of resetting it, and is then cleared there.
     */
    public boolean reloadAfterSettingsChange;
    /**
     * Last highlight state pushed to the viewer, so header state is only re-sent when the 5-second
     * window opens or closes.
     */
    public boolean timerHeaderHighlighted = false;
    /**
     * Set by startAdditionalTimer when there is no submission id. While true, non-interactive
     * ticks show elapsed time instead of counting down.
     */
    public boolean newSubmission = false;
    /**
     * Set by isSubmissionErrorHandled and cleared at the start of each loadSubmission;
     * onBbLoadingAnimationFinish shows it as an error dialog.
     */
    public SubmissionException lastError;

    public AssessmentSubmissionPresenter(AssessmentSubmissionViewer mViewer, AssessmentSubmissionDetailDataProvider mDataProvider) {
        super(mViewer, mDataProvider);
    }

    /**
     * Only edit mode auto-saves; any other mode stops a running auto-save. Interval ticks come
     * every 30 seconds and each one is delayed 5 seconds, so the first save check happens about 35
     * seconds after the start. Each check runs on the IO scheduler.
     */
    public final void startAutoSave() {
        boolean isEdit = isEdit();
        if (isEdit) {
            if (autoSaveSubscription == null) {
                // onBackpressureDrop discards ticks that arrive while a previous save is still in
                // progress, instead of queueing them.
                autoSaveSubscription = Observable.interval(30, TimeUnit.SECONDS).onBackpressureDrop().observeOn(Schedulers.io()).delay(5, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Submission submission = mViewer.getUserSubmission();
                        String curSubmissionString = AssessmentSubmissionGsonBuilderHelper.getSubmissionString(submission);
                        // Serializing and comparing JSON skips the network save when nothing
                        // changed since the previous tick.
                        if (!curSubmissionString.equals(lastSavedSubmissionString)) {
                            getDataProvider().saveDraft(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(), submission, mInitParameter.isOrganization());
                            // Recorded only after saveDraft returns, so a save that throws is
                            // retried at the next tick with the same content still counted as
                            // unsaved.
                            lastSavedSubmissionString = curSubmissionString;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; the screen is not told about a failed auto-save.
                        Logr.error(throwable.toString());
                    }
                });
                // Also registered with the base presenter's subscribe, alongside every other
                // stream in this class.
                subscribe(autoSaveSubscription);
            }
        } else {
            cancelAutoSave();
        }
    }

    /**
     * Null or empty lists give 0. Only QuestionSection instances count, so a list of one text
     * section and two question sections gives 2.
     */
    public final int countQuestionSections(List<Section> sections) {
        int count = 0;
        if (CollectionUtil.isNotEmpty(sections)) {
            for (Section section : sections) {
                if (section instanceof QuestionSection) {
                    count++;
                }
            }
        }
        return count;
    }

    public final boolean isPasswordDialogShown() {
        // 6 is the password dialog type
        return mDialogHelper.isDialogShown(6);
    }

    /**
     * Deregistering before registering keeps this presenter from being added twice as a listener
     * when startTimer is called again.
     */
    public final void startTimer() {
        AssessmentTimerHelper.reset();
        AssessmentTimerHelper.deregisterTimeChangeListener(this);
        AssessmentTimerHelper.registerTimeChangeListener(this);
        AssessmentTimerHelper.start(true);
    }

    /**
     * Only five submission error codes return true. For those, the exception is kept in lastError
     * so onBbLoadingAnimationFinish can show its dialog once the password dialog's animation ends.
     * Every other throwable, including other submission codes, returns false and leaves lastError
     * unchanged.
     */
    public final boolean isSubmissionErrorHandled(Throwable throwable) {
        if (throwable instanceof SubmissionException) {
            SubmissionException submissionException = (SubmissionException) throwable;
            switch (submissionException.getErrorCode()) {
                case NoAttemptsLeft:
                case DraftExist:
                case NewDraftVersionFound:
                case AlreadySubmitted:
                case ResponseCodeAttemptCleared:
                    lastError = submissionException;
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Nulling the field after unsubscribing lets a later startAutoSave create a fresh interval.
     */
    public void cancelAutoSave() {
        if (autoSaveSubscription != null) {
            autoSaveSubscription.unsubscribe();
            autoSaveSubscription = null;
        }
    }

    /**
     * The password dialog is skipped when no password is required, in preview, or when
     * CommonUtil.isUltra accepts the course id; in those cases loading starts at once. Otherwise
     * the dialog's primary button stores the password and calls loadSubmission.
     */
    @VisibleForTesting
    public void checkPassword() {
        if (!mInitParameter.isRequirePassword() || isPreview() || CommonUtil.isUltra(mInitParameter.getCourseId())) {
            loadSubmission(true);
        } else {
            mDialogHelper.showPasswordDialog();
        }
    }

    /**
     * submit chooses a final submit over a draft save. When directly is false, the timer is reset
     * and pending tasks are cancelled first. The upload only runs in edit mode on the IO
     * scheduler, while a separate 2-second timer on the main thread closes the submitting view.
     * That timer does not wait for the upload call to return.
     */
    public void doUpload(final boolean submit, boolean directly) {
        if (!directly) {
            AssessmentTimerHelper.reset();
            cancelAllSuspendingTasks();
        }
        submitting = true;
        mViewer.showSubmittingView();
        if (isEdit()) {
            subscribe(Observable.just(1L).observeOn(Schedulers.io()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    try {
                        if (submit) {
                            getDataProvider().submitInBackground(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(), mViewer.getUserSubmission(), mInitParameter.isOrganization());
                        } else {
                            getDataProvider().saveDraftInBackground(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(), mViewer.getUserSubmission(), mInitParameter.isOrganization());
                        }
                        performanceLog(submit);
                    } catch (Exception e) {
                        // Clearing the flag tells the 2-second callback that the upload threw, so
                        // it cancels the screen instead of reporting a result.
                        submitting = false;
                        Logr.warn(TAG, e);
                    }
                }
            }));
        }
        subscribe(Observable.timer(2, TimeUnit.SECONDS, Schedulers.io()).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // Reached when the upload threw before the 2 seconds passed; the screen closes
                // with cancel(false).
                if (!submitting) {
                    mViewer.cancel(false);
                    return;
                }
                // Compares the timer's last duration with the time left in seconds plus 10. For
                // example, 120000 ms left gives a limit of 130, so a last duration of 131 sets
                // wouldAutoSubmit for a submit.
                boolean wouldAutoSubmit = submit && mSubmission != null && mSubmission.getDuration() != null && AssessmentTimerHelper.getLastTimeDuration() > (TimeUnit.MILLISECONDS.toSeconds(mSubmission.getDuration().getTimeLeft()) + 10);
                mViewer.hideSubmittingView(submit ? AssessmentOuterComponents.AssessmentDetail.RESULT_CODE_SUBMITTING_SUBMISSION : AssessmentOuterComponents.AssessmentDetail.RESULT_CODE_SAVING_SUBMISSION, wouldAutoSubmit);
            }
        }));
    }

    /**
     * A non-empty cached JSON string that parses is used as is, with cache true so the timer is
     * not reset, and no network load happens. Otherwise review mode loads directly, a
     * force-complete setting first shows its dialog, and every other case goes through
     * checkPassword.
     */
    public void fetchData(String cachedSubmission) {
        mViewer.updateHeaderTitle();
        if (!StringUtil.isEmpty(cachedSubmission)) {
            mSubmission = AssessmentSubmissionGsonBuilderHelper.getSubmission(cachedSubmission);
            if (mSubmission != null) {
                onSubmissionLoaded(mSubmission, true);
                return;
            }
        }
        if (isView()) {
            loadSubmission(true);
        } else if (isForceComplete()) {
            mDialogHelper.showForceCompleteDialog();
        } else {
            checkPassword();
        }
    }

    public InitParameter getInitParameter() {
        return mInitParameter;
    }

    public Submission getSubmission() {
        return mSubmission;
    }

    public void init(InitParameter initParameterIn, AssessmentSubmissionDialogHelper dialogHelper) {
        this.mDialogHelper = dialogHelper;
        this.mInitParameter = initParameterIn;
    }

    public boolean isContentSettingsUpdated() {
        return contentSettingsUpdated;
    }

    /**
     * Any mode other than "preview" or "review", including null, counts as edit.
     */
    public boolean isEdit() {
        return !(isPreview() || isView());
    }

    public boolean isForceComplete() {
        return mInitParameter.isForceComplete();
    }

    public boolean isPreview() {
        return "preview".equals(mInitParameter.getMode());
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public boolean isView() {
        return "review".equals(mInitParameter.getMode());
    }

    /**
     * Clears lastError, then calls one data provider method on the IO scheduler based on mode.
     * Preview calls preview. Review calls view with the showLoading flag. Edit with no submission
     * id calls start; otherwise it calls continueDraft. Results and errors come back on the main
     * thread.
     */
    public void loadSubmission(final boolean showLoading) {
        lastError = null;
        subscribe(Observable.create(new Observable.OnSubscribe<Submission>() {
            @Override
            public void call(Subscriber<? super Submission> subscriber) {
                try {
                    Submission submission = null;
                    if (isPreview()) {
                        submission = getDataProvider().preview(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(), mInitParameter.getOutlineType(), mPassword, mInitParameter.isOrganization());
                    } else if (isView()) {
                        if (showLoading) {
                            submission = getDataProvider().view(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(), mInitParameter.getOutlineType(), mInitParameter.getSubmissionId(), mInitParameter.isOrganization(), true);
                        } else {
                            submission = getDataProvider().view(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(), mInitParameter.getOutlineType(), mInitParameter.getSubmissionId(), mInitParameter.isOrganization(), false);
                        }
                    } else if (StringUtil.isEmpty(mInitParameter.getSubmissionId())) {
                        submission = getDataProvider().start(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(), mInitParameter.getOutlineType(), mPassword, mInitParameter.isOrganization());
                    } else {
                        submission = getDataProvider().continueDraft(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(), mInitParameter.getSubmissionId(), mInitParameter.getOutlineType(), mPassword, mInitParameter.isSkipForceComplete(), mInitParameter.isOrganization());
                    }
                    // In edit and preview modes a null result is still emitted, and
                    // onSubmissionLoaded then ignores it.
                    if (!isView() || submission != null) { // in view mode a null result is not emitted
                        subscriber.onNext(submission);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn(TAG, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Submission>() {
            @Override
            public void onCompleted() {
                // A review load started with showLoading true finishes by starting a second view
                // load with showLoading false. That second pass reaches the else branch below.
                if (isView() && showLoading) { // view mode loads the submission a second time
                    if (isView()) {
                        loadSubmission(false);
                    }
                } else {
                    // A responsive submission URL is handed to the viewer to load. The loading
                    // view is hidden here only for the non-responsive case.
                    if (CommonUtil.isRwd(getInitParameter().getCourseId(), mSubmission.getResponsiveUrl())) {
                        mViewer.loadResponsive(true, mSubmission.getResponsiveUrl());
                    } else {
                        mViewer.loadResponsive(false, mSubmission.getResponsiveUrl());
                        mViewer.hideLoadingView(true, null);
                    }
                }


            }

            @Override
            public void onError(Throwable throwable) {
                // The checks run in a fixed order: viewer-handled special exceptions, IP
                // restriction, errors while the password dialog is open, offline errors, other
                // submission errors, then everything else. An IP-restricted error is never treated
                // as a password-dialog error.
                if (throwable instanceof CommonException && mViewer.handleSpecialException((CommonException) throwable)) {
                    mDialogHelper.dismissAll();
                } else if (throwable instanceof SubmissionException && ((SubmissionException) throwable).getErrorCode() == SubmissionException.AssessmentErrorCode.IpRestrictedToSubmit) {
                    mDialogHelper.dismissAll();
                    mDialogHelper.showErrorHandlerDialog(SubmissionException.AssessmentErrorCode.IpRestrictedToSubmit);
                } else if (isPasswordDialogShown()) {
                    // Passes the dialog a flag saying whether this error was one of the handled
                    // codes; for those, lastError has just been set.
                    boolean isFinished = isSubmissionErrorHandled(throwable);
                    mDialogHelper.setPasswordDialogLoadingViewFinished(isFinished);
                } else if (mViewer.isOfflineModeError(throwable)) {
                    mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                        @Override
                        public void retry() {
                            loadSubmission(true);
                        }
                    });
                } else if (throwable instanceof SubmissionException) {
                    SubmissionException exception = (SubmissionException) throwable;
                    // A wrong password reopens the password dialog instead of showing the generic
                    // error dialog.
                    if (exception.getErrorCode() == SubmissionException.AssessmentErrorCode.PasswordVerifyFailure) {
                        mDialogHelper.showPasswordDialog();
                    } else {
                        mDialogHelper.showErrorHandlerDialog(exception.getErrorCode());
                    }
                    mViewer.hideLoadingView(true, null);
                } else {
                    // Only CommonException instances are passed on to the viewer; any other error
                    // reaches hideLoadingView with null.
                    mViewer.hideLoadingView(false, throwable instanceof CommonException ? (CommonException) throwable : null);
                }
            }

            @Override
            public void onNext(Submission s) {
                onSubmissionLoaded(s, false);
            }
        }));
        // Runs right after subscribing, on the caller's thread. The full-screen loading view is
        // skipped while the password dialog is open, because that dialog shows its own loading
        // state.
        if (showLoading && !isPasswordDialogShown()) {
            mViewer.showLoadingView();
        }
    }

    @Override
    public void onBbLoadingAnimationFinish(boolean success) {
        if (success) {
            mDialogHelper.dismissAll();
            if (lastError != null) {
                mDialogHelper.showErrorHandlerDialog(lastError.getErrorCode());
            } else {
                refreshViewerWithSubmission();
            }
        } else {
            mDialogHelper.setPasswordDialogEnabled(true);
        }
    }

    /**
     * Resets the shared timer and cancels pending tasks when the screen finishes.
     */
    public void onFinish() {
        AssessmentTimerHelper.reset();
        cancelAllSuspendingTasks();
    }

    @Override
    public void onPrimaryButtonClick(int dialogType, SubmissionException.AssessmentErrorCode subErrorCode) {
        if (dialogType != AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_PASSWORD) {
            mDialogHelper.dismissAll();
        }
        switch (dialogType) {
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_FORCE_COMPLETE:
                checkPassword();
                break;
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT:
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_TIMER_END:
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_SUBMIT_CONFIRM:
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_AUTO_TIMER_OFF:
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM:
                doUpload(true, false);
                break;
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_EXIT_CONFIRM:
                // With an attachment missing, the exit dialog is already dismissed and no draft is
                // saved.
                if (mViewer.isAttachmentMissing()) {
                    return;
                }
                doUpload(false, false);
                break;
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_PASSWORD:
                // The dialog is disabled while loading; onBbLoadingAnimationFinish enables it
                // again on failure.
                mDialogHelper.setPasswordDialogEnabled(false);
                mPassword = mDialogHelper.getPasswordFromDialog();
                loadSubmission(true);
                break;
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_ERROR_HANDLER:
                switch (subErrorCode) {
                    case NoAttemptsLeft:
                        mViewer.cancel(true);
                        break;
                    case DraftExist:
                        // Uses the data provider's local copy with cache false, so the timer is
                        // reset as for a fresh load.
                        onSubmissionLoaded(getDataProvider().getLocalSubmission(), false);
                        break;
                    case NewDraftVersionFound:
                        mViewer.cancel(true);
                        break;
                    case AlreadySubmitted:
                        // Clearing the id makes the next edit-mode loadSubmission call start
                        // instead of continueDraft.
                        mInitParameter.setSubmissionId(null);
                        loadSubmission(true);
                        break;
                    case ResponseCodeAttemptCleared:
                        mInitParameter.setSubmissionId(null);
                        mViewer.cancel(true);
                        break;
                    case IpRestrictedToSubmit:
                        mViewer.cancel(false);
                        break;
                    default:
                        break;
                }
                break;
            case AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_TIMER_END_PREVIEW:
                mViewer.cancel(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onQuestionViewAnswerUpdated(final List<Section> sections) {
        if (isEdit()) {
            updateCompleteCount(sections);
        }
    }

    @Override
    public void onSecondaryButtonClick(int dialogType, SubmissionException.AssessmentErrorCode subErrorCode) {
        if (dialogType == AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_PASSWORD) {
            mDialogHelper.hideKeyboard();
        }
        mDialogHelper.dismissAll();
        if (dialogType == AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_FORCE_COMPLETE || dialogType == AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_PASSWORD) {
            mViewer.cancel(false);
        } else if (dialogType == AssessmentSubmissionDialogHelper.ASSESSMENT_DIALOG_ERROR_HANDLER) {
            switch (subErrorCode) {
                case AlreadySubmitted:
                    mViewer.cancel(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Null submissions are ignored. The timer is reset unless the submission came from cache or
     * from a reload after a settings change, and that reload flag is always cleared. Optional
     * settings from the submission's own parameters are merged in. While the password dialog is
     * open, drawing waits for onBbLoadingAnimationFinish.
     */
    public void onSubmissionLoaded(Submission submission, boolean cache) {
        if (submission != null) {
            if (!cache && !reloadAfterSettingsChange) {
                AssessmentTimerHelper.reset();
            }
            reloadAfterSettingsChange = false;
            this.mSubmission = submission;
            mInitParameter.copyOptional(mSubmission.getInitParameter());
            if (isPasswordDialogShown()) {
                mDialogHelper.setPasswordDialogLoadingViewFinished(true);
            } else {
                refreshViewerWithSubmission();
            }
        }
    }


    @Override
    public void onTimeChanged(long timePassed, boolean needRecheck, boolean interactive) {
        if (mViewer.isResumed() && mSubmission != null) {
            long timeLeft = TimeUnit.MILLISECONDS.toSeconds(mSubmission.getDuration().getTimeLeft());
            boolean changeStatus = (System.currentTimeMillis() - mTimerHeaderClickTime < TimeUnit.SECONDS.toMillis(5));
            // Header state is re-sent on the first tick, when the highlight changes, or when a
            // recheck is asked for.
            if (interactive && (timePassed == 0 || timerHeaderHighlighted != changeStatus || needRecheck)) {
                mViewer.updateTimerHeaderState(changeStatus, false, false, true);
                timerHeaderHighlighted = changeStatus;
            }
            if (timeLeft >= 0) {
                if (!newSubmission && !interactive) {
                    timeLeft -= timePassed;
                    // For example, 400 seconds left and 100 passed gives 300, exactly 5 minutes,
                    // which opens the same 5-second highlight window as a header click. 900
                    // seconds, 15 minutes, does the same.
                    if (TimeUnit.MINUTES.toSeconds(5) == timeLeft || TimeUnit.MINUTES.toSeconds(15) == timeLeft) {
                        mTimerHeaderClickTime = System.currentTimeMillis();
                    }
                    // True only at exactly 59 seconds left. The state sent then carries the
                    // under-one-minute warning, because timeLeft is below 60.
                    boolean needNotify = timeLeft == TimeUnit.MINUTES.toSeconds(1) - 1;
                    if (timePassed == 0 || timerHeaderHighlighted != changeStatus || needNotify || needRecheck) {
                        mViewer.updateTimerHeaderState(changeStatus, timeLeft < TimeUnit.MINUTES.toSeconds(1), mInitParameter.isAutoSubmit(), false);
                        timerHeaderHighlighted = changeStatus;
                    }
                    if (timerHeaderHighlighted) {
                        mViewer.updateTimerHeaderContent(timeLeft, false);
                    }
                    // At or below zero, the header is pinned to the final state showing 0 and the
                    // timer-end dialog opens.
                    if (timeLeft <= 0) {
                        mViewer.updateTimerHeaderState(true, true, mInitParameter.isAutoSubmit(), false);
                        mViewer.updateTimerHeaderContent(0, false);
                        showTimerEndDialog();
                    }
                } else if (timerHeaderHighlighted) {
                    // New submissions and interactive ticks show timePassed as elapsed time; the
                    // true flag marks counting up.
                    mViewer.updateTimerHeaderContent(timePassed, true);
                }
            } else {
                // A negative remaining time is overtime. For example, -30 seconds with 20 passed
                // shows 50.
                timeLeft = Math.abs(timeLeft) + timePassed;
                if (timerHeaderHighlighted) {
                    mViewer.updateTimerHeaderContent(timeLeft, true);
                }
            }
        }
    }

    /**
     * Opens the 5-second highlight window that onTimeChanged checks.
     */
    public void onTimerHeaderClicked() {
        mTimerHeaderClickTime = System.currentTimeMillis();
    }

    @VisibleForTesting
    public void performanceLog(boolean submit) {
        AssessmentUtil.performanceLog("submission_detail", submit ? "submit_start" : "save_start");
    }

    @VisibleForTesting
    public void prepareTimerLeftTask() {
        boolean showTimerHeader = (isEdit() || isPreview()) && mSubmission.getDuration() != null;
        mViewer.setTimerHeaderVisibility(showTimerHeader);
        if (showTimerHeader) {
            long timeLeft = TimeUnit.MILLISECONDS.toSeconds(mSubmission.getDuration().getTimeLeft());
            if (timeLeft <= 0) {
                mViewer.updateTimerHeaderState(true, true, mInitParameter.isAutoSubmit(), false);
                mViewer.updateTimerHeaderContent(0, false);
                showTimerEndDialog();
            } else {
                AssessmentTimerHelper.start(false);
            }
        }
    }

    /**
     * Does nothing without a loaded submission. Preview gets the preview bar. Edit gets the
     * editable bar, enabled only with at least one question, and an answered count. Review hides
     * the bar. An edit of an existing draft that needs force completion shows its dialog instead
     * of starting the timer and auto-save.
     */
    public void refreshViewerWithSubmission() {
        if (mSubmission != null) {
            mViewer.updateHeaderTitle();
            mViewer.refreshSubmission(mSubmission);
            if (isPreview()) {
                mViewer.showBottomPreviewBar();
            } else if (isEdit()) {
                mTotalCompleteCount = countQuestionSections(mSubmission.getSections());
                mViewer.showBottomEditableBar(mTotalCompleteCount > 0);
                updateCompleteCount(mSubmission.getSections());
            } else {
                mViewer.hideBottomEditableBar();
            }
            if (isEdit() && !StringUtil.isEmpty(mInitParameter.getSubmissionId()) && isForceComplete()) {
                mDialogHelper.showForceCompleteDialogForDraft();
            } else {
                prepareTimerLeftTask();
                startAutoSave();
            }
        }
    }

    /**
     * Both flags follow the same value; reloadAfterSettingsChange is cleared again by the next
     * onSubmissionLoaded.
     */
    public void setIsContentSettingsUpdated(boolean contentSettingsUpdated) {
        this.contentSettingsUpdated = contentSettingsUpdated;
        reloadAfterSettingsChange = contentSettingsUpdated;
    }

    @VisibleForTesting
    public void showTimerEndDialog() {
        cancelAutoSave();
        AssessmentTimerHelper.stopTimer();
        mDialogHelper.showTimerEndDialog(isPreview(), mInitParameter.isAutoSubmit());
        if (isEdit() && mInitParameter.isAutoSubmit()) {
            subscribe(Observable.timer(5, TimeUnit.SECONDS, Schedulers.io()).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    mDialogHelper.dismissAll();
                    doUpload(true, false);
                }
            }));
        }
    }

    /**
     * newSubmission must be set before the timer starts, because onTimeChanged reads it on every
     * tick.
     */
    public void startAdditionalTimer() {
        newSubmission = StringUtil.isEmpty(mInitParameter.getSubmissionId());
        startTimer();
    }

    /**
     * A question counts as answered for essay text, a multiple-choice key or a non-empty
     * multiple-answer key list; other response types never count. For example, a filled essay, an
     * empty choice and one selected answer give 2. Null or empty lists leave the viewer's count
     * unchanged.
     */
    public void updateCompleteCount(final List<Section> sections) {
        if (sections != null && CollectionUtil.isNotEmpty(sections)) {
            int count = 0;
            for (Section section : sections) {
                if (section instanceof QuestionSection) {
                    Response response = ((QuestionSection) section).getResponse();
                    if (response instanceof EssayResponse) {
                        if (!StringUtil.isEmpty(((EssayResponse) response).getContent())) {
                            count++;
                        }
                    } else if (response instanceof MultipleChoiceResponse) {
                        if (!StringUtil.isEmpty(((MultipleChoiceResponse) response).getOptionKey())) {
                            count++;
                        }
                    } else if (response instanceof MultipleAnswerResponse) {
                        if (CollectionUtil.isNotEmpty(((MultipleAnswerResponse) response).getOptionKeys())) {
                            count++;
                        }
                    }
                }
            }
            mViewer.setCompleteCount(count, mTotalCompleteCount);
        }
    }

    @Override
    public BbKitLoadingIndicator.BbLoadingCallback getPasswordLoadingCallback() {
        return this;
    }

    /**
     * Launch settings for the screen. mode selects edit, preview or review, and the ids choose
     * what the data provider loads.
     */
    public static class InitParameter {

        public String courseId;
        public String courseworkId;
        public String courseworkName;
        public String mode;
        public String submissionId;
        public boolean organization;
        public int outlineType;
        public String responsiveUrl;
        public String singleAttempt;
        public boolean forceComplete;
        public boolean requirePassword;
        public boolean autoSubmit;
        public boolean skipForceComplete;
        /**
         * Starts at 1 until copyOptional takes the value from a loaded submission.
         */
        public int submissionNumber = 1;

        /**
         * Null input is ignored. Submission number, auto-submit, password, force-complete and
         * coursework name are overwritten, while ids, organization, outline type and responsive
         * URL keep their launch values.
         */
        public void copyOptional(InitParameter initParameter) {
            if (initParameter != null) {
                setSubmissionNumber(initParameter.getSubmissionNumber());
                setAutoSubmit(initParameter.isAutoSubmit());
                setRequirePassword(initParameter.isRequirePassword());
                setForceComplete(initParameter.isForceComplete());
                setCourseworkName(initParameter.getCourseworkName());
                // A mode set at launch wins; the submission's mode is only used when none was
                // given.
                if (StringUtil.isEmpty(mode)) {
                    setMode(initParameter.getMode());
                }
            }
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseworkId() {
            return courseworkId;
        }

        public String getCourseworkName() {
            return courseworkName;
        }

        public String getMode() {
            return mode;
        }

        public int getOutlineType() {
            return outlineType;
        }

        public String getResponsiveUrl() {
            return responsiveUrl;
        }

        public String getSingleAttempt() {
            return singleAttempt;
        }

        public String getSubmissionId() {
            return submissionId;
        }

        public int getSubmissionNumber() {
            return submissionNumber;
        }

        public boolean isAutoSubmit() {
            return autoSubmit;
        }

        public boolean isForceComplete() {
            return forceComplete;
        }

        public boolean isOrganization() {
            return organization;
        }

        public boolean isRequirePassword() {
            return requirePassword;
        }

        public boolean isSkipForceComplete() {
            return skipForceComplete;
        }

        public void setAutoSubmit(boolean autoSubmit) {
            this.autoSubmit = autoSubmit;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseworkId(String courseworkId) {
            this.courseworkId = courseworkId;
        }

        public void setCourseworkName(String courseworkName) {
            this.courseworkName = courseworkName;
        }

        public void setForceComplete(boolean forceComplete) {
            this.forceComplete = forceComplete;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setOrganization(boolean organization) {
            this.organization = organization;
        }

        public void setOutlineType(int outlineType) {
            this.outlineType = outlineType;
        }

        public void setRequirePassword(boolean requirePassword) {
            this.requirePassword = requirePassword;
        }

        public void setResponsiveUrl(String responsiveUrl) {
            this.responsiveUrl = responsiveUrl;
        }

        public void setSingleAttempt(String singleAttempt) {
            this.singleAttempt = singleAttempt;
        }

        public void setSkipForceComplete(boolean skipForceComplete) {
            this.skipForceComplete = skipForceComplete;
        }

        public void setSubmissionId(String submissionId) {
            this.submissionId = submissionId;
        }

        public void setSubmissionNumber(int submissionNumber) {
            this.submissionNumber = submissionNumber;
        }
    }
}
