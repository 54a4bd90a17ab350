/*
 * Fetches server-driven parameters through BBUtilityService and reads string values from them by
 * SDPKey, with lookups returning an empty string whenever the response, key or entry is absent.
 * refreshServerDrivenParams asks the service to refresh and falls back to the parameters it
 * already holds on failure.
 */
package com.melnofen.android.bbinstructor.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.utility.ServerDrivenResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.Map;

public class ServerDrivenParamUtil {

    @WorkerThread
    @Nullable
    public static ServerDrivenResponse refreshServerDrivenParams() {
        // Locale and time zone config are updated right before the refresh call, so the config
        // holds current device values when it runs.
        SdkUtil.setLocaleAndTimeZone();
        ServerDrivenResponse response = getUtilityService().RefreshServerDrivenParameters();
        // On a null or non-ok result the caller gets GetServerDrivenParameters instead, which may
        // itself be null.
        if (ResponseUtil.isOk(response)) {
            return response;
        } else {
            return getServerDrivenParams();
        }
    }

    @NonNull
    public static String getHelpUrl(@Nullable ServerDrivenResponse response) {
        return getValue(response, SharedConst.SDPKey.INSTRUCTOR_NEED_HELP_PAGE_URL);
    }

    @NonNull
    public static String getLocalizedHelpUrl(@Nullable ServerDrivenResponse response) {
        return getValue(response, SharedConst.SDPKey.INSTRUCTOR_LOCALIZED_HELP_PAGE_URL);
    }

    @Nullable
    public static ServerDrivenResponse getServerDrivenParams() {
        return getUtilityService().GetServerDrivenParameters();
    }

    @NonNull
    public static String getValue(@Nullable ServerDrivenResponse response, @Nullable SharedConst.SDPKey key) {
        if (key != null) {
            String serverKey = key.value();
            // An empty key string, null response, null map or missing entry all end in the
            // empty-string return below.
            if (!StringUtil.isEmpty(serverKey) && response != null) {
                Map<String, String> map = response.getServiceDrivenParameter();
                if (map != null) {
                    String result = map.get(serverKey);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return "";
    }

    @NonNull
    public static BBUtilityService getUtilityService() {
        return ServiceManager.getInstance().get(BBUtilityService.class);
    }
}
