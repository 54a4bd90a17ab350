/*
 * Turns content select items into list row view data and picks each row's icon and row type. It
 * also copies or restores selection state between view data lists.
 * convertToOfflineContentItemViewDatas maps each item through convertToOfflineContentItemViewData,
 * which uses getDrawableByContentType and getItemViewTypeBySelectStatus. fillOriginalItemViewDatas
 * makes a snapshot list. restoreItemViewDatasWithSyncItems writes SyncItem statuses back onto
 * matching rows. All members are static and keep no state.
 */
package com.melnofen.android.offlinecontentselect.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.offlinecontentselect.viewdata.ItemViewType;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.List;

public class OfflineContentItemDataUtil {
    public static OfflineContentItemViewData convertToOfflineContentItemViewData(Context context, OfflineContentSelectItem item) {
        if (item == null) {
            return null;
        }

        // New view data starts non-clickable and carries the item's status. The title then serves
        // as both the display string and the accessibility string.
        OfflineContentItemViewData viewData = new OfflineContentItemViewData(item.getContentId(), false, item.getSelectStatus());
        // set primaryInfo
        ContentInfoData primaryInfoData = new ContentInfoData();
        primaryInfoData.setDisplayString(item.getTitle());
        primaryInfoData.setAxString(primaryInfoData.getDisplayString());
        viewData.setPrimaryInfo(primaryInfoData);

        // set graphical info
        IconGraphicalData iconData = new IconGraphicalData();
        iconData.setSizeType(IconGraphicalData.SizeType.LARGE);
        Drawable iconDrawable = getDrawableByContentType(context, item.getType(), item.getAttribute());
        iconData.setDrawable(iconDrawable);
        viewData.setPrimaryGraphicalData(iconData);

        // set item view type
        viewData.setItemViewType(getItemViewTypeBySelectStatus(item.getSelectStatus()));

        // set content type
        viewData.setType(item.getType());

        // Every converted row is enabled. A DISABLED status shows only through the row type and
        // the check box state.
        viewData.setEnable(true);
        return viewData;
    }

    public static List<OfflineContentItemViewData> convertToOfflineContentItemViewDatas(Context context, List<OfflineContentSelectItem> items) {
        if (CollectionUtil.isEmpty(items)) {
            // Null or empty input yields null rather than an empty list. Null items inside a
            // non-empty list are skipped, so the result can be shorter than the input.
            return null;
        }

        List<OfflineContentItemViewData> viewDatas = new ArrayList<>();
        for (OfflineContentSelectItem item: items) {
            OfflineContentItemViewData viewData = convertToOfflineContentItemViewData(context, item);
            if (viewData != null) {
                viewDatas.add(viewData);
            }
        }
        return viewDatas;
    }

    public static void fillOriginalItemViewDatas(List<OfflineContentItemViewData> destination, List<OfflineContentItemViewData> source) {
        if (destination == null || source == null) {
            return;
        }
        // The destination is cleared first, so it ends up holding fresh copies of source in the
        // same order. Only the id, clickability, status and row type are copied; the title, icon
        // and content type are not.
        destination.clear();
        for (OfflineContentItemViewData viewData: source) {
            OfflineContentItemViewData newViewData = new OfflineContentItemViewData(viewData.getContentId(), viewData.isClickable(), viewData.getSelectStatus());
            newViewData.setItemViewType(viewData.getItemViewType());
            destination.add(newViewData);
        }
    }

    public static Drawable getDrawableByContentType(Context context, ContentType contentType, ContentAttribute attribute) {
        ContentType type = contentType;
        // A course link's icon follows its getReferenceType() result when the attribute is a
        // CourseLinkAttribute. In every other case, the given type is used unchanged.
        if (contentType == ContentType.COURSE_LINK && attribute instanceof CourseLinkAttribute) {
            type = ((CourseLinkAttribute)attribute).getReferenceType();
        }
        return BbKitCourseContentDrawableUtil.getCourseContentDrawable(context,
                type, attribute);
    }

    public static ItemViewType getItemViewTypeBySelectStatus(SelectStatus selectStatus) {
        // NOT_CHECKED, CHECKED and null all give NORMAL_ITEM. Only PARTIAL_CHECKED and DISABLED
        // change the row type.
        ItemViewType type = ItemViewType.NORMAL_ITEM;
        if (selectStatus == null) {
            return type;
        }

        switch (selectStatus) {
            case PARTIAL_CHECKED:
                type = ItemViewType.PARTIAL_CHECKED_ITEM;
                break;
            case DISABLED:
                type = ItemViewType.DISABLED_ITEM;
                break;
        }
        return type;
    }

    public static void restoreItemViewDatasWithSyncItems(List<OfflineContentItemViewData> viewDatas, List<SyncItem> syncItems) {
        if (CollectionUtil.isEmpty(viewDatas) || CollectionUtil.isEmpty(syncItems)) {
            return;
        }

        // Every view data is compared with every sync item, so the work grows as the product of
        // the two list sizes. If several sync items share an id, the last one wins. Only the
        // status is updated, not the row type.
        for (OfflineContentItemViewData viewData: viewDatas) {
            for (SyncItem item: syncItems) {
                if (StringUtil.equals(viewData.getContentId(), item.getContentId())) {
                    viewData.setSelectStatus(item.getSelectStatus());
                }
            }
        }
    }
}
