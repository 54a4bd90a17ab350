package com.melnofen.android.feature.conditionalavailability;

import java.util.ArrayList;

/**
 * A titled rule whose criteria list starts empty; setCriteria can replace it with null.
 */
public class LearningModuleRules
{
  public ArrayList<LearningModuleCriteria> criteria = new ArrayList<>();
  public String id;
  public String title;
  
  public ArrayList<LearningModuleCriteria> getCriteria()
  {
    return this.criteria;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public void setCriteria(ArrayList<LearningModuleCriteria> paramArrayList)
  {
    this.criteria = paramArrayList;
  }
  
  public void setId(String paramString)
  {
    this.id = paramString;
  }
  
  public void setTitle(String paramString)
  {
    this.title = paramString;
  }
}
