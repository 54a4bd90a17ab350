/*
 * Wraps InstructorComponentModule.getLoginComponentImpl as a Dagger Factory so the login component
 * class can be requested through get. The static create method builds the wrapper around a module.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetLoginComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {

  public final InstructorComponentModule module;

  public InstructorComponentModule_GetLoginComponentImplFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Each get repeats the module call. A null return raises NullPointerException here, so
    // consumers never receive null from this factory.
    return Preconditions.checkNotNull(
        module.getLoginComponentImpl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetLoginComponentImplFactory(module);
  }
}
