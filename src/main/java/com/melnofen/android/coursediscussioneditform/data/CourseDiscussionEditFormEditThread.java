/*
 * Wraps one thread configuration for transport through a Parcel. writeToParcel writes threadConfig
 * as a nested Parcelable, and the Parcel constructor, which CREATOR calls, reads it back. Any
 * field added here must be written and read in the same order.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDiscussionEditFormEditThread implements Parcelable {

	public DiscussionEditFormThreadConfig threadConfig;

	public CourseDiscussionEditFormEditThread() {}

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
	 * The thread config class's loader lets readParcelable find that type; a null threadConfig
	 * survives the round trip as null.
	 */
	public CourseDiscussionEditFormEditThread(Parcel in) {
		threadConfig = in.readParcelable(DiscussionEditFormThreadConfig.class.getClassLoader());
	}

	public static final Parcelable.Creator<CourseDiscussionEditFormEditThread> CREATOR = new
			Parcelable.Creator<CourseDiscussionEditFormEditThread>() {
		@Override
		public CourseDiscussionEditFormEditThread createFromParcel(Parcel source) {
			return new CourseDiscussionEditFormEditThread(source);
		}

		@Override
		public CourseDiscussionEditFormEditThread[] newArray(int size) {
			return new CourseDiscussionEditFormEditThread[size];
		}
	};
}
