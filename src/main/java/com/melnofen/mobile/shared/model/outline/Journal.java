/*
 * Binds the native Journal type to Java through JavaCPP as a specialised
 * GradableCourseOutlineObject, adding a due date and a next due day. It redeclares course, grade,
 * scale and identity accessors so that each call resolves to Journal's own native member. Its
 * getGradeScales and setGradeScales repeat the parent's list conversion against this class's
 * GetGradeScales and SetGradeScales.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("Journal") @Platform(include = "shared/model/outline/Journal.h",link = "BlackboardMobile")
public class Journal extends GradableCourseOutlineObject {
	/**
	 * Allocates a new native Journal bound to this peer.
	 */
	public Journal() { allocate(); }
	private native void allocate();
	/**
	 * This allocateArray is declared privately here because the parent's is private and cannot be
	 * called from Journal; Journal(int) binds to this one.
	 */
	private native void allocateArray(int size);
	@Override
	@SmartPtr(retType = "BBMobileSDK::Course")
	public native Course GetCourse();
	@Override
	public native int GetCourseOutLineType();
	@Override
	public native long  GetCreatedDate();
	/**
	 * The due date is a raw long and the next due day an int, and neither is interpreted on the
	 * Java side.
	 */
	public native long GetDueDate();
	@Override
	@SmartPtr(retType = "BBMobileSDK::Grade")
	public native Grade GetGrade();
	/**
	 * Redeclared so the adapter call binds to Journal's native member; the pointer's capacity is
	 * the number of scales.
	 */
	@Override
	@Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
	public native GradeScale GetGradeScales();
	@Override
	@StdString
	public native String GetId();
	@Override
	public native boolean GetIsExempt();
	@Override	
	public native boolean GetIsGraded();
	public native int  GetNextDueDay();
	@Override
	@StdString
	public native String GetTitle();
	@Override
	@StdString
	public native String GetViewUrl();
	
	@Override
	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course course);
	@Override
	public native void SetCourseOutLineType(int nCourseOutLineType);
	@Override
	public native void SetCreatedDate(long dt);
	public native void SetDueDate(long ddt);
	@Override
	@SmartPtr(paramType = "BBMobileSDK::Grade")
	public native void SetGrade(Grade grade);
	@Override
	public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale scales);
	@Override
	public native void SetId(@StdString String sId);
	@Override
	public native void SetIsExempt(boolean bIsExempt);
	@Override
	public native void  SetIsGraded(boolean bGraded);
	public native void SetNextDueDay(int nNextDueDay);
	@Override
	public native void SetTitle(@StdString String sTitle);
	@Override
	public native void SetViewUrl(@StdString String sViewUrl);	
	
    /**
     * Wraps existing native memory at p through the parent's pointer constructor, without
     * allocating.
     */
    public Journal(Pointer p) {
        super(p);
    }

    /**
     * Allocates a contiguous native array of size Journal objects.
     */
    public Journal(int size) {
        allocateArray(size);
    }

    /**
     * A null result yields an empty list. Otherwise p is moved to each index in turn, and one
     * GradeScale peer is created per element, in vector order.
     */
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        Pointer p = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<GradeScale>();
        if (p == null) {
            return list;
        }
        for (int i = 0; i < p.capacity(); i++) {
            list.add(new GradeScale(p.position(i)));
        }
        return list;
    }

    /**
     * Copies the list into a GradeScale array of equal size and passes it to SetGradeScales. A
     * null list throws at size().
     */
    @Override
    public void setGradeScales(ArrayList<GradeScale> list) {
    	GradeScale gradeScales = new GradeScale(list.size());
    	gradeScales.AddList(list);
        SetGradeScales(gradeScales);
    }
}
