/*
 * Before each draw, lets the expandable layout update itself, then returns true so that frame is
 * still drawn.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class PreDrawHandler implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableLayout layout;

    public PreDrawHandler(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        layout.updateOnPreDraw();
        return true;
    }

}
