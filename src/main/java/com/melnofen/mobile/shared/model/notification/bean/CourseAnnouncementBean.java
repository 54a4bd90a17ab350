/*
 * Extends the announcement bean with course fields: start, end and modify dates, course id, text,
 * the posting user's profile, a course link and a mail-push flag. It copies these to and from the
 * native CourseAnnouncement wrapper. Both directions run the base class step first and then the
 * course fields. The nested profile and link values are converted through their own beans.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.CourseAnnouncement;
import com.melnofen.mobile.shared.model.outline.bean.CourseLinkBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class CourseAnnouncementBean extends AnnouncementBean {

    /**
     * Start and end both default to Long.MAX_VALUE, not zero. Because convertToNativeObject writes
     * them unconditionally, a bean that never had its dates set sends Long.MAX_VALUE to the native
     * object.
     */
    private long startDate = Long.MAX_VALUE;

    private long endDate = Long.MAX_VALUE;

    private long modifyDate;

    private String courseId;

    private String text;

    private ProfileBean user;

    private CourseLinkBean courseLink;

    private boolean mailPushNotify;

    public CourseAnnouncementBean(){

    }

    /**
     * Overloads rather than overrides the base method, since the parameter type differs. A call
     * made through a variable of static type AnnouncementBean therefore runs only the base fields;
     * toNativeObject here avoids that by passing a CourseAnnouncement.
     */
    public void convertToNativeObject(CourseAnnouncement announcement){
        super.convertToNativeObject(announcement);

        announcement.SetStartDate(getStartDate());

        announcement.SetEndDate(getEndDate());

        announcement.SetModifyDate(getModifyDate());

        if (getCourseId() != null){
            announcement.SetCourseId(getCourseId());
        }

        if (getText() != null){
            announcement.SetText(getText());
        }

        if (getUser() != null){
            // Nested beans are turned into fresh native objects on each call; a null user or link
            // leaves that native field untouched.
            announcement.SetUser(getUser().toNativeObject());
        }

        if (getCourseLink() != null){
            announcement.SetCourseLink(getCourseLink().toNativeObject());
        }

        announcement.SetMailPushNotify(isMailPushNotify());
    }

    public String getCourseId() {
        return courseId;
    }

    public CourseLinkBean getCourseLink() {
        return courseLink;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getText() {
        return text;
    }

    public ProfileBean getUser() {
        return user;
    }

    public boolean isMailPushNotify() {
        return mailPushNotify;
    }

    public void setCourseId(String value) {
        this.courseId = value;
    }

    public void setCourseLink(com.melnofen.mobile.shared.model.outline.bean.CourseLinkBean courseLink) {
        this.courseLink = courseLink;
    }

    public void setEndDate(long value) {
        this.endDate = value;
    }

    public void setMailPushNotify(boolean value) {
        this.mailPushNotify = value;
    }

    public void setModifyDate(long value) {
        this.modifyDate = value;
    }

    public void setStartDate(long value) {
        this.startDate = value;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setUser(com.melnofen.mobile.shared.model.profile.bean.ProfileBean user) {
        this.user = user;
    }

    @Override
    public CourseAnnouncement toNativeObject(){
        CourseAnnouncement courseAnnouncement = new CourseAnnouncement();

        convertToNativeObject(courseAnnouncement);

        return courseAnnouncement;
    }

    /**
     * The base constructor runs first and fills the shared announcement fields. On a null or
     * null-address argument both parts skip, leaving the dates at Long.MAX_VALUE.
     */
    public CourseAnnouncementBean(CourseAnnouncement announcement){
        super(announcement);

        if (announcement != null && !announcement.isNull()){
            this.startDate = announcement.GetStartDate();

            this.endDate = announcement.GetEndDate();

            this.modifyDate = announcement.GetModifyDate();

            this.courseId = announcement.GetCourseId();

            this.text = announcement.GetText();

            // A null or null-address user leaves user as null rather than an empty bean; the
            // course link follows the same rule.
            if (announcement.GetUser() != null && !announcement.GetUser().isNull()){
                this.user = new ProfileBean(announcement.GetUser());
            }

            if (announcement.GetCourseLink() != null && !announcement.GetCourseLink().isNull()){
                this.courseLink = new CourseLinkBean(announcement.GetCourseLink());
            }

            this.mailPushNotify = announcement.GetMailPushNotify();
        }
    }

}
