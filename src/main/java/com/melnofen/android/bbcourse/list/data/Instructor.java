/*
 * Parcelable instructor shown on a course card: avatar, initial and user name.
 */
package com.melnofen.android.bbcourse.list.data;

import android.os.Parcelable;

public interface Instructor extends Parcelable {
    String getAvatarUrl();

    String getInitial();

    String getUserName();
}
