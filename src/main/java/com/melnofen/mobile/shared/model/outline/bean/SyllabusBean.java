/*
 * Converts between SyllabusBean and the native Syllabus, adding no fields of its own to
 * CourseOutlineObjectBean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Syllabus;

public class SyllabusBean extends CourseOutlineObjectBean {
    

    /**
    * Constructor
    * @public
    **/
    public SyllabusBean(){

    }

    /**
     * Copies each inherited field directly instead of calling the superclass. Id, title, viewUrl
     * and course are written only when non-null, while createdDate and course outline type are
     * always written.
     */
    @Override
    public Syllabus toNativeObject(){
        Syllabus tempSyllabus = new Syllabus();
        if(null != this.getId()) {
            tempSyllabus.SetId(this.getId());
        }
        if(null != this.getTitle()) {
            tempSyllabus.SetTitle(this.getTitle());
        }
        tempSyllabus.SetCreatedDate(this.getCreatedDate());
        tempSyllabus.SetCourseOutLineType(this.getCourseOutLineType());
        if(null != this.getViewUrl()) {
            tempSyllabus.SetViewUrl(this.getViewUrl());
        }
        if(null != this.getCourse()) {
            tempSyllabus.SetCourse(this.getCourse().toNativeObject());
        }
        return tempSyllabus;
    }

    /**
    * Construct an SyllabusBean with native object
    * @param native JAVA Syllabus object
    * @public
    **/
    public SyllabusBean(Syllabus tempSyllabus)  {
        // The superclass constructor reads every field this bean holds.
        super(tempSyllabus);
        if (tempSyllabus != null && !tempSyllabus.isNull()) {
        }
    }
}
