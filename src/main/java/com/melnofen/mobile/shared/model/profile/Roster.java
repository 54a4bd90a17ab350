/*
 * Wraps a native roster object that holds five separate member lists, one per role type, and moves
 * each list between a native vector and a Java ArrayList. Each native getter and setter passes
 * through VectorAdapter, which exposes the vector as a pointer whose capacity is its element
 * count. The lowercase helpers turn that pointer into one wrapper per element, and build a native
 * array from a Java list before handing it back. The five helper pairs follow the same pattern and
 * share no state beyond the native object this wrapper points at.
 */
package com.melnofen.mobile.shared.model.profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK")
@Name("Roster")
@Platform(
        include = {
                "shared/model/profile/Instructor.h",
                "shared/model/profile/Grader.h",
                "shared/model/profile/Student.h",
                "shared/model/profile/TeachingAssistant.h",
                "shared/model/profile/CourseBuilder.h",
                "shared/model/profile/Roster.h"
        },
        link = "BlackboardMobile")

public class Roster extends Pointer {
    // Allocates a native array of size roster objects instead of a single one.
    public Roster(int size) {
        allocateArray(size);
    }

    // Wraps memory that already exists, such as a roster returned by native code, without
    // allocating.
    public Roster(Pointer p) {
        super(p);
    }

    public Roster() {
        allocate();
    }

    private native void allocate();
    private native void allocateArray(int size);

    // The adapter turns the native vector into a pointer at its first element with capacity set to
    // the vector's size, and the get helpers use that capacity as the element count.
    @Adapter("VectorAdapter<BBMobileSDK::CourseBuilder>")
    public native CourseBuilder GetCourseBuilders();

    @Adapter("VectorAdapter<BBMobileSDK::Grader>")
    public native Grader GetGraders();

    @Adapter("VectorAdapter<BBMobileSDK::Instructor>")
    public native Instructor GetInstructors();

    @Adapter("VectorAdapter<BBMobileSDK::Student>")
    public native Student GetStudents();

    @Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>")
    public native TeachingAssistant GetTeachingAssistants();

    // Each setter turns the pointer and its capacity back into a native vector, so the pointer has
    // to span exactly the elements to store.
    public native void SetCourseBuilders(@Adapter("VectorAdapter<BBMobileSDK::CourseBuilder>") CourseBuilder courseBuilders);
    public native void SetGraders(@Adapter("VectorAdapter<BBMobileSDK::Grader>") Grader graders);
    public native void SetInstructors(@Adapter("VectorAdapter<BBMobileSDK::Instructor>") Instructor instructors);
    public native void SetStudents(@Adapter("VectorAdapter<BBMobileSDK::Student>") Student students);
    public native void SetTeachingAssistants(@Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>") TeachingAssistant teachingAssistants);

    // Each element gets its own wrapper pointing at its position in the native vector.
    public ArrayList<CourseBuilder> getCourseBuilders() {
        CourseBuilder courseBuilder = GetCourseBuilders();
        ArrayList<CourseBuilder> courseBuilders = new ArrayList<>();
        // A null result from the adapter yields an empty list instead of a NullPointerException,
        // and a vector with capacity 0 also yields an empty list because the loop never runs.
        if (courseBuilder == null) {
            return courseBuilders;
        }
        // position(i) moves the shared pointer itself, so each wrapper has to be built inside the
        // loop to capture that position; for a vector of three, the wrappers land at positions 0,
        // 1 and 2.
        for (int i = 0; i < courseBuilder.capacity(); i++) {
            courseBuilders.add(new CourseBuilder(courseBuilder.position(i)));
        }

        return courseBuilders;
    }

    public void setCourseBuilders(ArrayList<CourseBuilder> courseBuilders) {
        // A null list throws NullPointerException here, before any native call, while an empty
        // list still goes through the same allocate, fill and set steps.
        CourseBuilder vector = new CourseBuilder(courseBuilders.size());
        vector.AddList(courseBuilders);
        // The array was sized to the list, so its capacity matches the count the adapter turns
        // into the new vector.
        SetCourseBuilders(vector);
    }

    public ArrayList<Grader> getGraders() {
        Grader grader = GetGraders();
        ArrayList<Grader> graders = new ArrayList<>();
        if (grader == null) {
            return graders;
        }
        for (int i = 0; i < grader.capacity(); i++) {
            graders.add(new Grader(grader.position(i)));
        }

        return graders;
    }

    public void setGraders(ArrayList<Grader> graderList) {
        Grader vector = new Grader(graderList.size());
        vector.AddList(graderList);
        SetGraders(vector);
    }

    public ArrayList<Instructor> getInstructors() {
        Instructor instructor = GetInstructors();
        ArrayList<Instructor> instructors = new ArrayList<>();
        if (instructor == null) {
            return instructors;
        }
        for (int i = 0; i < instructor.capacity(); i++) {
            instructors.add(new Instructor(instructor.position(i)));
        }

        return instructors;
    }

    public void setInstructors(ArrayList<Instructor> instructorList) {
        Instructor vector = new Instructor(instructorList.size());
        vector.AddList(instructorList);
        SetInstructors(vector);
    }

    public ArrayList<Student> getStudents() {
        Student student = GetStudents();
        ArrayList<Student> students = new ArrayList<>();
        if (student == null) {
            return students;
        }
        for (int i = 0; i < student.capacity(); i++) {
            students.add(new Student(student.position(i)));
        }

        return students;
    }

    public void setStudents(ArrayList<Student> studentList) {
        Student vector = new Student(studentList.size());
        vector.AddList(studentList);
        SetStudents(vector);
    }

    public ArrayList<TeachingAssistant> getTeachingAssistants() {
        TeachingAssistant teachingAssistant = GetTeachingAssistants();
        ArrayList<TeachingAssistant> teachingAssistants = new ArrayList<>();
        if (teachingAssistant == null) {
            return teachingAssistants;
        }
        for (int i = 0; i < teachingAssistant.capacity(); i++) {
            teachingAssistants.add(new TeachingAssistant(teachingAssistant.position(i)));
        }

        return teachingAssistants;
    }

    public void setTeachingAssistants(ArrayList<TeachingAssistant> taList) {
        TeachingAssistant vector = new TeachingAssistant(taList.size());
        vector.AddList(taList);
        SetTeachingAssistants(vector);
    }
}
