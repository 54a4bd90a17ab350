package com.melnofen.android.feature.conditionalavailability;

public enum LearningModuleCriteriaType
{
  DATE_RANGE(0),
  GRADE_RANGE(1),
  GRADE_RANGE_PERCENTAGE(2),
  PRE_CONTENT(3);
  
  public int mValue;
  
  private LearningModuleCriteriaType(int paramInt) {
    this.mValue = paramInt;
  }
  
  /**
   * Unknown codes fall back to PRE_CONTENT rather than null.
   */
  public static LearningModuleCriteriaType fromValue(int paramInt)
  {
    for (LearningModuleCriteriaType localLearningModuleCriteriaType : values()) {
      if (localLearningModuleCriteriaType.mValue == paramInt) {
        return localLearningModuleCriteriaType;
      }
    }
    return PRE_CONTENT;
  }
  
  public int getValue()
  {
    return this.mValue;
  }
}
