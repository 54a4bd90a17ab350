/*
 * Describes the biometric sign-in screen to the navigation framework, giving its title resource
 * and fragment class under COMPONENT_NAME. It also exposes the key string IS_TOUCH_ID_ENABLE.
 */
package com.melnofen.android.bbtouchid;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class TouchIDComponent extends BaseFragmentComponentImpl {
    public static final String IS_TOUCH_ID_ENABLE = "is_touch_id_enable";
    public static final String COMPONENT_NAME = "touch_id";

    @Override
    public int getComponentTitleRes() {
        return R.string.bbtouch_id_title;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return TouchIDFragment.class;
    }
}
