/*
 * Tablet variant of the thread screen that replaces the bottom-sheet action list with a PopupMenu
 * anchored to mSelectedView.
 */
package com.melnofen.android.coursediscussionthread;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.coursediscussionthread.viewdata.BottomSheetItem;

import java.util.List;

public class CourseDiscussionThreadTabletFragment extends CourseDiscussionThreadFragment {
    public PopupMenu popupMenu;

    @Override
    public void showBottomSheetDialog(List<BottomSheetItem> bottomSheetItems) {
        // Without a selected view there is no anchor, so nothing is shown and popupMenu keeps its
        // previous value.
        if (mSelectedView == null) {
            return;
        }
        popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.BbPopupMenu), mSelectedView);
        popupMenu.inflate(R.menu.action_sheet_menu);
        for (BottomSheetItem item : bottomSheetItems) {

            // Only cancel, delete and edit items change the inflated menu, each through its
            // enabled flag; other types fall to the empty default branch and leave the menu as
            // inflated.
            switch (item.getType()) {
                case MENU_CANCEL:
                    popupMenu.getMenu().findItem(R.id.act_cancel).setEnabled(item.isEnabled());
                    break;

                case MENU_DELETE:
                    popupMenu.getMenu().findItem(R.id.act_delete).setEnabled(item.isEnabled());
                    break;

                case MENU_EDIT:
                    popupMenu.getMenu().findItem(R.id.act_edit).setEnabled(item.isEnabled());
                    break;

                default:
            }

        }
        // The fragment itself receives item clicks; popupMenu is kept in the field so that
        // cancelBottomSheetDialog can dismiss the menu shown most recently.
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }


    @Override
    public void cancelBottomSheetDialog() {
        popupMenu.dismiss();
    }
}
