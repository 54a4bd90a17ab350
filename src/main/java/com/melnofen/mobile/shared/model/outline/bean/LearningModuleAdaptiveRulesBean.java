package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.LearningModuleAdaptiveRules;
import com.melnofen.mobile.shared.model.outline.LearningModuleRules;

import java.util.ArrayList;

/**
 * Model object for content release condition
 *
 */
public class LearningModuleAdaptiveRulesBean
{
    /// <summary>
    /// Learning module adaptive rules
    /// </summary>
    private ArrayList<LearningModuleRulesBean> rules = new ArrayList<LearningModuleRulesBean>();

    
    /**
     * Constructor
     *
     */
    public LearningModuleAdaptiveRulesBean()
    {

    }

    /**
     * Constructor
     *
     * @param nativeObject The native object for mapping properties
     */
    public LearningModuleAdaptiveRulesBean(LearningModuleAdaptiveRules nativeObject)
    {
        // No base class here; a null or null-backed native object leaves the rule list empty.
        if(nativeObject == null || nativeObject.isNull())
        {
            return;
        }


        if (nativeObject.GetRules() != null && !nativeObject.GetRules().isNull())
        {

            // Each rule is wrapped in order with no filtering.
            for (LearningModuleRules obj : nativeObject.getRules())
            {
                LearningModuleRulesBean item = (new LearningModuleRulesBean(obj));
                this.rules.add(item);
            }
        }
    }

    public void convertToNativeObject(LearningModuleAdaptiveRules inNativeObject)
    {
        // A null or empty rule list leaves the target's rules untouched instead of clearing them.
        if (this.getRules() != null && this.getRules().size() > 0)
        {
            ArrayList<LearningModuleRules> items = new ArrayList<LearningModuleRules>();
            for(int i = 0; i < this.getRules().size(); i++)
            {
                // Null rules are skipped, so the native list may be shorter than the bean list.
                if (this.getRules().get(i) != null)
                    items.add(this.getRules().get(i).toNativeObject());
            }

            inNativeObject.setRules(items);
        }
    }

    /**
     * Convert bean to new native object representing Adaptive Rules item, with properties mapped
     *
     * @return A new native object representing item, with properties mapped
     */
    public LearningModuleAdaptiveRules toNativeObject()
    {
     
        // A fresh object each call, so the result does not follow later changes to this bean.
        LearningModuleAdaptiveRules nativeObject = new LearningModuleAdaptiveRules();
     
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * Return learning module adaptive rules
     *
     * @return Collection of LearningModuleRules
     */
    public ArrayList<LearningModuleRulesBean> getRules()
    {
        return rules;
    }

    /**
     * new learning module adaptive rules
     *
     * @param value Collection of LearningModuleRules
     */
    public void setRules(ArrayList<LearningModuleRulesBean> value)
    {
        // A null list is accepted; conversion then writes no rules.
        rules = value;
    }
}
