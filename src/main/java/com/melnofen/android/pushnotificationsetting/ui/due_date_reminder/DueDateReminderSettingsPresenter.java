/*
 * Validates, applies and saves the due date reminder interval typed on the view. The input is read
 * back from the view and parsed as a BigInteger, with zero standing for both a real zero and text
 * that does not parse. validateInterval, applyIntervalToSettings and saveInterval all treat that
 * zero as no usable value. Saving runs a task that calls the data provider, writes the saved value
 * into the view's settings on success, and on failure shows the error and puts the last saved
 * interval back in the field.
 */
package com.melnofen.android.pushnotificationsetting.ui.due_date_reminder;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingAsyncTask;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.math.BigInteger;

import unnamed.DueDateReminderSettingsView;

public class DueDateReminderSettingsPresenter extends BbPresenter<DueDateReminderSettingsView, PushNotificationSettingDataProvider> {

    @VisibleForTesting
    public SaveDueDateReminderIntervalAsyncTask saveIntervalTask;

    public DueDateReminderSettingsPresenter(DueDateReminderSettingsView viewer, PushNotificationSettingDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    @VisibleForTesting
    public SaveDueDateReminderIntervalAsyncTask createSaveIntervalTask() {
        return new SaveDueDateReminderIntervalAsyncTask(this, getDataProvider());
    }

    // Returns zero when the input is not a valid number
    @VisibleForTesting
    public BigInteger parseReminderInterval() {
        // Trimming lets " 7 " parse as 7. BigInteger has no size limit, so long digit strings
        // parse instead of overflowing, while "" or "abc" throw and fall back to zero.
        String intervalString = mViewer.getReminderIntervalFromInput().trim();
        try {
            return new BigInteger(intervalString);
        } catch (NumberFormatException e) {
            Logr.error(e.getMessage());
            return new BigInteger("0");
        }
    }

    public void validateInterval(String intervalString) {
        // Whitespace-only input counts as empty and gets its own message. Anything else that
        // parses to zero, such as "0", "000" or "x", gets the greater-than-zero message.
        if (intervalString.trim().isEmpty()) {
            mViewer.setErrorMessageText(R.string.bbpush_notification_setting_empty_field);
        } else {
            BigInteger intervalNumber = parseReminderInterval();
            if (intervalNumber.equals(new BigInteger("0"))) {
                mViewer.setErrorMessageText(R.string.bbpush_notification_setting_must_be_greater_than_zero);
            } else {
                mViewer.setRemindIntervalValueErrorVisibility(false);
            }
        }
    }

    public void applyIntervalToSettings() {
        BigInteger intervalNumber = parseReminderInterval();
        // Zero or unparsable input leaves the stored interval untouched. A non-zero value is
        // stored in normalised form, so "007" becomes "7".
        if (!intervalNumber.equals(new BigInteger("0"))) {
            mViewer.getSettings().setRemindInterval(intervalNumber.toString());
        }
    }

    public void saveInterval() {
        BigInteger intervalNumber = parseReminderInterval();
        if (!intervalNumber.equals(new BigInteger("0"))) {
            // An earlier task not yet cancelled is cancelled and replaced, so the field always
            // refers to the latest save.
            if (saveIntervalTask != null && !saveIntervalTask.isCancelled()) {
                saveIntervalTask.cancel(true);
            }
            saveIntervalTask = createSaveIntervalTask();
            // Sends the normalised string form of the number, which is also what onSuccess stores.
            saveIntervalTask.execute(String.valueOf(intervalNumber));
        }
    }

    public static class SaveDueDateReminderIntervalAsyncTask extends PushNotificationSettingAsyncTask<String> {

        public DueDateReminderSettingsPresenter presenter;

        public SaveDueDateReminderIntervalAsyncTask(DueDateReminderSettingsPresenter presenter, PushNotificationSettingDataProvider dataProvider) {
            super(dataProvider);
            this.presenter = presenter;
        }

        @Override
        public void doInBackground(PushNotificationSettingDataProvider dataProvider, String interval) throws CommonException {
            dataProvider.saveDueDateReminderInterval(interval);
        }

        @Override
        public void onSuccess(String interval) {
            // Skips updating the settings if the view has been destroyed.
            if (presenter.isViewDestroyed()) {
                return;
            }
            presenter.mViewer.getSettings().setRemindInterval(interval);
        }

        @Override
        public void onException(Exception exception) {
            if (presenter.isViewDestroyed()) {
                return;
            }
            presenter.mViewer.showError(exception);
            // Resetting the field text also runs the view's text watcher, so the validation state
            // reflects the restored value.
            presenter.mViewer.setRemindIntervalInputFieldText(presenter.mViewer.getSettings().getRemindInterval());
        }
    }
}
