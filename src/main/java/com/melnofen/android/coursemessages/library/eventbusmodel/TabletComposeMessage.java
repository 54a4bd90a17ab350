/*
 * Pairs editor text with a compose type, SEND or EDIT. Both are fixed at construction and exposed
 * through getters.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

public class TabletComposeMessage {
    public String bbEditorText;
    public MessageComposeType composeType;

    public TabletComposeMessage(String bbEditorText, MessageComposeType composeType) {
        this.bbEditorText = bbEditorText;
        this.composeType = composeType;
    }

    public String getBBEditorText() {
        return bbEditorText;
    }

    public MessageComposeType getComposeType() {
        return composeType;
    }

    public enum MessageComposeType {
        SEND,
        EDIT,
    }
}
