/*
 * Java binding, via JavaCPP, of a graded discussion thread in the native BBMobileSDK model. It
 * extends DiscussionThread with the grading data the graded group carries, plus thread-level
 * values such as late-submission, available and draft-saved dates, force-complete and time limit.
 * Inherited accessors are redeclared so they bind to this native type, and object fields such as
 * the course, creator, owning group, permissions and seed post are held as native smart pointers.
 * Comments, grade criteria and grade scales cross the boundary as VectorAdapter arrays: the
 * lowercase getters walk an array into an ArrayList, and the lowercase setters size a native array
 * to the list, fill it with AddList and pass it to the native setter.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A single thread under discussion board graded module with threads
 */
@Namespace("BBMobileSDK")
@Name("GradedDiscussionThread")
@Platform(include = { "shared/model/discussion/DiscussionThreadPermission.h", "shared/model/discussion/DiscussionGroup.h", "shared/model/grade/GradeCriteria.h", "shared/model/profile/Profile.h", "shared/model/course/Course.h", "shared/model/grade/GradeScale.h", "shared/model/grade/Grade.h", "shared/model/grade/CourseOutlineGradeSummary.h", "shared/model/discussion/DiscussionThread.h", "shared/model/discussion/DiscussionPost.h", "shared/model/discussion/GradedDiscussionThread.h" }, link = "BlackboardMobile")
public class GradedDiscussionThread extends DiscussionThread {
    // Allocates a new native graded thread owned by this wrapper.
    public GradedDiscussionThread() {
        allocate();
    }

    // Comments arrive as one pointer over the native vector of posts, and its capacity is the post
    // count that getComments reads.
    @Override
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>")
    public native DiscussionPost GetComments();
    @Override
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost value);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();
    @Override
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria value);

    // Only the graded thread carries grade scales, so these accessors override nothing.
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale value);

    // These grading fields are not declared on DiscussionThread; each call reads or writes the
    // native object directly, and no Java field keeps a copy.
    public @StdString native String     GetColumnId();
    public native long                  GetDueDate();
    public native int                   GetNextDueDay();
    @Override
    public native long                  GetAvailableStartDate();
    @Override
    public native long                  GetAvailableEndDate();
    @Override
    public native long                  GetCreatedDate(); // Time of creation
    public native long                  GetRecentPostDate();
    public native int                   GetGradeSectionType();
    public native boolean               GetIsExempt();
    public native int                   GetMobileGradingType();

    public native void                  SetDueDate(long value);
    public native void                  SetNextDueDay(int value);
    @Override
    public native void                  SetCreatedDate(long createdDate);
    public native void                  SetIsExempt(boolean isExempt);
    public native void                  SetRecentPostDate(long recentPostDate);
    public native void                  SetGradeSectionType(int type);
    public native void                  SetMobileGradingType(int typeInt);
    @Override
    public native void                  SetAvailableStartDate(long availableStartDate);
    @Override
    public native void                  SetAvailableEndDate(long availableEndDate);
    public native void                  SetColumnId(@StdString String value);

    // These thread-only values have no counterpart on the graded group; dates and the time limit
    // pass through as long values with no conversion on the Java side.
    public native boolean               GetAllowLateSubmissions();
    public native void                  SetAllowLateSubmissions(boolean value);
    public native long                  GetAvailableDate();
    public native void                  SetAvailableDate(long value);
    public native long                  GetDraftSavedDate();
    public native void                  SetDraftSavedDate(long value);
    public native boolean               GetForceComplete();
    public native void                  SetForceComplete(boolean value);
    public native long                  GetTimeLimit();
    public native void                  SetTimeLimit(long value);
    // Inherited scalar accessors are redeclared so the generated native calls go through the
    // GradedDiscussionThread type rather than the parent's.
    @Override
    public native int                   GetCourseOutLineType();
    @Override
    public native void                  SetCourseOutLineType(int value);
    @Override
    public @StdString native String     GetDiscussionId();
    @Override
    public native void                  SetDiscussionId(@StdString String value);
    @Override
    public native boolean               GetFresh();
    @Override
    public native void                  SetFresh(boolean value);
    @Override
    public @StdString native String     GetGradeCriteriasId();
    @Override
    public native void                  SetGradeCriteriasId(@StdString String value);
    @Override
    public native int                   GetGraderRole();
    @Override
    public native void                  SetGraderRole(int value);
    @Override
    public @StdString native String     GetId();
    @Override
    public native void                  SetId(@StdString String value);
    @Override
    public native boolean               GetIsAnonymous();
    @Override
    public native void                  SetIsAnonymous(boolean value);
    @Override
    public native boolean               GetIsAvailable();
    @Override
    public native void                  SetIsAvailable(boolean value);
    @Override
    public native boolean               GetIsGraded();
    @Override
    public native void                  SetIsGraded(boolean value);
    @Override
    public native boolean               GetIsLocked();
    @Override
    public native void                  SetIsLocked(boolean value);
    @Override
    public native int                   GetLocalObjectState();
    @Override
    public native void                  SetLocalObjectState(int value);
    @Override
    public native boolean               GetNeedPostFirstToViewOtherPosts();
    @Override
    public native void                  SetNeedPostFirstToViewOtherPosts(boolean value);
    @Override
    public native int                   GetSelfCommentCount();
    @Override
    public native void                  SetSelfCommentCount(int value);
    @Override
    public native boolean               GetSelfCreated();
    @Override
    public native void                  SetSelfCreated(boolean value);
    @Override
    public native int                   GetStatus();
    @Override
    public native void                  SetStatus(int value);
    @Override
    public @StdString native String     GetTitle();
    @Override
    public native void                  SetTitle(@StdString String value);
    @Override
    public native int                   GetTotalCommentCount();
    @Override
    public native void                  SetTotalCommentCount(int value);
    @Override
    public native int                   GetUnreadCommentCount();
    @Override
    public native void                  SetUnreadCommentCount(int value);
    @Override
    public @StdString native String     GetViewUrl();
    @Override
    public native void                  SetViewUrl(@StdString String value);
    @Override
    public native int                   GetVisibleState();
    @Override
    public native void                  SetVisibleState(int value);

    // Object fields are shared pointers natively; each getter returns a Java wrapper around the
    // held object, and each setter passes its argument in as the named smart-pointer type.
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

    // Links back to the owning group, typed as the base DiscussionGroup rather than the graded
    // group.
    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroup")
    public native DiscussionGroup                           GetDiscussionGroup();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroup")
    public native void                                      SetDiscussionGroup(DiscussionGroup value);

    // Permissions use the same DiscussionThreadPermission type that
    // DiscussionThreadPermissionResponse carries.
    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermission")
    public native DiscussionThreadPermission                GetPermissions();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThreadPermission")
    public native void                                      SetPermissions(DiscussionThreadPermission value);

    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
    public native DiscussionPost                            GetSeedPost();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void                                      SetSeedPost(DiscussionPost value);

    // Summary, grade and average grade mirror the graded group's accessors; the two Grade
    // accessors are separate native calls.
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

    // Wraps existing native memory, such as an element of an adapted array, without allocating.
    public GradedDiscussionThread(Pointer p) {
        super(p);
    }

    // Allocates a native array of size threads.
    public GradedDiscussionThread(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Builds a list of DiscussionPost wrappers, one per index below the native pointer's capacity.
    // A null from GetComments gives an empty list, and a vector of four posts gives four entries
    // built at positions 0 to 3.
    @Override
    public ArrayList<DiscussionPost> getComments() {
        Pointer nativePointer = GetComments();
        ArrayList<DiscussionPost> list = new ArrayList<>();
        if (nativePointer==null) {
            return list;
        }
        // position(i) selects element i on the returned pointer object before the wrapper is built
        // from it.
        for (int i=0;i<nativePointer.capacity();++i) {
            list.add(new DiscussionPost(nativePointer.position(i)));
        }
        return list;
    }

    // Sizes a native post array to the list, copies the posts in with AddList, and only then calls
    // SetComments, so the native side receives the filled array; a null list throws at
    // list.size().
    @Override
    public void setComments(ArrayList<DiscussionPost> list) {
        DiscussionPost nativePointer = new DiscussionPost(list.size());
        nativePointer.AddList(list);
        SetComments(nativePointer);
    }

    // Follows the same walk as getComments, over grade criteria, returning an empty list when the
    // native pointer is null.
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

    // Sizes, fills and stores grade criteria the way setComments does; an empty list stores a
    // zero-length array.
    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> list) {
        GradeCriteria nativePointer = new GradeCriteria(list.size());
        nativePointer.AddList(list);
        SetGradeCriterias(nativePointer);
    }

    // Returns a fresh list of grade scale wrappers, empty when GetGradeScales returns null.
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

    // Copies the scales into a native array of list.size() slots before storing it; a null list
    // throws NullPointerException.
    public void setGradeScales(ArrayList<GradeScale> list) {
        GradeScale nativePointer = new GradeScale(list.size());
        nativePointer.AddList(list);
        SetGradeScales(nativePointer);
    }
}
