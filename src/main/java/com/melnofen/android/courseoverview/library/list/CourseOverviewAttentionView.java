/*
 * Row view for the needs-attention item. fillData sets the title, the subtitle, the to-grade and
 * to-post counts, the availability line and the icon from a CourseOverviewAttentionData, then sets
 * the enabled look and adjusts margins. For an UNSUPPORTED grading type, the subtitle gets an
 * alert string styled semi-bold italic in titleColor. drawableStateChanged keeps that span in step
 * with the title colour selector through updateTitleColor. The child views and colours resolved in
 * findViews are used by fillData, setAlertText and setEnabled.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.util.AdditionalInfoUtil;

import java.util.List;

public class CourseOverviewAttentionView extends CourseOverviewNormalItemView<CourseOverviewAttentionData> {
    public BbKitTextView gradeCountView;
    public BbKitTextView postCountView;
    public BbKitTextView secondSubTitleView;
    public View additionalLayout;
    public View bottomGapLine;
    public View bottomFullLine;
    /**
     * This is the colour the alert span was last drawn in. updateTitleColor compares against it to
     * skip a re-span when nothing changed.
     */
    public int titleColor;
    public ColorStateList titleColorSelector;

    public CourseOverviewAttentionView(Context context) {
        super(context);
    }

    public CourseOverviewAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewAttentionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void findViews() {
        super.findViews();
        titleColorSelector = getResources().getColorStateList(R.color.course_overview_item_title_text_color_selector);
        // Resolved for the drawable state at bind time, with 0 as the fallback when no state
        // matches.
        titleColor = titleColorSelector.getColorForState(getDrawableState(), 0);
        gradeCountView = findViewById(R.id.bb_course_overview_list_item_count_to_grade_tv);
        postCountView = findViewById(R.id.bb_course_overview_list_item_count_to_post_tv);
        secondSubTitleView = findViewById(R.id.id_course_overview_item_second_sub_title);
        bottomGapLine = findViewById(R.id.id_course_overview_item_bottom_gap_line);
        bottomFullLine = findViewById(R.id.id_course_overview_item_bottom_full_line);
        additionalLayout = findViewById(R.id.course_overview_additional_layout);
        // Removes the line limit so that a due caption and the alert line below it both show.
        mSubTitle.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public void fillData(CourseOverviewAttentionData data) {
        setTextAndDes(mTitle,data.getTitle(mViewer.getContext(),mViewer.isOrganization()));
        List<ItemInfo> subTitList = data.getSubTitleList(mViewer.getContext());
        if (CollectionUtil.isNotEmpty(subTitList)){
            // UNSUPPORTED rows show the alert text after the first subtitle's caption. With an
            // empty subtitle list, the alert string appears alone.
            if (data.getNeedAttention().getGradingType() == NeedAttention.GradingType.UNSUPPORTED) {
                setAlertText(mSubTitle, subTitList.get(0).getShowingString(), subTitList.get(0).getAxString());
            }
            else {
                setTextAndDes(mSubTitle,subTitList.get(0));
            }
        }
        else {
            if (data.getNeedAttention().getGradingType() == NeedAttention.GradingType.UNSUPPORTED) {
                setAlertText(mSubTitle,"","");
            }
            else {
                mSubTitle.setText("");
                mSubTitle.setContentDescription("");
            }
        }
        updateAvailability(data);
        // A count of -1 means not available. In that case the view is cleared, which matters when
        // rows are recycled.
        if (data.getGradeCount() != -1){
            gradeCountView.setText(NumberFormatUtil.wholeStringFromNumber(data.getGradeCount()));
            // The accessibility text is the lower-cased label followed directly by the formatted
            // count, with no separator.
            gradeCountView.setContentDescription(mViewer.getContext().getResources().getString(R.string.bb_courseoverview_need_attention_to_grade).toLowerCase() + gradeCountView.getText());
        } else {
            gradeCountView.setText("");
            gradeCountView.setContentDescription("");
        }
        if (data.getPostCount() != -1){
            postCountView.setText(NumberFormatUtil.wholeStringFromNumber(data.getPostCount()));
            postCountView.setContentDescription(mViewer.getContext().getResources().getString(R.string.bb_courseoverview_need_attention_to_post).toLowerCase() + postCountView.getText());
        } else {
            postCountView.setText("");
            postCountView.setContentDescription("");
        }
        mStartIcon.setImageDrawable(data.getLeftIconDrawable(getContext()));
        mStartIcon.setContentDescription(mViewer.getContext().getResources().getString(R.string.bb_courseoverview_needs_attention));
        handleItemShowWhenFetchingData(data);
        // The last row shows the full-width line and hides the inset one, and the other rows do
        // the reverse, so exactly one of the two is visible.
        if (data.isLastItem()){
            bottomFullLine.setVisibility(VISIBLE);
            bottomGapLine.setVisibility(GONE);
        }else {
            bottomGapLine.setVisibility(VISIBLE);
            bottomFullLine.setVisibility(GONE);
        }
        // A null grading type leaves the enabled state as an earlier call set it. UNKNOWN disables
        // the row; any other type enables it.
        NeedAttention.GradingType gradingType = data.getNeedAttention() == null ? null : data.getNeedAttention().getGradingType();
        if (gradingType != null) {
            setEnabled(!gradingType.equals(NeedAttention.GradingType.UNKNOWN));
        }

        // This reads measured heights. On a bind before layout all heights are 0, so neither
        // branch makes a change.
        adjustLayoutMargins();
    }

    /**
     * Builds the availability line from the item's content attribute through AdditionalInfoUtil,
     * using the item's organization flag.
     */
    public final void updateAvailability(CourseOverviewAttentionData data) {
        AdditionalInfoUtil.AdditionalInfoWrap additionalInfoWrap = AdditionalInfoUtil.getAvailabilityInfo(data.getNeedAttention().getContentAttribute(), getResources(), data.isOrganization(), false);
        // A missing wrap or empty availability text hides the line. Otherwise the wrap's icon is
        // placed at the start, padded by the dimension resource.
        if (additionalInfoWrap == null || TextUtils.isEmpty(additionalInfoWrap.getAvailabilityStr())) {
            secondSubTitleView.setVisibility(GONE);
        } else {
            secondSubTitleView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.course_overview_need_attention_state_sub_title_padding));
            secondSubTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(additionalInfoWrap.getGraphicalIconResId()), null, null, null);
            secondSubTitleView.setText(additionalInfoWrap.getAvailabilityStr());
            secondSubTitleView.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_need_attention_item;
    }

    @Override
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData data) {

    }

    /**
     * With no due caption, the text is only the alert string. On tablets the caption and the alert
     * are combined through a format resource, and on phones they are joined by the system line
     * separator, for example caption, newline, alert. The span helper styles the alert part
     * semi-bold italic in titleColor. The content description is the caller's string and does not
     * include the alert.
     */
    public final void setAlertText(BbKitTextView subHeadlineView, String dueCaption, String dueContentDescription) {
        if (subHeadlineView != null) {
            String alertStringSecond = getResources().getString(R.string.bb_courseoverview_need_attention_alert_only_web_title);
            String alertStringFirst = StringUtil.isEmpty(dueCaption) ?
                    alertStringSecond :
                    (DeviceUtil.isTablet(getContext()) ?
                            getResources().getString(R.string.bb_courseoverview_needs_attention_due_and_only_web,
                                    dueCaption, alertStringSecond) :
                            dueCaption + System.getProperty("line.separator") + alertStringSecond);

            BbKitTextSpanHelper spanHelper = new BbKitTextSpanHelper(getContext(), alertStringFirst);
            spanHelper.set(BbKitFontStyle.SEMI_BOLD_ITALIC, titleColor, alertStringSecond);

            subHeadlineView.setText(spanHelper.getSpannableString());
            subHeadlineView.setContentDescription(dueContentDescription);
            subHeadlineView.setVisibility(VISIBLE);
        }
    }

    /**
     * If the text column is taller than the counts block, the block copies the column's top margin
     * and the icon aligns to the column's top. If the icon or the block is taller than the column,
     * they are centred vertically with zero margin. Both branches can run in one call: for
     * example, a column of 80, a block of 40 and an icon of 100 first top-align the icon and then
     * add CENTER_VERTICAL. On tablets the to-post block gets the same margin and gravity.
     */
    public final void adjustLayoutMargins() {
        if (mContentLl.getHeight() > additionalLayout.getHeight()) {
            LinearLayout.LayoutParams layoutParamsNew = (LinearLayout.LayoutParams) additionalLayout.getLayoutParams();
            layoutParamsNew.topMargin = ((RelativeLayout.LayoutParams) mContentLl.getLayoutParams()).topMargin;
            if (DeviceUtil.isTablet(getContext())) {
                ((LinearLayout.LayoutParams) findViewById(R.id.course_overview_additional_layout_to_post).getLayoutParams()).topMargin = layoutParamsNew.topMargin;
            }
            ((RelativeLayout.LayoutParams) mStartIcon.getLayoutParams()).addRule(RelativeLayout.ALIGN_TOP, R.id.id_course_overview_item_content_ll);
            ((RelativeLayout.LayoutParams) mStartIcon.getLayoutParams()).topMargin = 0;
        }

        if(mStartIcon.getHeight() > mContentLl.getHeight() || additionalLayout.getHeight() > mContentLl.getHeight()) {
            LinearLayout.LayoutParams layoutParamsNew = (LinearLayout.LayoutParams) additionalLayout.getLayoutParams();
            layoutParamsNew.gravity = Gravity.CENTER_VERTICAL;
            layoutParamsNew.topMargin = 0;
            if (DeviceUtil.isTablet(getContext())) {
                layoutParamsNew = (LinearLayout.LayoutParams) findViewById(R.id.course_overview_additional_layout_to_post).getLayoutParams();
                layoutParamsNew.topMargin = 0;
                layoutParamsNew.gravity = Gravity.CENTER_VERTICAL;
            }
            ((RelativeLayout.LayoutParams) mStartIcon.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams) mStartIcon.getLayoutParams()).topMargin = 0;
        }
    }

    /**
     * Disabling fades the content column to 0.8 alpha, turns the title and counts ghost grey, and
     * sets the counts and icon to 0.6 alpha. Enabling restores full alpha.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mContentLl != null) {
            mContentLl.setAlpha(enabled ? 1.0f : 0.8f);
        }
        if (enabled) {
            // The colour selectors are set again here because the disabled branch replaces them
            // with a fixed colour.
            mTitle.setTextColor(getContext().getResources().getColorStateList(R.color.course_overview_item_title_text_color_selector));
            postCountView.setTextColor(getContext().getResources().getColorStateList(R.color.course_overview_item_sub_title_text_color_selector));
            gradeCountView.setTextColor(getContext().getResources().getColorStateList(R.color.course_overview_item_sub_title_text_color_selector));
            postCountView.setAlpha(1.0f);
            gradeCountView.setAlpha(1.0f);
            mStartIcon.setAlpha(1.0f);
        } else {
            mTitle.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            postCountView.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            gradeCountView.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            postCountView.setAlpha(0.6f);
            gradeCountView.setAlpha(0.6f);
            mStartIcon.setAlpha(0.6f);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (titleColorSelector != null && titleColorSelector.isStateful()) {
            updateTitleColor();
        }
    }

    /**
     * Re-spans the subtitle only when the state colour differs from titleColor and the subtitle
     * contains the alert string. titleColor changes only in that case, so a row without the alert
     * is compared again on the next state change.
     */
    public final void updateTitleColor() {
        int newColor = titleColorSelector.getColorForState(getDrawableState(), 0);
        if (newColor != titleColor) {
            // toString drops the existing spans, so the text is restyled from plain characters.
            String text = mSubTitle.getText().toString();
            String alertStringSecond = getResources().getString(R.string.bb_courseoverview_need_attention_alert_only_web_title);
            if (text.contains(alertStringSecond)) {
                titleColor = newColor;
                setSpannableText(mSubTitle, newColor, text, alertStringSecond);
            }
        }
    }

    /**
     * Applies the same semi-bold italic span as setAlertText to the given text, then invalidates
     * the view so it redraws with the new colour.
     */
    public final void setSpannableText(BbKitTextView textView, int color, String text, String part) {
        BbKitTextSpanHelper spanHelper = new BbKitTextSpanHelper(getContext(), text);
        spanHelper.set(BbKitFontStyle.SEMI_BOLD_ITALIC, color, part);
        textView.setText(spanHelper.getSpannableString());
        textView.invalidate();
    }
}
