/*
 * Extends the base content attributes with a course name, a viewing state, file name, MIME type,
 * file URL, creation and last-viewed times, attachment and detail-load flags, and a document id.
 * Parcel support appends the state, file name and type, times, flags, URL and course name after
 * the base block, in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentAttribute extends ContentAttribute implements Parcelable {

	public String courseName;
	
	/**
	 * Codes equal ordinals; fromValue returns null for any other code such as 5.
	 */
	public enum DocumentState{
		NEW(0),
		DEFAULT(1),
		VIEWED(2);
		
		public int mValue;
		private DocumentState(int value){ mValue = value; }
		
		public static DocumentState fromValue(int value){
			for(DocumentState state : DocumentState.values()){
				if(value == state.mValue) return state;
			}
			return null;
		}
	}

	/**
	 * Null is allowed and goes through the parcel as -1.
	 */
	public DocumentState documentState;
	public String fileName;
	public String mimeType;
	public Long createdAt;
	public Long lastViewedAt;
	public boolean multiAttachment;
	/**
	 * Plain boolean detail-load flag, distinct from the three-state NeedLoadDetailState used by
	 * CourseLinkAttribute.
	 */
	public boolean needLoadDetail;
	public String fileUrl;
	public String documentId;
	
	public DocumentAttribute() {}
	
	public DocumentState getDocumentState() {
		return documentState;
	}

	public void setDocumentState(DocumentState documentState) {
		this.documentState = documentState;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public Long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Long createdAt) {
		this.createdAt = createdAt;
	}

	public Long getLastViewedAt() {
		return lastViewedAt;
	}

	public void setLastViewedAt(Long lastViewedAt) {
		this.lastViewedAt = lastViewedAt;
	}

	public boolean isMultiAttachment() {
		return multiAttachment;
	}

	public void setMultiAttachment(boolean multiAttachment) {
		this.multiAttachment = multiAttachment;
	}

	public boolean isNeedLoadDetail() {
		return needLoadDetail;
	}

	public void setNeedLoadDetail(boolean needLoadDetail) {
		this.needLoadDetail = needLoadDetail;
	}

	public String getFileUrl(){
		return fileUrl;
	}
	
	public void setFileUrl(String url){
		fileUrl = url;
	}
	
	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<DocumentAttribute> CREATOR = new Parcelable.Creator<DocumentAttribute>() {

        @Override
        public DocumentAttribute createFromParcel(Parcel parcel) {
        	return new DocumentAttribute(parcel);
        }
 
        @Override
        public DocumentAttribute[] newArray(int size) {
            return new DocumentAttribute[size];
        }
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flag){
		// Must come first, since the Parcel constructor reads the base block through super(parcel)
		// before these fields.
		super.writeToParcel(parcel, flag);
		
		parcel.writeInt(documentState == null ? -1 : documentState.ordinal());
		parcel.writeString(fileName);
		parcel.writeString(mimeType);
		// Times use writeValue so a null time comes back as null rather than 0.
		parcel.writeValue(createdAt);
		parcel.writeValue(lastViewedAt);
		parcel.writeByte(multiAttachment ? (byte)1 : (byte)0);
		parcel.writeByte(needLoadDetail ? (byte)1 : (byte)0);
		// fileUrl then courseName, the same order the constructor reads them; swapping either side
		// alone would hand each string to the other field.
		parcel.writeString(fileUrl);
		parcel.writeString(courseName);
	}
	
	public DocumentAttribute(Parcel parcel){
		super(parcel);
		
		int documentStateInt = parcel.readInt();
		// Ordinal 2 restores VIEWED; -1 restores null.
		documentState = documentStateInt == -1 ? null : DocumentState.values()[documentStateInt];
		fileName = parcel.readString();
		mimeType = parcel.readString();
		
		createdAt = (Long)parcel.readValue(Long.class.getClassLoader());
		lastViewedAt = (Long)parcel.readValue(Long.class.getClassLoader());
		// Any nonzero byte reads as true.
		multiAttachment = parcel.readByte() == 0 ? false : true;
		needLoadDetail = parcel.readByte() == 0 ? false : true;
		
		fileUrl = parcel.readString();
		courseName = parcel.readString();
	}
}
