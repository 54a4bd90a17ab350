/*
 * Declares accessors for an instructor's user name, initial and avatar URL.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data;

@Deprecated
public interface Instructor {
    public String getUserName();
    public String getInitial();
    public String getAvatarUrl();
}
