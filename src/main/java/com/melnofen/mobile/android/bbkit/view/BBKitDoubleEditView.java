/*
 * Builds an editable key/value row by inflating a layout that holds a key label, a value field and
 * an arrow image, then filling the key and value from XML attributes of the shared
 * BBKitDoubleTextView styleable. All three constructors go through initView, so the child fields
 * are assigned before any setter can run. Callers then read or replace the value through the
 * setters, and can limit input either by length or by numeric range with the nested
 * InputFilterMinMax.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

/**
 * Name: BBKitDoubleEditView
 * Description: A self-defined UI component which is composed of a TextView and an EditText. One stands for the item's title, and the other stands for the item's value.
 */

public class BBKitDoubleEditView extends LinearLayout {

    public static final String TAG = BBKitDoubleTextView.class.getSimpleName();
    public BbKitTextView keyTextView;
    public BbKitEditText valueEditText;
    public BbKitTintImageView arrowImage;

    public BBKitDoubleEditView(Context context) {
        super(context);
        initView(context, null);
    }

    public BBKitDoubleEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BBKitDoubleEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflation and the findViewById lookups come first, so the fields exist even without
     * attributes. With null attrs the method stops there and the layout's own texts stay.
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.bbkit_double_edit, this);
        keyTextView = (BbKitTextView) findViewById(R.id.tv_key);
        valueEditText = (BbKitEditText) findViewById(R.id.et_value);
        arrowImage = (BbKitTintImageView) findViewById(R.id.iv_arrow);

        if (attrs == null) {
            return;
        }

        // set customized attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.BBKitDoubleTextView, 0, 0);

        try {
            String key = a.getString(R.styleable.BBKitDoubleTextView_key);
            String value = a.getString(R.styleable.BBKitDoubleTextView_value);
            // only_digits defaults to false. When it is true, the key listener accepts only the
            // ten digits, so no decimal point or minus sign can be typed.
            boolean onlyDigits = a.getBoolean(R.styleable.BBKitDoubleTextView_only_digits, false);
            if (onlyDigits) {
                valueEditText.setKeyListener(
                        DigitsKeyListener.getInstance("0123456789"));
            }
            keyTextView.setText(key);
            valueEditText.setText(value);
        } catch (Exception e) {
            Logr.debug(TAG, e.getMessage());
        } finally {
            a.recycle();
        }
    }

    public String getValueString() {
        return valueEditText.getText().toString();
    }

    public void setValueString(String value) {
        valueEditText.setText(value);
    }

    /**
     * Only the false case changes colours, turning both texts middle grey. Passing true enables
     * the field and leaves the current colours as they are.
     */
    public void setEditable(boolean edit){
        if(!edit){
            keyTextView.setTextColor(getResources().getColor(R.color.bbkit_middle_grey));
            valueEditText.setTextColor(getResources().getColor(R.color.bbkit_middle_grey));
        }
        valueEditText.setEnabled(edit);
    }

    public void setIvArrow(boolean ifShow) {
        arrowImage.setVisibility(ifShow ? VISIBLE : GONE);
    }

    public void setKeyValue(String key, String value) {
        keyTextView.setText(key);
        valueEditText.setText(value);
    }

    public void setKeyValue(int key, int value) {
        keyTextView.setText(key);
        valueEditText.setText(value);
    }

    public void setSingleLine(){
        valueEditText.setSingleLine();
    }

    /**
     * setFilters replaces the whole filter array, so this method and setMaxValueLimit each discard
     * the filter the other installed, and the last call wins.
     */
    public void setMaxTextLimit(int max){
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(max);
        valueEditText.setFilters(filterArray);
    }

    /**
     * The range is fixed at 0..max and is checked against the whole text the edit would produce.
     */
    public void setMaxValueLimit(int max){
        valueEditText.setFilters(new InputFilter[]{new InputFilterMinMax(0, max)});
    }

    public class InputFilterMinMax implements InputFilter {

        public double min, max;

        public InputFilterMinMax(double min, double max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Rebuilds the text the edit would produce by putting source between dest's prefix before
         * dstart and its suffix from dend, then parses it as a double. Returning null keeps the
         * edit, and returning "" replaces the incoming text with nothing. For example, with range
         * 0..90 and dest "9", typing "5" gives "95", so it is dropped, while typing "0" gives "90"
         * and is kept. Text that does not parse, such as "-", also gets "".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            try {
                double input = Double.valueOf(dest.subSequence(0, dstart).toString() + source
                        + dest.subSequence(dend, dest.length()));

                if(isInRange(min, max, input)){
                    return null;
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            return "";
        }

        /**
         * Accepts c in the closed interval between a and b in either order, so (0, 90, 90) and
         * (90, 0, 90) are both true.
         */
        public final boolean isInRange(double a, double b, double c) {
            return b > a ? c >= a && c <= b: c >= b && c <= a;
        }
    }
}
