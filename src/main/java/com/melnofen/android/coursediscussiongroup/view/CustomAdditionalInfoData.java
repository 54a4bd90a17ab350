/*
 * AdditionalInfoData with one extra string; CustomAdditionalInfoListItemView shows it and drops
 * the default top spacing for data of this type.
 */
package com.melnofen.android.coursediscussiongroup.view;

import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;

/**
 * Make it customizable for additional info area
 */
public class CustomAdditionalInfoData extends AdditionalInfoData {

    public String extraInfoText;

    public String getExtraInfoText() {
        return extraInfoText;
    }

    public void setExtraInfoText(String extraInfoText) {
        this.extraInfoText = extraInfoText;
    }
}
