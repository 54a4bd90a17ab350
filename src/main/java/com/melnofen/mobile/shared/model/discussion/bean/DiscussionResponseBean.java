/*
 * Groups up to three optional parts: a discussion folder, a course outline object and a settings
 * update, each held in its bean form. The converting constructor wraps each native part that is
 * present and not isNull(), and convertToNativeObject converts back each part that is non-null,
 * leaving absent parts unset on the target. These methods read and write only the three fields
 * declared here, not anything inherited from SharedBaseResponse.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

public class DiscussionResponseBean extends SharedBaseResponse
{
    public DiscussionResponseBean()
    {
    }

    public DiscussionResponseBean(DiscussionResponse obj)
    {
        if (obj != null && !obj.isNull())
        {
            if (obj.GetDiscussionFolder() != null && !obj.GetDiscussionFolder().isNull())
            {
                this.discussionFolder = new DiscussionFolderBean(obj.GetDiscussionFolder());
            }

            if (obj.GetDetailedContent() != null && !obj.GetDetailedContent().isNull())
            {
                this.detailedContent = new CourseOutlineObjectBean(obj.GetDetailedContent());
            }

            if (obj.GetDiscussionSettingsUpdate() != null && !obj.GetDiscussionSettingsUpdate().isNull())
            {
                this.discussionSettingsUpdate = new DiscussionSettingsUpdateBean(obj.GetDiscussionSettingsUpdate());
            }
        }
    }

    public void convertToNativeObject(DiscussionResponse nativeObject)
    {
        if (this.getDiscussionFolder() != null)
            nativeObject.SetDiscussionFolder(this.getDiscussionFolder().toNativeObject());
        // The outline object is converted through the static
        // CourseOutlineObjectBean.newNativeInstance, which takes the bean as its argument, rather
        // than through an instance toNativeObject as the other two parts are.
        if (this.getDetailedContent() != null)
            nativeObject.SetDetailedContent(CourseOutlineObjectBean.newNativeInstance(this.getDetailedContent()));
        if (this.getDiscussionSettingsUpdate() != null)
            nativeObject.SetDiscussionSettingsUpdate(this.getDiscussionSettingsUpdate().toNativeObject());
    }

    /**
     * Fills a new DiscussionResponse, so parts that are null here stay at whatever that
     * constructor gives.
     */
    public DiscussionResponse toNativeObject()
    {
        DiscussionResponse nativeObject = new DiscussionResponse();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    private DiscussionFolderBean discussionFolder;

    public DiscussionFolderBean getDiscussionFolder()
    {
        return discussionFolder;
    }

    public void setDiscussionFolder(DiscussionFolderBean discussionFolder)
    {
        this.discussionFolder = discussionFolder;
    }

    /**
     * Typed as CourseOutlineObjectBean; when the source has this part, the constructor builds that
     * exact class from the native value.
     */
    private CourseOutlineObjectBean detailedContent;

    public CourseOutlineObjectBean getDetailedContent()
    {
        return detailedContent;
    }

    public void setDetailedContent(CourseOutlineObjectBean detailedContent)
    {
        this.detailedContent = detailedContent;
    }

    private DiscussionSettingsUpdateBean discussionSettingsUpdate;

    public DiscussionSettingsUpdateBean getDiscussionSettingsUpdate()
    {
        return discussionSettingsUpdate;
    }

    public void setDiscussionSettingsUpdate(DiscussionSettingsUpdateBean discussionSettingsUpdate)
    {
        this.discussionSettingsUpdate = discussionSettingsUpdate;
    }
}
