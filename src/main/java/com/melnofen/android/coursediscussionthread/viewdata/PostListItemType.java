/*
 * Row kinds for PostListItemData; its factory methods assign the first four.
 */
package com.melnofen.android.coursediscussionthread.viewdata;

public enum  PostListItemType {
    GRADING_CRITERIA,
    COMMENT,
    SEED_POST,
    REPLY_POST,
    YOUR_COMMENT_HERE_ILLUSTRATION,
}
