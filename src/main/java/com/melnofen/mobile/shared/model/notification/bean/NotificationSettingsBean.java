/*
 * Holds one per-category notification setting, made up of its category and the enabled and
 * user-changeable flags. It copies these to and from the native NotificationSettings wrapper.
 * NotificationSettingsResponse and its bean use it for each element of the settings vector.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.NotificationSettings;

public class NotificationSettingsBean {

    private boolean canUserChange;

    private String category;

    private boolean enabled;

    public NotificationSettingsBean(){

    }

    /**
     * Both flags are always written, while a null category is skipped and leaves the native value
     * as it was.
     */
    public void convertToNativeObject(NotificationSettings settings){
        settings.SetCanUserChange(isCanUserChange());

        if (getCategory() != null){
            settings.SetCategory(getCategory());
        }

        settings.SetEnabled(isEnabled());

    }

    public String getCategory() {
        return category;
    }

    public boolean isCanUserChange() {
        return canUserChange;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCanUserChange(boolean value) {
        this.canUserChange = value;
    }

    public void setCategory(String value) {
        this.category = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public NotificationSettings toNativeObject(){
        NotificationSettings settings = new NotificationSettings();

        convertToNativeObject(settings);

        return settings;
    }

    /**
     * A null or null-address argument gives a bean with a null category and both flags false.
     */
    public NotificationSettingsBean(NotificationSettings settings){
        if (settings != null && !settings.isNull()){

            this.canUserChange = settings.GetCanUserChange();

            this.category = settings.GetCategory();

            this.enabled = settings.GetEnabled();
        }
    }

}
