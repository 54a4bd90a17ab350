/*
 * Fills the shared SDK config at startup and then starts the SDK: initSdk writes debug- or
 * release-specific server and logging settings, app and device info, locale, time zone and storage
 * paths through SdkConfigHelper, registers a disk-space callback, calls
 * BBInstLifeCycleService.initSDK, sets the CA certificate path if that file exists, and last
 * refreshes server-driven parameters on an IO thread. The other helpers supply paths, the locale
 * string and free space, and test file access for a storage permission decision. The disk-space
 * callback reads LOCAL_STORAGE_PATH back from config, which initSdk writes just before registering
 * it.
 */
package com.melnofen.android.bbinstructor.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.debugsetting.OfflineDebugUtil;
import com.melnofen.android.bbinstructor.debugsetting.ReviewPromptDebugUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StorageUtil;
import com.melnofen.mobile.inst.service.BBInstLifeCycleService;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SdkUtil {
    /**
     * Internal files directory of the application, used as the DB storage path.
     */
    public static String getDbStoragePath() {
        return BbBaseApplication.getInstance().getFilesDir().getAbsolutePath();
    }
    public static String getLocalStoragePath() {
        return StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance());
    }

    public static String getLocaleString() {
        Locale locale;
        Configuration config = Resources.getSystem().getConfiguration();
        // Before Android N only the single config.locale exists; from N on, the first entry of the
        // locale list is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            locale = config.locale;
        } else {
            locale = config.getLocales().get(0);
        }
        // Joins language and country with a hyphen, so en and US give en-US, and a locale without
        // a country gives en- with a trailing hyphen.
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static void initSdk() {
        BbBaseApplication application = BbBaseApplication.getInstance();
        SdkConfigHelper configHelper = new SdkConfigHelper();
        // Debug builds take several values from saved app preferences and the debug utilities;
        // release builds use a fixed host, log level and service name.
        if (application.isDebug()) {
            ReviewPromptDebugUtil.applyConfig(configHelper);

            OfflineDebugUtil.applyConfig(configHelper);

            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_LOG_TO_FILE, true);

            final boolean isSupportingUltraCourseGradingFlow = BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("support_ultra_course_grading_key");
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_GRADING_FOR_ULTRA_COURSE, isSupportingUltraCourseGradingFlow);

            /** Debug mode, setting SDK log level to debug **/
            configHelper.setConfig(SharedConst.MobileConfigField.LOG_LEVEL, SharedConst.LogLevel.DEBUG.value());
            // When no server was saved, a built-in default host is used.
            final String lastSavedMBaasServerSP = BbBaseApplication.getInstance().getAndroidPrefs().getString("last_saved_mBaas_server_key", "10.103.32.111:80");
            configHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME, lastSavedMBaasServerSP);
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_DEBUG_MOBILYTICS, true);
            configHelper.setConfig(SharedConst.MobileConfigField.MBAAS_NAME, "mbaas");

            String proxy = BbBaseApplication.getInstance().getAndroidPrefs().getString("last_saved_proxy_server_key");
            configHelper.setConfig(SharedConst.MobileConfigField.PROXY, proxy);

            boolean isEnableTelemetry = application.getAndroidPrefs().getBoolean("last_saved_telemetry_switch_key");
            // ENABLE_DEBUG_MOBILYTICS is written a second time here, now from the saved telemetry
            // switch, after the unconditional true above.
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_DEBUG_MOBILYTICS, isEnableTelemetry);

        } else {
            configHelper.setConfig(SharedConst.MobileConfigField.LOG_LEVEL, SharedConst.LogLevel.ERROR.value());
            configHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME, "https://server.example:443");
            configHelper.setConfig(SharedConst.MobileConfigField.MBAAS_NAME, "mbaas");
        }

        /**app info. --start **/
        configHelper.setConfig(SharedConst.MobileConfigField.APP_NAME, SharedConst.SharedAppNames.APPNAME_INST.value());
        configHelper.setConfig(SharedConst.MobileConfigField.APP_VERSION, DeviceUtil.getVersionName(application));
        configHelper.setConfig(SharedConst.MobileConfigField.API_NAME, "api");
        /**app info. --end **/

        /** User device name and other info. -- start**/
        final String carrierName = TextUtils.isEmpty(DeviceUtil.getCarrierName(application)) ? "null" : DeviceUtil.getCarrierName(application);
        // An empty carrier name or code is sent as the literal text null; each value is queried
        // twice, once to test and once to store.
        final String carrierCode = TextUtils.isEmpty(DeviceUtil.getCarrierCode(application)) ? "null" : DeviceUtil.getCarrierCode(application);
        configHelper.setConfig(SharedConst.MobileConfigField.CARRIER_CODE, carrierCode);
        configHelper.setConfig(SharedConst.MobileConfigField.CARRIER_NAME, carrierName);
        configHelper.setConfig(SharedConst.MobileConfigField.DEVICEOS, "Android");
        configHelper.setConfig(SharedConst.MobileConfigField.DEVICEOS_VESION, DeviceUtil.getOSVersion());
        configHelper.setConfig(SharedConst.MobileConfigField.DEVICE_MODEL, DeviceUtil.getDeviceName());
        configHelper.setConfig(SharedConst.MobileConfigField.DEVICE_ID, DeviceUtil.getDeviceId(application));
        // Locale and time zone are written through a separate helper instance that looks up the
        // config service again.
        setLocaleAndTimeZone();
        /** User device name and other info. end**/

        configHelper.setConfig(SharedConst.MobileConfigField.LOCAL_STORAGE_PATH, getLocalStoragePath());
        configHelper.setConfig(SharedConst.MobileConfigField.DB_STORAGE_PATH, SdkUtil.getDbStoragePath());

        // Copy made final so the anonymous callback can capture it.
        final SdkConfigHelper finalConfigHelper = configHelper; //for final reference by inner class
        BBUtilityService.RegisterSetDiskFreeSpaceLimitCallback(new BBUtilityService.IBBSetDiskFreeSpaceLimit() {
            @Override
            public long invoked() {
                // Each call recomputes the usable bytes at LOCAL_STORAGE_PATH, which is written
                // above.
                return SdkUtil.calculateAvailableBytes(finalConfigHelper);
            }
        });

        //Offline Config Set - start
        configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_CACHING_LOGIC, true);
        configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_GRADING_FEATURE, true);
        //Offline Config Set - end

        BBInstLifeCycleService instLifeCycleService = new BBInstLifeCycleService();
        // All the config above is written before initSDK is called; the certificate path below is
        // written only afterwards.
        instLifeCycleService.initSDK();

        File caFile = BbCertificateUtil.getDestCaFile(BbBaseApplication.getInstance(), BbCertificateUtil.getCaAssetId());
        // Without the CA file on disk, CERT_STORAGE_PATH is not set at all.
        if (caFile.exists()) {
            configHelper.setConfig(SharedConst.MobileConfigField.CERT_STORAGE_PATH, caFile.getAbsolutePath());
        }

        // Runs the server-driven parameter refresh on an RxJava IO thread, matching its
        // WorkerThread annotation; its return value is dropped and any error is only logged at
        // debug level.
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                ServerDrivenParamUtil.refreshServerDrivenParams();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logr.debug("SdkUtil", throwable);
            }
        });
    }

    public static void setLocaleAndTimeZone() {
        SdkConfigHelper configHelper = new SdkConfigHelper();
        configHelper.setConfig(SharedConst.MobileConfigField.LOCALE, SdkUtil.getLocaleString());
        configHelper.setConfig(SharedConst.MobileConfigField.TIMEZONE, DateUtil.getTimeZoneStr());
    }

    public static long calculateAvailableBytes(@NonNull SdkConfigHelper configHelper) {
        final Context context = BbBaseApplication.getInstance();
        long result = 0L;
        try {
            // If the config holds no path, new File(null) throws NullPointerException and the
            // catch falls back to the app files directory; a path that does not exist yields 0
            // from getUsableSpace rather than an exception.
            final String localPath = configHelper.getConfig(SharedConst.MobileConfigField.LOCAL_STORAGE_PATH);
            File dir = new File(localPath);
            result = dir.getUsableSpace();
        } catch(Exception ex) {
            Logr.debug("SdkUtil", ex);
            result = context.getFilesDir().getUsableSpace();
        }

        Logr.debug("SdkUtil", "usableSpace of SDK local storage: " + Formatter.formatFileSize(context, result));
        return result;
    }

    public static boolean shouldRequireStoragePermissionForSdk() {
        List<File> paths = Arrays.asList(new File(SdkUtil.getLocalStoragePath()), new File(SdkUtil.getDbStoragePath()));
        // Returns true as soon as a read, write or execute check on either path throws
        // SecurityException; if none throws, the answer is false.
        for (File file: paths) {
            try {
                boolean isReadable = file.canRead();
                boolean isWritable = file.canWrite();
                boolean isExcutable = file.canExecute();
            } catch (SecurityException e) {
                Logr.info("SdkUtil", e);
                return true;
            }
        }

        return false;
    }

}
