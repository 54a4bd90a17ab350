/*
 * Mirrors the native SharedInstitution object as a plain Java bean describing an institution's
 * login settings, contact details and access flags. Constructing from a native object copies all
 * sixteen fields out. convertToNativeObject and toNativeObject write them back. String fields
 * reach native only when non-null. The five booleans and the contact-method array are always
 * passed, so default values overwrite what the native object held.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedInstitution;

/**
 * Java replacement for {@link com.melnofen.mobile.shared.model.credential.SharedInstitution}
 */
public class SharedInstitutionBean {
    public SharedInstitutionBean(){
    }

    public SharedInstitutionBean(SharedInstitution nativeObj){
        // A null argument or a native object at address zero leaves all fields at Java defaults,
        // including a null contact-method array.
        if (nativeObj != null && !nativeObj.isNull()) {
            id = nativeObj.GetId();
            name = nativeObj.GetName();
            loginUrl = nativeObj.GetLoginUrl();
            pollingLogin = nativeObj.GetPollingLogin();
            isForceWebLogin = nativeObj.GetIsForceWebLogin();
            errorMessage = nativeObj.GetErrorMessage();
            isMobileSupported = nativeObj.GetIsMobileSupported();
            domain = nativeObj.GetDomain();
            needCheckUserLicense = nativeObj.GetNeedCheckUserLicense();
            peopleSoftInstitutionId = nativeObj.GetPeopleSoftInstitutionId();
            email = nativeObj.GetEmail();
            phone = nativeObj.GetPhone();
            allowProspectiveStudentAccess = nativeObj.GetAllowProspectiveStudentAccess();
            applicationUrl = nativeObj.GetApplicationUrl();
            preferredContactMethods = nativeObj.GetPreferredContactMethods();
            userNamePlaceholder = nativeObj.GetUserNamePlaceholder();
        }
    }

    /**
     * The target must be non-null, because the boolean setters run unconditionally and dereference
     * it even when every string is null.
     */
    public void convertToNativeObject(SharedInstitution nativeObj){
        // Null strings are skipped, so clearing one in Java does not clear it natively; for
        // example, with id set and name null, only the id string changes.
        if (getId() != null){ nativeObj.SetId(getId()); }
        if (getName() != null){ nativeObj.SetName(getName()); }
        if (getLoginUrl() != null){ nativeObj.SetLoginUrl(getLoginUrl()); }
        // Booleans are copied every time; a bean made with the no-argument constructor writes
        // false for each of them.
        nativeObj.SetPollingLogin(isPollingLogin());
        nativeObj.SetIsForceWebLogin(isForceWebLogin());
        if (getErrorMessage() != null){ nativeObj.SetErrorMessage(getErrorMessage()); }
        nativeObj.SetIsMobileSupported(isMobileSupported());
        if (getDomain() != null){ nativeObj.SetDomain(getDomain()); }
        nativeObj.SetNeedCheckUserLicense(isNeedCheckUserLicense());
        if (getPeopleSoftInstitutionId() != null){ nativeObj.SetPeopleSoftInstitutionId(getPeopleSoftInstitutionId()); }
        if (getEmail() != null){ nativeObj.SetEmail(getEmail()); }
        if (getPhone() != null){ nativeObj.SetPhone(getPhone()); }
        nativeObj.SetAllowProspectiveStudentAccess(isAllowProspectiveStudentAccess());
        if (getApplicationUrl() != null){ nativeObj.SetApplicationUrl(getApplicationUrl()); }
        // Unlike the strings, the array is passed even when null, so a bean that never set it
        // hands null to the native setter.
        nativeObj.SetPreferredContactMethods(getPreferredContactMethods());
        if (getUserNamePlaceholder() != null){ nativeObj.SetUserNamePlaceholder(getUserNamePlaceholder()); }
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public String getDomain() {
        return domain;
    }

    public String getEmail() {
        return email;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getId() {
        return id;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getName() {
        return name;
    }

    public String getPeopleSoftInstitutionId() {
        return peopleSoftInstitutionId;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored array itself, so changes the caller makes show up in this bean and in
     * later conversions.
     */
    public int[] getPreferredContactMethods() {
        return preferredContactMethods;
    }

    public String getUserNamePlaceholder() {
        return userNamePlaceholder;
    }

    public boolean isAllowProspectiveStudentAccess() {
        return allowProspectiveStudentAccess;
    }

    public boolean isForceWebLogin() {
        return isForceWebLogin;
    }

    public boolean isMobileSupported() {
        return isMobileSupported;
    }

    public boolean isNeedCheckUserLicense() {
        return needCheckUserLicense;
    }

    public boolean isPollingLogin() {
        return pollingLogin;
    }

    public void setAllowProspectiveStudentAccess(boolean allowProspectiveStudentAccess) {
        this.allowProspectiveStudentAccess = allowProspectiveStudentAccess;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsForceWebLogin(boolean forceWebLogin) {
        isForceWebLogin = forceWebLogin;
    }

    public void setIsMobileSupported(boolean mobileSupported) {
        isMobileSupported = mobileSupported;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedCheckUserLicense(boolean needCheckUserLicense) {
        this.needCheckUserLicense = needCheckUserLicense;
    }

    public void setPeopleSoftInstitutionId(String peopleSoftInstitutionId) {
        this.peopleSoftInstitutionId = peopleSoftInstitutionId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPollingLogin(boolean pollingLogin) {
        this.pollingLogin = pollingLogin;
    }

    /**
     * Keeps the caller's array by reference instead of copying it.
     */
    public void setPreferredContactMethods(int[] preferredContactMethods) {
        this.preferredContactMethods = preferredContactMethods;
    }

    public void setUserNamePlaceholder(String userNamePlaceholder) {
        this.userNamePlaceholder = userNamePlaceholder;
    }

    /**
     * Allocates a new native institution and fills it from this bean in one step.
     */
    public SharedInstitution toNativeObject(){
        SharedInstitution nativeObj = new SharedInstitution();
        convertToNativeObject(nativeObj);
        return nativeObj;
    }

    private String id;
    private String name;
    private String loginUrl;
    private boolean pollingLogin;
    private boolean isForceWebLogin;
    private String errorMessage;
    private boolean isMobileSupported;
    private String domain;
    private boolean needCheckUserLicense;
    private String peopleSoftInstitutionId;
    private String email;
    private String phone;
    private boolean allowProspectiveStudentAccess;
    private String applicationUrl;
    /**
     * Contact methods are kept as bare ints; this class gives their values no meaning.
     */
    private int[] preferredContactMethods;
    private String userNamePlaceholder;
}
