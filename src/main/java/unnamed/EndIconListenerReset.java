/*
 * Delegate for a TextInputLayout end icon whose initialize step removes both the click and
 * long-click listeners by setting each to null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconListenerReset extends EndIconDelegate {
    public EndIconListenerReset(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void initialize() {
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconOnLongClickListener(null);
    }
}
