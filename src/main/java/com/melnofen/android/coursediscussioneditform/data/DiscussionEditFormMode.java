/*
 * Gives each of four edit-form modes a fixed int code; fromValue turns a code back into a mode.
 */
package com.melnofen.android.coursediscussioneditform.data;

public enum DiscussionEditFormMode {
	START_THREAD(0),
	EDIT_THREAD(1),
	ADD_REPLY(2),
	EDIT_REPLY(3);

	DiscussionEditFormMode(int i) {
		value = i;
	}

	public int value;

	public int getValue() {
		return value;
	}

	/**
	 * Searches the constants in turn; an unmatched code such as 7 yields START_THREAD instead of
	 * null.
	 */
	public static DiscussionEditFormMode fromValue(int value) {
		for(DiscussionEditFormMode mode : DiscussionEditFormMode.values()) {
			if(mode.getValue() == value) {
				return mode;
			}
		}
		return START_THREAD;
	}
}
