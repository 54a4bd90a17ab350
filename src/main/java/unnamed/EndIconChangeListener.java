/*
 * When the layout reports an end-icon change with mode value 2, detaches the clear-text delegate's
 * text watcher from the edit text and clears the focus listener only if it is still the delegate's
 * own.
 */
package unnamed;

import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconChangeListener implements TextInputLayout.OnEndIconChangedListener {
    public final ClearTextEndIconDelegate delegate;

    public EndIconChangeListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.OnEndIconChangedListener
    public void onEndIconChanged(@NonNull TextInputLayout textInputLayout, int i) {
        EditText editText = textInputLayout.getEditText();
        // With no edit text there is nothing to detach, and any other mode value leaves the
        // listeners in place.
        if (editText != null && i == 2) {
            editText.removeTextChangedListener(ClearTextEndIconDelegate.textWatcherOf(this.delegate));
            // The identity check leaves a focus listener set by other code untouched.
            if (editText.getOnFocusChangeListener() == ClearTextEndIconDelegate.focusListenerOf(this.delegate)) {
                editText.setOnFocusChangeListener(null);
            }
        }
    }
}
