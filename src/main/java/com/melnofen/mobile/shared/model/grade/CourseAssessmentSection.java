/*
 * Binds a native course assessment section through JavaCPP, giving access to its section type and
 * its list of course outline objects. The native methods call the C++ class named in the
 * annotations. getOutlineObjects and setOutlineObjects convert between Java ArrayLists and the
 * vector-adapted native getter and setter.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * This class represents a section of course assessments
 */
@Namespace("BBMobileSDK")
@Name("CourseAssessmentSection")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", // Order matters
        "shared/model/grade/CourseAssessmentSection.h"},
        link = "BlackboardMobile")
public class CourseAssessmentSection extends Pointer{
    // Allocates a new native section. The int constructor allocates a native array of that many
    // sections, and the Pointer constructor wraps existing native memory without allocating.
    public CourseAssessmentSection() {
        allocate();
    }

    public CourseAssessmentSection(int size) {
        allocateArray(size);
    }

    public CourseAssessmentSection(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Get section type
     *
     * @return an int representing section type
     */
    public native int GetSectionType();

    public native void SetSectionType(int sectionType);

    /**
     * Get a list of course outline object wrappers
     *
     * @return a pointer of course outline object wrappers
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    public native CourseOutlineObjectWrapper GetOutlineObjectWrappers();

    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetOutlineObjects();

    // Reads the native wrapper vector, whose capacity is its element count, and turns the wrapper
    // at each position into a CourseOutlineObject through ObjectWrapperUtil. A null vector gives
    // an empty list; with three wrappers, positions 0, 1 and 2 are visited and three objects are
    // returned.
    public ArrayList<CourseOutlineObject> getOutlineObjects() {
        CourseOutlineObjectWrapper wrappers = GetOutlineObjectWrappers();

        ArrayList<CourseOutlineObject> objects = new ArrayList<>();
        if(wrappers == null) {
            return objects;
        }
        for(int i = 0; i < wrappers.capacity(); i++) {
            objects.add(ObjectWrapperUtil.getCourseOutlineObject(wrappers.position(i)));
        }
        return objects;
    }

    // objects must not be null, since its size is read first. A native array of that size is
    // filled by AddList and then passed to the vector-adapted native setter.
    public void setOutlineObjects(ArrayList<CourseOutlineObject> objects) {
        CourseOutlineObject array = new CourseOutlineObject(objects.size());
        array.AddList(objects);
        SetOutlineObjects(array);
    }

    public native void SetOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject objects);
}
