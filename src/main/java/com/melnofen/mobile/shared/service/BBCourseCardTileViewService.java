/*
 * Binds the native CourseCardTileViewService for setting course favourite flags, either one course
 * at a time or many at once. The bulk path turns a Java map into a native vector of StringWrapper
 * entries before calling native code. The single path checks the course id and then forwards.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdVector;

@Platform(include = {"shared/service/CourseCardTileViewService.h"}, link = "BlackboardMobile")
@Name("CourseCardTileViewService")
@Namespace("BBMobileSDK")
public class BBCourseCardTileViewService extends Pointer {

	public BBCourseCardTileViewService() {
		allocate();
	}
	public BBCourseCardTileViewService(Pointer p) {
		super(p);
	}

	@SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
	public native SharedBaseResponse UpdateFavoriteCourseStatus(@StdVector("BBMobileSDK::StringWrapper") StringWrapper favoriteStatusMap);
	@SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
	private native SharedBaseResponse UpdateSingleFavoriteCourseStatus(String courseId, boolean status);

	private native void allocate();

	// Example: {c1=true, c2=false} becomes c1, true, c2, false, in a wrapper sized for 4 entries.
	// Each id stays next to its status, but the order of the pairs follows HashMap iteration and
	// is unspecified. A null map or a null status value throws NullPointerException.
	public SharedBaseResponse updateFavoriteCourseStatus(HashMap<String, Boolean> favoriteStatus) {
		ArrayList<StringWrapper> list = new ArrayList<StringWrapper>();
		StringWrapper sWrapper = new StringWrapper(favoriteStatus.size()*2);
		// Flattened as alternating course id and status entries
		for (Object key : favoriteStatus.keySet()) {
			StringWrapper strId = new StringWrapper();
			StringWrapper strStatus = new StringWrapper();
			Object status = favoriteStatus.get(key);
			strId.SetString(key.toString());
			strStatus.SetString(status.toString());
			list.add(strId);
			list.add(strStatus);
		}
		sWrapper.AddList(list);
		return UpdateFavoriteCourseStatus(sWrapper);
	}

	public SharedBaseResponse updateSingleFavoriteCourseStatus (String courseId, boolean status) {
		// A null courseId returns null without a native call.
		if (courseId == null) {
			return null;
		}
		return UpdateSingleFavoriteCourseStatus(courseId, status);
	}
}
