/*
 * Inflates the attachment row layout against the given container without attaching it, then casts
 * the root to AttachmentView, so that layout's root must be one.
 */
package com.melnofen.android.coursediscussionthread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melnofen.android.coursediscussionthread.R;
import com.melnofen.android.coursediscussionthread.view.AttachmentView;

public class AttachmentViewHelper {

    public static AttachmentView getAttachmentView(Context context, ViewGroup container) {

        return (AttachmentView) LayoutInflater.from(context).
                inflate(R.layout.bbcourse_discussion_thread_attachment_view, container, false);
    }
}
