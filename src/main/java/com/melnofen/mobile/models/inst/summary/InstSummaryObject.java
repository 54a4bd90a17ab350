/*
 * JavaCPP binding for a native summary object that exposes only an integer event type; its
 * constructors allocate one native object, allocate a native array of size objects, or wrap an
 * existing pointer.
 */
package com.melnofen.mobile.models.inst.summary;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "deviceapis/models/inst/summary/InstSummaryObject.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstSummaryObject")
public class InstSummaryObject extends Pointer {
    public InstSummaryObject() {allocate();}
    public InstSummaryObject(int size) {allocateArray(size);}
    public InstSummaryObject(Pointer p) {super(p);}
    public native void SetSummaryEventType(int summaryEventType);
    public native int GetSummaryEventType();

    private native void allocate();
    private native void allocateArray(int size);
    
}
