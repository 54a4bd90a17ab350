/*
 * Contract the presenter uses to drive the feedback screen, plus the Bundle keys under which the
 * form's comment, email and category name are saved and restored.
 */
package com.melnofen.android.feedback.activity;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;

public interface FeedbackViewer extends Viewer {

    public static final String SAVED_COMMENT = "SAVED_COMMENT";
    public static final String SAVED_EMAIL = "SAVED_EMAIL";
    public static final String SAVED_CATEGORY_TYPE = "SAVED_CATEGORY_TYPE";

    public void showSendingView();

    public void dismissSendingView(boolean success, CommonException ex);

    public boolean isValidEmail(String email);

    public void setLabel4SendButton();

    public void setSendButtonEnabled(boolean enable);

}
