/*
 * Supplies, through Dagger's Factory interface, the SettingProvider from the static
 * InstructorDataProviderModule.getSettingProvider, so no module instance is needed.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.SettingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorDataProviderModule_GetSettingProviderFactory implements Factory<SettingProvider> {
    /**
     * The factory holds no state, so this single instance serves every caller.
     */
    public static final InstructorDataProviderModule_GetSettingProviderFactory INSTANCE = new InstructorDataProviderModule_GetSettingProviderFactory();

    @Override
    public SettingProvider get() {
        // Throws NullPointerException with this message if the static method returns null.
        return Preconditions.checkNotNull(InstructorDataProviderModule.getSettingProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingProvider> create() {
        return INSTANCE;
    }
}
