/*
 * Holds the fields shared by the content attribute subclasses (id, type, state, titles, view URL,
 * due and availability dates, and warning and group flags), with plain accessors and Android
 * Parcel support. Subclasses append their own fields by calling writeToParcel and the Parcel
 * constructor of this class first, so this base block always leads the stream. Nullable enums
 * travel as their ordinal, with -1 standing for null.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;

public class ContentAttribute implements Parcelable {
	public String mContentId;
	public ContentType mContentType;
	public boolean mEnable;
	public StateType mStateType;
	public String mTitle;
	public String mSubTitle;
	/**
	 * Dates are boxed Longs so an absent date stays null rather than 0.
	 */
	public Long mDueDate;
	public String mViewURL;
	
	public Long mAvailableStartDate;
	public Long mAvailableEndDate;
	public boolean mIsWarning;
	public boolean mIsGroup;
	
	/**
	 * Builds an empty instance to be filled through setters; CREATOR uses the Parcel constructor
	 * instead.
	 */
	public ContentAttribute(){}

	public StateType getStateType(){
		return mStateType;
	}

	public void setStateType(StateType type){
		mStateType = type;
	}

	public String getTitle(){
		return mTitle;
	}

	public void setTitle(String title){
		mTitle = title;
	}

	public boolean isEnable(){
		return mEnable;
	}

	public void setEnable(boolean enable){
		mEnable = enable;
	}

	public String getContentId(){
		return mContentId;
	}

	public void setContentId(String id){
		mContentId = id;
	}

	public String getSubTitle(){
		return mSubTitle;
	}

	public void setSubTitle(String subTitle){
		mSubTitle = subTitle;
	}

	public Long getDueDate(){
		return mDueDate;
	}

	public void setDueDate(Long date){
		mDueDate = date;
	}

	public String getViewURL(){
		return mViewURL;
	}

	public void setViewURL(String url){
		mViewURL = url;
	}

	public ContentType getContentType(){
		return mContentType;
	}

	public void setContentType(ContentType type){
		mContentType = type;
	}
	
	public Long getAvailableEndDate() {
		return mAvailableEndDate;
	}

	public void setAvailableEndDate(Long availableEndDate) {
		mAvailableEndDate = availableEndDate;
	}

	public Long getAvailableStartDate() {
		return mAvailableStartDate;
	}
	
	public void setAvailableStartDate(Long availableStartDate) {
		mAvailableStartDate = availableStartDate;
	}
	
	public boolean isWarning() {
		return mIsWarning;
	}

	public void setWarning(boolean isWarning) {
		mIsWarning = isWarning;
	}

	public boolean isGroup() {
		return mIsGroup;
	}

	public void setIsGroup(boolean isGroup) {
		mIsGroup = isGroup;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Each subclass declares its own CREATOR that calls its own Parcel constructor.
	 */
	public static final Parcelable.Creator<ContentAttribute> CREATOR = new Parcelable.Creator<ContentAttribute>() {

        @Override
        public ContentAttribute createFromParcel(Parcel parcel) {
        	return new ContentAttribute(parcel);
        }
 
        @Override
        public ContentAttribute[] newArray(int size) {
            return new ContentAttribute[size];
        }
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flag){
		parcel.writeString(mContentId);
		parcel.writeByte(mEnable ? (byte)1 : 0);
		// Enums go as ordinal, with -1 for null; mContentType UNSUPPORTED goes as 42, not its code
		// 100, so reordering enum constants changes what a parcel decodes to.
		parcel.writeInt(mStateType == null ? -1 : mStateType.ordinal());
		parcel.writeString(mTitle);
		parcel.writeString(mSubTitle);
		parcel.writeString(mViewURL);
		parcel.writeInt(mContentType == null ? -1 : mContentType.ordinal());
		// writeValue tags the value's type, so a null date round-trips as null.
		parcel.writeValue(mDueDate);
		parcel.writeValue(mAvailableStartDate);
		parcel.writeValue(mAvailableEndDate);
		parcel.writeByte(mIsWarning ? (byte)1 : (byte)0);
		parcel.writeByte(mIsGroup ? (byte)1 : (byte)0);
	}
	
	public ContentAttribute(Parcel parcel){
		mContentId = parcel.readString();
		// Any nonzero byte reads as true, matching the 1 or 0 written above.
		mEnable = parcel.readByte() == 0 ? false : true;
		int stateTypeInt = parcel.readInt();
		// Indexes values() by the written ordinal; -1 restores null.
		mStateType = stateTypeInt == -1 ? null : StateType.values()[stateTypeInt];
		mTitle = parcel.readString();
		mSubTitle = parcel.readString();
		mViewURL = parcel.readString();
		int contentTypeInt = parcel.readInt();
		mContentType = contentTypeInt == -1 ? null : ContentType.values()[contentTypeInt];
		mDueDate = (Long)parcel.readValue(Long.class.getClassLoader());
		mAvailableStartDate = (Long)parcel.readValue(Long.class.getClassLoader());
		mAvailableEndDate = (Long)parcel.readValue(Long.class.getClassLoader());
		mIsWarning = parcel.readByte() == 0 ? false : true;
		mIsGroup = parcel.readByte() == 0 ? false : true;
	}
}
