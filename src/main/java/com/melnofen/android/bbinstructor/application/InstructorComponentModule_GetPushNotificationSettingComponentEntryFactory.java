/*
 * Exposes the push notification settings component class via a Dagger Factory. get delegates to
 * the held InstructorComponentModule on each call, and create supplies new wrappers.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetPushNotificationSettingComponentEntryFactory
    implements Factory<Class<? extends BaseComponentImpl>> {

  /**
   * Final and set only in the constructor. There is no null check, so a missing module shows up as
   * NullPointerException inside get.
   */
  public final InstructorComponentModule module;

  public InstructorComponentModule_GetPushNotificationSettingComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Not cached, so every get repeats this call. A null return throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.getPushNotificationSettingComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetPushNotificationSettingComponentEntryFactory(module);
  }
}
