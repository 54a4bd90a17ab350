/*
 * Keeps an instructor's profile as a Java bean and converts it to and from the native Instructor
 * object. The shared profile fields are handled in ProfileBean, and this class adds the primary
 * flag and the start and end office-hour values.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Instructor;

public class InstructorBean extends ProfileBean {

    private boolean isPrimary;
    private long startOfOfficeHour;
    private long endOfOfficeHour;

    public InstructorBean() {
        super();
    }


    /**
     * Overloads rather than overrides the ProfileBean method. A caller holding this bean as a
     * ProfileBean therefore gets only the shared fields copied, even when it passes an Instructor.
     */
    public void convertToNativeObject(Instructor nativeObject) {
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

    public InstructorBean(Instructor nativeObject){
        super(nativeObject);
        if(nativeObject != null && !nativeObject.isNull()) {
            this.isPrimary = nativeObject.GetIsPrimary();
            this.startOfOfficeHour = nativeObject.GetStartOfOfficeHour();
            this.endOfOfficeHour = nativeObject.GetEndOfOfficeHour();
        }
    }

    /**
     * Overrides ProfileBean.toNativeObject with a narrower return type, so this version runs even
     * when it is called through a ProfileBean reference.
     */
    public Instructor toNativeObject(){
        Instructor nativeObject = new Instructor();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
