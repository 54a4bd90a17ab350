/*
 * Header row for a check table that inflates its own layout holding a checkbox and a text label.
 * The checkbox is reached through getCheckBox and the label is set through setHeaderContent.
 */
package com.melnofen.android.assessmentoverview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbAssessmentCheckTableHeader extends LinearLayout {

    public BbKitCheckBox checkBox;
    public BbKitTextView contentText;

    public BbAssessmentCheckTableHeader(Context context) {
        super(context);
        initView(context);
    }

    public BbAssessmentCheckTableHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbAssessmentCheckTableHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentCheckTableHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaches the inflated layout directly to this LinearLayout, so the lookups below search
        // its children; every constructor runs this.
        LayoutInflater.from(context).inflate(R.layout.bbassessment_check_table_header, this, true);
        checkBox = (BbKitCheckBox) findViewById(R.id.bbkit_check_table_header_box_chb);
        // The box does not handle taps itself; its checked state is driven from outside through
        // getCheckBox.
        checkBox.setClickable(false);
        contentText = (BbKitTextView) findViewById(R.id.bbkit_check_table_header_content_tv);
    }

    public BbKitCheckBox getCheckBox() {
        return checkBox;
    }

    public void setHeaderContent(CharSequence content){
        // contentText comes from the inflated layout, and unlike the composite header's setters
        // there is no null check here.
        contentText.setText(content);
    }
}
