/*
 * Mirrors the native SharedCredentials object as a plain Java bean, so login data can be held and
 * changed without touching native memory. The native-object constructor copies every field out.
 * convertToNativeObject and toNativeObject copy the fields back in. Strings are written to native
 * only when they are non-null. The long login time and the three boolean flags are always written,
 * so a default bean overwrites those with 0 and false.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedCredentials;

/**
 * Java replacement for {@link com.melnofen.mobile.shared.model.credential.SharedCredentials}
 */
public class SharedCredentialsBean {
    public SharedCredentialsBean(){
    }

    public SharedCredentialsBean(SharedCredentials nativeObj){
        // A null argument or a native object at address zero leaves every field at its Java
        // default: null strings, 0 and false.
        if (nativeObj != null && !nativeObj.isNull()){
            userName = nativeObj.GetUserName();
            password = nativeObj.GetPassword();
            userId = nativeObj.GetUserId();
            schoolId = nativeObj.GetSchoolId();
            schoolName = nativeObj.GetSchoolName();
            cookies = nativeObj.GetCookies();
            lastLoginTime = nativeObj.GetLastLoginTime();
            isKeepMeLoggedIn = nativeObj.GetIsKeepMeLoggedIn();
            isLoggedIn = nativeObj.GetIsLoggedIn();
            isProspectiveStudent = nativeObj.GetIsProspectiveStudent();
            siteId = nativeObj.GetSiteId();
            xsrfToken = nativeObj.GetXsrfToken();
        }
    }

    /**
     * Requires a non-null target, because the unconditional primitive setters below dereference it
     * even when every string is null.
     */
    public void convertToNativeObject(SharedCredentials nativeObj){
        // Null strings are skipped rather than written, so a field cleared in Java keeps its old
        // native value; for example, a bean with only userName set changes only the user name
        // among the string fields.
        if (getUserName() != null){ nativeObj.SetUserName(getUserName()); }
        if (getPassword() != null){ nativeObj.SetPassword(getPassword()); }
        if (getUserId() != null){ nativeObj.SetUserId(getUserId()); }
        if (getSchoolId() != null){ nativeObj.SetSchoolId(getSchoolId()); }
        if (getSchoolName() != null){ nativeObj.SetSchoolName(getSchoolName()); }
        if (getCookies() != null){ nativeObj.SetCookies(getCookies()); }

        // Primitives have no null state, so they are always copied; a bean that never called
        // setLastLoginTime writes 0.
        nativeObj.SetLastLoginTime(getLastLoginTime());
        nativeObj.SetIsKeepMeLoggedIn(isKeepMeLoggedIn());
        nativeObj.SetIsLoggedIn(isLoggedIn());
        nativeObj.SetIsProspectiveStudent(isProspectiveStudent());
        if (getSiteId() != null){ nativeObj.SetSiteId(getSiteId()); }
        if (getXsrfToken() != null){ nativeObj.SetXsrfToken(getXsrfToken()); }
    }

    public String getCookies() {
        return cookies;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getPassword() {
        return password;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getXsrfToken() {
        return xsrfToken;
    }

    public boolean isKeepMeLoggedIn() {
        return isKeepMeLoggedIn;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public boolean isProspectiveStudent() {
        return isProspectiveStudent;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public void setIsKeepMeLoggedIn(boolean keepMeLoggedIn) {
        isKeepMeLoggedIn = keepMeLoggedIn;
    }

    public void setIsLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public void setIsProspectiveStudent(boolean prospectiveStudent) {
        isProspectiveStudent = prospectiveStudent;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setXsrfToken(String xsrfToken) {
        this.xsrfToken = xsrfToken;
    }

    /**
     * Allocates a fresh native object and fills it; any string left null keeps whatever the native
     * constructor set.
     */
    public SharedCredentials toNativeObject(){
        SharedCredentials nativeObj = new SharedCredentials();
        convertToNativeObject(nativeObj);
        return nativeObj;
    }

    /**
     * Each field pairs with a native getter and setter of the same name, used by the constructor
     * and by convertToNativeObject.
     */
    private String userName;
    private String password;
    private String userId;
    private String schoolId;
    private String schoolName;
    private String cookies;
    private long lastLoginTime;
    private boolean isKeepMeLoggedIn;
    private boolean isLoggedIn;
    private boolean isProspectiveStudent;
    private String siteId;
    private String xsrfToken;
}
