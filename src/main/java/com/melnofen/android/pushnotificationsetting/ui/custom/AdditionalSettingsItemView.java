/*
 * A kit list-item view that, in every constructor, re-centres the kit's root graphical container
 * inside its parent once the superclass has built the item. The centring runs after each
 * super(...) call, because the container is looked up by id among the views the superclass has
 * already set up.
 */
package com.melnofen.android.pushnotificationsetting.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public class AdditionalSettingsItemView extends BbKitListItemView {

    public AdditionalSettingsItemView(Context context) {
        super(context);
        centerContentContainer();
    }

    /**
     * Adds CENTER_IN_PARENT to the container's existing RelativeLayout parameters and keeps its
     * other rules. It then assigns the parameters back so that a new layout is requested. The cast
     * assumes the container is a child of a RelativeLayout, so any other parent throws
     * ClassCastException. An id that is not found leads to a NullPointerException.
     */
    private void centerContentContainer(){
        RelativeLayout rootGraphicContainer = findViewById(R.id.bbkit_root_graphical_container);
        RelativeLayout.LayoutParams rootGraphicContainerLayout = (RelativeLayout.LayoutParams) rootGraphicContainer
                .getLayoutParams();
        rootGraphicContainerLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootGraphicContainer.setLayoutParams(rootGraphicContainerLayout);
    }

    public AdditionalSettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerContentContainer();
    }

    public AdditionalSettingsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerContentContainer();
    }

    public AdditionalSettingsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        centerContentContainer();
    }
}
