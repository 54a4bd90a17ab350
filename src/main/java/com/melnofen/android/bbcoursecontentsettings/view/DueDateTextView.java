/*
 * Shows a key label, two value labels and an arrow icon in one row, used for date and time
 * entries. Construction inflates the layout, makes all three labels single-line and hides the
 * arrow. The key may then come from the shared BBKitDoubleTextView styleable. Callers fill or read
 * the values through setters and getters, from resource ids or strings.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * It is DueDateTextView to hold date and time information
 */

public class DueDateTextView extends LinearLayout {

    public BbKitTextView keyView;
    public BbKitTextView valueOneView;
    public BbKitTextView valueTwoView;
    public BbKitTintImageView arrowIcon;

    /**
     * The layout is always inflated and the view fields looked up. Without attributes, the method
     * then returns, leaving the key text empty.
     */
    public final void init(Context context, @Nullable AttributeSet attrs){
        inflate(getContext(), R.layout.bbcourse_content_settings_layout_date_selection, this);
        keyView = findViewById(R.id.tv_key);
        valueOneView = findViewById(R.id.tv_value_one);
        valueTwoView = findViewById(R.id.tv_value_two);

        keyView.setSingleLine();
        valueOneView.setSingleLine();
        valueTwoView.setSingleLine();

        arrowIcon = findViewById(R.id.iv_arrow);
        // The arrow starts hidden whatever the attributes say; only setIvArrow(true) shows it.
        arrowIcon.setVisibility(GONE);
        if(attrs == null) {
            return;
        }

        // Reuses the bbkit library's BBKitDoubleTextView styleable, and only its key attribute is
        // read here. The two values must be set in code.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, com.melnofen.mobile.android.bbkit.R.styleable.BBKitDoubleTextView, 0, 0);

        try {
            String key = typedArray.getString(com.melnofen.mobile.android.bbkit.R.styleable.BBKitDoubleTextView_key);

            keyView.setText(key);

        } catch (Exception e) {
            Log.d("", e.getMessage());
        } finally {
            typedArray.recycle();
        }
    }


    public DueDateTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DueDateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DueDateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * This overload treats each argument as a string resource id, so all three must be valid ids.
     */
    public void setKeyValue(int key, int value1, int value2) {
        keyView.setText(key);
        valueOneView.setText(value1);
        valueTwoView.setText(value2);
    }

    public void setKeyValue(String key, String value1, String value2) {
        keyView.setText(key);
        valueOneView.setText(value1);
        valueTwoView.setText(value2);
    }

    public void setIvArrow(boolean needShow) {
        arrowIcon.setVisibility(needShow?VISIBLE:GONE);
    }

    public void setValueOneString(String value1){

        valueOneView.setText(value1);
    }

    public void setValueTwoString(String value2){

        valueTwoView.setText(value2);
    }

    /**
     * Returns the text currently shown as a plain String, including text that was set by resource
     * id.
     */
    public String getValueOneString(){

        return valueOneView.getText().toString();
    }

    public String getValueTwoString(){

        return valueTwoView.getText().toString();
    }
}
