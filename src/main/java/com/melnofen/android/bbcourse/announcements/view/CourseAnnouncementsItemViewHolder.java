/*
 * Announcement row view holder. It looks up its child views in initialize and then fills them from
 * an Announcement: title, instructor avatar, a subtitle with instructor and relative date, the new
 * badge, the draft label and the not-available overlay. The subtitle uses CourseAnnouncementsUtil
 * twice, once for the visible text and once for the accessibility description. The setters use
 * fields assigned in initialize, so that method must run first.
 */
package com.melnofen.android.bbcourse.announcements.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.android.bbcourse.announcements.util.CourseAnnouncementsUtil;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.BaseViewHolder;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePickerView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CourseAnnouncementsItemViewHolder extends BaseViewHolder {
    @ViewHolderLayoutRes
    public static final int RES_LAYOUT = R.layout.bbcourse_announcements_item_content_webview;

    public BbKitTextView titleTv;
    public BbKitTextView instructorAndDateTv;
    public BbKitAvatarView avatarView;
    public ImageView newIcon;
    public View notAvailableView;
    public BbKitGradablePickerView draftLabel;
    /**
     * Captured from itemView in the constructor. It is used to resolve the draft label string.
     */
    public Context context;

    public CourseAnnouncementsItemViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * Leaves the current avatar unchanged when there is no announcement or instructor. A null
     * initial becomes "" before the Avatar is built.
     */
    public void setInstructorAvatar(Announcement announce) {
        if (announce != null && announce.getInstructor() != null) {
            Avatar avatar = new Avatar(announce.getInstructor().getInitial() == null ? "" : announce.getInstructor().getInitial(), announce.getInstructor().getAvatarUrl());
            avatarView.setAvatar(avatar);
        }
    }

    /**
     * The badge can show only for an Ultra course type viewed as a student, and then only when the
     * announcement is new. In every other case the icon gets WRAP_CONTENT params with zero margins
     * and stays INVISIBLE. data is dereferenced without a null check.
     */
    public void updateNewIcon(Announcement data,String CourseType) {

        if (CommonUtil.isUltra(CourseType) && CommonUtil.isStudent()) {
            if (data.isNew()) {
                newIcon.setVisibility(View.VISIBLE);
            } else {
                newIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            newIcon.setLayoutParams(layoutParams);
            newIcon.setVisibility(View.INVISIBLE);
        }

    }

    public void updateDraftLabel(Announcement data){
        if (data.isDraft()) {
            draftLabel.setVisibility(View.VISIBLE);
            // The label is drawn as a TEXT grade with both numeric values 0.0, using the localized
            // draft string as its text.
            draftLabel.setGrade(new Grade(Grade.GradeType.TEXT, 0.0, 0.0, "#262626", context.getString(R.string.bbcourse_announcements_draft)));
        }else{
            draftLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void initialize() {
        titleTv = itemView.findViewById(R.id.course_announcements_title_tv);
        instructorAndDateTv = itemView.findViewById(R.id.course_announcements_instructor_and_date_tv);
        avatarView = itemView.findViewById(R.id.course_announcement_avatar);
        newIcon = itemView.findViewById(R.id.iv_new_announcement);
        notAvailableView = itemView.findViewById(R.id.not_available_view);
        draftLabel = itemView.findViewById(R.id.tv_system_alert);
        // Tags the row view with this holder so that code holding only the view can get back to
        // it.
        itemView.setTag(this);
        titleTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getTitleTv(CourseAnnouncementsItemViewHolder.this).requestFocus();
                // Returning false leaves the touch unconsumed, so the title's normal touch
                // handling still runs after it takes focus.
                return false;
            }
        });
    }

    public static BbKitTextView getTitleTv(CourseAnnouncementsItemViewHolder courseAnnouncementsItemViewHolder) {
        return courseAnnouncementsItemViewHolder.titleTv;
    }

    /**
     * Picks the date and wrapper by state, with outgoing checked before expired. Outgoing uses the
     * post time, the pending format and "later" wording. Expired uses the expire time and the
     * expired format. Anything else uses the created time with no wrapper. For example, an expired
     * announcement with an instructor yields the user name and the expired-wrapped past phrase
     * combined by the separate format.
     */
    public void setInstructorAndDateTv(Announcement announceModel) {
        int subtitleStringRes = 0;
        long date = 0L;
        if (announceModel.isOutGoing()) {
            subtitleStringRes = R.string.bbcourse_announcements_pendding_date_format;
            date = announceModel.getPostTime();
        } else if (announceModel.isExpired()) {
            subtitleStringRes = R.string.bbcourse_announcements_expired_date_format;
            date = announceModel.getExpireTime();
        } else {
            date = announceModel.getCreatedAt();
        }
        String instructorSecondText = CourseAnnouncementsUtil.getAnnounceSubtitle(subtitleStringRes, announceModel.getInstructor(), date, announceModel.isOutGoing(), instructorAndDateTv.getContext());
        String axInstructorSecondText = CourseAnnouncementsUtil.getAxAnnounceSubtitle(subtitleStringRes, announceModel.getInstructor(), date, announceModel.isOutGoing(), instructorAndDateTv.getContext());
        // Text and description are set only when both strings are non-empty. Otherwise the whole
        // subtitle view is set to GONE.
        if (!StringUtil.isEmpty(instructorSecondText) && !StringUtil.isEmpty(axInstructorSecondText)) {
            instructorAndDateTv.setText(instructorSecondText);
            instructorAndDateTv.setContentDescription(axInstructorSecondText);
        }else {
            instructorAndDateTv.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay shows when either flag is set. The announcement path in
     * CourseAnnouncementsItemDetails passes the model's outgoing and expired states.
     */
    public void setIsAvailable(boolean isOutGoing,boolean isExpired){
        if(isOutGoing||isExpired){
            notAvailableView.setVisibility(View.VISIBLE);
        }else{
            notAvailableView.setVisibility(View.GONE);
        }

    }

    public void setTitleTv(String titleTvText) {
        titleTv.setText(titleTvText);
    }
}
