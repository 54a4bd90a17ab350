/*
 * When the watched view detaches, removes the CascadingMenuPopup's global layout listener, then
 * unregisters itself so it fires at most once.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.CascadingMenuPopup;

public class PopupAttachListener implements View.OnAttachStateChangeListener {
  public final CascadingMenuPopup popup;

  public PopupAttachListener(CascadingMenuPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onViewAttachedToWindow(View v) {}

  @Override
  public void onViewDetachedFromWindow(View v) {
    if (popup.mTreeObserver != null) {
      // Removing a listener from a ViewTreeObserver that is no longer alive throws, so the view's
      // current observer is fetched first.
      if (!popup.mTreeObserver.isAlive()) {
        popup.mTreeObserver = v.getViewTreeObserver();
      }
      popup.mTreeObserver.removeGlobalOnLayoutListener(popup.mGlobalLayoutListener);
    }
    v.removeOnAttachStateChangeListener(this);
  }
}
