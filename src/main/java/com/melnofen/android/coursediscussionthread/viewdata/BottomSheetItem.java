/*
 * Pairs a menu action kind (edit, delete or cancel) with an enabled flag. Both values are public
 * fields that also have getters.
 */
package com.melnofen.android.coursediscussionthread.viewdata;

public class BottomSheetItem {

    public ItemTypeEnum type;
    public boolean enabled;

    public BottomSheetItem(ItemTypeEnum type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public ItemTypeEnum getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static enum ItemTypeEnum {
        MENU_EDIT,
        MENU_DELETE,
        MENU_CANCEL
    }
}
