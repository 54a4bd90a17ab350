/*
 * Enumerates item progress states, each with a fixed int code from 0 to 2, converting from and to
 * raw ints.
 */
package com.melnofen.android.feature.conditionalavailability;

public enum LMCurrentAvailableItemState
{
  AVAILABLE(0),  PROGRESS(1),  COMPLETED(2);
  
  public int mValue;
  
  private LMCurrentAvailableItemState(int value)
  {
    this.mValue = value;
  }
  
  /**
   * Unknown codes, such as 5, fall back to AVAILABLE.
   */
  public static LMCurrentAvailableItemState fromValue(int value)
  {
    for (LMCurrentAvailableItemState state : values()) {
      if (state.mValue == value) {
        return state;
      }
    }
    return AVAILABLE;
  }
  
  public int getValue()
  {
    return this.mValue;
  }
}
