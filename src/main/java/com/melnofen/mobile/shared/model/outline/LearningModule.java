/*
 * Exposes a native LearningModule, an outline item that holds child outline objects, with list
 * helpers for those children. setItems sends a Java list through a native CourseOutlineObject
 * array to SetItems, while getItems reads the children through the private GetItemsWrappers vector
 * and lets ObjectWrapperUtil.getCourseOutlineObject produce each Java element. The setter and the
 * getter therefore go through different native accessors.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * LearningModule is a wrapper class of BBMobileSDK::LearningModule cpp class.
 */
@Name("LearningModule")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/course/Course.h", "shared/model/outline/CourseOutlineObject.h",
        "shared/model/outline/LearningModule.h"}, link = "BlackboardMobile")
public class LearningModule extends CourseOutlineObject {

    public LearningModule() {
        allocate();
    }

    public LearningModule(Pointer p) {
        super(p);
    }

    public LearningModule(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // The array is sized to list.size() before AddList receives the list, so both lengths match; a
    // null list throws NullPointerException at list.size().
    public void setItems(ArrayList<CourseOutlineObject> list) {
        CourseOutlineObject items = new CourseOutlineObject(list.size());
        items.AddList(list);
        SetItems(items);
    }

    // Returns an empty list, never null, when no wrapper vector comes back. For two children,
    // capacity is 2 and positions 0 and 1 are each passed to
    // ObjectWrapperUtil.getCourseOutlineObject, whose result is what lands in the list.
    public ArrayList<CourseOutlineObject> getItems() {
        Pointer items = GetItemsWrappers();
        ArrayList<CourseOutlineObject> lots = new ArrayList<CourseOutlineObject>();
        if(items == null) {
            return lots;
        }

        for (int i = 0; i < items.capacity(); i++) {
            lots.add(ObjectWrapperUtil.getCourseOutlineObject(items.position(i)));
        }
        return lots;
    }

    // Private because only getItems consumes it; it reads the children as
    // CourseOutlineObjectWrapper elements rather than the plain CourseOutlineObject vector that
    // GetItems returns.
    private native @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") CourseOutlineObjectWrapper GetItemsWrappers();
    // Raw vector accessors; SetItems is what setItems calls after building its array.
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject GetItems();
    public native void SetItems(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject val);

    public native @StdString String GetId();
    public native void SetId(@StdString String val);

    public native int GetLocalItemsCount();
    public native void SetLocalItemsCount(int val);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long val);

    public native boolean GetNeedLoadDetail();
    public native void SetNeedLoadDetail(boolean val);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean val);

    public native int GetVisibleState();
    public native void SetVisibleState(int val);

    public native int GetLocalObjectState();
    public native void SetLocalObjectState(int val);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int val);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String val);

    public native long GetAvailableStartDate();
    public native void SetAvailableStartDate(long val);

    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long val);

    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String val);

    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native void SetCourse(@SmartPtr(paramType = "BBMobileSDK::Course") Course val);
}
