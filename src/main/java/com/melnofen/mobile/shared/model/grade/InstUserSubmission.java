/*
 * Exposes a native C++ submission record to Java through JavaCPP, where each native method
 * forwards to the member of the same name in the C++ class and the library named in @Platform is
 * linked. Ints and booleans cross by value. @StdString converts between a Java String and
 * std::string. Grade, Group, Profile and Submission cross as smart pointers, as their @SmartPtr
 * annotations declare. A native instance must exist, made by one of the constructors, before any
 * getter or setter is called.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.profile.Group;
import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("InstUserSubmission")
@Platform(include={
			"shared/model/outline/Submission.h",
			"shared/model/profile/Group.h",
			"shared/model/grade/Grade.h",
			"shared/model/profile/Profile.h",
			"shared/model/grade/InstUserSubmission.h"
		},
		link="BlackboardMobile")
public class InstUserSubmission extends Pointer {
	/*
	 * Constructor
	 */
    public InstUserSubmission() { allocate(); }
    // Allocates a native array of size elements, and this Pointer refers to its first element.
    public InstUserSubmission(int size) { allocateArray(size); }
    // Wraps native memory that already exists instead of allocating, for example a pointer
    // returned by another native call.
    public InstUserSubmission(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    /*
     * Getters/Setters
     */
	public native int GetTotalAttempt();
    public native int GetType();
    
    @StdString
    public native String GetGradeId();
    
    public native boolean GetIsExempt();
    
    // The smart pointer may be empty, so callers such as the bean classes test the result with
    // isNull before reading from it.
    @SmartPtr(retType="BBMobileSDK::Grade")
    public native Grade GetGrade();
    
    @SmartPtr(retType="BBMobileSDK::Group")
    public native Group GetGroup();
    
    @SmartPtr(retType="BBMobileSDK::Profile")
    public native Profile GetUser();

	public native int GetGradeStatus();
    
	public native boolean GetEnableDueDateAccommodation();

	@SmartPtr(retType="BBMobileSDK::Submission")
    public native Submission GetCurrentSubmission();

    public native void SetType(int type);

	public native void SetTotalAttempt(int totalAttempts);
    
    public native void SetGradeId(@StdString String gradeId);
    
    public native void SetIsExempt(boolean isExempt);
    
    @SmartPtr(paramType="BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);
    
    @SmartPtr(paramType="BBMobileSDK::Group")
    public native void SetGroup(Group group);

	@SmartPtr(paramType="BBMobileSDK::Profile")
    public native void SetUser(Profile profile);

	public native void SetGradeStatus(int gradeStatus);

	public native void SetEnableDueDateAccommodation(boolean isEnabled);

    @SmartPtr(paramType="BBMobileSDK::Submission")
    public native void SetCurrentSubmission(Submission submission);
}
