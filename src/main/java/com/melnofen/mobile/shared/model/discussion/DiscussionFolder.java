/*
 * Binds to a native discussion folder: a course outline entry that holds child outline objects
 * plus flags for thread creation, course closure and a parent folder id. getDiscussions reads the
 * children through the wrapper vector and turns each into an outline object with
 * ObjectWrapperUtil. setDiscussions packs a Java list into a native array, which the vector
 * adapter passes to the native setter. The outline fields inherited from CourseOutlineObject are
 * redeclared native so JavaCPP binds them here.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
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
 * This is the entity object describing a folder of discussion threads.
 */
@Name("DiscussionFolder")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/discussion/DiscussionFolder.h", link = "BlackboardMobile")
public class DiscussionFolder extends CourseOutlineObject {
    public DiscussionFolder() {
        allocate();
    }

    /**
     * This is a wrapper function which converts CourseOutlineObjectWrapper to
     * an easy-to-use object by using ObjectWrapperUtil.getCourseOutlineObject()
     *
     * @return the list of course object.
     */
    public ArrayList<CourseOutlineObject> getDiscussions() {
        // Reads the wrapper vector rather than GetDiscussions so each element can be passed to
        // ObjectWrapperUtil.getCourseOutlineObject. A null result yields an empty list, so this
        // method never returns null.
        Pointer pointer = GetDiscussionsWrapper();
        ArrayList<CourseOutlineObject> ret = new ArrayList<CourseOutlineObject>();
        if (pointer == null) {
            return ret;
        }
        // capacity() is taken as the element count, and position(i) moves that same pointer to
        // element i before it is cast and converted. For example, with three children the util is
        // called at positions 0, 1 and 2, and the list ends with three entries.
        for (int i = 0; i < pointer.capacity(); i++) {
            ret.add(ObjectWrapperUtil.getCourseOutlineObject((CourseOutlineObjectWrapper) pointer.position(i)));
        }
        return ret;
    }

    /**
     * This is a wrapper function.
     *
     * @param discussions list of discussion thread object.
     */
    public void setDiscussions(ArrayList<CourseOutlineObject> discussions) {
        // Sizes the native array to the list, so a null list throws NullPointerException and an
        // empty list gives a zero-length array.
        CourseOutlineObject discussionObjects = new CourseOutlineObject(discussions.size());
        discussionObjects.AddList(discussions);
        // The adapter turns the filled array into the native vector of outline objects that the
        // folder stores.
        SetDiscussions(discussionObjects);
    }

    /**
     * Wraps an existing native folder without allocating.
     */
    public DiscussionFolder(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size folders.
     */
    public DiscussionFolder(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Getter and setter for discussions.
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetDiscussions();

    /**
     * Uses the same vector adapter pattern as GetDiscussions, but with CourseOutlineObjectWrapper
     * elements; this is what getDiscussions iterates over.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    public native CourseOutlineObjectWrapper GetDiscussionsWrapper();

    public native void SetDiscussions(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject discussions);

    // Getter and setter for canCreateThread.
    public native boolean GetCanCreateThread();

    public native void SetCanCreateThread(boolean canCreateThread);

    @StdString
    public native String GetParentFolderId();

    public native void SetParentFolderId(@StdString String parentFolderId);

    public native boolean GetIsCourseClosed();

    public native void SetIsCourseClosed(boolean courseClosed);

    /**
     * The course is exchanged as a smart pointer to the native Course, in both the getter and the
     * matching setter below.
     */
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native long GetCreatedDate();

    @Override
    @StdString
    public native String GetId();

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
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native void SetViewUrl(@StdString String viewUrl);
}
