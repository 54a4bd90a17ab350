/*
 * Builds the process-wide entry point from an AppComponent. Its component and data provider maps
 * seed the static ComponentFactoryImpl and DataProviderManager registries, its menu and setting
 * providers are kept as fields, and a NavigatorImpl is created with this instance. init must run
 * before getInstance, which returns null until then.
 */
package com.melnofen.android.appkit;

import android.app.Application;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.NavigatorImpl;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.appkit.navigation.tools.ComponentFactoryImpl;

/**
 * AppKit singleton which combine all elements together to work
 */
public class AppKit {

    @Deprecated
    public SettingProvider settingProvider;
    public MenuProvider menuProvider;
    public NavigatorImpl navigator;

    public static AppKit instance;

    /**
     * A null component is rejected before any static registry is touched, and both registries are
     * filled before the navigator is built.
     */
    public <T extends AppComponent> AppKit(Application application, T component) {
        if (component == null) {
            throw new IllegalArgumentException("The AppComponent cannot be null.");
        }

        ComponentFactoryImpl.init(component.getComponentMap());
        DataProviderManager.init(component.getDataProviderMap());
        settingProvider = component.getSettingProvider();
        menuProvider = component.getMenuDataProvider();
        navigator = new NavigatorImpl(application, this);
    }

    public static AppKit getInstance() {
        return instance;
    }

    /**
     * Each call replaces the stored instance and re-seeds both static registries.
     */
    public static <T extends AppComponent> void init(Application application, T component) {
        instance = new AppKit(application, component);
    }

    @Deprecated
    public SettingProvider getSettingProvider() {
        return settingProvider;
    }

    public DataProviderManager getDataProviderManager() {
        return DataProviderManager.getInstance();
    }

    public MenuProvider getMenuProvider() {
        return menuProvider;
    }

    public NavigatorImpl getNavigator() {
        return navigator;
    }
}
