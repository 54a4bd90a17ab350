/*
 * Distinct power-of-two values, so several can combine in one int: LATE|EXEMPT is 10.
 */
package com.melnofen.android.assessmentoverview.data;

public enum SubmissionState {
  INVALID(1), //无效提交
  LATE(2), //延迟提交
  OVERRIDE(4),
  EXEMPT(8);

  private int mValue;

  SubmissionState(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
}
