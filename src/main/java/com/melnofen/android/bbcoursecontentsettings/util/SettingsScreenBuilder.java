/*
 * Maps each settings group or option key to the id of the layout container that shows it on the
 * settings screen. The constructor fills the map once. Callers then look up ids through getViewId,
 * which throws a checked Exception for any key that was not registered.
 */
package com.melnofen.android.bbcoursecontentsettings.util;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;

import java.util.HashMap;

/**
 * Utility class to build the New Settings Screen
 */

public class SettingsScreenBuilder {

    /**
     * Keys come from both SettingsGroup and SettingsGroupOptions, so group headers and single
     * options share one map.
     */
    public HashMap<ConfigureContentSettings.Group,Integer> viewIdMap;

    public SettingsScreenBuilder(){
        viewIdMap = new HashMap<>();
        populateViewIds();
    }

    /**
     * Map which holds the viewId of all the relevant views to be shown in the New Settings Screen
     */
    public final void populateViewIds(){
        // The method is final, so a subclass cannot override this call made from the constructor.
        // Calling it again only re-puts the same pairs.
        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_TITLE_HEADER, R.id.layout_title_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_TITLE, R.id.layout_et_title_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_DETAILS_INFORMATION, R.id.detail_information_container);

        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_VISIBILITY, R.id.layout_visibility_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE,R.id.layout_due_date_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DISPLAY_IN_COURSE_CONTENT,R.id.layout_switch_display_course_container);

        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_GRADE_DISCUSSION,R.id.layout_grade_discussion_switch_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_POST_FIRST,R.id.layout_post_first_container);

        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DESCRIPTION,R.id.layout_description_container);

        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_GRADING_SUBMISSION,R.id.layout_grading_submission_container);

        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_ATTEMPTS,R.id.layout_attempts_container);
        // The editable and non-editable max-points options resolve to the same container. So do
        // the participation group and its option, so several keys can yield one view id.
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_MAX_POINTS_EDITABLE,R.id.layout_max_points_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_MAX_POINTS_NON_EDITABLE,R.id.layout_max_points_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_PARTICIPATION_GRADING,R.id.layout_participate_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_PARTICIPATION,R.id.layout_participate_container);

        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_MORE_OPTIONS_CONTENT,R.id.layout_test_content);
    }

    /**
     * containsKey is checked first because get returns null for an unknown key, and unboxing that
     * to int would throw a NullPointerException. Instead, an unknown key or a null map raises an
     * Exception whose message names the key.
     */
    public int getViewId(ConfigureContentSettings.Group key) throws Exception{
        if(viewIdMap != null && viewIdMap.containsKey(key)){
            return viewIdMap.get(key);
        } else {
            throw new Exception("Requested View key not found in the SettingsScreenBuilder : " + key);
        }
    }
}
