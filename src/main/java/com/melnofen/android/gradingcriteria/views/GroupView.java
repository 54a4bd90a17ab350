/*
 * Renders one collapsible header row of a grading-criteria list, showing a name, a count of its
 * levels, a rotating indicator and a divider line. Every constructor ends in initView, which
 * inflates the layout, looks up the child views and loads the two rotation animations that
 * setExpanded plays later. fillData is the per-bind entry point: it sets the texts, then calls
 * setExpanded and updateDivider with the same flag, so the divider is hidden exactly when the
 * group is open. The indicator's tag holds the last expanded state and is shared between initView
 * and setExpanded.
 */
package com.melnofen.android.gradingcriteria.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.melnofen.android.gradingcriteria.R;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;

public class GroupView extends RelativeLayout {

    public ImageView indicator;
    public TextView title;
    public TextView content;
    public View divider;
    public Animation rotateUpAnimation;
    public Animation rotateDownAnimation;

    public GroupView(final Context context) {
        this(context, null);
    }

    public GroupView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GroupView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(final Context context) {
        inflate(context, R.layout.grading_criteria_group, this);

        indicator = findViewById(R.id.grading_criteria_group_indicator_iv);
        title = findViewById(R.id.grading_criteria_group_title_tv);
        content = findViewById(R.id.grading_criteria_group_content_tv);
        divider = findViewById(R.id.grading_criteria_group_divider_v);

        indicator.setImageResource(R.drawable.grading_criteria_group_hide);
        // The tag must start as a Boolean, here false for collapsed, because setExpanded casts it
        // straight to boolean and a null tag would fail to unbox.
        indicator.setTag(false);

        rotateUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.grading_criteria_indicator_rotate_up);
        rotateUpAnimation.setInterpolator(new DecelerateInterpolator());

        rotateDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.grading_criteria_indicator_rotate_down);
        rotateDownAnimation.setInterpolator(new DecelerateInterpolator());
    }

    public final void setExpanded(boolean isExpanded) {
        boolean oldExpanded = (boolean) indicator.getTag();
        // An animation plays only on a real change, so rebinding an open row with true does not
        // spin the indicator again; the tag is rewritten either way.
        if (isExpanded != oldExpanded) {
            if (isExpanded) {
                indicator.startAnimation(rotateUpAnimation);
            } else {
                indicator.startAnimation(rotateDownAnimation);
            }
        }
        indicator.setTag(isExpanded);
    }

    public final void updateDivider(boolean isHideDivider, boolean isTopItem) {
        if (isHideDivider) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) divider.getLayoutParams();
            if (isTopItem) {
                layoutParams.setMarginStart(0);
            } else {
                // Rows below the first indent the divider by the item start margin, while the top
                // row's divider starts at the edge.
                layoutParams.setMarginStart(getContext().getResources().getDimensionPixelOffset(R.dimen.grading_criteria_item_margin_start));
            }

            divider.setLayoutParams(layoutParams);
        }
    }

    public void fillData(boolean isExpand, GradingCriteriaItem item, boolean isTopItem) {
        title.setText(item.getName());

        int levelSize = item.getCriteriaLevels().size();
        // levelSize both picks the locale's plural form and fills the format argument, e.g. a
        // group with 3 levels selects the form for 3 and inserts 3.
        content.setText(getResources().getQuantityString(R.plurals.grading_criteria_group_level_content, levelSize, levelSize));

        setExpanded(isExpand);
        updateDivider(isExpand, isTopItem);
    }
}
