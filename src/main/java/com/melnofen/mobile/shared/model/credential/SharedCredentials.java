/*
 * Wraps the native record of a logged-in session: who the user is and at which school and site,
 * secrets such as the password, XSRF token and cookies, the last login time, and several session
 * flags. Each value lives in native memory and is read or written through a native getter and
 * setter pair. Strings are converted to and from std::string on every call. Login responses hand
 * instances of this type across through smart-pointer conversion.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SharedCredentials")
@Platform(include = "shared/model/credential/SharedCredentials.h", link = "BlackboardMobile")
public class SharedCredentials extends Pointer {
    public SharedCredentials() { allocate(); }
    public SharedCredentials(int size) { allocateArray(size); }
    public SharedCredentials(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetIsLoggedIn();

    public native void SetIsLoggedIn(boolean isLoggedIn);

    @StdString public native String GetUserName();

    public native void SetUserName(@StdString String userName);

    @StdString public native String GetUserId();

    public native void SetUserId(@StdString String userId);

    @StdString public native String GetPassword();

    public native void SetPassword(@StdString String password);

    @StdString public native String GetSchoolId();

    public native void SetSchoolId(@StdString String schoolId);

    @StdString public native String GetSiteId();

    public native void SetSiteId(@StdString String siteId);

    /**
     * Stored as a Java long; the code does not fix a unit, so callers must agree on it with
     * whoever sets the value.
     */
    public native long GetLastLoginTime();

    public native void SetLastLoginTime(long lastLoginTime);

    public native boolean GetIsKeepMeLoggedIn();

    public native void SetIsKeepMeLoggedIn(boolean isKeepMeLoggedIn);

    @StdString public native String GetSchoolName();

    public native void SetSchoolName(@StdString String schoolName);

    @StdString public native String GetXsrfToken();

    public native void SetXsrfToken(@StdString String xsrfToken);

    @StdString public native String GetCookies();

    public native void SetCookies(@StdString String cookies);

    public native boolean GetIsProspectiveStudent();

    public native void SetIsProspectiveStudent(boolean isProspectiveStudent);
}
