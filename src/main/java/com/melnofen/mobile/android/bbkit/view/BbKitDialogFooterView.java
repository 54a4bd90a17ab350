/*
 * Inflates a dialog footer holding a primary and a secondary button and exposes both views for
 * callers to wire up. Whenever the footer's height changes, it stretches the shorter visible
 * button so both buttons share the taller one's measured height.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;

public class BbKitDialogFooterView extends LinearLayout{

    public View primaryButton;
    public View secondaryButton;

    public BbKitDialogFooterView(Context context) {
        super(context);
        initViews();
    }

    public BbKitDialogFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BbKitDialogFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews(){
        // Inflating into this makes the buttons children of the footer, so findViewById can see
        // them; onSizeChanged reads both fields and relies on this having run in every
        // constructor.
        inflate(getContext(), R.layout.bbkit_dialog_footer, this);
        primaryButton = findViewById(R.id.btn_dialog_primary);
        secondaryButton = findViewById(R.id.btn_dialog_secondary);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        //Adjust secondary  and primary button to make it same height
        if(h != oldh && primaryButton.getVisibility() == View.VISIBLE
                && secondaryButton.getVisibility() == View.VISIBLE
                && primaryButton.getMeasuredHeight() != secondaryButton.getMeasuredHeight()){
            // The shorter button gets fresh LayoutParams with its measured width and the other's
            // height; for example primary 120px and secondary 96px makes the secondary 120px tall.
            // The new params replace any weight or margins the button had.
            if(primaryButton.getMeasuredHeight() > secondaryButton.getMeasuredHeight()){
                secondaryButton.setLayoutParams(new LinearLayout.LayoutParams(secondaryButton.getMeasuredWidth(), primaryButton.getMeasuredHeight()));
            }else if(primaryButton.getMeasuredHeight() < secondaryButton.getMeasuredHeight()){
                primaryButton.setLayoutParams(new LinearLayout.LayoutParams(primaryButton.getMeasuredWidth(), secondaryButton.getMeasuredHeight()));
            }

        }
    }

}
