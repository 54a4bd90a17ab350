/*
 * Hosts the screen where the user enters how far ahead of a due date reminders arrive, using a
 * free-text interval field with an inline error message. Every text change goes to the presenter
 * for validation, and the presenter responds by showing or hiding the error. Losing focus hides
 * the keyboard and asks the presenter to save. The Done action, Back while editing, tapping the
 * background and the screen's own Back all clear focus, so each of them leads into that single
 * save path. Settings arrive in the launch intent, are read lazily, and are returned with the
 * entered interval applied.
 */
package com.melnofen.android.pushnotificationsetting.ui.due_date_reminder;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.BaseAdditionalSettingsActivity;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingsUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import unnamed.DueDateReminderSettingsView;

/**
 * Due date reminder Settings screen for the app, which shows
 * reminder interval of due date reminder notifications.
 */
public class DueDateReminderSettingsActivity extends BaseAdditionalSettingsActivity<DueDateReminderSettingsPresenter> implements DueDateReminderSettingsView {

    public static final String PARAM_DUE_REMINDER_SETTINGS = DueDateReminderSettings.class.getName();

    /**
     * Found on the first getContentLayout call and cached after that.
     */
    public LinearLayout contentLayout;
    /**
     * Assigned in onCreate, together with errorMessageView. onBackPressed, onCheckedChanged and
     * the listeners assume onCreate has already run.
     */
    public BbKitEditText intervalEditText;
    public BbKitTextView errorMessageView;

    /**
     * Packs the settings into the intent and launches the screen through the base class with the
     * due-date request code.
     */
    public static void startActivity(PushNotificationSettingFragment fragment, DueDateReminderSettings settings) {
        Intent intent = new Intent(fragment.getActivity(), DueDateReminderSettingsActivity.class);
        intent.putExtra(PARAM_DUE_REMINDER_SETTINGS, settings);
        BaseAdditionalSettingsActivity.startActivity(fragment, intent, PushNotificationSettingFragment.DUE_SETTINGS_REQUEST_CODE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_notification_setting_additional_due_reminder_layout;
    }

    @Override
    public PushNotificationSettings.Category getCategory() {
        return PushNotificationSettings.Category.DUE_DATE_REMINDER;
    }

    @Override
    public int getEnableSwitchId() {
        return R.id.push_notification_setting_additional_due_reminder_switch;
    }

    @Override
    public int getTitleResId() {
        return R.string.bbpush_notification_setting_additional_due_date_reminders_title;
    }

    @Override
    public LinearLayout getContentLayout() {
        if (contentLayout == null) {
            contentLayout = (LinearLayout) findViewById(R.id.push_notification_setting_remind_in_advance_content_layout);
        }
        return contentLayout;
    }

    @Override
    public void onBackPressed() {
        // Clearing focus first fires the focus listener, which hides the keyboard and starts a
        // save of a valid interval before the screen closes.
        intervalEditText.clearFocus();
        super.onBackPressed();
    }

    @Override
    public Intent getResultIntentData(Intent result) {
        // Apply the entered interval to the settings before returning them
        mPresenter.applyIntervalToSettings();
        return result.putExtra(PARAM_DUE_REMINDER_SETTINGS, getSettings());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leave the screen if notifications are turned off on the device
        if (PushNotificationSettingsUtil.isNotificationsDisabledOnDevice(this)) {
            onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        super.onCheckedChanged(compoundButton, isChecked);
        // Turning reminders on refills the field from the stored interval. Turning them off while
        // an error is showing only hides the error and does not apply the bad text. Otherwise, the
        // typed interval is written into the settings.
        if (isChecked) {
            // Setting the text runs the text watcher again, so a valid stored value also clears
            // any error state.
            intervalEditText.setText(getSettings().getRemindInterval());
        } else {
            if (errorMessageView.getVisibility() == View.VISIBLE) {
                setRemindIntervalValueErrorVisibility(false);
            } else {
                mPresenter.applyIntervalToSettings();
            }
        }
    }

    @Override
    public String getReminderIntervalFromInput() {
        return intervalEditText.getText().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorMessageView = (BbKitTextView) findViewById(R.id.push_notification_remind_interval_error_message);

        intervalEditText = (BbKitEditText) findViewById(R.id.push_notification_setting_remind_in_advance_edit_text);
        // This is set before the watcher is attached, so the initial value is not validated.
        intervalEditText.setText(getSettings().getRemindInterval());
        intervalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Validates after every change. The presenter reads the field again itself, so the
                // text passed here only decides the empty case.
                mPresenter.validateInterval(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        intervalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus saves; gaining focus does nothing.
                if (!hasFocus) {
                    hideKeyboardAndSaveInterval();
                }
            }
        });
        intervalEditText.setKeyPreImeListener(new BbKitEditText.OnKeyPreImeListener() {
            @Override
            public boolean onKeyPreIme(int keyCode, KeyEvent event) {
                // Back while the keyboard is up only drops focus, triggering the save; only Back
                // is consumed here.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    intervalEditText.clearFocus();
                }
                // Returning true for both the down and up Back events stops them from going
                // further. The keyboard is then closed by hideKeyboardAndSaveInterval through the
                // focus change.
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
        intervalEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done drops focus, which triggers the same keyboard-hide and save path as the
                    // other exits.
                    intervalEditText.clearFocus();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        // Any touch on the root content view clears focus, so tapping outside the field triggers
        // the save.
        findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                intervalEditText.clearFocus();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Because this listener consumes every event, a click is performed on release
                    // to keep click handling intact.
                    v.performClick();
                }
                return true;
            }
        });
    }

    /**
     * Called from the focus listener. The presenter skips the save for zero or unparsable input.
     */
    public void hideKeyboardAndSaveInterval() {
        KeyboardUtil.hideKeyboard(this, intervalEditText);
        mPresenter.saveInterval();
    }

    @Override
    public void setErrorMessageText(@StringRes int resId) {
        // Shows the given message and applies the full error state through
        // setRemindIntervalValueErrorVisibility.
        errorMessageView.setText(resId);
        setRemindIntervalValueErrorVisibility(true);
    }

    @Override
    public void setRemindIntervalInputFieldText(String interval) {
        intervalEditText.setText(interval);
    }

    @Override
    public void setRemindIntervalValueErrorVisibility(boolean isVisible) {
        errorMessageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // While the error is visible the toolbar navigation button is disabled, so it cannot be
        // used to leave with an invalid value. The field's underline turns red, and goes back to
        // dark grey when the error is cleared.
        getToolbar().getNavigationView().setEnabled(!isVisible);

        int tintColorResId = isVisible ? R.color.bbkit_ax_red : R.color.bbkit_dark_grey;
        intervalEditText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, tintColorResId)));
    }

    @Override
    public DueDateReminderSettingsPresenter createPresenter() {
        // The viewer is this activity, and the provider comes from the base class.
        return new DueDateReminderSettingsPresenter(this, mDataProvider);
    }

    @Override
    public DueDateReminderSettings getSettings() {
        // Reads the extra once and caches it. A missing extra throws IllegalArgumentException.
        if (mSettings == null) {
            mSettings = getIntent().getParcelableExtra(PARAM_DUE_REMINDER_SETTINGS);
            if (mSettings == null) {
                throw new IllegalArgumentException(PARAM_DUE_REMINDER_SETTINGS + " must not be null.");
            }
        }
        return (DueDateReminderSettings) mSettings;
    }

    @Override
    public String getScreenTag() {
        return "push_notifications_due_date_reminders";
    }
}
