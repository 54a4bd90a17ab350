/*
 * Represents a link entry in a course outline. It adds a url, a last-view date and fresh and
 * need-load-detail flags to the fields inherited from CourseOutlineObjectBean. The native-taking
 * constructor lets the superclass copy the shared fields, then copies its own four. toNativeObject
 * writes the inherited fields and its own fields onto a new Link one by one.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Link;

public class LinkBean extends CourseOutlineObjectBean {

    private String url;
    private long lastViewDate;
    private boolean fresh;
    private boolean needLoadDetail;

    public LinkBean() {
        super();
    }

    public long getLastViewDate() {
        return lastViewDate;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFresh() {
        return fresh;
    }

    public boolean isNeedLoadDetail() {
        return needLoadDetail;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public void setLastViewDate(long lastViewDate) {
        this.lastViewDate = lastViewDate;
    }

    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The superclass receives the native object first. The four link fields are copied only for a
     * non-null, non-isNull native; otherwise they stay null, zero and false.
     */
    public LinkBean(Link nativeObject)
    {
        super(nativeObject);
        if (nativeObject != null && !nativeObject.isNull()) {
            this.url = nativeObject.GetUrl();
            this.lastViewDate = nativeObject.GetLastViewDate();
            this.fresh = nativeObject.GetFresh();
            this.needLoadDetail = nativeObject.GetNeedLoadDetail();
        }
    }

    /**
     * Sets the inherited fields directly on the new Link. Id, title, view url and course are
     * written only when non-null, and the course is converted through its own toNativeObject.
     */
    public Link toNativeObject()
    {
        Link link = new Link();
        if (null != getId())
            link.SetId(getId());
        if (null != getTitle())
            link.SetTitle(getTitle());
        link.SetCreatedDate(getCreatedDate());
        link.SetCourseOutLineType(getCourseOutLineType());
        if (null != getViewUrl())
            link.SetViewUrl(getViewUrl());
        if (null != getCourse())
            link.SetCourse(getCourse().toNativeObject());
        if (null != getUrl())
            link.SetUrl(getUrl());
        // The date and both flags are primitives and are written on every call, so defaults appear
        // as zero and false.
        link.SetLastViewDate(getLastViewDate());
        link.SetFresh(isFresh());
        link.SetNeedLoadDetail(isNeedLoadDetail());
        return link;
    }
}
