/*
 * LayoutTransition subclass whose isChangingLayout override returns true on every call, whatever
 * the transition's state.
 */
package unnamed;

import android.animation.LayoutTransition;

public final class ChangingLayoutTransition extends LayoutTransition {
    @Override
    public boolean isChangingLayout() {
        return true;
    }
}
