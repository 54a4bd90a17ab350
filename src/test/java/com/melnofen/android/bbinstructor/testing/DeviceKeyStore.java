/*
 * Registers a security provider under the platform key store's name each time Robolectric sets up
 * an application, adding it only if none by that name exists yet.
 */
package com.melnofen.android.bbinstructor.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.security.Security;

import standin.keystore.AndroidKeyStoreProvider;

/**
 * The host's part of the device's key store: on a device the platform installs the
 * "AndroidKeyStore" provider, here Robolectric calls this (a plugin named in
 * META-INF/services) before it creates the application, for every test and for the start, and it
 * installs the stand-in (stubs/java/standin/keystore) once for the JVM.
 */
public final class DeviceKeyStore implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // The lookup by name makes the per-test calls add the provider once per JVM; addProvider
        // places it after the providers already installed.
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
