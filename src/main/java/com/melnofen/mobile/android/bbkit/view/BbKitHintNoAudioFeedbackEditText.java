package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

/**
 * A customized BbKitEditText that removes the hint message from the
 * accessibility text event. This should be used in forms where the hint is
 * the column name instead of something that
 * provides additional context about the text field.
 */

public class BbKitHintNoAudioFeedbackEditText extends BbKitEditText {
    public BbKitHintNoAudioFeedbackEditText(Context context) {
        super(context);
    }

    public BbKitHintNoAudioFeedbackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitHintNoAudioFeedbackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes every occurrence of the hint from the node text so the hint is not read after the
     * user's input.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        // Need to override this method so that user's text and hint are not read together
        // Otherwise, the hint (e.g. "column name") can be confusing when read after the text input
        CharSequence text = info.getText();
        CharSequence hint = getHint();
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(hint)) {
            // replace treats the hint as literal text, so hint characters such as "."
            // or "(" are matched as they are.
            info.setText(text.toString().replace(hint.toString(), ""));
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        List<CharSequence> textList = event.getText();
        if (!CollectionUtil.isEmpty(textList)) {
            // Removes only one entry that equals the hint; the input text itself stays in the
            // event.
            textList.remove(this.getHint());
        }
    }
}
