/*
 * Exposes one native BBMobileSDK::CourseArrangement through JavaCPP: each Get/Set pair reads or
 * writes a field of the C++ object this Pointer addresses, covering place, time span and repeat
 * rule. Course hands out these wrappers one per element of its arrangement vector, each built with
 * the Pointer constructor so it addresses its own element. Day lists cross as int arrays, and the
 * occurrence counts cross as a shared CourseArrangementOccurrenceTime.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("CourseArrangement") @Namespace("BBMobileSDK") @Platform(include="shared/model/course/CourseArrangement.h", link="BlackboardMobile")
public class CourseArrangement extends Pointer {

    /* default native constructor */
    public CourseArrangement() { 
    	allocate(); 
    }
    
    @StdString public native String  GetLocation();                                       
    public native void  SetLocation(@StdString String  Location);                                      

    @StdString public native String  GetBuilding();                                       
    public native void  SetBuilding(@StdString String  Building);                                      

    @StdString public native String  GetRoom();                                           
    public native void  SetRoom(@StdString String  Room);                                          

    /**
     * Times and dates are plain long values passed through unchanged; their units are fixed on the
     * native side.
     */
    public native long  GetStartTime();                                          
    public native void  SetStartTime(long  StartTime);                                         

    public native long  GetEndTime();                                            
    public native void  SetEndTime(long  Value);                                           

    public native long  GetStartDate();                                          
    public native void  SetStartDate(long  StartDate);                                         

    public native long  GetEndDate();                                            
    public native void  SetEndDate(long  EndDate);                                           

    /**
     * Repeat type, interval and the day fields are int codes passed through without checks.
     */
    public native int  GetRepeatType();                                           
    public native void  SetRepeatType(int  RepeatType);                                          

    public native int  GetInterval();                                             
    public native void  SetInterval(int  Interval);                                            

    public native int  GetDayOfWeek();                                            
    public native void  SetDayOfWeek(int  DayOfWeek);                                           

    @StdVector public native int [] GetDayOfWeeks();                             
    public native void  SetDayOfWeeks(@StdVector int [] DayOfWeeks);                            

    public native int  GetDayInMonth();                                           
    public native void  SetDayInMonth(int  DayInMonth);                                          

    /**
     * Shared pointer to the occurrence-count object, so Java and native code see the same object.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseArrangementOccurrenceTime") public native CourseArrangementOccurrenceTime  GetOccurrenceTimes();     
    @SmartPtr(paramType = "BBMobileSDK::CourseArrangementOccurrenceTime") public native void  SetOccurrenceTimes(CourseArrangementOccurrenceTime  OccurrenceTime);    

    /*
     * 
     * Courses Arrangement Helpers
     * 
     */
    
	private native void allocate();

	/**
	 * Backs the int constructor, which gives a native array of size arrangements with capacity
	 * size, the shape Course.SetCourseArrangements takes.
	 */
	private native void allocateArray(int size);

	// Constructor with given address
    public CourseArrangement(Pointer p) { 
   		// Used by Course.getCourseArrangements, which passes the vector pointer already positioned
   		// at one element.
   		super(p);
   	}

    // Constructor allocating an array of the given size
   	public CourseArrangement(int size) { 
   		allocateArray(size);
   	}
}
