/*
 * Slides a target view vertically: hide animates its Y to minus its height and show animates it
 * back to 0, each over 250 ms. targetShownState records the state being moved toward, and repeated
 * calls toward the same state are ignored. A running animation is cancelled before a new one
 * starts, and each new one begins from the current Y, so reversing midway continues smoothly.
 * setTargetShownState only records a state, and updateTargetImmediate applies the recorded state
 * to the view without animation.
 */
package com.melnofen.android.feature.vertical.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class VerticalScrollableSectionBar {

    private static final int VERTICAL_SECTION_BAR_HIDE = 0;
    private static final int VERTICAL_SECTION_BAR_SHOW = 1;

    public static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    public View targetView;

    public int targetShownState = VERTICAL_SECTION_BAR_SHOW;
    public ValueAnimator animator;

    public final boolean canAnimate() {
        // Every public action is skipped when animation is turned off or no target view is set.
        return needDoAnimator && targetView != null;
    }

    public void hide() {
        if (!canAnimate())
            return;
        if (targetShownState == VERTICAL_SECTION_BAR_HIDE)
            return;
        targetShownState = VERTICAL_SECTION_BAR_HIDE;
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
        // Hide accelerates and uses getHeight, while updateTargetImmediate uses the measured
        // height for the same end position.
        ValueAnimator animator = ValueAnimator.ofFloat(targetView.getY(), -targetView.getHeight());
        animator.setDuration(250);
        animator.setInterpolator(accelerateInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                targetView.setY((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
        this.animator = animator;
    }

    public boolean isShown() {
        return targetShownState == VERTICAL_SECTION_BAR_SHOW;
    }

    public boolean needDoAnimator = true;

    public void setNeedDoAnimator(boolean needDoAnimator) {
        this.needDoAnimator = needDoAnimator;
    }

    public void setTargetShownState(boolean show) {
        if (!canAnimate())
            return;
        // Changes only the recorded state; the view stays where it is until updateTargetImmediate
        // or another show or hide call.
        this.targetShownState = show ? VERTICAL_SECTION_BAR_SHOW : VERTICAL_SECTION_BAR_HIDE;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void show() {
        if (!canAnimate())
            return;
        if (targetShownState == VERTICAL_SECTION_BAR_SHOW)
            return;
        targetShownState = VERTICAL_SECTION_BAR_SHOW;
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(targetView.getY(), 0);
        animator.setDuration(250);
        // Show decelerates into place, while hide accelerates as it leaves.
        animator.setInterpolator(decelerateInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                targetView.setY((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
        this.animator = animator;
    }

    /**
     * Snaps the view to the recorded state at once, for example after layout, without starting an
     * animator.
     */
    public void updateTargetImmediate() {
        if (!canAnimate())
            return;
        switch (targetShownState) {
            case VERTICAL_SECTION_BAR_HIDE:
                targetView.setY(-targetView.getMeasuredHeight());
                break;
            case VERTICAL_SECTION_BAR_SHOW:
                targetView.setY(0);
                break;
        }
    }
}
