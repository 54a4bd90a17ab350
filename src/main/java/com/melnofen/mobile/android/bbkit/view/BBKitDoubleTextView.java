/*
 * Builds a read-only key/value row with an optional arrow by inflating a layout and filling the
 * key and value from XML attributes. Each constructor goes through initView, after which the
 * setters change the text, line limits, ellipsizing, arrow visibility and the enabled look.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

/**
 * Name: BBKitDoubleTextView
 * Description: A self-defined UI component which is composed of two TextViews. One stands for the item's title, and the other stands for the item's value.
 */

public class BBKitDoubleTextView extends LinearLayout {

    public static final String TAG = BBKitDoubleTextView.class.getSimpleName();
    public BbKitTextView keyTextView;
    public BbKitTextView valueTextView;
    public BbKitTintImageView arrowImage;

    public BBKitDoubleTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public BBKitDoubleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BBKitDoubleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * With null attrs only inflation and lookups happen, so the layout's default texts stay. Any
     * exception while applying attributes is logged, and the view keeps whatever text it had.
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.bbkit_double_text, this);
        keyTextView = (BbKitTextView) findViewById(R.id.tv_key);
        valueTextView = (BbKitTextView) findViewById(R.id.tv_value);
        arrowImage = (BbKitTintImageView)findViewById(R.id.iv_arrow);

        if (attrs == null) {
            return;
        }

        // set customized attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.BBKitDoubleTextView, 0, 0);

        try {
            String key = a.getString(R.styleable.BBKitDoubleTextView_key);
            String value = a.getString(R.styleable.BBKitDoubleTextView_value);
            keyTextView.setText(key);
            valueTextView.setText(value);
        } catch (Exception e) {
            Logr.error(TAG, e.getMessage());
        } finally {
            a.recycle();
        }
    }

    public String getValueString() {
        return valueTextView.getText().toString();
    }

    public void setValueString(String value) {
        valueTextView.setText(value);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow takes no space in the row.
     */
    public void setIvArrow(boolean ifShow) {
        arrowImage.setVisibility(ifShow ? VISIBLE : GONE);
    }
    public void setKeyValue(String key, String value) {
        keyTextView.setText(key);
        valueTextView.setText(value);
    }

    /**
     * These ints go to the setText(int) overload, which on a TextView takes string resource IDs
     * rather than numbers to display.
     */
    public void setKeyValue(int key, int value) {
        keyTextView.setText(key);
        valueTextView.setText(value);
    }

    public void setSingleLine(){
        valueTextView.setSingleLine();
    }

    /**
     * Single line plus END truncation cuts a long value with an ellipsis at its end. The overload
     * below allows maxLines lines before truncating the same way.
     */
    public void enableValueEllipse(){
        valueTextView.setSingleLine(true);
        valueTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void enableValueEllipse(int maxLines){
        valueTextView.setMaxLines(maxLines);
        valueTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Keeps the base enabled state and mirrors it visually: black when enabled, middle grey when
     * disabled. The colour goes to both texts and, as a colour filter, tints the arrow.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        int color = enabled ? getResources().getColor(R.color.bbkit_black) :
                getResources().getColor(R.color.bbkit_middle_grey);
        valueTextView.setTextColor(color);
        keyTextView.setTextColor(color);
        arrowImage.setColorFilter(color);
    }
}
