/*
 * Keeps the hint out of what accessibility services read as the field's content. Node info gets
 * its text back with every literal copy of the hint cut out, but only when both text and hint are
 * non-empty. Populated events drop a matching entry from their text list. Both overrides call the
 * base class first, so they edit values it has already filled in.
 */
package com.melnofen.android.bblogin.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

import java.util.List;

public class BbLoginEditText extends BbKitEditText {
    public BbLoginEditText(Context context) {
        super(context);
    }

    public BbLoginEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BbLoginEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        CharSequence text = info.getText();
        CharSequence hint = getHint();
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(hint)){
            // The hint is matched as literal text, so hint characters such as '.' or '('
            // match only themselves; every occurrence is removed.
            info.setText(text.toString().replace(hint.toString(), ""));
        }
    }

    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        List<CharSequence> text = event.getText();
        if (!CollectionUtil.isEmpty(text)){
            // List.remove(Object) drops only the first entry equal to the hint and leaves any
            // later ones; a hint that equals no entry changes nothing.
            text.remove(getHint());
        }
    }
}
