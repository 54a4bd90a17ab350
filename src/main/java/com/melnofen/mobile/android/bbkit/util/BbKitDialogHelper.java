/*
 * Drives the frame animation of an alert dialog's image as a small state machine over
 * BbKitAlertDialog.DialogState, using frame arrays from the per-state modals. start plays PREPARE.
 * When a run stops, onAnimationStopped moves PREPARE to REPEAT and loops REPEAT until stop
 * supplies a pending state. SUCCESS and ERROR end the run by notifying the listener and
 * cancelling. currentState, pendingState and running are shared by these steps and by
 * updateImageView, which rebinds the animation to a new view.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.widget.ImageView;

import com.melnofen.mobile.android.bbfoundation.util.ResourceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitFasterAnimationsContainer;

import java.util.HashMap;

public class BbKitDialogHelper implements BbKitFasterAnimationsContainer.OnAnimationStoppedListener {

    public interface AnimationProgressListener {
        /**
         * When dialog animation start, will call this callback
         * @param state DialogState
         */
        void onAnimationStarted(BbKitAlertDialog.DialogState state);

        /**
         * When dialog animation end, will call this callback
         * @param state DialogState
         */
        void onAnimationEnded(BbKitAlertDialog.DialogState state);
    }

    public BbKitFasterAnimationsContainer animationContainer;

    public HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> modals;

    /**
     * State requested by stop while PREPARE was playing; it is taken up after a REPEAT run
     * finishes.
     */
    public BbKitAlertDialog.DialogState pendingState;

    /**
     * BEFORE means no state has been played yet; onAnimationStopped ignores it.
     */
    public BbKitAlertDialog.DialogState currentState = BbKitAlertDialog.DialogState.BEFORE;

    public boolean running = false;

    public ImageView imageView;

    public AnimationProgressListener progressListener;

    /**
     * Instance BbKitDialogHelper
     * @param imageView imageView
     * @param modals if modal is null, when show animation it will do nothing
     */
    public BbKitDialogHelper(ImageView imageView, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> modals) {
        this.modals = modals;
        updateImageView(imageView);
    }

    /**
     * Update ImageView
     * @param imageView new ImageView, ignored when null or unchanged
     */
    public void updateImageView(ImageView imageView) {
        // Both null and the same view are no-ops, so the container is rebuilt only for a real view
        // change.
        if(imageView == null || imageView == this.imageView){
            return ;
        }
        if(animationContainer != null) {
            // Stop current anim before we switch the container view
            animationContainer.stop();
            animationContainer.removeAllFrames();
        }

        this.imageView = imageView;
        animationContainer = new BbKitFasterAnimationsContainer(imageView);
        animationContainer.setOnAnimationStoppedListener(this);

        // While running, the current state restarts on the new view. Otherwise a still frame is
        // shown: the first PREPARE frame before anything has played, or the last frame of the
        // current state.
        if(running) {
            playState(currentState);
        } else {
            BbKitAlertDialog.DialogState state = currentState == BbKitAlertDialog.DialogState.BEFORE ? BbKitAlertDialog.DialogState.PREPARE : currentState;
            int resId = getFrameArrayRes(state);
            if (resId > 0) {
                int[] drawables = ResourceUtil.getIdsFromXmlArray(imageView.getContext(), resId);
                if(drawables != null && drawables.length > 0) {
                    if(currentState == BbKitAlertDialog.DialogState.BEFORE) {
                        imageView.setImageResource(drawables[0]);
                    } else {
                        imageView.setImageResource(drawables[drawables.length - 1]);
                    }
                }
            }
        }
    }

    public final int getFrameArrayRes(BbKitAlertDialog.DialogState state) {
        int resId = 0;
        // 0 means there are no frames, either because there are no modals or because none is
        // mapped to the state; playState then starts nothing.
        if(modals != null && modals.get(state) != null) {
            resId = modals.get(state).getDrawableArrayRes();
        }
        return resId;
    }

    /**
     * Stop current dialog animation
     */
    public void cancel() {
        // Requires an existing container, which is only created once a non-null image view has
        // been set.
        animationContainer.stop();
        animationContainer.removeAllFrames();
        running = false;
    }

    @Override
    public void onAnimationStopped() {
        switch (currentState) {
            // Terminal states: the listener hears the end before the frames are cleared and
            // running becomes false.
            case SUCCESS:
            case ERROR:
                if (progressListener != null) {
                    progressListener.onAnimationEnded(currentState);
                }
                cancel();
                break;
            case PREPARE:
                playState(BbKitAlertDialog.DialogState.REPEAT);
                break;
            case REPEAT:
                // Keeps looping REPEAT until stop has set a pending state.
                if (pendingState == null) {
                    playState(BbKitAlertDialog.DialogState.REPEAT);
                } else {
                    playState(pendingState);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set animation progress listener
     * @param listener AnimationProgressListener
     */
    public void setAnimationProgressListener(AnimationProgressListener listener) {
        progressListener = listener;
    }

    /**
     * Start specified dialog animation
     */
    public void start() {
        running = true;
        this.playState(BbKitAlertDialog.DialogState.PREPARE);
        // Cleared after PREPARE starts, so a state left over from an earlier run is not picked up.
        pendingState = null;
    }

    /**
     * Stop current state and play target state
     * @param nextDialogState new DialogState
     */
    public void stop(BbKitAlertDialog.DialogState nextDialogState) {
        // During PREPARE the requested state waits until PREPARE and then one REPEAT run have
        // finished. In any other state, including REPEAT, it plays at once.
        if (this.currentState == BbKitAlertDialog.DialogState.PREPARE) {
            this.pendingState = nextDialogState;
        } else {
            playState(nextDialogState);
        }
    }

    public final void playState(BbKitAlertDialog.DialogState state) {
        // currentState changes even when the state has no frames; nothing then plays and the
        // listener is not told of a start.
        this.currentState = state;

        int frameArrayRes = getFrameArrayRes(state);

        if (frameArrayRes > 0) {
            int[] res = ResourceUtil.getIdsFromXmlArray(this.imageView.getContext(), frameArrayRes);
            animationContainer.stop();
            // The running sequence is stopped before the new frames are set, and every frame is
            // given the same duration value of 50.
            animationContainer.setFrames(res, 50);
            animationContainer.start();
            if (progressListener != null) {
                progressListener.onAnimationStarted(currentState);
            }
        }
    }
}
