/*
 * Keeps one first-time-use flag for organization courses and one for regular courses in the app's
 * AndroidPrefs. isFtueFinished reads the flag that notifyFtueFinished sets to true, and getFtueKey
 * picks which of the two keys to use.
 */
package com.melnofen.android.bbcourse.util;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;

public class FtueUtil {

    @NonNull
    public static AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    public static boolean isFtueFinished(boolean orgCourse) {
        return getPrefs().getBoolean(getFtueKey(orgCourse));
    }

    public static void notifyFtueFinished(boolean orgCourse) {
        getPrefs().saveBoolean(getFtueKey(orgCourse), true);
    }

    @NonNull
    public static String getFtueKey(boolean orgCourse) {
        return orgCourse ? "course_show_hide_tag_showed_organization" : "course_show_hide_tag_showed";
    }
}
