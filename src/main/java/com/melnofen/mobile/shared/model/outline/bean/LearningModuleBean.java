package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.LearningModule;

import java.util.ArrayList;

/**
 * Model object of Learning Module
 *
 */
public class LearningModuleBean extends CourseOutlineObjectBean
{
    /// <summary>
    /// Learning Module
    /// </summary>
    private ArrayList<CourseOutlineObjectBean> items = new ArrayList<CourseOutlineObjectBean>();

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
    public LearningModuleBean()
    {

    }

    /**
     * Constructor
     *
     * @param nativeObject The native object for mapping properties
     */
    public LearningModuleBean(LearningModule nativeObject)
    {
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull())
        {
            return;
        }


        if(nativeObject.GetItems() != null && !nativeObject.GetItems().isNull())
        {

            for(CourseOutlineObject obj : nativeObject.getItems())
            {
                // The base factory picks the bean subtype matching each native child, so nested
                // modules and folders keep their types.
                CourseOutlineObjectBean item = CourseOutlineObjectBean.newInstance(obj);
                this.items.add(item);
            }
        }
        this.needLoadDetail = nativeObject.GetNeedLoadDetail();
        this.localItemsCount = nativeObject.GetLocalItemsCount();
    }

    public void convertToNativeObject(LearningModule inNativeObject)
    {
        // Unlike the folder conversion, this uses the base conversion, so shared fields added to
        // the base are picked up automatically.
        super.convertToNativeObject(inNativeObject);
        // An empty or null list writes no items, so the target keeps its existing children.
        if (this.getItems() != null && this.getItems().size() > 0)
        {
            ArrayList<CourseOutlineObject> items = new ArrayList<CourseOutlineObject>();
            for (int i = 0; i < this.getItems().size(); i++)
            {
                // Null children are dropped, so the native count can be lower than the bean count.
                if (this.getItems().get(i) != null)
                    items.add(CourseOutlineObjectBean.newNativeInstance(this.getItems().get(i)));
            }

            inNativeObject.setItems(items);
        }
        inNativeObject.SetNeedLoadDetail(this.isNeedLoadDetail());
        // Copied as is; it is not recomputed from the item list.
        inNativeObject.SetLocalItemsCount(this.getLocalItemsCount());
    }

    /**
     * Convert bean to new native object representing Learning Module item, with properties mapped
     *
     * @return A new native object representing item, with properties mapped
     */
    public LearningModule toNativeObject()
    {
        LearningModule nativeObject = new LearningModule();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * get LearningModule
     * @return LearningModule subitem for this LearningModule
     */
    public ArrayList<CourseOutlineObjectBean> getItems()
    {
        // Returns the live list; callers changing it change this module's children.
        return items;
    }

    /**
     * new LearningModule
     *
     * @param value LearningModule subitem for this LearningModule
     */
    public void setItems(ArrayList<CourseOutlineObjectBean> value)
    {
        items = value;
    }

    /**
     * if we need to track loading status
     *
     * @return if we need to track loading status
     */
    public boolean isNeedLoadDetail()
    {
        return needLoadDetail;
    }

    /**
     * new NeedLoadDetail
     *
     * @param value NeedLoadDetail
     */
    public void setNeedLoadDetail(boolean value)
    {
        needLoadDetail = value;
    }
    /**
     * get number of ids stored on outlinemanager
     *
     * @return LocalItemsCount
     */
    public int getLocalItemsCount()
    {
        return localItemsCount;
    }

    /**
     * new LocalItemsCount
     *
     * @param value LocalItemsCount
     */
    public void setLocalItemsCount(int value)
    {
        localItemsCount = value;
    }

}
