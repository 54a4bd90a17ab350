/*
 * Registers the assessment feedback screen for navigation: it is backed by
 * AssessmentFeedbackFragment, has a fixed title and opens modally. It also holds keys shared with
 * the fragment: the preference key for the don't-show-again choice and the tag of the save dialog.
 * FileView builds a URI to the "file_view" component, which the fragment uses to open links tapped
 * inside rendered feedback.
 */
package com.melnofen.android.assessmentfeedback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.HashMap;

public class AssessmentFeedbackComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "assessment_feedback";

    /**
     * Preference key where the fragment stores the don't-show-again checkbox as a boolean.
     */
    public static final String IS_DONT_SHOW_AGAIN = "is_don't_show_again";

    /**
     * Fragment-manager tag used when the save progress dialog is shown.
     */
    public static final String FEEDBACK_DIALOG_SUBMIT = "FEEDBACK_DIALOG_SUBMIT";


    @Override
    @NonNull
    public Class<? extends Fragment> getFragmentClass() {
        return AssessmentFeedbackFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbassessment_feedback_navigation_title;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }

    public static class FileView {

        /**
         * The submission id is sent under "content_id". isOrganization is passed through as a
         * string, for example "true", so the receiving component gets exactly what the fragment
         * got.
         */
        public static String componentUri(String courseId, String submissionId, @NonNull String url, String isOrganization) {
            HashMap<String, String> arguments = new HashMap<>();
            arguments.put("course_id", courseId);
            arguments.put("content_id", submissionId);
            arguments.put("view_url", url);
            arguments.put("is_organization", isOrganization);
            return buildUri(arguments);
        }

        public static String buildUri(HashMap<String, String> arguments) {
            return ComponentURI.createComponentUri("file_view", false, arguments);
        }
    }
}
