/*
 * Links the submission_detail map entry to getAssessmentSubmissionDetailImpl: the factory stores
 * the module it receives and forwards each get to it.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetAssessmentSubmissionDetailImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final InstructorComponentModule module;

  public InstructorComponentModule_GetAssessmentSubmissionDetailImplFactory(InstructorComponentModule module) {  
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {  
    // Null results are rejected with a NullPointerException bearing this message.
    return Preconditions.checkNotNull(
        module.getAssessmentSubmissionDetailImpl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; builds a new factory on each call.
   */
  public static Factory<Class<? extends BaseComponentImpl>> create(InstructorComponentModule module) {  
    return new InstructorComponentModule_GetAssessmentSubmissionDetailImplFactory(module);
  }
}
