/*
 * A Parcelable holder for a single launch URL string, so the URL can pass between Android
 * components. It is written and read as one string, so a null URL survives a round trip as null.
 */
package com.melnofen.android.coursecollabsessions.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseCollabSessionParam implements Parcelable {
	public String launchUrl;


	public CourseCollabSessionParam() {
	}

	public String getLaunchUrl() {
		return launchUrl;
	}

	public void setLaunchUrl(String launchUrl) {
		this.launchUrl = launchUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The only field, so the Parcel constructor just reads this string back.
		dest.writeString(this.launchUrl);
	}

	public CourseCollabSessionParam(Parcel in) {
		this.launchUrl = in.readString();
	}

	public static final Creator<CourseCollabSessionParam> CREATOR = new Creator<CourseCollabSessionParam>() {
		@Override
		public CourseCollabSessionParam createFromParcel(Parcel source) {
			return new CourseCollabSessionParam(source);
		}

		@Override
		public CourseCollabSessionParam[] newArray(int size) {
			return new CourseCollabSessionParam[size];
		}
	};
}
