/*
 * Renders one level row under a grading-criteria group, with a name, a description, a score label
 * and a divider. initView, called from every constructor, inflates the layout and looks up those
 * views; fillData sets the texts, then calls updateDivider and updateScore. updateScore uses the
 * criteria type to choose which level fields to show, formats points with formatScore and
 * percentages with formatPercentage, and hides the label when a needed field is empty.
 * updateDivider adjusts both the divider's bottom margin and the edge it starts from.
 */
package com.melnofen.android.gradingcriteria.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.melnofen.android.gradingcriteria.R;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class LevelView extends RelativeLayout {

    public TextView title;
    public TextView content;
    public TextView score;
    public View divider;

    public LevelView(final Context context) {
        this(context, null);
    }

    public LevelView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LevelView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(final Context context) {
        inflate(context, R.layout.grading_criteria_item, this);

        title = findViewById(R.id.grading_criteria_item_title_tv);
        content = findViewById(R.id.grading_criteria_item_content_tv);
        score = findViewById(R.id.grading_criteria_item_score_tv);
        divider = findViewById(R.id.grading_criteria_item_divider_v);
    }

    public final void updateScore(GradingCriteriaType type, GradingCriteriaLevel level) {
        switch (type) {
            case POINTS:
                String points = level.getValue();
                if (StringUtil.isEmpty(points)) {
                    // INVISIBLE rather than GONE, so the label still reserves its space in the
                    // layout.
                    score.setVisibility(INVISIBLE);
                } else {
                    // A non-empty value must parse as a number, or Double.parseDouble throws
                    // NumberFormatException; e.g. "7.5" reaches formatScore as 7.5.
                    String pointsSignificantDigits = NumberFormatUtil.formatScore(Double.parseDouble(points));
                    score.setText(pointsSignificantDigits);
                    score.setVisibility(VISIBLE);
                }
                break;
            case PERCENTAGE:
                String percent = level.getPercent();
                if (StringUtil.isEmpty(percent)) {
                    score.setVisibility(INVISIBLE);
                } else {
                    // The percent string is divided by 100 before formatting, e.g. "85" becomes
                    // 0.85.
                    String percentSignificantDigits = NumberFormatUtil.formatPercentage(Double.parseDouble(percent) / 100d);
                    score.setText(percentSignificantDigits);
                    score.setVisibility(VISIBLE);
                }
                break;
            case POINT_RANGE:
                String pointMin = level.getStartValue();
                String pointMax = level.getEndValue();
                // A range needs both ends; if either one is empty, the label is hidden rather than
                // showing half a range.
                if (StringUtil.isEmpty(pointMin) || StringUtil.isEmpty(pointMax)) {
                    score.setVisibility(INVISIBLE);
                } else {
                    pointMin = NumberFormatUtil.formatScore(Double.parseDouble(pointMin));
                    pointMax = NumberFormatUtil.formatScore(Double.parseDouble(pointMax));
                    // Both formatted ends fill the same range template in order, e.g. start "10"
                    // and end "20" become its first and second arguments.
                    score.setText(getResources().getString(R.string.grading_criteria_item_range, pointMin, pointMax));
                    score.setVisibility(VISIBLE);
                }
                break;
            case PERCENTAGE_RANGE:
                String percentageMin = level.getStartPercent();
                String percentageMax = level.getEndPercent();
                if (StringUtil.isEmpty(percentageMin) || StringUtil.isEmpty(percentageMax)) {
                    score.setVisibility(INVISIBLE);
                } else {
                    // Each end is scaled by 100 as in the single PERCENTAGE case, then both share
                    // the range template.
                    percentageMin = NumberFormatUtil.formatPercentage(Double.parseDouble(percentageMin) / 100d);
                    percentageMax = NumberFormatUtil.formatPercentage(Double.parseDouble(percentageMax) / 100d);
                    score.setText(getResources().getString(R.string.grading_criteria_item_range, percentageMin, percentageMax));
                    score.setVisibility(VISIBLE);
                }
                break;
            default:
                // Any type not listed above shows no score.
                score.setVisibility(INVISIBLE);
                break;
        }
    }

    public final void updateDivider(boolean isHideDivider, boolean isSimpleMode) {
        // RelativeLayout.LayoutParams extend MarginLayoutParams, so this check passes whenever the
        // cast further down succeeds.
        if (divider.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) divider.getLayoutParams();
            if (isHideDivider) {
                // With isHideDivider set, the bottom margin is 0; otherwise it takes the divider
                // bottom-margin dimension.
                marginLayoutParams.bottomMargin = 0;
            } else {
                marginLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.grading_criteria_item_divider_line_margin_bottom);
            }

            divider.requestLayout();
        }

        LayoutParams layoutParams = (LayoutParams) divider.getLayoutParams();
        // Only a hidden divider in simple mode starts at the parent's edge; in every other case it
        // lines up with the title's start.
        if (isHideDivider && isSimpleMode) {
            // The opposite rule is removed first so the two start alignments never remain on the
            // params together.
            layoutParams.removeRule(ALIGN_START);
            layoutParams.addRule(ALIGN_PARENT_START, TRUE);
        } else {
            layoutParams.removeRule(ALIGN_PARENT_START);
            layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.grading_criteria_item_title_tv);
        }

        divider.setLayoutParams(layoutParams);
    }

    public void fillData(boolean isHideDivider, GradingCriteriaType type, GradingCriteriaLevel level, boolean isSimpleMode) {
        title.setText(level.getName());
        content.setText(level.getDescription());

        updateDivider(isHideDivider, isSimpleMode);
        updateScore(type, level);
    }
}
