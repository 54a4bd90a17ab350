/*
 * Turns InstructorComponentModule.getMultiAttachmentComponentEntry into a Dagger Factory. The
 * module passed to create is held in a final field and called again for each get.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetMultiAttachmentComponentEntryFactory
    implements Factory<Class<? extends BaseComponentImpl>> {

  public final InstructorComponentModule module;

  public InstructorComponentModule_GetMultiAttachmentComponentEntryFactory(
      InstructorComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Because no value is cached, a module whose answer changes is seen on the next get. A null
    // answer throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getMultiAttachmentComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(
      InstructorComponentModule module) {
    return new InstructorComponentModule_GetMultiAttachmentComponentEntryFactory(module);
  }
}
