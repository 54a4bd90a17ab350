package com.melnofen.android.feature.conditionalavailability;

public enum LMCurrentAvailableItemState
{
  AVAILABLE(0),  PROGRESS(1),  COMPLETED(2);
  
  public int mValue;
  
  private LMCurrentAvailableItemState(int paramInt)
  {
    this.mValue = paramInt;
  }
  
  /**
   * Unknown values fall back to AVAILABLE, so callers never see null.
   */
  public static LMCurrentAvailableItemState fromValue(int paramInt)
  {
    for (LMCurrentAvailableItemState localLMCurrentAvailableItemState : values()) {
      if (localLMCurrentAvailableItemState.mValue == paramInt) {
        return localLMCurrentAvailableItemState;
      }
    }
    return AVAILABLE;
  }
  
  public int getValue()
  {
    return this.mValue;
  }
}
