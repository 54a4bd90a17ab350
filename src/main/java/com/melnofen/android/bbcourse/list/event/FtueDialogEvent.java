/*
 * Event carrying a flag for whether the show-hide view is visible to the user, along with a long
 * id that getId returns.
 */
package com.melnofen.android.bbcourse.list.event;

public class FtueDialogEvent{
    public boolean showHideViewVisible;
    public long eventId;

    public FtueDialogEvent(boolean showHideViewVisible, long eventId) {
        this.showHideViewVisible = showHideViewVisible;
        this.eventId = eventId;
    }

    public long getId() {
        return eventId;
    }


    public boolean isShowHideViewVisibleToUser() {
        return showHideViewVisible;
    }


}
