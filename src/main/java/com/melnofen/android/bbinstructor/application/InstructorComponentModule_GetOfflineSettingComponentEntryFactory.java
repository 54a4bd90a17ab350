/*
 * Serves the offline settings component class through the Dagger Factory interface. Every get asks
 * InstructorComponentModule.getOfflineSettingComponentEntry afresh, and create wraps the module it
 * is given.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetOfflineSettingComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {

  public final InstructorComponentModule module;

  public InstructorComponentModule_GetOfflineSettingComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // The module call happens on each get with no caching. If it yields null, checkNotNull throws
    // NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.getOfflineSettingComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetOfflineSettingComponentEntryFactory(module);
  }
}
