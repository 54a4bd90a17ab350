/*
 * Wraps a native grading summary that holds a total ungraded count and a vector of course works.
 * It extends InstSummaryObject and redeclares the summary event type accessors as native, so
 * JavaCPP binds them against this class's native type. setCourseWorks and getCourseWorks convert
 * between a Java list and the native vector in the same way as the response classes.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.outline.InstCourseWork;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

// ============================
// --- Grading Summary Model ---
// ============================

/**
 * Teacher's grading summary model. It holds the course works and the total count of ungraded items.
 */
@Platform(include = "deviceapis/models/inst/summary/InstGradingSummary.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstGradingSummary")
public class InstGradingSummary extends InstSummaryObject {

    public InstGradingSummary() { super(); allocate(); }
    public InstGradingSummary(int i) { super(); allocateArray(i); }
    public InstGradingSummary(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int i);

    public native int GetTotalUngradedCount();
    public native void SetTotalUngradedCount(int value);
    /**
     * Redeclared as native so JavaCPP generates these calls against the InstGradingSummary native
     * type rather than the parent's.
     */
    @Override
    public native void SetSummaryEventType(int eventType);
    @Override
    public native int GetSummaryEventType();

    public native void SetCourseWorks(@Adapter(value = "VectorAdapter<BBMobileSDK::InstCourseWork>") InstCourseWork courseWorks);
    public @Adapter(value =  "VectorAdapter<BBMobileSDK::InstCourseWork>")
    native InstCourseWork GetCourseWorks();

    /**
     * The list must be non-null because its size allocates the native array. AddList fills the
     * array before the native setter receives it.
     */
    public void setCourseWorks(ArrayList<InstCourseWork> courseWorks) {
        InstCourseWork items = new InstCourseWork(courseWorks.size());
        items.AddList(courseWorks);
        SetCourseWorks(items);
    }
    /**
     * Wraps each element at position(i) up to the adapted capacity, so a vector of 3 gives three
     * wrappers. A null pointer yields an empty list.
     */
    public ArrayList<InstCourseWork> getCourseWorks() {
        InstCourseWork ret = GetCourseWorks();
        ArrayList<InstCourseWork> items = new ArrayList<InstCourseWork>();
        if(ret == null) {
            return items;
        }
        for(int i = 0; i < ret.capacity(); i++) {
            items.add(new InstCourseWork(ret.position(i)));
        }
        return items;
    }
}
