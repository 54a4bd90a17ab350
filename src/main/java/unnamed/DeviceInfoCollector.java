/*
 * A static factory that builds a DeviceInfoCollector using the running Application as its context.
 */
package unnamed;

import android.app.Application;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.shared.service.BBSdkVersionService;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoCollector {
    /**
     * Queries the OS, carrier, device, SDK, app name and app version through the application, plus
     * the time zone name and the build branch and commit string resources, then returns the new
     * instance.
     */
    public static DeviceInfoCollector collectDeviceInfo() {
        final Application application = BbBaseApplication.getInstance();
        final DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
        DeviceUtil.getOSVersion();
        DeviceUtil.getCarrierCode(application);
        DeviceUtil.getCarrierName(application);
        DeviceUtil.getDeviceName();
        DeviceUtil.getDeviceId(application);
        new BBSdkVersionService().getVersion();
        BuildInfoProvider.getAppName(application);
        DeviceUtil.getVersionName(application);
        // The time zone name is requested in its long form, in English, with daylight time off.
        Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.LONG, Locale.ENGLISH);
        application.getString(R.string.android_bbinstructor_current_branch_name);
        application.getString(R.string.android_bbinstructor_current_commit_hash);
        return deviceInfoCollector;
    }
}
