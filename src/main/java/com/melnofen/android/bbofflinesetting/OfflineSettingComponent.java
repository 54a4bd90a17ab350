/*
 * Describes the offline setting page to navigation. It supplies the title resource, asks to be
 * pushed, and names OfflineSettingFragment as the fragment class to create.
 */
package com.melnofen.android.bbofflinesetting;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;

public class OfflineSettingComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "offline_setting";

    @StringRes
    @Override
    public int getComponentTitleRes() {
        return R.string.bboffline_setting_title;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        // Requests push navigation for this page.
        return Component.Mode.PUSHED;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return OfflineSettingFragment.class;
    }
}
