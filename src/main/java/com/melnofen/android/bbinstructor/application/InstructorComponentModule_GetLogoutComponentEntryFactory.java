/*
 * Provides the logout component entry class as a Dagger Factory. The module handed to create or to
 * the constructor is kept and consulted on every get.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetLogoutComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {

  public final InstructorComponentModule module;

  public InstructorComponentModule_GetLogoutComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // The result is not stored, so every call reaches the module. Null triggers
    // NullPointerException with the message that follows.
    return Preconditions.checkNotNull(
        module.getLogoutComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetLogoutComponentEntryFactory(module);
  }
}
