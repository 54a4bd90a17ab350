/*
 * A button whose accessibility text gains a leading explanation of why sending is unavailable
 * whenever its email flag is false; callers toggle the flag through setEmailValid, and the text
 * changes the next time the accessibility node is built.
 */
package com.melnofen.android.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.Nullable;

import com.melnofen.android.feedback.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public class FeedBackButton extends BbKitButton {
    public boolean emailValid;

    public FeedBackButton(Context context) {
        this(context, null);
    }

    public FeedBackButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedBackButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // The flag defaults to false, so the reason is prepended until setEmailValid(true) is
        // called.
        if (!emailValid) {
            String disableEmailReason = getContext().getText(R.string.bbfeedback_ax_send_button_disable_email_reason).toString();
            // The reason goes directly before the existing text with no separator added between
            // them.
            info.setText(disableEmailReason + info.getText().toString());
        }
    }

    public void setEmailValid(boolean emailValid) {
        this.emailValid = emailValid;
    }
}
