/*
 * Wraps the native BBMobileSDK::CourseDetail, which holds an int credit count and a serial-code
 * string. Course reaches it through its shared-pointer GetDetail and SetDetail accessors, so a
 * change made through this wrapper is seen through that Course.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseDetail") @Namespace("BBMobileSDK") @Platform(include="shared/model/course/CourseDetail.h", link="BlackboardMobile")
public class CourseDetail extends Pointer {
    /* default native constructor */
    public CourseDetail() { allocate(); }
    
    public native int  GetCredits();                                       
    public native void  SetCredits(int  Credits);                                        
    
    @StdString public native String  GetSerialCode();
    public native void  SetSerialCode(@StdString String  SerialCode);

    /*
     * 
     * Course Detail Helpers
     * 
     */
	private native void allocate();
	
	private native void allocateArray(int size);
	
	// Constructor with given address
    public CourseDetail(Pointer p) { 
   		// Wraps existing native memory, such as the object Course.GetDetail returns, without
   		// allocating.
   		super(p);
   	}

    // Constructor allocating an array of the given size
   	public CourseDetail(int size) { 
   		allocateArray(size);
   	}
}
