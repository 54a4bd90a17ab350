/*
 * Loads an assessment overview for the course and column held in an InitParameter, keeps it as
 * presenter state and pushes it to the viewer; it also posts grades and moves posted items between
 * submission groups. Both loadAssessmentOverview and postSubmissionsGrade call the data provider
 * on an io thread and deliver results on the Android main thread, so the callbacks that store
 * results and move items run there. A load usually reads the cache first and then chains a remote
 * load, with updateAssessmentOverview storing each result before showAssessmentOverview displays
 * it. mInitParameter must be set, through checkRestore or setInitParameter, before any load or
 * post runs.
 */
package com.melnofen.android.assessmentoverview.base;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.GradePostingResult;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssessmentOverviewBasePresenter<V extends AssessmentOverviewBaseViewer, D extends AssessmentOverviewDataProvider> extends BbPresenter<V, D> {
    public static final String TAG = AssessmentOverviewBasePresenter.class.getSimpleName();
    /**
     * Supplies course id, column id and the origination flag to every data provider call, so it
     * must be non-null before loadAssessmentOverview or postSubmissionsGrade runs.
     */
    public InitParameter mInitParameter;
    /**
     * Last overview stored by updateAssessmentOverview; null until the first non-null load, and
     * its submission group list is kept non-null so group lookups and additions can work on it.
     */
    public AssessmentOverview mAssessmentOverview;
    /**
     * Passed as the second argument of the viewer's showAssessmentOverview whenever a loaded
     * result is shown.
     */
    public boolean mIsToPost = false;

    public AssessmentOverviewBasePresenter(V viewer, D dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Disables posting, then reloads from remote only (no cache pass) with the loading indicator
     * and shows the result; showAssessmentOverview then calls togglePost(mIsToPost), so posting
     * comes back on only when mIsToPost is true.
     */
    public void checkGradedSubmissionGroup() {
        mViewer.togglePost(false);
        loadAssessmentOverview(false, true, true);
    }

    /**
     * Restores the given state and loads the assessment overview.
     */
    public void checkRestore(InitParameter initParameter, boolean isToPost, boolean refreshFromRemote) {
        mInitParameter=initParameter;
        mIsToPost=isToPost;
        mViewer.updateHeaderTitle(mInitParameter.getTitle());
        //先从缓存加载
        loadAssessmentOverview(true, refreshFromRemote, true);
    }

    public String getContentId(){
        // Falls back to an empty string rather than null when nothing has been loaded.
        return mAssessmentOverview==null? "" : mAssessmentOverview.getContentId();
    }

    public boolean isToPost() {
        return mIsToPost;
    }

    public void setToPost(boolean toPost) {
        this.mIsToPost = toPost;
    }

    public AssessmentOverview getAssessmentOverview() {
        return mAssessmentOverview;
    }

    public void setInitParameter(InitParameter initParameter) {
        this.mInitParameter = initParameter;
    }

    public InitParameter getInitParameter(){
        return mInitParameter;
    }

    /**
     * Returns the first group whose grade status is the given one, compared by identity, or null
     * when no overview is loaded or no group matches. The list is iterated directly, relying on
     * updateAssessmentOverview having replaced a null group list with an empty one.
     */
    @VisibleForTesting
    public SubmissionGroup getSubmissionGroup(GradeStatus gradeStatus) {

        AssessmentOverview assessmentOverView = getAssessmentOverview();
        SubmissionGroup submissionGroup = null;
        if (assessmentOverView != null) {
            List<SubmissionGroup> submissionGroups = assessmentOverView.getSubmissionGroups();
            for (SubmissionGroup tmpGroup : submissionGroups) {
                if (tmpGroup.getGradeStatus() == gradeStatus) {
                    submissionGroup = tmpGroup;
                    break;
                }
            }
        }
        return submissionGroup;
    }

    /**
     * isCache selects the cached read, refresh shows the loading indicator and, for a cache read,
     * chains a remote read, and showResult displays each stored result. For example
     * checkRestore(p, false, true) calls (true, true, true): onStart shows loading, the cached
     * overview is stored, a (false, false, true) remote load starts, and the cached data is shown;
     * the remote load then stores and shows the fresh overview, and its onCompleted ends the
     * timing and calls loadingFinished.
     */
    public void loadAssessmentOverview(final boolean isCache, final boolean refresh, final boolean showResult) {

        subscribe(Observable.create(new Observable.OnSubscribe<AssessmentOverview>() {
            @Override
            public void call(Subscriber<? super AssessmentOverview> subscriber) {
                try {
                    // Runs on the io scheduler; any exception is logged and turned into onError so
                    // the subscriber below decides whether to retry or report.
                    AssessmentOverview assessmentOverview = getDataProvider().fetchAssessmentOverview(mInitParameter.getCourseId(),
                            mInitParameter.getColumnId(), mInitParameter.isOrigination(), isCache);
                    subscriber.onNext(assessmentOverview);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn(TAG, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AssessmentOverview>() {

                    @Override
                    public void onStart() {
                        // Only remote loads are timed; cache reads start no performance log.
                        if(!isCache){
                            PerformanceLogUtil.start("load_assessment_overview");
                        }
                        if (refresh) {
                            mViewer.showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // A cache load never calls loadingFinished, so an indicator shown by its
                        // onStart is left for the chained remote load to finish.
                        if(!isCache) {
                            PerformanceLogUtil.end("load_assessment_overview");
                            mViewer.loadingFinished();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A remote failure ends the timing and reports to the viewer, passing null
                        // when the error is not a CommonException; a cache failure with refresh
                        // falls back to a remote load that shows loading again, and with refresh
                        // false it leaves the view unchanged.
                        if (!isCache) {
                            PerformanceLogUtil.end("load_assessment_overview");
                            CommonException exception = e instanceof CommonException ? (CommonException)e : null;
                            mViewer.handleException(exception);
                        } else if (refresh) {
                            loadAssessmentOverview(false, refresh, showResult);
                        }
                    }

                    @Override
                    public void onNext(AssessmentOverview assessmentOverview) {
                        // Stores the result before showing it, since showAssessmentOverview reads
                        // the field rather than its argument.
                        updateAssessmentOverview(assessmentOverview, isCache);
                        if(isCache && refresh){
                            // The remote load gets refresh false so its onStart does not show the
                            // indicator again and its onNext chains no further load. Because this
                            // callback runs on the main thread, the remote result is delivered
                            // only after the cached result is shown below.
                            loadAssessmentOverview(false, /*It is already on UI thread.*/ !refresh, showResult);
                        }

                        if (showResult) {
                            showAssessmentOverview(mAssessmentOverview, mIsToPost);
                        }
                    }
                }));
    }

    /**
     * Moves the given items from the GRADED group to the POSTED group, creating the POSTED group
     * and its item list when absent. contains and remove use SubmissionItem equality, and items
     * already in POSTED are not added twice. Does nothing when no overview is loaded; a missing
     * GRADED group is skipped.
     */
    public void moveDataOnPostSuccess(List<SubmissionItem> postedItems) {

        if (CollectionUtil.isNotEmpty(postedItems) && getAssessmentOverview() != null) {

            SubmissionGroup groupGraded = getSubmissionGroup(GradeStatus.GRADED);
            List<SubmissionItem> itemsGraded = groupGraded == null ? null : groupGraded.getItems();
            SubmissionGroup groupPosted = getSubmissionGroup(GradeStatus.POSTED);

            if (groupPosted == null) {
                groupPosted = new SubmissionGroup();
                groupPosted.setGradeStatus(GradeStatus.POSTED);
                // The new group is appended to the overview's own list, which
                // updateAssessmentOverview keeps non-null.
                getAssessmentOverview().getSubmissionGroups().add(groupPosted);
            }

            List<SubmissionItem> itemsPosted = groupPosted.getItems();
            if (itemsPosted == null) {
                itemsPosted = new ArrayList<>();
                groupPosted.setItems(itemsPosted);
            }

            // Example: GRADED [a, b, c], POSTED absent, postedItems [b, d] gives GRADED [a, c] and
            // POSTED [b, d]; d is added even though it was never in GRADED.
            for (SubmissionItem postedItem : postedItems) {
                if (itemsGraded != null && itemsGraded.contains(postedItem)) {
                    itemsGraded.remove(postedItem);
                }

                if (!itemsPosted.contains(postedItem)) {
                    itemsPosted.add(postedItem);
                }
            }
        }
    }

    /**
     * Maps submission ids to the GRADED items carrying them and moves those items through
     * moveDataOnPostSuccess; ids with no matching GRADED item are ignored, and nothing happens
     * when no overview is loaded or GRADED is empty or absent.
     */
    public void moveDataOnPostSuccessIds(List<String> postedIds) {

        if (CollectionUtil.isNotEmpty(postedIds)) {

            SubmissionGroup groupGraded = getSubmissionGroup(GradeStatus.GRADED);
            List<SubmissionItem> itemsGraded = groupGraded == null ? null : groupGraded.getItems();

            if (CollectionUtil.isNotEmpty(itemsGraded)) {
                // Matches are collected into a separate list first because moveDataOnPostSuccess
                // removes them from itemsGraded, which cannot be changed while this loop iterates
                // it.
                List<SubmissionItem> outerItemsToPost = new ArrayList<>();
                for (SubmissionItem item : itemsGraded) {
                    if (postedIds.contains(item.getSubmissionId())) {
                        outerItemsToPost.add(item);
                    }
                }

                moveDataOnPostSuccess(outerItemsToPost);
            }
        }
    }

    /**
     * Posts grades for the given items on the io thread and reports back through
     * onPostingCallFinished; items the server accepted are moved to POSTED even when others
     * failed.
     */
    public void postSubmissionsGrade(final List<SubmissionItem> itemsToPost) {

        subscribe(Observable.create(new Observable.OnSubscribe<GradePostingResult>() {
            @Override
            public void call(Subscriber<? super GradePostingResult> subscriber) {
                try {
                    GradePostingResult postResult = getDataProvider().postSubmissionsGrade(mInitParameter.getCourseId(),
                            mInitParameter.getColumnId(), itemsToPost, mInitParameter.isOrigination());
                    subscriber.onNext(postResult);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn(TAG, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GradePostingResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        PerformanceLogUtil.start("single_posting");
                    }

                    // Nothing to do here because onNext and onError already end the timing and
                    // notify the viewer.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        PerformanceLogUtil.end("single_posting");
                        // Errors that are not CommonException reach the viewer as null, with no
                        // success items.
                        CommonException exception = throwable instanceof CommonException ? (CommonException)throwable : null;
                        mViewer.onPostingCallFinished(false, null, exception);
                    }

                    @Override
                    public void onNext(GradePostingResult gradePostingResult) {
                        PerformanceLogUtil.end("single_posting");
                        // Success means no failed items. Example: 3 items sent, 2 succeed and 1
                        // fails, so the 2 move to POSTED and the viewer gets success false, those
                        // 2 items and a general-error CommonException.
                        boolean success = CollectionUtil.isEmpty(gradePostingResult.getFailedItems());
                        moveDataOnPostSuccess(gradePostingResult.getSuccessItems());
                        mViewer.onPostingCallFinished(success, gradePostingResult.getSuccessItems(), success? null: new CommonException(CommonErrorCode.GENERAL_ERROR));
                    }
                }));
    }

    /**
     * enablePost is what togglePost receives, while the viewer's second showAssessmentOverview
     * argument always comes from mIsToPost.
     */
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean enablePost) {
        // Always shows the current overview, not the passed one
        mViewer.showAssessmentOverview(mAssessmentOverview, mIsToPost);
        mViewer.togglePost(enablePost);
    }

    /**
     * @param assessmentOverview AssessmentOverview data from remote or local
     * @param isFromCache        whether the data was loaded from the cache
     */
    @VisibleForTesting
    public void updateAssessmentOverview(AssessmentOverview assessmentOverview, boolean isFromCache) {
        // A null result is ignored, keeping the stored overview and skipping
        // onAssessmentStatusChanged. Otherwise the viewer gets true only when an overview was
        // already stored and its assessment status differs from the new one; the first load always
        // reports false.
        if (assessmentOverview != null) {
            if (mAssessmentOverview != null && mAssessmentOverview.getAssessmentStatus() != assessmentOverview.getAssessmentStatus()) {
                mViewer.onAssessmentStatusChanged(true);
            } else {
                mViewer.onAssessmentStatusChanged(false);
            }

            mAssessmentOverview = assessmentOverview;

            // Replacing a null group list lets getSubmissionGroup iterate and
            // moveDataOnPostSuccess add a POSTED group without null checks.
            if (assessmentOverview.getSubmissionGroups() == null) {
                assessmentOverview.setSubmissionGroups(new ArrayList<SubmissionGroup>());
            }
        }
    }

}
