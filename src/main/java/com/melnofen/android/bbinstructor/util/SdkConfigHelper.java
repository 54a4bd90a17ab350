/*
 * Wraps the shared mobile config service with typed setters and a getter keyed by
 * MobileConfigField, looking the service up from ServiceManager at construction and logging
 * instead of reading or writing when a field or string value is null.
 */
package com.melnofen.android.bbinstructor.util;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBMSharedMobileConfigService;

public class SdkConfigHelper {
    public final BBMSharedMobileConfigService configService;

    public SdkConfigHelper() {
        // Resolved once per instance; every get and set on this helper goes through this
        // reference.
        configService = ServiceManager.getInstance().get(BBMSharedMobileConfigService.class);
    }

    public String getConfig(@NonNull SharedConst.MobileConfigField mobileConfigField) {
        // A null field is logged and read as an empty string rather than passed on to the service.
        if (mobileConfigField == null) {
            Logr.error("SdkConfigHelper", "no valid value of null field!");
            return "";
        }
        return configService.getConfig(mobileConfigField.value());
    }

    public void setConfig(@NonNull SharedConst.MobileConfigField mobileConfigField, @NonNull String value) {
        // A null field or value is logged as an error and nothing is stored.
        if (mobileConfigField == null || value == null) {
            Logr.error("SdkConfigHelper", new NullPointerException("null field or null value, do nothing"));
        } else {
            configService.setConfig(mobileConfigField.value(), value);
        }
    }

    public void setConfig(@NonNull SharedConst.MobileConfigField mobileConfigField, boolean value) {
        if (mobileConfigField == null) {
            Logr.error("SdkConfigHelper", new NullPointerException("null field, do nothing"));
        } else {
            configService.setConfig(mobileConfigField.value(), value);
        }
    }

    public void setConfig(@NonNull SharedConst.MobileConfigField mobileConfigField, int value) {
        configService.setConfig(mobileConfigField.value(), value);
    }

    public BBMSharedMobileConfigService getService() {
        return configService;
    }
}
