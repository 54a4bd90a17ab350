/*
 * Keeps the password toggle icon's checked state in step with the field. Before each text change
 * it sets endIconView checked exactly when isPasswordHiddenOf returns false for the owner. The
 * other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class CheckedTextWatcher implements TextWatcher {
    public final PasswordToggleEndIconDelegate owner;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CheckedTextWatcher(PasswordToggleEndIconDelegate passwordToggleEndIconDelegate) {
        this.owner = passwordToggleEndIconDelegate;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        PasswordToggleEndIconDelegate passwordToggleEndIconDelegate = this.owner;
        passwordToggleEndIconDelegate.endIconView.setChecked(!PasswordToggleEndIconDelegate.isPasswordHiddenOf(passwordToggleEndIconDelegate));
    }
}
