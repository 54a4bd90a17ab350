package unnamed;

import android.app.Application;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.shared.service.BBSdkVersionService;

import java.util.Calendar;
import java.util.Locale;

/**
 * Each getter below is called, but its result is thrown away.
 */
public class DeviceInfoCollector {
    public static DeviceInfoCollector collectDeviceInfo() {
        final Application instance = BbBaseApplication.getInstance();
        final DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
        // The values are discarded, so the returned collector carries none of them; only the
        // calls' side effects remain.
        DeviceUtil.getOSVersion();
        DeviceUtil.getCarrierCode(instance);
        DeviceUtil.getCarrierName(instance);
        DeviceUtil.getDeviceName();
        DeviceUtil.getDeviceId(instance);
        new BBSdkVersionService().getVersion();
        BuildInfoProvider.getAppName(instance);
        DeviceUtil.getVersionName(instance);
        Calendar.getInstance().getTimeZone().getDisplayName(false, 1, Locale.ENGLISH);
        instance.getString(R.string.android_bbinstructor_current_branch_name);
        instance.getString(R.string.android_bbinstructor_current_commit_hash);
        // Always returns a new, empty instance.
        return deviceInfoCollector;
    }
}
