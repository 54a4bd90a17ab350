/*
 * Reads and writes the organization flag in a Bundle under KEY_IS_ORGANIZATION. A null bundle is
 * logged and treated as a non-organization bundle.
 */
package com.melnofen.android.bbcourse.util;

import android.os.Bundle;

import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class OrganizationUtil {

    public static final String KEY_IS_ORGANIZATION = "is_organization";

    @SuppressWarnings("WeakerAccess")
    public static boolean isOrganization(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is absent, so an unset flag means not
            // an organization.
            return bundle.getBoolean(KEY_IS_ORGANIZATION);
        } else {
            Logr.debug("OrganizationUtil", "bundle is NULL, isOrganization is always false!");
            return false;
        }
    }

    public static void putOrganization(Bundle bundle, boolean value) {
        if (bundle != null) {
            bundle.putBoolean(KEY_IS_ORGANIZATION, value);
        } else {
            Logr.error("bundle is NULL, put nothing");
        }

    }
}
