/*
 * Tracks one animation of an ExpandableLayout. At the start it sets the owner view's visibility
 * using makeVisible, sets the animation state to 2 and records the running animator. At the end it
 * resets the state to 0, clears the animator and calls the end callback, if one was given.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ViewAnimationListener extends AnimatorListenerAdapter {
    public final ExpandableLayout owner;
    public final boolean makeVisible;
    public final ExpandableLayout.AnimationEndCallback endListener;

    public ViewAnimationListener(final ExpandableLayout expandableLayout, final boolean makeVisible, final ExpandableLayout.AnimationEndCallback endListener) {
        super();
        this.owner = expandableLayout;
        this.makeVisible = makeVisible;
        this.endListener = endListener;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        ExpandableLayout.setAnimState(this.owner, 0);
        ExpandableLayout.setCurrentAnimator(this.owner, null);

        // The end callback is optional, and a null callback is skipped.
        if (this.endListener != null) {
            this.endListener.onAnimationFinished();
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        // Visibility is applied before the state and the animator are recorded.
        this.owner.view.internalSetVisibility(0, this.makeVisible);
        ExpandableLayout.setAnimState(this.owner, 2);
        ExpandableLayout.setCurrentAnimator(this.owner, animator);
    }
}
