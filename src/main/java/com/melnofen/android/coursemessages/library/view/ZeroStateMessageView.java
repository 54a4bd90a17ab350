/*
 * Empty-state panel with a title and a new-message button, whose title text depends on whether it
 * is shown for an organization or a course. The title is refreshed when the flag changes and
 * whenever the view becomes visible. Callers can therefore change the flag while the panel is
 * hidden, and the matching text appears once it is shown.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class ZeroStateMessageView extends LinearLayout {

    public BbKitTextView titleView;

    public BbKitButton newMessageButton;

    public boolean isOrganization;

    /**
     * The flag is set before inflation. The XML constructors leave it false.
     */
    public ZeroStateMessageView(Context context, boolean isOrganization) {
        super(context);
        this.isOrganization = isOrganization;
        initView(context, null, 0);
    }

    public ZeroStateMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ZeroStateMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.course_messages_ftu_empty_layout, this);
        newMessageButton = findViewById(R.id.ftu_message_new);
        titleView = findViewById(R.id.tv_ftu_empty_title);
    }

    public final void updateTitle() {
        // True selects the organization title, false the course title.
        titleView.setText(isOrganization ? titleView.getContext().getString(R.string.bbcourse_messages_organization_zero_state_title) : titleView.getContext().getString(R.string.bbcourse_messages_zero_state_title));
    }

    public BbKitButton getNewMessageButton() {
        return newMessageButton;
    }

    public void setIsOrganization(boolean isOrganization) {
        this.isOrganization = isOrganization;
        // The title is refreshed only once the title view has been found.
        if (titleView != null) {
            updateTitle();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE triggers a refresh. Hiding with GONE or INVISIBLE leaves the text as it is.
        if (visibility == VISIBLE) {
            updateTitle();
        }
    }
}
