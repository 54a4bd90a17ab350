package com.melnofen.android.appkit;

import androidx.appcompat.app.AppCompatDelegate;

import com.melnofen.android.base.BbBaseApplication;

/**
 * <p>
 *     This class must be extend by application class of current running app.
 *     Application class provides an interface to get component instance of AppKit.
 *     Those component instances can help to build a bridge between client side and server side.
 *     In general, we use MenuProvider to provide a menu to navigate to different pages, and use navigator
 *     (Navigator) to navigation. On all pages, we will use one or more data provider to provide data.
 *     When component was binded to clients by current application, we can know the component id,
 *     which can be used later to create or get its data provider.
 * </p>
 */
public abstract class BbAppKitApplication<T extends AppComponent> extends BbBaseApplication {

    public static boolean APPKIT_DEBUG_ENABLE = false;
    public boolean enableDeveloperMode = false;
    public static BbAppKitApplication appInstance;
    static {
        // Runs once, when the class loads, before any instance is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static BbAppKitApplication getInstance(){
        return appInstance;
    }

    public final boolean getEnableDeveloperMode() {
        return enableDeveloperMode;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that getInstance already returns this application
        // while base initialization runs.
        appInstance = this;
        super.onCreate();
        // The AppKit is built last, so the app component is generated after base application setup
        // has finished.
        AppKit.init(this, generateAppComponent());
    }

    public final void setEnableDeveloperMode(boolean mode) {
        this.enableDeveloperMode = mode;
    }

    @Override
    @Deprecated
    public String getAppTag() {
        return null;
    }

    @Override
    public String appProductID() {
        return "";
    }

    /**
     * Called once from onCreate. Returning null makes AppKit throw IllegalArgumentException.
     */
    public abstract T generateAppComponent();
}
