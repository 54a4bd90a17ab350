/*
 * Loads the current term from the data provider on an IO thread and pushes its cards, footer
 * visibility, title and review prompt state to the viewer on the main thread. The review prompt
 * type stored during that load is read again when a prompt button is clicked, so the viewer gets
 * the type from the latest completed load. The review prompt buttons lead to the app market, the
 * feedback screen or straight to closing the prompt, and the prompt is closed only when that step
 * succeeds.
 */
package com.melnofen.android.bbcourse.list.normal;

import com.melnofen.android.bbcourse.list.CourseListBasePresenterImpl;
import com.melnofen.android.bbcourse.list.CourseListDataProvider;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CourseListNormalPresenterImpl extends CourseListBasePresenterImpl<CourseListNormalViewer> implements CourseListNormalPresenter{
    /**
     * Stays null until the first load delivers a term, so a prompt click before then passes null
     * to the viewer.
     */
    public ReviewPromptType reviewPromptType;
    public CourseListNormalPresenterImpl(CourseListNormalViewer viewer, CourseListDataProvider provider, boolean enablePullToRefresh) {
        super(viewer, provider, enablePullToRefresh);

    }
    @Override
    public void checkToShowFtueState(int[] courseCounts){
        // if courseCounts[1] > 0, then show the course contextual FTUE
        mViewer.sendFtueDialogEvent(courseCounts[1] > 0);
    }

    @Override
    public void init() {
        // This pre-check runs on the calling thread, and getTerm is called again on the IO thread,
        // so the delivered term comes from that second call.
        if(getDataProvider() == null || getDataProvider().getTerm() == null)return;
        subscribe(Observable.create(new Observable.OnSubscribe<Term>(){

            @Override
            public void call(Subscriber<? super Term> subscriber) {
                // Exceptions thrown by getTerm become onError, so they reach the logging handler
                // instead of escaping the IO thread.
                try {
                    subscriber.onNext(getDataProvider().getTerm());
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Term>() {

                    @Override
                    public void call(Term term) {
                        // With no cards the list shows its empty state, the footer is hidden and
                        // the prompt type is reset to NONE.
                        if(CollectionUtil.isNotEmpty(term.getCards())){
                            mViewer.updateCourseList(term);
                            mViewer.updateControlFooterVisibility(term.isShowHideEditable());
                            reviewPromptType = term.getReviewPromptType();
                        } else {
                            mViewer.updateControlFooterVisibility(false);
                            reviewPromptType = ReviewPromptType.NONE;
                            mViewer.showEmpty();
                        }
                        mViewer.updateTitle(term.getTitle());

                        // A null prompt type from the term becomes NONE here, so
                        // updatePromptViewVisibility never receives null.
                        if(term.isShowHideEditable()){
                            reviewPromptType = reviewPromptType == null? ReviewPromptType.NONE:reviewPromptType;
                            mViewer.updatePromptViewVisibility(reviewPromptType);

                        }

                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        Logr.error("CourseListNormal", throwable);
                    }
                }));
    }

    @Override
    public void switchToEdit() {
        mViewer.doSwitchToEdit(getDataProvider().getTerm());
    }

    @Override
    public void startCourseContent(String organizationId) {
    }

    /**
     * Resets the prompt state before sending the completion event.
     */
    public final void finishReviewPrompt(){
        mViewer.resetReviewPromptState();
        mViewer.sentReviewPromptCompleteEvent();
    }
    @Override
    public void onImproveExperienceButtonClicked(boolean isImproved, boolean isRating) {
        // Declining closes the prompt at once; improving with rating closes it only if goAppMarket
        // returns true, and without rating only if goFeedbackComponent returns true, so a false
        // return leaves the prompt open.
        if(isImproved){
            if(isRating){
                if(mViewer.goAppMarket()){
                    finishReviewPrompt();
                }
            } else {
                if(mViewer.goFeedbackComponent()){
                    finishReviewPrompt();
                }

            }
        } else {
            finishReviewPrompt();
        }
    }

    @Override
    public void onPromptButtonClicked(boolean isImproved) {
        mViewer.showImproveExperienceDialog(isImproved, reviewPromptType);
    }
}
