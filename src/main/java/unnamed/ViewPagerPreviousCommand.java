/*
 * Accessibility command that passes the ViewPager2's current item minus one to provider.v and
 * always reports the command as handled.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerPreviousCommand implements AccessibilityViewCommand {
    public final ViewPager2.i provider;

    public ViewPagerPreviousCommand(ViewPager2.i provider) {
        this.provider = provider;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(@NonNull View view, @Nullable AccessibilityViewCommand.CommandArguments arguments) {
        // The view must be a ViewPager2, or the cast throws; from item 3 this passes 2, and from
        // item 0 it passes -1.
        this.provider.v(((ViewPager2) view).getCurrentItem() - 1);
        return true;
    }
}
