/*
 * Describes the avatar area of a message list row: one or two avatars and a title for the
 * recipients.
 */
package com.melnofen.android.coursemessages.library.data;

import com.melnofen.mobile.android.bbkit.data.Avatar;

/**
 * @Description: Data model for message avatar
 */
public class MessageListAvatarModel {

    /**
     * Marks whether only firstAvatar is used. Nothing here checks it against nextAvatar, so
     * callers must keep the two consistent.
     */
    public boolean singleAvatar;

    public Avatar firstAvatar;

    public Avatar nextAvatar;

    public String recipientsTitle;

    /**
     * All fields start as false or null until the setters are called.
     */
    public MessageListAvatarModel(){

    }

    public Avatar getFirstAvatar() {
        return firstAvatar;
    }

    public Avatar getNextAvatar() {
        return nextAvatar;
    }

    public String getRecipientsTitle() {
        return recipientsTitle;
    }

    public boolean isSingleAvatar() {
        return singleAvatar;
    }

    public void setFirstAvatar(Avatar firstAvatar) {
        this.firstAvatar = firstAvatar;
    }

    public void setNextAvatar(Avatar nextAvatar) {
        this.nextAvatar = nextAvatar;
    }

    public void setRecipientsTitle(String recipientsTitle) {
        this.recipientsTitle = recipientsTitle;
    }

    public void setIsSingleAvatar(boolean singleAvatar) {
        this.singleAvatar = singleAvatar;
    }
}
