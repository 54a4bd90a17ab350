/*
 * Concrete announcement model that writes its eight properties to a Parcel and rebuilds them
 * through CREATOR; both sides must keep the same field order and encodings, or unparceled models
 * get shifted values.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

public final class AutoValue_CourseAnnouncementsModel extends $AutoValue_CourseAnnouncementsModel {

  public AutoValue_CourseAnnouncementsModel(
      @Nullable Announcement announcement,
      @Nullable String announceTitle,
      @Nullable String announceContent,
      boolean outGoing,
      long postTime,
      boolean expired,
      long expireTime,
      boolean draft) {
    super(
        announcement,
        announceTitle,
        announceContent,
        outGoing,
        postTime,
        expired,
        expireTime,
        draft);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(announcement(), flags);
    // Each nullable string is preceded by a marker int: 1 means null with nothing after it, 0
    // means the string follows. Booleans are written as 1 or 0 and times as longs.
    if (announceTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(announceTitle());
    }
    if (announceContent() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(announceContent());
    }
    dest.writeInt(isOutGoing() ? 1 : 0);
    dest.writeLong(getPostTime());
    dest.writeInt(isExpired() ? 1 : 0);
    dest.writeLong(getExpireTime());
    dest.writeInt(getIsDraft() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_CourseAnnouncementsModel> CREATOR = new Parcelable.Creator<AutoValue_CourseAnnouncementsModel>() {
    @Override
    public AutoValue_CourseAnnouncementsModel createFromParcel(Parcel in) {
      // Values are read in the written order because Java evaluates arguments left to right; the
      // announcement is read with the model class's class loader, and a marker of 0 means a string
      // follows.
      return new AutoValue_CourseAnnouncementsModel(
        (Announcement) in.readParcelable(CourseAnnouncementsModel.class.getClassLoader()),
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 1,
        in.readLong(),
        in.readInt() == 1,
        in.readLong(),
        in.readInt() == 1);
    }

    @Override
    public AutoValue_CourseAnnouncementsModel[] newArray(int size) {
      return new AutoValue_CourseAnnouncementsModel[size];
    }
  };

}
