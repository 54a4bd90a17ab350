/*
 * Holds one general notification setting and copies it to and from the native
 * NotificationGeneralSettings wrapper. The setting consists of an attribute name and value, its
 * localized name, and whether the user may change it. toNativeObject allocates a fresh native
 * object and fills it via convertToNativeObject, while the wrapper-taking constructor reads the
 * fields back.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettings;

public class NotificationGeneralSettingsBean {

    private String attributeName;

    private String attributeValue;

    private boolean canUserChange;

    private String localizedAttributeName;

    public NotificationGeneralSettingsBean(){

    }

    /**
     * Null strings are skipped, so they leave the native values in place, while canUserChange is
     * always written, false included.
     */
    public void convertToNativeObject(NotificationGeneralSettings settings){
        if (getAttributeName() != null){
            settings.SetAttributeName(getAttributeName());
        }

        if (getAttributeValue() != null){
            settings.SetAttributeValue(getAttributeValue());
        }

        settings.SetCanUserChange(isCanUserChange());

        if (getLocalizedAttributeName() != null){
            settings.SetLocalizedAttributeName(getLocalizedAttributeName());
        }

    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getLocalizedAttributeName() {
        return localizedAttributeName;
    }

    public boolean isCanUserChange() {
        return canUserChange;
    }

    public void setAttributeName(String value) {
        this.attributeName = value;
    }

    public void setAttributeValue(String value) {
        this.attributeValue = value;
    }

    public void setCanUserChange(boolean value) {
        this.canUserChange = value;
    }

    public void setLocalizedAttributeName(String value) {
        this.localizedAttributeName = value;
    }

    public NotificationGeneralSettings toNativeObject(){
        NotificationGeneralSettings settings = new NotificationGeneralSettings();

        convertToNativeObject(settings);

        return settings;
    }

    /**
     * A null or null-address argument leaves all fields at their Java defaults: null strings and
     * false.
     */
    public NotificationGeneralSettingsBean(NotificationGeneralSettings settings){
        if (settings != null && !settings.isNull()){

            this.attributeName = settings.GetAttributeName();

            this.attributeValue = settings.GetAttributeValue();

            this.canUserChange = settings.GetCanUserChange();

            this.localizedAttributeName = settings.GetLocalizedAttributeName();
        }
    }
}
