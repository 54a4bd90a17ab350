/*
 * Callback invoked with the URL, name and size text of a tapped attachment.
 */
package com.melnofen.android.bbcourse.announcements.widget;

public interface OnAttachmentClickListener {
    void onAttachmentClick(String attachmentUrl, String attachmentName, String attachmentSize);
}
