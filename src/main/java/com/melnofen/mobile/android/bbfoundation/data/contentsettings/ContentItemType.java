/*
 * Five content item kinds; declaration order fixes each ordinal.
 */
package com.melnofen.mobile.android.bbfoundation.data.contentsettings;

public enum ContentItemType {
    ITEM_TYPE_DEFAULT,
    ATTACHMENT_DOCUMENT,
    ULTRA_DISCUSSION_THREAD,
    LEARNING_MODULE,
    FOLDER
}
