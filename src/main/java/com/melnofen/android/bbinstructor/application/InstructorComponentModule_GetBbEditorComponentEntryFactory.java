/*
 * Yields BbEditorComponent for the bbeditor key by forwarding get to getBbEditorComponentEntry on
 * the module passed to its constructor.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetBbEditorComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final InstructorComponentModule module;

  public InstructorComponentModule_GetBbEditorComponentEntryFactory(InstructorComponentModule module) {  
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {  
    // A null return from the module raises NullPointerException here with the message shown.
    return Preconditions.checkNotNull(
        module.getBbEditorComponentEntry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given module each time.
   */
  public static Factory<Class<? extends BaseComponentImpl>> create(InstructorComponentModule module) {  
    return new InstructorComponentModule_GetBbEditorComponentEntryFactory(module);
  }
}
