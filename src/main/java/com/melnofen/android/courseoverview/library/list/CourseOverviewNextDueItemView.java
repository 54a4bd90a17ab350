/*
 * Next-due row of the course overview list. getLayoutResId returns INVALID_RES_ID, and fillData
 * fills the base views with the title, the first subtitle, and a start icon and subtitle style
 * taken from NextDueItemData. fillData calls generateShowingStyle before it reads the start icon,
 * subtitle color and font style from the data. The unread badge is always hidden here.
 * handleItemShowWhenFetchingData then hides the subtitle container while the data is being
 * fetched.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

/**
 * Row for the next due work: the item or the number of items due, with how soon they are due
 * styled by whether anything is overdue. A tap opens the calendar of due dates.
 */
public class CourseOverviewNextDueItemView extends CourseOverviewNormalItemView<NextDueItemData> {

    public CourseOverviewNextDueItemView(Context context) {
        super(context);
    }

    public CourseOverviewNextDueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewNextDueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewNextDueItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Uses the material row layout, which has the start icon, title, subtitle and arrow it needs.
     */
    @Override
    public int getLayoutResId() {
        return INVALID_RES_ID;
    }

    @Override
    public void fillData(NextDueItemData data) {
        setTextAndDes(mTitle, data.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> subTitles = data.getSubTitleList(mViewer.getContext());
        // An absent or empty subtitle list hides the subtitle; only the first entry is shown.
        if (CollectionUtil.isNotEmpty(subTitles)) {
            setTextAndDes(mSubTitle, subTitles.get(0));
        } else {
            mSubTitle.setVisibility(GONE);
        }
        // Generated from the viewer's context on each fill, before any of the style getters below
        // are read.
        data.generateShowingStyle(mViewer.getContext());
        mStartIcon.setImageResource(data.getStartIconResource());
        // The color and the font style are each applied only when the data provides one.
        if (data.getSubTitleSelector() != null) {
            mSubTitle.setTextColor(data.getSubTitleSelector());
        }
        if (data.getSubTitleFontStyle() != null) {
            mSubTitle.setFontStyle(data.getSubTitleFontStyle());
        }
        handleRTL(mEndIcon);
        // The base layout can carry an unread badge; this row never shows one.
        if (mUnreadCount != null) {
            mUnreadCount.setVisibility(GONE);
        }
        // Called last, so the fetching state decides the subtitle container's final visibility.
        handleItemShowWhenFetchingData(data);
    }

    /**
     * Until the due dates arrive the subtitle is hidden and only the title shows.
     */
    @Override
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData item) {
        mSubTitleContainer.setVisibility(isNeedShowFetchingDataUI(item) ? GONE : VISIBLE);
    }
}
