/*
 * A Parcelable holder for a single guest link URL. CourseCollabSessionItem nests it with
 * writeParcelable and reads it back with its class loader. Its own parcel form is just that one
 * string, so a null URL survives as null.
 */
package com.melnofen.android.coursecollabsessions.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseCollabSessionSettingOption implements Parcelable {
	public String guestLinkUrl;


	public CourseCollabSessionSettingOption() {
	}

	public String getGuestLinkUrl() {
		return guestLinkUrl;
	}

	public void setGuestLinkUrl(String guestLinkUrl) {
		this.guestLinkUrl = guestLinkUrl;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.guestLinkUrl);
	}

	/**
	 * Reads back the one string that writeToParcel wrote.
	 */
	public CourseCollabSessionSettingOption(Parcel in) {
		this.guestLinkUrl = in.readString();
	}

	public static final Creator<CourseCollabSessionSettingOption> CREATOR = new Creator<CourseCollabSessionSettingOption>() {
		@Override
		public CourseCollabSessionSettingOption createFromParcel(Parcel source) {
			return new CourseCollabSessionSettingOption(source);
		}

		@Override
		public CourseCollabSessionSettingOption[] newArray(int size) {
			return new CourseCollabSessionSettingOption[size];
		}
	};
}
