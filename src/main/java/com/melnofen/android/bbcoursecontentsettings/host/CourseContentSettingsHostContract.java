package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;

/**
 * Contract between the settings host activity and its presenter.
 */
public interface CourseContentSettingsHostContract {
    public interface HostViewer extends Viewer {

        /**
         * Reports that the settings data could not be loaded.
         * @param msg error message
         */
        void showSettingsError(String msg);

        /**
         * Show loading view when loading the settings starts.
         */
        void showSettingsLoading();

        /**
         * Hide the loading view after loading the settings ends.
         */
        void hideSettingsLoading();

        /**
         * Show the offline error when loading the settings fails for lack of network.
         */
        void showOfflineError();

        /**
         * Show content not available page when the content has been deleted.
         */
        void contentNotAvailableError();

        /**
         * Delivers the loaded content settings.
         * @param contentSettingsDetail
         */
        void setSettings(ContentSettingsDetail contentSettingsDetail);

    }

    public interface HostPresenter {

        /**
         * Requests deletion of the content; localOnly limits it to the store.
         */
        void deleteContent(String courseId, String courseworkId, boolean localOnly, boolean isAdaptiveContent);

        /**
         * Saves the edited settings; notifyUser is passed through to the data provider.
         */
        void submit(ContentSettingsDetail details, boolean notifyUser);
    }
}
