package com.melnofen.android.feature.conditionalavailability;

public enum LearningModuleState
{
  NONE(0),  STARTED(1),  COMPLETED(2),  UNLOCKED(3);
  
  public int mValue;
  
  private LearningModuleState(int paramInt)
  {
    this.mValue = paramInt;
  }
  
  /**
   * Unknown codes map to NONE, so a bad value reads as not started.
   */
  public static LearningModuleState fromValue(int paramInt)
  {
    for (LearningModuleState localLearningModuleState : values()) {
      if (localLearningModuleState.mValue == paramInt) {
        return localLearningModuleState;
      }
    }
    return NONE;
  }
  
  public int getValue()
  {
    return this.mValue;
  }
}
