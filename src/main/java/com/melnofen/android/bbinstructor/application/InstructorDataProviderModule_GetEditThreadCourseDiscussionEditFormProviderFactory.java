/*
 * Supplies, through Dagger's Factory interface, the DataProvider class chosen by
 * InstructorDataProviderModule for editing a course discussion thread.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorDataProviderModule_GetEditThreadCourseDiscussionEditFormProviderFactory implements Factory<Class<? extends DataProvider>> {
    /**
     * Held for the factory's lifetime; get() asks it again on every call, so nothing is cached
     * here.
     */
    public final InstructorDataProviderModule module;

    public InstructorDataProviderModule_GetEditThreadCourseDiscussionEditFormProviderFactory(InstructorDataProviderModule module) {
        this.module = module;
    }

    @Override
    public Class<? extends DataProvider> get() {
        // checkNotNull returns the class unchanged, or throws NullPointerException with this
        // message if the module returned null.
        return Preconditions.checkNotNull(this.module.getEditThreadCourseDiscussionEditFormProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call wraps the given module in a new factory; no instance is shared between calls.
     */
    public static Factory<Class<? extends DataProvider>> create(InstructorDataProviderModule module) {
        return new InstructorDataProviderModule_GetEditThreadCourseDiscussionEditFormProviderFactory(module);
    }
}
