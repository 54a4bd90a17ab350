package com.melnofen.android.coursecontent.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.DownloadStatusGraphicData;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.List;

public class CourseContentListItemView extends BbKitListItemView {
    public boolean autoSyncOn;

    public CourseContentListItemView(Context context) {
        super(context);
    }

    public CourseContentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseContentListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void fillData(BbKitListItemData listItemData, ContentItem contentItem) {
        // The base list item data is filled first so the newness icon and enabled state set here
        // are not overwritten.
        fillData(listItemData);

        findViewById(R.id.content_newness_icon).setVisibility(contentItem.isNew() ? View.VISIBLE : View.GONE);

        // Items with conditional availability settings that are not groups are forced enabled and
        // clickable. Other items keep whatever state the base fill gave them.
        if (contentItem.getConditionalAvailabilitySettings() != null && !contentItem.isGroup()) {
            setEnabled(true);
            setClickable(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.content_item_inner_layout;
    }

    @Nullable
    public BbKitTextView getAdditionalTextView() {
        return findViewById(R.id.bbkit_list_item_additional_context_text);
    }

    @Override
    public void fillPrimaryGraphicalDataDelegate(GraphicalData graphicalData) {
        // Only icon data goes to the base class; any other graphical data hides the primary
        // graphic container entirely.
        if (graphicalData instanceof IconGraphicalData) {
            super.fillPrimaryGraphicalDataDelegate(graphicalData);

            if (graphicalData instanceof DownloadStatusGraphicData) {
                updateDownloadStatus((DownloadStatusGraphicData) graphicalData);
            }
        } else {
            mPrimaryGraphicalContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Index must be a valid position in items; items.get(index) throws otherwise.
     */
    public void setConditionalAvailabilityData(List<ContentItem> items, boolean isInSequence, int index) {
        // students see no state icon or sequence for items without conditional availability settings
        if (items.get(index).getConditionalAvailabilitySettings() == null && !CommonUtil.isInstructor()) {
            getContentStateIconView().setVisibility(View.GONE);
            getSequenceContainerView().setVisibility(View.GONE);
        } else {
            updateSequenceViews(items, isInSequence, index);
        }
    }

    /*
    *  Given a list of items to display for the conditional availability, if the item has
    *  conditional availability data, we need to display the appropiate icons and update parts of
    *  the item layout to make it look like a sequence.
    */
    public final void updateSequenceViews(List<ContentItem> items, boolean isInSequence, int index) {
        //get the current item. If in a sequence, we need to adjust connectors
        ContentItem contentItem = items.get(index);
        if (isInSequence) {
            View topConnectorView = findViewById(R.id.sequence_top_connector);
            if (index != 0) {
                // The top connector takes its colour from the previous item, so it turns green
                // when the item above is completed.
                updateConnector(topConnectorView, false, items.get(index - 1));
            } else {
                //make top connector invisible for the first item in a sequence
                updateConnector(topConnectorView, true, contentItem);
            }

            //check if the item is last in sequence. In such case, we need to make bottom connector invisible
            boolean hideBottomConnector = index + 1 == items.size() ? true : false;
            // The bottom connector uses the current item's state, so a completed item colours the
            // link to the next one.
            updateConnector(findViewById(R.id.sequence_bottom_connector), hideBottomConnector, contentItem);
            //update state icon in the connector in the sequence
            updateStateIcon(findViewById(R.id.content_state_icon_in_sequence), contentItem, isInSequence);
            //hide the state icon in the item layout
            getContentStateIconView().setVisibility(View.GONE);
            //display the sequence view container
            getSequenceContainerView().setVisibility(View.VISIBLE);
        } else {
            // Outside a sequence, the item's own state icon is used; updateStateIcon may hide it.
            updateStateIcon(getContentStateIconView(), contentItem, isInSequence);
            //hide the sequence view container
            getSequenceContainerView().setVisibility(View.GONE);

            //make the state icon gone for instructor
            if (CommonUtil.isInstructor()) {
                getContentStateIconView().setVisibility(View.GONE);
            }
        }
    }

    public final int getStateIconResId(int state) {
        // Any state not listed, such as locked, falls to the default and shows the locked icon.
        switch (LearningModuleState.fromValue(state)) {
            case NONE:
                //consider none as unlocked for frontend
            case UNLOCKED:
                return R.drawable.lm_available_state;
            case STARTED:
                return R.drawable.lm_progress_state;
            case COMPLETED:
                return R.drawable.lm_completion_state;
            default:
                return R.drawable.lm_locked_state;
        }
    }

    public final void tintBackground(View view, int colorId) {
        Drawable background = view.getBackground().mutate();
        // This tints a mutated copy of the connector's background drawable, so other connectors
        // keep their own colour. A view with no background would throw here.
        background.setTint(ContextCompat.getColor(view.getContext(), colorId));
    }

    public final void updateConnector(View connector, boolean hidden, ContentItem contentItem) {
        //hide the connector but keep its space in the layout
        if (hidden) {
            connector.setVisibility(View.INVISIBLE);
        } else {

            // For students this branch reads the item's settings without a null check, so a shown
            // connector needs an item with conditional availability settings.
            if (CommonUtil.isInstructor()) {
                tintBackground(connector, R.color.bbkit_divider_grey);
            } else if (contentItem.getConditionalAvailabilitySettings().getState() != LearningModuleState.COMPLETED.getValue()) {
                //for student user the connector color depends on the state of the item
                tintBackground(connector, R.color.bbkit_divider_grey);
            } else {
                tintBackground(connector, R.color.bbkit_ax_green);
            }

            connector.setVisibility(View.VISIBLE);
        }
    }

    public final void updateStateIcon(View stateIcon, ContentItem contentItem, boolean isInSequence) {
        ConditionalAvailabilitySettings settings = contentItem.getConditionalAvailabilitySettings();
        int stateResId = 0;

        //instructors and items without settings show the empty state, partially visible items show completed or locked,
        //other items show their state only in a sequence or as a sequential learning module
        if (CommonUtil.isInstructor() || settings == null) {
            // The empty-state icon is still shown to instructors; in the non-sequence path,
            // updateSequenceViews hides it again afterwards.
            stateResId = R.drawable.lm_empty_state;
        } else if (settings.getVisibility() == ConditionAvailableVisibility.PARTIALLY_VISIBLE.getValue()) {
            // A partially visible item shows only completed or locked, never started or unlocked.
            if (LearningModuleState.fromValue(settings.getState()) == LearningModuleState.COMPLETED) {
                stateResId = R.drawable.lm_completion_state;
            } else {
                stateResId = R.drawable.lm_locked_state;
            }
        } else if (isInSequence || (contentItem.getType() == ContentType.LEARNINGMODULE && settings.isSequential())) {
            stateResId = getStateIconResId(settings.getState());
        } else {
            // Return before setting the drawable so stateResId 0 is never passed to getDrawable.
            stateIcon.setVisibility(View.GONE);
            return;
        }

        stateIcon.setBackground(getContext().getDrawable(stateResId));
        stateIcon.setVisibility(View.VISIBLE);
    }

    public final void updateDownloadStatus(DownloadStatusGraphicData downloadStatusData) {
        ImageView animatorView = (ImageView) findViewById(R.id.course_content_download_status_animator_view);
        FrameLayout downStatusErrorContainer = (FrameLayout) findViewById(R.id.course_content_download_retry_icon_container);
        ImageView downloadStatusErrorIconView = (ImageView) findViewById(R.id.course_content_refresh_icon);

        // The animator is reset to visible and the retry container to hidden on each call, so a
        // recycled view does not keep the previous item's status.
        animatorView.setVisibility(View.VISIBLE);
        downStatusErrorContainer.setVisibility(View.GONE);

        DownloadStatus status;
        if (downloadStatusData.getDownloadStatus() == null) {
            // A null status is treated as NONE, which reaches the default case and hides the
            // animator.
            status = DownloadStatus.NONE;
        } else {
            status = downloadStatusData.getDownloadStatus();
        }
        switch (status) {
            case PENDING_DOWNLOAD:
                animatorView.setImageResource(R.drawable.course_content_status_pending_selector);
                break;
            case DOWNLOADING:
                animatorView.setImageResource(R.drawable.course_content_status_downloading_selector);
                break;
            case DOWNLOAD_FINISHED:
                animatorView.setImageResource(R.drawable.course_content_status_downloaded_selector);
                break;
            case PENDING_UPDATE:
            case UPDATING:
                animatorView.setImageResource(R.drawable.course_content_status_update_selector);
                break;
            case UPDATE_AVAILABLE:
                // With auto sync on, an available update shows only the update icon and no refresh
                // button.
                if(!autoSyncOn) {
                    downStatusErrorContainer.setVisibility(View.VISIBLE);
                    downloadStatusErrorIconView.setImageResource(R.drawable.course_content_item_download_refresh_selector);
                }
                animatorView.setImageResource(R.drawable.course_content_status_update_selector);
                break;
            case UPDATE_ERROR:
            case ERROR:
                animatorView.setImageResource(R.drawable.course_content_status_error_selector);
                downStatusErrorContainer.setVisibility(View.VISIBLE);
                downloadStatusErrorIconView.setImageResource(R.drawable.course_content_item_download_error_selector);
                break;
            default:
                animatorView.setVisibility(View.GONE);
        }
    }

    public View getContentStateIconView() {
        return findViewById(R.id.content_state_icon);
    }

    public LinearLayout getSequenceContainerView() {
        return (LinearLayout) findViewById(R.id.sequence_container);
    }

    public void setAutoSyncOn(boolean autoSyncOn) {
        this.autoSyncOn = autoSyncOn;
    }
}
