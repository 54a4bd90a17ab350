/*
 * Wraps InstructorComponentModule.getSettingComponentEntry in a Dagger Factory. The settings
 * component class is fetched from the module each time get is called, and create builds the
 * wrapper.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetSettingComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {

  public final InstructorComponentModule module;

  public InstructorComponentModule_GetSettingComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // The module is consulted on every call. A null value throws NullPointerException carrying
    // this message instead of being handed on.
    return Preconditions.checkNotNull(
        module.getSettingComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetSettingComponentEntryFactory(module);
  }
}
