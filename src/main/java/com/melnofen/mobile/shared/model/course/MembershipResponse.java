/*
 * Binds a native MembershipResponse through JavaCPP: the shared response status fields plus five
 * member lists, for teaching assistants, students, graders, instructors and course builders. Each
 * list has three layers. A native getter and setter pair crosses a std::vector through
 * VectorAdapter. A Java-list pair wraps or packs native elements. A bean pair converts between
 * those wrappers and bean objects. Reads go from the native vector to per-element wrappers to
 * beans, and writes go from beans through toNativeObject into a native array passed to the native
 * setter.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.CourseBuilder;
import com.melnofen.mobile.shared.model.profile.Grader;
import com.melnofen.mobile.shared.model.profile.Instructor;
import com.melnofen.mobile.shared.model.profile.Student;
import com.melnofen.mobile.shared.model.profile.TeachingAssistant;
import com.melnofen.mobile.shared.model.profile.bean.CourseBuilderBean;
import com.melnofen.mobile.shared.model.profile.bean.GraderBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.StudentBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Every element type used in a VectorAdapter has its header listed here, so the generated JNI code
 * compiles against all of them.
 */
@Platform(include = {"shared/model/profile/Instructor.h", "shared/model/profile/Grader.h", "shared/model/SharedBaseResponse.h", "shared/model/profile/Student.h", "shared/model/profile/TeachingAssistant.h", "shared/model/profile/CourseBuilder.h", "shared/model/course/MembershipResponse.h"}, link={"BlackboardMobile"})
@Namespace("BBMobileSDK") @Name("MembershipResponse")
public class MembershipResponse extends SharedBaseResponse {
    // Allocates one native response. The int form allocates a native array of size responses, and
    // the Pointer form wraps existing memory without allocating.
    public MembershipResponse() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    public MembershipResponse(int size) { allocateArray(size); }
    public MembershipResponse(Pointer p) { super(p); }
    
    // The base response accessors are redeclared as natives so JavaCPP binds them on this class's
    // native type; each reads or writes the native object directly, with no Java-side copy.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);
    
    @Override public native int GetCode();
    @Override public native void SetCode(int code);
    
    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);
    
    @Override public native @StdString String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);
    
    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);
    
    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    
    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
    
    // The adapter turns the native std::vector into a TeachingAssistant pointer whose capacity is
    // the element count, and turns a pointer back into a vector for the setter.
    public native @Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>") TeachingAssistant GetTeachingAssistants();
    public native void SetTeachingAssistants(@Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>") TeachingAssistant TeachingAssistants);
    // Returns a new list on every call, so edits to it reach native state only through a setter.
    // For a three-element vector, capacity() is 3 and wrappers at positions 0, 1 and 2 are added.
    // A null native result gives an empty list.
    public ArrayList<TeachingAssistant> getTeachingAssistants(){
       Pointer pointer = GetTeachingAssistants();
       ArrayList<TeachingAssistant> arr = new ArrayList<TeachingAssistant>();
       if(pointer == null){
    	   return arr;
       }
       // one wrapper per element of the native vector
       for(int i=0;i<pointer.capacity();i++){
    	   // position(i) moves the shared pointer itself and returns it. The copy constructor
    	   // captures that position at the moment of the call, so each wrapper keeps its own index
    	   // while pointer moves on.
    	   arr.add(new TeachingAssistant(pointer.position(i)));
       }
       return arr;
    }
    // arr must be non-null because arr.size() is read first. A native array of that many elements
    // is allocated and passed with arr to AddList, and then handed to the native setter. An empty
    // list gives a zero-length array.
    public void setTeachingAssistants(ArrayList<TeachingAssistant> arr){
        TeachingAssistant teachingAssistants = new TeachingAssistant(arr.size());
        teachingAssistants.AddList(arr);
        SetTeachingAssistants(teachingAssistants);
    }
    // Converts each wrapper from getTeachingAssistants into a bean, keeping the native order. An
    // empty native vector yields an empty list.
    public java.util.ArrayList<TeachingAssistantBean> getTeachingAssistantsBeans(){
    	java.util.ArrayList<TeachingAssistantBean> arr = new java.util.ArrayList<com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean>();
       java.util.ArrayList<TeachingAssistant> tmpArr = getTeachingAssistants();
       if(tmpArr == null){
    	   return arr;
       }
       for(int i=0;i<tmpArr.size();i++){
    	   arr.add(new TeachingAssistantBean(tmpArr.get(i)));
       }
       return arr;
    }
    // A null list stores an empty list. Null beans are skipped, so [b1, null, b2] stores two
    // teaching assistants.
    public void setTeachingAssistantsBeans(java.util.ArrayList<TeachingAssistantBean> arr){
        java.util.ArrayList<TeachingAssistant> teachingAssistants = new java.util.ArrayList<com.melnofen.mobile.shared.model.profile.TeachingAssistant>();
        if(arr != null){
     	   for(int i=0;i<arr.size();i++){
     		   TeachingAssistantBean	bean = arr.get(i);
     		   if(bean != null)
     		   	teachingAssistants.add(bean.toNativeObject());
     	   }
        }
        setTeachingAssistants(teachingAssistants);
     }
    
    // The vector bridge for students, with the same adapter behavior as the teaching-assistant
    // pair.
    public native @Adapter("VectorAdapter<BBMobileSDK::Student>") Student GetStudents();
    public native void SetStudents(@Adapter("VectorAdapter<BBMobileSDK::Student>") Student Students);
    // One Student wrapper is added per native element, each copied at its own position. The list
    // is empty when the native getter returns null.
    public ArrayList<Student> getStudents(){
       Pointer pointer = GetStudents();
       ArrayList<Student> arr = new ArrayList<Student>();
       if(pointer == null){
    	   return arr;
       }
       for(int i=0;i<pointer.capacity();i++){
    	   arr.add(new Student(pointer.position(i)));
       }
       return arr;
    }
    // Sizes the native array from arr, so a null arr fails before anything reaches native code.
    public void setStudents(ArrayList<Student> arr){
        Student students = new Student(arr.size());
        students.AddList(arr);
        SetStudents(students);
    }
    // Each bean wraps one Student in native order, so bean index i matches native index i.
    public java.util.ArrayList<StudentBean> getStudentsBeans(){
    	java.util.ArrayList<StudentBean> arr = new java.util.ArrayList<StudentBean>();
       java.util.ArrayList<Student> tmpArr = getStudents();
       if(tmpArr == null){
    	   return arr;
       }
       for(int i=0;i<tmpArr.size();i++){
    	   arr.add(new StudentBean(tmpArr.get(i)));
       }
       return arr;
    }
    // Nulls are dropped rather than stored. A list of four beans with one null stores three
    // students.
    public void setStudentsBeans(java.util.ArrayList<StudentBean> arr){
        java.util.ArrayList<Student> students = new java.util.ArrayList<com.melnofen.mobile.shared.model.profile.Student>();
        if(arr != null){
     	   for(int i=0;i<arr.size();i++){
     		  StudentBean bean = arr.get(i);
     		   if(bean != null)
     		   	students.add(bean.toNativeObject());
     	   }
        }
        setStudents(students);
     }
    
    // The vector bridge for graders, crossing as a Grader pointer sized to the vector length.
    public native @Adapter("VectorAdapter<BBMobileSDK::Grader>") Grader GetGraders();
    public native void SetGraders(@Adapter("VectorAdapter<BBMobileSDK::Grader>") Grader Graders);
    // A two-element native vector yields Grader wrappers at positions 0 and 1.
    public ArrayList<Grader> getGraders(){
       Pointer pointer = GetGraders();
       ArrayList<Grader> arr = new ArrayList<Grader>();
       if(pointer == null){
    	   return arr;
       }
       for(int i=0;i<pointer.capacity();i++){
    	   arr.add(new Grader(pointer.position(i)));
       }
       return arr;
    }
    // The array length equals arr.size() before AddList runs, and the result goes to the native
    // setter in one call.
    public void setGraders(ArrayList<Grader> arr){
        Grader graders = new Grader(arr.size());
        graders.AddList(arr);
        SetGraders(graders);
    }
    // Builds GraderBean objects from a fresh getGraders list, so each call reflects the current
    // native vector.
    public java.util.ArrayList<GraderBean> getGradersBeans(){
    	java.util.ArrayList<GraderBean> arr = new java.util.ArrayList<GraderBean>();
       java.util.ArrayList<Grader> tmpArr = getGraders();
       if(tmpArr == null){
    	   return arr;
       }
       for(int i=0;i<tmpArr.size();i++){
    	   arr.add(new GraderBean(tmpArr.get(i)));
       }
       return arr;
    }
    // Only non-null beans are converted. An all-null or null list stores an empty grader vector.
    public void setGradersBeans(java.util.ArrayList<GraderBean> arr){
        java.util.ArrayList<Grader> graders = new java.util.ArrayList<com.melnofen.mobile.shared.model.profile.Grader>();
        if(arr != null){
     	   for(int i=0;i<arr.size();i++){
     		  GraderBean	bean = arr.get(i);
     		   if(bean != null)
     		   graders.add(bean.toNativeObject());
     	   }
        }
        setGraders(graders);
     }
    
    // The vector bridge for instructors, with the same capacity-as-count rule.
    public native @Adapter("VectorAdapter<BBMobileSDK::Instructor>") Instructor GetInstructors();
    public native void SetInstructors(@Adapter("VectorAdapter<BBMobileSDK::Instructor>") Instructor Instructors);
    // Returns an empty list both for a null native result and for an empty vector.
    public ArrayList<Instructor> getInstructors(){
       Pointer pointer = GetInstructors();
       ArrayList<Instructor> arr = new ArrayList<Instructor>();
       if(pointer == null){
    	   return arr;
       }
       for(int i=0;i<pointer.capacity();i++){
    	   arr.add(new Instructor(pointer.position(i)));
       }
       return arr;
    }
    // arr must be non-null. The native array is allocated at arr.size() before AddList and
    // SetInstructors.
    public void setInstructors(ArrayList<Instructor> arr){
        Instructor instructors = new Instructor(arr.size());
        instructors.AddList(arr);
        SetInstructors(instructors);
    }
    // Wraps each Instructor in an InstructorBean, with no filtering.
    public java.util.ArrayList<InstructorBean> getInstructorsBeans(){
    	java.util.ArrayList<InstructorBean> arr = new java.util.ArrayList<InstructorBean>();
       java.util.ArrayList<Instructor> tmpArr = getInstructors();
       if(tmpArr == null){
    	   return arr;
       }
       for(int i=0;i<tmpArr.size();i++){
    	   arr.add(new InstructorBean(tmpArr.get(i)));
       }
       return arr;
    }
    // Skips null beans before converting, then stores through setInstructors.
    public void setInstructorsBeans(java.util.ArrayList<InstructorBean> arr){
        java.util.ArrayList<Instructor> instructors = new java.util.ArrayList<com.melnofen.mobile.shared.model.profile.Instructor>();
        if(arr != null){
     	   for(int i=0;i<arr.size();i++){
     		   InstructorBean	bean = arr.get(i);
     		   if(bean != null)
     		   instructors.add(bean.toNativeObject());
     	   }
        }
        setInstructors(instructors);
     }
    
    // The vector bridge for course builders, using VectorAdapter on CourseBuilder.
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseBuilder>") CourseBuilder GetCourseBuilders();
    public native void SetCourseBuilders(@Adapter("VectorAdapter<BBMobileSDK::CourseBuilder>") CourseBuilder CourseBuilders);
    // The loop bound is the pointer capacity, so a zero-length vector adds nothing.
    public ArrayList<CourseBuilder> getCourseBuilders(){
       Pointer pointer = GetCourseBuilders();
       ArrayList<CourseBuilder> arr = new ArrayList<CourseBuilder>();
       if(pointer == null){
    	   return arr;
       }
       for(int i=0;i<pointer.capacity();i++){
    	   arr.add(new CourseBuilder(pointer.position(i)));
       }
       return arr;
    }
    // Allocates arr.size() native CourseBuilder elements, passes arr to AddList, then sets the
    // vector.
    public void setCourseBuilders(ArrayList<CourseBuilder> arr){
        CourseBuilder courseBuilders = new CourseBuilder(arr.size());
        courseBuilders.AddList(arr);
        SetCourseBuilders(courseBuilders);
    }
    // Converts the current native course builders to beans in order.
    public java.util.ArrayList<CourseBuilderBean> getCourseBuildersBeans(){
    	java.util.ArrayList<CourseBuilderBean> arr = new java.util.ArrayList<CourseBuilderBean>();
       java.util.ArrayList<CourseBuilder> tmpArr = getCourseBuilders();
       if(tmpArr == null){
    	   return arr;
       }
       for(int i=0;i<tmpArr.size();i++){
    	   arr.add(new CourseBuilderBean(tmpArr.get(i)));
       }
       return arr;
    }
    // The last list setter. [b1, null] stores one course builder, and a null list stores none.
    public void setCourseBuildersBeans(java.util.ArrayList<CourseBuilderBean> arr){
        java.util.ArrayList<CourseBuilder> courseBuilders = new java.util.ArrayList<com.melnofen.mobile.shared.model.profile.CourseBuilder>();
        if(arr != null){
     	   for(int i=0;i<arr.size();i++){
     		   CourseBuilderBean	bean = arr.get(i);
     		   if(bean != null)
     		   courseBuilders.add(bean.toNativeObject());
     	   }
        }
        setCourseBuilders(courseBuilders);
     }
}
