/*
 * List item kinds, each with a fixed int value from 0 to 2; fromValue scans the constants in order
 * and returns the matching one, or null when no value matches.
 */
package com.melnofen.android.coursecollabsessions.viewdata;

public enum ItemViewType {
    COURSE_ROOM_ITEM(0),
    OTHER_SESSION_ITEM(1),
    SECTION_HEADER_ITEM(2);

    public int mValue;

    ItemViewType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static ItemViewType fromValue(int value) {
        for (int i = 0; i < ItemViewType.values().length; i++) {
            if (ItemViewType.values()[i].mValue == value) {
                return ItemViewType.values()[i];
            }
        }
        return null;
    }
}
