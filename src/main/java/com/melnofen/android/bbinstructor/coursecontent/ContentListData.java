package com.melnofen.android.bbinstructor.coursecontent;

import com.melnofen.android.coursecontent.data.ContentItem;

import java.util.List;

/**
 * Contains a list of course content items, and whether the course supports offline use.
 */
public class ContentListData {

    public List<ContentItem> contentItems;
    public boolean supportOffline;

    public ContentListData(List<ContentItem> contentItems) {
        this.contentItems = contentItems;
    }

    public List<ContentItem> getContentItems() {
        return contentItems;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }
}
