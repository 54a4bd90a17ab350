package com.melnofen.android.coursemessages.library.coursemessageoriginal;

/**
 * Callback fired after an attachment is removed.
 */
public interface OnAttachmentItemRemoveListener {
    /**
     * Invoked when an attachment has been removed
     */
    void onAttachmentItemRemoved();
}
