package com.melnofen.android.bblogin.data.pojo;

/**
 * Snapshot of the current session: user, institution and login flags.
 */
public interface LoginInfo {
    /**
     *  Current account login user
     */
    String getUsername();

    /**
     *  Current account login insitution
     */
    Institution getInstitution();

    /**
     * Whether current account keep me logged in
     */
    boolean isKeepMeLoggedIn();

    /**
     *  Whether current account logged in
     */
    boolean isLoggedIn();
}
