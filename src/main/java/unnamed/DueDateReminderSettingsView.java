/*
 * Contract the due date reminder settings presenter uses to read the typed interval, show or hide
 * its error and report failures.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;

/**
 * View of the due date reminder settings screen, as its presenter drives it.
 */
public interface DueDateReminderSettingsView extends AbstractViewer {

    /**
     * The interval text as typed, untrimmed.
     */
    String getReminderIntervalFromInput();

    /**
     * Shows the given message as the interval's error.
     */
    void setErrorMessageText(@StringRes int resId);

    /**
     * Replaces the interval field's text, such as when the confirmed value is restored.
     */
    void setRemindIntervalInputFieldText(String interval);

    /**
     * Shows or hides the error set by setErrorMessageText.
     */
    void setRemindIntervalValueErrorVisibility(boolean isVisible);

    /**
     * The settings the screen was opened with, holding the last confirmed values.
     */
    DueDateReminderSettings getSettings();

    /**
     * Reports a failure, such as a failed settings update, to the user.
     */
    void showError(Throwable e);
}
