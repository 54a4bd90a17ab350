/*
 * A kit list-item view that serves as one of the discussion-response choices. Its content is
 * centred vertically at construction, and its secondary graphic slot shows only a check-mark icon.
 * The overridden fillSecondaryGraphicalDataDelegate passes icon data on to showCheckMark. On first
 * use, showCheckMark inflates the slot's stub with the app's check-mark layout; on later calls it
 * reuses the view it finds. It then sizes that view and sets the icon.
 */
package com.melnofen.android.pushnotificationsetting.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class NewDiscussionResponseOptionView extends BbKitListItemView {

    public NewDiscussionResponseOptionView(Context context) {
        super(context);
        centerContentVertically();
    }

    public NewDiscussionResponseOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerContentVertically();
    }

    public NewDiscussionResponseOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerContentVertically();
    }

    public NewDiscussionResponseOptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        centerContentVertically();
    }

    /**
     * Adds only CENTER_VERTICAL to mContentContainer's existing rules, so horizontal placement is
     * left to whatever rules the base layout already set.
     */
    private void centerContentVertically() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Any data that is not IconGraphicalData, null included, is ignored here, and the superclass
     * version is not called for it.
     */
    @Override
    public void fillSecondaryGraphicalDataDelegate(GraphicalData data, int checkStatus) {
        if (data instanceof IconGraphicalData) {
            showCheckMark((IconGraphicalData) data);
            return;
        }
    }

    /**
     * A ViewStub is replaced in the hierarchy by the view it inflates. So the stub id resolves
     * only on the first call, and later calls look the view up under
     * R.id.bbkit_secondary_graphical_view instead. The check-mark layout set on the stub must have
     * a BbKitTintImageView root, or the cast throws.
     */
    public final void showCheckMark(IconGraphicalData data) {
        final ViewStub checkMarkStub = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        BbKitTintImageView checkMarkImageView;
        if(checkMarkStub != null) {
            checkMarkStub.setLayoutResource(R.layout.push_notification_setting_check_mark);
            checkMarkImageView = (BbKitTintImageView) checkMarkStub.inflate();
        } else {
            View checkMarkView = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            if(!(checkMarkView instanceof BbKitTintImageView)){
                // Reached when the slot holds something other than the tint image view, or when
                // neither id resolves, because instanceof is false for null.
                throw new IllegalArgumentException("You can not fill graphic data on none image view");
            }
            checkMarkImageView = (BbKitTintImageView)checkMarkView;
        }

        Resources resources = getResources();

        //update size
        final int checkMarkSize  = resources.getDimensionPixelSize(R.dimen.push_notification_setting_check_mark_size);
        // The size is written into the existing params object rather than reassigned, so it takes
        // effect on the view's next layout pass.
        checkMarkImageView.getLayoutParams().height = checkMarkSize;
        checkMarkImageView.getLayoutParams().width = checkMarkSize;

        checkMarkImageView.setImageResource(data.getIconResId());
    }
}
