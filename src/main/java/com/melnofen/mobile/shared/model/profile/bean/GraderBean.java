/*
 * Mirrors a grader's profile as a Java bean and converts it to and from the native Grader object.
 * Conversion in either direction handles the common profile fields through ProfileBean first, then
 * the primary flag and the start and end office-hour values. Those values are stored as given,
 * with no check that start comes before end.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Grader;

public class GraderBean extends ProfileBean {

    private boolean isPrimary;
    private long startOfOfficeHour;
    private long endOfOfficeHour;

    public GraderBean() {
        super();
    }

    /**
     * Transfers data from this object to the native object passed in as argument
     * @param nativeObject The native client object (Java) to populate with data from this object
     */
    public void convertToNativeObject(Grader nativeObject) {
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

    public GraderBean(Grader nativeObject){
        super(nativeObject);
        // If the native grader is null or reports isNull, the three fields keep their defaults of
        // false and 0, just as the inherited fields keep theirs.
        if(nativeObject != null && !nativeObject.isNull()) {
            this.isPrimary = nativeObject.GetIsPrimary();
            this.startOfOfficeHour = nativeObject.GetStartOfOfficeHour();
            this.endOfOfficeHour = nativeObject.GetEndOfOfficeHour();
        }
    }

    /**
     * Returns a new Grader filled from the current field values, so later changes to it do not
     * reach this bean's fields.
     */
    public Grader toNativeObject(){
        Grader nativeObject = new Grader();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
