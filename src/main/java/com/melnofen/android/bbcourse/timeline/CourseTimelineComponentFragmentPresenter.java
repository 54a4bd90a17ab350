/*
 * Presenter for a course timeline screen that loads terms from the data provider on an IO thread,
 * hands them to the viewer on the main thread, and drives an edit mode in which the user toggles
 * course visibility for one term. `init` must be called first: it stores the saved state, then
 * either restores the screen or checks whether a first-time dialog is needed before loading.
 * `selectedTerm`, `termPosition` and `changedCourseIds` are shared by the loading, editing and
 * restore paths. Show/hide edits flip card flags locally, send them to the provider and then
 * reload the terms.
 */
package com.melnofen.android.bbcourse.timeline;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.event.CourseBaseItemEditEvent;
import com.melnofen.android.bbcourse.list.event.FtueDialogEvent;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineErrorCode;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineException;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.TermsLoadingRetryAction;
import unnamed.CourseTimelineReloadAction;
import unnamed.CourseTimelineRetryAction;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CourseTimelineComponentFragmentPresenter extends BbPresenter<CourseTimelineComponentFragmentViewer, CourseTimelineDataProvider> {

    /**
     * Shared across all instances so each presenter gets a distinct, increasing event filter id.
     */
    private static AtomicLong instanceCounter = new AtomicLong();

    /**
     * Index of the default term, written on the IO thread inside `getTermsObservable`; it keeps
     * its previous value when a non-empty list has no default term.
     */
    private int termPosition = 0;
    /**
     * Non-null only while the edit page is shown; this is the term whose cards are being edited.
     */
    private Term selectedTerm;
    private String editTermId;
    /**
     * Events whose id differs from this are ignored, so only the matching presenter reacts; for
     * example, the first presenter created gets 1 and the second gets 2.
     */
    private long eventFilterId = -1L;

    /**
     * Course ids the user has marked for a show/hide change in the selected term.
     */
    private ArrayList<String> changedCourseIds = new ArrayList<>();

    private boolean organization;

    /**
     * Set when hiding the edit page threw, so that `checkResume` can retry the hide later.
     */
    private boolean pendingEditPageHide;
    private boolean ftueDialogShowed;
    /**
     * While true, term lists are shown at `defaultTermIndex` instead of the computed
     * `termPosition`.
     */
    private boolean restoring;
    private int defaultTermIndex;
    /**
     * The presenter only stores these two visibility values and hands them back through its
     * getters; it never reads them itself.
     */
    private int lastHeadViewVisibility;
    private int lastViewPagerVisibility;

    public CourseTimelineComponentFragmentPresenter(CourseTimelineComponentFragmentViewer viewer,
                                                    CourseTimelineDataProvider dataProvider,
                                                    boolean organization) {
        super(viewer, dataProvider);
        this.organization = organization;
        eventFilterId = instanceCounter.incrementAndGet();
    }

    public boolean isUltraEnabled() {
        return getDataProvider().isUltraEnabledInstance();
    }

    /**
     * Common callbacks for the term loads: show a spinner on start, pass terms to the viewer, and
     * on error log and then either show the offline message or show an error.
     */
    public abstract class TermsLoadingSubscriber extends Subscriber<List<? extends Term>> {
        /**
         * Exposes the enclosing presenter to code that only holds the subscriber.
         */
        public final CourseTimelineComponentFragmentPresenter outerPresenter = CourseTimelineComponentFragmentPresenter.this;

        @Override
        public void onNext(List<? extends Term> terms) {
            mViewer.updateCourseTimeline(terms, restoring ? defaultTermIndex : termPosition);
        }

        @Override
        public void onCompleted() {
            mViewer.loadingFinished();
            TelemetryKit.getInstance().getLogManager().getLogger("course_timeline")
                    .perf("loading_end", null);
        }

        @Override
        public void onError(Throwable e) {
            Logr.error("bb_course_timeline", e);
            TelemetryKit.getInstance().getLogManager().getLogger("course_timeline")
                    .perf("loading_end", null);
            // The retry action gets this subscriber itself.
            handleLoadingError(e, new TermsLoadingRetryAction(this));
        }

        @Override
        public void onStart() {
            mViewer.showLoading();
        }
    }

    // Loads cached terms first, then reloads them without the cache once that finishes.
    private class ReloadTermsSubscriber extends TermsLoadingSubscriber {
        @Override
        public void onCompleted() {
            // The second pass calls the provider with `false`, whereas the first pass in
            // `loadCourseTimeline` used `true`; its result goes to `CourseTimelineReloadAction`.
            subscribe(getTermsObservable(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CourseTimelineReloadAction(this)));
        }
    }

    public void updateFavorite(final HashMap<String, Boolean> courseFavorite) {
        updateCourseFavorite(courseFavorite);
    }

    /**
     * Returns true when the back press was consumed by leaving edit mode, and false when no term
     * is being edited.
     */
    public boolean checkBackEvent() {
        if (selectedTerm != null) {
            checkSwitchMode(null);
            return true;
        } else {
            return false;
        }
    }

    public void onReviewPromptComplete() {
        try {
            getDataProvider().notifyReviewPromptCompleted();
        } catch (CommonException commonException) {
            // Both branches end in `handleError`, which shows the exception's own message only for
            // a `CommonException`.
            handleError(commonException);
        } catch (Exception exception) {
            handleError(exception);
        }
    }

    /**
     * Passing a term enters edit mode for it and passing null leaves edit mode. The check is an
     * identity check, so calling again with the same object (or with null while not editing) does
     * nothing.
     */
    public void checkSwitchMode(@Nullable Term term) {
        if (selectedTerm == term) {
            return;
        }
        selectedTerm = term;
        if (term != null) {
            mViewer.disableUpdateButton();
            mViewer.showEditPage(term);
            mViewer.showBottomView();
        } else {
            try {
                mViewer.hideEditPage();
            } catch (Exception exp) {
                // The hide is deferred instead of rethrown; `checkResume` performs it later.
                pendingEditPageHide = true;
            }
            mViewer.hideBottomView();
        }
    }

    /**
     * Replaces the stored ids with the new selection, and the update button is enabled only when
     * at least one id is present.
     */
    public void checkItemSelected(List<String> changedCourseIds) {
        if (CollectionUtil.isEmpty(changedCourseIds)) {
            mViewer.disableUpdateButton();
        } else {
            mViewer.enableUpdateButton();
        }

        this.changedCourseIds.clear();
        this.changedCourseIds.addAll(changedCourseIds);
    }

    public void restoreItemSelected(List<String> changedCourseIds) {
        if (CollectionUtil.isEmpty(changedCourseIds)) {
            mViewer.disableUpdateButton();
        } else {
            mViewer.enableUpdateButton();
        }

        // Unlike `checkItemSelected`, this appends to the existing ids without clearing them
        // first.
        this.changedCourseIds.addAll(changedCourseIds);
    }

    public void checkResume() {
        if (pendingEditPageHide) {
            mViewer.hideEditPage();
            pendingEditPageHide = false;
        }
    }

    /**
     * `true` takes the restore path, which keeps saved edit state; `false` does a fresh load with
     * the bottom view hidden.
     */
    public void checkRestore(boolean restore) {
        if (restore) {
            restoreCourseTimeline();
        } else {
            TelemetryKit.getInstance().getLogManager().getLogger("course_timeline")
                    .perf("loading_start", null);
            mViewer.hideBottomViewImmediately();
            loadCourseTimeline();
        }
    }

    public void changeCourseVisibility() {
        Logr.debug("bb_course_timeline", "Change course visibility.");
        // Runs on an IO thread; when no term is selected the term id sent is an empty string and
        // the card list is null.
        subscribe(Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // `getEditedCourseCardList` flips the hidden flag of every changed card before
                    // sending, so the provider receives the new state.
                    updateCourseVisibility(selectedTerm == null ? "" : selectedTerm.getTermId(),
                            getEditedCourseCardList());
                    subscriber.onCompleted();

                } catch (Exception exception) {
                    exception.printStackTrace();
                    subscriber.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        // On success, the changed ids are cleared and the terms are fetched again.
                        resetAndFetchCourseTimeline();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                        // Toggles the hidden flags back so the next attempt sends the user's change again.
                        getEditedCourseCardList();

                        // Editing is disabled in `onStart` and is enabled again here so the user
                        // can retry.
                        EventBus.getDefault().post(new CourseBaseItemEditEvent(true));
                        mViewer.enableUpdateButton();
                    }

                    @Override
                    public void onNext(Object object) {
                    }

                    @Override
                    public void onStart() {
                        TelemetryKit.getInstance().getLogManager().getLogger("course_timeline")
                                .perf("show_hide_start", null);
                        EventBus.getDefault().post(new CourseBaseItemEditEvent(false));
                        mViewer.showLoading();
                        mViewer.changeCourseStarted();
                    }
                }));
    }

    public String getEditTermId() {
        return editTermId;
    }

    public void setFtueDialogShowed(boolean showed) {
        this.ftueDialogShowed = showed;
    }

    public void checkToShowFtueDialog(FtueDialogEvent event) {
        // Skips the event if the dialog was already acknowledged or if the event belongs to
        // another presenter instance.
        if (ftueDialogShowed || event.getId() != getEventFilterId()) {
            return;
        }

        mViewer.showFtueDialog(event.isShowHideViewVisibleToUser());
    }

    public void ftueDialogPositiveButtonClick() {
        ftueDialogShowed = true;
        mViewer.dismissFtueDialog();
    }

    public void markFtueShown() {
        // Errors are only logged; the subscription is not passed to `subscribe`.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    getDataProvider().setFtueShown();
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<Void>() {

                    @Override
                    public void onNext(Void s) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.debug("bb_course_timeline", e);
                    }
                });
    }

    /**
     * Reloads the terms with `false` after a visibility change, then leaves edit mode. Editing is
     * re-enabled whether the reload succeeds or fails.
     */
    @VisibleForTesting
    public void fetchCourseTimelineAfterHide() {
        subscribe(getTermsObservable(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<? extends Term>>() {
                    @Override
                    public void onCompleted() {
                        mViewer.loadingFinished();
                        TelemetryKit.getInstance().getLogManager().getLogger("course_timeline")
                                .perf("show_hide_end", null);
                        EventBus.getDefault().post(new CourseBaseItemEditEvent(true));
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleLoadingError(e, new CourseTimelineRetryAction(CourseTimelineComponentFragmentPresenter.this));
                        TelemetryKit.getInstance().getLogManager().getLogger("course_timeline")
                                .perf("show_hide_end", null);
                        EventBus.getDefault().post(new CourseBaseItemEditEvent(true));
                    }

                    @Override
                    public void onNext(List<? extends Term> terms) {
                        mViewer.updateCourseTimeline(terms, restoring ? defaultTermIndex : termPosition);
                        checkSwitchMode(null);
                    }
                }));
    }

    public void loadCourseTimeline() {
        Logr.debug("bb_course_timeline", "Load data from data manager.");
        // The subscriber starts a second load when this one completes.
        subscribe(getTermsObservable(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReloadTermsSubscriber()));
    }

    @VisibleForTesting
    public void restoreCourseTimeline() {
        Logr.debug("bb_course_timeline", "Load data from data manager.");
        // Errors in this load are reported through handleError.
        subscribe(getTermsObservable(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<? extends Term>>() {
                    @Override
                    public void call(List<? extends Term> terms) {
                        // Edit state must be restored before the timeline is redrawn, so that
                        // `selectedTerm` is set first.
                        applyTermSelection(terms);
                        mViewer.updateCourseTimeline(terms, restoring ? defaultTermIndex : termPosition);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    @VisibleForTesting
    public Observable<List<? extends Term>> getTermsObservable(final boolean loadFromServer) {
        return Observable.create(new Observable.OnSubscribe<List<? extends Term>>() {
            @Override
            public void call(Subscriber<? super List<? extends Term>> subscriber) {
                try {
                    List<Term> terms = getDataProvider().terms(loadFromServer, organization);
                    if (CollectionUtil.isEmpty(terms)) {
                        terms = new ArrayList<>();
                        termPosition = 0;
                    }

                    for (int i = 0; i < terms.size(); i++) {
                        if (terms.get(i).isDefault()) {
                            termPosition = i;
                            break;
                        }
                    }

                    subscriber.onNext(terms);
                    subscriber.onCompleted();
                } catch (CommonException commonException) {
                    subscriber.onError(commonException);
                } catch (Exception exception) {
                    // Non-`CommonException` failures are wrapped with `GENERAL_ERROR` so that
                    // downstream handlers see a single exception type.
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR, exception));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * When the first-time dialog is needed, only the dialog is shown and no terms are loaded here.
     * Otherwise, or if the check fails, a fresh load starts.
     */
    public void checkFtueAndLoad() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().needToShowFtue());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean needFtue) {
                        if (needFtue) {
                            getViewer().showFtueDialog();
                        } else {
                            checkRestore(false);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.debug("bb_course_timeline", e);
                        checkRestore(false);
                    }
                });
    }

    @VisibleForTesting
    public Object updateCourseVisibility(String termId, List<CourseCard> courseCardList)
            throws CourseTimelineException, CommonException {
        getDataProvider().updateCourseVisibility(termId, courseCardList, organization);
        // The returned object carries no data.
        return new Object();
    }

    private void resetAndFetchCourseTimeline() {
        changedCourseIds.clear();
        // Fetch course timeline timely.
        fetchCourseTimelineAfterHide();
    }

    /**
     * An empty map does nothing. Otherwise the favorite states are sent on an IO thread, and
     * failures are shown through `handleError`.
     */
    public void updateCourseFavorite(final HashMap<String, Boolean> courseFavorite) {

        if (courseFavorite.size() > 0) {
            subscribe(Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    try {
                        getDataProvider().updateCourseFavoriteStatus(courseFavorite);
                        subscriber.onCompleted();

                    } catch (Exception exception) {
                        exception.printStackTrace();
                        subscriber.onError(exception);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            handleError(throwable);
                        }

                        @Override
                        public void onNext(Object object) {
                        }
                    }));
        }
    }

    /**
     * Rebuilds edit mode after a restore when an edit term id was saved. The last term whose id
     * matches becomes `selectedTerm`; if none matches, `selectedTerm` keeps its current value. The
     * update button reflects whether restored changed ids exist.
     */
    private void applyTermSelection(List<? extends Term> terms) {
        if (CollectionUtil.isEmpty(terms)) {
            return;
        }

        if (!StringUtil.isEmpty(editTermId)) {
            for (Term term : terms) {
                if (StringUtil.equals(editTermId, term.getTermId())) {
                    selectedTerm = term;
                }
            }

            mViewer.showBottomViewImmediately();
            if (CollectionUtil.isNotEmpty(changedCourseIds)) {
                mViewer.enableUpdateButton();
            } else {
                mViewer.disableUpdateButton();
            }

            mViewer.hideHeadViewViewPagerVisibilityState();
            mViewer.restoreEditPage(selectedTerm);
        } else {
            mViewer.hideBottomViewImmediately();
        }
    }

    /**
     * Shows the exception's message for a `CommonException`, and a generic update-failure message
     * for anything else.
     */
    public void handleError(Throwable exp) {
        String errorMsg;
        if (exp instanceof CommonException) {
            errorMsg = exp.getMessage();
        } else {
            errorMsg = new CourseTimelineException(CourseTimelineErrorCode.CourseTimelineErrorCodeUpdateFailure).getErrorMessage();
        }
        Logr.debug("bb_course_timeline", exp.getMessage());
        mViewer.showError(errorMsg);
    }

    /**
     * Offline failures show the offline message with `retryAction`; all other failures go to
     * `handleError`.
     */
    public void handleLoadingError(Throwable exp, OfflineMsgViewer.RetryAction retryAction) {
        if (mViewer.isOfflineModeError(exp)) {
            mViewer.showOfflineMsg(retryAction);
        } else {
            handleError(exp);
        }

        exp.printStackTrace();
    }

    @Nullable
    @VisibleForTesting
    public List<CourseCard> getEditedCourseCardList() {
        if (selectedTerm == null) {
            return null;
        }

        List<CourseCard> cards = selectedTerm.getCards();
        List<CourseCard> result = new ArrayList<>(changedCourseIds.size());

        for (int i = 0; i < cards.size(); i++) {
            CourseCard courseCard = cards.get(i);
            if (changedCourseIds.contains(courseCard.getCourseId())) {
                courseCard.setHidden(!courseCard.isHidden());
                result.add(courseCard);
            }
        }

        return result;
    }

    public Term getTargetTerm() {
        return selectedTerm;
    }

    public long getEventFilterId() {
        return eventFilterId;
    }

    public void setLastViewPagerVisibility(int lastViewPagerVisibility) {
        this.lastViewPagerVisibility = lastViewPagerVisibility;
    }

    public void setLastHeadViewVisibility(int lastHeadViewVisibility) {
        this.lastHeadViewVisibility = lastHeadViewVisibility;
    }

    /**
     * Returns the live list, not a copy, so any changes made by callers affect the presenter's
     * state.
     */
    public ArrayList<String> getChangedCourseIdxList() {
        return changedCourseIds;
    }

    public int getLastViewPagerVisibility() {
        return lastViewPagerVisibility;
    }

    public int getLastHeadViewVisibility() {
        return lastHeadViewVisibility;
    }

    public boolean isOrganization() {
        return organization;
    }

    /**
     * Restored ids are appended to the current list. All fields are set before loading starts,
     * because the restore path reads `editTermId`, `changedCourseIds` and `defaultTermIndex`.
     */
    public void init(boolean restoring, String editTermId, int defaultTermIndex, ArrayList<String> changedCourseIdxList,
                     int headViewVisibility, int viewPagerVisibility) {
        this.restoring = restoring;
        this.editTermId = editTermId;
        this.defaultTermIndex = defaultTermIndex;
        if (CollectionUtil.isNotEmpty(changedCourseIdxList)) {
            changedCourseIds.addAll(changedCourseIdxList);
        }
        this.lastHeadViewVisibility = headViewVisibility;
        this.lastViewPagerVisibility = viewPagerVisibility;
        if (restoring) {
            checkRestore(restoring);
        } else {
            checkFtueAndLoad();
        }
    }
}
