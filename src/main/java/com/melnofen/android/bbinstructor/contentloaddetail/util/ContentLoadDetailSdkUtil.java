/*
 * Copies a content item's id, type, view URL and attribute into a new ContentDetail. A null item
 * gives a null detail, which loadContentDetail returns as is.
 */
package com.melnofen.android.bbinstructor.contentloaddetail.util;

import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.coursecontent.data.ContentItem;

public class ContentLoadDetailSdkUtil {
    public static ContentDetail convertToContentDetail(ContentItem contentItem) {
        if (contentItem == null) {
            return null;
        } else {
            ContentDetail contentDetail = new ContentDetail();
            contentDetail.setContentId(contentItem.getContentId());
            contentDetail.setType(contentItem.getType());
            contentDetail.setViewUrl(contentItem.getViewUrl());
            contentDetail.setAttribute(contentItem.getContentAttribute());
            return contentDetail;
        }
    }

}
