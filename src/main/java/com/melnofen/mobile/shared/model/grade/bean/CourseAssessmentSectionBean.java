/*
 * Holds a plain Java copy of a native CourseAssessmentSection: a section type and a list of
 * outline-object beans. The constructor reads from the native object. convertToNativeObject writes
 * the values back into a native object, and toNativeObject does the same into a freshly allocated
 * one. Each outline object converts through CourseOutlineObjectBean.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.CourseAssessmentSection;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

public class CourseAssessmentSectionBean {
    public CourseAssessmentSectionBean() {

    }

    public CourseAssessmentSectionBean(CourseAssessmentSection courseAssessmentSection) {
        // A null or isNull source leaves the defaults: sectionType 0 and an empty outlineObjects
        // list.
        if (courseAssessmentSection != null && !courseAssessmentSection.isNull()) {
            this.sectionType = courseAssessmentSection.GetSectionType();
            if (courseAssessmentSection.GetOutlineObjects() != null &&
                    !courseAssessmentSection.GetOutlineObjects().isNull()) {
                for (CourseOutlineObject outlineObject : courseAssessmentSection.getOutlineObjects())
                {
                    // Uses the newInstance factory instead of a constructor, so the bean created
                    // depends on the outline object it is given.
                    CourseOutlineObjectBean b = CourseOutlineObjectBean.newInstance(outlineObject);
                    outlineObjects.add(b);
                }
            }
        }
    }

    private ArrayList<CourseOutlineObjectBean> outlineObjects = new ArrayList<CourseOutlineObjectBean>();
    public ArrayList<CourseOutlineObjectBean> getOutlineObjects() { return outlineObjects; }
    public void setOutlineObjects(ArrayList<CourseOutlineObjectBean> outlineObjects) { this.outlineObjects = outlineObjects; }
    
    private int sectionType;
    public int getSectionType() { return sectionType; }
    public void setSectionType(int sectionType) { this.sectionType = sectionType;}

    public void convertToNativeObject(CourseAssessmentSection nativeObject) {
        nativeObject.SetSectionType(this.getSectionType());
        // When the list is empty, setOutlineObjects is not called and the native list keeps its
        // earlier contents. Null entries are dropped, so 3 beans with one null give a native list
        // of 2.
        if (this.getOutlineObjects() != null && this.getOutlineObjects().size() > 0) {
            ArrayList<CourseOutlineObject> outlineObjects = new ArrayList<CourseOutlineObject>();
            for (int i = 0; i < this.getOutlineObjects().size(); i++) {
                if (this.getOutlineObjects().get(i) != null) {
                    outlineObjects.add(this.getOutlineObjects().get(i).toNativeObject());
                }
            }
            nativeObject.setOutlineObjects(outlineObjects);
        }
    }

    public CourseAssessmentSection toNativeObject() {
        com.melnofen.mobile.shared.model.grade.CourseAssessmentSection nativeObject =
                new com.melnofen.mobile.shared.model.grade.CourseAssessmentSection();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
