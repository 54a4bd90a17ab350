/*
 * Extends the base content attributes with a thread state, a discussion flag, creation, comment
 * and last-read times, and group and thread ids, and parcels the state, flag and three times after
 * the base block.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionThreadAttribute extends ContentAttribute {

	/**
	 * Codes equal ordinals, so the ordinal written to a parcel and mValue agree.
	 */
	public enum DiscussionThreadState{
		NEW(0),
		DEFAULT(1),
		COMMENTED(2);
		
		public int mValue;
		private DiscussionThreadState(int state){ mValue = state; }
		
		/**
		 * Scans for a matching code and returns null when none matches, for example 3.
		 */
		public static DiscussionThreadState fromValue(int state){
			for(DiscussionThreadState threadState : DiscussionThreadState.values()){
				if(threadState.mValue == state) return threadState;
			}
			return null;
		}
	}
	
	public DiscussionThreadState discussionThreadState;
	public boolean discussionEnabled;
	
	/**
	 * Boxed so a missing time stays null; writeValue and readValue carry that null through the
	 * parcel.
	 */
	public Long createdAt;
	public Long commentedAt;
	public Long lastReadAt;

	public String groupId;
	public String threadId;
	
	public DiscussionThreadAttribute() { }

	public Long getCommentedAt() {
		return commentedAt;
	}

	public void setCommentedAt(Long commentedAt) {
		this.commentedAt = commentedAt;
	}

	public Long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Long createdAt) {
		this.createdAt = createdAt;
	}

	public DiscussionThreadState getDiscussionThreadState() {
		return discussionThreadState;
	}

	public void setDiscussionThreadState(DiscussionThreadState discussionThreadState) {
		this.discussionThreadState = discussionThreadState;
	}

	public boolean isDiscussionEnabled() {
		return discussionEnabled;
	}

	public void setDiscussionEnabled(boolean discussionEnabled) {
		this.discussionEnabled = discussionEnabled;
	}
	
	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getThreadId() {
		return threadId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<DiscussionThreadAttribute> CREATOR = new Parcelable.Creator<DiscussionThreadAttribute>() {

        @Override
        public DiscussionThreadAttribute createFromParcel(Parcel parcel) {
        	return new DiscussionThreadAttribute(parcel);
        }
 
        @Override
        public DiscussionThreadAttribute[] newArray(int size) {
            return new DiscussionThreadAttribute[size];
        }
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flag){
		// Base fields first, matching super(parcel) in the Parcel constructor.
		super.writeToParcel(parcel, flag);
		
		// Ordinal or -1 for null; the constructor maps -1 back to null and other numbers through
		// values().
		parcel.writeInt(discussionThreadState == null ? -1 : discussionThreadState.ordinal());
		parcel.writeByte(discussionEnabled ? (byte)1 : 0);
		// Written in the order createdAt, commentedAt, lastReadAt, which the reads below repeat.
		parcel.writeValue(createdAt);
		parcel.writeValue(commentedAt);
		parcel.writeValue(lastReadAt);
	}
	
	public DiscussionThreadAttribute(Parcel parcel){
		super(parcel);

		int threadStateInt = parcel.readInt();
		// An ordinal of 1, for example, restores DEFAULT.
		discussionThreadState = threadStateInt == -1 ? null : DiscussionThreadState.values()[threadStateInt];
		discussionEnabled = parcel.readByte() == 0 ? false : true;

		createdAt = (Long)parcel.readValue(Long.class.getClassLoader());
		commentedAt = (Long)parcel.readValue(Long.class.getClassLoader());
		lastReadAt = (Long)parcel.readValue(Long.class.getClassLoader());
	}
}
