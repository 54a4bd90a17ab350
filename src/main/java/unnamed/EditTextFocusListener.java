/*
 * Shows the owner's clear control only while the field has focus and holds text; losing focus or
 * an empty field hides it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public class EditTextFocusListener implements View.OnFocusChangeListener {
    public final EditTextOwner owner;

    public EditTextFocusListener(EditTextOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The view must be an EditText, or the cast throws.
        boolean editTextEmpty = TextUtils.isEmpty(((EditText) v).getText());
        EditTextOwner.setClearVisible(this.owner, (editTextEmpty || !hasFocus) ? false : true);
    }
}
