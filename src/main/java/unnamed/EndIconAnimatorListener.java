/*
 * Makes the delegate's end icon visible as soon as the animation starts, so the icon is shown for
 * the whole animation, not only after it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate host;

    public EndIconAnimatorListener(ClearTextEndIconDelegate delegate) {
        this.host = delegate;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.host.textInputLayout.setEndIconVisible(true);
    }
}
