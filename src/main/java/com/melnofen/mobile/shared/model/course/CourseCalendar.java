/*
 * Wraps the native BBMobileSDK::CourseCalendar, which holds a vector of calendar groups, a
 * next-due-day int and a single next-due outline object. The groups cross as a VectorAdapter
 * pointer that getCourseCalendarGroups splits into one CourseCalendarGroup per element and
 * setCourseCalendarGroups rebuilds from a list. The next-due item crosses as a shared pointer and
 * reaches callers as a CourseOutlineObjectBean, converted on every get and set.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CourseCalendar") @Namespace("BBMobileSDK") @Platform(include="shared/model/course/CourseCalendar.h", link="BlackboardMobile")
public class CourseCalendar extends Pointer {

    /* default native constructor */
    public CourseCalendar() { 
    	allocate();
    }

    @Adapter("VectorAdapter<BBMobileSDK::CourseCalendarGroup>") public native CourseCalendarGroup  GetCourseCalendarGroups();               
    public native void  SetCourseCalendarGroups(@Adapter("VectorAdapter<BBMobileSDK::CourseCalendarGroup>") CourseCalendarGroup  CourseCalendarGroup);           

    public native int  GetNextDueDay();                                           
    public native void  SetNextDueDay(int  NextDueDay);                                          

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject") public native CourseOutlineObject GetTheNextDueItem();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject") public native void  SetTheNextDueItem(CourseOutlineObject  TheNextDueItem);

    /*
     * 
     * Course Calendar Helper
     * 
     * */

    private native void allocate();

    private native void allocateArray(int size);

    // Constructor with given address
    public CourseCalendar(Pointer p) {
        super(p);
    }

    // Constructor allocating an array of the given size
    public CourseCalendar(int size) {
        allocateArray(size);
    }

    /**
     * Returns an empty list, never null, when the native side gives no vector; otherwise it
     * returns one wrapper per element in order, each positioned at its element.
     */
    public ArrayList<CourseCalendarGroup> getCourseCalendarGroups() {
        Pointer p = GetCourseCalendarGroups();
        ArrayList<CourseCalendarGroup> ret = new ArrayList<CourseCalendarGroup>();
        if (p == null) {
            return ret;
        }
        for (int i = 0; i < p.capacity(); i++) {
            CourseCalendarGroup item = new CourseCalendarGroup(p.position(i));
            ret.add(item);
        }

        return ret;
    }

    /**
     * Allocates one native slot per entry before AddList fills them, then passes the array as the
     * native vector. A null list throws at List.size().
     */
    public void setCourseCalendarGroups(ArrayList<CourseCalendarGroup> List) {
        CourseCalendarGroup newList = new CourseCalendarGroup(List.size());
        newList.AddList(List);
        SetCourseCalendarGroups(newList);
    }

    /**
     * Builds a new bean from the native object on each call, so changing the bean does not change
     * the calendar until it is passed to setTheNextDueItem. Returns null when there is no next-due
     * item.
     */
    public CourseOutlineObjectBean getTheNextDueItem() {
        CourseOutlineObject item;
        item = GetTheNextDueItem();

        if (item != null) {
            return CourseOutlineObjectBean.newInstance(item);
        } else {
            return null;
        }
    }

    /**
     * The bean must not be null, because toNativeObject is called on it directly.
     */
    public void setTheNextDueItem(CourseOutlineObjectBean bean) {
        CourseOutlineObject newObject;
        newObject = bean.toNativeObject();
        SetTheNextDueItem(newObject);
    }
}
