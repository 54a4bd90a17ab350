/*
 * Supplies the offline settings screen with its data and stores the user's choices. Reads build
 * the setting from four sources: the downloaded size from the course summary service, the
 * available bytes worked out from the config helper, and the wifi-only and auto-sync flags from
 * stored mobile config fields. Writes put the same two flags back into those fields, so wifi-only
 * makes a round trip through the integer network restriction encoding defined below. Clearing and
 * cancelling downloads are passed straight to static offline service calls.
 */
package com.melnofen.android.bbinstructor.offlinesetting;

import androidx.annotation.NonNull;

import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.android.bbinstructor.util.SdkUtil;
import com.melnofen.android.bbofflinesetting.OfflineSettingDataProvider;
import com.melnofen.android.bbofflinesetting.data.OfflineSetting;
import com.melnofen.android.bbofflinesetting.data.SettingData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBOfflineCourseSummaryService;
import com.melnofen.mobile.shared.service.BBOfflineService;

public class OfflineSettingDataProviderImpl extends OfflineSettingDataProvider {

    private static final String TAG = "OfflineSettingDataProviderImpl";

    public final BBOfflineCourseSummaryService courseSummaryService =
            ServiceManager.getInstance().get(BBOfflineCourseSummaryService.class);

    public final SdkConfigHelper configHelper = new SdkConfigHelper();

    @Override
    public OfflineSetting getOfflineSetting() {
        OfflineSetting offlineSetting = new OfflineSetting();
        // The downloaded size is the total the course summary service reports for all downloaded
        // content.
        offlineSetting.setDownloadedBytes(courseSummaryService.getDownloadedSummary().GetSize());
        offlineSetting.setAvailableBytes(SdkUtil.calculateAvailableBytes(configHelper));
        // The network restriction field holds a reachability status number as text, and only the
        // wifi status decodes to true.
        boolean wifiOnly = isWifiOnlyEncoded(configHelper.getConfig(SharedConst.MobileConfigField.NETWORK_RESTRICTION));
        offlineSetting.setWifiOnly(wifiOnly);
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing (null) or
        // unrecognised auto-sync value reads as false.
        boolean autoSync = Boolean.valueOf(configHelper.getConfig(SharedConst.MobileConfigField.ENABLE_AUTO_SYNC));
        offlineSetting.setAutoSync(autoSync);
        return offlineSetting;
    }

    @Override
    public void setOfflineSetting(@NonNull SettingData setting) {
        // The flag is stored as the status number, not as a boolean, so isWifiOnlyEncoded can read
        // it back; false stores the mobile status, which decodes to false.
        configHelper.setConfig(SharedConst.MobileConfigField.NETWORK_RESTRICTION, encodeWifiOnly(setting.isWifiOnly()));
        configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_AUTO_SYNC, setting.isAutoSync());
    }

    @Override
    public boolean clearDownloadedFiles() {
        return BBOfflineService.ClearDownloadedFiles();
    }

    @Override
    public void cancelClearDownloadedFiles() {
        BBOfflineService.CancelClearDownloadedFiles();
    }

    /**
     * Decode the encoded value and know whether it is wifi only
     * @param encodeValue the encoded value
     * @return the network restriction is wifi only or not
     * */
    public static boolean isWifiOnlyEncoded(@NonNull String encodeValue){
        try{
            // Integer.valueOf throws NumberFormatException for null, empty or non-numeric text,
            // which the catch below turns into false.
            int value = Integer.valueOf(encodeValue);
            // The enum constants are compared by identity, so the result is true only when the
            // number maps to the wifi constant; any other status, such as mobile, gives false.
            return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaWifi == SharedConst.NetworkReachabilityStatus.getTypeFromValue(value);
        } catch (NumberFormatException e){
            // Unreadable values are only logged at debug level and read as not wifi-only, so a bad
            // stored value never stops the settings screen from loading.
            Logr.debug(TAG, "invalid Wifi Only encodeValue: " + encodeValue, e);
            return false;
        }
    }

    /**
     * Encode the wifi only flag to the network restriction value.
     * @param isWifiOnly whether only wifi may be used
     * @return network restriction enum value
     * */
    public static int encodeWifiOnly(boolean isWifiOnly) {
        if(isWifiOnly){
            return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaWifi.value();
        } else {
            return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaMobile.value();
        }
    }
}
