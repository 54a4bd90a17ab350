/*
 * Maps one announcement bean from the shared service model, together with its author profile, onto
 * the app's Announcement. The caller's flags set the pending, expired and draft state, and a null
 * bean or profile maps to null.
 */
package com.melnofen.android.bbinstructor.course.announcements.util;

import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class CourseAnnouncementsDataUtil {

    /**
     * The three flags are independent, so a caller may set any combination, and each flag only
     * adds fields.
     */
    public static Announcement convertAnnoucementsBeanToAnnouncement(
            CourseAnnouncementBean bean,
            boolean isPending,
            boolean isExpired,
            boolean isDraft) {
        if (null == bean) {
            return null;
        }

        Announcement announcement = new Announcement();
        announcement.setId(bean.getId());
        announcement.setTitle(bean.getTitle());
        announcement.setInstructor(convertInstructorBeanToInstructor(bean.getUser()));
        long startDate = bean.getStartDate();
        // Long.MAX_VALUE marks a missing start date
        announcement.setCreatedAt(startDate != Long.MAX_VALUE ? startDate : bean.getModifyDate());
        announcement.setContent(bean.getText());
        if (isPending) {
            announcement.setOutGoing(true);
            // For pending items the scheduled post time is the bean's start date.
            announcement.setPostTime(bean.getStartDate());
        }
        if (isExpired) {
            announcement.setExpired(true);
            announcement.setExpireTime(bean.getEndDate());
        }
        if (isDraft) {
            announcement.setDraft(true);
        }
        // Only a type value of 0 counts as a system alert; every other value gives false.
        announcement.setIsSystemAlert(bean.getType() == 0);
        announcement.setMailPushNotify(bean.isMailPushNotify());
        announcement.setEditable(bean.isEditable());
        announcement.setCompletedCourse(bean.isCompletedCourse());
        return announcement;
    }

    public static Instructor convertInstructorBeanToInstructor(ProfileBean bean) {
        // A bean without a user yields an announcement whose instructor is null.
        if (null == bean) {
            return null;
        }

        Instructor instructor = new Instructor();
        instructor.setAvatarUrl(bean.getAvatarUrl());
        instructor.setInitial(bean.getInitial());
        // The user name is the display name CourseSDKUtil derives from the whole profile, not a
        // single bean field.
        instructor.setUserName(CourseSDKUtil.getDisplayName(bean));
        return instructor;
    }
}
