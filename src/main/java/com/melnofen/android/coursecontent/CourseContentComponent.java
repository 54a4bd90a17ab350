package com.melnofen.android.coursecontent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbcoursecontent.R;

import java.util.HashMap;

/**
 * Fragment component for the course content screen; it chooses a phone or tablet fragment and uses
 * the marquee toolbar layout.
 */
public class CourseContentComponent extends BaseFragmentComponentImpl {

    /**
     * init this {@link CourseContentComponent} by using this component name
     */
    public static final String COMPONENT_NAME = "course_content";

    /**
     * key course id, [String]
     */
    public static final String KEY_COURSE_ID = "course_id";

    /**
     * key content id, [String]
     */
    public static final String KEY_CONTENT_ID = "content_id";

    /**
     * key title, [String]
     */
    public static final String KEY_TITLE = "title";

    /**
     * key content type, [String]
     */
    public static final String KEY_CONTENT_TYPE = "content_type";

    /**
     * key need load detail state
     */
    public static final String KEY_NEED_LOAD_DETAIL = "need_load_detail";

    /**
     * extension of file
     */
    public static final String KEY_EXTENSION = "extension";

    /**
     * key is organization, [Boolean]
     */
    public static final String KEY_IS_ORGANIZATION = "is_organization";

    /**
     * key is parent hidden, [Boolean]
     */
    public static final String IS_PARENT_HIDDEN = "is_parent_hidden";

    /**
     * Parameter keys and request and result codes shared with the content settings component; the
     * settings screen reads its parameters back under these same keys.
     */
    public static class ContentSettings {
        public static final String COURSE_ID = "course_id";
        public static final String COURSE_WORK_ID = "coursework_id";
        public static final String KEY_LOAD_DETAIL_STATE = "load_detail_state";
        public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";
        public static final String KEY_IS_ORGANIZATION = "is_organization";

        // Request code for starting the settings component
        public static final int REQUEST_CODE_SETTINGS = 2025;

        // Settings result code
        public static final int RESULT_CODE_SETTINGS_DELETE = 0xf003;
        /**
         * Result codes set by the settings screen; they must stay distinct from each other and
         * from other result codes the fragment handles.
         */
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xf004;

        /**
         * Builds the settings component uri.
         * @param componentParams key-value dict
         */
        public static String buildSettingsUri(HashMap<String, String> componentParams){
            // The component name "coursecontentsettings" must match the name the settings
            // component is registered under, or the uri resolves to nothing.
            return ComponentUriUtil.buildComponentUri("coursecontentsettings", componentParams);
        }

        /**
         * Builds the settings component uri from the settings params.
         */
        public static String componentUri(String courseId,
                                          String courseworkId, String loadDetailState, String itemType, String isOrganization){
            // All five values are passed as strings, so a boolean such as isOrganization must be
            // turned into text by the caller; a null argument is still put into the map under its
            // key.
            HashMap<String,String> params = new HashMap<>();
            params.put(COURSE_ID, courseId);
            params.put(COURSE_WORK_ID, courseworkId);
            params.put(KEY_LOAD_DETAIL_STATE, loadDetailState);
            params.put(SETTINGS_CONTENT_ITEM_TYPE, itemType);
            params.put(KEY_IS_ORGANIZATION, isOrganization);
            return buildSettingsUri(params);
        }
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        // The fragment class is chosen each time this is called, so the tablet fragment is only
        // used when isTablet() is true at creation.
        return isTablet() ? CourseContentTabletFragment.class : CourseContentFragment.class;
    }

    @Override
    @LayoutRes
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }
}
