/*
 * Shows the notification settings screen: a layout of per-category switches driven by a presenter,
 * or an empty page with a button to the device's notification settings when notifications are
 * turned off on the device. onResume decides which of the two is shown and when settings load, and
 * the settings and the loading flag go into the saved instance state so recreation does not load
 * them again. The presenter holds the settings object; the discussion-response and due-date
 * screens open for a result, and the items they return are copied into the presenter's settings
 * before the layout is redrawn.
 */
package com.melnofen.android.pushnotificationsetting.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.custom.PushNotificationSettingLayout;
import com.melnofen.android.pushnotificationsetting.ui.discussion_response.DiscussionResponseSettingsActivity;
import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingsUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEmptyPage;

import unnamed.NotificationSettingsPresenter;
import unnamed.PushNotificationSettingsView;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PushNotificationSettingFragment extends ComponentFragment<NotificationSettingsPresenter> implements PushNotificationSettingsView {

    public static final String KEY_PUSH_NOTIFICATION_SETTINGS = "PushNotificationSettings";

    public static final String KEY_INITIATED_LOADING = "InitiatedLoading";

    /**
     * Request codes that onActivityResult uses to tell which detail screen returned; any other
     * code is ignored.
     */
    public static final int DISCUSSION_RESPONSE_SETTINGS_REQUEST_CODE = 4400;
    public static final int DUE_SETTINGS_REQUEST_CODE = 9900;

    public PushNotificationSettingLayout settingLayout;
    public RelativeLayout mEmptyPageContainer;

    /**
     * Set when the first load starts so that later onResume calls do not load again; restored from
     * the saved instance state.
     */
    public boolean mInitiatedLoading;

    @Override
    public String getScreenTag() {
        return "push_notifications";
    }

    @Override
    public NotificationSettingsPresenter createPresenter() {
        return new NotificationSettingsPresenter(this, (PushNotificationSettingDataProvider) getDataProvider());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and a result without the expected parcelable extra leaves the
        // presenter's settings and the layout unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case DISCUSSION_RESPONSE_SETTINGS_REQUEST_CODE:
                    if (data != null && data.getParcelableExtra(DiscussionResponseSettingsActivity.PARAM_DISCUSSION_RESPONSE_SETTINGS) != null) {
                        DiscussionResponseSettings discussionResponseSettings = data.getParcelableExtra(DiscussionResponseSettingsActivity.PARAM_DISCUSSION_RESPONSE_SETTINGS);
                        // The returned item replaces the whole discussion-response entry, then
                        // every view in the layout is refreshed from the presenter's settings.
                        mPresenter.getSettings().setDiscussionResponseSettings(discussionResponseSettings);
                        updateContentView(mPresenter.getSettings());
                    }
                    break;
                case DUE_SETTINGS_REQUEST_CODE:
                    if (data != null && data.getParcelableExtra(DueDateReminderSettingsActivity.PARAM_DUE_REMINDER_SETTINGS) != null) {
                        DueDateReminderSettings dueDateReminderSettings = data.getParcelableExtra(DueDateReminderSettingsActivity.PARAM_DUE_REMINDER_SETTINGS);
                        mPresenter.getSettings().setDueDateReminderSettings(dueDateReminderSettings);
                        updateContentView(mPresenter.getSettings());
                    }
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.push_notification_setting_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example of the three branches: with notifications off on the device, the empty page
        // shows, the offline message bar is dismissed if a loading helper exists and presenter
        // tasks are cancelled; on the next resume with them back on, the still-visible empty page
        // is hidden and settings load again; otherwise settings load only if no load has started
        // yet.
        if (PushNotificationSettingsUtil.isNotificationsDisabledOnDevice(getActivity())) {
            mEmptyPageContainer.setVisibility(View.VISIBLE);
            settingLayout.setVisibility(View.GONE);

            if (mBbKitLoadingHelper != null) {
                mBbKitLoadingHelper.dismissOfflineMsgBar();
            }

            mPresenter.cancelAllSuspendingTasks();
        } else if (mEmptyPageContainer.getVisibility() == View.VISIBLE) {
            mEmptyPageContainer.setVisibility(View.GONE);

            mPresenter.loadSettings();
        } else if (!mInitiatedLoading) {
            mInitiatedLoading = true;
            mPresenter.loadSettings();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_INITIATED_LOADING, mInitiatedLoading);
        // The presenter's current settings are saved so that onViewCreated can restore them
        // without a new load.
        outState.putParcelable(KEY_PUSH_NOTIFICATION_SETTINGS, mPresenter.getSettings());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(view.getContext().getString(R.string.bbpush_notification_setting_title));

        // Restoring here, before settingLayout is found, lets setInitialValues below show the
        // saved settings.
        if (savedInstanceState != null) {
            mInitiatedLoading = savedInstanceState.getBoolean(KEY_INITIATED_LOADING);

            PushNotificationSettings settings = savedInstanceState.getParcelable(KEY_PUSH_NOTIFICATION_SETTINGS);
            mPresenter.setSettings(settings);
        }

        mEmptyPageContainer = view.findViewById(R.id.push_notification_empty_page_container);

        BbKitEmptyPage emptyPage = view.findViewById(R.id.push_notification_empty_page_view);
        emptyPage.setIllustration(getResources().getDrawable(R.drawable.push_notification_setting_disabled_empty_view_image));
        emptyPage.setTitle(getString(R.string.bbpush_notification_setting_empty_view_title));
        emptyPage.setSubtitle(getString(R.string.bbpush_notification_setting_empty_view_desc));

        view.findViewById(R.id.push_notification_go_to_settings_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSettings();
            }
        });

        settingLayout = view.findViewById(R.id.push_notification_setting_layout);
        // The presenter becomes the layout's interaction listener, and the layout's first values
        // come from the presenter's settings, which may be the restored ones.
        settingLayout.setContentViewInteractionListener(mPresenter);
        settingLayout.setInitialValues(mPresenter.getSettings());
    }

    @Override
    public void goToSettings() {
        PushNotificationSettingsUtil.goToDeviceNotificationSettings(getActivity());
    }

    @Override
    public void showDueDateReminderSettingsScreen(DueDateReminderSettings dueDateReminderSettings) {
        // Navigation requests that arrive after the fragment is removed or detached are dropped
        // instead of starting an activity from it.
        if (isViewDestroyed()) { return; }
        DueDateReminderSettingsActivity.startActivity(PushNotificationSettingFragment.this, dueDateReminderSettings);
    }

    @Override
    public void showError(final Throwable e) {
        if (isViewDestroyed()) { return; }
        PushNotificationSettingsUtil.showError(getActivity(), this, e);
    }

    @Override
    public void showNewDiscussionResponseSettingsScreen(DiscussionResponseSettings discussionResponseSettings) {
        if (isViewDestroyed()) { return; }
        DiscussionResponseSettingsActivity.startActivity(PushNotificationSettingFragment.this, discussionResponseSettings);
    }

    @Override
    public void updateCheckedState(PushNotificationSettings.Category category, PushNotificationSettings settings) {
        // View updates also need settingLayout, which stays null until onViewCreated has run.
        if (isViewUnavailable()) { return; }
        settingLayout.setCheckedState(category, settings);
    }

    @Override
    public void updateContentView(PushNotificationSettings settings) {
        if (isViewUnavailable()) { return; }
        settingLayout.updateAllViews(settings);
    }

    public boolean isViewDestroyed() {
        return !isAdded() || isDetached();
    }

    /**
     * Used by the view-update methods, while the navigation and error methods check only
     * isViewDestroyed.
     */
    public final boolean isViewUnavailable() {
        return isViewDestroyed() || settingLayout == null;
    }
}
