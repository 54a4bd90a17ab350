/*
 * End-icon helper whose clearEndIcon strips the layout's end icon of its click listener, drawable
 * and content description.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputClearHelper extends EndIconHelper {
    public TextInputClearHelper(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void clearEndIcon() {
        this.layout.setEndIconOnClickListener(null);
        this.layout.setEndIconDrawable(null);
        this.layout.setEndIconContentDescription(null);
    }
}
