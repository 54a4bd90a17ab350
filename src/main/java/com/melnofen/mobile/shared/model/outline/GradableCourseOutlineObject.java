/*
 * Binds the native graded outline type to Java through JavaCPP. On top of CourseOutlineObject it
 * adds grade, average grade, grade summary, grade scales, course color, image URLs and grading
 * flags. Grades and the summary cross as shared smart pointers, and grade scales cross as a native
 * vector that getGradeScales and setGradeScales convert to and from an ArrayList. Journal extends
 * this class and redeclares several of its accessors.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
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

/**
 * The include list names every native header these bindings reference, and the link names the
 * native library loaded at runtime.
 */
@Namespace("BBMobileSDK") @Name("GradableCourseOutlineObject") @Platform(include = {"shared/model/course/Course.h", "shared/model/grade/GradeScale.h", "shared/model/grade/Grade.h","shared/model/grade/CourseOutlineGradeSummary.h",
		"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/GradableCourseOutlineObject.h"},link = "BlackboardMobile")
public class GradableCourseOutlineObject extends CourseOutlineObject {
	// Allocates a new native graded outline object bound to this peer.
	public GradableCourseOutlineObject() { allocate(); }
	private native void allocate();
	@Override
	public native long GetAvailableEndDate();
	@Override
	public native long GetAvailableStartDate();
	// Grade and average grade both return peers that share ownership of the native Grade through a
	// shared pointer.
	@SmartPtr(retType = "BBMobileSDK::Grade")
	public native Grade GetAverageGrade();
	@StdString
	public native String GetColumnId();
	@Override
	@SmartPtr(retType = "BBMobileSDK::Course")
	public native Course GetCourse();
	public native @StdString String GetCourseColor();
	@Override
	public native int GetCourseOutLineType();
	@Override
	public native long  GetCreatedDate();
	@SmartPtr(retType = "BBMobileSDK::Grade")
	public native Grade GetGrade();
	// Returns the scale vector as a GradeScale pointer whose capacity is the number of scales.
	// Java callers normally use getGradeScales instead.
	@Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
	public native GradeScale GetGradeScales();
	// Section type and grading type are int codes passed through unchanged.
	public native int GetGradeSectionType();
	@Override
	@StdString
	public native String GetId();
	@StdString
	public native String GetImageUrl();
	@Override
	public native boolean GetIsAvailable();
	public native boolean GetIsExempt();
	public native boolean GetIsFavorite();
	public native boolean GetIsGraded();
	@Override
	public native int  GetLocalObjectState();
	public native int GetMobileGradingType();
	// The recent post date is a raw long, like the created and availability dates.
	public native long GetRecentPostDate();
	// The summary comes back as a shared smart pointer, so the peer stays tied to the same native
	// summary object.
	@SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary")
	public native CourseOutlineGradeSummary GetSummary();
	@StdString
	public native String GetThumbImageUrl();
	@Override
	@StdString
	public native String GetTitle();
	@Override
	@StdString
	public native String GetViewUrl();
	@Override
	public native int GetVisibleState();
	@Override
	public native void SetAvailableEndDate(long dt);
	@Override
	public native void SetAvailableStartDate(long dt);
	@SmartPtr(paramType = "BBMobileSDK::Grade")
	public native void SetAverageGrade(Grade averageGrade);
	public native void SetColumnId(@StdString String sColumnId);
	@Override
	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course course);
	public native void SetCourseColor(@StdString String courseColor);
	@Override
	public native void SetCourseOutLineType(int nCourseOutLineType);
	@Override
	public native void SetCreatedDate(long dt);
	@SmartPtr(paramType = "BBMobileSDK::Grade")
	public native void SetGrade(Grade grade);
	// Accepts a GradeScale array pointer, which the adapter turns into the native vector;
	// setGradeScales builds such an array from a list.
	public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale scales);
	public native void SetGradeSectionType(int nGradeSectionType);
	@Override
	public native void SetId(@StdString String sId);
	public native void SetImageUrl(@StdString String sImageUrl);
	@Override
	public native void SetIsAvailable(boolean bAvailable);
	public native void SetIsExempt(boolean bIsExempt);
	public native void SetIsFavorite(boolean bIsFav);
	public native void SetIsGraded(boolean bIsGraded);
	@Override
	public native void SetLocalObjectState(int nLocalObjectState);
	public native void SetMobileGradingType(int ngradingType);
	public native void SetRecentPostDate(long nRecentPostDate);
	@SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary")
	public native void SetSummary(CourseOutlineGradeSummary summary);
	public native void SetThumbImageUrl(@StdString String sThumbImageUrl);
	@Override
	public native void SetTitle(@StdString String sTitle);
	@Override
	public native void SetViewUrl(@StdString String sViewUrl);
	@Override
	public native void SetVisibleState(int nVisibleState);

    // Wraps existing native memory at p without allocating, as subclasses such as Journal do
    // through super(p).
    public GradableCourseOutlineObject(Pointer p) {
        super(p);
    }

    // Allocates a contiguous native array of size objects. The allocateArray called here is this
    // class's private one, which subclasses cannot reach.
    public GradableCourseOutlineObject(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);
	
    // A null adapter result gives an empty list. Otherwise capacity() is the scale count, and
    // position(i) moves p to each element in turn before a GradeScale peer captures it. With two
    // scales, the list holds peers at positions 0 and 1 of one buffer.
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

    // Builds a native GradeScale array the size of the list, fills it with AddList, and passes it
    // to SetGradeScales. An empty list gives a zero-length array, and a null list throws at
    // size().
    public void setGradeScales(ArrayList<GradeScale> attchmets) {
    	GradeScale GradeScale = new GradeScale(attchmets.size());
    	GradeScale.AddList(attchmets);
        SetGradeScales(GradeScale);
    }
}
