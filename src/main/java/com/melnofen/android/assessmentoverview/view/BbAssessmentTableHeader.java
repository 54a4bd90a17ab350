/*
 * Header with a text label and an action button, inflated from its own layout into this
 * RelativeLayout by every constructor. setHeaderContent sets the label. setButtonContent sets the
 * button's title only for its highlighted state and skips the call when the button is absent, so
 * getButton may return null.
 */
package com.melnofen.android.assessmentoverview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbAssessmentTableHeader extends RelativeLayout {

    public BbKitButton actionButton;
    public BbKitTextView contentText;

    public BbAssessmentTableHeader(Context context) {
        super(context);
        initView(context);
    }

    public BbAssessmentTableHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbAssessmentTableHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentTableHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bbassessment_table_header, this, true);
        contentText = (BbKitTextView) findViewById(R.id.bbkit_table_header_content_tv);
        actionButton = (BbKitButton)findViewById(R.id.bbkit_table_header_act_btn);
    }

    @Nullable
    public BbKitButton getButton(){
        // Returns the field as is, which is null when the inflated layout has no view with the
        // button id.
        return actionButton == null ? null : actionButton;
    }

    public void setButtonContent(String content){
        if(actionButton != null){
            // Only the Highlighted state's title is set; other states keep their titles.
            actionButton.setTitleForState(content, BbKitButton.ButtonState.Highlighted);
        }
    }

    public void setHeaderContent(CharSequence content){
        // No null check here, unlike the button setter.
        contentText.setText(content);
    }
}
