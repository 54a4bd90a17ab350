/*
 * Registers the rich-text editor as a navigation component whose screen is BbEditorFragment, with
 * a title taken from a string resource. It also holds the bundle keys and constants that callers,
 * the fragment and the editor page share. BB_EDITOR_CONTENT names the result extra that carries
 * the edited text back to the caller.
 */
package com.melnofen.android.bbeditor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class BbEditorComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "bbeditor";
    public static final String BB_EDITOR_PLACE_HOLDER = "BB_EDITOR_PLACE_HOLDER";
    /**
     * Name under which the fragment registers its JavaScript bridge, so the page calls
     * MobileApp.sendData(...).
     */
    public static final String BB_EDITOR_JAVA_INTERFACE = "MobileApp";
    public static final String BB_EDITOR_CONTENT = "content";
    public static final String BB_EDITOR_XSRFTOKEN = "BB_XSRFTOKEN";
    public static final String BB_EDITOR_INDEX_URI = "file:///android_asset/www/index.html";
    public static final String BB_EDITOR_TITLE = "BB_EDITOR_TITLE";
    public static final String BB_EDITOR_COMMENT = "BB_EDITOR_COMMENT";
    public static final String COURSE_ID = "course_id";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return BbEditorFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbeditor_title;
    }
}
