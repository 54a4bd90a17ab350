/*
 * Value type for one announcement row: the source announcement plus a snapshot of its title,
 * content, state flags and times, parcelable and compared by value through its concrete subclass.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.google.auto.value.AutoValue;

/**
 * @purpose Course Announcement model
 * @fileName: CourseAnnouncementsModel.java
 */
@AutoValue
public abstract class CourseAnnouncementsModel extends BaseAnnouncementsModel implements Parcelable{

    @Nullable
    public abstract Announcement announcement();

    @Nullable
    public abstract String announceTitle();

    @Nullable
    public abstract String announceContent();

    public abstract boolean isOutGoing();

    public abstract long getPostTime();

    public abstract boolean isExpired();

    public abstract long getExpireTime();

    public abstract boolean getIsDraft();

    public static CourseAnnouncementsModel createAnnoucementsModel(Announcement announcement) {
        // Reads every property from the announcement once, here; a null announcement throws
        // NullPointerException at the getTitle call.
        return new AutoValue_CourseAnnouncementsModel(announcement, announcement.getTitle(),
                announcement.getContent(), announcement.isOutGoing(), announcement.getPostTime(),
                announcement.isExpired(), announcement.getExpireTime(), announcement.isDraft());
    }
}
