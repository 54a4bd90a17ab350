/*
 * Holds the four strings shown for one message: the sender's avatar, name, date and content.
 */
package com.melnofen.android.coursemessages.library.data;

/**
 * @Description: Model for Ultra message content
 */
public class CourseMessageUltraContentModel {

    /**
     * The empty-string defaults are replaced by the only constructor, which assigns all four
     * fields from its arguments, null ones included.
     */
    public String userAvatar = "";

    public String userName = "";

    public String messageDate = "";

    public String messageContent = "";

    /**
     * Takes values that are already strings; the date, for example, is stored as given and is
     * never parsed.
     */
    public CourseMessageUltraContentModel(String userAvatar, String userName, String messageDate, String messageContent){

        this.userAvatar = userAvatar;

        this.userName = userName;

        this.messageDate = messageDate;

        this.messageContent = messageContent;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
