/*
 * Post states; DiscussionPost parcels them by ordinal, so constant order matters.
 */
package com.melnofen.android.coursediscussioneditform.data;

public enum DiscussionPostState {
	DEFAULT,
	IS_SELF_DELETED,
	IS_DELETED,
	PENDING_APPROVAL,
	IS_EDITED
}
