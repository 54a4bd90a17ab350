/*
 * Registers the discussion edit form as a navigable component. It declares the four component
 * names for adding a reply, editing a reply, starting a thread and editing a thread, plus the
 * argument and result keys callers exchange with the form. It also supplies the toolbar layout,
 * the modal navigation mode and the fragment class that the navigation base uses to show the form.
 * The nested FileView builds a component URI for opening a file view.
 */
package com.melnofen.android.coursediscussioneditform;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.HashMap;

public class CourseDiscussionEditFormComponent extends BaseFragmentComponentImpl {

    static {
        // Runs once, when the class is first loaded, and switches on vector drawable loading from
        // resources for the whole process, not just this component.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final static String COMPONENT_NAME_ADD_REPLY = "course_discussion_add_reply";
    public final static String COMPONENT_NAME_EDIT_REPLY = "course_discussion_edit_reply";
    public final static String COMPONENT_NAME_START_THREAD = "course_discussion_start_thread";
    public final static String COMPONENT_NAME_EDIT_THREAD = "course_discussion_edit_thread";

    public final static String KEY_COURSE_ID = "course_id";
    public final static String KEY_GROUP_ID = "group_id";
    public final static String KEY_IS_ORGANIZATION = "is_organization";
    public final static String KEY_IS_GRADED_GROUP = "is_graded_group";
    public final static String KEY_ALLOWS_ANONYMOUS = "allows_anonymous";
    public final static String KEY_THREAD_ID = "thread_id";
    public final static String KEY_IS_GRADED_THREAD = "is_graded_thread";
    public final static String KEY_PARENT_FOLDER_ID = "parent_folder_id";
    public final static String KEY_THREAD_CONTENT_ID = "thread_content_id";
    public final static String KEY_TARGET_POST_ID = "target_post_id";

    public final static String KEY_NEEDS_REFRESH_DATA = "needs_reload_data";
    public final static String KEY_EDIT_POST_ID = "edit_post_id";

    public final static String RESULT_KEY_POST_STATUS = "post_status";
    /**
     * Callers that match a returned result against this code must use this same constant.
     */
    public final static int RESULT_CODE_POST = 1610612737;

    @Override
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Mode.MODAL;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        // Tablets get the subclass that adjusts horizontal margins by orientation, and phones get
        // the base fragment.
        return isTablet() ? CourseDiscussionEditFormTabletFragment.class : CourseDiscussionEditFormFragment.class;
    }

    public static class FileView {
        public static String createUri(HashMap<String, String> params) {
            // Targets the "file_view" component, passing false as the flag argument.
            return ComponentURI.createComponentUri("file_view", false, params);
        }

        /**
         * Every parameter travels as a string, so isOrganization becomes "true" or "false". The
         * literal keys here match the values of KEY_COURSE_ID and KEY_IS_ORGANIZATION above.
         */
        public static String componentUri(@NonNull String url, String courseId, String contentId, boolean isOrganization) {
            HashMap<String, String> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("content_id", contentId);
            params.put("view_url", url);
            params.put("is_organization", String.valueOf(isOrganization));
            return FileView.createUri(params);
        }
    }

}
