/*
 * Wraps a single reply configuration so it can be passed through a Parcel. The whole parcel
 * payload is that one nested Parcelable. writeToParcel writes it, and the Parcel constructor,
 * reached through CREATOR, reads it back.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDiscussionEditFormEditReply implements Parcelable {

	public DiscussionEditFormReplyConfig replyConfig;

	public static final Parcelable.Creator<CourseDiscussionEditFormEditReply> CREATOR = new
			Parcelable.Creator<CourseDiscussionEditFormEditReply>() {

		@Override
		public CourseDiscussionEditFormEditReply createFromParcel(Parcel source) {
			return new CourseDiscussionEditFormEditReply(source);
		}

		@Override
		public CourseDiscussionEditFormEditReply[] newArray(int size) {
			return new CourseDiscussionEditFormEditReply[size];
		}
	};

	public CourseDiscussionEditFormEditReply() {}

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
	 * Reads with the loader of DiscussionEditFormReplyConfig so the nested object resolves; a null
	 * field written by writeParcelable comes back as null.
	 */
	public CourseDiscussionEditFormEditReply(Parcel in) {
		replyConfig = in.readParcelable(DiscussionEditFormReplyConfig.class.getClassLoader());
	}
}
