/*
 * Wraps the list of adaptive release rules. The list starts out empty rather than null, but the
 * setter stores whatever list it is given, null included, and the getter hands out that same list.
 */
package com.melnofen.android.feature.conditionalavailability;

import java.util.ArrayList;

public class LearningModuleAdaptiveRules
{
  public ArrayList<LearningModuleRules> adaptiveReleaseRules = new ArrayList<>();
  
  public ArrayList<LearningModuleRules> getAdaptiveReleaseRules()
  {
    return this.adaptiveReleaseRules;
  }
  
  public void setAdaptiveReleaseRules(ArrayList<LearningModuleRules> adaptiveReleaseRules)
  {
    this.adaptiveReleaseRules = adaptiveReleaseRules;
  }
}
