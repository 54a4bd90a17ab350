/*
 * Adds a graded flag, a group id and a discussion flag to the base content attributes, and parcels
 * them after the base block.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionGroupAttribute extends ContentAttribute {

	public boolean graded;
	public String groupId;
	public boolean discussionEnabled;
	
	public DiscussionGroupAttribute() { }

	public boolean isGraded() {
		return graded;
	}

	public void setGraded(boolean graded) {
		this.graded = graded;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public boolean isDiscussionEnabled() {
		return discussionEnabled;
	}

	public void setDiscussionEnabled(boolean discussionEnabled) {
		this.discussionEnabled = discussionEnabled;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<DiscussionGroupAttribute> CREATOR = new Parcelable.Creator<DiscussionGroupAttribute>() {

        @Override
        public DiscussionGroupAttribute createFromParcel(Parcel parcel) {
        	return new DiscussionGroupAttribute(parcel);
        }
 
        @Override
        public DiscussionGroupAttribute[] newArray(int size) {
            return new DiscussionGroupAttribute[size];
        }
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flag){
		// Must run before the three writes below, because the Parcel constructor reads the base
		// block first.
		super.writeToParcel(parcel, flag);
		
		// Booleans go as one byte, 1 or 0; the reader treats any nonzero byte as true.
		parcel.writeByte(graded ? (byte)1 : 0);
		parcel.writeString(groupId);
		parcel.writeByte(discussionEnabled ? (byte)1 : 0);
	}
	
	public DiscussionGroupAttribute(Parcel parcel){
		super(parcel);
		// Reads in write order (graded, groupId, discussionEnabled); swapping the two boolean
		// reads would exchange their values with no error.
		graded = parcel.readByte() == 0 ? false : true;
		groupId = parcel.readString();
		discussionEnabled = parcel.readByte() == 0 ? false : true;
	}
}
