/*
 * Wraps a native BBMobileSDK::CourseCalendarGroup: an int group type plus a list of course outline
 * objects. Reading goes through the wrapper vector, with each element turned into a
 * CourseOutlineObject by ObjectWrapperUtil, while writing sends a plain CourseOutlineObject
 * vector, so reads and writes use different native accessors. CourseCalendar creates these
 * wrappers, one per element of its group vector.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("CourseCalendarGroup") @Namespace("BBMobileSDK") @Platform(include="shared/model/course/CourseCalendarGroup.h", link="BlackboardMobile")
public class CourseCalendarGroup extends Pointer {

	/* default native constructor */
    public CourseCalendarGroup() { 
    	allocate(); 
    }

    /**
     * Group type is an int code passed through without checks.
     */
    public native int  GetGroupType();                                            
    public native void  SetGroupType(int  GroupType);                                           

    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") public native CourseOutlineObjectWrapper  GetOutlineObjectWrappers();          
    public native void  SetCourseOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject  CourseOutlineObjects);            

    /*
     * Course Calendar Group Helper
     * */

    private native void allocate();

    private native void allocateArray(int size);

    // Constructor with given address
    public CourseCalendarGroup(Pointer p) {
        super(p);
    }

    // Constructor allocating an array of the given size
    public CourseCalendarGroup(int size) {
        allocateArray(size);
    }

    /**
     * A null vector gives an empty list; otherwise element i of the wrapper vector becomes list
     * entry i. For example, 2 wrappers give entries 0 and 1.
     */
    public ArrayList<CourseOutlineObject> getCourseOutlineObjects() {
        Pointer p = GetOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> ret = new ArrayList<CourseOutlineObject>();
        if (p == null) {
            return ret;
        }
        for (int i = 0; i < p.capacity(); i++) {
            CourseOutlineObject item = ObjectWrapperUtil.getCourseOutlineObject(p.position(i));
            ret.add(item);
        }

        return ret;
    }

    /**
     * The native array is sized to the list first so AddList has one slot per entry. A null list
     * throws NullPointerException.
     */
    public void setCourseOutlineObjects(ArrayList<CourseOutlineObject> List) {
        CourseOutlineObject newList = new CourseOutlineObject(List.size());
        newList.AddList(List);
        SetCourseOutlineObjects(newList);
    }
}
