/*
 * Presents the grading of one submission by running blocking data-provider calls off the main
 * thread and pushing their results into the viewer on the main thread. Loading can run in two
 * passes: a pass with oldLoadingFlag set updates the view quietly and, if reload is enabled,
 * chains a second pass with the flag cleared that shows loading and logs timing. Draft criteria
 * requests go through one PublishSubject queue, each stamped from a rising counter, and only the
 * result whose stamp matches the newest request reaches the viewer. Course id, content id and
 * organization flag come from the shared AssessmentGradingDataHelper singleton, which this
 * presenter also updates with drafted submission ids and feedback-state flags.
 */
package com.melnofen.android.bbassessmentgrading.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingDataUtil;
import com.melnofen.android.bbassessmentgrading.library.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AssessmentGradingRecycleFragmentPresenter extends BbPresenter<AssessmentGradingRecycleFragmentViewer, AssessmentGradingRecycleFragmentDataProvider> {

    private static final String LOG_TAG = AssessmentGradingRecycleFragmentPresenter.class.getSimpleName();
    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * The base class receives the viewer wrapped in
     * AssessmentGradingRecycleFragmentViewerNullSafe, so mViewer below is the wrapper; the draft
     * queue is subscribed here, once per presenter, so requests can be enqueued as soon as
     * construction ends.
     */
    public AssessmentGradingRecycleFragmentPresenter(AssessmentGradingRecycleFragmentViewer viewer, AssessmentGradingRecycleFragmentDataProvider provider) {
        super(new AssessmentGradingRecycleFragmentViewerNullSafe(viewer), provider);
        setupDraftQueue();
    }

    /**
     * Ids are read from the helper when the request is enqueued, so a request keeps the course and
     * content it was made for. The pre-increment makes the first stamp 1 and each later one
     * larger, and currentRequest is replaced before onNext so every result is compared against
     * this newest request.
     */
    public void enqueueDraftRequest(String submissionId, String userId, AssessmentGradingStickyData stickyData) {
        String courseId = AssessmentGradingDataHelper.getInstance().courseId;
        String outlineId = AssessmentGradingDataHelper.getInstance().contentId;
        boolean isOrganization = AssessmentGradingDataHelper.getInstance().isOrganization;

        currentRequest = new AssessmentGradingRecycleFragmentPresenter.DraftRequest(userId, submissionId, courseId, outlineId, isOrganization, stickyData, ++requestCounter);
        draftRequests.onNext(currentRequest);
    }

    /**
     * Holds the stamp given to the newest enqueued draft request.
     */
    private int requestCounter = 0;
    private DraftRequest currentRequest;
    /**
     * Items pushed before a subscription exists would be dropped by a PublishSubject, which
     * subscribing in the constructor prevents.
     */
    private PublishSubject<DraftRequest> draftRequests = PublishSubject.create();
    /**
     * Three hops: the main thread shows the loading state, an IO worker makes the blocking
     * draftCriteria call, then the main thread applies the result. Each observeOn uses one worker,
     * so requests are processed one at a time in enqueue order, and an outdated request still runs
     * its draftCriteria call; its result is only dropped at the end.
     */
    private void setupDraftQueue() {
        draftRequests.observeOn(AndroidSchedulers.mainThread()).
                doOnNext(new Action1<DraftRequest>() {
                    @Override
                    public void call(DraftRequest request) {
                        mViewer.showDraftCriteriaLoading(request.stickyData);
                    }
                }).observeOn(Schedulers.io()).map(new Func1<DraftRequest, DraftRequest>() {
            @Override
            public DraftRequest call(DraftRequest request) {
                PerformanceLogUtil.start("single_grading");
                // Any Throwable is stored on the request instead of thrown, so the subscription
                // survives a failed draft and later requests keep flowing; the main-thread
                // subscriber reports it.
                try {
                    request.submission = getDataProvider().draftCriteria(
                            request.courseId,
                            request.contentId,
                            request.submissionId,
                            request.stickyData.getPostGradingCriteria(),
                            request.isOrganization);
                } catch (Throwable t) {
                    t.printStackTrace();
                    request.error = t;
                }
                // Placed after the try so the timing entry is closed on both success and failure.
                PerformanceLogUtil.end("single_grading");
                return request;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DraftRequest>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // Reached by the direct call from onNext for a failed newest request, or if the
                // stream itself terminates; it reports against the newest request's sticky data
                // and clears its pending post criteria.
                if (currentRequest != null) {
                    mViewer.showDraftCriteriaFail(currentRequest.stickyData, e);
                    currentRequest.stickyData.setPostGradingCriteria(null);
                } else{
                    mViewer.showDraftCriteriaFail(null, e);
                }
            }

            @Override
            public void onNext(DraftRequest request) {
                Logr.debug("DraftQueue", "Stamps: " + request.requestStamp + ", " + currentRequest.requestStamp);
                // Drops stale results: with requests stamped 1 and 2 queued, result 1 arrives
                // while currentRequest holds stamp 2, so it is ignored and only result 2 updates
                // the view. A stored error is passed to onError as a plain method call, which does
                // not end the subscription.
                if (request.requestStamp == currentRequest.requestStamp) {
                    if (request.error != null) {
                        onError(request.error);
                        return;
                    }

                    // Merges the returned submission into the sticky data, then clears the pending
                    // criteria and resets the pill state before the viewer redraws.
                    request.stickyData.updateFrom(request.submission);
                    request.stickyData.setPostGradingCriteria(null);
                    request.stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                    mViewer.showDraftCriteriaSuccess(request.stickyData);
                    markGradeDraft();
                }
            }

            @Override
            public void onStart() { }
        });
    }

    /**
     * Each call starts its own subscription with no stamp check, so overlapping calls can finish
     * in any order. The draft-criteria loading state is shown at once on the calling thread, and
     * the grade to send is read from stickyData now, before onNext or onError clear it.
     */
    public void submitDraftGrade(final String submissionId, String userId, final AssessmentGradingStickyData stickyData) {
        mViewer.showDraftCriteriaLoading(stickyData);
        final String courseId = AssessmentGradingDataHelper.getInstance().courseId;
        final String outlineId = AssessmentGradingDataHelper.getInstance().contentId;
        final boolean isOrganization = AssessmentGradingDataHelper.getInstance().isOrganization;
        final Grade submitGrade = stickyData.getPostGrade();

        rx.Observable.create(new rx.Observable.OnSubscribe<Grade>() {
            @Override
            public void call(Subscriber<? super Grade> subscriber) {
                PerformanceLogUtil.start("single_grading");
                try {
                    Grade grade = getDataProvider().draftSubmissionGrade(courseId, outlineId, submissionId, isOrganization, submitGrade);
                    subscriber.onNext(grade);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                PerformanceLogUtil.end("single_grading");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Grade>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The pending grade and need-post flag are cleared on failure as well, so the
                // sticky data no longer holds the rejected grade.
                mViewer.showDraftSubmissionGradeFail(stickyData, e);
                stickyData.setPostGrade(null);
                stickyData.setNeedPost(false);
            }

            @Override
            public void onNext(Grade grade) {
                // A null grade keeps the existing grade yet still counts as success: the pending
                // grade is cleared, the helper flag is set and the id is saved as drafted.
                if (grade != null) {
                    stickyData.setGrade(grade);
                }
                stickyData.setPostGrade(null);
                stickyData.setNeedPost(false);
                markGradeDraft();
                mViewer.saveDraftedSubmissionId(submissionId);
                mViewer.showDraftSubmissionGradeSuccess(stickyData);
            }

            // onStart runs on the subscribing thread inside subscribe(), before the IO work
            // begins, so this loading state follows the criteria-loading state shown above.
            @Override
            public void onStart() {
                mViewer.showDraftSubmissionGradeLoading(stickyData);
            }
        });
    }

    /**
     * Forwards its first two arguments to loadGradingAsync as the user id and submission id, with
     * reload enabled and the check box hidden; the grading subscriber calls it to start the second
     * pass.
     */
    public void reloadGrading(String courseId, String outlineId, boolean oldLoadingFlag) {
        loadGradingAsync(
                courseId,
                outlineId,
                oldLoadingFlag,
                true,
                false);
    }

    /**
     * Example: loadGradingAsync(u, s, true, true, x) updates the view with no spinner, then calls
     * reloadGrading(u, s, false), which loads again with the spinner and timing log; that pass has
     * oldLoadingFlag false, so it triggers no further reload.
     */
    public void loadGradingAsync(final String userId, final String submissionId, final boolean oldLoadingFlag, boolean enableReload, boolean showCheckBox) {
        createGradingObservable(userId, submissionId, oldLoadingFlag).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(createGradingSubscriber(userId, submissionId, oldLoadingFlag, enableReload, showCheckBox));
    }

    /**
     * Ids and the organization flag are read when the observable is built, not when it is
     * subscribed. The blocking fetch runs on whatever thread subscribes and emits one
     * AssessmentGrading or one error; timing is logged only when oldLoadingFlag is false.
     */
    public rx.Observable createGradingObservable(final String userId, final String submissionId, final boolean oldLoadingFlag) {
        final String courseId = AssessmentGradingDataHelper.getInstance().courseId;
        final String outlineId = AssessmentGradingDataHelper.getInstance().contentId;
        final boolean isOrganization = AssessmentGradingDataHelper.getInstance().isOrganization;

        return Observable.create(new rx.Observable.OnSubscribe<AssessmentGrading>() {
            @Override
            public void call(Subscriber<? super AssessmentGrading> subscriber) {
                if (!oldLoadingFlag) {
                    PerformanceLogUtil.start("loading_assessment_grading");
                }

                try {
                    AssessmentGrading grading = getDataProvider().fetchAssessmentGrading(
                            courseId,
                            outlineId,
                            submissionId,
                            userId,
                            isOrganization,
                            oldLoadingFlag);
                    subscriber.onNext(grading);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Only Exception is caught here; the subscriber's onError decides between
                    // handleException and a reload.
                    Logr.warn(getLogTag(), e);
                    subscriber.onError(e);
                }

                if (!oldLoadingFlag) {
                    PerformanceLogUtil.end("loading_assessment_grading");
                }
            }
        });
    }

    public Subscriber<AssessmentGrading> createGradingSubscriber(
            final String userId,
            final String submissionId,
            final boolean oldLoadingFlag,
            final boolean enableReload,
            final boolean showCheckBox) {

        final Subscriber<AssessmentGrading> gradingSubscriber = new Subscriber<AssessmentGrading>() {
            @Override
            public void onCompleted() {
                if (!oldLoadingFlag) {
                    mViewer.loadingFinished();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A CommonException goes only to handleException: no reload and no
                // loadingFinished. Any other error on a first pass with reload enabled retries
                // with oldLoadingFlag false, and an error on a pass with the flag cleared ends the
                // loading state.
                if (e instanceof CommonException) {
                    CommonException exception = (CommonException)e;
                    mViewer.handleException(exception);
                } else {
                    if (oldLoadingFlag && enableReload) {
                        reloadGrading(
                                userId,
                                submissionId,
                                false);
                    }
                    if (!oldLoadingFlag) {
                        mViewer.loadingFinished();
                    }
                }
            }

            @Override
            public void onNext(AssessmentGrading assessmentGrading) {
                // GRADED or POSTED submissions are added to the helper's shared set of drafted
                // submission ids; other statuses leave the set as it is.
                GradeStatus status = assessmentGrading.getSubmission().getCurrentGradeStatus();
                if(status == GradeStatus.GRADED || status == GradeStatus.POSTED){
                    AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds.add(submissionId);
                }

                mViewer.syncColumnId2Fragment(assessmentGrading.getColumnId());
                // Building the sticky data also updates the helper's feedback-completion tracking.
                AssessmentGradingStickyData stickyData = createStickyDataOf(assessmentGrading);
                mViewer.updateSubmissionHeader(stickyData);

                // Shown only when oldLoadingFlag is false, so a two-pass load shows the dialog
                // once, when rubric grading applies but is not allowed.
                if (!oldLoadingFlag &&
                        assessmentGrading.getSubmission().isRubricGrading() &&
                        !assessmentGrading.getSubmission().isAllowRubricGrading()) {
                    mViewer.showUnavailableDialog(stickyData);
                }

                mViewer.updateSubmissionList(
                        AssessmentGradingDataUtil.convertAssessmentGradingToAssignmentSections(assessmentGrading)
                );

                mViewer.updateCriteria(stickyData, oldLoadingFlag, showCheckBox);
                mViewer.updateSubmissionHeaderText(getSubmissionUserName(assessmentGrading));
                if (assessmentGrading.getSubmission().isAccommodation()) {
                    mViewer.showSubmissionHeaderAccommodations();
                }

                // Chains the second pass after this pass's view updates; passing !oldLoadingFlag,
                // i.e. false, is what stops the chain after one reload.
                if (oldLoadingFlag == true && enableReload) {
                    reloadGrading(
                            userId,
                            submissionId,
                            !oldLoadingFlag);
                }
            }

            @Override
            public void onStart() {
                // Only a pass with oldLoadingFlag false shows loading, matching the
                // loadingFinished calls in onCompleted and onError.
                if (!oldLoadingFlag) {
                    mViewer.showLoading();
                }
            }
        };

        return gradingSubscriber;
    }

    /**
     * Called after a successful criteria or grade draft; this class only ever sets the flag to
     * true.
     */
    private void markGradeDraft() {
        AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft = true;
    }

    /**
     * Builds a modal component URI with one assessment_feedback segment; null ids become empty
     * parameters and the organization flag is written as true or false.
     */
    public String buildAssessmentFeedbackUri(String courseId, String outlineId, boolean isOrganization, String userId, String submissionId) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("assessment_feedback")
                .parameter("course_id", emptyIfNull(courseId))
                .parameter("outline_id", emptyIfNull(outlineId))
                .parameter("submission_id", emptyIfNull(submissionId))
                .parameter("user_id", emptyIfNull(userId))
                .parameter("is_organization", String.valueOf(isOrganization))
                .build();

        return ComponentURI.obtain().append(pathSegment, Component.Mode.MODAL).build();
    }

    /**
     * Records each loaded submission's feedback-completed value in the helper map keyed by
     * submission id, and sets anyFeedbackStateChanged when an earlier recorded value differs.
     * Example: stored false, now true, so the flag is set; with no stored value only the entry is
     * written. A null submission records nothing but still gets sticky data.
     */
    private static AssessmentGradingStickyData createStickyDataOf(AssessmentGrading assessmentGrading) {
        SubmissionInfo info = assessmentGrading.getSubmission();
        if (info != null) {
            if (AssessmentGradingDataHelper.getInstance().submissionFeedbackComplete.get(info.getSubmissionId()) != null
                    && AssessmentGradingDataHelper.getInstance().submissionFeedbackComplete.get(info.getSubmissionId()) != info.isFeedbackCompleted()) {
                AssessmentGradingDataHelper.getInstance().anyFeedbackStateChanged = true;
            }

            AssessmentGradingDataHelper.getInstance().submissionFeedbackComplete.put(info.getSubmissionId(), info.isFeedbackCompleted());
        }

        return createStickyData(assessmentGrading);
    }

    private static AssessmentGradingStickyData createStickyData(AssessmentGrading assessmentGrading) {
        return new AssessmentGradingStickyData(assessmentGrading);
    }

    /**
     * Returns an empty string when the grading has no submission.
     */
    private static String getUserName(AssessmentGrading assessmentGrading) {
        SubmissionInfo submissionInfo = assessmentGrading.getSubmission();
        return (submissionInfo != null) ? submissionInfo.getUserName() : "";
    }

    public static String getSubmissionUserName(AssessmentGrading assessmentGrading) {
        return getUserName(assessmentGrading);
    }

    /**
     * One queued draft-criteria call: the constructor fills the inputs, the IO step writes
     * submission or error, and the main-thread subscriber reads them. requestStamp, the only final
     * field, is what stale results are matched by.
     */
    private static class DraftRequest {
        public final long requestStamp;
        public String submissionId;
        public boolean isOrganization;
        public String courseId;
        public String contentId;
        public AssessmentGradingStickyData stickyData;
        public SubmissionInfo submission;
        public Throwable error;

        public DraftRequest(String userId, String submissionId, String courseId, String contentId, boolean isOrganization, AssessmentGradingStickyData stickyData, int requestStamp) {
            super();
            this.submissionId = submissionId;
            this.courseId = courseId;
            this.contentId = contentId;
            this.isOrganization = isOrganization;
            this.stickyData = stickyData;
            this.requestStamp = requestStamp;
        }
    }

    @NonNull
    private static String emptyIfNull(@Nullable String str) {
        return str == null ? "" : str;
    }

    @Override
    public void cancelAllSuspendingTasks() {
        super.cancelAllSuspendingTasks();
        draftRequests.unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
