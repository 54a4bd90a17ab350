/*
 * Binds the native PageGradeDisplaySetting, which holds three FieldGradeDisplaySetting children
 * named cell, grade and total grade. Each getter and setter passes a child as a smart pointer,
 * following its @SmartPtr annotation, and needs an allocated instance first.
 * PageGradeDisplaySettingBean instances are built from this object, and
 * CourseGradeDisplaySettingBean holds five of those beans.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") @Name("PageGradeDisplaySetting")
@Platform(include={
			"shared/model/grade/FieldGradeDisplaySetting.h",
			"shared/model/grade/PageGradeDisplaySetting.h"
		},
		link="BlackboardMobile")
public class PageGradeDisplaySetting extends Pointer{
	/*
	 * Constructor
	 */
    public PageGradeDisplaySetting() { allocate(); }
    public PageGradeDisplaySetting(int size) { allocateArray(size); }
    // Wraps an existing native address without allocating, for example a child returned by a
    // parent's getter.
    public PageGradeDisplaySetting(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);
	
    /*
     * Getters/Setters
     */
    @SmartPtr(retType="BBMobileSDK::FieldGradeDisplaySetting")
    public native FieldGradeDisplaySetting GetCell();
    @SmartPtr(retType="BBMobileSDK::FieldGradeDisplaySetting")
    public native FieldGradeDisplaySetting GetGrade();
    @SmartPtr(retType="BBMobileSDK::FieldGradeDisplaySetting")
    public native FieldGradeDisplaySetting GetTotalGrade();
    
    // Stores the given child through the smart-pointer parameter; the getters and setters of the
    // other two fields work the same way.
    @SmartPtr(paramType ="BBMobileSDK::FieldGradeDisplaySetting")
    public native void SetCell(FieldGradeDisplaySetting cell);
    @SmartPtr(paramType ="BBMobileSDK::FieldGradeDisplaySetting")
    public native void SetGrade(FieldGradeDisplaySetting grade);
    @SmartPtr(paramType ="BBMobileSDK::FieldGradeDisplaySetting")
    public native void SetTotalGrade(FieldGradeDisplaySetting totalGrade);
}
