/*
 * Hides the text field's end icon once an animation finishes, acting through the delegate's
 * TextInputLayout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconHideListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;

    public EndIconHideListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.delegate = clearTextEndIconDelegate;
    }

    /**
     * Waiting until the end keeps the icon visible while the animation plays; this callback also
     * runs after a cancel, so the icon is hidden then too.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.delegate.textInputLayout.setEndIconVisible(false);
    }
}
