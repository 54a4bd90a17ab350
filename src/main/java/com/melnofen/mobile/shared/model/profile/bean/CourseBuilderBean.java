/*
 * Holds a course builder's profile as a plain Java bean and copies it to and from the native
 * CourseBuilder object. The constructor that takes a CourseBuilder fills the shared profile fields
 * through ProfileBean, then reads the primary flag and the two office-hour values.
 * convertToNativeObject writes the same fields back in the same order, and toNativeObject runs it
 * on a freshly created CourseBuilder.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.CourseBuilder;

public class CourseBuilderBean extends ProfileBean {

    private boolean isPrimary;
    private long startOfOfficeHour;
    private long endOfOfficeHour;

    public CourseBuilderBean() {
        super();
    }

    /**
     * Transfers data from this object to the native object passed in as argument
     * @param nativeObject The native client object (Java) to populate with data from this object
     */
    public void convertToNativeObject(CourseBuilder nativeObject) {
        // Shared profile fields are written first. The three primitives below are always copied,
        // so a bean made with the no-arg constructor writes false and 0 over whatever the native
        // object held.
        super.convertToNativeObject(nativeObject);
        nativeObject.SetIsPrimary(this.isPrimary());
        nativeObject.SetStartOfOfficeHour(this.getStartOfOfficeHour());
        nativeObject.SetEndOfOfficeHour(this.getEndOfOfficeHour());
    }

    public long getEndOfOfficeHour() {
        return endOfOfficeHour;
    }

    public long getStartOfOfficeHour() {
        return startOfOfficeHour;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setEndOfOfficeHour(long endOfOfficeHour) {
        this.endOfOfficeHour = endOfOfficeHour;
    }

    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setStartOfOfficeHour(long startOfOfficeHour) {
        this.startOfOfficeHour = startOfOfficeHour;
    }

    public CourseBuilderBean(CourseBuilder nativeObject){
        super(nativeObject);
        // The null test comes before isNull so that isNull is never called on a null reference; in
        // either case the three fields keep false and 0.
        if(nativeObject != null && !nativeObject.isNull()) {
            this.isPrimary = nativeObject.GetIsPrimary();
            this.startOfOfficeHour = nativeObject.GetStartOfOfficeHour();
            this.endOfOfficeHour = nativeObject.GetEndOfOfficeHour();
        }
    }

    public CourseBuilder toNativeObject(){
        CourseBuilder nativeObject = new CourseBuilder();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
