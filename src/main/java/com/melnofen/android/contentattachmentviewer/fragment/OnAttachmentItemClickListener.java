/*
 * Library-internal callback that hands over the full attachment list together with the index of
 * the tapped entry.
 */
package com.melnofen.android.contentattachmentviewer.fragment;

import androidx.annotation.RestrictTo;

import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface OnAttachmentItemClickListener {
    void onAttachmentItemClick(List<Attachment> itemList, int position);
}
