/*
 * Builds the ordered list of rows for the settings screen. Each row pairs a localized title with a
 * navigation target, either a component URI or a help URL, and a SettingsType. getSettings decides
 * which rows appear from feature flags, whether an institutional policy exists and whether
 * biometric hardware is present. The terms of use and privacy policy rows take their links from
 * one server-driven parameter response, fetched once for each call. For each link the localized
 * key is tried first and the plain key is used as a fallback.
 */
package com.melnofen.android.bbinstructor.setting;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.util.InstitutionalPolicySdkUtil;
import com.melnofen.android.bbinstructor.util.ServerDrivenParamUtil;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bbsettings.adapter.SettingsEntry;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;
import com.melnofen.android.bbsettings.util.SettingsType;
import com.melnofen.android.help.HelpComponent;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst.SDPKey;
import com.melnofen.mobile.shared.model.utility.ServerDrivenResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.ArrayList;
import java.util.List;

public class SettingDataProviderImpl extends SettingDataProvider {
    /**
     * The service is looked up once in the constructor and then reused by every getSettings call.
     */
    public BBUtilityService utilityService;

    public SettingDataProviderImpl() {
        utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
    }

    @Override
    public List<SettingsEntry> getSettings() {
        // The order of the add calls below is the order of the rows in the returned list.
        List<SettingsEntry> settings = new ArrayList<>();

        // The server-driven parameters are fetched once here and shared by the terms of use and
        // privacy policy rows.
        ServerDrivenResponse serverDrivenResponse = utilityService.GetServerDrivenParameters();

        // A null policy means no institutional policy row is added.
        InstitutionalPolicy institutionalPolicy = InstitutionalPolicySdkUtil.getInstitutionalPolicy();

        // Push notification settings are offered only on instances where the Ultra feature check
        // passes.
        if (BbFeatureListManager.isUltraEnabledInstance()) {
            settings.add(createPushNotificationEntry());
        }

        if (BbFeatureListManager.isOfflineEnabled()) {
            settings.add(createOfflineContentEntry());
        }

        settings.add(createHelpEntry());
        settings.add(createFeedbackEntry());
        settings.add(createTermsOfUseEntry(serverDrivenResponse));
        settings.add(createPrivacyPolicyEntry(serverDrivenResponse));

        if (institutionalPolicy != null) {
            settings.add(createInstitutionPolicyEntry(institutionalPolicy.getTitle()));
        }

        // The touch ID row is shown only when the device has supported biometric hardware.
        if (BiometricUtils.isHardwareSupported(BbAppKitApplication.getInstance())) {
            settings.add(createTouchIdEntry());
        }

        // Logout is added after every other row, so it is always the last entry in the list.
        settings.add(createLogoutEntry());

        return settings;
    }

    public final SettingsEntry createHelpEntry() {
        String title = BbAppKitApplication.getInstance().getString(R.string.bbinstructor_settings_help);
        // The help row opens the help component built for the "app" topic and not a component URI.
        return new SettingsEntry(title, HelpComponent.buildUrl("app"), SettingsType.HELP);
    }

    public final SettingsEntry createLogoutEntry() {
        // Logout and feedback are appended without a mode, while the offline, push notification
        // and touch ID rows pass Component.Mode.PUSHED.
        return new SettingsEntry(BbAppKitApplication.getInstance().getString(R.string.bbinstructor_settings_logout),
                                    ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("logout").build()).build(),
                                    SettingsType.LOGOUT);
    }

    public final SettingsEntry createFeedbackEntry() {
        return new SettingsEntry(BbAppKitApplication.getInstance().getString(R.string.bbinstructor_settings_feedback),
                                    ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("feedback").build()).build(),
                                    SettingsType.FEEDBACK);
    }

    public final SettingsEntry createOfflineContentEntry() {
        return new SettingsEntry(BbAppKitApplication.getInstance().getString(R.string.bbinstructor_settings_offline_content),
                                    ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("offline_setting").build(), Component.Mode.PUSHED).build(),
                                    SettingsType.OFFLINE_CONTENT);
    }

    public final SettingsEntry createPushNotificationEntry() {
        return new SettingsEntry(BbAppKitApplication.getInstance().getString(R.string.bbpush_notification_setting_title),
                ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("push_notification_setting").build(), Component.Mode.PUSHED).build(),
                SettingsType.PUSH_NOTIFICATIONS);
    }

    public final SettingsEntry createInstitutionPolicyEntry(String title) {
        // The policy title is used both as the row label and as the argument to the help URL
        // builder.
        return new SettingsEntry(title, HelpComponent.buildUrl("institutionalPolicy", title), SettingsType.INSTITUTION_POLICY);
    }

    public final SettingsEntry createTouchIdEntry() {
        String title = BbAppKitApplication.getInstance().getString(R.string.bbinstructor_settings_touch_id);
        // The localized title is passed as the value of the "is_touch_id_enable" parameter on the
        // "touch_id" path segment.
        return new SettingsEntry(title,
                                    ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("touch_id").parameter("is_touch_id_enable", title).build(),
                                        Component.Mode.PUSHED).build(),
                                    SettingsType.TOUCH_ID);
    }

    public final SettingsEntry createPrivacyPolicyEntry(ServerDrivenResponse serverDrivenResponse) {
        String title = BbAppKitApplication.getInstance().getString(R.string.bbinstructor_settings_privacy_policy);
        // Opens the shared "file_view" component with the resolved URL and the localized title as
        // parameters.
        return new SettingsEntry(title, ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("file_view")
                .parameter("view_url", resolveServerDrivenUrl(serverDrivenResponse, SDPKey.LOCALIZED_PRIVACY_POLICY_URL, SDPKey.PRIVACY_POLICY_URL))
                .parameter("title", title)
                .build())
                .build(),
                SettingsType.PRIVACY_POLICY);
    }

    public final SettingsEntry createTermsOfUseEntry(ServerDrivenResponse serverDrivenResponse) {
        String title = BbAppKitApplication.getInstance().getString(R.string.bbinstructor_settings_terms_of_use);
        // Built the same way as the privacy policy row, but with the terms of use keys and title.
        return new SettingsEntry(title, ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("file_view")
                .parameter("view_url", resolveServerDrivenUrl(serverDrivenResponse, SDPKey.LOCALIZED_TERM_OF_USE_URL, SDPKey.TERM_OF_USE_URL))
                .parameter("title", title)
                .build())
                .build(),
                SettingsType.TERMS_OF_USE);
    }

    /**
     * It will return the url from the localizedEntryKey first, if not, return the url from the fallbackEntryKey.
     */
    public final String resolveServerDrivenUrl(@NonNull ServerDrivenResponse serverDrivenResponse, SDPKey localizedEntryKey, SDPKey fallbackEntryKey){
        // For example, if the localized key has an empty value and the fallback key has a URL, the
        // fallback URL is returned. If both are empty, whatever the fallback lookup returned is
        // passed on unchanged.
        String url = ServerDrivenParamUtil.getValue(serverDrivenResponse, localizedEntryKey);
        if(StringUtil.isEmpty(url)){
            url = ServerDrivenParamUtil.getValue(serverDrivenResponse, fallbackEntryKey);
        }
        return url;
    }
}
