/*
 * Carries two values about a content item's settings, whether settings are supported and a title,
 * through plain accessors.
 */
package com.melnofen.android.contentattachmentviewer.data.pojo;

public class AttachmentSettingsConfigModel {

    public boolean settingsSupported;
    public String title;

    public String getTitle(){
        return title;
    }

    public boolean isIsSettingsSupported(){
        return settingsSupported;
    }

    public void setIsSettingsSupported(boolean value){
        settingsSupported = value;
    }

    public void setTitle(String value){
        title = value;
    }
}
