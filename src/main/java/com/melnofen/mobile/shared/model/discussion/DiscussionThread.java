/*
 * Maps a native discussion thread as a CourseOutlineObject subtype, so a thread can stand wherever
 * an outline object is expected. It adds thread state flags and counts, the creator profile,
 * discussion group, permissions, seed post, and vectors of comment posts and grade criteria. The
 * two vectors cross through VectorAdapter. getComments/getGradeCriterias and
 * setComments/setGradeCriterias copy them into and out of ArrayLists, using the same per-element
 * wrapping as DiscussionPost. Outline accessors from the base class are redeclared as natives
 * bound to this class.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionThread")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/discussion/DiscussionPost.h",
        "shared/model/course/Course.h",
        "shared/model/profile/Profile.h",
        "shared/model/discussion/DiscussionThreadPermission.h",
        "shared/model/outline/CourseOutlineObject.h",
        "shared/model/discussion/DiscussionGroup.h",
        "shared/model/grade/GradeCriteria.h",
        "shared/model/discussion/DiscussionThread.h"},
        link = {"BlackboardMobile"})
public class DiscussionThread extends CourseOutlineObject {
    // Allocates one native thread owned by this Java object.
    public DiscussionThread() {
        allocate();
    }

    public DiscussionThread(int size) {
        allocateArray(size);
    }

    public DiscussionThread(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetFresh();
    public native void SetFresh(boolean m_isFresh);

    public native boolean GetIsLocked();
    public native void SetIsLocked(boolean m_isLocked);

    public native boolean GetIsAnonymous();
    public native void SetIsAnonymous(boolean m_isAnonymous);

    public native boolean GetNeedPostFirstToViewOtherPosts();
    public native void SetNeedPostFirstToViewOtherPosts(boolean m_needPostFirstToViewOtherPosts);

    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean m_isGraded);

    public native boolean GetSelfCreated();
    public native void SetSelfCreated(boolean m_selfCreated);

    // Comment counts are plain ints from the native side; nothing here keeps the total, unread and
    // self counts consistent with the comments vector.
    public native int GetTotalCommentCount();
    public native void SetTotalCommentCount(int m_totalCommentCount);

    public native int GetUnreadCommentCount();
    public native void SetUnreadCommentCount(int m_unreadCommentCount);

    public native int GetSelfCommentCount();

    public native void SetSelfCommentCount(int m_selfCommentCount);

    public native int GetStatus();
    public native void SetStatus(int m_status);

    // Grading mode as an int, matching the int of the same name in DiscussionSettingsUpdate.
    public native int GetAllowForumGrading();
    public native void SetAllowForumGrading(int m_allowForumGrading);

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile p);

    @StdString
    public native String GetDiscussionId();
    public native void SetDiscussionId(@StdString String m_discussionId);

    @StdString
    public native String GetGradeCriteriasId();
    public native void SetGradeCriteriasId(@StdString String m_gradeCriteriasId);

    @StdString
    public native String GetDiscussionContentId();
    public native void SetDiscussionContentId(@StdString String m_discussionContentId);

    // The group and the permissions are smart pointers; the permissions are a
    // DiscussionThreadPermission holding the deletable and attachment flags.
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroup")
    public native DiscussionGroup GetDiscussionGroup();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroup")
    public native void SetDiscussionGroup(DiscussionGroup m_discussionGroup);

    @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermission")
    public native DiscussionThreadPermission GetPermissions();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionThreadPermission")
    public native void SetPermissions(DiscussionThreadPermission m_permissions);

    public native int GetDisplayoncourseContent();
    public native void SetDisplayoncourseContent(int val);

    public native int GetGraderRole();
    public native void SetGraderRole(int val);

    // The seed post is held separately as a smart pointer, apart from the comments vector.
    @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
    public native DiscussionPost GetSeedPost();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetSeedPost(DiscussionPost seedPost);

    // Raw vector accessors; VectorAdapter turns the native vector into a Pointer whose capacity is
    // its length.
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>")
    public native DiscussionPost GetComments();
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost seedPosts);

    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    // Returns a new list on each call, empty when the native vector comes back null. Each index
    // moves p with position(index), and a DiscussionPost wrapper copies that position, so two
    // comments give wrappers at positions 0 and 1.
    public ArrayList<DiscussionPost> getComments() {
        Pointer p = GetComments();
        ArrayList<DiscussionPost> comments = new ArrayList<DiscussionPost>();

        if (p == null) {
            return comments;
        }

        for (int index = 0; index < p.capacity(); index++) {
            DiscussionPost comment = new DiscussionPost(p.position(index));
            comments.add(comment);
        }

        return comments;
    }

    // Same copy as getComments with GradeCriteria wrappers; edits to the returned list are not
    // written back.
    public ArrayList<GradeCriteria> getGradeCriterias() {
        Pointer p = GetGradeCriterias();
        ArrayList<GradeCriteria> gradeCriterias = new ArrayList<GradeCriteria>();

        if (p == null) {
            return gradeCriterias;
        }

        for (int index = 0; index < p.capacity(); index++) {
            GradeCriteria gradeCriteria = new GradeCriteria(p.position(index));
            gradeCriterias.add(gradeCriteria);
        }

        return gradeCriterias;
    }

    // comments must be non-null. A native array of comments.size() posts is allocated and filled
    // by AddList before it is passed to SetComments.
    public void setComments(ArrayList<DiscussionPost> comments) {
        DiscussionPost commentVector = new DiscussionPost(comments.size());
        commentVector.AddList(comments);
        SetComments(commentVector);
    }

    // Same allocate-fill-set order for grade criteria; a null list fails at gradeCriterias.size().
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        GradeCriteria gradeCriteriaVector = new GradeCriteria(gradeCriterias.size());
        gradeCriteriaVector.AddList(gradeCriterias);

        SetGradeCriterias(gradeCriteriaVector);
    }

    // Outline-object accessors are redeclared as natives so the calls bind to the thread's own
    // native type. They cover the id, dates, title, description, outline type, availability,
    // course, view URL, and the visible and local states.
    @StdString
    @Override
    public native String GetId();
    @Override
    public native void SetId(@StdString String m_id);
    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long m_createdDate);
    @StdString
    @Override
    public native String GetTitle();
    @Override
    public native void SetTitle(@StdString String m_title);
    @StdString
    @Override
    public native String GetDescription();
    @Override
    public native void SetDescription(@StdString String m_description);
    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int m_objectType);
    @Override
    public native boolean GetIsAvailable();
    @Override
    public native void SetIsAvailable(boolean val);
    // The bounds of the availability window cross as raw longs.
    @Override
    public native long GetAvailableStartDate();
    @Override
    public native void SetAvailableStartDate(long val);
    @Override
    public native long GetAvailableEndDate();
    @Override
    public native void SetAvailableEndDate(long val);
    // The course is passed as a smart pointer to the native Course.
    @SmartPtr(retType = "BBMobileSDK::Course")
    @Override
    public native Course GetCourse();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    @Override
    public native void SetCourse(Course course);
    @StdString
    @Override
    public native String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String s);
    @Override
    public native int GetVisibleState();
    @Override
    public native void SetVisibleState(int val);
    // The local object state is an int with no Java-side checks.
    @Override
    public native int GetLocalObjectState();
    @Override
    public native void SetLocalObjectState(int val);
}
