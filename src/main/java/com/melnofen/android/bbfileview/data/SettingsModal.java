package com.melnofen.android.bbfileview.data;

/***
 * A modal to see if contentSettings is supported on a document
 */
public class SettingsModal {
    /**
     * Defaults to false until a provider sets it, so settings stay hidden on failure.
     */
    public boolean settingsSupported;
    public String title;

    public String getTitle() {
        return title;
    }

    public boolean isSettingsSupported() {
        return settingsSupported;
    }

    public void setIsSettingsSupported(boolean settingsSupported) {
        this.settingsSupported = settingsSupported;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
