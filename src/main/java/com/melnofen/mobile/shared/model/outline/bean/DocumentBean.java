package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.Document;

import java.util.ArrayList;

/**
 * Bean object for document
 */

public class DocumentBean extends CourseOutlineObjectBean
{
    /// <summary>
    /// Last Viewed timestamp
    /// </summary>
    private long lastViewDate;

    /// <summary>
    /// True if it is new content
    /// </summary>
    private boolean fresh;

    /// <summary>
    /// True if it is a BBPage
    /// </summary>
    private boolean bbpage;

    /// <summary>
    /// Main text
    /// </summary>
    private String text;

    /// <summary>
    /// Attachments
    /// </summary>
    private ArrayList<AttachmentBean> attachments = new ArrayList<AttachmentBean>();

    /// <summary>
    /// indicate that if we need to track loading status
    /// </summary>
    private boolean needLoadDetail;

    /// <summary>
    /// Id of first child
    /// </summary>
    private String childId;

    /// <summary>
    /// Description
    /// </summary>
    private String description;

    /// <summary>
    /// True if it is a Document else false
    /// </summary>
    private boolean isItem;

    /**
     * Copies the property values into Document
     *
     * @param inNativeObject The native object(gets overridden by properties in this bean object)
     */
    public void convertToNativeObject(Document inNativeObject)
    {
        // Base fields are copied first, so the fields of this class are written onto a target that
        // already holds the shared outline values.
        super.convertToNativeObject(inNativeObject);
        inNativeObject.SetLastViewDate(this.getLastViewDate());
        inNativeObject.SetFresh(this.isFresh());
        inNativeObject.SetBbpage(this.isBbpage());
        // A null text is skipped, so whatever text the target already had stays in place rather
        // than being cleared.
        if (this.getText() != null)
            inNativeObject.SetText(this.getText());
        // An empty or null attachment list leaves the target's attachments as they were; only a
        // non-empty list replaces them.
        if (this.getAttachments() != null && this.getAttachments().size() > 0)
        {
            ArrayList<Attachment> items = new ArrayList<Attachment>();
            for(int i = 0; i < this.getAttachments().size();i++)
            {
                // Null entries are dropped, so the native list can be shorter than the bean list.
                if (this.getAttachments().get(i) != null)
                    items.add(this.getAttachments().get(i).toNativeObject());
            }

            inNativeObject.setAttachments(items);
        }
        // Primitive flags are always written, so a default false here overwrites any value already
        // on the target.
        inNativeObject.SetNeedLoadDetail(this.isNeedLoadDetail());
        if (this.getChildId() != null)
            inNativeObject.SetChildId(this.getChildId());
        if (this.getDescription() != null)
            inNativeObject.SetDescription(this.getDescription());
        inNativeObject.SetIsItem(this.isItem());
    }

    /**
     * Constructor
     */
    public DocumentBean()
    {

    }

    /**
     * Constructor
     *
     * @param nativeObject The native object(properties are used to assign values to this bean)
     */
    public DocumentBean(Document nativeObject)
    {
        // The base constructor runs before the null check, so it must itself cope with a null or
        // null-backed native object.
        super(nativeObject);
        // A null or null-backed native object leaves every field at its default and the attachment
        // list empty but non-null.
        if (nativeObject == null || nativeObject.isNull())
        {
            return;
        }


        this.lastViewDate = nativeObject.GetLastViewDate();
        this.fresh = nativeObject.GetFresh();
        this.bbpage = nativeObject.GetBbpage();
        this.text = nativeObject.GetText();
        // The attachment list on the native side may itself be null-backed, and is only read when
        // it is not.
        if (nativeObject.GetAttachments() != null && !nativeObject.GetAttachments().isNull())
        {
            // Each native attachment is wrapped in order; unlike the reverse direction, no entry
            // is filtered out here.
            for(Attachment obj : nativeObject.getAttachments()) {
                AttachmentBean item = new AttachmentBean(obj);
                this.attachments.add(item);
            }
        }
        this.needLoadDetail = nativeObject.GetNeedLoadDetail();
        this.childId = nativeObject.GetChildId();
        this.description = nativeObject.GetDescription();
        this.isItem = nativeObject.GetIsItem();
    }

    /**
     * Converts this bean object to a new Document native object
     *
     * @return Newly created Document native object
     */
    public Document toNativeObject()
    {
        // Each call builds a fresh native object, so later changes to this bean do not reach one
        // already returned.
        Document nativeObject = new Document();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * Gets Last Viewed time
     *
     * @return The saved Last Viewed Time
     */
    public long getLastViewDate()
    {
        return lastViewDate;
    }

    /**
     * Sets Last Viewed time
     *
     * @param value The Last Viewed time to be set
     */
    public void setLastViewDate(long value)
    {
        lastViewDate = value;
    }

    /**
     * Gets new content flag
     *
     * @return True if it is new content to be set else false
     */
    public boolean isFresh()
    {
        return fresh;
    }

    /**
     * Sets new content flag
     *
     * @param value The new content boolean value to be set
     */
    public void setFresh(boolean value)
    {
        fresh = value;
    }

    /**
     * Gets if it is BBPAge
     *
     * @return True if it is BBPage
     */
    public boolean isBbpage()
    {
        return bbpage;
    }

    /**
     * Sets BBPage flag
     *
     * @param value The boolean value indicating if it is BBPage
     */
    public void setBbpage(boolean value)
    {
        bbpage = value;
    }

    /**
     * Gets a string (html)
     *
     * @return Html string
     */
    public String getText()
    {
        return text;
    }

    /**
     * Sets a string (html)
     *
     * @param value The html string to be set
     */
    public void setText(String value)
    {
        text = value;
    }

    /**
     * Gets a collection of bean object of attachments
     *
     * @return Collection of bean object of Attachments
     */
    public ArrayList<AttachmentBean> getAttachments()
    {
        // Returns the live list, so callers that change it change this bean's attachments.
        return attachments;
    }

    /**
     * Sets a collection of bean object of attachments
     *
     * @param value The set of bean object of Attachments to be set
     */
    public void setAttachments(ArrayList<AttachmentBean> value)
    {
        // A null list is accepted; the conversion to native then simply writes no attachments.
        attachments = value;
    }


    /**
     * Gets if we need to track loading status
     *
     * @return true If we need to track loading status else false
     */
    public boolean isNeedLoadDetail()
    {
        return needLoadDetail;
    }

    /**
     * Sets if we need to track loading status
     *
     * @param value The boolean value indicating to track the loading status
     */
    public void setNeedLoadDetail(boolean value)
    {
        needLoadDetail = value;
    }


    /**
     * Gets the first child identifier
     *
     * @return The first child identifier
     */
    public String getChildId()
    {
        return childId;
    }

    /**
     * Sets the first child identifier
     *
     * @param value The first child identifier to be set
     */
    public void setChildId(String value)
    {
        childId = value;
    }

    /**
     * Gets description
     *
     * @return The description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets description
     *
     * @param value The description to be set
     */
    public void setDescription(String value)
    {
        description = value;
    }

    /**
     * Gets if it is a document else not
     *
     * @return True if it is document else false
     */
    public boolean isItem()
    {
        return isItem;
    }

    /**
     * Sets if it is a document else not
     *
     * @param value The boolean value indicating if it is a document else not
     */
    public void setIsItem(boolean value)
    {
        isItem = value;
    }

}
