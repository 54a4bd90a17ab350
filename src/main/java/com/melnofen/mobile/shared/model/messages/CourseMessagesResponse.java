/*
 * Binds a native course messages response through JavaCPP. It covers the shared response fields
 * (codes, error message, cache state, HTTP status), a vector of CourseMessages, and smart-pointer
 * Paging and Course objects. getCourseMessages and setCourseMessages convert between the native
 * vector and an ArrayList of wrappers. The Bean methods go one step further, to
 * CourseMessagesBean, PagingBean and CourseBean. Reading runs from the native vector to wrappers
 * to beans; writing runs from beans through toNativeObject to a wrapper array and then the native
 * setter.
 */
package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.messages.bean.CourseMessagesBean;
import com.melnofen.mobile.shared.model.messages.bean.PagingBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("CourseMessagesResponse")
@Platform(include = {"shared/model/messages/CourseMessages.h", "shared/model/course/Course.h", "shared/model/messages/Paging.h", "shared/model/SharedBaseResponse.h", "shared/model/messages/CourseMessagesResponse.h"},
        link = "BlackboardMobile")

public class CourseMessagesResponse extends SharedBaseResponse {
    public CourseMessagesResponse() {
        allocate();
    }

    public CourseMessagesResponse(Pointer p) {
        super(p);
    }

    public CourseMessagesResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The SharedBaseResponse accessors are declared native again here so JavaCPP binds them
    // against this class's native type.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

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
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // The vector crosses as one CourseMessages pointer; getCourseMessages reads its capacity() as
    // the element count.
    @Adapter("VectorAdapter<BBMobileSDK::CourseMessages>")
    public native CourseMessages GetCourseMessages();
    public native void SetCourseMessages(@Adapter("VectorAdapter<BBMobileSDK::CourseMessages>") CourseMessages courseMessages);

    // Paging and Course are held through native smart pointers; the Bean getters check both for
    // null and for a null address before wrapping.
    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();
    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging paging);
    
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    // Returns an empty list for a null vector; otherwise wrapper i copies the pointer at position
    // i and uses the same native memory.
    public ArrayList<CourseMessages> getCourseMessages(){
        Pointer courseMessagesPtr = GetCourseMessages();
        ArrayList<CourseMessages> courseMessages = new ArrayList<CourseMessages>();

        if (courseMessagesPtr == null) {
            return courseMessages;
        }

        for(int i = 0; i < courseMessagesPtr.capacity(); i++) {
            courseMessages.add(new CourseMessages(courseMessagesPtr.position(i)));
        }
        return courseMessages;
    }

    public void setCourseMessages(ArrayList<CourseMessages> courseMessagesPtrs){
        // Builds a native array the size of the list and hands the list to AddList before storing
        // it; a null list is not accepted, because size() is called first.
        CourseMessages courseMessages = new CourseMessages(courseMessagesPtrs.size());
        courseMessages.AddList(courseMessagesPtrs);
        SetCourseMessages(courseMessages);
    }

    // Each wrapper from getCourseMessages becomes one CourseMessagesBean in the same order, so an
    // empty vector gives an empty list.
    public ArrayList<CourseMessagesBean> getCourseMessagesBeans(){
        ArrayList<CourseMessagesBean> courseMessageBeans = new ArrayList<CourseMessagesBean>();
        ArrayList<CourseMessages> courseMessagesPtrs = getCourseMessages();
        if(courseMessagesPtrs == null){
            return courseMessageBeans;
        }
        for(int i=0; i < courseMessagesPtrs.size(); i++){
            CourseMessagesBean courseMessagesBean = new CourseMessagesBean(courseMessagesPtrs.get(i));
            courseMessageBeans.add(courseMessagesBean);
        }

        return courseMessageBeans;
    }

    // Null bean lists and null entries are skipped. A null list still replaces the native vector
    // with an empty one, and two beans with one null among them store a single CourseMessages.
    public void setCourseMessagesBeans(ArrayList<CourseMessagesBean> courseMessagesBeans) {
        ArrayList<CourseMessages> courseMessages = new ArrayList<CourseMessages>();
        if(courseMessagesBeans != null){
            for (int i = 0; i < courseMessagesBeans.size(); i++) {
                CourseMessagesBean courseMessagesBean = courseMessagesBeans.get(i);
                if (courseMessagesBean != null) {
                    courseMessages.add(courseMessagesBean.toNativeObject());
                }
            }
        }
        setCourseMessages(courseMessages);
    }

    // Returns null when there is no paging object or its address is null; GetPaging is called
    // again for each check and for the bean.
    public PagingBean getPagingBean(){
        if(GetPaging()==null || GetPaging().isNull()){
            return null;
        }
        return new PagingBean(GetPaging());
    }

    // The bean must be non-null, since toNativeObject is called on it directly.
    public void setPagingBean(PagingBean pagingBean){
        SetPaging(pagingBean.toNativeObject());
    }

    // Follows the same null rule as getPagingBean: an absent course or one with a null address
    // gives null.
    public CourseBean getCourseBean(){
        if(GetCourse()==null || GetCourse().isNull()){
            return null;
        }
        return new CourseBean(GetCourse());
    }

    // As with setPagingBean, a null bean is not accepted.
    public void setCourseBean(CourseBean courseBean){
        SetCourse(courseBean.toNativeObject());
    }
}
