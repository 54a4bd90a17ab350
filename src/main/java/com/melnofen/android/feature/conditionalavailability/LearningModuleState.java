/*
 * Enumerates module states with fixed int codes from 0 to 3.
 */
package com.melnofen.android.feature.conditionalavailability;

public enum LearningModuleState
{
  NONE(0),  STARTED(1),  COMPLETED(2),  UNLOCKED(3);
  
  public int mValue;
  
  private LearningModuleState(int value)
  {
    this.mValue = value;
  }
  
  /**
   * Unknown codes map to NONE, so a value such as 7 reads as NONE.
   */
  public static LearningModuleState fromValue(int value)
  {
    for (LearningModuleState state : values()) {
      if (state.mValue == value) {
        return state;
      }
    }
    return NONE;
  }
  
  public int getValue()
  {
    return this.mValue;
  }
}
