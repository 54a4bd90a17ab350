/*
 * Drives an instructor grades screen that shows one pager page per term, loading the term list and
 * then each term's course cards. Terms come from the data provider's cache first, and that result
 * starts a network reload. Per-term progress is kept in termStates. Network card batches arrive
 * through the provider callback onCourseListReceived, and errors arrive through onErrorHappen.
 * Those errors wait in termErrors until the term is finished and selected. Edit mode collects
 * toggled course ids in changedCourseIds. updateCourseVisibility sends those cards to the provider
 * and then rereads the term from cache.
 */
package com.melnofen.android.bbgrades.instructor;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the provider Callback so that network loads started with this presenter as listener
 * report their card batches and errors back here.
 */
public class InstGradesViewPagerPresenter extends BbPresenter<InstGradesViewPagerViewer, InstGradesViewPagerDataProvider> implements InstGradesViewPagerDataProvider.Callback {

    public static final String TAG = InstGradesViewPagerPresenter.class.getSimpleName();

    /**
     * Loading states in use move EMPTY, then NETWORK_START when a network subscription starts,
     * then NETWORK_FIRST_RECEIVED on the first non-empty batch, then FINISHED; onPageSelected
     * treats CACHE_START like NETWORK_START.
     */
    public static final int LOADING_STATE_EMPTY = 0;
    public static final int LOADING_STATE_CACHE_START = 1;
    public static final int LOADING_STATE_NETWORK_START = 2;
    public static final int LOADING_STATE_NETWORK_FIRST_RECEIVED = 3;
    public static final int LOADING_STATE_FINISHED = 4;

    /**
     * Index of the first default term, set by getTermsObservable; used whenever
     * selectedPagePosition is negative.
     */
    public int defaultPagePosition = 0;
    /**
     * A value of -1 means no page has been chosen yet, so getPagePosition falls back to
     * defaultPagePosition.
     */
    public int selectedPagePosition = -1;
    /**
     * Set by onPageSelected and by a network term load for the default term; onCourseListReceived
     * reports errors or completion only for this term.
     */
    public String selectedTermId = null;
    /**
     * Null when there are no terms; rebuilt with every state EMPTY on each term load result.
     */
    public List<TermState> termStates;
    public boolean editMode = false;
    /**
     * Set when switchMode's viewer calls throw; checkResume then retries entering edit mode.
     */
    public boolean switchModePending;
    /**
     * Term whose course visibility can be changed; filled lazily by getEditTerm, by loadTerms and
     * after a finished network load.
     */
    public Term editTerm;
    /**
     * Keyed by term id; an entry is removed once it has been shown for the selected term.
     */
    public Map<String, Throwable> termErrors = new HashMap<>();
    /**
     * Appended on every finished batch, so a term can appear more than once; a size of one marks
     * the very first load for performance logging.
     */
    public List<String> loadedTermIds = new ArrayList<>();
    /**
     * Course ids toggled in edit mode; the update button is enabled only while this list is
     * non-empty.
     */
    public ArrayList<String> changedCourseIds = new ArrayList<>();
    /**
     * Hidden flag of each course id before editing; it is used once by restoreCourseCardStatus and
     * then dropped.
     */
    public Map<String, Boolean> courseCardOldHiddenMap;

    /**
     * Lint-time check that ints annotated with LOADING_STATE are one of the five constants; source
     * retention keeps it out of the class file.
     */
    @IntDef({LOADING_STATE_EMPTY, LOADING_STATE_NETWORK_START, LOADING_STATE_NETWORK_FIRST_RECEIVED, LOADING_STATE_CACHE_START, LOADING_STATE_FINISHED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOADING_STATE {

    }


    /**
     * Pairs a term with its loading state; as a non-static inner class each instance belongs to a
     * presenter.
     */
    public class TermState {
        public TermState(@NonNull Term t, int s) {
            this.term = t;
            this.state = s;
        }

        public List<CourseCard> getCards() {
            return this.term.getCards();
        }

        @NonNull
        public Term getTerm() {
            return this.term;
        }

        public String getTermTitle() {
            return this.term.getTitle();
        }

        public void setState(int s) {
            this.state = s;
        }


        @NonNull
        public Term term;
        public int state;
    }

    public InstGradesViewPagerPresenter(InstGradesViewPagerViewer viewer, InstGradesViewPagerDataProvider provider) {
        super(viewer, provider);
    }


    /**
     * Create term list states from input list
     *
     * @return new list with term states
     */
    public final List<TermState> createTermStates(List<Term> terms, List<Integer> termStates) {
        if (CollectionUtil.isEmpty(terms) || CollectionUtil.isEmpty(termStates)) {
            return null;
        }
        // A size mismatch is only logged; terms beyond the state list get EMPTY, and extra states
        // are ignored.
        if (termStates.size() != terms.size()) {
            Logr.error(TAG, "The size of term and its state is not equal!!!");
        }
        List<TermState> termStateList = new ArrayList<>();
        TermState ts;
        for (int i = 0; i < terms.size(); i++) {
            Term term = terms.get(i);
            Integer state = i < termStates.size() ? termStates.get(i) : LOADING_STATE_EMPTY;
            if (state != LOADING_STATE_FINISHED) {
                state = LOADING_STATE_EMPTY;
            }
            ts = new TermState(term, state);
            termStateList.add(ts);
        }
        return termStateList;
    }


    /**
     * Gives every term the same state; returns null for an empty or null list.
     */
    public final List<TermState> createUniformTermStates(List<Term> terms, @LOADING_STATE int state) {
        if (CollectionUtil.isEmpty(terms)) {
            return null;
        }
        List<TermState> termStateList = new ArrayList<>();
        for (Term term : terms) {
            TermState ts = new TermState(term, state);
            termStateList.add(ts);
        }
        return termStateList;
    }


    /**
     * Cache reads run synchronously in the provider and emit their response. Network reads pass
     * this presenter as callback and emit null, because their cards arrive later through
     * onCourseListReceived. Runs on the io scheduler. A CommonException is passed on as is; any
     * other exception is wrapped as GENERAL.
     */
    public Observable<Response<List<CourseCard>>> fetchCourseCards(String termId, boolean isFromCache) {
        return Observable.create(new Observable.OnSubscribe<Response<List<CourseCard>>>() {
            @Override
            public void call(Subscriber<? super Response<List<CourseCard>>> subscriber) {
                try {
                    Response<List<CourseCard>> response;
                    if (isFromCache) {
                        response = getDataProvider().startLoadingGradeBase(termId, true, null);
                    } else {
                        // Network results come through the callback, so the emitted response is
                        // null and subscribers on this path must not read it.
                        response = null;
                        getDataProvider().startLoadingGradeBase(termId, false, InstGradesViewPagerPresenter.this);
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(e, CommonError.GENERAL));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the cards of the first term with a matching id, or null if there is no such term or
     * no states.
     */
    public final List<CourseCard> findCardsByTermId(String termId) {
        if (CollectionUtil.isEmpty(termStates)) {
            return null;
        }
        for (TermState termState : termStates) {
            if (StringUtil.equals(termId, termState.getTerm().getTermId())) {
                return termState.getCards();
            }
        }
        return null;
    }

    /**
     * Unknown term ids and an empty state list both report false.
     */
    public final boolean canChangeTermVisibility(String termId) {
        if (CollectionUtil.isNotEmpty(termStates)) {
            for (TermState termState : termStates) {
                if (StringUtil.equals(termId, termState.getTerm().getTermId())) {
                    return termState.getTerm().isAllowChangeVisibility();
                }
            }
        }
        return false;
    }

    /**
     * Updates every entry with the id, not only the first; does nothing for an empty id or no
     * states.
     */
    public final void setTermLoadingState(String termId, @LOADING_STATE int state) {
        if (CollectionUtil.isEmpty(termStates) || StringUtil.isEmpty(termId)) {
            return;
        }
        for (TermState ts : termStates) {
            if (termId.equals(ts.getTerm().getTermId())) {
                ts.setState(state);
            }
        }
    }

    /**
     * Toggles the id: tapping A gives [A] and enables update, and tapping A again gives [] and
     * disables it.
     */
    public void checkItemSelected(String term) {
        if (changedCourseIds.contains(term)) {
            changedCourseIds.remove(term);
        } else {
            changedCourseIds.add(term);
        }
        mViewer.setUpdateButtonEnabled(CollectionUtil.isNotEmpty(changedCourseIds));
    }

    /**
     * With saved terms, rebuilds the pager from saved states, position, mode and changed ids, then
     * redraws. Without saved terms, starts a fresh load from cache with a loading indicator.
     */
    public void checkRestore(boolean mode, List<Term> terms, List<Integer> termStates, int selectedPagePosition, ArrayList<String> changedCourseIdx) {
        if (terms != null) {
            this.termStates = createTermStates(terms, termStates);
            this.selectedPagePosition = selectedPagePosition;
            this.editMode = mode;
            changedCourseIds = changedCourseIdx;

            String headerString = null;
            // Header is the current page's title when the saved position is inside the list,
            // otherwise empty; it stays null when there are no states.
            if (!CollectionUtil.isEmpty(this.termStates))
                headerString = this.termStates.size() > selectedPagePosition ?
                        this.termStates.get(getPagePosition()).getTermTitle() : "";
            mViewer.updateHeaderText(headerString);
            mViewer.switchEditMode(editMode);
            mViewer.updateBottomViewImmediately(editMode);
            mViewer.setUpdateButtonEnabled(CollectionUtil.isNotEmpty(changedCourseIds));
            // Redraws the terms and reloads the saved page if its state is not FINISHED.
            restoreTerms();
        } else {
            mViewer.updateBottomView(false);
            loadTerms(true, true);
        }
    }

    public void checkResume() {
        // Always retries with edit mode on, whatever value the failed call asked for.
        if (switchModePending) {
            switchMode(true);
            switchModePending = false;
        }
    }

    /**
     * Runs after a visibility update succeeds. It leaves edit mode, rereads the term's cards from
     * cache and replaces them in the matching Term in place. Because getTerms returns the same
     * Term objects held by termStates, the states see the new cards too.
     */
    @VisibleForTesting
    public void fetchCourseTimelineAfterHide(final String termId) {
        subscribe(fetchCourseCards(termId, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<CourseCard>>>() {
                    @Override
                    public void onStart() {
                        // onStart runs when subscribe is called, before the io read begins, so the
                        // screen leaves edit mode first.
                        switchMode(false);
                    }

                    @Override
                    public void onCompleted() {
                        mViewer.loadingFinished();
                        mViewer.allowEditCourse();
                        PerformanceLogUtil.perf("show_hide_grade_base_end");
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        mViewer.allowEditCourse();
                        PerformanceLogUtil.perf("show_hide_grade_base_end");
                    }

                    @Override
                    public void onNext(Response<List<CourseCard>> response) {
                        // When there are no states, getTerms holds one blank Term, so nothing
                        // matches and no page is redrawn.
                        List<Term> terms = getTerms();
                        for (Term term : terms) {
                            if (StringUtil.equals(termId, term.getTermId())) {
                                mViewer.scrollToHeader(term.getTermId());
                                term.getCards().clear();
                                term.getCards().addAll(response.getResult());
                                mViewer.updateTerm(term, getPagePosition(), CollectionUtil.size(termStates));
                            }
                        }
                    }
                }));
    }

    /**
     * Returns the live list, so changes by the caller affect the presenter.
     */
    public ArrayList<String> getChangedCourseIdxList() {
        return changedCourseIds;
    }


    /**
     * Falls back to the cache only while editTerm is null; if no cached term allows visibility
     * changes, the cache is read again on each call.
     */
    public Term getEditTerm() {
        if (null == editTerm) {
            editTerm = getTermsFromCache();
        }
        return editTerm;
    }

    @VisibleForTesting
    @Nullable
    public List<CourseCard> getEditedCourseCardList(Term editCourseTerm) {
        List<CourseCard> cardList = editCourseTerm.getCards();
        List<CourseCard> courseCards = new ArrayList<>(changedCourseIds.size());
        for (int i = 0; i < cardList.size(); i++) {
            CourseCard courseCard = cardList.get(i);
            if (changedCourseIds.contains(courseCard.getCourseId())) {
                courseCard.setHidden(courseCard.isHidden());
                courseCards.add(courseCard);
            }
        }
        return courseCards;
    }

    /**
     * With selectedPagePosition -1 and defaultPagePosition 2, this returns 2.
     */
    public int getPagePosition() {
        return selectedPagePosition >= 0 ? selectedPagePosition : defaultPagePosition;
    }

    /**
     * Unknown terms, an empty id or no states report FINISHED, so callers treat them as already
     * loaded.
     */
    public int getTermLoadingState(String termId) {
        if (CollectionUtil.isNotEmpty(termStates) && !StringUtil.isEmpty(termId)) {
            for (TermState termState : termStates) {
                if (termId.equals(termState.getTerm().getTermId())) {
                    return termState.state;
                }
            }
        }
        return LOADING_STATE_FINISHED;
    }

    /**
     * Returns a new list holding the same Term objects as termStates; with no states it holds one
     * blank Term, so it is never empty.
     */
    public ArrayList<Term> getTerms() {
        ArrayList<Term> terms = new ArrayList<Term>();
        if (CollectionUtil.isEmpty(termStates)) {
            terms.add(new Term());
            return terms;
        } else {
            for (TermState ts : termStates) {
                terms.add(ts.getTerm());
            }
        }
        return terms;
    }

    /**
     * Picks the first cached term that allows visibility changes. Returns null when none does or
     * when the provider throws CommonException; other exceptions propagate.
     */
    public Term getTermsFromCache() {
        Term editTerm = null;
        try {
            List<Term> terms = getDataProvider().getTerms(true);
            for (Term term : terms) {
                if (term.isAllowChangeVisibility()) {
                    editTerm = term;
                    break;
                }
            }
        } catch (CommonException e) {
            e.printStackTrace();
        }
        return editTerm;
    }

    /**
     * Loads terms on the io scheduler and, as a side effect, sets defaultPagePosition to the index
     * of the first default term.
     */
    @VisibleForTesting
    public Observable<List<Term>> getTermsObservable(final boolean isFromCache) {
        return Observable.create(new Observable.OnSubscribe<List<Term>>() {
            @Override
            public void call(Subscriber<? super List<Term>> subscriber) {
                try {
                    List<Term> terms = getDataProvider().getTerms(isFromCache);
                    // An empty network result is replaced by one synthesized default term with id
                    // CURRENT_TERM and a title from resources; an empty cache result stays empty.
                    if (CollectionUtil.isEmpty(terms)) {
                        terms = new ArrayList<>();
                        if (!isFromCache) {
                            Term term = new Term();
                            term.setTermId("CURRENT_TERM");
                            term.setDefault(true);
                            term.setTitle(BbAppKitApplication.getInstance().getString(R.string.bb_grades_inst_current_grade_title));
                            terms.add(term);
                        }
                        defaultPagePosition = 0;
                    }

                    // For [A, B(default), C], defaultPagePosition becomes 1. With no default term
                    // in a non-empty list, the previous value is kept.
                    for (int i = 0; i < terms.size(); i++) {
                        Term term = terms.get(i);
                        if (term.isDefault()) {
                            defaultPagePosition = i;
                            break;
                        }
                    }
                    subscriber.onNext(terms);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(e, CommonError.GENERAL));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same order as termStates, so it lines up with getTerms for a later createTermStates call;
     * null when there are no states.
     */
    public ArrayList<Integer> getTermsState() {
        if (CollectionUtil.isEmpty(termStates)) {
            return null;
        }
        ArrayList<Integer> states = new ArrayList<Integer>();
        for (TermState ts : termStates) {
            states.add(ts.state);
        }
        return states;
    }

    /**
     * Only CommonException messages reach the user; other errors print their stack trace and show
     * an empty message.
     */
    public void handleError(Throwable error) {
        String message = "";
        if (error instanceof CommonException) {
            message = error.getMessage();
        } else {
            error.printStackTrace();
        }
        mViewer.showError(message);
    }


    public boolean isEdit() {
        return editMode;
    }


    /**
     * A cache load, on its result, starts a network load without a loading indicator. The network
     * result does not recurse, so a chain is at most two loads.
     */
    @VisibleForTesting
    public void loadTerms(final boolean isFromCache, final boolean showLoading) {
        Logr.debug(TAG, "Load data from data manager.");

        Observable<List<Term>> termsObservable = getTermsObservable(isFromCache);
        subscribe(termsObservable.debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Term>>() {

                    @Override
                    public void onStart() {
                        if (showLoading) {
                            mViewer.showLoading();
                        }
                        PerformanceLogUtil.perf("load_grade_base_start");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.error(TAG, e);
                        if (e instanceof CommonException) {
                            getViewer().handleException((CommonException) e);
                        }
                        // Edit status is shown for every error, including ones that are not
                        // CommonException.
                        getViewer().showEditStatus();
                    }

                    @Override
                    public void onNext(List<Term> terms) {
                        if (isFromCache) {
                            // Started before the cache terms are applied; the network result will
                            // replace these states again.
                            loadTerms(false, false);
                        }
                        if(null != terms) {
                            // Each result resets all states to EMPTY, discarding any FINISHED
                            // progress.
                            termStates = createUniformTermStates(terms, LOADING_STATE_EMPTY);
                            for (Term t : terms) {
                                // Only a network result starts loading a default term's cards,
                                // without a spinner, and makes it the selected term. With several
                                // default terms each loads and the last becomes selected.
                                if (t.isDefault() && !isFromCache) { // load the default term's courses from the network
                                    startLoadCourseListNetwork(t.getTermId(), false);
                                    selectedTermId = t.getTermId();
                                }
                                // Unlike getTermsFromCache, the loop does not stop, so the last
                                // term allowing changes wins.
                                if (t.isAllowChangeVisibility()) {
                                    editTerm = t;
                                }
                            }
                            mViewer.updateTerms(terms, getPagePosition());
                        }
                    }
                }));
    }

    @Override
    public void onCourseListReceived(final String termId, final List<CourseCard> courseCards, final List<CourseCard> updatedCourseCards, final boolean isFinished) {
        // Hops to the main thread before touching the viewer or term states. courseCards are new
        // cards to append, updatedCourseCards replace existing ones, and isFinished marks the last
        // batch.
        Observable.just(courseCards)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CourseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<CourseCard> cards) {
                        if (CollectionUtil.isNotEmpty(courseCards)) {
                            // The first non-empty batch after a network start is flagged to the
                            // viewer as the first, and the state moves so later batches are not.
                            if (getTermLoadingState(termId) == LOADING_STATE_NETWORK_START) {
                                setTermLoadingState(termId, LOADING_STATE_NETWORK_FIRST_RECEIVED);
                                mViewer.appendCourseCardToTerm(termId, courseCards, true, isFinished);
                            } else {
                                mViewer.appendCourseCardToTerm(termId, courseCards, false, isFinished);
                            }
                        }

                        if (CollectionUtil.isNotEmpty(updatedCourseCards)) {
                            mViewer.updateCourseCardOfTerm(termId, updatedCourseCards, isFinished);
                        }

                        if (isFinished) {
                            // Read before the state is set to FINISHED, so the work below runs
                            // only on the first finish of a load.
                            final int termLoadingState = getTermLoadingState(termId);

                            mViewer.allowEditCourse();
                            loadedTermIds.add(termId);
                            if (termLoadingState != LOADING_STATE_FINISHED) {
                                setTermLoadingState(termId, LOADING_STATE_FINISHED);

                                // Counts entries including repeats, so only the first finish ever
                                // logs the initial-load metric.
                                if (CollectionUtil.size(loadedTermIds) == 1) {
                                    PerformanceLogUtil.perf("load_grade_base_end");
                                } else {
                                    PerformanceLogUtil.perf("switch_term_in_grade_base_end");
                                }
                                if (canChangeTermVisibility(termId)) {
                                    editTerm = getTermsFromCache();
                                }
                                // Errors for other terms stay in termErrors until onPageSelected
                                // shows them.
                                if (StringUtil.equals(selectedTermId, termId)) {
                                    Throwable exception = termErrors.get(termId);
                                    if (exception != null && exception instanceof CommonException) {
                                        mViewer.handleException((CommonException) exception);
                                    } else {
                                        mViewer.loadingFinished();
                                    }
                                    termErrors.remove(termId);
                                }

                                // Checks the cards held in termStates for this term, not the batch
                                // just received.
                                if (CollectionUtil.isEmpty(findCardsByTermId(termId))) {
                                    mViewer.showEmptyPage(termId);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onErrorHappen(String termId, Exception error, boolean loadFromServerFailed) {
        // Stored only; it is shown when the term finishes while selected or when its page is
        // selected.
        termErrors.put(termId, error);
    }

    public void onPageSelected(int newPage, String termId) {
        // Read before the selection changes, so the branch below reflects the newly selected term.
        final int termLoadingState = getTermLoadingState(termId);
        selectedPagePosition = newPage;
        selectedTermId = termId;

        // Must follow the assignments, since it reads the new page position.
        setActionView();

        Logr.debug(TAG, "checkTermSelected: id =" + termId + " state " + termLoadingState);
        // EMPTY starts a network load with a spinner. CACHE_START or NETWORK_START only shows the
        // spinner, because the callback will finish it. FINISHED shows a stored error once or ends
        // loading. NETWORK_FIRST_RECEIVED does nothing here.
        if (termLoadingState == LOADING_STATE_EMPTY) {
            PerformanceLogUtil.perf("switch_term_in_grade_base_end");
            startLoadCourseListNetwork(termId, true);
        } else if (termLoadingState == LOADING_STATE_CACHE_START || termLoadingState == LOADING_STATE_NETWORK_START) {
            mViewer.showLoading();
        } else if (termLoadingState == LOADING_STATE_FINISHED) {
            Throwable exception = termErrors.get(selectedTermId);
            if (null != exception) {
                mViewer.showError(exception.getMessage());
                termErrors.remove(selectedTermId);
            } else {
                mViewer.loadingFinished();
            }
        }
    }

    /**
     * Puts back each card's hidden flag for the selected term from the saved map, undoing unsaved
     * edits.
     */
    public void restoreCourseCardStatus() {
        ArrayList<Term> terms = getTerms();
        if (CollectionUtil.isNotEmpty(terms) && null != courseCardOldHiddenMap) {
            for (Term term : terms) {
                if (StringUtil.equals(selectedTermId, term.getTermId())) {
                    List<CourseCard> courseCardList = term.getCards();
                    if (CollectionUtil.isNotEmpty(courseCardList)) {
                        for (CourseCard courseCard : courseCardList) {
                            courseCard.setHidden(courseCardOldHiddenMap.get(courseCard.getCourseId()));
                        }
                    }
                }
            }
        }
        // Cleared even when nothing was restored, so a snapshot is used at most once.
        courseCardOldHiddenMap = null;
    }

    public void restoreTerms() {
        // Posts the terms to the viewer on the main thread; the reload check below runs without
        // waiting for it.
        subscribe(Observable.just(getTerms()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<? extends Term>>() {
                    @Override
                    public void call(List<? extends Term> result) {
                        mViewer.updateTerms(result, getPagePosition());
                    }
                }));

        // Uses the saved position directly, not the default fallback; after createTermStates, any
        // non-FINISHED state here is EMPTY.
        if (CollectionUtil.isNotEmpty(termStates) && selectedPagePosition < termStates.size()) {
            Term selectedTerm = termStates.get(selectedPagePosition).getTerm();
            if (termStates.get(selectedPagePosition).state != LOADING_STATE_FINISHED) {
                startLoadCourseListNetwork(selectedTerm.getTermId(), true);
            }
        }
    }

    /**
     * Shows the action view only when the current page's term has cards; with no states or an
     * out-of-range position nothing changes.
     */
    public void setActionView() {
        int position = getPagePosition();
        if (termStates != null && CollectionUtil.size(termStates) > position) {
            boolean actionViewVisibility = CollectionUtil.isNotEmpty(termStates.get(getPagePosition()).getCards());
            mViewer.setActionViewVisibility(actionViewVisibility);
        }
    }

    public void setCourseCardOldHiddenMap(Map<String, Boolean> courseCardOldHiddenMap) {
        this.courseCardOldHiddenMap = courseCardOldHiddenMap;
    }

    /**
     * onStart sets NETWORK_START as soon as the subscription is made, before the io work, so
     * callbacks find the term in that state. Cards come through onCourseListReceived, so onNext
     * ignores the null response. Errors are stored in termErrors and the state is left as
     * NETWORK_START.
     */
    public void startLoadCourseListNetwork(final String termId, final boolean isSelectedTerm) {
        subscribe(fetchCourseCards(termId, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<CourseCard>>>() {
                    @Override
                    public void onStart() {
                        setTermLoadingState(termId, LOADING_STATE_NETWORK_START);
                        if (isSelectedTerm) {
                            mViewer.showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.error(TAG, e);
                        termErrors.put(termId, e);
                    }

                    @Override
                    public void onNext(Response<List<CourseCard>> listResponse) {
                    }
                }));
    }

    public void startLoadCurrentTermFromCache() {
        // Nothing to refresh until a term has been selected.
        if (StringUtil.isEmpty(selectedTermId)) return;

        subscribe(fetchCourseCards(selectedTermId, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<CourseCard>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<List<CourseCard>> listResponse) {
                        // Replaces the selected term's cards with cached ones as a finished
                        // update; null or empty results change nothing.
                        if (null != listResponse) {
                            List<CourseCard> courseCards = listResponse.getResult();
                            if (CollectionUtil.isNotEmpty(courseCards)) {
                                mViewer.updateCourseCardOfTerm(selectedTermId, courseCards, true);
                            }
                        }
                    }
                }));
    }

    public void switchMode() {
        switchMode(!editMode);
    }


    /**
     * Disables editing, then on the io scheduler sends the toggled cards to the provider. Success
     * rereads the term from cache through fetchCourseTimelineAfterHide. Failure shows the error
     * and re-enables editing and the update button.
     */
    public void updateCourseVisibility(final Term courseTerm) {
        Logr.debug(TAG, "Change course visibility.");

        mViewer.disableEditCourse();
        subscribe(Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    final String termId = courseTerm == null ? "" : courseTerm.getTermId();
                    List<CourseCard> courseCards = getEditedCourseCardList(courseTerm);
                    getDataProvider().updateCourseVisibility(termId, courseCards);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    subscriber.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onStart() {
                        mViewer.showLoading();
                        mViewer.updateCourseStarted();
                        PerformanceLogUtil.perf("show_hide_grade_base_start");
                    }

                    @Override
                    public void onCompleted() {
                        fetchCourseTimelineAfterHide(courseTerm.getTermId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        mViewer.allowEditCourse();
                        mViewer.setUpdateButtonEnabled(true);
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }

    public void switchMode(boolean isEdit) {
        // Cleared first, so the update button below is always disabled.
        changedCourseIds.clear();
        try {
            mViewer.setUpdateButtonEnabled(CollectionUtil.isNotEmpty(changedCourseIds));
            mViewer.switchEditMode(isEdit);
            mViewer.updateBottomView(isEdit);
            // Set only after every viewer call succeeds. If one throws, the mode stays as it was
            // and switchModePending makes checkResume retry.
            editMode = isEdit;
        } catch (Exception e) {
            switchModePending = true;
        }
    }
}
