/*
 * Holds one row of the course message list: on construction it sets a grey bottom divider through
 * the divider base class, looks up an avatar view, an indicator view and four text views in the
 * row layout, and keeps the adapter's click listener in a public field.
 */
package com.melnofen.android.coursemessages.library.list.viewholder;

import android.view.View;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.list.adapter.CourseMessageListAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class MessageViewHolder extends DividerViewHolder<View> {
    /**
     * Set from the constructor argument; public, so code outside the holder can read or replace
     * it.
     */
    public CourseMessageListAdapter.MessageClickListener clickListener;

    public MessageViewHolder(View itemView, CourseMessageListAdapter.MessageClickListener clickListener) {
        super(itemView);
        setBottomDividerRes(R.color.bbkit_divider_grey);
        BbKitAvatarView thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        View tvNewIndicator = itemView.findViewById(R.id.v_new_indicator);

        BbKitTextView title = itemView.findViewById(R.id.tv_message_title);
        BbKitTextView desc = itemView.findViewById(R.id.tv_message_primary_desc);
        BbKitTextView detail = itemView.findViewById(R.id.tv_message_secondary_desc);
        BbKitTextView timestamp = itemView.findViewById(R.id.tv_message_time_stamp);


        this.clickListener = clickListener;
    }
}
