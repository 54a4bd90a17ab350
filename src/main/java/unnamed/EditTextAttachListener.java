/*
 * When an EditText is attached to a TextInputLayout, sets up the clear-text end icon for it. The
 * icon is visible only while the field has focus and hasText reports text, and it is never
 * checkable. The field is also wired to the delegate's focus listener and text watcher.
 */
package unnamed;

import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextAttachListener implements TextInputLayout.OnEditTextAttachedListener {
    public final ClearTextEndIconDelegate presenter;

    public EditTextAttachListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.presenter = clearTextEndIconDelegate;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.OnEditTextAttachedListener
    public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        textInputLayout.setEndIconVisible(editText.hasFocus() && ClearTextEndIconDelegate.hasText(editText.getText()));
        textInputLayout.setEndIconCheckable(false);
        editText.setOnFocusChangeListener(ClearTextEndIconDelegate.focusListenerOf(this.presenter));
        // Removing the watcher before adding it keeps it registered only once, even when the same
        // EditText is attached again.
        editText.removeTextChangedListener(ClearTextEndIconDelegate.textWatcherOf(this.presenter));
        editText.addTextChangedListener(ClearTextEndIconDelegate.textWatcherOf(this.presenter));
    }
}
