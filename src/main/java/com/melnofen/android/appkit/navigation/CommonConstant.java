/*
 * Shared navigation keys and values: schemes, intent-extra names used by components, request and
 * result codes, and string values used for web callbacks. Because Component, Navigator and
 * NavigationViewer extend this interface, their implementers use these names without
 * qualification.
 */
package com.melnofen.android.appkit.navigation;

public interface CommonConstant {

    String SCHEME_BLACKBOARD = "blackboard";
    String SCHEME_COMPONENT = "component";


    /**
     * The key of the component id in the intent extras.
     */
    String PARAM_COMPONENT_ID = "component_id";

    /**
     * BaseComponentImpl.newIntent stores getComponentTitleRes under this key.
     */
    String PARAM_COMPONENT_TITLE_RES_AX = "component_title_res_ax";

    String PARAM_COMPONENT_TITLE_RES = "component_title_res";

    String PARAM_TOOLBAR_RES = "toolbar_res";

    /**
     * BaseFragmentComponentImpl.newIntent stores the fragment class under this key.
     */
    String PARAM_FRAGMENT_CLASS = "fragment_class";

    String TAG = "Navigation";

    /**
     * Set by BaseComponentImpl.newIntent to the component name.
     */
    String PARAM_COMPONENT_NAME = "component_name";

    /**
     * Carries the result of shouldHandleOrientationChanges.
     */
    String PARAM_SHOULD_HANDLE_ORIENTATION_CHANGES = "should_handle_orientation_changes";

    /**
     * Used both as an intent extra and as a path-segment parameter; its value is a Mode name, read
     * back with Mode.valueOf in setState and initState and written by serialize.
     */
    String PARAM_PREFERRED_NAVIGATE_MODE = "preferred_navigate_mode";

    String PARAM_IS_REACT_COMPONENT = "is_react_component";

    // route request code of starting activity for result.

    int RESULT_STATE_CHANGED = 2;

    /**
     * Equals 65535; being positive, passing it to BaseComponentImpl.start takes the
     * startActivityForResult branch.
     */
    int REQUEST_CODE_STATE_CHANGED = 0xffff;

    String RWD_REGEX_ULTRA_COURSES = "/ultra/courses/";

    String RWD_CALLBACK_KEY_STATUS = "status";
    String RWD_CALLBACK_KEY_TYPE = "type";
    String RWD_CALLBACK_VALUE_SUCCESS = "Success";

    String RWD_CALLBACK_VALUE_GOALS_STANDARDS_TITLE = "Goals & standards";
    String RWD_CALLBACK_VALUE_ATTEMPT_GOAL_ALIGNMENT_OPENED = "ATTEMPT_GOAL_ALIGNMENT_OPENED";
    String RWD_CALLBACK_VALUE_ATTEMPT_GOAL_ALIGNMENT_CLOSED = "ATTEMPT_GOAL_ALIGNMENT_CLOSED";

    String RWD_CALLBACK_VALUE_RUBRIC_DETAILS_TITLE = "Rubric Details";
    String RWD_CALLBACK_VALUE_ATTEMPT_RUBRIC_OPENED = "ATTEMPT_RUBRIC_OPENED";
    String RWD_CALLBACK_VALUE_ATTEMPT_RUBRIC_CLOSED = "ATTEMPT_RUBRIC_CLOSED";

    

    String RWD_CALLBACK_VALUE_FEEDBACK_TITLE = "Feedback";
    String RWD_CALLBACK_VALUE_ATTEMPT_FEEDBACK_OPENED = "ATTEMPT_FEEDBACK_OPENED";
    String RWD_CALLBACK_VALUE_ATTEMPT_FEEDBACK_CLOSED = "ATTEMPT_FEEDBACK_CLOSED";
    
    String RWD_CALLBACK_VALUE_ATTEMPT_OPENED = "ATTEMPT_OPENED";
    String RWD_CALLBACK_VALUE_ATTEMPT_REVIEW_OPENED = "ATTEMPT_REVIEW_OPENED";
    String RWD_CALLBACK_VALUE_ATTEMPT_SUBMITTED = "ATTEMPT_SUBMITTED";
    String RWD_CALLBACK_VALUE_ATTEMPT_SAVE_AND_CLOSED = "ATTEMPT_SAVE_AND_CLOSED";
    String RWD_CALLBACK_VALUE_ASSESSMENT_PREVIEW_OPENED = "ASSESSMENT_PREVIEW_OPENED";

    String RWD_CALLBACK_VALUE_DOCUMENT_OPENED = "DOCUMENT_OPENED";
    String RWD_CALLBACK_VALUE_LOAD_DOCUMENT = "LOAD_DOCUMENT";
}
