/*
 * Holds a single shared set of compose values (course id, reply message, screen title,
 * organization flag) in a static field, so one part of the app can set them and another can read
 * them later. getInstance creates the object on first use, and clearValues resets it.
 */
package com.melnofen.android.coursemessages.library.data.draft;

import com.melnofen.android.coursemessages.library.data.MessagesModel;

public class MessageDraft {
    public static MessageDraft instance = null;
    public String courseId;
    public MessagesModel newReplyMessage;
    public String screenTitle;
    public boolean organization;

    /**
     * Builds the instance on the first call and returns that same object afterwards, unless
     * something assigns the public static field directly.
     */
    public static MessageDraft getInstance() {
        if(instance == null) {
            instance = new MessageDraft();
        }
        return instance;
    }

    /**
     * Resets the fields in place and keeps the instance, so any caller still holding a reference
     * sees the cleared values.
     */
    public void clearValues() {
        courseId = null;
        newReplyMessage = null;
        organization = false;
        screenTitle = null;
    }

    public String getCourseId() {
        return courseId;
    }

    public MessagesModel getNewReplyMessage() {
        return newReplyMessage;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setIsOrganization(boolean organization) {
        this.organization = organization;
    }

    public void setNewReplyMessage(MessagesModel newReplyMessage) {
        this.newReplyMessage = newReplyMessage;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
