/*
 * Mutable holder for a module's conditional availability settings, with public fields, getters and
 * setters, and no validation or derived values. The int fields state, visibility and
 * currentAvailableItemState are stored as raw codes, and nothing here ties them to an enum or
 * checks their range. The nested rules object is the entry point to the rule and criterion tree.
 */
package com.melnofen.android.feature.conditionalavailability;

public class ConditionalAvailabilitySettings
{
  /**
   * Raw int code kept as given; a reader decoding it must cope with values outside any enum's
   * range.
   */
  public int currentAvailableItemState;
  public int currentItemIndex;
  /**
   * Has no initializer, so it stays null until a setter or the caller assigns it; readers must
   * check for null before walking the rules.
   */
  public LearningModuleAdaptiveRules learningModuleAdaptiveRules;
  public int numberOfItemsStarted;
  /**
   * No bounds are enforced on either completion value, so 150.0 or -1.0 passes through unchanged.
   */
  public double percentageComplete;
  public boolean sequential;
  public int state;
  public double totalCompletion;
  public int visibility;
  
  public int getCurrentAvailableItemState()
  {
    return this.currentAvailableItemState;
  }
  
  public int getCurrentItemIndex()
  {
    return this.currentItemIndex;
  }
  
  public LearningModuleAdaptiveRules getLearningModuleAdaptiveRules()
  {
    return this.learningModuleAdaptiveRules;
  }
  
  public int getNumberOfItemsStarted()
  {
    return this.numberOfItemsStarted;
  }
  
  public double getPercentageComplete()
  {
    return this.percentageComplete;
  }
  
  public int getState()
  {
    return this.state;
  }
  
  public double getTotalCompletion()
  {
    return this.totalCompletion;
  }
  
  public int getVisibility()
  {
    return this.visibility;
  }
  
  public boolean isSequential()
  {
    return this.sequential;
  }
  
  public void setCurrentAvailableItemState(int currentAvailableItemState)
  {
    this.currentAvailableItemState = currentAvailableItemState;
  }
  
  public void setCurrentItemIndex(int currentItemIndex)
  {
    this.currentItemIndex = currentItemIndex;
  }
  
  /**
   * Paired with isSequential; the field defaults to false until this is called.
   */
  public void setIsSequential(boolean sequential)
  {
    this.sequential = sequential;
  }
  
  public void setLearningModuleAdaptiveRules(LearningModuleAdaptiveRules learningModuleAdaptiveRules)
  {
    this.learningModuleAdaptiveRules = learningModuleAdaptiveRules;
  }
  
  public void setNumberOfItemsStarted(int numberOfItemsStarted)
  {
    this.numberOfItemsStarted = numberOfItemsStarted;
  }
  
  public void setPercentageComplete(double percentageComplete)
  {
    this.percentageComplete = percentageComplete;
  }
  
  public void setState(int state)
  {
    this.state = state;
  }
  
  public void setTotalCompletion(double totalCompletion)
  {
    this.totalCompletion = totalCompletion;
  }
  
  public void setVisibility(int visibility)
  {
    this.visibility = visibility;
  }
}
