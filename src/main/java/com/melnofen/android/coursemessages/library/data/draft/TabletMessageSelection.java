/*
 * Keeps a selected message and a fromPush flag in one shared instance that getInstance creates on
 * first use.
 */
package com.melnofen.android.coursemessages.library.data.draft;

import com.melnofen.android.coursemessages.library.data.MessagesModel;

public class TabletMessageSelection {
    public static TabletMessageSelection instance = null;
    public MessagesModel selectedMessage;
    public boolean fromPush;

    public static TabletMessageSelection getInstance() {
        if(instance == null) {
            instance = new TabletMessageSelection();
        }
        return instance;
    }

    /**
     * Discards the instance instead of resetting its fields. The next getInstance builds a fresh
     * one with null and false, while an old reference keeps its values.
     */
    public void clearValues() {
        instance = null;
    }

    public MessagesModel getSelectedMessage() {
        return selectedMessage;
    }

    public boolean isFromPush() {
        return fromPush;
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }

    public void setSelectedMessage(MessagesModel selectedMessage) {
        this.selectedMessage = selectedMessage;
    }
}
