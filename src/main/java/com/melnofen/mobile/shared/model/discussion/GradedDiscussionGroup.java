/*
 * Java binding, via JavaCPP, of a graded discussion group in the native BBMobileSDK model. It adds
 * grading data to DiscussionGroup: a column id, due and recent-post dates, grade section and
 * mobile grading types, an exemption flag, grade scales, the current and average grade, and a
 * grade summary. It also redeclares the inherited accessors so they bind to this native type.
 * List-valued fields cross the boundary as native arrays through VectorAdapter. The lowercase
 * getters walk such an array into an ArrayList, and the lowercase setters build an array sized to
 * the list, fill it with AddList and hand it to the native setter.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A discussion group that is graded
 */
@Namespace("BBMobileSDK")
@Name("GradedDiscussionGroup")
@Platform(include = { "shared/model/discussion/DiscussionGroup.h", "shared/model/grade/GradeCriteria.h", "shared/model/profile/Profile.h", "shared/model/course/Course.h", "shared/model/discussion/DiscussionGroupSetting.h", "shared/model/grade/GradeScale.h", "shared/model/grade/Grade.h", "shared/model/grade/CourseOutlineGradeSummary.h", "shared/model/outline/CourseOutlineObject.h", "shared/model/discussion/GradedDiscussionGroup.h" }, link = "BlackboardMobile")
public class GradedDiscussionGroup extends DiscussionGroup {
    // Allocates a new native graded group owned by this wrapper.
    public GradedDiscussionGroup() {
        allocate();
    }

    // VectorAdapter exposes the native vector as one pointer whose capacity is the element count,
    // and the lowercase list methods below rely on that count.
    @Override
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetDiscussionThreads();
    @Override
    public native void SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject value);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();
    @Override
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria value);

    // Grade scales exist only on the graded type, so these accessors are not overrides.
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale value);

    public @StdString native String     GetColumnId();
    public native long                  GetDueDate();
    public native int                   GetNextDueDay();
    @Override
    public native long                  GetAvailableStartDate();
    @Override
    public native long                  GetAvailableEndDate();
    @Override
    public native long                  GetCreatedDate(); // Time of group creation
    public native long                  GetRecentPostDate();
    public native int                   GetGradeSectionType();
    public native boolean               GetIsExempt();
    public native int                   GetMobileGradingType();
    @Override
    public native boolean               GetIsAvailable();
    @Override
    public native void                  SetIsAvailable(boolean value);

    public native void                  SetDueDate(long value);
    public native void                  SetNextDueDay(int value);
    @Override
    public native void                  SetAvailableStartDate(long availableStartDate);
    @Override
    public native void                  SetAvailableEndDate(long availableEndDate);
    @Override
    public native void                  SetCreatedDate(long createdDate);
    public native void                  SetRecentPostDate(long recentPostDate);
    public native void                  SetGradeSectionType(int type);
    public native void                  SetIsExempt(boolean isExempt);
    public native void                  SetMobileGradingType(int typeInt);
    public native void                  SetColumnId(@StdString String value);

    // Inherited scalar accessors are redeclared so the generated native calls go through the
    // GradedDiscussionGroup type.
    @Override
    public native int                   GetCourseOutLineType();
    @Override
    public native void                  SetCourseOutLineType(int value);
    @Override
    public @StdString native String     GetDescription();
    @Override
    public native void                  SetDescription(@StdString String value);
    @Override
    public @StdString native String     GetDiscussionGroupId();
    @Override
    public native void                  SetDiscussionGroupId(@StdString String value);
    @Override
    public native int                   GetDiscussionThreadCount();
    @Override
    public native void                  SetDiscussionThreadCount(int value);
    @Override
    public @StdString native String     GetGradeCriteriasId();
    @Override
    public native void                  SetGradeCriteriasId(@StdString String value);
    @Override
    public @StdString native String     GetId();
    @Override
    public native void                  SetId(@StdString String value);
    @Override
    public native boolean               GetIsGraded();
    @Override
    public native void                  SetIsGraded(boolean value);
    @Override
    public native int                   GetLocalObjectState();
    @Override
    public native void                  SetLocalObjectState(int value);
    @Override
    public @StdString native String     GetTitle();
    @Override
    public native void                  SetTitle(@StdString String value);
    @Override
    public @StdString native String     GetViewUrl();
    @Override
    public native void                  SetViewUrl(@StdString String value);
    @Override
    public native int                   GetVisibleState();
    @Override
    public native void                  SetVisibleState(int value);

    // Object-valued fields are shared pointers on the native side; getters return a Java wrapper
    // for the held object, and setters pass the wrapper's object in as the smart-pointer type
    // named here.
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course                                    GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void                                      SetCourse(Course value);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile                                   GetCreator();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void                                      SetCreator(Profile value);

    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSetting")
    public native DiscussionGroupSetting                    GetDiscussionGroupSetting();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroupSetting")
    public native void                                      SetDiscussionGroupSetting(DiscussionGroupSetting value);

    // Summary, current grade and average grade are graded-only values; GetGrade and
    // GetAverageGrade share the Grade type but are separate native accessors.
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native CourseOutlineGradeSummary                 GetSummary();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native void                                      SetSummary(CourseOutlineGradeSummary value);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade                                     GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void                                      SetGrade(Grade value);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade                                     GetAverageGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void                                      SetAverageGrade(Grade value);

    // Wraps an existing native object, for example one element of an adapted array, without
    // allocating.
    public GradedDiscussionGroup(Pointer p) {
        super(p);
    }

    // Allocates a native array of size groups.
    public GradedDiscussionGroup(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Reads the threads through GetDiscussionThreadsWrappers instead of the native
    // GetDiscussionThreads declared above. It turns each element into a Java object with
    // ObjectWrapperUtil.getCourseOutlineObject. A null pointer yields an empty list; otherwise one
    // entry is added per index from 0 to capacity minus 1, so a three-element native vector gives
    // three entries.
    @Override
    public ArrayList<CourseOutlineObject> getDiscussionThreads() {
        Pointer nativePointer = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObject> list = new ArrayList<>();
        if (nativePointer==null) {
            return list;
        }
        // position(i) moves the pointer to element i before it is handed on, and the loop bound is
        // re-read from capacity on each pass.
        for (int i=0;i<nativePointer.capacity();++i) {
            list.add(ObjectWrapperUtil.getCourseOutlineObject(nativePointer.position(i)));
        }
        return list;
    }

    // Builds a native array with one slot per list element, fills it with AddList and passes it to
    // the native setter, which receives it through VectorAdapter. An empty list gives a zero-sized
    // array, and a null list throws at list.size() before anything is stored.
    @Override
    public void setDiscussionThreads(ArrayList<CourseOutlineObject> list) {
        CourseOutlineObject nativePointer = new CourseOutlineObject(list.size());
        nativePointer.AddList(list);
        SetDiscussionThreads(nativePointer);
    }

    // Follows the same walk as getDiscussionThreads but reads GetGradeCriterias directly and wraps
    // each element as a GradeCriteria; a null pointer gives an empty list.
    @Override
    public ArrayList<GradeCriteria> getGradeCriterias(){
        Pointer nativePointer = GetGradeCriterias();
        ArrayList<GradeCriteria> list = new ArrayList<>();
        if (nativePointer==null) {
            return list;
        }
        for (int i=0;i<nativePointer.capacity();++i) {
            list.add(new GradeCriteria(nativePointer.position(i)));
        }
        return list;
    }

    // Mirrors setDiscussionThreads for grade criteria: it sizes the native array from the list,
    // fills it, then stores it.
    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> list) {
        GradeCriteria nativePointer = new GradeCriteria(list.size());
        nativePointer.AddList(list);
        SetGradeCriterias(nativePointer);
    }

    // Returns the grade scales as a new list, empty when the native side returns null; for
    // example, a capacity of 2 yields wrappers built at positions 0 and 1.
    public ArrayList<GradeScale> getGradeScales(){
        Pointer nativePointer = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<>();
        if (nativePointer==null) {
            return list;
        }
        for (int i=0;i<nativePointer.capacity();++i) {
            list.add(new GradeScale(nativePointer.position(i)));
        }
        return list;
    }

    // Stores the scales by copying them into a native array of list.size() slots; a null list
    // throws NullPointerException.
    public void setGradeScales(ArrayList<GradeScale> list) {
        GradeScale nativePointer = new GradeScale(list.size());
        nativePointer.AddList(list);
        SetGradeScales(nativePointer);
    }
}
