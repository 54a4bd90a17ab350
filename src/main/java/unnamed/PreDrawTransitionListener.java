/*
 * Pre-draw listener that keeps invalidating its host view and finishes a pending view transition
 * held in the host's parent and child fields.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

public class PreDrawTransitionListener implements ViewTreeObserver.OnPreDrawListener {

    public final TransitionHostView transitionState;

    public PreDrawTransitionListener(TransitionHostView transitionState) {
        this.transitionState = transitionState;
    }

    @Override
    public boolean onPreDraw() {
        // This runs on every pre-draw, whether or not a transition is pending.
        ViewCompat.postInvalidateOnAnimation(transitionState);
        ViewGroup parent = transitionState.parent;
        if (parent != null) {
            View child = transitionState.child;
            if (child != null) {
                // The transition ends only when both parent and child are set, and the parent is
                // invalidated before its field is cleared.
                parent.endViewTransition(child);
                ViewCompat.postInvalidateOnAnimation(transitionState.parent);
                // Clearing both fields makes later pre-draws skip the end call.
                transitionState.parent = null;
                transitionState.child = null;
            }
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
