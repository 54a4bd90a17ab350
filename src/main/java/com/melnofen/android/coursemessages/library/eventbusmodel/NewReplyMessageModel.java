/*
 * Extends MessagesModel with three flags, fromOverview, reply and draft, each false until a setter
 * changes it. The reply and draft setters use a setIs prefix, while their getters use is.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

import com.melnofen.android.coursemessages.library.data.MessagesModel;

public class NewReplyMessageModel extends MessagesModel {
    public boolean fromOverview;
    public boolean reply;
    public boolean draft;

    public boolean isFromOverview() {
        return fromOverview;
    }

    public boolean isReply() {
        return reply;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setFromOverview(boolean fromOverview) {
        this.fromOverview = fromOverview;
    }

    public void setIsReply(boolean reply) {
        this.reply = reply;
    }

    public void setIsDraft(boolean draft) {
        this.draft = draft;
    }
}
