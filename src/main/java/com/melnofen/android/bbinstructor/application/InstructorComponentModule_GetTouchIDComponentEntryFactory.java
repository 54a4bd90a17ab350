/*
 * Supplies the TouchID component entry class through the Dagger Factory interface. get forwards
 * each time to the module given to create or the constructor.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetTouchIDComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {

  public final InstructorComponentModule module;

  public InstructorComponentModule_GetTouchIDComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Each get re-reads the module with no caching. If the module returns null,
    // NullPointerException is thrown with the message that follows.
    return Preconditions.checkNotNull(
        module.getTouchIDComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetTouchIDComponentEntryFactory(module);
  }
}
