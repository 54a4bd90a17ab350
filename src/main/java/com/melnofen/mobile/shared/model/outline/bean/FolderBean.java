package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.Folder;

import java.util.ArrayList;

/**
 * Model object of Folder under course outline
 *
 */
public class FolderBean extends CourseOutlineObjectBean
{
    /// <summary>
    /// Folder children items
    /// </summary>
    private ArrayList<CourseOutlineObjectBean> items = new  ArrayList<CourseOutlineObjectBean>();

    /// <summary>
    /// Description
    /// </summary>
    private String description;

    /// <summary>
    /// indicate that if we need to track loading status
    /// </summary>
    private boolean needLoadDetail;

    /// <summary>
    /// Number of ids stored on outlinemanager
    /// </summary>
    private int localItemsCount;


    /**
     * Constructor
     *
     */
    public FolderBean()
    {

    }

    /**
     * Constructor
     *
     * @param nativeObject The native object for mapping properties
     */
    public FolderBean(Folder nativeObject)
    {
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull())
        {
            return;
        }


        this.description = nativeObject.GetDescription();
        if (nativeObject.GetItems() != null && !nativeObject.GetItems().isNull())
        {

            // Children are built through the base factory, so each entry becomes the bean subtype
            // that matches its native type.
            for(CourseOutlineObject obj : nativeObject.getItems()) {
                CourseOutlineObjectBean item = CourseOutlineObjectBean.newInstance(obj);
                this.items.add(item);
            }
        }
        this.needLoadDetail = nativeObject.GetNeedLoadDetail();
        // Count of ids held locally; it is copied as is and need not match the size of the loaded
        // item list.
        this.localItemsCount = nativeObject.GetLocalItemsCount();

    }

    /**
     * Convert bean to new native object representing Folder item, with properties mapped
     *
     * @return A new native object representing item, with properties mapped
     */
    public Folder toNativeObject()
    {
        // Base fields are set one by one here instead of through the base conversion, so a field
        // added to the base class must also be added here.
        Folder nativeObject = new Folder();
        if (this.getId() != null)
            nativeObject.SetId(this.getId());
        if (this.getTitle() != null)
            nativeObject.SetTitle(this.getTitle());
        nativeObject.SetCreatedDate(this.getCreatedDate());
        nativeObject.SetCourseOutLineType(this.getCourseOutLineType());
        if (this.getViewUrl() != null)
            nativeObject.SetViewUrl(this.getViewUrl());
        if (this.getCourse() != null)
            nativeObject.SetCourse(this.getCourse().toNativeObject());
        if (this.getDescription() != null)
            nativeObject.SetDescription(this.getDescription());
        // An empty child list writes nothing, leaving the new folder's items at their native
        // default.
        if (this.getItems() != null && this.getItems().size() > 0)
        {
            ArrayList<CourseOutlineObject> items = new ArrayList<CourseOutlineObject>();
            for(int i = 0; i < this.getItems().size(); i++)
            {
                // Null children are skipped, so the native list can be shorter than the bean list.
                if (this.getItems().get(i) != null)
                    items.add(CourseOutlineObjectBean.newNativeInstance(this.getItems().get(i)));
            }

            nativeObject.setItems(items);
        }
        nativeObject.SetNeedLoadDetail(this.isNeedLoadDetail());
        nativeObject.SetLocalItemsCount(this.getLocalItemsCount());

        return nativeObject;
    }

    /**
     * Get children item
     *
     * @return A collection of children item
     */
    public ArrayList<CourseOutlineObjectBean> getItems()
    {
        return items;
    }

    /**
     * new children list
     */
    public void setItems(ArrayList<CourseOutlineObjectBean> value)
    {
        items = value;
    }

    /**
     * Return description
     *
     * @return Description for represent item
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * new Description
     */
    public void setDescription(String value)
    {
        description = value;
    }

    /**
     * Gets if we need to track loading status
     *
     * @return If we need to track loading status
     */
    public boolean isNeedLoadDetail()
    {
        return needLoadDetail;
    }

    /**
     * Set if we need to track loading status
     */    
    public void setNeedLoadDetail(boolean value)
    {
        needLoadDetail = value;
    }

    /**
     * Gets number of ids stored on outlinemanager
     *
     * @return Number of ids stored on outlinemanager
     */
    public int getLocalItemsCount()
    {
        return localItemsCount;
    }

    /**
     * Sets number of ids stored on outlinemanager
     */
    public void setLocalItemsCount(int value)
    {
        localItemsCount = value;
    }
}
