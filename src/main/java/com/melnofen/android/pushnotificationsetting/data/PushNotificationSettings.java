/*
 * Holds the five per-category notification settings loaded by the data provider and lets the whole
 * set be put into a Bundle or Intent as a Parcelable. Two categories use their own subclasses,
 * while the other three use the base item. Writing and reading go field by field in one fixed
 * order, and each field is written with writeParcelable, which records its concrete class, so the
 * reading constructor can rebuild the right subclass with the given class loader.
 */
package com.melnofen.android.pushnotificationsetting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNotificationSettings implements Parcelable {

    /**
     * One constant per settings field, used to tell the data provider and the layout which
     * category an enabled-state change belongs to.
     */
    public enum Category {
        NEW_CONTENT,
        NEW_GRADES,
        DISCUSSION_RESPONSE,
        DUE_DATE_REMINDER,
        NEW_COURSE_MESSAGES
    }

    public PushNotificationSettingsItem newContentSettings;
    public PushNotificationSettingsItem newGradesSettings;
    public DiscussionResponseSettings discussionResponseSettings;
    public DueDateReminderSettings dueDateReminderSettings;
    public PushNotificationSettingsItem newCourseMessages;

    /**
     * Leaves every category null until the setters fill it in.
     */
    public PushNotificationSettings() {}

    public DiscussionResponseSettings getDiscussionResponseSettings() {
        return discussionResponseSettings;
    }

    public DueDateReminderSettings getDueDateReminderSettings() {
        return dueDateReminderSettings;
    }

    public PushNotificationSettingsItem getNewContentSettings() {
        return newContentSettings;
    }

    public PushNotificationSettingsItem getNewCourseMessages() {
        return newCourseMessages;
    }

    public PushNotificationSettingsItem getNewGradesSettings() {
        return newGradesSettings;
    }

    public void setDiscussionResponseSettings(DiscussionResponseSettings discussionResponseSettings) {
        this.discussionResponseSettings = discussionResponseSettings;
    }

    public void setDueDateReminderSettings(DueDateReminderSettings dueDateReminderSettings) {
        this.dueDateReminderSettings = dueDateReminderSettings;
    }

    public void setNewContentSettings(PushNotificationSettingsItem newContentSettings) {
        this.newContentSettings = newContentSettings;
    }

    public void setNewCourseMessages(PushNotificationSettingsItem newCourseMessages) {
        this.newCourseMessages = newCourseMessages;
    }

    public void setNewGradesSettings(PushNotificationSettingsItem newGradesSettings) {
        this.newGradesSettings = newGradesSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also handles a null field, which reads back as null, so a partly filled
        // object still round-trips; these five writes must stay in the same order as the five
        // reads in the parcel constructor.
        dest.writeParcelable(newContentSettings, flags);
        dest.writeParcelable(newGradesSettings, flags);
        dest.writeParcelable(discussionResponseSettings, flags);
        dest.writeParcelable(dueDateReminderSettings, flags);
        dest.writeParcelable(newCourseMessages, flags);
    }

    public PushNotificationSettings(Parcel in) {
        newContentSettings = in.readParcelable(PushNotificationSettingsItem.class.getClassLoader());
        newGradesSettings = in.readParcelable(PushNotificationSettingsItem.class.getClassLoader());
        discussionResponseSettings = in.readParcelable(DiscussionResponseSettings.class.getClassLoader());
        dueDateReminderSettings = in.readParcelable(DueDateReminderSettings.class.getClassLoader());
        newCourseMessages = in.readParcelable(PushNotificationSettingsItem.class.getClassLoader());
    }

    public static final Creator<PushNotificationSettings> CREATOR = new Creator<PushNotificationSettings>() {
        @Override
        public PushNotificationSettings createFromParcel(Parcel in) {
            return new PushNotificationSettings(in);
        }

        @Override
        public PushNotificationSettings[] newArray(int size) {
            return new PushNotificationSettings[size];
        }
    };
}
