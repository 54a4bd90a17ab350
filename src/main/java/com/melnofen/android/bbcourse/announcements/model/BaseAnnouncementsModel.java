package com.melnofen.android.bbcourse.announcements.model;

/**
 * @purpose Course Announcement model
 */
public abstract class BaseAnnouncementsModel {
}
