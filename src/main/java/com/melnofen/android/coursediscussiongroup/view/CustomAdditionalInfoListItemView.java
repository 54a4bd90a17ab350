/*
 * List item that extends the library item so it can show an extra info line and adjust spacing and
 * colors. fillAdditionalInfoDelegate lets the base class fill the additional info first. It then
 * sets the container's top margin, shows or hides the extra text, and shows or hides the outer
 * wrapper depending on the display string. fillData gives the primary text the regular font and,
 * for enabled items only, applies a grey color selector to the secondary and additional context
 * texts.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

/**
 * Make it customizable for additional info area
 */
public class CustomAdditionalInfoListItemView extends BbKitListItemView {
    public CustomAdditionalInfoListItemView(Context context) {
        super(context);
    }

    public CustomAdditionalInfoListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAdditionalInfoListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomAdditionalInfoListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillAdditionalInfoDelegate(AdditionalInfoData data) {
        super.fillAdditionalInfoDelegate(data);
        String extraInfo = null;
        // getDimension returns a value already converted to pixels, and the cast drops the
        // fraction, so this holds pixels despite its name.
        int topMarginDp = (int) getResources().getDimension(R.dimen.bbcourse_discussion_group_list_item_additional_content_margin_top);
        // Plain AdditionalInfoData keeps the resource margin and no extra text; only the custom
        // subclass sets the margin to 0 and supplies text.
        if(data != null && data instanceof CustomAdditionalInfoData){
            // Set it as 0 to remove default additional container spacing on the top
            topMarginDp = 0;
            CustomAdditionalInfoData customData = (CustomAdditionalInfoData)data;
            extraInfo = customData.getExtraInfoText();
        }

        ViewGroup additionalContainer = (ViewGroup) findViewById(R.id.bbkit_list_item_additional_container);
        // Only MarginLayoutParams carry a top margin; other layout params are left unchanged.
        if (additionalContainer != null && additionalContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) additionalContainer.getLayoutParams();
            layoutParams.topMargin = topMarginDp;
        }

        // For extra text info
        TextView extraInfoTextView = (TextView) findViewById(R.id.tv_extra_text_info);
        if(extraInfoTextView != null){
            // Without custom data, extraInfo stays null, and StringUtil.isEmpty then decides
            // whether the line is hidden.
            if (StringUtil.isEmpty(extraInfo)) {
                extraInfoTextView.setVisibility(View.GONE);
            } else {
                extraInfoTextView.setText(extraInfo);
                extraInfoTextView.setVisibility(View.VISIBLE);
            }
        }

        // For all container layout, include extra text + additional content
        View additionContainerView = findViewById(R.id.ll_custom_additional_container);
        if(additionContainerView != null){
            // The wrapper depends on the data's display string, not on the extra text, so extra
            // text alone stays hidden when the display string is empty.
            if (StringUtil.isEmpty(data.getDisplayString())) {
                additionContainerView.setVisibility(View.GONE);
            } else {
                additionContainerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void fillData(BbKitListItemData data) {
        super.fillData(data);
        getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
        // Disabled items keep whatever colors the base fillData applied.
        if (data.isEnable()) {
            ColorStateList stateList = getResources().getColorStateList(R.color.bbcourse_discussion_group_middle_grey_text_color_selector);
            if (getSecondaryTextView() != null) {
                getSecondaryTextView().setTextColor(stateList);
            }
            TextView additionalContextText = (TextView) findViewById(R.id.bbkit_list_item_additional_context_text);
            if (additionalContextText != null) {
                additionalContextText.setTextColor(stateList);
            }
        }
    }
}
