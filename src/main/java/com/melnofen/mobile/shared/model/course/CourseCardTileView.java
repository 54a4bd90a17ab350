/*
 * Wraps the native BBMobileSDK::CourseCardTileView as a SharedBaseResponse subclass. It declares
 * no accessors of its own, so any fields it offers come from SharedBaseResponse. Its @Platform
 * lists Course.h and SharedBaseResponse.h before its own header, so the generated native code
 * includes those declarations first.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("CourseCardTileView") @Namespace("BBMobileSDK") @Platform( include = { "shared/model/course/Course.h",
                                                                          "shared/model/SharedBaseResponse.h",
                                                                          "shared/model/course/CourseCardTileView.h"
                                                                                }, link="BlackboardMobile")
                                                                                
public class CourseCardTileView extends SharedBaseResponse {

	/* default native constructor */
    public CourseCardTileView() { 
    	allocate();
    }
    
    /*
	 * 
	 * Constructors
	 * 
	 */
    private native void allocate();

    // Gives a native array of size views and sets the capacity for the int constructor.
    private native void allocateArray(int size);

    // Constructor with given address
    public CourseCardTileView(Pointer p) { 
       super(p);
    }

    // Constructor allocating an array of the given size
    public CourseCardTileView(int size) { 
       allocateArray(size);
    }
}
