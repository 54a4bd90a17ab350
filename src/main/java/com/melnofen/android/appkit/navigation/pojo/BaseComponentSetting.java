/*
 * Component setting that reports whether its settings screen is an activity.
 */
package com.melnofen.android.appkit.navigation.pojo;

import com.melnofen.android.appkit.navigation.ComponentSetting;

public interface BaseComponentSetting extends ComponentSetting {

    boolean isActivity();
}
