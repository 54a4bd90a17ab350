package com.melnofen.android.bbfileview.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class OverflowOptionsUtil {

    /**
     * Supplies the toolbar and carries out the actions that need the hosting screen.
     */
    public interface OverflowOptionsHandler {
        BbToolbar getToolbar();
        void displayNoAppForDocumentMessage();
        /**
         * Receives the Ally base URL from the given AllyData as its second argument.
         */
        void startAlternativeFormats(AllyData allyData, String BB_ALLY_BASE_URL);
        void startContentSettings();
    }


    /**
     * Handles the display of overflow options in the ActionBar
     *
     * @param context context to inflate the view
     * @param isAllyAvailable whether the overflow action is shown
     * @param intent the intent to open with
     * @param printableInterface for printing calls
     * @param crocdocUrl crocdoc url to share
     * @param activity the handler providing the toolbar and option actions
     * @param localFilePath local file path
     * @param allyData        determines if Ally is available
     */
    public static void updateOverflowOptions(final AppCompatActivity context, final boolean isAllyAvailable, Intent intent, final PrintableInterface printableInterface, final String crocdocUrl, final OverflowOptionsHandler activity, final String localFilePath, final AllyData allyData) {
        updateOverflowOptions(context, isAllyAvailable, intent, printableInterface, crocdocUrl, activity, localFilePath, allyData, false);
    }

    /**
     * Handles the display of overflow options in the ActionBar
     *
     * @param context context to inflate the view
     * @param isAllyAvailable whether the overflow action is shown
     * @param intent the intent to open with
     * @param printableInterface for printing calls
     * @param crocdocUrl crocdoc url to share
     * @param activity the handler providing the toolbar and option actions
     * @param localFilePath local file path
     * @param allyData        determines if Ally is available
     * @param contentSettingsSupported   check for if ContentCollection settings are supported
     */
    public static void updateOverflowOptions(final AppCompatActivity context, final boolean isAllyAvailable, final Intent intent, final PrintableInterface printableInterface, final String crocdocUrl, final OverflowOptionsHandler activity, final String localFilePath, final AllyData allyData, final boolean contentSettingsSupported) {
        // Only the action view is changed; the popup menu is built again on every tap, so its
        // visibility uses the values captured here.
        final BbToolbar toolbar = activity.getToolbar();

        // isAllyAvailable decides whether the whole action button is shown, separate from
        // allyData's own flag, which decides the Ally menu item.
        if (isAllyAvailable) {
            toolbar.getActionView().setVisibility(View.VISIBLE);
            toolbar.getActionView().setImageResource(R.drawable.file_view_share_selector);
            toolbar.getActionView().setContentDescription(context.getString(R.string.bbfileview_document_action_ax));
            toolbar.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.FileViewAppTheme);
                    PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, toolbar.getActionView());
                    popupMenu.getMenuInflater().inflate(R.menu.file_view_popup_menu, popupMenu.getMenu());

                    // show the print option if needed
                    if (printableInterface != null && printableInterface.isPrintable()) {
                        popupMenu.getMenu().findItem(R.id.menu_print).setVisible(true);
                    } else {
                        popupMenu.getMenu().findItem(R.id.menu_print).setVisible(false);
                    }

                    if (allyData != null && allyData.isAllyAvailable()) {
                        popupMenu.getMenu().findItem(R.id.menu_ally).setVisible(true);
                    } else {
                        popupMenu.getMenu().findItem(R.id.menu_ally).setVisible(false);
                    }

                    // Settings is never shown here, only hidden, so its default visibility comes
                    // from the menu resource.
                    if (!contentSettingsSupported) {
                        popupMenu.getMenu().findItem(R.id.menu_settings).setVisible(false);
                    }

                    if (intent != null) {
                        popupMenu.getMenu().findItem(R.id.menu_open_with).setVisible(true);
                    } else {
                        popupMenu.getMenu().findItem(R.id.menu_open_with).setVisible(false);
                    }

                    // Local file URLs are not shared, since they mean nothing on another device.
                    if (StringUtil.isEmpty(crocdocUrl) || crocdocUrl.startsWith("file:///")) {
                        popupMenu.getMenu().findItem(R.id.menu_share).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.menu_share).setVisible(true);
                    }

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            if (itemId == R.id.menu_ally) {
                                // Reached only when the item is visible, which requires allyData
                                // to be non-null.
                                activity.startAlternativeFormats(allyData, allyData.getAllyBaseUrl());
                                return true;
                            } else if (itemId == R.id.menu_print) {
                                // Reached only when visible, which requires printableInterface to
                                // be non-null.
                                printableInterface.printDocument();
                                return true;
                            } else if (itemId == R.id.menu_open_with) {
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    activity.displayNoAppForDocumentMessage();
                                }
                                return true;
                            } else if (itemId == R.id.menu_settings) {
                                activity.startContentSettings();
                                return true;
                            } else if (itemId == R.id.menu_share) {
                                shareText(context, crocdocUrl);
                                return true;
                            }
                            return false;
                        }
                    });

                    popupMenu.show();
                }
            });
        } else {
            // INVISIBLE keeps the toolbar layout unchanged, unlike GONE.
            toolbar.getActionView().setVisibility(View.INVISIBLE); // hide action
        }
    }

    public static void shareText(AppCompatActivity context, String crocdocUrl) {
        sendTextIntent(context, crocdocUrl);
    }

    public static void sendTextIntent(AppCompatActivity context, String textToShare) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, textToShare);
        i.setType("text/plain");
        // Throws ActivityNotFoundException if no app accepts text/plain; nothing here catches it.
        context.startActivity(i);
    }
}
