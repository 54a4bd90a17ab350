/*
 * Registers the course announcements screen as a navigation component by naming the fragment class
 * to host and the title string resource. It also holds public key and name constants that other
 * code shares, so changing a value changes it for every user.
 */
package com.melnofen.android.bbcourse.announcements;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class CourseAnnouncementsComponent extends BaseFragmentComponentImpl {

    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String KEY_TITLE = "title";
    public static final String URL_VIEW_KEY = "view_url";

    public static final String COMPONENT_NAME = "course_announcements";
    public static final String COMPONENT_CONTENT_BROWSER_NAME = "file_view";


    /**
     * Public int constant that other classes read; its value must stay the same wherever it is
     * compared.
     */
    public static final int RESULT_COURSE_CONTENT_RESULT = 101;
    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseAnnouncementsFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcourse_announcements_fragment_title;
    }
}
