/*
 * Pairs one settings section, a SettingsGroup, with the list of SettingsGroupOptions shown in it,
 * and answers whether a given option is in that list. Both enums implement the empty Group
 * interface, so a single Group reference can hold either a section or an option.
 */
package com.melnofen.mobile.android.bbfoundation.data.contentsettings;

import java.util.List;

public class ConfigureContentSettings {
    public List<SettingsGroupOptions> settingGroupOptions;
    public SettingsGroup settingsGroup;

    public interface Group {
    }

    public enum SettingsGroup implements Group {
        CONTENT_SETTINGS_TITLE_HEADER, CONTENT_SETTINGS_DETAILS_INFORMATION, CONTENT_SETTINGS_GRADING_SUBMISSION,
        CONTENT_SETTINGS_MORE_OPTIONS_CONTENT, CONTENT_SETTINGS_PARTICIPATION_GRADING
    }

    public enum SettingsGroupOptions implements Group {
        CONTENT_SETTINGS_TITLE, CONTENT_SETTINGS_VISIBILITY, CONTENT_SETTINGS_DISPLAY_IN_COURSE_CONTENT,
        CONTENT_SETTINGS_GRADE_DISCUSSION, CONTENT_SETTINGS_DUE_DATE, CONTENT_SETTINGS_DESCRIPTION,
        CONTENT_SETTINGS_ATTEMPTS, CONTENT_SETTINGS_MAX_POINTS_EDITABLE, CONTENT_SETTINGS_MAX_POINTS_NON_EDITABLE,
        CONTENT_SETTINGS_EDIT_ON_WEB,CONTENT_SETTINGS_POST_FIRST, CONTENT_SETTINGS_PARTICIPATION
    }

    public ConfigureContentSettings(SettingsGroup group, List<SettingsGroupOptions> list) {
        settingsGroup = group;
        settingGroupOptions = list;
    }

    /**
     * Leaves both fields null, so the options list must be set before isGroupOptionAvailable is
     * called.
     */
    public ConfigureContentSettings() {
    }

    public List<SettingsGroupOptions> getSettingGroupOptions() {
        return settingGroupOptions;
    }

    public SettingsGroup getSettingsGroup() {
        return settingsGroup;
    }

    /**
     * Relies on List.contains, which is a linear scan where duplicate entries make no difference.
     * The list must be non-null because contains is called on it directly.
     */
    public boolean isGroupOptionAvailable(SettingsGroupOptions option) {
        return getSettingGroupOptions().contains(option);
    }

    public void setSettingGroupOptions(List<SettingsGroupOptions> settingsGroupOptions) {
        this.settingGroupOptions = settingsGroupOptions;
    }

    public void setSettingsGroup(SettingsGroup settingsGroup) {
        this.settingsGroup = settingsGroup;
    }
}
