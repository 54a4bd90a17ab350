/*
 * Wraps the row view and sets its message text. The row view must itself be a TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xwray.groupie.ViewHolder;

/**
 * Holder of the row shown when a section has no content (appkit_empty_content_item, whose root is
 * the message text).
 */
public class EmptyContentViewHolder extends ViewHolder {

    public EmptyContentViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast throws if the row's root view is not a TextView.
     */
    public void bindText(String text) {
        ((TextView) itemView).setText(text);
    }
}
