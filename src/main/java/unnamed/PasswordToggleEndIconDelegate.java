/*
 * End-icon delegate for a password field. initialize sets the eye icon and its description,
 * installs a click listener, and registers listeners for edit-text attachment and end-icon
 * changes. It then masks the current EditText if its input type matches a password value. The text
 * watcher and both listeners are created once per delegate, so each registration uses the same
 * instances. hasPasswordTransformationMethod reports whether the field is currently masked.
 */
package unnamed;

import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final TextWatcher textWatcher = new CheckedTextWatcher(this);
    public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener = new EditTextAttachListener2(this);
    public final TextInputLayout.OnEndIconChangedListener endIconChangedListener = new PasswordEndIconChangedListener(this);

    public PasswordToggleEndIconDelegate(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * Static form of hasPasswordTransformationMethod for callers that hold a delegate.
     */
    public static boolean hasPasswordTransformation(PasswordToggleEndIconDelegate passwordToggleEndIconDelegate) {
        return passwordToggleEndIconDelegate.hasPasswordTransformationMethod();
    }

    /**
     * Gives outside callers the delegate's single TextWatcher instance.
     */
    public static TextWatcher getTextWatcher(PasswordToggleEndIconDelegate passwordToggleEndIconDelegate) {
        return passwordToggleEndIconDelegate.textWatcher;
    }

    public static boolean isInputTypePassword(EditText editText) {
        // Compares the whole inputType for exact equality with four values, so a value with any
        // other bits set does not match; a null EditText gives false.
        return editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224);
    }

    @Override // unnamed.EndIconDelegate
    public void initialize() {
        // AppCompatResources also inflates vector drawables on API levels below 21.
        this.textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(this.context, R.drawable.design_password_eye));
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        this.textInputLayout.setEndIconOnClickListener(new PasswordToggleClickListener(this));
        // Both listeners are added before the current EditText is checked below.
        this.textInputLayout.addOnEditTextAttachedListener(this.editTextAttachedListener);
        this.textInputLayout.addOnEndIconChangedListener(this.endIconChangedListener);
        // This may be null; isInputTypePassword returns false for null, so setTransformationMethod
        // only runs on a real EditText.
        EditText editText = this.textInputLayout.getEditText();
        if (isInputTypePassword(editText)) {
            // When the type does not match, the existing transformation is left unchanged.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * True only when an EditText exists and its current transformation is a
     * PasswordTransformationMethod or a subclass of it, meaning the text is masked.
     */
    public final boolean hasPasswordTransformationMethod() {
        EditText editText = this.textInputLayout.getEditText();
        return editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
