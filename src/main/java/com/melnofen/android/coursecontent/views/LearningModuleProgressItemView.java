/*
 * Shows a learning module's progress from its ConditionalAvailabilitySettings. For sequential
 * modules, fillData shows a progress bar and a status line that joins a "current of total" count
 * with a state label. createStatusText builds that line as a SpannableString with typeface spans.
 * For instructors, a later step hides the progress container and shows the sequence label only
 * when the module is sequential.
 */
package com.melnofen.android.coursecontent.views;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LMCurrentAvailableItemState;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceSpan;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * View to display the sequence on.
 */

public class LearningModuleProgressItemView extends LinearLayout {
    public BbKitTextView sequenceText;
    public BbKitTextView contentStatesText;
    public LinearLayout progressContainer;
    public ProgressBar progressBar;

    public LearningModuleProgressItemView(Context context) {
        super(context);
        initView(context);
    }

    public LearningModuleProgressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LearningModuleProgressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LearningModuleProgressItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * With bold true, a preText of "2 of 5" and a state of "completed" give "2 of 5 completed",
     * with semi-bold over the first 6 characters. With bold false, preText is dropped and only the
     * state text is returned, all in regular.
     */
    public final SpannableString createStatusText(String preText, int  stringRes, boolean bold) {
        String stateText = getResources().getString(stringRes);
        String carry = preText + " " + stateText;
        SpannableString returnText = null;
        if(bold) {
            returnText = new SpannableString(carry);
            BbKitTypefaceSpan span = createTypefaceSpan(BbKitFontStyle.SEMI_BOLD);
            returnText.setSpan(span, 0, preText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            returnText = new SpannableString(stateText);
            BbKitTypefaceSpan span = createTypefaceSpan(BbKitFontStyle.REGULAR);
            returnText.setSpan(span, 0, stateText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return returnText;
    }

    public final BbKitTypefaceSpan createTypefaceSpan(BbKitFontStyle style) {
        // Uses contentStatesText's context, so initView must have run first; every constructor
        // calls it.
        return new BbKitTypefaceSpan(contentStatesText.getContext(), BbKitFontFamily.OPEN_SANS, style);
    }

    /**
     * Inflates the views for the widget.
     *
     * @param context The context.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.course_content_learning_module_progress_item, this);
        sequenceText = (BbKitTextView) findViewById(R.id.text_sequence_on);
        progressContainer = (LinearLayout) findViewById(R.id.progress_container);
        progressBar = (ProgressBar) findViewById(R.id.course_content_item_progressbar);
        contentStatesText = (BbKitTextView) findViewById(R.id.content_item_states);
    }

    /**
     * Handler for sequence item progress bar.
     *
     * @param settings conditional availability settings of the learning module
     * @param total number of items in the sequence
     */

    public void fillData(ConditionalAvailabilitySettings settings, int total) {
        // For a non-sequential module, the progress container's visibility and text are left as
        // they were.
        if(settings.isSequential()) {
            progressContainer.setVisibility(VISIBLE);
            // The percentage is cast to int, which truncates, so 66.9 becomes 66.
            progressBar.setProgress((int)settings.getPercentageComplete());
            // Despite its name, this holds the current available-item state value and is decoded
            // by LMCurrentAvailableItemState.fromValue below.
            int itemIndex = settings.getCurrentAvailableItemState();
            int stringKey = 0;
            boolean bold = false;

            // A current index of 0 means no item is reached yet, so the not-available title is
            // shown in regular weight with no count.
            if(settings.getCurrentItemIndex() == 0) {
                stringKey = R.string.bbcourse_content_content_not_available_title;
                bold = false;
            } else {
                bold = true;
                // Only these three states assign a string key; any other state leaves stringKey at
                // 0.
                switch (LMCurrentAvailableItemState.fromValue(itemIndex)) {
                    case AVAILABLE:
                        stringKey = R.string.bbcourse_content_items_available_status;
                        break;
                    case PROGRESS:
                        stringKey = R.string.bbcourse_content_items_inprogress_status;
                        break;
                    case COMPLETED:
                        stringKey = R.string.bbcourse_content_items_completed_status;
                        break;
                }
            }

            // The count resource is formatted with the current index and the total; with index 3
            // and total 8 it might read as "3 of 8" before the state label.
            SpannableString spannableString = createStatusText(getResources().getString(R.string.bbcourse_content_progress_item_count, settings.getCurrentItemIndex(), total), stringKey, bold);

            contentStatesText.setText(spannableString);
        }

        // This runs after the sequential block, so for instructors it overrides the VISIBLE set
        // above and the progress container is always hidden.
        if (CommonUtil.isInstructor()) {
            if (settings.isSequential()) {
                sequenceText.setVisibility(VISIBLE);
            } else {
                sequenceText.setVisibility(GONE);
            }
            progressContainer.setVisibility(GONE);
        }
    }

    public void hideSequenceOnView() {
        sequenceText.setVisibility(GONE);
    }
}
