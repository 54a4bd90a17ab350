/*
 * Abstract data provider whose subclasses supply the component settings list through getSettings.
 */
package com.melnofen.android.appkit.navigation;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

import java.util.List;

public abstract class SettingProvider extends BaseDataProviderImpl {

    public abstract List<? extends ComponentSetting> getSettings();
}
