/*
 * Builds the institutional privacy policy entry from the SDK utility service. A cached policy is
 * used when the response is OK and marked cache-valid; otherwise a refresh is requested. Either
 * way, a policy is returned only when the URL is non-empty, with its title taken from an app
 * string resource.
 */
package com.melnofen.android.bbinstructor.util;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.utility.SharedPrivacyPolicyResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

public class InstitutionalPolicySdkUtil {

    public static InstitutionalPolicy toInstitutionalPolicy(@NonNull SharedPrivacyPolicyResponse privacyPolicy) {

        InstitutionalPolicy institutionalPolicy = new InstitutionalPolicy();

        // The title always comes from the app's resources, not from the response.
        institutionalPolicy.setTitle(BbBaseApplication.getInstance().getString(R.string.bbinstructor_settings_institutional_policy));
        institutionalPolicy.setInstitutionalPolicyUrl(privacyPolicy.GetPolicyUrl());

        return institutionalPolicy;
    }

    public static InstitutionalPolicy getInstitutionalPolicy() {
        SharedPrivacyPolicyResponse response = getUtilityService().GetPrivacyPolicy();

        // A valid cache with an empty URL returns null without trying a refresh; only an error or
        // an invalid cache leads to the refresh below.
        if (ResponseUtil.isOk(response) && response.GetIsCacheValid()) {
            if (!StringUtil.isEmpty(response.GetPolicyUrl())) {
                return InstitutionalPolicySdkUtil.toInstitutionalPolicy(response);
            }
        } else {
            // If cache is dirty, refresh privacy on demand
            response = getUtilityService().RefreshPrivacyPolicy();
            // The refreshed response is not checked for cache validity, only for an OK status and
            // a URL.
            if (ResponseUtil.isOk(response) && !StringUtil.isEmpty(response.GetPolicyUrl())) {

                return InstitutionalPolicySdkUtil.toInstitutionalPolicy(response);
            }

        }
        // Null means no usable policy URL was found.
        return null;
    }

    public static BBUtilityService getUtilityService() {

        return ServiceManager.getInstance().get(BBUtilityService.class);
    }


}
