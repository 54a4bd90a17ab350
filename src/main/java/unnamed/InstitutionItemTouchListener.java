/*
 * Touch listener set on the rows of the institution dropdown.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteAdapter;

/**
 * Touching an institution in the search's dropdown hides the keyboard, so the login form that the
 * choice opens is not covered. The touch is not consumed, so the item's click still happens.
 */
public class InstitutionItemTouchListener implements View.OnTouchListener {
    /**
     * Kept only for its context, which the keyboard helper needs.
     */
    public final BbKitAutoCompleteAdapter adapter;

    public InstitutionItemTouchListener(BbKitAutoCompleteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the first contact of a gesture acts, so a drag or the release does not hide the
        // keyboard again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtil.hideKeyboard(adapter.context, view);
        }
        return false;
    }
}
