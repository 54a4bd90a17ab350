/*
 * Binds a native repeat rule to Java through JavaCPP, exposing an id, an occurrence count, a
 * frequency, a repeat type and an end date. All of them are plain native getter and setter calls
 * with no Java-side state.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class represents a Repeat Event Option.
 */

@Namespace("BBMobileSDK")
@Name("RepeatEventOption")
@Platform(
        include = "shared/model/calendar/RepeatEventOption.h",
        link = "BlackboardMobile"
)
public class RepeatEventOption extends Pointer {

    public RepeatEventOption() { allocate(); }
    public RepeatEventOption(int size) { allocateArray(size); }
    /**
     * Wraps an existing native address without allocating anything new.
     */
    public RepeatEventOption(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    /**
     * Counts, frequency and repeat type are ints passed through without range checks in Java.
     */
    public native int GetNumOfOccurrenceToEnd();
    public native void SetNumOfOccurrenceToEnd(int numOfOccurrenceToEnd);

    public native int GetFrequency();
    public native void SetFrequency(int frequency);

    public native int GetRepeatEventType();
    public native void SetRepeatEventType(int repeatEventType);

    public native long GetEndDate();
    public native void SetEndDate(long endDate);
    
}
