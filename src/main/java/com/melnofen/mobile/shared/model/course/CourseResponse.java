/*
 * Wraps a native course response that holds a course, a course with detail, a discussion folder, a
 * graded course and a membership roster. Each bean getter converts its native object into a bean
 * on first use and caches it in a field, and later calls return the cached bean. The setters only
 * replace that cached bean and never write to the native object, so a bean set here is what the
 * getter returns until it is replaced, while the native data stays unchanged.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionFolder;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.shared.model.profile.Roster;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("CourseResponse")
@Platform(include = "shared/model/course/CourseResponse.h", link = "BlackboardMobile")
public class CourseResponse extends SharedBaseResponse {
    /**
     * Cached beans start as null and are filled either by the first getter call that finds native
     * data or by a setter.
     */
    private CourseBean courseBean;
    private CourseBean courseWithDetailBean;
    private DiscussionFolderBean discussionFolderBean;
    private CourseBean gradedCourseBean;
    private RosterBean rosterBean;

    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourseWithDetail();
    @SmartPtr(retType = "BBMobileSDK::DiscussionFolder") public native DiscussionFolder GetDiscussionFolder();
    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetGradedCourse();
    @SmartPtr(retType = "BBMobileSDK::Roster") public native Roster GetMembership();

    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long time);
    @Override public native int GetCode();
    @Override public native void SetCode(int code);
    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);
    @Override @StdString public native String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);
    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);
    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUse);
    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int statusCode);

    /**
     * When nothing is cached, fetches the native course and caches a bean only if that course is
     * present and non-empty. If it is empty, the method returns null and tries the native side
     * again on the next call.
     */
    public CourseBean getCourseBean() {
        if(null == courseBean){
            Course course = GetCourse();
            if(null != course && !course.isNull()){
                courseBean = new CourseBean(course);
            }
        }
        return courseBean;
    }

    /**
     * Uses the same lazy caching as getCourseBean, but reads the course-with-detail native field.
     */
    public CourseBean getCourseWithDetailBean() {
        if(null == courseWithDetailBean){
            Course courseWithDetail = GetCourseWithDetail();
            if(null != courseWithDetail && !courseWithDetail.isNull()){
                courseWithDetailBean = new CourseBean(courseWithDetail);
            }
        }
        return courseWithDetailBean;
    }

    /**
     * Uses the same lazy caching for the discussion folder; returns null while the native folder
     * is absent or empty.
     */
    public DiscussionFolderBean getDiscussionFolderBean() {
        if(null == discussionFolderBean){
            DiscussionFolder discussionFolder = GetDiscussionFolder();
            if(null != discussionFolder && !discussionFolder.isNull()){
                discussionFolderBean = new DiscussionFolderBean(discussionFolder);
            }
        }
        return discussionFolderBean;
    }

    /**
     * Uses the same lazy caching, reading the graded course native field.
     */
    public CourseBean getGradedCourseBean() {
        if(null == gradedCourseBean){
            Course gradedCourse = GetGradedCourse();
            if(null != gradedCourse && !gradedCourse.isNull()){
                gradedCourseBean = new CourseBean(gradedCourse);
            }
        }
        return gradedCourseBean;
    }

    /**
     * Uses the same lazy caching for the membership roster, stored in rosterBean.
     */
    public RosterBean getMembershipBean() {
        if(null == rosterBean){
            Roster roster = GetMembership();
            if(null != roster && !roster.isNull()){
                rosterBean = new RosterBean(roster);
            }
        }
        return rosterBean;
    }

    /**
     * Replaces only the cached bean. Passing null makes the next getCourseBean call read the
     * native course again.
     */
    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    /**
     * Overrides what getCourseWithDetailBean returns without touching the native object.
     */
    public void setCourseWithDetailBean(CourseBean courseWithDetailBean) {
        this.courseWithDetailBean = courseWithDetailBean;
    }

    public void setDiscussionFolderBean(DiscussionFolderBean discussionFolderBean) {
        this.discussionFolderBean = discussionFolderBean;
    }

    public void setGradedCourseBean(CourseBean gradedCourseBean) {
        this.gradedCourseBean = gradedCourseBean;
    }

    /**
     * Sets the cached roster returned by getMembershipBean; native membership is left unchanged.
     */
    public void setMembershipBean(RosterBean rosterBean) {
        this.rosterBean = rosterBean;
    }

    private native void allocate();

    /**
     * Adopts an existing native object at the peer's address.
     */
    public CourseResponse(Pointer $peer) {
        super($peer);
    }

    public CourseResponse() {
        allocate();
    }
}
