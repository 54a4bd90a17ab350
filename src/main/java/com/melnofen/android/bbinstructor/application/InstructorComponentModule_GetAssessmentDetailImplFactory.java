/*
 * Supplies the class stored under assessment_detail by calling
 * InstructorComponentModule.getAssessmentDetailImpl on the module instance it was built with. The
 * module is held in a final field, and the class is fetched again on every get.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructorComponentModule_GetAssessmentDetailImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final InstructorComponentModule module;

  public InstructorComponentModule_GetAssessmentDetailImplFactory(InstructorComponentModule module) {  
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.getAssessmentDetailImpl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(InstructorComponentModule module) {  
    return new InstructorComponentModule_GetAssessmentDetailImplFactory(module);
  }
}
