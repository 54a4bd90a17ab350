/*
 * Turns the toolbar's action view into an overflow button that opens a popup menu of attachment
 * actions. The handler supplies the toolbar and is also handed to the listener that handles menu
 * taps, so one caller object both hosts the button and receives the menu events.
 */
package com.melnofen.android.contentattachmentviewer.util;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.contentattachmentviewer.R;

import unnamed.OverflowMenuItemClickListener;

public class OverflowOptionsUtil {

    public interface OverflowOptionsHandler {
        BbToolbar getToolbar();
        void startContentSettings();
        void startAttachmentViewer();
    }

    /**
     * The handler's toolbar must already exist here, since it is read once and then captured by
     * the click listener.
     */
    public static void updateOverflowOptions(final AppCompatActivity activity, final OverflowOptionsHandler handler) {
        final BbToolbar toolbar = handler.getToolbar();
        toolbar.getActionView().setVisibility(View.VISIBLE);
        toolbar.getActionView().setImageResource(R.drawable.attachment_overflow_selector);
        toolbar.getActionView().setContentDescription(activity.getString(R.string.bbcontentattachmentviewer_action_ax));
        toolbar.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap and wrapped in AttachmentViewAppTheme, so the
                // menu takes that style instead of the activity's own theme.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, R.style.AttachmentViewAppTheme);
                PopupMenu popUp = new PopupMenu(wrapper, toolbar.getActionView());
                popUp.getMenuInflater()
                        .inflate(R.menu.attachment_popup_menu, popUp.getMenu());
                popUp.setOnMenuItemClickListener(new OverflowMenuItemClickListener(handler));
                popUp.show();
            }
        });
    }
}
