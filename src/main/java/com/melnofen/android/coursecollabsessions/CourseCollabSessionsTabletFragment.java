/*
 * Tablet form of the sessions screen. It replaces the settings bottom sheet with a popup menu
 * anchored on the clicked row. The popup is inflated from the same menu resource and reports
 * choices to the inherited onMenuItemClick.
 */
package com.melnofen.android.coursecollabsessions;

import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.PopupMenu;

public class CourseCollabSessionsTabletFragment extends CourseCollabSessionsFragment{
    public PopupMenu popupMenu;

    @Override
    public void cancelBottomSheetDialog() {
        // popupMenu is null until the first show. A new popup is built on every show.
        popupMenu.dismiss();
    }

    @Override
    public void showBottomSheetDialog() {

        popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.BbCourseCollabSessionsPopupMenu), mSelectedView);
        popupMenu.inflate(R.menu.course_collab_sessions_setting_options);
        popupMenu.setOnMenuItemClickListener(this);

        popupMenu.show();
    }
}
