/*
 * Wraps a native institution record with identity, name, domain, contact details, several URLs,
 * and a set of login and licensing flags. Strings cross as std::string, and the preferred contact
 * methods cross as a std::vector of ints copied into or out of a Java int array on each call.
 * SharedInstitutionResponse uses this type as a native array: the size constructor allocates
 * several records, and position picks which one the accessors act on.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

@Namespace("BBMobileSDK")
@Name("SharedInstitution")
@Platform(include = "shared/model/credential/SharedInstitution.h", link = "BlackboardMobile")
public class SharedInstitution extends Pointer {

    public SharedInstitution() { allocate(); }
    public SharedInstitution(int size) { allocateArray(size); }
    /**
     * Used by SharedInstitutionResponse.getInstitutions to make one wrapper per element; the copy
     * keeps the source's position, which is what singles out that element.
     */
    public SharedInstitution(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetApplicationUrl();

    public native void SetApplicationUrl(@StdString String applicationUrl);

    public native boolean GetIsMobileSupported();

    public native void SetIsMobileSupported(boolean isMobileSupported);

    @StdString
    public native String GetErrorMessage();

    public native void SetErrorMessage(@StdString String errorMessage);

    @StdString
    public native String GetDomain();

    public native void SetDomain(@StdString String domain);

    @StdString
    public native String GetName();

    public native void SetName(@StdString String name);

    @StdString
    public native String GetPeopleSoftInstitutionId();

    public native void SetPeopleSoftInstitutionId(@StdString String peopleSoftInstitutionId);

    @StdString
    public native String GetEmail();

    public native void SetEmail(@StdString String email);

    @StdString
    public native String GetPhone();

    public native void SetPhone(@StdString String phone);

    /**
     * Returns a fresh Java array copied from the native vector, so changing its elements does not
     * alter the stored methods; call the setter to replace them.
     */
    @StdVector
    public native int[] GetPreferredContactMethods();

    public native void SetPreferredContactMethods(@StdVector int[] prefferedContactMethods);

    public native boolean GetIsForceWebLogin();

    public native void SetIsForceWebLogin(boolean isForceWebLogin);

    public native boolean GetAllowProspectiveStudentAccess();

    public native void SetAllowProspectiveStudentAccess(boolean allowProspectiveStudentAccess);

    @StdString
    public native String GetLoginUrl();

    public native void SetLoginUrl(@StdString String loginUrl);

    public native boolean GetNeedCheckUserLicense();

    public native void SetNeedCheckUserLicense(boolean doLicenseCheck);

    public native boolean GetPollingLogin();

    public native void SetPollingLogin(boolean flag);

    @StdString
    public native String GetUserNamePlaceholder();

    public native void SetUserNamePlaceholder(@StdString String userNamePlaceholder);
}
