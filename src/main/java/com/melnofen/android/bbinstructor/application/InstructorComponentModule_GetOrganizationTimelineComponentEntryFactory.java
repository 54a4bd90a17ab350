/*
 * Provides the organization timeline component class as a Dagger Factory. The wrapped
 * InstructorComponentModule is called each time get runs, and the static create builds the
 * wrapper.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetOrganizationTimelineComponentEntryFactory
    implements Factory<Class<? extends BaseComponentImpl>> {

  /**
   * Assigned once and never replaced. A null value is accepted here and only fails later, when get
   * calls through it.
   */
  public final InstructorComponentModule module;

  public InstructorComponentModule_GetOrganizationTimelineComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Each call goes back to the module. A null result makes checkNotNull throw
    // NullPointerException with this message rather than return null.
    return Preconditions.checkNotNull(
        module.getOrganizationTimelineComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetOrganizationTimelineComponentEntryFactory(module);
  }
}
