/*
 * Mirrors a teaching assistant's profile as a Java bean and converts it to and from the native
 * TeachingAssistant object. Both directions handle the shared profile fields through ProfileBean
 * first, then the primary flag and the start and end office-hour values. Those values are stored
 * as given, without range or ordering checks.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.TeachingAssistant;

public class TeachingAssistantBean extends ProfileBean {

    private boolean isPrimary;
    private long startOfOfficeHour;
    private long endOfOfficeHour;

    public TeachingAssistantBean() {
        super();
    }

    /**
     * Transfers data from this object to the native object passed in as argument
     * @param nativeObject The native client object (Java) to populate with data from this object
     */
    public void convertToNativeObject(TeachingAssistant nativeObject) {
        super.convertToNativeObject(nativeObject);
        // These three values are always written, so a bean that was never filled sends false and 0
        // to the native object.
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

    public TeachingAssistantBean(TeachingAssistant nativeObject){
        // super runs first and applies its own null guard; the guard below repeats it for the
        // fields added here, which otherwise stay false and 0.
        super(nativeObject);
        if(nativeObject != null && !nativeObject.isNull()) {
            this.isPrimary = nativeObject.GetIsPrimary();
            this.startOfOfficeHour = nativeObject.GetStartOfOfficeHour();
            this.endOfOfficeHour = nativeObject.GetEndOfOfficeHour();
        }
    }

    public TeachingAssistant toNativeObject(){
        TeachingAssistant nativeObject = new TeachingAssistant();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
