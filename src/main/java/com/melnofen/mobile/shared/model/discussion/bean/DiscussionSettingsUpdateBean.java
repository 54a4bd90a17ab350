/*
 * Carries a set of discussion settings changes between a plain bean and a native
 * DiscussionSettingsUpdate: title, availability, display and grading options, description, change
 * flags, due date and an optional grade. The converting constructor copies each value and wraps
 * the grade in a GradeBean when it is present and not isNull(). convertToNativeObject writes back
 * onto a supplied object, and toNativeObject writes onto a new one.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionSettingsUpdate;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;

public class DiscussionSettingsUpdateBean
{
    public DiscussionSettingsUpdateBean()
    {
    }

    /**
     * A null or isNull() source leaves the bean at defaults, with grade null.
     */
    public DiscussionSettingsUpdateBean(DiscussionSettingsUpdate obj)
    {
        if (obj != null && !obj.isNull())
        {
            this.title = obj.GetTitle();

            this.isAvailable = obj.GetIsAvailable();

            this.displayoncourseContent = obj.GetDisplayoncourseContent();

            this.needPostFirstToViewOtherPosts = obj.GetNeedPostFirstToViewOtherPosts();

            this.allowForumGrading = obj.GetAllowForumGrading();

            this.description = obj.GetDescription();

            this.removeCA = obj.GetRemoveCA();

            this.changeAllowGrading = obj.GetChangeAllowGrading();

            this.changeDisplayOnContent = obj.GetChangeDisplayOnContent();

            this.dueDate = obj.GetDueDate();

            if (obj.GetGrade() != null && !obj.GetGrade().isNull())
            {
                this.grade = new GradeBean(obj.GetGrade());
            }
        }
    }

    /**
     * Only title, description and grade are guarded by null checks; every flag, both int settings
     * and dueDate are written unconditionally. A bean from the no-argument constructor written
     * onto an existing object therefore sets isAvailable false, both int settings 0 and dueDate 0,
     * while keeping the target's title, description and grade.
     */
    public void convertToNativeObject(DiscussionSettingsUpdate nativeObject)
    {
        if (this.getTitle() != null)
            nativeObject.SetTitle(this.getTitle());
        nativeObject.SetIsAvailable(this.isAvailable());
        nativeObject.SetDisplayoncourseContent(this.getDisplayoncourseContent());
        nativeObject.SetNeedPostFirstToViewOtherPosts(this.isNeedPostFirstToViewOtherPosts());
        nativeObject.SetAllowForumGrading(this.getAllowForumGrading());
        if (this.getDescription() != null)
            nativeObject.SetDescription(this.getDescription());
        nativeObject.SetRemoveCA(this.isRemoveCA());
        nativeObject.SetChangeAllowGrading(this.isChangeAllowGrading());
        nativeObject.SetChangeDisplayOnContent(this.isChangeDisplayOnContent());
        nativeObject.SetDueDate(this.getDueDate());
        if (this.getGrade() != null)
            nativeObject.SetGrade(this.getGrade().toNativeObject());
    }

    public DiscussionSettingsUpdate toNativeObject()
    {
        DiscussionSettingsUpdate nativeObject = new DiscussionSettingsUpdate();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    private String title;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    private boolean isAvailable;

    public boolean isAvailable()
    {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable)
    {
        this.isAvailable = isAvailable;
    }

    /**
     * An int, not a boolean like the neighbouring flags, so its getter starts with get rather than
     * is; the value is copied unchanged both ways.
     */
    private int displayoncourseContent;

    public int getDisplayoncourseContent()
    {
        return displayoncourseContent;
    }

    public void setDisplayoncourseContent(int displayoncourseContent)
    {
        this.displayoncourseContent = displayoncourseContent;
    }

    private boolean needPostFirstToViewOtherPosts;

    public boolean isNeedPostFirstToViewOtherPosts()
    {
        return needPostFirstToViewOtherPosts;
    }

    public void setNeedPostFirstToViewOtherPosts(boolean needPostFirstToViewOtherPosts)
    {
        this.needPostFirstToViewOtherPosts = needPostFirstToViewOtherPosts;
    }

    /**
     * Also an int, copied unchanged; it is separate from changeAllowGrading, which is a boolean
     * carried on its own.
     */
    private int allowForumGrading;

    public int getAllowForumGrading()
    {
        return allowForumGrading;
    }

    public void setAllowForumGrading(int allowForumGrading)
    {
        this.allowForumGrading = allowForumGrading;
    }

    private String description;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Copied unchanged in both directions; nothing in this class acts on it.
     */
    private boolean removeCA;

    public boolean isRemoveCA()
    {
        return removeCA;
    }

    public void setRemoveCA(boolean removeCA)
    {
        this.removeCA = removeCA;
    }

    /**
     * Each change flag is copied on its own; the bean does not tie it to the setting it names.
     */
    private boolean changeAllowGrading;

    public boolean isChangeAllowGrading()
    {
        return changeAllowGrading;
    }

    public void setChangeAllowGrading(boolean changeAllowGrading)
    {
        this.changeAllowGrading = changeAllowGrading;
    }

    private boolean changeDisplayOnContent;

    public boolean isChangeDisplayOnContent()
    {
        return changeDisplayOnContent;
    }

    public void setChangeDisplayOnContent(boolean changeDisplayOnContent)
    {
        this.changeDisplayOnContent = changeDisplayOnContent;
    }

    /**
     * A long copied as given; zero is written like any other value.
     */
    private long dueDate;

    public long getDueDate()
    {
        return dueDate;
    }

    public void setDueDate(long dueDate)
    {
        this.dueDate = dueDate;
    }

    /**
     * Null when the source had no grade or one reporting isNull(); written back through its own
     * toNativeObject only when non-null.
     */
    private GradeBean grade;

    public GradeBean getGrade()
    {
        return grade;
    }

    public void setGrade(GradeBean grade)
    {
        this.grade = grade;
    }
}
