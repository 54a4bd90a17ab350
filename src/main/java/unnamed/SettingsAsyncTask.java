/*
 * Saves one category's enabled state, with the category and the presenter's data provider passed
 * to the base task. onSuccess and onException are the base task's result callbacks.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.android.pushnotificationsetting.util.SaveEnabledStateAsyncTask;

/**
 * Saves one switch of the push notification settings list. The presenter's settings take the new
 * state only once saved; a failed save shows the error and puts the switch back.
 */
public class SettingsAsyncTask extends SaveEnabledStateAsyncTask {
    public final NotificationSettingsPresenter presenter;

    public SettingsAsyncTask(NotificationSettingsPresenter presenter, PushNotificationSettings.Category category) {
        super(category, presenter.getDataProvider());
        this.presenter = presenter;
    }

    /**
     * Maps the task's category to the matching item of the presenter's current settings; any other
     * category yields null.
     */
    public final PushNotificationSettingsItem getItem() {
        PushNotificationSettings settings = presenter.getSettings();
        switch (mCategory) {
            case NEW_CONTENT:
                return settings.getNewContentSettings();
            case NEW_GRADES:
                return settings.getNewGradesSettings();
            case NEW_COURSE_MESSAGES:
                return settings.getNewCourseMessages();
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(Boolean enabled) {
        // Writes the saved state into the presenter's settings; it relies on the category being
        // one of the three that getItem handles.
        getItem().setEnabled(enabled);
    }

    @Override
    public void onException(Exception exception) {
        // Nothing is shown once the view is gone.
        if (presenter.isViewDestroyed()) {
            return;
        }
        presenter.mViewer.showError(exception);
        // The settings still hold the old state, because onSuccess never ran, so refreshing the
        // switch from them puts it back.
        presenter.mViewer.updateCheckedState(mCategory, presenter.getSettings());
    }
}
