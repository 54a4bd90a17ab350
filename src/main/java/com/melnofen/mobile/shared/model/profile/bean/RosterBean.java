/*
 * Holds a course roster as five lists of beans, one per role, and converts it to and from the
 * native Roster object. The Roster constructor walks each native role list and wraps every entry
 * in the matching bean, whose own constructor handles the profile fields. convertToNativeObject
 * goes the other way: it calls toNativeObject on each bean and passes the resulting list to the
 * native setter. toNativeObject runs that method on a new Roster.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.CourseBuilder;
import com.melnofen.mobile.shared.model.profile.Grader;
import com.melnofen.mobile.shared.model.profile.Instructor;
import com.melnofen.mobile.shared.model.profile.Roster;
import com.melnofen.mobile.shared.model.profile.Student;
import com.melnofen.mobile.shared.model.profile.TeachingAssistant;

import java.util.ArrayList;

public class RosterBean {

    /**
     * The lists start empty rather than null, so a bean built with either constructor can be read
     * and added to at once. The setters may replace a list with null, which convertToNativeObject
     * tolerates.
     */
    private ArrayList<InstructorBean> instructors = new ArrayList<InstructorBean>();
	private ArrayList<TeachingAssistantBean> teachingAssistants = new ArrayList<TeachingAssistantBean>();
	private ArrayList<StudentBean> students = new ArrayList<StudentBean>();
	private ArrayList<GraderBean> graders = new ArrayList<GraderBean>();
	private ArrayList<CourseBuilderBean> courseBuilders = new ArrayList<CourseBuilderBean>();

    public RosterBean() {
        super();
    }

    /**
     * Transfers data from this object to the native object passed in as argument
     * @param nativeObject The native client object (Java) to populate with data from this object
     */
    public void convertToNativeObject(Roster nativeObject) {
        ArrayList<InstructorBean> arrayListInstructors = this.getInstructors();
        // A null or empty list is skipped entirely, so the native setter for that role is not
        // called.
        if(arrayListInstructors != null && this.getInstructors().size() > 0) {
            ArrayList<Instructor> jarrayInstructors = new ArrayList<Instructor>();
            for (int i = 0; i < this.getInstructors().size(); i++) {
                // Null entries are dropped rather than converted. For example, instructors [a,
                // null, b] become a native list of two Instructor objects, a then b.
                if(this.getInstructors().get(i) != null)
                    jarrayInstructors.add(this.getInstructors().get(i).toNativeObject());
            }
            nativeObject.setInstructors(jarrayInstructors);
        }
        // The remaining four roles follow the same pattern: skip the role when its list is null or
        // empty, drop null entries and convert each bean with toNativeObject.
        if(this.getTeachingAssistants() != null && this.getTeachingAssistants().size() > 0) {
            ArrayList<TeachingAssistant> jarrayTeachingAssistants = new ArrayList<TeachingAssistant>();
            for (int i = 0; i < this.getTeachingAssistants().size(); i++) {
                if(this.getTeachingAssistants().get(i) != null)
                    jarrayTeachingAssistants.add(this.getTeachingAssistants().get(i).toNativeObject());
            }
            nativeObject.setTeachingAssistants(jarrayTeachingAssistants);
        }
        if(this.getStudents() != null && this.getStudents().size() > 0) {
            ArrayList<Student> jarrayStudents = new ArrayList<Student>();
            for (int i = 0; i < this.getStudents().size(); i++) {
                if(this.getStudents().get(i) != null)
                    jarrayStudents.add(this.getStudents().get(i).toNativeObject());
            }
            nativeObject.setStudents(jarrayStudents);
        }
        if(this.getGraders() != null && this.getGraders().size() > 0) {
            ArrayList<Grader> jarrayGraders = new ArrayList<Grader>();
            for (int i = 0; i < this.getGraders().size(); i++) {
                if(this.getGraders().get(i) != null)
                    jarrayGraders.add(this.getGraders().get(i).toNativeObject());
            }
            nativeObject.setGraders(jarrayGraders);
        }
        if(this.getCourseBuilders() != null && this.getCourseBuilders().size() > 0) {
            ArrayList<CourseBuilder> jarrayCourseBuilders = new ArrayList<CourseBuilder>();
            for (int i = 0; i < this.getCourseBuilders().size(); i++) {
                if(this.getCourseBuilders().get(i) != null)
                    jarrayCourseBuilders.add(this.getCourseBuilders().get(i).toNativeObject());
            }
            nativeObject.setCourseBuilders(jarrayCourseBuilders);
        }
    }

    /**
     * The getters return the live list, not a copy, so a caller that modifies it changes this
     * roster directly.
     */
    public ArrayList<CourseBuilderBean> getCourseBuilders() {
        return courseBuilders;
    }

    public ArrayList<GraderBean> getGraders() {
        return graders;
    }

    public ArrayList<InstructorBean> getInstructors() {
        return instructors;
    }

    public ArrayList<StudentBean> getStudents() {
        return students;
    }

    public ArrayList<TeachingAssistantBean> getTeachingAssistants() {
        return teachingAssistants;
    }

    /**
     * The setters keep the given list itself, so a later change to that list shows up here.
     */
    public void setCourseBuilders(ArrayList<CourseBuilderBean> courseBuilders) {
        this.courseBuilders = courseBuilders;
    }

    public void setGraders(ArrayList<GraderBean> graders) {
        this.graders = graders;
    }

    public void setInstructors(ArrayList<InstructorBean> instructors) {
        this.instructors = instructors;
    }

    public void setStudents(ArrayList<StudentBean> students) {
        this.students = students;
    }

    public void setTeachingAssistants(ArrayList<TeachingAssistantBean> teachingAssistants) {
        this.teachingAssistants = teachingAssistants;
    }

    /**
     * Returns a new Roster. Roles with no entries in this bean are left as the new Roster has
     * them, because their setters are not called.
     */
    public Roster toNativeObject(){
        Roster nativeObject = new Roster();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * When the argument is null or reports isNull, all five lists stay empty.
     */
    public RosterBean(Roster nativeObject){
        if(nativeObject != null && !nativeObject.isNull()) {
            // Each role list is tested for null and isNull before the loop, so a missing role
            // leaves its bean list empty without stopping the other roles.
            if(nativeObject.GetInstructors() != null && !nativeObject.GetInstructors().isNull()) {
                for (Instructor t_instructor : nativeObject.getInstructors()) {
                    // Entries are added in native order and are not checked for null. A null entry
                    // becomes a bean whose fields keep their defaults, because the bean
                    // constructors guard against null.
                    InstructorBean instructor = new InstructorBean(t_instructor);
                    this.instructors.add(instructor);
                }
            }

            if(nativeObject.GetTeachingAssistants() != null && !nativeObject.GetTeachingAssistants().isNull()) {
                for (TeachingAssistant t_teachingAssistant : nativeObject.getTeachingAssistants()) {
                    TeachingAssistantBean teachingAssistant = new TeachingAssistantBean(t_teachingAssistant);
                    this.teachingAssistants.add(teachingAssistant);
                }
            }

            if(nativeObject.GetStudents() != null && !nativeObject.GetStudents().isNull()) {
                for (Student t_student : nativeObject.getStudents()) {
                    StudentBean student = new StudentBean(t_student);
                    this.students.add(student);
                }
            }

            if(nativeObject.GetGraders() != null && !nativeObject.GetGraders().isNull()) {
                for (Grader t_grader : nativeObject.getGraders()) {
                    GraderBean grader = new GraderBean(t_grader);
                    this.graders.add(grader);
                }
            }

            if(nativeObject.GetCourseBuilders() != null && !nativeObject.GetCourseBuilders().isNull()) {
                for (CourseBuilder t_courseBuilder : nativeObject.getCourseBuilders()) {
                    CourseBuilderBean courseBuilder = new CourseBuilderBean(t_courseBuilder);
                    this.courseBuilders.add(courseBuilder);
                }
            }
        }
    }
}
