/*
 * Copies the user name, display name, first and last name and avatar URL out of a native user-info
 * object into plain fields for the getters.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.UserInfo;

/**
 * Java-side copy of the native {@link UserInfo} that a UserInfoResponse carries.
 */
public class UserInfoBean {

    private String userName;
    private String displayName;
    private String firstName;
    private String lastName;
    private String avatarUrl;

    /**
     * A null or isNull() source leaves every field null.
     */
    public UserInfoBean(UserInfo userInfo) {
        // An absent source gives a bean whose getters all return null, so callers have to check
        // each value. The values are read only once, here.
        if (userInfo != null && !userInfo.isNull()) {
            this.userName = userInfo.GetUserName();
            this.displayName = userInfo.GetDisplayName();
            this.firstName = userInfo.GetFirstName();
            this.lastName = userInfo.GetLastName();
            this.avatarUrl = userInfo.GetAvatarUrl();
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
