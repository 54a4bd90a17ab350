/*
 * Reacts to a floating action button being shown by passing the outer instance, reached through
 * owner.this$0, to the static BottomAppBar.G. Hiding the button triggers nothing, because only
 * onShown is overridden.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarVisibilityListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar.e owner;

    public BottomAppBarVisibilityListener(BottomAppBar.e outer) {
        this.owner = outer;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener
    public void onShown(FloatingActionButton floatingActionButton) {
        BottomAppBar.G(this.owner.this$0);
    }
}
