/*
 * Carries one reply configuration through a Parcel, as Android intents and saved state require.
 * writeToParcel writes only replyConfig and the Parcel constructor reads it back. CREATOR sends
 * unparceling to that constructor, so the two sides must change together.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDiscussionEditFormAddReply implements Parcelable {

	public DiscussionEditFormReplyConfig replyConfig;

	public static final Parcelable.Creator<CourseDiscussionEditFormAddReply> CREATOR = new
			Parcelable.Creator<CourseDiscussionEditFormAddReply>() {

		@Override
		public CourseDiscussionEditFormAddReply createFromParcel(Parcel source) {
			return new CourseDiscussionEditFormAddReply(source);
		}

		@Override
		public CourseDiscussionEditFormAddReply[] newArray(int size) {
			return new CourseDiscussionEditFormAddReply[size];
		}
	};

	public CourseDiscussionEditFormAddReply() {}

	public DiscussionEditFormReplyConfig getReplyConfig() {
		return replyConfig;
	}

	public void setReplyConfig(DiscussionEditFormReplyConfig config) {
		this.replyConfig = config;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(replyConfig, flags);
	}

	/**
	 * Reads with the config class's own loader so readParcelable can rebuild the nested type; a
	 * null config that was written comes back as null.
	 */
	public CourseDiscussionEditFormAddReply(Parcel in) {
		replyConfig = in.readParcelable(DiscussionEditFormReplyConfig.class.getClassLoader());
	}
}
