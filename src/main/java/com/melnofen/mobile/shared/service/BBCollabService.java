/*
 * Binds the native CollabService for course collaboration sessions. Each public method checks its
 * string arguments and returns null without touching native code when a required one is null.
 * Otherwise it forwards to a private native call that converts the Java strings to std::string and
 * returns its smart-pointer result as a response wrapper.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.collab.CollabSessionResponse;
import com.melnofen.mobile.shared.model.collab.LaunchSessionResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"shared/service/CollabService.h"}, link = "BlackboardMobile")
@Name("CollabService")
@Namespace("BBMobileSDK")
public class BBCollabService extends Pointer {

	public BBCollabService() {
		allocate();
	}

	public BBCollabService(Pointer p) {
		super(p);
	}

	@SmartPtr(retType = "BBMobileSDK::CollabSessionResponse")
	private native CollabSessionResponse GetCourseCollabSessionById(@StdString String courseId);
	@SmartPtr(retType = "BBMobileSDK::CollabSessionResponse")
	private native CollabSessionResponse RefreshCourseCollabSessionById(@StdString String sessionId, boolean isCacheInvalid);
	@SmartPtr(retType = "BBMobileSDK::LaunchSessionResponse")
	private native LaunchSessionResponse RefreshLaunchSessionById(@StdString String sessionId, boolean isCacheInvalid, @StdString String userId);

	public native void allocate();

	public CollabSessionResponse getCourseCollabSessionById(String courseId) {
		// A null courseId returns null instead of a response, so callers must handle both
		// outcomes.
		if (courseId == null) {
			return null;
		}
		return GetCourseCollabSessionById(courseId);
	}

	public CollabSessionResponse refreshCourseCollabSessionById(String sessionId, boolean isCacheInvalid) {
		if (sessionId == null) {
			return null;
		}
		return RefreshCourseCollabSessionById(sessionId, isCacheInvalid);
	}

	public LaunchSessionResponse refreshLaunchSessionById(String sessionId, boolean isCacheInvalid, String userId) {
		// Both sessionId and userId are required; isCacheInvalid is passed through unchanged.
		if (sessionId == null || userId == null) {
			return null;
		}
		return RefreshLaunchSessionById(sessionId, isCacheInvalid, userId);
	}
}
