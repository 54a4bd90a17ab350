/*
 * Defines the integer codes and two single-method interfaces for grade-pill messages: Action
 * carries display-state codes toward a fragment that shows the pill, and Callback carries result
 * codes back, which the view pager relays to its current page.
 */
package com.melnofen.android.bbassessmentgrading.library;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;

public abstract interface GradePillInterface
{
  public static abstract interface Action
  {
    /**
     * Codes are plain ints compared by value, so each must stay distinct within Action; the sticky
     * data argument may be null, as the pager passes null for scroll-driven actions.
     */
    public static final int ACTION_SHOW_GRADE_PAGE_LOADING = 5;
    public static final int ACTION_SHOW_GRADE_PILL_FRAGMENT = 0;
    public static final int ACTION_SHOW_GRADE_RUBRIC_DEFAULT = 6;
    public static final int ACTION_SHOW_GRADE_RUBRIC_ERROR = 4;
    public static final int ACTION_SHOW_GRADE_RUBRIC_FRAGMENT = 1;
    public static final int ACTION_SHOW_GRADE_RUBRIC_LOADING = 3;
    public static final int ACTION_SHOW_GRADE_RUBRIC_RECOVERY = 7;
    public static final int ACTION_SHOW_GRADE_RUBRIC_SUCCESS = 2;
    public static final int ACTION_SHOW_GRADE_RUBRIC_UPDATE_FEEDBACK = 8;
    
    public abstract void onGradePillAction(int action, AssessmentGradingStickyData stickyData);
  }
  
  public static abstract interface Callback
  {
    /**
     * Callback codes are numbered separately from Action codes, with 0, 1 and 2 used in both, so a
     * value is only meaningful with its own interface.
     */
    public static final int CALLBACK_OPEN_FEED_BACK = 10;
    public static final int CALLBACK_POST = 2;
    public static final int CALLBACK_RESET = 0;
    public static final int CALLBACK_UPDATE = 1;
    
    public abstract void onGradePillCallback(int callbackType, AssessmentGradingStickyData stickyData);
  }
}
