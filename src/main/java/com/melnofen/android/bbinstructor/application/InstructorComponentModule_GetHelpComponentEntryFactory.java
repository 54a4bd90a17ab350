/*
 * Exposes the help component entry class through the Dagger Factory interface. get delegates each
 * time to InstructorComponentModule.getHelpComponentEntry, and create wraps a given module.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetHelpComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {

  public final InstructorComponentModule module;

  public InstructorComponentModule_GetHelpComponentEntryFactory(InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Nothing is cached here. If the module returns null, checkNotNull throws NullPointerException
    // carrying this message instead of passing null on.
    return Preconditions.checkNotNull(
        module.getHelpComponentEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetHelpComponentEntryFactory(module);
  }
}
