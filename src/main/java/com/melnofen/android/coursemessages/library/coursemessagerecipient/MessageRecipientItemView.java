/*
 * Holds and binds one recipient row in the recipient list. The constructor inflates the row layout
 * and looks up its avatar, title, role subtitle and bottom divider. For each bound entry the
 * adapter calls fillData, which picks the display name, gets a role label from getRoleLabel, and
 * restyles the subtitle through updateRoleStyle. The role code decides both the label text and
 * whether the subtitle looks like a badge.
 */
package com.melnofen.android.coursemessages.library.coursemessagerecipient;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class MessageRecipientItemView extends RecyclerView.ViewHolder {
    public BbKitAvatarView mAvatar;
    public BbKitTextView mTitle;
    public BbKitTextView mSubTitle;
    public View mBottomLine;
    public MessageRecipientViewer viewer;

    public MessageRecipientItemView(ViewGroup parent, MessageRecipientViewer viewer) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_fragment_course_recipient_item, parent, false));
        this.viewer = viewer;

        mAvatar = itemView.findViewById(R.id.av_recipient_avatar);
        mTitle = itemView.findViewById(R.id.tv_recipient_item_title);
        mSubTitle = itemView.findViewById(R.id.tv_recipient_item_sub_title);
        mBottomLine = itemView.findViewById(R.id.id_course_overview_item_bottom_line);
    }

    /**
     * Maps role codes by exact, case-sensitive match, and returns an empty string for a null role
     * or an unlisted code. Only "B" depends on isOrganization, choosing between two course-builder
     * strings.
     */
    public final String getRoleLabel(ProfileModel recipient, boolean isOrganization) {
        String recipientLabel = "";
        if (recipient.getUserRole() == null) {
            return recipientLabel;
        }
        switch (recipient.getUserRole()) {
            case "B":
                if (isOrganization) {
                    recipientLabel = mTitle.getContext().getString(R.string.bbcourse_messages_organization_user_role_course_builder);
                } else {
                    recipientLabel = mTitle.getContext().getString(R.string.bbcourse_messages_user_role_course_builder);
                }
                break;
            case "G":
                recipientLabel = mTitle.getContext().getString(R.string.bbcourse_messages_user_role_grader);
                break;
            case "P":
                recipientLabel = mTitle.getContext().getString(R.string.bbcourse_messages_user_role_instructor);
                break;
            case "S":
                recipientLabel = mTitle.getContext().getString(R.string.bbcourse_messages_user_role_student);
                break;
            case "U":
                recipientLabel = mTitle.getContext().getString(R.string.bbcourse_messages_user_role_guest);
                break;
            case "T":
                recipientLabel = mTitle.getContext().getString(R.string.bbcourse_messages_user_role_teaching_assistant);
                break;
            case "BB_FACILITATOR":
                recipientLabel = mTitle.getContext().getString(R.string.bbcourse_messages_user_role_facilitator);
                break;
            default:
                break;
        }
        return recipientLabel;
    }

    /**
     * The title becomes the "you" string when the profile id is null or equals userId; with userId
     * "u1", a profile id of "u1" shows "you" and "u2" shows its display name.
     */
    public void fillData(ProfileModel recipient, boolean isLast, String userId, boolean isOrganization) {
        String titleName = recipient.getDisplayName();
        if (recipient.getProfileId() == null || (recipient.getProfileId() != null && recipient.getProfileId().equals(userId))){
            titleName = mTitle.getContext().getString(R.string.bbcourse_messages_you);
        }
        mTitle.setText(titleName);
        String role = getRoleLabel(recipient, isOrganization);
        updateRoleStyle(recipient);
        mSubTitle.setText(role);
        Avatar avatar = new Avatar(recipient.getInitial(), recipient.getAvatarUrl());
        mAvatar.setAvatar(avatar);
        // INVISIBLE rather than GONE hides the divider on last rows while keeping its space.
        mBottomLine.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Both branches set the same five properties, because a recycled holder last styled for "P"
     * must be fully reset for other roles. Here "P" is matched ignoring case, unlike the switch in
     * getRoleLabel, so "p" gets the badge style with an empty label.
     */
    public final void updateRoleStyle(ProfileModel recipientModel) {
        if (!TextUtils.isEmpty(recipientModel.getUserRole()) && recipientModel.getUserRole().equalsIgnoreCase("P")) {
            mSubTitle.setBackground(ContextCompat.getDrawable(mSubTitle.getContext(), R.drawable.course_message_bg_recipient_role));
            mSubTitle.setFontStyle(BbKitFontStyle.BOLD);
            mSubTitle.setTextColor(ContextCompat.getColor(mSubTitle.getContext(), R.color.bbkit_white));
            mSubTitle.setAllCaps(true);
            // The badge text is 10sp; the other branch uses 14sp.
            mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            mSubTitle.setBackgroundColor(ContextCompat.getColor(mSubTitle.getContext(), R.color.bbkit_white));
            mSubTitle.setFontStyle(BbKitFontStyle.REGULAR);
            mSubTitle.setTextColor(ContextCompat.getColor(mSubTitle.getContext(), R.color.bbkit_middle_grey));
            mSubTitle.setAllCaps(false);
            mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }
}
