/*
 * Exposes a native grade response to Java, with native accessors for its cache, status, error and
 * term fields and for two course vectors. The lowercase getters walk each native vector one
 * pointer position at a time and wrap each element as a Course. The lowercase setters pack a Java
 * list into a fresh native Course array and pass it to the native setter. The Beans methods sit on
 * top and convert between Course and CourseBean, so each Beans setter runs through the plain
 * setter and then the native one.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Each native method below maps to the member of the same name in the C++ class named here,
 * compiled against the listed headers.
 */
@Namespace("BBMobileSDK")
@Name({"InstGradeBaseResponse"})
@Platform(include = {"shared/model/course/Course.h", "shared/model/SharedBaseResponse.h", "inst/model/grade/InstGradeBaseResponse.h"}, link = {"BlackboardMobile"})
public class InstGradeBaseResponse extends SharedBaseResponse {
    // Native constructors: allocate backs the no-argument constructor with one native object, and
    // allocateArray backs the int constructor with an array of that many.
    private native void allocate();

    private native void allocateArray(int size);

    public native long GetCacheUpdateTime();

    public native int GetCode();

    // The adapter returns the whole native course vector as one Course pointer, and
    // getCountUpdatedCourses reads its capacity as the element count.
    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCountUpdatedCourses();

    public native int GetErrorCode();

    @StdString
    public native String GetErrorMessage();

    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetExtractCoruses();

    public native boolean GetIsCacheValid();

    public native boolean GetIsCompleted();

    public native boolean GetIsUseErrorMessageFromServer();

    public native int GetOriginalHttpStatusCode();

    @StdString
    public native String GetTermId();

    public native void SetCacheUpdateTime(long cacheUpdateTime);

    public native void SetCode(int code);

    public native void SetCountUpdatedCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course course);

    public native void SetErrorCode(int errorCode);

    public native void SetErrorMessage(@StdString String errorMessage);

    public native void SetExtractCoruses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course course);

    public native void SetIsCacheValid(boolean isCacheValid);

    public native void SetIsCompleted(boolean isCompleted);

    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native void SetTermId(@StdString String termId);

    // Wraps native memory that already exists, such as one element reached by position, without
    // allocating anything.
    public InstGradeBaseResponse(Pointer p) {
        super(p);
    }

    public InstGradeBaseResponse(int size) {
        allocateArray(size);
    }

    public InstGradeBaseResponse() {
        allocate();
    }

    // Builds a new list on each call. With capacity 3, positions 0, 1 and 2 are each wrapped in a
    // new Course, giving three entries, and a null vector gives an empty list. position(i) moves
    // the vector pointer itself, so it ends at the last index.
    public ArrayList<Course> getCountUpdatedCourses() {
        Course courseVector = GetCountUpdatedCourses();
        ArrayList<Course> retVal = new ArrayList<>();
        if (courseVector == null) {
            return retVal;
        }
        for (int i = 0; i < courseVector.capacity(); i++) {
            retVal.add(new Course(courseVector.position(i)));
        }
        return retVal;
    }

    // The list must not be null, because its size is read first. A native array of that size is
    // given the list through AddList and is then passed to the native setter.
    public void setCountUpdatedCourses(ArrayList<Course> countUpdatedCourses) {
        Course courseVector = new Course(countUpdatedCourses.size());
        courseVector.AddList(countUpdatedCourses);
        SetCountUpdatedCourses(courseVector);
    }

    public ArrayList<Course> getExtractCoruses() {
        Course courseVector = GetExtractCoruses();
        ArrayList<Course> retVal = new ArrayList<>();
        if (courseVector == null) {
            return retVal;
        }
        for (int i = 0; i < courseVector.capacity(); i++) {
            retVal.add(new Course(courseVector.position(i)));
        }
        return retVal;
    }

    public void setExtractCoruses(ArrayList<Course> extractCoruses) {
        Course courseVector = new Course(extractCoruses.size());
        courseVector.AddList(extractCoruses);
        SetExtractCoruses(courseVector);
    }

    // Turns each wrapped Course into a CourseBean in the same order, so the result has one bean
    // per native element.
    public ArrayList<CourseBean> getCountUpdatedCoursesBeans() {
        ArrayList<CourseBean> retVal = new ArrayList<>();
        ArrayList<Course> nativeObjects = getCountUpdatedCourses();
        if (nativeObjects == null) {
            return retVal;
        }
        for (int i = 0; i < nativeObjects.size(); i++) {
            retVal.add(new CourseBean(nativeObjects.get(i)));
        }
        return retVal;
    }

    // A null list is stored as an empty one and null entries are dropped, so [a, null, b] stores
    // two courses. Each bean becomes a native Course through toNativeObject before the plain
    // setter runs.
    public void setCountUpdatedCoursesBeans(ArrayList<CourseBean> countUpdatedCourses) {
        ArrayList<Course> nativeObjects = new ArrayList<>();
        if (countUpdatedCourses != null) {
            for (int i = 0; i < countUpdatedCourses.size(); i++) {
                CourseBean temp = countUpdatedCourses.get(i);
                if (temp != null) {
                    nativeObjects.add(temp.toNativeObject());
                }
            }
        }
        setCountUpdatedCourses(nativeObjects);
    }

    // Does the same conversion as getCountUpdatedCoursesBeans, but over the extract course vector.
    public ArrayList<CourseBean> getExtractCorusesBeans() {
        ArrayList<CourseBean> retVal = new ArrayList<>();
        ArrayList<Course> nativeObjects = getExtractCoruses();
        if (nativeObjects == null) {
            return retVal;
        }
        for (int i = 0; i < nativeObjects.size(); i++) {
            retVal.add(new CourseBean(nativeObjects.get(i)));
        }
        return retVal;
    }

    // Treats nulls the same way as setCountUpdatedCoursesBeans before passing the result to
    // setExtractCoruses.
    public void setExtractCorusesBeans(ArrayList<CourseBean> extractCoruses) {
        ArrayList<Course> nativeObjects = new ArrayList<>();
        if (extractCoruses != null) {
            for (int i = 0; i < extractCoruses.size(); i++) {
                CourseBean temp = extractCoruses.get(i);
                if (temp != null) {
                    nativeObjects.add(temp.toNativeObject());
                }
            }
        }
        setExtractCoruses(nativeObjects);
    }
}
