/*
 * Holds five string attributes of an outcome (text, type, goal id, set name and category name) and
 * maps them to and from the native Outcome. The native-taking constructor copies all five when the
 * native object is present and not isNull. toNativeObject creates a new Outcome and fills it
 * through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Outcome;

public class OutcomeBean {

    private String text;
    private String outcomeType;
    private String goalId;
    private String setName;
    private String categoryName;

    /**
     * Requires a non-null target. Each string is written only when non-null, so a field left null
     * here keeps whatever value the target already holds.
     */
    public void convertToNativeObject(Outcome nativeObject)
    {
        if (null != getText())
            nativeObject.SetText(getText());
        if (null != getOutcomeType())
            nativeObject.SetOutcomeType(getOutcomeType());
        if (null != getGoalId())
            nativeObject.SetGoalId(getGoalId());
        if (null != getSetName())
            nativeObject.SetSetName(getSetName());
        
        if (null != getCategoryName())
            nativeObject.SetCategoryName(getCategoryName());
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public String getGoalId()
    {
        return goalId;
    }

    public String getOutcomeType()
    {
        return outcomeType;
    }

    public String getSetName()
    {
        return setName;
    }

    public String getText()
    {
        return text;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public void setGoalId(String goalId)
    {
        this.goalId = goalId;
    }

    public void setOutcomeType(String outcomeType)
    {
        this.outcomeType = outcomeType;
    }

    public void setSetName(String setName)
    {
        this.setName = setName;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * All five fields start null. Converting such a bean therefore sets nothing on the new
     * Outcome.
     */
    public OutcomeBean() {
        super();
    }

    public Outcome toNativeObject()
    {
        Outcome nativeObject = new Outcome();

        this.convertToNativeObject(nativeObject);

        return nativeObject;
    }

    /**
     * A null or isNull native leaves all five fields null. Otherwise the values are copied as
     * returned, which may include nulls.
     */
    public OutcomeBean(Outcome nativeObject)
    {
        if (nativeObject != null && !nativeObject.isNull())
        {
            this.text = nativeObject.GetText();
            this.outcomeType = nativeObject.GetOutcomeType();
            this.goalId = nativeObject.GetGoalId();
            this.setName = nativeObject.GetSetName();
            this.categoryName = nativeObject.GetCategoryName();

        }
    }
}
