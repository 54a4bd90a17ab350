/*
 * Hosts the screen that lets the user choose whether new discussion response notifications come
 * from instructors only, building on the shared additional-settings activity. Settings arrive as a
 * parcelable intent extra, are read lazily by getSettings, and are handed back in the result
 * intent under the same key. On first lookup the options layout is wired to the presenter: the
 * presenter receives option changes and calls updateOptionsSelectedState back on this view. When a
 * result is built, the presenter's current choice is copied into the settings object before it
 * goes into the intent.
 */
package com.melnofen.android.pushnotificationsetting.ui.discussion_response;

import android.content.Intent;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.BaseAdditionalSettingsActivity;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;
import com.melnofen.android.pushnotificationsetting.ui.custom.NewDiscussionResponseOptionsLayout;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingsUtil;

import unnamed.DiscussionResponseSettingsView;

/**
 * Discussion Response Settings screen for the app, which shows
 * whether to receive new discussion response push notifications
 * only from instructors.
 */
public class DiscussionResponseSettingsActivity extends BaseAdditionalSettingsActivity<DiscussionResponseSettingsPresenter> implements DiscussionResponseSettingsView {

    /**
     * Intent extra key, taken from the settings class's fully qualified name. It is used both to
     * pass settings in and to return them.
     */
    public static final String PARAM_DISCUSSION_RESPONSE_SETTINGS = DiscussionResponseSettings.class.getName();

    /**
     * Assigned only by getContentLayout and null until that first call, so
     * updateOptionsSelectedState depends on getContentLayout having run.
     */
    public NewDiscussionResponseOptionsLayout confirm_optionsLayout;

    /**
     * Packs the settings into the intent and starts the screen through the base class with the
     * discussion response request code, which lets the fragment recognise the returning result.
     */
    public static void startActivity(PushNotificationSettingFragment fragment, DiscussionResponseSettings settings) {
        Intent intent = new Intent(fragment.getActivity(), DiscussionResponseSettingsActivity.class);
        intent.putExtra(PARAM_DISCUSSION_RESPONSE_SETTINGS, settings);
        BaseAdditionalSettingsActivity.startActivity(fragment, intent, PushNotificationSettingFragment.DISCUSSION_RESPONSE_SETTINGS_REQUEST_CODE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_notification_setting_discussion_response_layout;
    }

    @Override
    public PushNotificationSettings.Category getCategory() {
        return PushNotificationSettings.Category.DISCUSSION_RESPONSE;
    }

    @Override
    public int getEnableSwitchId() {
        return R.id.push_notification_setting_new_discussion_response_switch;
    }

    @Override
    public int getTitleResId() {
        return R.string.bbpush_notification_setting_new_discussion_responses_title;
    }

    @Override
    public String getScreenTag() {
        return "push_notifications_discussion_responses";
    }

    @Override
    public Intent getResultIntentData(Intent result) {
        // The presenter holds the latest selection, which can be newer than the settings object
        // while a save is still running, so it is copied in before the settings are returned.
        getSettings().setReceiveFromInstructorOnly(mPresenter.getReceiveFromInstructorOnly());
        return result.putExtra(PARAM_DISCUSSION_RESPONSE_SETTINGS, getSettings());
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
    public void updateOptionsSelectedState(boolean forInstructorsOnly) {
        confirm_optionsLayout.updateOptionsSelectedState(forInstructorsOnly);
    }

    @Override
    public NewDiscussionResponseOptionsLayout getContentLayout() {
        // The first call finds the view, shows the presenter's current choice and registers the
        // presenter for changes. Later calls return the cached view without registering again.
        if (confirm_optionsLayout == null) {
            confirm_optionsLayout = (NewDiscussionResponseOptionsLayout) findViewById(R.id.push_notification_setting_new_discussion_options);
            confirm_optionsLayout.updateOptionsSelectedState(mPresenter.getReceiveFromInstructorOnly());
            confirm_optionsLayout.setOnOptionChangeListener(mPresenter);
        }
        return confirm_optionsLayout;
    }

    @Override
    public DiscussionResponseSettingsPresenter createPresenter() {
        // Seeds the presenter with the incoming settings' instructor-only flag, so the intent
        // extra must be present before the presenter is created.
        return new DiscussionResponseSettingsPresenter(getSettings().isReceiveFromInstructorOnly(), null, mDataProvider);
    }

    @Override
    public DiscussionResponseSettings getSettings() {
        // Reads the extra once and caches it. A missing extra throws IllegalArgumentException
        // instead of returning null.
        if (mSettings == null) {
            mSettings = getIntent().getParcelableExtra(PARAM_DISCUSSION_RESPONSE_SETTINGS);
            if (mSettings == null) {
                throw new IllegalArgumentException(PARAM_DISCUSSION_RESPONSE_SETTINGS + " must not be null.");
            }
        }
        return (DiscussionResponseSettings) mSettings;
    }
}
