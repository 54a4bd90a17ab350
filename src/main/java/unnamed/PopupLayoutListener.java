/*
 * Keeps a showing, non-modal dropdown popup in step with layout changes. After each global layout
 * pass, it shows the list popup again while the anchor is visible, and dismisses the popup once
 * the anchor is null or hidden.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DropdownPopup popup;

    public PopupLayoutListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        if (this.popup.isShowing() && !this.popup.listPopup.isModal()) {
            View anchor = this.popup.anchorView;
            if (anchor != null && anchor.isShown()) {
                this.popup.listPopup.show();
            } else {
                this.popup.dismiss();
            }
        }

    }
}
