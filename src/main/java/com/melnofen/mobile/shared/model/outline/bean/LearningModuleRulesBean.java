/*
 * Holds a rule set's id, title and ordered list of criterion beans, and converts it to and from
 * the native LearningModuleRules. Each list element is converted through
 * LearningModuleCriteriaBean in both directions. Both constructors start criteria as an empty
 * list, so getCriteria returns null only after setCriteria(null).
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.LearningModuleCriteria;
import com.melnofen.mobile.shared.model.outline.LearningModuleRules;

import java.util.ArrayList;

public class LearningModuleRulesBean {

    private String  id;
    private String  title;
    /**
     * The getter returns this list and the setter stores the caller's list as is, so edits made
     * through either change this bean.
     */
    private ArrayList<LearningModuleCriteriaBean> criteria;

    /**
     * Requires a non-null target. Criteria are converted in list order and null entries are
     * dropped: a list of [a, null, b] yields two native criteria. A null or empty list skips
     * setCriteria, so the target's existing criteria stay in place.
     */
    public void convertToNativeObject(LearningModuleRules nativeObject)
    {
        if (null != getId())
            nativeObject.SetId(getId());
        if (null != getTitle())
            nativeObject.SetTitle(getTitle());
        
        if (null != getCriteria() && getCriteria().size() > 0)
        {
            ArrayList<LearningModuleCriteria> list = new ArrayList<LearningModuleCriteria>();
            for (int i = 0; i < getCriteria().size(); i++)
            {
                if (null != getCriteria().get(i))
                {
                    LearningModuleCriteriaBean item = getCriteria().get(i);
                    list.add(item.toNativeObject());
                }
            }
            nativeObject.setCriteria(list);
        }
    }

    public ArrayList<LearningModuleCriteriaBean> getCriteria()
    {
        return criteria;
    }

    public String getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setCriteria(ArrayList<LearningModuleCriteriaBean> criteria)
    {
        this.criteria = criteria;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Starting from an empty list lets convertToNativeObject and callers take its size without a
     * null check.
     */
    public LearningModuleRulesBean() {
        this.criteria = new ArrayList<LearningModuleCriteriaBean>();
    }

    public LearningModuleRules toNativeObject() {
        LearningModuleRules nativeObject = new LearningModuleRules();

        this.convertToNativeObject(nativeObject);

        return nativeObject;
    }

    public LearningModuleRulesBean(LearningModuleRules nativeObject)
    {
        // The list is created before the null guard, so even a null or isNull native gives an
        // empty criteria list.
        this.criteria = new ArrayList<LearningModuleCriteriaBean>();
        if (nativeObject != null && !nativeObject.isNull()) {
            this.id = nativeObject.GetId();
            this.title = nativeObject.GetTitle();
            // Each native criterion is wrapped in a new LearningModuleCriteriaBean and appended in
            // native order. An element that is itself isNull becomes a bean with default values.
            if (nativeObject.GetCriteria() != null && !nativeObject.GetCriteria().isNull()) {
                for (LearningModuleCriteria criterion : nativeObject.getCriteria()) {
                    LearningModuleCriteriaBean bean = new LearningModuleCriteriaBean(criterion);
                    this.criteria.add(bean);
                }
            }
        }
    }
}
