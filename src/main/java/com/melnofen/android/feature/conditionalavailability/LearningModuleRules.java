/*
 * Holds one named rule: an id, a title and its list of criteria. The list starts out empty, and
 * the getter returns the stored list itself, so a caller that edits it changes this rule.
 */
package com.melnofen.android.feature.conditionalavailability;

import java.util.ArrayList;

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
  
  public void setCriteria(ArrayList<LearningModuleCriteria> criteria)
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
}
