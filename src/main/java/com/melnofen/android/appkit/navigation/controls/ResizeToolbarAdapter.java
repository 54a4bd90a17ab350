/*
 * Folds and unfolds a toolbar by sliding the container view up by as much as half the toolbar
 * height while the user touches it. onTouch records the touch-down Y, drags the container on
 * moves, and on release folds or unfolds by direction or settles at the nearer end. A fast
 * downward fling unfolds it, and unfoldAll also scrolls the content back to the origin in timed
 * steps. attachToolbar must run before touches arrive, since it creates the gesture detector and
 * installs this listener. Subclasses can override onAdjustPosition, onControllerHiding and
 * onControllerShowing to react.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Attach this listener to the list view or scroll view to allow the tool bar(Images,Webview) to respond to the touch event.
 */
public class ResizeToolbarAdapter implements View.OnTouchListener {

    public BbToolbar toolbar;
    public GestureDetector gestureDetector;
    /**
     * Baseline for drag deltas; set on ACTION_DOWN and reset when a drag is intercepted.
     */
    public float touchDownY = 0;
    public float lastTouchY = 0;
    public View containerView;

    public ResizeToolbarAdapter(View containerView) {
        this.containerView = containerView;
    }

    /**
     * Attaching the toolbar to the ScrollView or some derived entity which actually support scrolling.
     */
    public void attachToolbar(BbToolbar toolbar) {
        this.toolbar = toolbar;

        // Start listening the gesture flinging down.
        gestureDetector = new GestureDetector(
                this.toolbar.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                        Logr.debug("Navigation", "Fling velocity Y: " + velocityY);
                        // Velocity is in pixels per second and positive for a downward fling, so
                        // only fast downward flings unfold.
                        if (velocityY > 3500) {
                            unfoldToolbar();
                        }

                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                });

        // Pull the bottom margin up by half the toolbar height.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) containerView.getLayoutParams();
        // The negative margin makes the container's layout extend by half the toolbar height, the
        // same distance dragToolbar allows it to slide up.
        params.bottomMargin = -this.toolbar.getHeight() / 2;

        containerView.requestLayout();
        containerView.setOnTouchListener(this);
    }


    public final void dragToolbar(float deltaY) {

        // Translation is clamped to between minus half the toolbar height and 0. Example: height
        // 200, translation -40, delta -80 gives -120, clamped to -100, so onAdjustPosition gets
        // 1.0.
        float targetTranslationY = containerView.getTranslationY() + deltaY;
        int maxTranslationY = toolbar.getHeight() / 2;
        if (targetTranslationY < -maxTranslationY) {
            targetTranslationY = -maxTranslationY;
        } else if (targetTranslationY > 0) {
            targetTranslationY = 0;
        }

        containerView.setTranslationY(targetTranslationY);
        // The toolbar receives the raw delta, not the clamped one.
        toolbar.updateTranslationY(deltaY);
        onAdjustPosition( - targetTranslationY / maxTranslationY);
    }

    public void onAdjustPosition(float percentage) {}

    /**
     * Settle the toolbar according to the scrolling toward to motion.
     */
    public final void settleToolbar() {
        float curTranslationY = containerView.getTranslationY();
        int halfToolbarHeight = toolbar.getHeight() / 2;

        if (curTranslationY == 0 || curTranslationY == -halfToolbarHeight) {
            // Already fully unfolded or folded.
        } else if (curTranslationY > -halfToolbarHeight / 2) {
            unfoldToolbar();
        } else {
            foldToolbar();
        }
    }

    public final void foldToolbar() {
        Logr.debug("Navigation", "Gesture detected, fold toolbar.");

        int halfToolbarHeight = toolbar.getHeight() / 2;
        // Does nothing when already fully folded; otherwise animates after an 80 ms start delay.
        if (containerView.getTranslationY() > -halfToolbarHeight) {
            onControllerHiding();
            toolbar.fold();
            // Do foldToolbar animation.
            containerView.animate()
                         .setStartDelay(80)
                         .translationY(-halfToolbarHeight)
                         .start();
        }
    }

    public void onControllerHiding() {
        //do nothing.
    }

    public final boolean shouldInterceptDrag(float dragDeltaY) {
        // A downward drag while the content is scrolled more than 30 px is left to the content
        // instead of moving the toolbar.
        return dragDeltaY > 0 && containerView.getScrollY() > 30;
    }

    public final void unfoldToolbar() {
        Logr.debug("Navigation", "Gesture detected, unfold toolbar.");

        // Does nothing when already fully unfolded.
        if (containerView.getTranslationY() < 0) {
            onControllerShowing();
            toolbar.unfold();
            // Do unfoldToolbar animation.
            containerView.animate().setStartDelay(80).translationY(0).start();
        }
    }

    public void onControllerShowing() {
        // do nothing.
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                lastTouchY = motionEvent.getY();
                // The delta is measured from touchDownY, not from the previous move event.
                float dragDeltaY = lastTouchY - touchDownY;
                if (shouldInterceptDrag(dragDeltaY)) {
                    //Reset touchDownY
                    touchDownY = lastTouchY;
                    break;
                }
                dragToolbar(dragDeltaY);
                // Moves that drag the toolbar return here, so they never reach the gesture
                // detector.
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logr.debug("ResizeToolbarAdapter", String.format("Last Y: %f, first Y: %f.", lastTouchY, touchDownY));
                // Release direction decides the outcome; no vertical movement falls back to
                // settleToolbar.
                if (lastTouchY > touchDownY) {
                    unfoldToolbar();
                } else if (lastTouchY < touchDownY) {
                    foldToolbar();
                } else {
                    settleToolbar();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // The cast drops the fractional part of Y.
                touchDownY = (int) motionEvent.getY();
                break;
        }
        gestureDetector.onTouchEvent(motionEvent);
        // Always returns false so the view still handles the event itself, for example by
        // scrolling.
        return false;
    }

    public void unfoldAll() {
        unfoldToolbar();
        // Emits scroll positions from the current one down to the origin on a new thread and
        // applies each on the main thread.
        Observable.create(new Observable.OnSubscribe<Pair<Integer, Integer>>() {
            @Override
            public void call(Subscriber<? super Pair<Integer, Integer>> subscriber) {
                int fromX = containerView.getScrollX();
                int fromY = containerView.getScrollY();

                // Example: scrollX 0 and scrollY 750 give 7 steps of 107, emitting Y values 642,
                // 535, 428, 321, 214, 107 and finally 0.
                int totalCount = Math.max(fromX/100, fromY/100);
                totalCount = Math.min(totalCount, 20);

                // Between 1 and 20 steps; forcing at least 1 avoids division by zero when the
                // offset is under 100 px.
                totalCount = totalCount == 0 ? 1 : totalCount;
                int stepX = fromX / totalCount;
                int stepY = fromY / totalCount;

                for (int i = totalCount - 1; i >= 0; i--) {
                    subscriber.onNext(new Pair<Integer, Integer>(stepX * i, stepY * i));
                    try {
                        // Sleeps about 15 to 23 ms between steps; i = 6 gives 19 ms.
                        Thread.sleep((long) (2 * Math.sqrt(i) + 15));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Pair<Integer, Integer>>() {
                              @Override
                              public void call(Pair<Integer, Integer> pair) {
                                  containerView.scrollTo(pair.first, pair.second);
                              }
                          });
    }
}
