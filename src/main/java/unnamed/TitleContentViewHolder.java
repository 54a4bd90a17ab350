/*
 * Binds a header title straight onto the item view, which must itself be a TextView, or bindText
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xwray.groupie.ViewHolder;

/**
 * Holder of a section header row (appkit_group_title_item, whose root is the title text).
 */
public class TitleContentViewHolder extends ViewHolder {

    public TitleContentViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindText(String title) {
        ((TextView) itemView).setText(title);
    }
}
