/*
 * Course material row. findViews adds the second subtitle through initViews. fillData sets the
 * title, up to two subtitles, the start icon, the unread badge and the bottom line from
 * CourseMaterialItemData. It then calls handleItemShowWhenFetchingData to hide the subtitle
 * container while counts are loading. Each subtitle needs both its bit in the item's show/hide
 * mark and a matching entry in the subtitle list. The start icon comes from getStartIconRes by
 * material type, and only announcements and messages feed the badge.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

/**
 * Row for one course material (content, announcements, discussions, ...): its title, up to two
 * count subtitles chosen by the item's show/hide bits, the badge of new announcements or messages
 * and the arrow to open it.
 */
public class CourseOverviewMaterialNormalItemView extends CourseOverviewNormalItemView<CourseMaterialItemData> {
    /**
     * Second subtitle line, filled from index 1 of the subtitle list; set in initViews.
     */
    public BbKitTextView mSecondSubTitle;

    public CourseOverviewMaterialNormalItemView(Context context) {
        super(context);
    }

    public CourseOverviewMaterialNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewMaterialNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewMaterialNormalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void findViews() {
        super.findViews();
        initViews(getContext());
    }

    /**
     * Public and separate from findViews; it only looks up the second subtitle, so it needs the
     * layout already inflated.
     */
    public void initViews(Context context) {
        mSecondSubTitle = findViewById(R.id.id_course_overview_item_second_sub_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_course_material_item;
    }

    @Override
    public void fillData(CourseMaterialItemData data) {
        setTextAndDes(mTitle, data.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> subTitles = data.getSubTitleList(mViewer.getContext());
        int mark = data.getShowHideMark();
        // Example: with only FIRST_SUB_TITLE_MARK set and two entries, the first subtitle shows
        // and the second is hidden; with both bits set but one entry, only the first shows.
        if ((mark & CourseOverviewBaseItemData.FIRST_SUB_TITLE_MARK) > 0 && CollectionUtil.size(subTitles) >= 1) {
            setTextAndDes(mSubTitle, subTitles.get(0));
        } else {
            mSubTitle.setVisibility(GONE);
        }
        if ((mark & CourseOverviewBaseItemData.SECOND_SUB_TITLE_MARK) > 0 && CollectionUtil.size(subTitles) >= 2) {
            setTextAndDes(mSecondSubTitle, subTitles.get(1));
        } else {
            mSecondSubTitle.setVisibility(GONE);
        }
        // The icon is set on every fill, so a reused view always gets the icon of its current
        // type.
        mStartIcon.setImageResource(getStartIconRes(data.getItemDataType()));
        handleRTL(mEndIcon);
        // Skipped when the base view has no unread badge.
        if (mUnreadCount != null) {
            // Other material types always pass 0. Example: an announcements row with 3 new
            // messages calls setBadgeCount(3, false); a grades row calls setBadgeCount(0, true).
            long newCount = data.getItemDataType() == CourseMaterial.Type.ANNOUNCEMENTS
                    || data.getItemDataType() == CourseMaterial.Type.MESSAGES ? data.getNewMessageCount() : 0;
            mUnreadCount.setBadgeCount((int) newCount, newCount <= 0);
        }
        // The line under the row is hidden for the last material or when the data asks for it, and
        // shown otherwise.
        mBottomLine.setVisibility(data.isLastMaterial() || data.isNeedHideBottomLine() ? GONE : VISIBLE);
        // Runs after the subtitles are filled; hiding their container hides both, whatever the
        // steps above set.
        handleItemShowWhenFetchingData(data);
    }

    @DrawableRes
    public int getStartIconRes(CourseMaterial.Type type) {
        // A null type gets the content icon, the same as the default branch, because a switch on a
        // null enum would throw NullPointerException.
        if (type == null) {
            return R.drawable.course_overview_material_content_icon;
        }
        switch (type) {
            case GRADES:
                return R.drawable.course_overview_material_grades_icon;
            case ANNOUNCEMENTS:
                return R.drawable.course_overview_material_announcements_icon;
            case MESSAGES:
                return R.drawable.course_overview_material_messages_icon;
            case DISCUSSIONS:
                return R.drawable.course_overview_material_discussions_icon;
            case COURSE_COLLAB:
                return R.drawable.course_overview_material_collab_icon;
            case COURSE_DETAILS:
                return R.drawable.course_overview_material_details_icon;
            // Every type not listed, content included, uses the content icon.
            default:
                return R.drawable.course_overview_material_content_icon;
        }
    }

    /**
     * While the counts are still being fetched the subtitles are hidden, so no stale or zero count
     * shows.
     */
    @Override
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData item) {
        // Course details rows are exempt and keep the container visible even while fetching.
        if (isNeedShowFetchingDataUI(item) && item.getItemDataType() != CourseMaterial.Type.COURSE_DETAILS) {
            mSubTitleContainer.setVisibility(GONE);
        } else {
            // The container is shown again here, so a row hidden during a fetch comes back once
            // the item no longer needs the fetching UI.
            mSubTitleContainer.setVisibility(VISIBLE);
        }
    }
}
