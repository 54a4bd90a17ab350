/*
 * Ties the end icon's activated state to focus, and on focus loss clears the holder's
 * dropdown-open and skip-next-toggle flags through AnimatedViewHolder's static setters.
 */
package unnamed;

import android.view.View;

public class EndIconFocusListener implements View.OnFocusChangeListener {
    public final AnimatedViewHolder host;

    public EndIconFocusListener(AnimatedViewHolder host) {
        super();
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.host.textInputLayout.setEndIconActivated(hasFocus);
        if (!hasFocus) {
            AnimatedViewHolder.setDropdownOpenOf(this.host, false);
            AnimatedViewHolder.setSkipNextToggleOf(this.host, false);
        }
    }
}
