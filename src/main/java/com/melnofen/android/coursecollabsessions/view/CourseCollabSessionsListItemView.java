/*
 * Renders one session row on top of the bbkit list item view. fillData sets the end padding of the
 * first child from whether the session has a setting option, lets the base class fill the row,
 * then sets the text colors from the clickable flag. The secondary graphic slot takes only icon
 * data: a settings layout is inflated into a view stub on first use, and the inflated image view
 * is reused after that.
 */
package com.melnofen.android.coursecollabsessions.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.DimenRes;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class CourseCollabSessionsListItemView extends BbKitListItemView {
    public CourseCollabSessionsListItemView(Context context) {
        super(context);
    }

    public CourseCollabSessionsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseCollabSessionsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fillData(BbKitListItemData bbKitListItemData) {
        // Stays null for data of any other type, and then the padding and colors are left as they
        // are.
        CourseCollabSessionsViewData viewData = null;
        if(bbKitListItemData instanceof CourseCollabSessionsViewData) {
            viewData = (CourseCollabSessionsViewData) bbKitListItemData;

            // Without a setting option the end padding comes from the setting-option dimension;
            // with one it is set to 0.
            if(viewData.getCourseCollabSessionItem().getCourseCollabSessionSettingOption() == null) {
                setEndPaddingOfRootContainer(R.dimen.course_collab_sessions_setting_option_padding);
            } else {
                setEndPaddingOfRootContainer(0);
            }
        }

        super.fillData(bbKitListItemData);

        if (viewData != null) {
            // Runs after super.fillData, so these colors are set after the base class has filled
            // the row.
            setTextColor (viewData.isClickable());
        }
    }

    /**
     * Only IconGraphicalData is drawn; any other graphical data is ignored, and so is the idx
     * argument.
     */
    @Override
    public void fillSecondaryGraphicalDataDelegate(GraphicalData data, int idx) {
        if(data instanceof IconGraphicalData) {
            fillIconGraphicalData((IconGraphicalData) data);
        }
    }

    /**
     * The cast throws ClassCastException if another view type holds this id; if no view has the
     * id, the result is null.
     */
    public BbKitTintImageView getSecondaryImageView() {
        return (BbKitTintImageView) mSecondaryGraphicalContainer.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_view);
    }

    /**
     * A dimen id of 0 gives zero padding without a resource lookup. The end side is the left
     * padding under RTL and the right padding otherwise, and the other three sides keep their
     * values.
     */
    private void setEndPaddingOfRootContainer(@DimenRes int paddingDimenId) {
        View rootContainer = getChildAt(0);
        int paddingEnd = 0;

        if(paddingDimenId != 0) {
             paddingEnd = getResources().getDimensionPixelSize(paddingDimenId);
        }

        if(DeviceUtil.isRtl(getContext())) {
            rootContainer.setPadding(paddingEnd, rootContainer.getPaddingTop(), rootContainer.getPaddingRight(), rootContainer.getPaddingBottom());
        } else {
            rootContainer.setPadding(rootContainer.getPaddingLeft(), rootContainer.getPaddingTop(), paddingEnd, rootContainer.getPaddingBottom());
        }
    }

    public final void fillIconGraphicalData(IconGraphicalData graphicalData) {
        BbKitTintImageView imageView;
        // A ViewStub removes itself from its parent once inflated, so the stub is found only on
        // the first fill; later fills look up the inflated view by the bbkit id instead.
        ViewStub secondaryViewStub = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        if(secondaryViewStub != null) {
            secondaryViewStub.setLayoutResource(R.layout.course_collab_sessions_setting_option);
            imageView = (BbKitTintImageView) secondaryViewStub.inflate();
        } else {
            View imageSource = mSecondaryGraphicalContainer.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_view);

            if(imageSource instanceof BbKitTintImageView) {
                imageView = (BbKitTintImageView) imageSource;
            } else {
                // Also reached when no view has that id, since instanceof is false for null.
                throw new IllegalArgumentException("You can not fill graphic data on none image view");
            }
        }

        imageView.setImageResource(graphicalData.getIconResId());
        // The content description is one fixed string, whatever icon is set.
        imageView.setContentDescription(getResources().getString(R.string.bb_course_collab_sessions_session_item_more_action_ax));
    }

    private void setTextColor(boolean clickable) {
        // Clickable rows get a color state list for the title and other rows a fixed grey; the
        // subtitle always uses its selector.
        if (clickable) {
            getPrimaryTextView().setTextColor(getResources().getColorStateList(R.color.course_collab_sessions_title_color_selector));
        } else {
            getPrimaryTextView().setTextColor(getResources().getColor(R.color.bbkit_middle_grey));
        }

        getSecondaryTextView().setTextColor(getResources().getColorStateList(R.color.course_collab_sessions_subtitle_color_selector));
    }
}
