/*
 * Row holder for one message. The constructor finds the avatar, name, date, web view and divider
 * views once, and updateView fills them from a MessagesModel on every bind. The message body is
 * rendered in a WebView through WebviewUtil, not in a text view.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

/**
 * MessageDetailsViewHolder details viewholder
 */

public class MessageDetailsViewHolder extends DividerViewHolder<View> {

    public BbKitAvatarView avatarView;
    public BbKitTextView titleView;
    public WebView secondaryDescView;
    public BbKitTextView timeStampView;
    /**
     * Final because it is looked up once in the constructor and only its visibility changes
     * afterwards.
     */
    public final View dividerView;

    public MessageDetailsViewHolder(View itemView) {
        super(itemView);
        avatarView = (BbKitAvatarView) itemView.findViewById(R.id.iv_thumbnail);
        titleView = (BbKitTextView) itemView.findViewById(R.id.tv_message_title);
        secondaryDescView = (WebView) itemView.findViewById(R.id.tv_message_secondary_desc);
        timeStampView = (BbKitTextView) itemView.findViewById(R.id.tv_message_time_stamp);
        dividerView = itemView.findViewById(R.id.divider);

    }

    /**
     * The date uses the same MessageDateUtil format as the editor JSON. The avatar gets the
     * sender's initial and raw URL with no sanitising. INVISIBLE hides the last row's divider but
     * keeps its layout space, so that row keeps the same height. The handler and token go
     * unchanged to WebviewUtil together with the course and conversation ids.
     */
    public void updateView(MessagesModel messagesModel, String courseId, Context context, boolean isLast,
        WebviewUtil.OverflowOptionsHandler overflowOptionsHandler, String webviewToken) {

        titleView.setText(messagesModel.getSender().getDisplayName());
        timeStampView
            .setText(MessageDateUtil.getMessageDetailDate(messagesModel.getPostDate(), context));

        avatarView.setAvatar(
            new Avatar(messagesModel.getSender().getInitial(), messagesModel.getSender().getAvatarUrl()));

        dividerView.setVisibility(isLast? View.INVISIBLE : View.VISIBLE);

        WebviewUtil.loadContentInWebView(true, messagesModel.getMessageDescription(), courseId, messagesModel.getConversationId(), secondaryDescView, overflowOptionsHandler, webviewToken);
    }
}
