/*
 * Enumerates content item kinds, each with a fixed integer code, and maps a code back to its
 * constant by scanning all constants.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

public enum ContentType {
	DOCUMENT(0), 
	TEST(1),
	ASSIGNMENT(2),
	LINK(3),
	FOLDER(4),
	DISCUSSION_THREAD(5),
	GRADED_DISCUSSION_THREAD(6),
	SURVEY(7),
	OTHER(8),
	SELF_AND_PEER(9),
	JOURNAL(10),
	BLOG(11),
	WIKI(12),
	DISCUSSION_GROUP(13),
	GRADED_DISCUSSION_GROUP(14),
	COURSE_LINK(15),
	COLLAB_SESSION(16),
	TEXTBOOK(17),
	TEXTBOOK_MANUAL(18),
	SYLLABUS(19),
	CONTENT_ITEM(20),
	WEB_LINK(21),
	WIKIS(22),
	BLOGS(23),
	JOURNALS(24),
	LTI_CONNECTION(25),
	QUIZ(26),
	DISCUSSION_BOARD(27),
	CALCULATED_GRADE(28),
	COLLAB_SESSION_ULTRA(29),
	GROUP(30),
	GROUPS(31),
	ANNOUNCEMENTS(32),
	MY_GRADES(33),
	LEARNINGMODULE(34),
	TURNITIN(35),
    SCORM(36),
	FLICKER_MASHUP(37),
	SLIDERSHARE_MASHUP(38),
	YOUTUBE_MASHUP(39),
	NON_CALCULATED_ITEM(40),
	KALTURA_MEDIA(41),

	//this is a special type to indicate unsupported contents
	//SHOULD ALWAYS BE THE LAST
	UNSUPPORTED(100);

	/**
	 * Codes 0 to 41 match declaration order, but UNSUPPORTED carries 100 while its ordinal is 42.
	 */
	public int mValue;

	private ContentType(int value){
		mValue = value;
	}

	/**
	 * Returns the constant whose code equals value, or null if none does; for example 100 gives
	 * UNSUPPORTED and 42 gives null.
	 */
	public static ContentType fromValue(int value){
		for(ContentType type : ContentType.values()){
			if(type.mValue == value){
				return type;
			}
		}
		return null;
	}

	public int getValue(){
		return mValue;
	}
}
