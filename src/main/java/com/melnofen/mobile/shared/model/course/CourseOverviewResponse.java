/*
 * Wraps a native course overview response through JavaCPP. It holds the course detail, the item
 * needing attention, the next due calendar entry, current and average grades, the roster, several
 * counts and one support flag per section. Object-valued fields use SmartPtr so that native
 * objects travel as shared pointers in both directions. The bean accessors at the end convert
 * between these native peers and the bean types. Each setter calls the bean's toNativeObject. Each
 * getter returns null when the native pointer is missing or empty, and otherwise wraps it in a new
 * bean.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarBean;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.Roster;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("CourseOverviewResponse")
@Platform(include = {"shared/model/course/Course.h", "shared/model/grade/Grade.h",
        "shared/model/profile/Roster.h", "shared/model/SharedBaseResponse.h",
        "shared/model/course/CourseCalendar.h", "shared/model/outline/CourseOutlineObject.h",
        "shared/model/course/CourseOverviewResponse.h"}, link = "BlackboardMobile")
public class CourseOverviewResponse extends SharedBaseResponse {

    // A Java peer returned from an empty shared pointer can point at null, which is why the bean
    // getters below check isNull as well as null.
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourseDetail();

    // getNeedAttentionBean reads the need-attention item through this wrapper and resolves it with
    // ObjectWrapperUtil rather than calling GetNeedAttention.
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetNeedAttentionOutlineObjectWrapper();

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetNeedAttention();

    @SmartPtr(retType = "BBMobileSDK::CourseCalendar")
    public native CourseCalendar GetNextDue();

    // The counts are plain native ints passed through without conversion.
    public native int GetDueItemCount();

    public native boolean GetNeedLoadNeedAttentionGradeSummary();

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetCurrentGrade();

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetAverageGrade();

    public native int GetCourseContentCount();

    public native int GetMessagesTotalCount();

    public native int GetMessagesUnreadCount();

    public native int GetDiscussionCount();

    public native int GetCourseAssessmentGradesCount();

    public native int GetCollaborateCount();

    public native int GetAnnouncementsCount();

    public native int GetNewAnnouncementsCount();

    public native int GetNextDueDay();

    @SmartPtr(retType = "BBMobileSDK::Roster")
    public native Roster GetRoster();

    // Each GetIsSupport flag is a native boolean with a matching SetIsSupport setter further down.
    public native boolean GetIsSupportCourseDetail();

    public native boolean GetIsSupportGrade();

    public native boolean GetIsSupportNextDue();

    public native boolean GetIsSupportCollaborate();

    public native boolean GetIsSupportAnnouncement();

    public native boolean GetIsSupportCourseMessages();

    // SmartPtr paramType passes the Java peer to native code as a shared pointer to the given
    // type.
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourseDetail(Course courseDetail);

    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetNeedAttention(CourseOutlineObject resource);

    public native void SetNeedLoadNeedAttentionGradeSummary(boolean isNeed);

    @SmartPtr(paramType = "BBMobileSDK::CourseCalendar")
    public native void SetNextDue(CourseCalendar calendar);

    public native void SetDueItemCount(int number);

    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetCurrentGrade(Grade grade);

    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade averageTGrade);

    public native void SetCourseContentCount(int number);

    public native void SetMessagesTotalCount(int number);

    public native void SetMessagesUnreadCount(int number);

    public native void SetDiscussionCount(int number);

    public native void SetCourseAssessmentGradesCount(int number);

    public native void SetCollaborateCount(int number);

    public native void SetAnnouncementsCount(int number);

    public native void SetNewAnnouncementsCount(int number);

    public native void SetNextDueDay(int number);

    @SmartPtr(paramType = "BBMobileSDK::Roster")
    public native void SetRoster(Roster roster);

    public native void SetIsSupportCourseDetail(boolean isSupport);

    public native void SetIsSupportGrade(boolean isSupport);

    public native void SetIsSupportNextDue(boolean isSupport);

    public native void SetIsSupportCollaborate(boolean isSupport);

    public native void SetIsSupportAnnouncement(boolean isSupport);

    public native void SetIsSupportCourseMessages(boolean isSupport);

    // The base-response accessors are re-declared as native so JavaCPP binds them on this concrete
    // native type.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long time);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUse);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    // Adopts an existing native object at the peer's address.
    public CourseOverviewResponse(Pointer peer) {
        super(peer);
    }

    public CourseOverviewResponse() {
        allocate();
    }

    // Allocates a native array of size elements.
    public CourseOverviewResponse(int size) {
        allocateArray(size);
    }

    // bean accessors
    public void setNeedAttentionBean(CourseOutlineObjectBean bean) {
        // The bean must not be null, since it is converted with toNativeObject before being stored
        // natively.
        SetNeedAttention(bean.toNativeObject());
    }

    // Checks in two stages. A missing or empty wrapper returns null. Otherwise ObjectWrapperUtil
    // extracts the outline object, which gets the same check before newInstance builds the bean.
    public CourseOutlineObjectBean getNeedAttentionBean() {
        CourseOutlineObjectWrapper wrapper = GetNeedAttentionOutlineObjectWrapper();
        if(null == wrapper || wrapper.isNull()) {
            return null;
        }
        CourseOutlineObject object = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
        if(null == object || object.isNull()) {
            return null;
        }

        return CourseOutlineObjectBean.newInstance(object);
    }

    public void setNextDueBean(CourseCalendarBean bean) {
        SetNextDue(bean.toNativeObject());
    }

    // GetNextDue is a native call, and it is made up to three times here; the bean wraps the peer
    // from the last call. The method returns null when the native entry is absent or empty.
    public CourseCalendarBean getNextDueBean() {
        if(null != GetNextDue() && !GetNextDue().isNull()) {
            return new CourseCalendarBean(GetNextDue());
        }
        return null;
    }

    // The bean must not be null, since toNativeObject is called on it before the native setter.
    public void setCurrentGradeBean(GradeBean bean) {
        SetCurrentGrade(bean.toNativeObject());
    }

    // Uses the same pattern as getNextDueBean: returns null for an absent or empty native grade,
    // otherwise wraps a freshly fetched peer.
    public GradeBean getCurrentGradeBean() {
        if(null != GetCurrentGrade() && !GetCurrentGrade().isNull()) {
            return new GradeBean(GetCurrentGrade());
        }
        return null;
    }

    // Converts the bean to its native grade and stores it as the average; the argument must not be
    // null.
    public void setAverageGradeBean(GradeBean averageGrade) {
        SetAverageGrade(averageGrade.toNativeObject());
    }

    public GradeBean getAverageGradeBean() {
        if(null != GetAverageGrade() && !GetAverageGrade().isNull()) {
            return new GradeBean(GetAverageGrade());
        }
        return null;
    }

    public void setCourseDetailBean(final CourseBean courseDetail) {
        SetCourseDetail(courseDetail.toNativeObject());
    }

    // Returns null for an absent or empty native course, otherwise wraps it in a new CourseBean on
    // each call.
    public CourseBean getCourseDetailBean() {
        if(null != GetCourseDetail() && !GetCourseDetail().isNull()) {
            return new CourseBean(GetCourseDetail());
        }
        return null;
    }

    // Converts the bean and stores the roster natively; a null bean fails at toNativeObject.
    public void setRosterBean(RosterBean rosterBean) {
        this.SetRoster(rosterBean.toNativeObject());
    }

    // Returns null for an absent or empty native roster, otherwise wraps it in a new RosterBean.
    public RosterBean getRosterBean() {
        if(null != GetRoster()&& !GetRoster().isNull()) {
            return new RosterBean(GetRoster());
        }
        return null;
    }

    private native void allocate();

    private native void allocateArray(int size);
}
