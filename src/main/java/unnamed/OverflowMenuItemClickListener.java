/*
 * Routes clicks in the attachment overflow popup menu to the handler: the attachment item opens
 * the attachment viewer and the settings item opens content settings.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.contentattachmentviewer.R;
import com.melnofen.android.contentattachmentviewer.util.OverflowOptionsUtil;

public class OverflowMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final OverflowOptionsUtil.OverflowOptionsHandler actions;

    public OverflowMenuItemClickListener(OverflowOptionsUtil.OverflowOptionsHandler handler) {
        this.actions = handler;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_attachment) {
            // Forwards to the handler the overflow options were set up with.
            this.actions.startAttachmentViewer();
        } else if (menuItem.getItemId() == R.id.menu_settings) {
            // Ids are compared against both known items in turn, so one click triggers at most one
            // handler call.
            this.actions.startContentSettings();
        }
        // Returns true for every item, including unmatched ids, so each click counts as handled
        // even when nothing is done.
        return true;
    }
}
