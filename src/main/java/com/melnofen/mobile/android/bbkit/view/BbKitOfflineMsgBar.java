/*
 * Places an inflated message bar above a target ViewGroup and animates it in. It adds the bar to
 * the target's parent, slides it down from above the target's top and grows the target's height
 * from 0 to the bar's height, then moves the bar inside the target. A tap reverses this: the bar
 * returns to the parent and slides up while the target shrinks, then it is removed, the retry
 * listener runs if the target is shown, and the target is collapsed to height 0. The single
 * animator field makes revealBar and animateBar return while any animation runs. show() sets the
 * text and posts the reveal, while dismiss() cancels and removes the bar at once.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

/**
 * Shows an offline message bar above a target view. Tapping the bar hides it again
 * and notifies the retry listener.
 */
public class BbKitOfflineMsgBar {

    public interface OfflineRetryListener {
        void onRetry();
    }

    /**
     * Sits in parentView while animating and inside targetView once fully revealed.
     */
    private ViewGroup msgBarView;
    private ViewGroup targetView;
    private ViewGroup parentView;
    private OfflineRetryListener retryListener;
    private CharSequence message;
    private TextView messageView;

    private ValueAnimator animator;


    public BbKitOfflineMsgBar(@NonNull View targetView) {
        initView(targetView);
    }

    /**
     * A non-ViewGroup leaves the previous target, or null the first time. Without a ViewGroup
     * parent nothing is inflated and messageView stays as it was. An old bar is detached before a
     * new one is inflated, so re-targeting leaves no stale bar behind.
     */
    private void initView(View view) {
        if (view instanceof ViewGroup) {
            this.targetView = (ViewGroup) view;
        }
        if (targetView != null && targetView.getParent() instanceof ViewGroup) {
            parentView = (ViewGroup) targetView.getParent();
            final LayoutInflater inflater = LayoutInflater.from(view.getContext());
            if (msgBarView != null && msgBarView.getParent() instanceof ViewGroup) {
                ((ViewGroup) msgBarView.getParent()).removeView(msgBarView);
            }
            msgBarView =
                    (ViewGroup) inflater.inflate(R.layout.bbkit_offline_msg_bar, parentView, false);
            msgBarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    concealBar();
                }
            });

            messageView = (TextView) msgBarView.findViewById(R.id.tv_offline_mode_msg);
            CharSequence refreshString = messageView.getContext().getResources().getText(R.string.bbkit_offline_mode_refresh_ax);
            // Labels the click action with the refresh string, so accessibility services announce
            // what a tap on the message does.
            final AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, refreshString);
            ViewCompat.setAccessibilityDelegate(messageView, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.addAction(action);
                }
            });
        }
    }

    public boolean isShowing() {
        // False while the bar is still INVISIBLE waiting for its first layout, and true from the
        // start of the reveal animation.
        return msgBarView != null && msgBarView.getVisibility() == View.VISIBLE;
    }

    private void collapseTarget() {
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (params != null) {
            // A height of 0 makes the target take no space once the bar is gone.
            params.height = 0;
        }
        targetView.requestLayout();
    }

    private void revealBar(){
        if (targetView == null) {
            Logr.error("BbKitOfflineView", "can not show offline view since targetView is null. ");
            return;
        }
        // A reveal is dropped while any animation runs, including a conceal.
        if (animator != null) {
            return;
        }

        // Add msgBarView into parentView then layout it into right position.
        if (msgBarView.getParent() != parentView)
        {
            if (msgBarView.getParent() != null)
            {
                ((ViewGroup)msgBarView.getParent()).removeView(msgBarView);
            }
            // Index 0 makes the bar the parent's first child.
            parentView.addView(msgBarView, 0);
        }

        // Keep the bar hidden while it is measured.
        msgBarView.setVisibility(View.INVISIBLE);

        // On the first call the bar has just been added and measures 0, so the code waits for a
        // global layout and calls revealBar again, which then takes this branch.
        if (msgBarView.getMeasuredHeight() >0)
        {
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            // Starting the target at 0 lets the animation grow it to exactly the bar's height.
            targetParams.height = 0;

            targetView.setVisibility(View.VISIBLE);
            msgBarView.setVisibility(View.VISIBLE);
            targetView.requestLayout();

            animateBar(true);
        }
        else
        {
            ViewTreeObserver vto = msgBarView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (msgBarView.getMeasuredHeight() > 0) {
                        // Removed before the recursive call so that the listener runs only once.
                        msgBarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        revealBar();
                    }
                }
            });
        }
    }

    private void concealBar() {
        // Acts only on a fully revealed bar, which sits inside the target. Moving it to the parent
        // at translation targetView.getTop() keeps it at the target's top while the target
        // shrinks.
        if ( msgBarView.getVisibility() == View.VISIBLE && msgBarView.getParent() == targetView )
        {
            targetView.removeView(msgBarView);
            parentView.addView(msgBarView, 0);
            msgBarView.setTranslationY(targetView.getTop());

            animateBar(false);
        }
    }

    public void dismiss() {
        if (isShowing()) {
            collapseTarget();

            if (animator != null) {
                // Android's ValueAnimator.cancel delivers onAnimationEnd as well as
                // onAnimationCancel, so the end handler's moves run before the bar is hidden and
                // removed here.
                animator.cancel();
            }
            msgBarView.setVisibility(View.GONE);
            if (msgBarView.getParent() instanceof ViewGroup) {
                ((ViewGroup) msgBarView.getParent()).removeView(msgBarView);
            }
        }
    }

    private void animateBar(boolean reveal) {
        if (animator != null) {
            return;
        }

        // For example, with a bar of 60px and a fraction of 0.5, reveal sets translationY to top -
        // 30 and the target height to 30, and conceal gives the same two values from the opposite
        // direction.
        int barHeight = msgBarView.getMeasuredHeight();
        final ViewGroup.MarginLayoutParams targetParams =
                (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();


        animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.setDuration(250L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = valueAnimator.getAnimatedFraction();
                float heightSize = value * barHeight;
                int locationY= targetView.getTop();

                if (reveal) {
                    float y = locationY+ (value - 1) * barHeight;
                    msgBarView.setTranslationY(y);
                    if (targetParams != null) {
                        targetParams.height = Math.round(heightSize);
                    }
                } else {
                    float y = locationY - value * barHeight;
                    msgBarView.setTranslationY(y);
                    targetParams.height = barHeight - Math.round(heightSize);
                }

                targetView.requestLayout();

            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Turning clicks off stops a tap from starting a conceal mid-reveal.
                msgBarView.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                if (reveal) {
                    msgBarView.setClickable(true);

                    // Inside the target the bar lies at the target's own top, so the translation
                    // goes back to 0.
                    parentView.removeView(msgBarView);
                    targetView.addView(msgBarView);
                    msgBarView.setTranslationY(0);
                }
                else
                {
                    msgBarView.setVisibility(View.GONE);
                    parentView.removeView(msgBarView);
                    // The retry runs only when the target is actually visible on screen, before
                    // the target is collapsed.
                    if(targetView.isShown() && retryListener != null) {
                        retryListener.onRetry();
                    }
                    collapseTarget();
                }
                // Clearing the field is what lets the next reveal or conceal start.
                BbKitOfflineMsgBar.this.animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                BbKitOfflineMsgBar.this.animator = null;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Show error bar for offline view.
     *
     * @param msg           message to describe the error, or null for the default message.
     * @param listener      the retry listener, called when the bar is tapped away; may be null.
     * @param showTopView   the new target view; when it is not a ViewGroup the current target view is kept.
     */
    public void show(CharSequence msg, OfflineRetryListener listener, View showTopView) {

        this.message = msg;
        this.retryListener = listener;
        if (showTopView instanceof ViewGroup) {
            initView(showTopView);
        }

        if (messageView != null)
        {
            // A null message falls back to the default string resource.
            if (message != null) {
                messageView.setText(message);
            }
            else
            {
                messageView.setText(R.string.bbkit_offline_mode_default_message);
            }
        }

        if (targetView != null) {
            // Posting defers the reveal to a later message on the target's UI thread instead of
            // running it inside this call.
            targetView.post(new Runnable() {
                @Override
                public void run() {
                    revealBar();
                }
            });
        }
    }
}
