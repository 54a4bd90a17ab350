/*
 * Groups native profile slots typed as base Profile, Student, Instructor and TeachingAssistant,
 * each read and written through a C++ smart pointer. ProfileResponse passes this wrapper to
 * SharedObjectWrapperUtil together with the profile type.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ProfileWrapper")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/ProfileWrapper.h"}, link = "BlackboardMobile")
public class ProfileWrapper extends Pointer {
    // The retType and paramType values name the C++ type held in the smart pointer for each getter
    // and setter.
    @SmartPtr(retType = "BBMobileSDK::Profile") public native Profile GetProfile();
    @SmartPtr(paramType = "BBMobileSDK::Profile") public native void SetProfile(Profile _profile_);

    @SmartPtr(retType = "BBMobileSDK::Student") public native Student GetStudent();
    @SmartPtr(paramType = "BBMobileSDK::Student") public native void SetStudent(Student _student_);

    @SmartPtr(retType = "BBMobileSDK::Instructor") public native Instructor GetInstructor();
    @SmartPtr(paramType = "BBMobileSDK::Instructor") public native void SetInstructor(Instructor _instructor_);

    @SmartPtr(retType = "BBMobileSDK::TeachingAssistant") public native TeachingAssistant GetTeachingAssistant();
    @SmartPtr(paramType = "BBMobileSDK::TeachingAssistant") public native void SetTeachingAssistant(TeachingAssistant _teaching_assistant_);
    // allocate creates a native ProfileWrapper; the other constructors allocate an array or adopt
    // p's address.
    public ProfileWrapper() { 
        allocate(); 
    }
    private native void allocate();

    public ProfileWrapper(int size) { 
        allocateArray(size); 
    }
    private native void allocateArray(int size);

    public ProfileWrapper(Pointer p) { 
        super(p); 
    }
}
