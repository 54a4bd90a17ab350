/*
 * Mutable holder for one rule criterion: an id, an int type code, a date window, a score range and
 * grade column details. Nothing here checks that the window or the range is ordered, or which
 * fields apply to a given type.
 */
package com.melnofen.android.feature.conditionalavailability;

public class LearningModuleCriteria
{
  public String displayGrade;
  /**
   * Both dates are longs and default to 0 until set; this class fixes no unit for them.
   */
  public long endDate;
  public String gradeColumnId;
  public String gradeColumnName;
  public String id;
  /**
   * Score bounds are doubles defaulting to 0.0, so an unset criterion has the zero-width range 0
   * to 0.
   */
  public double maxScore;
  public double minScore;
  public long startDate;
  /**
   * Raw type code; LearningModuleCriteriaType.fromValue decodes it, and any unknown code maps to
   * PRE_CONTENT.
   */
  public int type;
  
  public String getDisplayGrade()
  {
    return this.displayGrade;
  }
  
  public long getEndDate()
  {
    return this.endDate;
  }
  
  public String getGradeColumnId()
  {
    return this.gradeColumnId;
  }
  
  public String getGradeColumnName()
  {
    return this.gradeColumnName;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public double getMaxScore()
  {
    return this.maxScore;
  }
  
  public double getMinScore()
  {
    return this.minScore;
  }
  
  public long getStartDate()
  {
    return this.startDate;
  }
  
  public int getType()
  {
    return this.type;
  }
  
  public void setDisplayGrade(String displayGrade)
  {
    this.displayGrade = displayGrade;
  }
  
  public void setEndDate(long endDate)
  {
    this.endDate = endDate;
  }
  
  public void setGradeColumnId(String gradeColumnId)
  {
    this.gradeColumnId = gradeColumnId;
  }
  
  public void setGradeColumnName(String gradeColumnName)
  {
    this.gradeColumnName = gradeColumnName;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public void setMaxScore(double maxScore)
  {
    this.maxScore = maxScore;
  }
  
  public void setMinScore(double minScore)
  {
    this.minScore = minScore;
  }
  
  public void setStartDate(long startDate)
  {
    this.startDate = startDate;
  }
  
  public void setType(int type)
  {
    this.type = type;
  }
}
