package com.melnofen.mobile.android.bbfoundation;

import androidx.multidex.MultiDexApplication;

import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;

/**
 * base application class for all BB app
 */
public abstract class BbBaseApplication extends MultiDexApplication {
    /**
     * Created lazily by getAndroidPrefs on first use; read through that getter rather than the
     * field, which may still be null.
     */
    public AndroidPrefs mAndroidPrefs;

    /**
     * Returns the application product id to identify the application.
     * @return The appProductID of the application as a string
     */
    abstract public String appProductID();


    public static BbBaseApplication instance;

    public static BbBaseApplication getInstance() {
        return instance;
    }

    public AndroidPrefs getAndroidPrefs() {
        if (mAndroidPrefs == null) {
            mAndroidPrefs = new AndroidPrefs(getApplicationContext());
        }
        return mAndroidPrefs;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so anything that runs during the framework's onCreate can
        // already reach getInstance.
        instance = this;

        super.onCreate();
    }
}
