/*
 * Holds the fields of one announcement as plain Java values and copies them to and from the native
 * Announcement wrapper. The constructor taking an Announcement reads each field out of native
 * memory. toNativeObject allocates a fresh native object and fills it through
 * convertToNativeObject, which subclasses extend by calling it first.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.Announcement;

public class AnnouncementBean {

    private String id;

    private String title;

    private int type;

    private boolean isNew;

    private boolean editable;

    private boolean isDraft;

    private boolean isCompletedCourse;

    private int announcementGroup;

    private String notificationId;

    public AnnouncementBean(){

    }

    /**
     * String fields are written only when non-null, so a null id, title or notification id leaves
     * whatever value the target already holds. The int and boolean fields are always written, zero
     * and false included. CourseAnnouncementBean reuses this step on its own native subtype.
     */
    public void convertToNativeObject(Announcement announcement){
        if (getId() != null){
            announcement.SetId(getId());
        }

        if (getTitle() != null){
            announcement.SetTitle(getTitle());
        }

        announcement.SetType(getType());

        announcement.SetIsNew(isNew());

        announcement.SetEditable(isEditable());

        announcement.SetIsDraft(isDraft());

        announcement.SetIsCompletedCourse(isCompletedCourse());

        announcement.SetAnnouncementGroup(getAnnouncementGroup());

        if (getNotificationId() != null){
            announcement.SetNotificationId(getNotificationId());
        }

    }

    public int getAnnouncementGroup() {
        return announcementGroup;
    }

    public String getId() {
        return id;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCompletedCourse() {
        return isCompletedCourse;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAnnouncementGroup(int value) {
        this.announcementGroup = value;
    }

    public void setEditable(boolean value) {
        this.editable = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setIsCompletedCourse(boolean value) {
        this.isCompletedCourse = value;
    }

    public void setIsDraft(boolean value) {
        this.isDraft = value;
    }

    public void setIsNew(boolean value) {
        this.isNew = value;
    }

    public void setNotificationId(String value) {
        this.notificationId = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setType(int value) {
        this.type = value;
    }

    /**
     * Each call allocates a new native object, so the returned wrapper is independent of any
     * earlier one.
     */
    public Announcement toNativeObject(){
        Announcement announcement = new Announcement();

        convertToNativeObject(announcement);

        return announcement;
    }

    /**
     * A null reference or a wrapper with a null address yields a bean with default values: null
     * strings, zero ints and false flags.
     */
    public AnnouncementBean(Announcement announcement){
        if (announcement != null && !announcement.isNull()){

            this.id = announcement.GetId();

            this.title = announcement.GetTitle();

            this.type = announcement.GetType();

            this.isNew = announcement.GetIsNew();

            this.editable = announcement.GetEditable();

            this.isDraft = announcement.GetIsDraft();

            this.isCompletedCourse = announcement.GetIsCompletedCourse();

            this.announcementGroup = announcement.GetAnnouncementGroup();

            this.notificationId = announcement.GetNotificationId();
        }
    }
}
