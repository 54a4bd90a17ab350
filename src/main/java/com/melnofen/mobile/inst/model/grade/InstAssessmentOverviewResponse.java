/*
 * JavaCPP binding to a native response about one piece of course work. It holds the course work
 * itself, five submission lists (posted, students who submitted, students yet to submit, ungraded,
 * unposted), a list of student grades and three student counts. Native getters return each list as
 * a Pointer through a vector adapter; the Java getters copy it into an ArrayList of element
 * wrappers, and the bean getters wrap those again. Setters run the other way: beans become native
 * objects, are packed into a native array and are handed to the adapter-backed native setter.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.InstUserSubmission;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.InstUserSubmissionBean;
import com.melnofen.mobile.shared.model.outline.CourseWork;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstAssessmentOverviewResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/InstUserSubmission.h", "shared/model/outline/CourseWork.h", "shared/model/grade/Grade.h", "shared/model/SharedBaseResponse.h", "inst/model/grade/InstAssessmentOverviewResponse.h"}, link = "BlackboardMobile")
public  class InstAssessmentOverviewResponse extends SharedBaseResponse {

    // Allocates a new native response for this wrapper to point to.
    public InstAssessmentOverviewResponse()
    {
        allocate();
    }

    public CourseWorkBean getCourseworkBean()
    {
        CourseWork nativeCoursework = GetCoursework();
        // A null reference and a wrapper around a null address both mean no course work, and both
        // are returned as null.
        if (nativeCoursework == null || nativeCoursework.isNull())
            return null;
        else
            return new CourseWorkBean(nativeCoursework);
    }

    // Copies the native posted list into Java wrappers. The result is never null: a null from the
    // native call gives an empty list.
    public ArrayList<InstUserSubmission> getPostedSubmissions()
    {
        Pointer p = GetPostedSubmissions();
        ArrayList<InstUserSubmission> JavaList = new ArrayList<InstUserSubmission>();
        if (p == null) return JavaList;

        // capacity() is the element count the pointer reports for the returned vector, so a
        // three-element vector runs index through 0, 1 and 2.
        for (int index = 0; index < p.capacity(); ++index)
        {
            // position(index) moves p itself and returns it, and each wrapper is built from p at
            // that moment, so wrapper i refers to slot i. After the loop, p is left at the last
            // slot.
            JavaList.add(new InstUserSubmission(p.position(index)));
        }
        return JavaList;
    }


    // Builds one bean per wrapper, in the same order as the native list.
    public ArrayList<InstUserSubmissionBean> getPostedSubmissionsBeans()
    {
        ArrayList<InstUserSubmissionBean> postedsubmissionsbeans = new ArrayList<InstUserSubmissionBean>();
        ArrayList<InstUserSubmission> postedsubmissionsList = getPostedSubmissions();
        if(postedsubmissionsList == null) return postedsubmissionsbeans;

        for(int i = 0; i < postedsubmissionsList.size(); ++i)
        {
            postedsubmissionsbeans.add(new InstUserSubmissionBean(postedsubmissionsList.get(i)));
        }

        return postedsubmissionsbeans;
    }
    // Same conversion as the submission getters, producing Grade wrappers from the native grade
    // vector.
    public ArrayList<Grade> getStudentGrades()
    {
        Pointer p = GetStudentGrades();
        ArrayList<Grade> JavaList = new ArrayList<Grade>();
        if (p == null) return JavaList;

        for (int index = 0; index < p.capacity(); ++index)
        {
            // Each Grade is taken from p after moving it to slot index, so list order follows
            // native vector order.
            JavaList.add(new Grade(p.position(index)));
        }
        return JavaList;
    }


    // Grade beans come out in the same order as getStudentGrades returns them.
    public ArrayList<GradeBean> getStudentGradesBeans()
    {
        ArrayList<GradeBean> studentgradesbeans = new ArrayList<GradeBean>();
        ArrayList<Grade> studentgradesList = getStudentGrades();
        if(studentgradesList == null) return studentgradesbeans;

        for(int i = 0; i < studentgradesList.size(); ++i)
        {
            studentgradesbeans.add(new GradeBean(studentgradesList.get(i)));
        }

        return studentgradesbeans;
    }
    // Same copy loop as getPostedSubmissions, applied to the list of students who have a
    // submission.
    public ArrayList<InstUserSubmission> getStudentsHasSubmission()
    {
        Pointer p = GetStudentsHasSubmission();
        ArrayList<InstUserSubmission> JavaList = new ArrayList<InstUserSubmission>();
        if (p == null) return JavaList;

        for (int index = 0; index < p.capacity(); ++index)
        {
            JavaList.add(new InstUserSubmission(p.position(index)));
        }
        return JavaList;
    }


    // Wraps each element of getStudentsHasSubmission in a bean, keeping order.
    public ArrayList<InstUserSubmissionBean> getStudentsHasSubmissionBeans()
    {
        ArrayList<InstUserSubmissionBean> studentshassubmissionbeans = new ArrayList<InstUserSubmissionBean>();
        ArrayList<InstUserSubmission> studentshassubmissionList = getStudentsHasSubmission();
        if(studentshassubmissionList == null) return studentshassubmissionbeans;

        for(int i = 0; i < studentshassubmissionList.size(); ++i)
        {
            studentshassubmissionbeans.add(new InstUserSubmissionBean(studentshassubmissionList.get(i)));
        }

        return studentshassubmissionbeans;
    }
    // Same copy loop, applied to the students with no submission yet; an empty list comes back
    // when the native side returns null.
    public ArrayList<InstUserSubmission> getStudentsNotSubmitYet()
    {
        Pointer p = GetStudentsNotSubmitYet();
        ArrayList<InstUserSubmission> JavaList = new ArrayList<InstUserSubmission>();
        if (p == null) return JavaList;

        for (int index = 0; index < p.capacity(); ++index)
        {
            JavaList.add(new InstUserSubmission(p.position(index)));
        }
        return JavaList;
    }


    // Bean form of getStudentsNotSubmitYet, one bean per element.
    public ArrayList<InstUserSubmissionBean> getStudentsNotSubmitYetBeans()
    {
        ArrayList<InstUserSubmissionBean> studentsnotsubmityetbeans = new ArrayList<InstUserSubmissionBean>();
        ArrayList<InstUserSubmission> studentsnotsubmityetList = getStudentsNotSubmitYet();
        if(studentsnotsubmityetList == null) return studentsnotsubmityetbeans;

        for(int i = 0; i < studentsnotsubmityetList.size(); ++i)
        {
            studentsnotsubmityetbeans.add(new InstUserSubmissionBean(studentsnotsubmityetList.get(i)));
        }

        return studentsnotsubmityetbeans;
    }
    // Copies the ungraded submissions. Membership is decided natively; nothing here filters by
    // grade state.
    public ArrayList<InstUserSubmission> getUngradedSubmissions()
    {
        Pointer p = GetUngradedSubmissions();
        ArrayList<InstUserSubmission> JavaList = new ArrayList<InstUserSubmission>();
        if (p == null) return JavaList;

        for (int index = 0; index < p.capacity(); ++index)
        {
            JavaList.add(new InstUserSubmission(p.position(index)));
        }
        return JavaList;
    }


    // Bean form of getUngradedSubmissions, in native order.
    public ArrayList<InstUserSubmissionBean> getUngradedSubmissionsBeans()
    {
        ArrayList<InstUserSubmissionBean> ungradedsubmissionsbeans = new ArrayList<InstUserSubmissionBean>();
        ArrayList<InstUserSubmission> ungradedsubmissionsList = getUngradedSubmissions();
        if(ungradedsubmissionsList == null) return ungradedsubmissionsbeans;

        for(int i = 0; i < ungradedsubmissionsList.size(); ++i)
        {
            ungradedsubmissionsbeans.add(new InstUserSubmissionBean(ungradedsubmissionsList.get(i)));
        }

        return ungradedsubmissionsbeans;
    }
    // Copies the unposted submissions. As with the other lists, which submissions appear is
    // decided natively, not here.
    public ArrayList<InstUserSubmission> getUnpostedSubmissions()
    {
        Pointer p = GetUnpostedSubmissions();
        ArrayList<InstUserSubmission> JavaList = new ArrayList<InstUserSubmission>();
        if (p == null) return JavaList;

        for (int index = 0; index < p.capacity(); ++index)
        {
            JavaList.add(new InstUserSubmission(p.position(index)));
        }
        return JavaList;
    }


    // Bean form of getUnpostedSubmissions, in native order.
    public ArrayList<InstUserSubmissionBean> getUnpostedSubmissionsBeans()
    {
        ArrayList<InstUserSubmissionBean> unpostedsubmissionsbeans = new ArrayList<InstUserSubmissionBean>();
        ArrayList<InstUserSubmission> unpostedsubmissionsList = getUnpostedSubmissions();
        if(unpostedsubmissionsList == null) return unpostedsubmissionsbeans;

        for(int i = 0; i < unpostedsubmissionsList.size(); ++i)
        {
            unpostedsubmissionsbeans.add(new InstUserSubmissionBean(unpostedsubmissionsList.get(i)));
        }

        return unpostedsubmissionsbeans;
    }

    public void setCourseworkBean(CourseWorkBean coursework)
    {
        // coursework must be non-null, since toNativeObject is called on it unconditionally.
        CourseWork nativeCoursework = coursework.toNativeObject();
        SetCoursework(nativeCoursework);
    }

    // Allocates a native array sized to the list, hands the list to AddList on it, and passes the
    // array to the adapter-backed setter. A null list throws NullPointerException at size().
    public void setPostedSubmissions(ArrayList<InstUserSubmission> postedsubmissions)
    {
        InstUserSubmission p = new InstUserSubmission(postedsubmissions.size());
        p.AddList(postedsubmissions);
        SetPostedSubmissions(p);
    }


    // A null list is treated as empty and null beans are skipped, so the native list can be
    // shorter than the input: four beans with one null give three elements, and a null list sets
    // zero.
    public void setPostedSubmissionsBeans(ArrayList<InstUserSubmissionBean> postedsubmissions)
    {
        ArrayList<InstUserSubmission> nativeInstUserSubmissionList = new ArrayList<InstUserSubmission>();
        if(postedsubmissions != null)
        {
            for(int i = 0; i < postedsubmissions.size(); ++i)
            {
                InstUserSubmissionBean instusersubmissionElement = postedsubmissions.get(i);
                if(instusersubmissionElement != null)
                {
                    nativeInstUserSubmissionList.add(instusersubmissionElement.toNativeObject());
                }
            }
        }
        // Delegates to setPostedSubmissions, so bean and wrapper setters share the same array
        // packing.
        setPostedSubmissions(nativeInstUserSubmissionList);
    }
    // Same packing as setPostedSubmissions, but into a Grade array; the list must be non-null.
    public void setStudentGrades(ArrayList<Grade> studentgrades)
    {
        Grade p = new Grade(studentgrades.size());
        p.AddList(studentgrades);
        SetStudentGrades(p);
    }


    // Null grade beans are dropped and a null list becomes an empty one before packing.
    public void setStudentGradesBeans(ArrayList<GradeBean> studentgrades)
    {
        ArrayList<Grade> nativeGradeList = new ArrayList<Grade>();
        if(studentgrades != null)
        {
            for(int i = 0; i < studentgrades.size(); ++i)
            {
                GradeBean gradeElement = studentgrades.get(i);
                if(gradeElement != null)
                {
                    nativeGradeList.add(gradeElement.toNativeObject());
                }
            }
        }
        setStudentGrades(nativeGradeList);
    }
    // Packs the list into a native array of exactly its size; the list must be non-null.
    public void setStudentsHasSubmission(ArrayList<InstUserSubmission> studentshassubmission)
    {
        InstUserSubmission p = new InstUserSubmission(studentshassubmission.size());
        p.AddList(studentshassubmission);
        SetStudentsHasSubmission(p);
    }


    // Skips null beans, so for example two beans and one null yield a two-element native list.
    public void setStudentsHasSubmissionBeans(ArrayList<InstUserSubmissionBean> studentshassubmission)
    {
        ArrayList<InstUserSubmission> nativeInstUserSubmissionList = new ArrayList<InstUserSubmission>();
        if(studentshassubmission != null)
        {
            for(int i = 0; i < studentshassubmission.size(); ++i)
            {
                InstUserSubmissionBean instusersubmissionElement = studentshassubmission.get(i);
                if(instusersubmissionElement != null)
                {
                    nativeInstUserSubmissionList.add(instusersubmissionElement.toNativeObject());
                }
            }
        }
        setStudentsHasSubmission(nativeInstUserSubmissionList);
    }
    // Packs the list into a native array and sets it; a null list throws at size().
    public void setStudentsNotSubmitYet(ArrayList<InstUserSubmission> studentsnotsubmityet)
    {
        InstUserSubmission p = new InstUserSubmission(studentsnotsubmityet.size());
        p.AddList(studentsnotsubmityet);
        SetStudentsNotSubmitYet(p);
    }


    // A null list sets an empty native list instead of throwing.
    public void setStudentsNotSubmitYetBeans(ArrayList<InstUserSubmissionBean> studentsnotsubmityet)
    {
        ArrayList<InstUserSubmission> nativeInstUserSubmissionList = new ArrayList<InstUserSubmission>();
        if(studentsnotsubmityet != null)
        {
            for(int i = 0; i < studentsnotsubmityet.size(); ++i)
            {
                InstUserSubmissionBean instusersubmissionElement = studentsnotsubmityet.get(i);
                if(instusersubmissionElement != null)
                {
                    nativeInstUserSubmissionList.add(instusersubmissionElement.toNativeObject());
                }
            }
        }
        setStudentsNotSubmitYet(nativeInstUserSubmissionList);
    }
    // Packs the ungraded list into a native array sized to the list before setting it.
    public void setUngradedSubmissions(ArrayList<InstUserSubmission> ungradedsubmissions)
    {
        InstUserSubmission p = new InstUserSubmission(ungradedsubmissions.size());
        p.AddList(ungradedsubmissions);
        SetUngradedSubmissions(p);
    }


    // Null beans are skipped before conversion, so none reach toNativeObject.
    public void setUngradedSubmissionsBeans(ArrayList<InstUserSubmissionBean> ungradedsubmissions)
    {
        ArrayList<InstUserSubmission> nativeInstUserSubmissionList = new ArrayList<InstUserSubmission>();
        if(ungradedsubmissions != null)
        {
            for(int i = 0; i < ungradedsubmissions.size(); ++i)
            {
                InstUserSubmissionBean instusersubmissionElement = ungradedsubmissions.get(i);
                if(instusersubmissionElement != null)
                {
                    nativeInstUserSubmissionList.add(instusersubmissionElement.toNativeObject());
                }
            }
        }
        setUngradedSubmissions(nativeInstUserSubmissionList);
    }
    // Packs the unposted list into a native array and passes it through the vector adapter.
    public void setUnpostedSubmissions(ArrayList<InstUserSubmission> unpostedsubmissions)
    {
        InstUserSubmission p = new InstUserSubmission(unpostedsubmissions.size());
        p.AddList(unpostedsubmissions);
        SetUnpostedSubmissions(p);
    }


    // A null list or all-null beans both end in a zero-length native list.
    public void setUnpostedSubmissionsBeans(ArrayList<InstUserSubmissionBean> unpostedsubmissions)
    {
        ArrayList<InstUserSubmission> nativeInstUserSubmissionList = new ArrayList<InstUserSubmission>();
        if(unpostedsubmissions != null)
        {
            for(int i = 0; i < unpostedsubmissions.size(); ++i)
            {
                InstUserSubmissionBean instusersubmissionElement = unpostedsubmissions.get(i);
                if(instusersubmissionElement != null)
                {
                    nativeInstUserSubmissionList.add(instusersubmissionElement.toNativeObject());
                }
            }
        }
        setUnpostedSubmissions(nativeInstUserSubmissionList);
    }
    // Wraps existing native memory without allocating.
    public  InstAssessmentOverviewResponse(Pointer p) {
        super(p);
    }

    private native void allocate();
    // Allocates a native array of size responses.
    public  InstAssessmentOverviewResponse(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int CodeParam );

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int ErrorCodeParam );

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String ErrorMessageParam );

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean IsUseErrorMessageFromServerParam );

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int OriginalHttpStatusCodeParam );

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean IsCacheValidParam );

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long CacheUpdateTimeParam );

    // None of the Java list methods here read or write the three counts; each has only its own
    // native accessors.
    public native int GetStudentHasGradeCount();
    


    
    public native void SetStudentHasGradeCount(int StudentHasGradeCountParam );
    
    


    public native int GetStudentHasSubmissionCount();
    


    
    public native void SetStudentHasSubmissionCount(int StudentHasSubmissionCountParam );
    
    


    // The total is stored on its own and is not computed from the list lengths in this class.
    public native int GetTotalStudentCount();
    


    
    public native void SetTotalStudentCount(int TotalStudentCountParam );
    
    


    // The course work crosses the boundary as a smart pointer of the native type, as the SmartPtr
    // annotation declares.
    public native @SmartPtr(retType="BBMobileSDK::CourseWork")
    CourseWork GetCoursework();
    


    
    public native @SmartPtr(paramType="BBMobileSDK::CourseWork")
    void SetCoursework(CourseWork CourseworkParam );
    
    


    // The vector adapter presents the native vector as a pointer whose capacity the Java getters
    // use as the loop bound.
    public native @Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission GetPostedSubmissions();
    


    
    // The adapter turns the array pointer built by the Java setter back into a native vector, one
    // element per slot.
    public native void SetPostedSubmissions(@Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission PostedSubmissionsParam );
    
    


    // Returns the grade vector through the same adapter, read by getStudentGrades.
    public native @Adapter(value="VectorAdapter<BBMobileSDK::Grade>")
    Grade GetStudentGrades();
    


    
    // Receives the Grade array packed by setStudentGrades.
    public native void SetStudentGrades(@Adapter(value="VectorAdapter<BBMobileSDK::Grade>")
    Grade StudentGradesParam );
    
    


    public native @Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission GetStudentsHasSubmission();
    


    
    public native void SetStudentsHasSubmission(@Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission StudentsHasSubmissionParam );
    
    


    public native @Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission GetStudentsNotSubmitYet();
    


    
    public native void SetStudentsNotSubmitYet(@Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission StudentsNotSubmitYetParam );
    
    


    public native @Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission GetUngradedSubmissions();
    


    
    public native void SetUngradedSubmissions(@Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission UngradedSubmissionsParam );
    
    


    public native @Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission GetUnpostedSubmissions();
    


    
    public native void SetUnpostedSubmissions(@Adapter(value="VectorAdapter<BBMobileSDK::InstUserSubmission>")
    InstUserSubmission UnpostedSubmissionsParam );
    
    
}
