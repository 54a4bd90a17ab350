/*
 * Extends the base content attributes with a referenced item's id and type, a discussion flag and
 * a detail-load state, parcelled after the base fields.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;

public class CourseLinkAttribute extends ContentAttribute{

	public String referenceId;
	/**
	 * Separate from the mContentType inherited from the base class.
	 */
	public ContentType referenceType;
	public boolean discussionEnabled;
	/**
	 * May be null; the parcel keeps null as -1, unlike NeedLoadDetailState.fromValue, which turns
	 * unknown numbers into UNKNOWN.
	 */
	public NeedLoadDetailState needLoadDetailState;

	public CourseLinkAttribute(){}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public ContentType getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(ContentType referenceType) {
		this.referenceType = referenceType;
	}

	public boolean isDiscussionEnabled() {
		return discussionEnabled;
	}

	public void setDiscussionEnabled(boolean discussionEnabled) {
		this.discussionEnabled = discussionEnabled;
	}

	public NeedLoadDetailState getNeedLoadDetailState() {
		return needLoadDetailState;
	}

	public void setNeedLoadDetailState(NeedLoadDetailState needLoadDetailState) {
		this.needLoadDetailState = needLoadDetailState;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<CourseLinkAttribute> CREATOR = new Parcelable.Creator<CourseLinkAttribute>() {

        @Override
        public CourseLinkAttribute createFromParcel(Parcel parcel) {
        	return new CourseLinkAttribute(parcel);
        }
 
        @Override
        public CourseLinkAttribute[] newArray(int size) {
            return new CourseLinkAttribute[size];
        }
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flag){
		// Base fields must be written first, since the Parcel constructor calls super(parcel)
		// before reading these four.
		super.writeToParcel(parcel, flag);
		
		parcel.writeString(referenceId);
		// Stores the ordinal, not the getValue code, so ContentType.UNSUPPORTED is written as 42
		// and read back through values()[42].
		parcel.writeInt(referenceType == null ? -1 : referenceType.ordinal());
		parcel.writeByte(discussionEnabled ? (byte)1 : 0);
		parcel.writeInt(needLoadDetailState != null ? needLoadDetailState.ordinal() : -1);
	}
	
	public CourseLinkAttribute(Parcel parcel){
		// Reads the base block first so the stream position lines up with the four fields written
		// after it.
		super(parcel);
		
		referenceId = parcel.readString();
		int referenceTypeInt = parcel.readInt();
		referenceType = referenceTypeInt == -1 ? null : ContentType.values()[referenceTypeInt];
		discussionEnabled = parcel.readByte() == 0 ? false : true;
		int needLoadDetailStateInt = parcel.readInt();
		// Ordinals 0, 1 and 2 map to NO, YES and UNKNOWN; -1 gives null.
		needLoadDetailState = needLoadDetailStateInt == -1 ? null : NeedLoadDetailState.values()[needLoadDetailStateInt];
	}
}
