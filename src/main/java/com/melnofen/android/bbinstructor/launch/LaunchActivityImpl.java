/*
 * Supplies the launch screen's app-specific choices: the default data provider, the
 * storage-permission rule from SdkUtil, and "course_timeline" as the root segment for any
 * container id. It reports a user change by reading the static flag that LoginDataProviderImpl
 * sets after each successful login.
 */
package com.melnofen.android.bbinstructor.launch;

import com.melnofen.android.bbinstructor.login.LoginDataProviderImpl;
import com.melnofen.android.bbinstructor.util.SdkUtil;
import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.android.bblaunch.LaunchDataProvider;

import unnamed.DefaultLaunchDataProvider;

public class LaunchActivityImpl extends LaunchActivity {

    @Override
    public LaunchDataProvider createDataProvider() {
        return new DefaultLaunchDataProvider();
    }

    @Override
    public boolean isUserChanged() {
        return LoginDataProviderImpl.isUserChanged();
    }

    @Override
    public boolean shouldRequestStoragePermission() {
        return SdkUtil.shouldRequireStoragePermissionForSdk();
    }

    @Override
    public String getDefaultRootComponentSegment(Integer containerId) {
        return "course_timeline";
    }
}
