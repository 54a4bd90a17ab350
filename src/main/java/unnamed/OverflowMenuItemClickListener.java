package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.contentattachmentviewer.R;
import com.melnofen.android.contentattachmentviewer.util.OverflowOptionsUtil$OverflowClickListener;

public class OverflowMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final OverflowOptionsUtil$OverflowClickListener actions;

    public OverflowMenuItemClickListener(OverflowOptionsUtil$OverflowClickListener overflowClickListener) {
        this.actions = overflowClickListener;
    }

    /**
     * Returns true for every item, so even an unmatched id is reported as handled.
     */
    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any other item id does nothing.
        if (menuItem.getItemId() == R.id.menu_attachment) {
            // Forwards to the callback held inside the overflow listener.
            this.actions.val$callback.startAttachmentViewer();
        } else if (menuItem.getItemId() == R.id.menu_settings) {
            this.actions.val$callback.startContentSettings();
        }
        return true;
    }
}
