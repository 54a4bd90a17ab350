/*
 * Supplies, through Dagger's Factory interface, the MenuProvider from the static
 * InstructorDataProviderModule.getMenuProvider, so no module instance is needed.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.MenuProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorDataProviderModule_GetMenuProviderFactory implements Factory<MenuProvider> {
    /**
     * The factory holds no state, so this single instance serves every caller.
     */
    public static final InstructorDataProviderModule_GetMenuProviderFactory INSTANCE = new InstructorDataProviderModule_GetMenuProviderFactory();

    @Override
    public MenuProvider get() {
        // Throws NullPointerException with this message if the static method returns null.
        return Preconditions.checkNotNull(InstructorDataProviderModule.getMenuProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MenuProvider> create() {
        return INSTANCE;
    }
}
