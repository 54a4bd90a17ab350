package com.melnofen.android.coursediscussioneditform.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Class TextViewExt extends BbKitTextView and add OnDataChangedListener feature. It is used to
 * save content and status of modifications to this TextView.
 * Once content is changed ( from "String A" to "String B", for example),
 * OnDataChangedListener will be notified.
 */
public class TextViewExt extends BbKitTextView {
    public OnDataChangedListener dataChangedListener;
    public String currentText;
    //isDifferentText() only indicates if content Has Been changed and does not mean If user has modified the content

    /**
     * @return true if text is different from current text, else false.
     */
    public final boolean isDifferentText(String text) {
        // Null-tolerant comparison with the last text stored through setTextContent, not with what
        // is displayed.
        return !StringUtil.equals(currentText, text);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        dataChangedListener = listener;
    }
    //This method will trigger data change listener

    public void setTextContent(String text) {
        // The listener is told on every call, with false when the text is unchanged, before
        // currentText is updated.
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged(isDifferentText(text));
        }
        // Unchanged text skips setText, so the view is not redrawn for no reason.
        if (isDifferentText(text)) {
            currentText = text;
            setText(text);
        }
    }

    public TextViewExt(Context context) {
        super(context);
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
