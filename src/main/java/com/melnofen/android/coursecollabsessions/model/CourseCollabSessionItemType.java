/*
 * Session kinds, parceled by ordinal, so their order matters.
 */
package com.melnofen.android.coursecollabsessions.model;

public enum CourseCollabSessionItemType {
	CLASS_ROOM,
	OTHER_SESSION;
}
