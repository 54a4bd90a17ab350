/*
 * Registers the feedback feature as a component, giving its title string resource and
 * FeedbackActivity as the screen that hosts it.
 */
package com.melnofen.android.feedback;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.feedback.activity.FeedbackActivity;

public class FeedbackComponent extends BaseComponentImpl {
     public static final String COMPONENT_NAME = "feedback";

    @Override
    public int getComponentTitleRes() {
        return R.string.bbfeedback_component_name;
    }

    @NonNull
    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return FeedbackActivity.class;
    }
}
