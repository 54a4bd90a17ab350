/*
 * Static converters that turn shared service beans into the foundation models used by the
 * create-announcement provider. Each returns null for null input, and both profile conversions
 * take the display name from CourseSDKUtil.getDisplayName.
 */
package com.melnofen.android.bbinstructor.course.createannouncement.util;

import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class CourseAnnouncementCreateDataUtil {

    public static Announcement convertAnnouncementsBeanToAnnouncement(CourseAnnouncementBean bean) {
        if (null == bean) {
            return null;
        }
        Announcement announcement = new Announcement();
        announcement.setId(bean.getId());
        announcement.setTitle(bean.getTitle());
        // A bean without a user gives a null instructor.
        announcement.setInstructor(convertInstructorBeanToInstructor(bean.getUser()));
        long startDate = bean.getStartDate();
        // A start date of Long.MAX_VALUE is not used as the creation time; the modify date is
        // taken instead, while postTime still receives the raw start date.
        announcement.setCreatedAt(startDate == Long.MAX_VALUE ? bean.getModifyDate() : startDate);
        announcement.setContent(bean.getText());
        announcement.setPostTime(bean.getStartDate());
        announcement.setExpireTime(bean.getEndDate());
        // Group value 2 sets the outgoing flag and 3 sets the expired flag; any other value leaves
        // both at the Announcement defaults.
        if (bean.getAnnouncementGroup() == 2) {
            announcement.setOutGoing(true);
        }
        if (bean.getAnnouncementGroup() == 3) {
            announcement.setExpired(true);
        }
        // Only a bean type of 0 marks the announcement as a system alert; every other type sets
        // the flag to false.
        announcement.setIsSystemAlert(bean.getType() == 0);
        announcement.setMailPushNotify(bean.isMailPushNotify());

        return announcement;
    }

    public static Instructor convertInstructorBeanToInstructor(ProfileBean profileBean) {
        if (null == profileBean) {
            return null;
        }
        Instructor instructor = new Instructor();
        instructor.setAvatarUrl(profileBean.getAvatarUrl());
        instructor.setInitial(profileBean.getInitial());
        instructor.setUserName(CourseSDKUtil.getDisplayName(profileBean));
        return instructor;
    }

    public static UserProfile convertProfileBeanToUserProfile(ProfileBean profileBean) {
        if (profileBean == null) {
            return null;
        }
        // The avatar, initial and name go into public fields, while the email goes through its
        // setter.
        UserProfile userProfile = new UserProfile();
        userProfile.avatarURLString = profileBean.getAvatarUrl();
        userProfile.initial = profileBean.getInitial();
        userProfile.userName = CourseSDKUtil.getDisplayName(profileBean);
        userProfile.setEmail(profileBean.getEmail());

        return userProfile;
    }
}
