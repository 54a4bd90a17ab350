/*
 * Binds the native CourseAnnouncementsService for creating, editing, deleting, dismissing and
 * loading course announcements. Public methods forward to private native calls. The create and
 * edit paths that take a CourseAnnouncementBean first convert it to a native CourseAnnouncement
 * with toNativeObject. Only those two bean paths check for null input and return null; the others
 * pass every argument straight through. Changes return a SharedBaseResponse, and loads return an
 * AnnouncementsResponse.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.AnnouncementsResponse;
import com.melnofen.mobile.shared.model.notification.CourseAnnouncement;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = {"shared/service/CourseAnnouncementsService.h"}, link = "BlackboardMobile")
@Name("CourseAnnouncementsService")
@Namespace("BBMobileSDK")
public class BBCourseAnnouncementsService extends Pointer {

	public BBCourseAnnouncementsService() {
		allocate();
	}
	public BBCourseAnnouncementsService(Pointer p) {
		super(p);
	}

	// Private, unlike in the other services here, so a native object is allocated only through the
	// no-argument constructor.
	private native void allocate();
	// This title-and-body overload calls the native CreateAnnouncements, not the bean-based
	// CreateAnnouncement.
	public SharedBaseResponse createAnnouncement(String courseId, boolean useWebService, String announcementTitle, String announcementBody) {
		return CreateAnnouncements(courseId, useWebService, announcementTitle, announcementBody);
	}
	public SharedBaseResponse deleteAnnouncement(String courseId, boolean useWebService, String announcementId) {
		return DeleteAnnouncement(courseId, useWebService, announcementId);
	}
	public SharedBaseResponse dismissAnnouncement(String courseId, String announcementId) {
		return DismissAnnouncement(courseId, announcementId);
	}
	// Only courseId and the bean are checked; announcementId is passed through even when null.
	public SharedBaseResponse editAnnouncement(String courseId, boolean useWebService, String announcementId, CourseAnnouncementBean announcement) {
		if (courseId == null || announcement == null) {
			return null;
		}
		// A new native announcement is built on each call and passed as the smart-pointer type
		// named in paramType below.
		return EditAnnouncement(courseId, useWebService, announcementId, announcement.toNativeObject());
	}	
	public AnnouncementsResponse getCourseAnnouncementsById(String courseId, boolean useWebService, String userId) {
		return GetAnnouncements(courseId, useWebService, userId);
	}
	// isCacheInvalid is handed to native code, whereas the getter above takes a userId instead.
	public AnnouncementsResponse refreshCourseAnnouncementsById(String courseId, boolean useWebService, boolean isCacheInvalid) {
		return RefreshAnnouncements(courseId, useWebService, isCacheInvalid);
	}
	public SharedBaseResponse createAnnouncement(String courseId, boolean useWebService, CourseAnnouncementBean announcement) {
		if (courseId == null || announcement == null) {
			return null;
		}
		return CreateAnnouncement(courseId, useWebService, announcement.toNativeObject());
	}

	@SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
	private native SharedBaseResponse CreateAnnouncements(String courseId, boolean useWebService, String announcementTitle, String announcementBody);

	@SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
	private native SharedBaseResponse DeleteAnnouncement(String courseId, boolean useWebService, String announcementId);

	@SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
	private native SharedBaseResponse DismissAnnouncement(String courseId, String announcementId);

	// paramType tells JavaCPP to pass the CourseAnnouncement argument as that native smart-pointer
	// type.
	@SmartPtr(paramType = "BBMobileSDK::CourseAnnouncement", retType = "BBMobileSDK::SharedBaseResponse")
	private native SharedBaseResponse EditAnnouncement(String courseId, boolean useWebService, String announcementId, CourseAnnouncement announcement);

	@SmartPtr(retType = "BBMobileSDK::AnnouncementsResponse")
	private native AnnouncementsResponse GetAnnouncements(String courseId, boolean useWebService, String userId);

	@SmartPtr(retType = "BBMobileSDK::AnnouncementsResponse")
	private native AnnouncementsResponse RefreshAnnouncements(String courseId, boolean useWebService, boolean isCacheInvalid);

	@SmartPtr(paramType = "BBMobileSDK::CourseAnnouncement", retType = "BBMobileSDK::SharedBaseResponse")
	private native SharedBaseResponse CreateAnnouncement(String courseid, boolean useWebService, CourseAnnouncement announcement);
}
