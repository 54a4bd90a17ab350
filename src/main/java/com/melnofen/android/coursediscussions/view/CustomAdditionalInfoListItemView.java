/*
 * Renders a discussion list row on top of the BbKit list item, adding an optional extra-info text
 * line and a custom container whose visibility follows the additional info's display string.
 * fillAdditionalInfoDelegate lets the base class fill the standard additional-info area first. It
 * then adjusts that area's top margin and the two custom views. fillData layers text colours and
 * the enabled state over the base fillData in the same way. Every view lookup is null-checked, so
 * layouts without tv_extra_text_info, ll_custom_additional_container or the additional container
 * skip those steps.
 */
package com.melnofen.android.coursediscussions.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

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
    public void fillAdditionalInfoDelegate(AdditionalInfoData additionalInfoData) {
        super.fillAdditionalInfoDelegate(additionalInfoData);
        // The top margin defaults to the dimension resource and drops to 0 only for
        // CustomAdditionalInfoData, so custom rows sit flush under the content above while plain
        // AdditionalInfoData keeps the gap.
        int topMargin = (int) getResources().getDimension(R.dimen.course_discussions_list_item_additional_content_margin_top);
        String extraInfoText = null;
        // custom data
        if(additionalInfoData != null && additionalInfoData instanceof CustomAdditionalInfoData) {
            extraInfoText = ((CustomAdditionalInfoData) additionalInfoData).getExtraInfoText();
            topMargin = 0;
        }  // end custom data

        // The margin is written straight into the container's existing MarginLayoutParams; any
        // other layout param type keeps its margin unchanged.
        ViewGroup additionalInfoContainer = (ViewGroup) this.findViewById(R.id.bbkit_list_item_additional_container);
        if (additionalInfoContainer != null) {
            ViewGroup.LayoutParams layoutParams = additionalInfoContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = topMargin;
            }
        }

        // custom extra info part
        TextView extraInfoView = (TextView) findViewById(R.id.tv_extra_text_info);
        if(extraInfoView != null){
            // For non-custom data extraInfoText is still null here and goes through the same
            // emptiness check, which hides the extra line.
            if(StringUtil.isEmpty(extraInfoText)){
                extraInfoView.setVisibility(GONE);
            }else{
                extraInfoView.setText(extraInfoText);
                extraInfoView.setVisibility(VISIBLE);
            }
        }

        View customAdditionalContainer = findViewById(R.id.ll_custom_additional_container);
        if(customAdditionalContainer != null){
            String text = additionalInfoData.getDisplayString();
            if(StringUtil.isEmpty(text)){
                customAdditionalContainer.setVisibility(GONE);
            }else{
                customAdditionalContainer.setVisibility(VISIBLE);
            }
        }
    }


    public void fillData(BbKitListItemData item, DiscussionBaseListItem discussionItem) {
        super.fillData(item);
        // Disabled items keep the colours left by super.fillData; enabled ones switch the
        // secondary and additional-info text to the middle-grey selector.
        if(item.isEnable()){
            ColorStateList tvColorStateList = getResources().getColorStateList(R.color.course_discussion_middle_grey_text_color_selector);
            if(getSecondaryTextView() != null){
                getSecondaryTextView().setTextColor(tvColorStateList);
            }
            TextView additionalInfoTv = (TextView) findViewById(R.id.bbkit_list_item_additional_context_text);
            if(additionalInfoTv != null){
                additionalInfoTv.setTextColor(tvColorStateList);
            }
        }
        // Runs after super.fillData and the colour step, so a row with conditional availability
        // settings that is not a group ends up enabled and clickable whatever state those steps
        // left.
        if(discussionItem.getConditionalAvailabilitySettings() != null && !discussionItem.isGroup()){
            setEnabled(true);
            setClickable(true);
        }
    }

}
