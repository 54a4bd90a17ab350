package com.melnofen.android.feature.conditionalavailability;

/**
 * One release condition. type holds a LearningModuleCriteriaType code, and only some fields apply
 * to each type.
 */
public class LearningModuleCriteria
{
  public String displayGrade;
  /**
   * endDate and startDate are longs; a zero value is indistinguishable from an unset one.
   */
  public long endDate;
  public String gradeColumnId;
  public String gradeColumnName;
  public String id;
  public double maxScore;
  public double minScore;
  public long startDate;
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
  
  public void setDisplayGrade(String paramString)
  {
    this.displayGrade = paramString;
  }
  
  public void setEndDate(long paramLong)
  {
    this.endDate = paramLong;
  }
  
  public void setGradeColumnId(String paramString)
  {
    this.gradeColumnId = paramString;
  }
  
  public void setGradeColumnName(String paramString)
  {
    this.gradeColumnName = paramString;
  }
  
  public void setId(String paramString)
  {
    this.id = paramString;
  }
  
  public void setMaxScore(double paramDouble)
  {
    this.maxScore = paramDouble;
  }
  
  public void setMinScore(double paramDouble)
  {
    this.minScore = paramDouble;
  }
  
  public void setStartDate(long paramLong)
  {
    this.startDate = paramLong;
  }
  
  public void setType(int paramInt)
  {
    this.type = paramInt;
  }
}
