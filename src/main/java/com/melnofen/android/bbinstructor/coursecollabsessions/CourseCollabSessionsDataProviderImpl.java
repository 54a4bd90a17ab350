/*
 * Supplies collaborate session data to the course collab sessions feature by delegating to the
 * BBCollabService that the ServiceManager returns at construction. Each call fetches a response
 * from the service and hands it to CourseCollabSessionsSdkUtil, which checks the response for
 * errors and converts it into the feature's session items or launch parameters.
 */
package com.melnofen.android.bbinstructor.coursecollabsessions;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.coursecollabsessions.util.CourseCollabSessionsSdkUtil;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsDataProvider;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionItem;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.collab.CollabSessionResponse;
import com.melnofen.mobile.shared.model.collab.LaunchSessionResponse;
import com.melnofen.mobile.shared.service.BBCollabService;

import java.util.List;

public class CourseCollabSessionsDataProviderImpl extends CourseCollabSessionsDataProvider {

    /**
     * Looked up once in the constructor and reused by every call.
     */
    public BBCollabService collabService;

    public CourseCollabSessionsDataProviderImpl() {
        super();
        collabService = ServiceManager.getInstance().get(BBCollabService.class);
    }

    @Override
    public List<CourseCollabSessionItem> getCourseCollabSessionList(String courseId, boolean loadFromCache, boolean showCachedData) throws CommonException {
        CollabSessionResponse response;
        // When loadFromCache is true the plain getter is used; otherwise the refresh call runs and
        // showCachedData is passed through to it.
        if (loadFromCache) {
            response = collabService.getCourseCollabSessionById(courseId);
        } else {
            response = collabService.refreshCourseCollabSessionById(courseId, showCachedData);
        }
        return CourseCollabSessionsSdkUtil.convertToCourseCollabSessionItems(response);
    }

    @Override
    public CourseCollabSessionParam getCourseCollabSessionParam(String courseId, String sessionId, boolean refreshFromNetwork) throws CommonException {
        // The service takes the session id last, after the refresh flag.
        LaunchSessionResponse response= collabService.refreshLaunchSessionById(courseId, refreshFromNetwork, sessionId);
        return CourseCollabSessionsSdkUtil.convertToCourseCollabSessionParam(response);
    }
}
