/*
 * Wraps the native BBMobileSDK::CourseCalendarResponse, a SharedBaseResponse that carries a
 * CourseCalendar for the next-due view. The status, error and cache accessors from
 * SharedBaseResponse are redeclared here as native overrides, so calls on this class reach its own
 * generated native methods. The calendar itself is private and is reached only as a
 * CourseCalendarBean through getNextDueBean and setNextDueBean.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseCalendarResponse") @Namespace("BBMobileSDK") @Platform(include="shared/model/course/CourseCalendarResponse.h", link="BlackboardMobile")
public class CourseCalendarResponse extends SharedBaseResponse {

	/* default native constructor */
    public CourseCalendarResponse() { 
    	allocate(); 
    }

    /**
     * Kept private so callers work with beans; the shared pointer still lets Java and native code
     * hold one calendar.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseCalendar") private native CourseCalendar GetNextDue();
    @SmartPtr(paramType = "BBMobileSDK::CourseCalendar") private native void SetNextDue(CourseCalendar nextDue);

    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override public native int GetCode();
    @Override public native void SetCode(int code);

    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);

    @Override @StdString public native String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);

    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);

    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    /**
     * The original HTTP status is a separate native field from GetCode and GetErrorCode.
     */
    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    /*
     * Course Calendar Helper
     * */

    private native void allocate();

    private native void allocateArray(int size);

    // Constructor with given address
    public CourseCalendarResponse(Pointer p) {
        super(p);
    }

    // Constructor allocating an array of the given size
    public CourseCalendarResponse(int size) {
        allocateArray(size);
    }

    /**
     * Builds a new bean from the native calendar on each call. Returns null when the response
     * carries no calendar.
     */
    public CourseCalendarBean getNextDueBean() {
        CourseCalendar item = GetNextDue();
        if (item != null) {
            return new CourseCalendarBean(item);
        } else {
            return null;
        }
    }

    /**
     * Converts the bean back to a native CourseCalendar and stores it. A null bean throws
     * NullPointerException.
     */
    public void setNextDueBean(CourseCalendarBean nextDueBean) {
        CourseCalendar nextDue = nextDueBean.toNativeObject();
        SetNextDue(nextDue);
    }
}
