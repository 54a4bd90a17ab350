/*
 * Holds one thread configuration and moves it through a Parcel. The parcel holds nothing but
 * threadConfig as a nested Parcelable. writeToParcel writes it and the Parcel constructor, invoked
 * by CREATOR, reads it back, so any added field must be written and read in matching order.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDiscussionEditFormStartThread implements Parcelable {

	public DiscussionEditFormThreadConfig threadConfig;

	public static final Parcelable.Creator<CourseDiscussionEditFormStartThread> CREATOR = new
			Parcelable.Creator<CourseDiscussionEditFormStartThread>() {

				@Override
				public CourseDiscussionEditFormStartThread createFromParcel(Parcel source) {
					return new CourseDiscussionEditFormStartThread(source);
				}

				@Override
				public CourseDiscussionEditFormStartThread[] newArray(int size) {
					return new CourseDiscussionEditFormStartThread[size];
				}
			};

	public CourseDiscussionEditFormStartThread() {}

	public DiscussionEditFormThreadConfig getThreadConfig() {
		return threadConfig;
	}

	public void setThreadConfig(DiscussionEditFormThreadConfig config) {
		this.threadConfig = config;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(threadConfig, flags);
	}

	/**
	 * Loads the nested config with its own class loader; a null written earlier reads back as
	 * null.
	 */
	public CourseDiscussionEditFormStartThread(Parcel in) {
		threadConfig = in.readParcelable(DiscussionEditFormThreadConfig.class.getClassLoader());
	}
}
