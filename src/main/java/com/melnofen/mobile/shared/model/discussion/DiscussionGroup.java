package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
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
 * This is the entity object describing a discussion group.
 * A discussion group contains a list of discussion threads.
 */
@Name("DiscussionGroup")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/discussion/DiscussionGroup.h", link = "BlackboardMobile")
public class DiscussionGroup extends CourseOutlineObject {
    public DiscussionGroup() {
        allocate();
    }

    /**
     * This is a wrapper function.
     *
     * @param discussionThreads list of discussion thread object.
     */
    public void setDiscussionThreads(ArrayList<CourseOutlineObject> discussionThreads) {
        // Sizes the native array to the list before AddList copies the elements in. A null list
        // throws.
        CourseOutlineObject threadObjects = new CourseOutlineObject(discussionThreads.size());
        threadObjects.AddList(discussionThreads);
        SetDiscussionThreads(threadObjects);
    }

    /**
     * This is a wrapper function which converts CourseOutlineObjectWrapper to
     * an easy-to-use object by using ObjectWrapperUtil.getCourseOutlineObject()
     *
     * @return the list of course object.
     */
    public ArrayList<CourseOutlineObject> getDiscussionThreads() {
        // The wrapper vector is used so ObjectWrapperUtil can rebuild each thread as its concrete
        // subtype.
        Pointer pointer = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObject> ret = new ArrayList<CourseOutlineObject>();
        if (pointer == null) {
            return ret;
        }
        // capacity() is the native vector length. For example, 3 threads give positions 0 to 2.
        for (int i = 0; i < pointer.capacity(); i++) {
            ret.add(ObjectWrapperUtil.getCourseOutlineObject((CourseOutlineObjectWrapper) pointer.position(i)));
        }
        return ret;
    }

    /**
     * This is a wrapper function which converts the vector of CourseOutlineObjectWrapper to
     * an easy-to-use list.
     *
     * @return the list of CourseOutlineObjectWrapper object.
     */
    public ArrayList<CourseOutlineObjectWrapper> getDiscussionThreadsWrappers() {
        // Reads the same native vector as getDiscussionThreads, but keeps the raw wrappers.
        Pointer pointer = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObjectWrapper> ret = new ArrayList<CourseOutlineObjectWrapper>();
        if (pointer == null) {
            return ret;
        }
        for (int i = 0; i < pointer.capacity(); i++) {
            // Copies the pointer at position i. Without the copy, every entry would share the one
            // pointer that position() keeps moving.
            ret.add(new CourseOutlineObjectWrapper((CourseOutlineObjectWrapper) pointer.position(i)));
        }
        return ret;
    }

    /**
     * This is a wrapper function which converts vector of GradeCriteria to
     * an easy-to-use object.
     *
     * @return the list of GradeCriteria object.
     */
    public ArrayList<GradeCriteria> getGradeCriterias() {
        // A null vector gives an empty list.
        Pointer pointer = GetGradeCriterias();
        ArrayList<GradeCriteria> ret = new ArrayList<GradeCriteria>();
        if (pointer == null) {
            return ret;
        }
        for (int i = 0; i < pointer.capacity(); i++) {
            // The new GradeCriteria(Pointer) copy fixes each entry at its own position. Storing
            // the cast result directly would leave every entry pointing at the last position.
            ret.add(new GradeCriteria((GradeCriteria) pointer.position(i)));
        }
        return ret;
    }

    /**
     * This is a wrapper function.
     *
     * @param gradeCriterias list of grade criteria.
     */
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        // The native array length matches the list size, and AddList fills it. A null list throws.
        GradeCriteria criteria = new GradeCriteria(gradeCriterias.size());
        criteria.AddList(gradeCriterias);
        SetGradeCriterias(criteria);
    }

    public DiscussionGroup(Pointer p) {
        super(p);
    }

    public DiscussionGroup(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Getter and setter for discussionGroupId.
    @StdString
    public native String GetDiscussionGroupId();

    public native void SetDiscussionGroupId(@StdString String discussionGroupId);

    // Getter and setter for discussionThreadCount.
    public native int GetDiscussionThreadCount();

    public native void SetDiscussionThreadCount(int discussionThreadCount);

    // Getter and setter for isGraded.
    public native boolean GetIsGraded();

    public native void SetIsGraded(boolean isGraded);

    // Getter and setter for gradeCriteriasId.
    @StdString
    public native String GetGradeCriteriasId();

    public native void SetGradeCriteriasId(@StdString String gradeCriteriaId);

    // Getter and setter for gradeCriterias.
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();

    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    // Getter and setter for discussionThreads.
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetDiscussionThreads();

    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    public native CourseOutlineObjectWrapper GetDiscussionThreadsWrappers();

    public native void SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject discussionThreads);

    // Get creator.
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();

    // Set creator.
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile creator);

    /**
     * The setting is shared through a smart pointer. It is null-safe to read via
     * DiscussionGroupSettingResponse's wrapper, not via this one.
     */
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSetting")
    public native DiscussionGroupSetting GetDiscussionGroupSetting();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroupSetting")
    public native void SetDiscussionGroupSetting(DiscussionGroupSetting discussionGroupSetting);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native long GetCreatedDate();

    @Override
    @StdString
    public native String GetDescription();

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
    public native void SetDescription(@StdString String description);

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native void SetViewUrl(@StdString String viewUrl);
}
