/*
 * An accessibility command for a ViewPager2: performing it passes the index one past the current
 * page to the held page changer and reports the action as handled.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

public class AccessibilityPageForwardCommand implements AccessibilityViewCommand {
    public final ViewPager2.i pageChanger;

    public AccessibilityPageForwardCommand(final ViewPager2.i pageChanger) {
        super();
        this.pageChanger = pageChanger;
    }

    @Override
    public boolean perform(@NonNull final View view, @Nullable final CommandArguments commandArguments) {
        // The view is cast to ViewPager2, so the command only works when it is attached to a
        // ViewPager2; the command arguments are ignored.
        this.pageChanger.v(((ViewPager2)view).getCurrentItem() + 1);
        return true;
    }
}
