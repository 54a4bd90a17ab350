/*
 * Wraps the native BBMobileSDK::CourseArrangementOccurrenceTime, which holds a single int count
 * read and written through GetCounts and SetCounts. CourseArrangement reaches it through a shared
 * pointer, so a change made here is seen by that arrangement.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("CourseArrangementOccurrenceTime") @Namespace("BBMobileSDK") @Platform(include="shared/model/course/CourseArrangementOccurrenceTime.h", link="BlackboardMobile")
public class CourseArrangementOccurrenceTime extends Pointer {

    /* default native constructor */
    public CourseArrangementOccurrenceTime() { 
    	allocate(); 
    }

    public native int  GetCounts();                                               
    public native void  SetCounts(int  Counts);                                              
    
    /*
     * 
     * Courses Arrangement Occurrence Time Helpers
     * 
     */
    
	private native void allocate();

	private native void allocateArray(int size);

	// Constructor with given address
    public CourseArrangementOccurrenceTime(Pointer p) { 
   		// Wraps existing native memory, such as the object returned by
   		// CourseArrangement.GetOccurrenceTimes, without allocating.
   		super(p);
   	}

    // Constructor allocating an array of the given size
   	public CourseArrangementOccurrenceTime(int size) { 
   		allocateArray(size);
   	}
}
