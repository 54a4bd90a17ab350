/*
 * Holds an OAuth user's provider code, user id, display name and email as Java fields, and
 * converts them to and from the native SharedOAuthUserInfo. toNativeObject builds a new native
 * object from the fields, and the SharedOAuthUserInfo constructor copies them back, skipping a
 * null or empty native pointer.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedOAuthUserInfo;

/// Bean object for SharedOAuthUserInfo.
public class SharedOAuthUserInfoBean{

    private String displayName;
    private String emailAddress;
    private int provider;
    private String userId;

    public SharedOAuthUserInfoBean(){

    }

    /// getter
    public String getDisplayName() {
        return displayName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public int getProvider() {
        return provider;
    }

    public String getUserId() {
        return userId;
    }

    /// setter

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each call allocates a new native object, so repeated calls return separate native instances
     * with equal values.
     */
    public SharedOAuthUserInfo toNativeObject(){
        SharedOAuthUserInfo res = new SharedOAuthUserInfo();
        res.SetProvider(this.getProvider());
        res.SetUserId(this.getUserId());
        res.SetDisplayName(this.getDisplayName());
        res.SetEmailAddress(this.getEmailAddress());
        return res;
    }

    /**
     * With a null or isNull source, provider stays 0 and the three strings stay null.
     */
    public SharedOAuthUserInfoBean(SharedOAuthUserInfo obj) {
        if (obj != null && !obj.isNull()){
            this.provider = obj.GetProvider();
            this.userId = obj.GetUserId();
            this.displayName = obj.GetDisplayName();
            this.emailAddress = obj.GetEmailAddress();
        }
    }
}
