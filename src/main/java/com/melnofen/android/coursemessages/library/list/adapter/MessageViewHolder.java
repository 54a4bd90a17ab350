/*
 * Row holder that renders one message, with a layout that depends on whether courseViewType is
 * Ultra. On tablets it also shows a selection bar and background for the message held in the
 * TabletMessageSelection singleton. The adapter must call updateGlobalVariables before updateView
 * on each bind, because courseViewType decides every branch.
 */
package com.melnofen.android.coursemessages.library.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitSplitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class MessageViewHolder extends DividerViewHolder<View> {

    public String courseViewType;
    public View newIndicator;
    public View selectionBarIndicator;
    public BbKitTextView titleView;
    public BbKitTextView primaryDescView;
    public BbKitTextView secondaryDescView;
    public BbKitTextView timeStampView;
    public BbKitSplitAvatarView avatarView;
    public View rootView;
    public Context context;

    public MessageViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.rootView = view;
        setBottomDividerRes(R.color.bbkit_divider_grey);
        avatarView = (BbKitSplitAvatarView) view.findViewById(R.id.iv_thumbnail);
        newIndicator = view.findViewById(R.id.v_new_indicator);
        titleView = (BbKitTextView) view.findViewById(R.id.tv_message_title);
        primaryDescView = (BbKitTextView) view.findViewById(R.id.tv_message_primary_desc);
        secondaryDescView = (BbKitTextView) view.findViewById(R.id.tv_message_secondary_desc);
        timeStampView = (BbKitTextView) view.findViewById(R.id.tv_message_time_stamp);
        // The selection bar is looked up only on tablets. On phones it stays null and
        // updateSelectionIndicator does nothing.
        if(DeviceUtil.isTablet(view.getContext())){
            selectionBarIndicator = view.findViewById(R.id.selection_bar_indicator);
        }
    }

    public void updateView(MessagesModel item, boolean isOrganization) {

        // Ultra rows hide the subject line and allow two lines of description. A broadcast to
        // everyone shows a generic recipients label and a group avatar instead of the recipients'
        // avatars.
        if (CommonUtil.isUltra(courseViewType)) {
            primaryDescView.setVisibility(View.GONE);
            secondaryDescView.setMaxLines(2);
            if (item.isBroadCastAll()) {
                titleView.setText(context.getString(MessagesUtil.getAllCourseMembersString(isOrganization)));
                avatarView.setAvatar(new Avatar(true));
            } else {
                titleView.setText(item.getMessageAvatarModel().getRecipientsTitle());
                if (item.getMessageAvatarModel().isSingleAvatar()) {
                    avatarView.setAvatar(item.getMessageAvatarModel().getFirstAvatar());
                } else {
                    avatarView.setAvatar(item.getMessageAvatarModel().getFirstAvatar(), item.getMessageAvatarModel().getNextAvatar());
                }
            }
        } else {
            // Original rows show the subject only when it is non-empty.
            if (!TextUtils.isEmpty(item.getSubject())) {
                primaryDescView.setVisibility(View.VISIBLE);
                primaryDescView.setText(item.getSubject());
            } else {
                primaryDescView.setVisibility(View.GONE);
            }
            titleView.setText(item.getMessageAvatarModel().getRecipientsTitle());
            // A single recipient gets one avatar and otherwise the first two are shown split.
            if (item.getMessageAvatarModel().isSingleAvatar()) {
                avatarView.setAvatar(item.getMessageAvatarModel().getFirstAvatar());
            } else {
                avatarView.setAvatar(item.getMessageAvatarModel().getFirstAvatar(), item.getMessageAvatarModel().getNextAvatar());
            }
        }
        // The description is reduced to plain text without line spacing, so HTML content fits the
        // row's preview.
        secondaryDescView.setText(HtmlUtil.getPlainTextWithoutLineSpace(item.getMessageDescription()));
        timeStampView.setText(MessageDateUtil.getMessageDate(item.getPostDate(), context));
        // The unread dot follows the model's read flag on every bind. This also undoes any earlier
        // removeUnReadIndicator on a recycled view.
        newIndicator.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);

        updateSelectionIndicator(item);
    }

    public final void updateSelectionIndicator(MessagesModel item) {
        MessagesModel model = TabletMessageSelection.getInstance().getSelectedMessage();
        if (selectionBarIndicator != null) {
            // Ultra rows compare conversation ids. If those differ, the check still falls through
            // to message ids, which are compared only when the selected one is not null.
            if (model != null && CommonUtil.isUltra(courseViewType) && model.getConversationId().equals(item.getConversationId())) {
                selectionBarIndicator.setVisibility(View.VISIBLE);
                rootView.setBackgroundResource(R.drawable.course_message_item_tab_view_selector);
            } else if (model != null && model.getMessageId() != null && model.getMessageId().equals(item.getMessageId())) {
                selectionBarIndicator.setVisibility(View.VISIBLE);
                rootView.setBackgroundResource(R.drawable.course_message_item_tab_view_selector);
            } else {
                selectionBarIndicator.setVisibility(View.GONE);
                rootView.setBackgroundResource(R.drawable.course_message_item_view_selector);
            }
        }
    }

    /**
     * Only the dot in the given view is hidden; the model's read flag is not changed here.
     */
    public void removeUnReadIndicator(View view) {
        view.findViewById(R.id.v_new_indicator).setVisibility(View.GONE);
    }

    public void updateGlobalVariables(String courseViewType) {
        this.courseViewType = courseViewType;
    }

}
