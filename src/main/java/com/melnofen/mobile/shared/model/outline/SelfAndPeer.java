/*
 * Binds a native gradable outline item to Java through JavaCPP and overrides the grade-scale
 * accessors, so callers work with an ArrayList<GradeScale> while the native side holds a vector,
 * which the VectorAdapter presents to Java as one GradeScale array.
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

@Namespace("BBMobileSDK") @Name("SelfAndPeer")
@Platform(include = "shared/model/outline/SelfAndPeer.h", link = "BlackboardMobile")
public class SelfAndPeer extends GradableCourseOutlineObject {
    public SelfAndPeer() { allocate(); }

    @Override
    public ArrayList<GradeScale> getGradeScales() {
        // The adapter turns the native vector into a GradeScale array whose capacity is the
        // element count; a null result yields an empty list.
        Pointer pointer = GetGradeScales();
        ArrayList<GradeScale> gradeScales = new ArrayList<>();
        if (pointer == null) return gradeScales;

        for (int i = 0; i < pointer.capacity(); i++) {
            // position(i) moves the shared pointer, and each new GradeScale is built from it while
            // it sits at element i, so with capacity 3 the list gets three wrappers at positions
            // 0, 1 and 2.
            gradeScales.add(new GradeScale(pointer.position(i)));
        }
        return gradeScales;
    }

    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        // Allocates a native array sized to the list, so an empty list gives a zero-length array
        // and a null list throws NullPointerException at size().
        GradeScale gradeScale = new GradeScale(gradeScales.size());
        gradeScale.AddList(gradeScales);
        // The adapter reads the filled array as a vector of capacity elements and hands it to the
        // native setter.
        SetGradeScales(gradeScale);
    }

    public SelfAndPeer(Pointer p) { super(p); }
    public SelfAndPeer(int size) { allocateArray(size); }
    private native void allocate();
    private native void allocateArray(int size);

    public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();
    @SmartPtr(paramType="BBMobileSDK::Course") public native void SetCourse(Course pCourse);
    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String pViewUrl);
    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String pTitle);
    public native @SmartPtr(retType="BBMobileSDK::Grade") Grade GetGrade();
    @SmartPtr(paramType="BBMobileSDK::Grade") public native void SetGrade(Grade pGrade);
    public native @StdString String GetId();
    public native void SetId(@StdString String pId);
    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int pCourseOutLineType);
    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean pIsGraded);
    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean pIsExempt);
    
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale pGradeScales);
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
    public native long GetCreatedDate();
    public native void SetCreatedDate(long pCreatedDate);
    public native long GetDueDate();
    public native void SetDueDate(long pDueDate);
    public native long GetNextDueDay();
    public native void SetNextDueDay(long pNextDueDay);
}
