/*
 * Shared base for the detail screen of a single notification category. A main switch shows or
 * hides the category's extra options and saves the new enabled state in the background, and
 * leaving the screen returns the settings to the caller. Subclasses supply the layout, view ids,
 * category, settings object and result intent. onCreate fills mSettings and the data provider
 * before building views, and the switch gets its listener only after its initial state is set.
 */
package com.melnofen.android.pushnotificationsetting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.activity.BbBaseActivity;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingComponent;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingsUtil;
import com.melnofen.android.pushnotificationsetting.util.SaveAdditionalSettingsEnabledStateTask;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class BaseAdditionalSettingsActivity<P extends Presenter> extends BbBaseActivity<P> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Bundle key under which onSaveInstanceState stores the settings item and onCreate restores
     * it.
     */
    public static final String KEY_PUSH_NOTIFICATION_SETTINGS_ITEM = "PushNotificationSettingsItem";

    public BbToolbar toolbar;
    public PushNotificationSettingDataProvider mDataProvider;
    public CompoundButton mEnableSwitch;
    public PushNotificationSettingsItem mSettings;

    /**
     * The most recent save task, kept so that a later toggle can cancel it before starting
     * another.
     */
    public SaveAdditionalSettingsEnabledStateTask saveTask;

    public abstract int getLayoutResId();
    public abstract int getTitleResId();
    public abstract int getEnableSwitchId();
    public abstract LinearLayout getContentLayout();
    public abstract PushNotificationSettings.Category getCategory();
    public abstract PushNotificationSettingsItem getSettings();
    public abstract Intent getResultIntentData(Intent intent);

    /**
     * Copies the component id and name from the fragment's arguments into the intent before
     * starting it for a result; requireArguments throws if the fragment has no arguments.
     */
    public static void startActivity(PushNotificationSettingFragment fragment, Intent intent, int requestCode) {
        Bundle args = fragment.requireArguments();
        intent.putExtra("component_id", args.getString("component_id"));
        intent.putExtra("component_name", args.getString("component_name"));
        start(fragment.getAppCompatActivity(), intent, requestCode);
    }


    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getBbComponentName() {
        return PushNotificationSettingComponent.COMPONENT_NAME;
    }

    public void setContentLayoutVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the space of the hidden options in the layout.
        getContentLayout().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The switch state is copied into the settings and the result is set before
        // super.onBackPressed finishes the activity, so the caller receives the final enabled
        // state.
        getSettings().setEnabled(mEnableSwitch.isChecked());
        setResult(RESULT_OK, getResultIntentData(new Intent()));
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setContentLayoutVisible(isChecked);

        // A save still pending from an earlier toggle is cancelled, with interruption allowed, and
        // a new task then runs with isChecked as its only parameter.
        if (saveTask != null && !saveTask.isCancelled()) {
            saveTask.cancel(true);
        }

        saveTask = new SaveAdditionalSettingsEnabledStateTask(getCategory(), mDataProvider, mSettings, this);
        AsyncTaskInstrumentation.execute(saveTask, isChecked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After recreation the item saved in onSaveInstanceState is used instead of asking the
        // subclass again.
        if (savedInstanceState != null) {
            mSettings = savedInstanceState.getParcelable(KEY_PUSH_NOTIFICATION_SETTINGS_ITEM);
        } else {
            mSettings = getSettings();
        }

        mDataProvider = PushNotificationSettingsUtil.getDataProvider(this);

        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        toolbar = findViewById(R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.PUSHED);
        toolbar.addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onNavigationClick() {
                onBackPressed();
                return true;
            }
        });

        setTitle(getTitleResId());

        mEnableSwitch = findViewById(getEnableSwitchId());
        // setChecked runs before the listener is attached, so showing the stored state does not
        // start a save.
        mEnableSwitch.setChecked(mSettings.isEnabled());
        mEnableSwitch.setOnCheckedChangeListener(this);

        setContentLayoutVisible(mSettings.isEnabled());

        // The presenter is attached last, once the toolbar, switch and content visibility are
        // ready.
        mPresenter.onAttach(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_PUSH_NOTIFICATION_SETTINGS_ITEM, getSettings());
        super.onSaveInstanceState(outState);
    }

    public void showError(final Throwable e) {
        PushNotificationSettingsUtil.showError(this, this, e);
    }
}
