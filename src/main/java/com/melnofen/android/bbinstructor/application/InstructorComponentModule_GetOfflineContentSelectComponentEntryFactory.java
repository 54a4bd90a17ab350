/*
 * Makes the offline content selection component class available as a Dagger Factory. get forwards
 * to the held InstructorComponentModule every time, and create is the static builder.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetOfflineContentSelectComponentEntryFactory
    implements Factory<Class<? extends BaseComponentImpl>> {

  /**
   * Kept as passed in. A null module is not rejected here and only surfaces as
   * NullPointerException when get is first called.
   */
  public final InstructorComponentModule module;

  public InstructorComponentModule_GetOfflineContentSelectComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // A null answer from the module is turned into a NullPointerException with the message below,
    // never returned.
    return Preconditions.checkNotNull(
        module.getOfflineContentSelectComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetOfflineContentSelectComponentEntryFactory(module);
  }
}
