/*
 * Combines a title, a description and a switch, all inflated from one layout, into a single
 * LinearLayout. Every constructor funnels into init, which reads the texts and an optional
 * tap-to-toggle flag from XML attributes. setEnabled greys the title and enables or disables the
 * switch together with the container.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Random;

public class ContentSettingsDescriptionSwitch extends LinearLayout {

    public LinearLayout parentContainer;
    public BbKitTextView titleView;
    public BbKitTextView descriptionView;
    public BbKitSwitch switchButton;


    /**
     * The layout is always inflated and the child fields looked up. Without attributes, the method
     * then returns, leaving the texts empty and tap-to-toggle off.
     */
    public final void init(Context context, @Nullable AttributeSet attrs){
        inflate(getContext(), R.layout.bbcourse_content_settings_switch_description, this);
        parentContainer = findViewById(R.id.parent_container);
        titleView = findViewById(R.id.tv_switch_title);
        descriptionView = findViewById(R.id.tv_switch_description);
        switchButton = findViewById(R.id.switch_button);

        // Give the switch button a random id
        switchButton.setId(new Random().nextInt());
        if(attrs == null) {
            return;
        }

        // No default style attribute or resource is passed, so only values set in XML or in the
        // theme apply.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ContentSettingsDescriptionSwitch, 0, 0);

        try {
            String title = typedArray.getString(R.styleable.ContentSettingsDescriptionSwitch_title);
            String description = typedArray.getString(R.styleable.ContentSettingsDescriptionSwitch_description);
            boolean enableOnTap = typedArray.getBoolean(R.styleable.ContentSettingsDescriptionSwitch_toggleOnClick, false);
            // toggleOnClick defaults to false, in which case no click listener is installed.
            enableToggleOnTap(enableOnTap);
            titleView.setText(title);
            descriptionView.setText(description);
        } catch (Exception e) {
            Log.d("", e.getMessage());
        } finally {
            // recycle sits in finally, so the TypedArray is released on both the success and
            // failure paths.
            typedArray.recycle();
        }
    }


    /**
     * This constructor passes null attributes, so init stops right after the view lookups.
     */
    public ContentSettingsDescriptionSwitch(Context context) {
        super(context);
        init(context,null);
    }

    public ContentSettingsDescriptionSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ContentSettingsDescriptionSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Passing false leaves any existing listener as it is; only true installs one, on the parent
     * container rather than on this view.
     */
    public void enableToggleOnTap(boolean canEnable){
        if(!canEnable){
            return;
        }
        // Trigger on a click event on the whole view of this control.
        parentContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch button is disabled, we'll consume this event.
                if (!switchButton.isEnabled()) {
                    return;
                }

                // Toggle the switch when parent panel is clicked.
                switchButton.setChecked(!switchButton.isChecked());
            }
        });
    }

    public BbKitSwitch getSwitch() {
        return switchButton;
    }

    /**
     * The title colour switches between black and middle grey, then the switch and this layout
     * follow. Because the click listener checks the switch's enabled state, disabling also stops
     * tap toggling.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        titleView.setTextColor(isEnabled ? getResources().getColor(R.color.bbkit_black)
                : getResources().getColor(R.color.bbkit_middle_grey));
        switchButton.setEnabled(isEnabled);
        super.setEnabled(isEnabled);
    }
}
