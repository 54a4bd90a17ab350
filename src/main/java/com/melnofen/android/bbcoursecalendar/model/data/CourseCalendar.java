/*
 * Parcelable view of a calendar: due events grouped in lists by their due-state type, plus the
 * user's role.
 */
package com.melnofen.android.bbcoursecalendar.model.data;

import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import java.util.List;
import java.util.Map;

public interface CourseCalendar extends Parcelable {

    Map<DueEvent.Type, List<DueEvent>> getEventMap();

    UserProfile.Role getRole();

}
