/*
 * Converts integer visibility codes to enum constants and back through a fixed code per constant.
 */
package com.melnofen.android.feature.conditionalavailability;

public enum ConditionAvailableVisibility
{
  VISIBLE(0),
  PARTIALLY_VISIBLE(1);
  
  public int mValue;
  
  private ConditionAvailableVisibility(int value)
  {
    this.mValue = value;
  }
  
  /**
   * Scans every constant in turn; any code other than 0 or 1, such as 7, falls back to
   * PARTIALLY_VISIBLE.
   */
  public static ConditionAvailableVisibility fromValue(int value)
  {
    for (ConditionAvailableVisibility visibility : values()) {
      if (visibility.mValue == value) {
        return visibility;
      }
    }
    return PARTIALLY_VISIBLE;
  }
  
  public int getValue()
  {
    return this.mValue;
  }
}
