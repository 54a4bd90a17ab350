/*
 * Enumerates item states with integer codes equal to their ordinals.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

public enum StateType {
		
	
	
	NORMAL(0), 
	HIDDEN(1),
	NOT_AVAILABLE_TOO_EARLY(2),
	NOT_AVAILABLE_TOO_LATE(3),
	CONDITIONAL_AVAILABILITY_VISIBLE(4),
	CONDITIONAL_AVAILABILITY_HIDDEN(5);
	
	public int mValue;
	
	private StateType(int value){
		mValue = value;
	}
	
	/**
	 * Returns null for any code outside 0 to 5.
	 */
	public static StateType fromValue(int value){
		for(StateType type : StateType.values()){
			if(type.mValue == value){
				return type;
			}
		}
		
		return null;
	}
}
