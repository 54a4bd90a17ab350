/*
 * Carries one collaboration session's id, title, optional setting option, type, active flag and
 * start and end times, and can cross Android component boundaries as a Parcelable. writeToParcel
 * and the Parcel constructor handle the fields in the same order. A reordering on either side
 * would misread every later field.
 */
package com.melnofen.android.coursecollabsessions.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseCollabSessionItem implements Parcelable {
	public String sessionId;
	public String title;
	public CourseCollabSessionSettingOption courseCollabSessionSettingOption;

	public CourseCollabSessionItemType type;
	public boolean active;
	public long startTime;
	public long endTime;

	public CourseCollabSessionSettingOption getCourseCollabSessionSettingOption() {
		return courseCollabSessionSettingOption;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	public CourseCollabSessionItemType getType() {
		return type;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}


	public void setCourseCollabSessionSettingOption(CourseCollabSessionSettingOption courseCollabSessionSettingOption) {
		this.courseCollabSessionSettingOption = courseCollabSessionSettingOption;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(CourseCollabSessionItemType type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.sessionId);
		dest.writeString(this.title);
		// The nested option is written as a Parcelable with its class name, and is read back with
		// its own class loader.
		dest.writeParcelable(this.courseCollabSessionSettingOption, flags);
		// A null type is written as -1. Otherwise the ordinal is written, so reordering the enum
		// constants changes what a stored value reads back as.
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
		// Written as 1 or 0; the reader treats any nonzero byte as true.
		dest.writeByte(this.active ? (byte) 1 : (byte) 0);
		dest.writeLong(this.startTime);
		dest.writeLong(this.endTime);
	}

	public CourseCollabSessionItem() {
	}

	public CourseCollabSessionItem(Parcel in) {
		this.sessionId = in.readString();
		this.title = in.readString();
		this.courseCollabSessionSettingOption = in.readParcelable(CourseCollabSessionSettingOption.class.getClassLoader());
		int tmpType = in.readInt();
		// For example, 1 becomes OTHER_SESSION and -1 becomes null.
		this.type = tmpType == -1 ? null : CourseCollabSessionItemType.values()[tmpType];
		this.active = in.readByte() != 0;
		this.startTime = in.readLong();
		this.endTime = in.readLong();
	}

	/**
	 * Android uses this to rebuild instances and arrays when unparceling.
	 */
	public static final Creator<CourseCollabSessionItem> CREATOR = new Creator<CourseCollabSessionItem>() {
		@Override
		public CourseCollabSessionItem createFromParcel(Parcel source) {
			return new CourseCollabSessionItem(source);
		}

		@Override
		public CourseCollabSessionItem[] newArray(int size) {
			return new CourseCollabSessionItem[size];
		}
	};
}
