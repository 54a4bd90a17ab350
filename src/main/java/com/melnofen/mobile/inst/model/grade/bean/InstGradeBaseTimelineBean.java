/*
 * Mutable Java bean for a grade timeline term (id, title, landing-term flag and its courses) that
 * copies itself into a native InstGradeBaseTimeline and can be filled from one. toNativeObject
 * allocates a fresh native object and delegates to convertToNativeObject. The second constructor
 * reads in the other direction and leaves defaults when the source is null or empty.
 */
package com.melnofen.mobile.inst.model.grade.bean;

import com.melnofen.mobile.inst.model.grade.InstGradeBaseTimeline;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import java.util.ArrayList;

public class InstGradeBaseTimelineBean {
    public String termId;
    public String title;
    public boolean landingTerm;
    public ArrayList<CourseBean> courses = new ArrayList<CourseBean>();

    /**
     * A null id or title, or a null or empty course list, is skipped, leaving those native values
     * as they were; the landing flag is always written. Null course entries are dropped, so [A,
     * null, B] gives the native side two courses.
     */
    public void convertToNativeObject(InstGradeBaseTimeline nativeObj){
        if(getTermId() != null){
            nativeObj.SetTermId(getTermId());
        }

        if(getTitle() != null){
            nativeObj.SetTitle(getTitle());
        }

        nativeObj.SetIsLandingTerm(isLandingTerm());

        if(getCourses() != null && getCourses().size() > 0){
            ArrayList<Course> courses= new ArrayList<>();
            for(int i = 0; i < getCourses().size(); i++){
                if(getCourses().get(i) != null)
                    courses.add(getCourses().get(i).toNativeObject());
            }
            nativeObj.setCourses(courses);
        }
    }

    public ArrayList<CourseBean> getCourses() {
        return courses;
    }

    public String getTermId() {
        return termId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLandingTerm() {
        return landingTerm;
    }

    public void setCourses(ArrayList<CourseBean> _courses) {
        courses = _courses;
    }

    public void setIsLandingTerm(boolean _landingTerm) {
        landingTerm = _landingTerm;
    }

    public void setTermId(String _termId) {
        termId = _termId;
    }

    public void setTitle(String _title) {
        title = _title;
    }

    public InstGradeBaseTimeline toNativeObject(){
        InstGradeBaseTimeline nativeObj = new InstGradeBaseTimeline();
        convertToNativeObject(nativeObj);
        return nativeObj;
    }

    public InstGradeBaseTimelineBean(){

    }

    /**
     * A null or zero-address source leaves every field at its default, with courses an empty list
     * rather than null.
     */
    public InstGradeBaseTimelineBean(InstGradeBaseTimeline nativeObj){
        if(nativeObj == null || nativeObj.isNull())
            return;
        this.termId = nativeObj.GetTermId();
        this.title = nativeObj.GetTitle();
        this.landingTerm = nativeObj.GetIsLandingTerm();

        //Courses
        if (nativeObj.GetCourses() == null || nativeObj.GetCourses().isNull()){
            return;
        }
        // Each native course becomes one CourseBean appended to the already initialised list.
        for (Course nativeCourse:nativeObj.getCourses()){
            CourseBean course = new CourseBean(nativeCourse);
            this.courses.add(course);
        }
    }
}
