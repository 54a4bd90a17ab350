/*
 * Supplies the grading-criteria component class as a Dagger Factory. Each get call goes to the
 * held InstructorComponentModule, and create is the static way to wrap a module.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetGradingCriteriaComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {

  /**
   * Set once in the constructor. The constructor does not check it for null, so a null module
   * fails only when get runs.
   */
  public final InstructorComponentModule module;

  public InstructorComponentModule_GetGradingCriteriaComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // The module is asked again on every call. A null answer makes checkNotNull throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.getGradingCriteriaComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetGradingCriteriaComponentEntryFactory(module);
  }
}
