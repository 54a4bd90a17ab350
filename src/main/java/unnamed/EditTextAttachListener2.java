/*
 * When an edit text is attached to the layout, shows the end icon as checkable, sets its checked
 * state to the opposite of the delegate's password-hidden flag, and registers the delegate's text
 * watcher.
 */
package unnamed;

import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextAttachListener2 implements TextInputLayout.OnEditTextAttachedListener {
    public final PasswordToggleEndIconDelegate delegate;

    public EditTextAttachListener2(PasswordToggleEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.OnEditTextAttachedListener
    public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        textInputLayout.setEndIconVisible(true);
        textInputLayout.setEndIconCheckable(true);
        // Checked means the password is shown: a hidden password gives an unchecked icon.
        this.delegate.endIconView.setChecked(!PasswordToggleEndIconDelegate.isPasswordHiddenOf(this.delegate));
        // Removing first keeps the same watcher from being registered twice if attachment happens
        // again.
        editText.removeTextChangedListener(PasswordToggleEndIconDelegate.getTextWatcher(this.delegate));
        editText.addTextChangedListener(PasswordToggleEndIconDelegate.getTextWatcher(this.delegate));
    }
}
