/*
 * Registers the debug settings screen with the navigation layer by giving it a component name,
 * supplying DebugSettingComponentFragment as the fragment to host, and asking for the screen to be
 * shown modally.
 */
package com.melnofen.android.bbdebugsetting;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;

public class DebugSettingComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "debug-settings";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return DebugSettingComponentFragment.class;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }
}
