/*
 * Holds the pending instructor-only choice for the discussion response screen and saves each
 * change through the data provider. When the options layout reports a new selection, the presenter
 * updates its own flag and the view at once, then starts a save task. The view's settings object
 * keeps the last value a save confirmed: onSuccess writes the new value there, and onException
 * rolls the presenter flag and the view back to it. Only the most recent save task is tracked, and
 * an earlier one not yet cancelled is cancelled first.
 */
package com.melnofen.android.pushnotificationsetting.ui.discussion_response;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.ui.custom.NewDiscussionResponseOptionsLayout;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingAsyncTask;

import unnamed.DiscussionResponseSettingsView;

public class DiscussionResponseSettingsPresenter extends BbPresenter<DiscussionResponseSettingsView, PushNotificationSettingDataProvider> implements NewDiscussionResponseOptionsLayout.NewDiscussionResponseOptionChangeListener {

    public SaveDiscussionResponseOptionAsyncTask saveOptionTask;
    /**
     * The selection shown to the user. It can run ahead of the saved settings until the save task
     * reports back.
     */
    public boolean receiveFromInstructorOnly;

    public DiscussionResponseSettingsPresenter(boolean receiveFromInstructorOnly, DiscussionResponseSettingsView viewer, PushNotificationSettingDataProvider provider) {
        super(viewer, provider);
        this.receiveFromInstructorOnly = receiveFromInstructorOnly;
    }

    public boolean getReceiveFromInstructorOnly() {
        return receiveFromInstructorOnly;
    }

    @Override
    public void onOptionChanged(int checkedId) {
        // Any checked id other than the instructor-only option counts as false. Reporting the
        // already-current option returns early, so no redundant save starts.
        boolean forInstructorsOnly = checkedId == R.id.push_notification_setting_for_instructor_only;
        if (receiveFromInstructorOnly == forInstructorsOnly) {
            return;
        }
        receiveFromInstructorOnly = forInstructorsOnly;
        mViewer.updateOptionsSelectedState(forInstructorsOnly);

        // An earlier task not yet cancelled is cancelled before the field is replaced, so only the
        // newest save is referenced.
        if (saveOptionTask != null && !saveOptionTask.isCancelled()) {
            saveOptionTask.cancel(true);
        }
        saveOptionTask = new SaveDiscussionResponseOptionAsyncTask(this, getDataProvider());
        saveOptionTask.execute(forInstructorsOnly);
    }

    /**
     * Passes one option value to the data provider and reports the outcome back to the presenter.
     * Both callbacks return without touching the view once it is destroyed.
     */
    public static class SaveDiscussionResponseOptionAsyncTask extends PushNotificationSettingAsyncTask<Boolean> {

        public DiscussionResponseSettingsPresenter presenter;

        public SaveDiscussionResponseOptionAsyncTask(DiscussionResponseSettingsPresenter presenter, PushNotificationSettingDataProvider dataProvider) {
            super(dataProvider);
            this.presenter = presenter;
        }

        @Override
        public void doInBackground(PushNotificationSettingDataProvider dataProvider, Boolean forInstructorOnly) throws CommonException {
            dataProvider.saveDiscussionResponseOption(forInstructorOnly);
        }

        @Override
        public void onSuccess(Boolean forInstructorOnly) {
            if (presenter.isViewDestroyed()) {
                return;
            }
            // Records the confirmed value in the view's settings, making it the value a later
            // failure rolls back to.
            presenter.mViewer.getSettings().setReceiveFromInstructorOnly(forInstructorOnly);
        }

        @Override
        public void onException(Exception exception) {
            if (presenter.isViewDestroyed()) {
                return;
            }
            presenter.mViewer.showError(exception);
            // Restores the last confirmed value. For example, if the user picks instructor-only
            // while the settings still say false, a failed save resets the flag to false and
            // re-selects that option.
            presenter.receiveFromInstructorOnly = presenter.mViewer.getSettings().isReceiveFromInstructorOnly();
            presenter.mViewer.updateOptionsSelectedState(presenter.receiveFromInstructorOnly);
        }
    }
}
