/*
 * Lists the four selection states of a content item, each carrying an integer id that fromId
 * searches by.
 */
package com.melnofen.android.offlinecontentselect.model;

public enum SelectStatus {
    NOT_CHECKED(0),
    PARTIAL_CHECKED(1),
    CHECKED(2),
    DISABLED(3);

    public int mId;

    private SelectStatus(int id) {
        mId = id;
    }

    /**
     * fromId matches on mId, not on the ordinal. An id that matches nothing, such as 7, falls back
     * to NOT_CHECKED.
     */
    public SelectStatus fromId(int id) {
        for (int i = 0; i < SelectStatus.values().length; ++ i) {
            if (SelectStatus.values()[i].mId == id) {
                return SelectStatus.values()[i];
            }
        }

        return NOT_CHECKED;
    }

    public void setId(int id) {
        this.mId = id;
    }
}
