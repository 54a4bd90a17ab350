/*
 * Shows a bottom-sheet dialog whose content is a single ListView, filled at first by a menu
 * adapter built from menu resources. A click on an enabled menu row is passed to the PopupMenu
 * click listener set through setMenuItemClickListener. updateArrayListData replaces that adapter
 * with a list of plain strings, whose clicks go to the separate list item listener. Both listeners
 * are read when the click happens, so they may be set before or after the dialog is shown. Each
 * time the dialog is shown, the sheet is forced fully expanded.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.adapter.BbKitMenuAdapter;
import com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class BbKitBottomSheetDialog extends BottomSheetDialog {

    public interface OnActionFiredListener {
        void onActionFired(MenuItem item);
    }

    /**
     * Starts out showing menuAdapter; after updateArrayListData it shows a string adapter, and the
     * menu methods then change an adapter that is no longer displayed.
     */
    public ListView listView;

    public BbKitMenuAdapter menuAdapter;
    public PopupMenu.OnMenuItemClickListener mMenuItemClickListener;
    public BottomSheetListAdapter.OnItemClickListener listItemClickListener;

    public BbKitBottomSheetDialog(@NonNull Context context) {
        super(context);
        setupView(context);
    }

    public BbKitBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        setupView(context);
    }

    public BbKitBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupView(context);
    }

    /**
     * setupView calls this from the constructor, so an override runs before the subclass's field
     * initializers; the layout it returns must contain a ListView with id list_view.
     */
    public int getLayoutResId() {
        return R.layout.bbkit_bottom_sheet_dialog;
    }

    public final void setupView(Context context) {
        // Inflated without a parent because setContentView below hands it to the dialog's own
        // container.
        View sheetView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        listView = (ListView) sheetView.findViewById(R.id.list_view);
        // The cast requires the dialog to be built with an AppCompatActivity context; any other
        // context type throws ClassCastException here.
        menuAdapter = new BbKitMenuAdapter((AppCompatActivity) context);
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clicks on disabled items, and clicks made while no listener is set, are dropped.
                if (menuAdapter.getItem(position).isEnabled() && mMenuItemClickListener != null) {
                    mMenuItemClickListener.onMenuItemClick(menuAdapter.getItem(position));
                }
            }
        });
        setContentView(sheetView);
        setCancelable(true);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // design_bottom_sheet is the container that the Material BottomSheetDialog wraps
                // content in; setting it to expanded on show skips the default collapsed peek
                // height.
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    public void updateData(@MenuRes int menuRes) {
        menuAdapter.updateData(menuRes);
    }

    public void updateData(@MenuRes List<Integer> menuItem) {
        menuAdapter.updateData(menuItem);
    }

    /**
     * The position indexes the menu adapter's items; an item disabled here is then ignored by the
     * row click handler.
     */
    public void setBottomSheetItemEnableState(int position, boolean enableState) {
        menuAdapter.setMenuItemEnable(position, enableState);
    }

    public void updateArrayListData(List<String> items) {

        // A new adapter is built on every call; its click wrapper reads listItemClickListener at
        // click time rather than capturing it now.
        BottomSheetListAdapter listAdapter = new BottomSheetListAdapter(getContext(), items,
                new BottomSheetListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String listName, int position) {
                        if (listItemClickListener != null) {
                            listItemClickListener.onItemClick(listName, position);
                        }
                    }
                }
        );
        listView.setAdapter(listAdapter);
    }

    public void setListItemClickListener(BottomSheetListAdapter.OnItemClickListener onItemClickListener) {
        listItemClickListener = onItemClickListener;
    }

    public void setMenuItemClickListener(PopupMenu.OnMenuItemClickListener menuItemClickListener) {
        mMenuItemClickListener = menuItemClickListener;
    }


}
