/*
 * Binds a native course-work record through JavaCPP, extending the outline base with a due time, a
 * grade, an instruction text, several boolean flags, integer grade format and strategy values, and
 * three native vectors: grade criteria, grade scales and attachments. Inherited accessors are
 * redeclared so they bind to this class's native type. Each vector has a lower-case ArrayList
 * bridge. The setters copy the list into a native array of equal size and pass it to the native
 * setter. The getters wrap each index of the adapter's array in its own pointer and return an
 * empty list on null.
 */
package com.melnofen.mobile.models.inst.outline;

import com.melnofen.mobile.models.inst.course.InstCourse;
import com.melnofen.mobile.models.inst.grade.InstGrade;
import com.melnofen.mobile.models.inst.grade.InstGradeCriteria;
import com.melnofen.mobile.models.inst.grade.InstGradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("InstCourseWork")
@Platform(include = { "deviceapis/models/inst/outline/InstCourseWork.h" }, link = "BlackboardMobile")
public class InstCourseWork extends InstCourseOutlineObject
{
    private native void allocate();

    private native void allocateArray(int size);

    public InstCourseWork(Pointer p) {
        super(p); }

    public InstCourseWork(int size) {
        allocateArray(size);
    }
    public InstCourseWork() {
        allocate(); }

    // Redeclared natively so the call runs against the InstCourseWork native type instead of the
    // base class's binding; the other overrides below follow the same pattern.
    @Override
    @StdString
    public native String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString
    public native String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    @SmartPtr(retType = "BBMobileSDK::InstCourse")
    public native InstCourse GetCourse();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::InstCourse")
    public native void SetCourse(InstCourse course);

    // The due time is a long, like the inherited created time.
    public native long GetDueDate();

    public native void SetDueDate(long dueDate);

    // The grade crosses JNI as a smart pointer of the named native type, in the same way as the
    // course.
    @SmartPtr(retType = "BBMobileSDK::InstGrade")
    public native InstGrade GetGrade();

    @SmartPtr(paramType = "BBMobileSDK::InstGrade")
    public native void SetGrade(InstGrade grade);

    // The adapter turns the native vector into an array pointer whose capacity is the vector's
    // length, and getGradeCriterias iterates over exactly that range.
    @Adapter("VectorAdapter<BBMobileSDK::InstGradeCriteria>")
    public native InstGradeCriteria GetGradeCriterias();

    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::InstGradeCriteria>") InstGradeCriteria gradeCriterias);

    public native boolean GetIsExempt();

    public native void SetIsExempt(boolean isExempt);

    @Adapter("VectorAdapter<BBMobileSDK::InstAttachment>")
    public native InstAttachment GetAttachments();

    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::InstAttachment>") InstAttachment attachments);

    public native boolean GetIsTestpaperSupported();

    public native void SetIsTestpaperSupported(boolean isTestpaperSupported);

    public native int GetGradeFormatType();

    public native void SetGradeFormatType(int gradeFormatType);

    public native boolean GetIsGroup();

    public native void SetIsGroup(boolean isGroup);

    public native boolean GetAllowLateSubmissions();

    public native void SetAllowLateSubmissions(boolean allowLateSubmissions);

    public native boolean GetFresh();

    public native void SetFresh(boolean fresh);

    @StdString
    public native String GetInstruction();

    public native void SetInstruction(@StdString String instruction);

    public native boolean GetIsLastSubmitDraft();

    public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);

    @Adapter("VectorAdapter<BBMobileSDK::InstGradeScale>")
    public native InstGradeScale GetGradeScales();

    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::InstGradeScale>") InstGradeScale gradeScales);

    public native int GetGradeStrategy();

    public native void SetGradeStrategy(int gradeStrategy);

    // For example, a list of two scales allocates a native array of capacity 2, AddList fills it,
    // and SetGradeScales receives it through the vector adapter.
    public  void setGradeScales(ArrayList<InstGradeScale> paramGradeScale)
    {
        InstGradeScale newList = new InstGradeScale(paramGradeScale.size());
        newList.AddList(paramGradeScale);
        SetGradeScales(newList);
    }

    // An empty list gives a zero-sized native array, which is still passed on to the native
    // setter.
    public  void setGradeCriterias(ArrayList<InstGradeCriteria> paramGradeCriterias)
    {
        InstGradeCriteria newList = new InstGradeCriteria(paramGradeCriterias.size());
        newList.AddList(paramGradeCriterias);
        SetGradeCriterias(newList);
    }
    public  void setAttachments(ArrayList<InstAttachment> paramAttachment)
    {
        InstAttachment newList = new InstAttachment(paramAttachment.size());
        newList.AddList(paramAttachment);
        SetAttachments(newList);
    }

    public  ArrayList<InstGradeScale> getGradeScales()
    {
        // The adapter array is read index by index up to its capacity.
        InstGradeScale list = GetGradeScales();
        ArrayList<InstGradeScale> arr_list = new ArrayList<InstGradeScale>();
        // A null native result yields an empty list, never null.
        if(list == null)
            return arr_list;
        // position(i) moves the local array pointer and returns it, and the new wrapper copies
        // that position, so each entry keeps its own index; a three-element vector gives wrappers
        // at positions 0, 1 and 2.
        for(int i = 0; i < list.capacity(); i++)
        {
            // wrap each native element in its own pointer
            arr_list.add(new InstGradeScale(list.position(i)));
        }
        return arr_list;
    }

    public  ArrayList<InstGradeCriteria> getGradeCriterias()
    {
        // Same pattern as getGradeScales: a null result gives an empty list, otherwise there is
        // one wrapper per native element.
        InstGradeCriteria list = GetGradeCriterias();
        ArrayList<InstGradeCriteria> arr_list = new ArrayList<InstGradeCriteria>();
        if(list == null)
            return arr_list;
        for(int i = 0; i < list.capacity(); i++)
        {
            // wrap each native element in its own pointer
            arr_list.add(new InstGradeCriteria(list.position(i)));
        }
        return arr_list;
    }
    public ArrayList<InstAttachment> getAttachments()
    {
        // The attachment vector is read the same way as in InstAssignmentQuestion.getAttachments.
        InstAttachment list = GetAttachments();
        ArrayList<InstAttachment> arr_list = new ArrayList<InstAttachment>();
        if(list == null)
            return arr_list;
        for(int i = 0; i < list.capacity(); i++)
        {
            // wrap each native element in its own pointer
            arr_list.add(new InstAttachment(list.position(i)));
        }
        return arr_list;
    }
}
