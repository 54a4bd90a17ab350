/*
 * Abstract source of a course's collaborative sessions, called by the presenter on an I/O thread.
 * One call returns the session list, either cached or fresh, and the other returns one session's
 * launch parameters. Both report failure by throwing CommonException.
 */
package com.melnofen.android.coursecollabsessions;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionItem;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionParam;

import java.util.List;

public abstract class CourseCollabSessionsDataProvider extends BaseDataProviderImpl {
    public abstract
    List<CourseCollabSessionItem> getCourseCollabSessionList(String courseId, boolean fromCache, boolean isOrganization) throws CommonException;

    public abstract
    CourseCollabSessionParam getCourseCollabSessionParam(String courseId, String sessionId, boolean isOrganization) throws CommonException;
}
