/*
 * Describes the settings screen to the navigation framework. It supplies the screen's title string
 * resource and the fragment class to create, under the name held in COMPONENT_NAME.
 */
package com.melnofen.android.bbsettings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class SettingsComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "settings";

    @Override
    public int getComponentTitleRes() {
        return R.string.settings_help;
    }

    @Override
    @NonNull
    public Class<? extends Fragment> getFragmentClass() {
        return SettingsFragment.class;
    }
}
