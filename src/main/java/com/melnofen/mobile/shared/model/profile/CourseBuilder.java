/*
 * Binds Java to the native CourseBuilder profile through JavaCPP, so each accessor reads or writes
 * a field of a C++ object rather than Java state. It extends Profile and redeclares the inherited
 * profile accessors, and adds office-hour bounds and a primary flag that Profile does not declare.
 * One of the three constructors must run first to give the wrapper a native address; each later
 * call acts on that address.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The name and namespace annotations map the class to BBMobileSDK::CourseBuilder, and the platform
 * annotation lists the headers JavaCPP includes and the native library it links when generating
 * the bridging code.
 */
@Name("CourseBuilder")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/Profile.h", "shared/model/profile/CourseBuilder.h"}, link = "BlackboardMobile")
public class CourseBuilder extends Profile {
    // @StdString converts each value between a Java String and a C++ std::string on every call, so
    // a returned String holds a Java copy of the native text.
    @StdString public native String GetUserId();
    public native void SetUserId(@StdString String _user_id_);
	
    @StdString public native String GetUserName();
    public native void SetUserName(@StdString String _name_);
	
    @StdString public native String GetFirstName();
    public native void SetFirstName(@StdString String _first_name_);
    
    @StdString public native String GetInitial();
    public native void SetInitial(@StdString String _initial_);
	
    @StdString public native String GetLastName();
    public native void SetLastName(@StdString String _last_name_);

    @StdString public native String GetStudentId();
    public native void SetStudentId(@StdString String _student_id_);

    @StdString public native String GetAvatarUrl();
    public native void SetAvatarUrl(@StdString String _avatar_url_);

    @StdString public native String GetUserRole();
    public native void SetUserRole(@StdString String _user_role_);

    public native boolean GetAvatarChangeable();
    public native void SetAvatarChangeable(boolean _avatar_changeable_);

    public native boolean GetDisabled();
    public native void SetDisabled(boolean _disabled_);

    @StdString public native String GetDisplayName();
    public native void SetDisplayName(@StdString String _display_name_);

    @StdString public native String GetEmail();
    public native void SetEmail(@StdString String _email_);

    @StdString public native String GetTitle();
    public native void SetTitle(@StdString String _title_);

    @StdString public native String GetStreet1();
    public native void SetStreet1(@StdString String _street1_);

    @StdString public native String GetStreet2();
    public native void SetStreet2(@StdString String _street2_);

    @StdString public native String GetCity();
    public native void SetCity(@StdString String _city_);

    @StdString public native String GetState();
    public native void SetState(@StdString String _state_);

    @StdString public native String GetZipCode();
    public native void SetZipCode(@StdString String _zip_code_);

    @StdString public native String GetCountry();
    public native void SetCountry(@StdString String _country_);

    public native int GetType();
    public native void SetType(int _type_);

    @StdString public native String GetId();
    public native void SetId(@StdString String _id_);

	public native boolean GetIsPrivateFromOthers();
	public native void SetIsPrivateFromOthers(boolean _isPrivate);
	
	public native long GetStartOfOfficeHour();
	public native void SetStartOfOfficeHour(long startTime);
	
	public native long GetEndOfOfficeHour();
	public native void SetEndOfOfficeHour(long endTime);
	
	public native boolean GetIsPrimary();
	public native void SetIsPrimary(boolean isPrimary);
	@StdString public native String GetMyEduUrl();
	public native void SetMyEduUrl(@StdString String _myedu_url_);
	
    // allocate creates a new native CourseBuilder whose memory JavaCPP releases together with this
    // wrapper.
    public CourseBuilder() { 
		allocate(); 
	}
    private native void allocate();

    // allocateArray creates a native array of size CourseBuilder objects and points this wrapper
    // at its first element.
    public CourseBuilder(int size) { 
		allocateArray(size); 
	}
    private native void allocateArray(int size);

    // Wraps the address p already holds without allocating a new native object.
    public CourseBuilder(Pointer p) { 
		super(p); 
	}
	
}
