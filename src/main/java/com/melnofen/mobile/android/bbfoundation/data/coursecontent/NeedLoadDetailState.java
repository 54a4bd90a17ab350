/*
 * Three-state enum whose ordinal lookup never returns null.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

public enum NeedLoadDetailState {
	NO,
	YES,
	UNKNOWN;
	
	/**
	 * Any value outside 0 to 2, such as -1, yields UNKNOWN.
	 */
	public static NeedLoadDetailState fromValue(int value){
		for(int i = 0; i < values().length; i++){
			if(values()[i].ordinal() == value){
				return values()[i];
			}
		}
		
		return UNKNOWN;
	}
}
