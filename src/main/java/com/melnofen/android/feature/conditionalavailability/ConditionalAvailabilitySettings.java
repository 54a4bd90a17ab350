package com.melnofen.android.feature.conditionalavailability;

/**
 * Plain data holder for a module's conditional availability. The int fields state, visibility and
 * currentAvailableItemState carry the mValue codes of LearningModuleState,
 * ConditionAvailableVisibility and LMCurrentAvailableItemState.
 */
public class ConditionalAvailabilitySettings
{
  public int currentAvailableItemState;
  public int currentItemIndex;
  /**
   * May be null; unlike the list fields elsewhere in this package it has no default instance.
   */
  public LearningModuleAdaptiveRules learningModuleAdaptiveRules;
  public int numberOfItemsStarted;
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
  
  public void setCurrentAvailableItemState(int paramInt)
  {
    this.currentAvailableItemState = paramInt;
  }
  
  public void setCurrentItemIndex(int paramInt)
  {
    this.currentItemIndex = paramInt;
  }
  
  /**
   * Named setIsSequential while the getter is isSequential, so bean tools that pair setX with isX
   * will not match this pair.
   */
  public void setIsSequential(boolean paramBoolean)
  {
    this.sequential = paramBoolean;
  }
  
  public void setLearningModuleAdaptiveRules(LearningModuleAdaptiveRules paramLearningModuleAdaptiveRules)
  {
    this.learningModuleAdaptiveRules = paramLearningModuleAdaptiveRules;
  }
  
  public void setNumberOfItemsStarted(int paramInt)
  {
    this.numberOfItemsStarted = paramInt;
  }
  
  public void setPercentageComplete(double paramDouble)
  {
    this.percentageComplete = paramDouble;
  }
  
  public void setState(int paramInt)
  {
    this.state = paramInt;
  }
  
  public void setTotalCompletion(double paramDouble)
  {
    this.totalCompletion = paramDouble;
  }
  
  public void setVisibility(int paramInt)
  {
    this.visibility = paramInt;
  }
}
