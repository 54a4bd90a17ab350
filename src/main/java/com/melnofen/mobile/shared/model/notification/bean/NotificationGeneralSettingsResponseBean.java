/*
 * Carries a general-settings list as a Java bean and converts it to and from
 * NotificationGeneralSettingsResponse, delegating the list itself to
 * NotificationGeneralSettingsListBean. Only the settings list is copied in either direction; the
 * status fields inherited from the shared base response are neither read nor written here.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;

public class NotificationGeneralSettingsResponseBean extends SharedBaseResponse {

    private NotificationGeneralSettingsListBean settings;

    public NotificationGeneralSettingsResponseBean(){

    }

    public void convertToNativeObject(NotificationGeneralSettingsResponse response){
        if (getSettings() != null){
            response.SetSettings(getSettings().toNativeObject());
        }

    }

    public NotificationGeneralSettingsListBean getSettings() {
        return settings;
    }

    public void setSettings(NotificationGeneralSettingsListBean settings) {
        this.settings = settings;
    }

    public NotificationGeneralSettingsResponse toNativeObject(){
        NotificationGeneralSettingsResponse response = new NotificationGeneralSettingsResponse();

        convertToNativeObject(response);

        return response;
    }

    /**
     * The settings stay null when the response or its list is null or has a null address.
     */
    public NotificationGeneralSettingsResponseBean(NotificationGeneralSettingsResponse response){
        if (response != null && !response.isNull()){
            if (response.GetSettings() != null && !response.GetSettings().isNull()){
                this.settings = new NotificationGeneralSettingsListBean(response.GetSettings());
            }
        }
    }
}
