/*
 * Shows a description text with an expand icon, and collapses or expands it on tap. A click on the
 * description container flips the shared `expanded` flag. It then applies the flag through
 * updateExpansionState, which hides or shows the text and rotates the icon, and finally reports
 * the new state to the listener. fillData sets the text and the flag directly and applies them,
 * but it does not notify the listener.
 */
package com.melnofen.android.coursecontent.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * View to display a learning module description that can be expanded or collapsed.
 */

public class LearningModuleDescriptionItemView extends LinearLayout {
    public BbKitTextView descriptionText;
    public BbKitTintImageView expandIcon;

    /**
     * Starts true, but initView does not apply it, so the views keep their layout defaults until
     * fillData or a click calls updateExpansionState.
     */
    public boolean expanded = true;

    /**
     * Stays null until setExpansionStateChangeListener is called; the click handler checks for
     * null, so a view without a listener still toggles.
     */
    public ExpansionStateChangeListener expansionStateChangeListener;

    public LearningModuleDescriptionItemView(Context context) {
        super(context);
        initView(context);
    }

    public LearningModuleDescriptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LearningModuleDescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LearningModuleDescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the views for the widget.
     *
     * @param context The context.
     */
    public final void initView(Context context) {
        // Inflates the layout into this LinearLayout itself, so the findViewById calls below
        // search the inflated children; the layout must contain all three ids or the
        // click-listener setup fails.
        inflate(context, R.layout.bb_fragment_course_content_title_item, this);
        descriptionText = (BbKitTextView) findViewById(R.id.id_course_content_description);
        expandIcon = (BbKitTintImageView) findViewById(R.id.bbkit_interactive_button);

        LinearLayout descriptionContainer = (LinearLayout) findViewById(R.id.description_container);
        descriptionContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before updating and notifying, so both the views and the
                // listener see the new state.
                expanded = !expanded;
                updateExpansionState();

                if (expansionStateChangeListener != null) {
                    expansionStateChangeListener.onChangeDescriptionExpansionState(expanded);
                }
            }
        });
    }

    public void collapse() {
        descriptionText.setVisibility(GONE);
        // Rotation 0 is the collapsed orientation; expand turns the same icon 180 degrees, so only
        // these two angles are ever used.
        expandIcon.setRotation(0);
    }

    public void expand() {
        descriptionText.setVisibility(VISIBLE);
        expandIcon.setRotation(180);
    }

    /**
     * Sets the text label for this view.
     *
     * @param description The description text.
     * @param expand      A flag indicating whether the description should be expanded.
     */
    public void fillData(String description, boolean expand) {
        descriptionText.setText(description);
        // Setting the flag here does not call the listener, so only user taps are reported, not
        // state restored by the caller.
        expanded = expand;
        updateExpansionState();
    }

    public void updateExpansionState() {
        if (expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Listens to when the description is expanded or collapsed.
     *
     * @param listener The listener to be called.
     */
    public void setExpansionStateChangeListener(ExpansionStateChangeListener listener) {
        expansionStateChangeListener = listener;
    }

    public interface ExpansionStateChangeListener {
        void onChangeDescriptionExpansionState(boolean expanded);
    }
}
