/*
 * Enumerates file kinds with integer codes equal to their ordinals.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

public enum FileType {
	ZIP(0),
	VIDEO(1),
	WORD(2),
	EXCEL(3),
	POWER_POINT(4),
	PHOTO(5),
	PDF(6),
	AUDIO(7),
	TEXT(8),
	UNSUPPORTED(9),
	OTHER(10);

	public int mValue;

	FileType(int value){
		mValue = value;
	}

	/**
	 * Finds the constant with the given code; an unmatched value such as 11 gives null.
	 */
	public static FileType fromValue(int value){
		for(FileType type : FileType.values()){
			if(type.mValue == value){
				return type;
			}
		}
		return null;
	}
}
