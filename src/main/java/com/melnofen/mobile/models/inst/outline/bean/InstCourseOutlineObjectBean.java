/*
 * Base bean for course outline items. It carries an id, title, creation time, outline type and an
 * optional course, and converts to and from the native InstCourseOutlineObject. InstCourseWorkBean
 * extends it and calls the native-object constructor through super to fill these common fields.
 */
package com.melnofen.mobile.models.inst.outline.bean;

import com.melnofen.mobile.models.inst.course.bean.InstCourseBean;
import com.melnofen.mobile.models.inst.outline.InstCourseOutlineObject;

public class InstCourseOutlineObjectBean {
    public String id;
    public String title;
    public long createdDate;
    public int courseOutLineType;
    public InstCourseBean course;

    public InstCourseOutlineObjectBean(){
    }

    public InstCourseBean getCourse() {
        return course;
    }

    public int getCourseOutLineType() {
        return courseOutLineType;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCourse(InstCourseBean course) {
        this.course = course;
    }

    public void setCourseOutLineType(int courseOutLineType) {
        this.courseOutLineType = courseOutLineType;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The course is converted only when present. Otherwise SetCourse is never called and the
     * native object keeps its own default.
     */
    public InstCourseOutlineObject toNativeObject(){
        InstCourseOutlineObject courseOutlineObject = new InstCourseOutlineObject();
        courseOutlineObject.SetId(this.getId());
        courseOutlineObject.SetTitle(this.getTitle());
        courseOutlineObject.SetCreatedDate(this.getCreatedDate());
        courseOutlineObject.SetCourseOutLineType(this.getCourseOutLineType());
        if (this.getCourse() != null){
            courseOutlineObject.SetCourse(this.getCourse().toNativeObject());
        }
        return courseOutlineObject;
    }

    /**
     * An early return on null or isNull() input leaves course null and the numeric fields at 0.
     * The subclass constructor calls this first, then makes its own checks.
     */
    public InstCourseOutlineObjectBean(InstCourseOutlineObject object){
        if (object == null || object.isNull()) return;
        this.setId(object.GetId());
        this.setTitle(object.GetTitle());
        this.setCreatedDate(object.GetCreatedDate());
        this.setCourseOutLineType(object.GetCourseOutLineType());
        // A course that exists but reports isNull() is treated as absent, so course stays null
        // rather than holding an empty bean.
        if (object.GetCourse() != null && !object.GetCourse().isNull()){
            InstCourseBean courseBean = new InstCourseBean(object.GetCourse());
            this.setCourse(courseBean);
        }
    }
}
