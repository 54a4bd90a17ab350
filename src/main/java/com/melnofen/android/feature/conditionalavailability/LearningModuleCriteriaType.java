/*
 * Enumerates criterion kinds, each tied to a fixed int code from 0 to 3 for conversion.
 */
package com.melnofen.android.feature.conditionalavailability;

public enum LearningModuleCriteriaType
{
  DATE_RANGE(0),
  GRADE_RANGE(1),
  GRADE_RANGE_PERCENTAGE(2),
  PRE_CONTENT(3);
  
  public int mValue;
  
  private LearningModuleCriteriaType(int value) {
    this.mValue = value;
  }
  
  /**
   * Any unmatched code, such as -1, yields PRE_CONTENT.
   */
  public static LearningModuleCriteriaType fromValue(int value)
  {
    for (LearningModuleCriteriaType type : values()) {
      if (type.mValue == value) {
        return type;
      }
    }
    return PRE_CONTENT;
  }
  
  public int getValue()
  {
    return this.mValue;
  }
}
