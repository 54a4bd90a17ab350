/*
 * JavaCPP binding to one native level of a grading criterion. It holds a description, a display
 * colour, start and end values and percents, a numeric level percent and an integer level type.
 * Every accessor is a direct native call, and strings cross the boundary as std::string through
 * @StdString. GradeCriteriaItem.setCriteriaLevels uses the int-size constructor to build the block
 * it passes to native code. GradeCriteriaItem.getCriteriaLevels uses the Pointer constructor to
 * wrap each returned element.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradeCriteriaLevel")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/grade/GradeCriteriaLevel.h", link = "BlackboardMobile")
public class GradeCriteriaLevel extends Pointer {

  public GradeCriteriaLevel() {
    allocate();
  }

  /**
   * Wraps an existing native address without allocating anything new.
   */
  public GradeCriteriaLevel(Pointer p) {
    super(p);
  }

  public GradeCriteriaLevel(int size) {
    allocateArray(size);
  }

  private native void allocate();

  public native double GetCriteriaLevelPercent();

  @StdString
  public native String GetDescription();

  @StdString
  public native String GetDisplayColor();

  @StdString
  public native String GetEndPercent();

  @StdString
  public native String GetEndValue();

  /**
   * The level type is a raw int, and no mapping to named values exists here.
   */
  public native int GetGradeCriteriaLevelType();

  @StdString
  public native String GetId();

  @StdString
  public native String GetName();

  @StdString
  public native String GetPercent();

  @StdString
  public native String GetStartPercent();

  @StdString
  public native String GetStartValue();

  @StdString
  public native String GetValue();

  public native void SetCriteriaLevelPercent(double val);

  public native void SetDescription(@StdString String val);

  public native void SetDisplayColor(@StdString String val);

  public native void SetEndPercent(@StdString String val);

  public native void SetEndValue(@StdString String val);

  public native void SetGradeCriteriaLevelType(int val);

  public native void SetId(@StdString String val);

  public native void SetName(@StdString String val);

  public native void SetPercent(@StdString String val);

  public native void SetStartPercent(@StdString String val);

  public native void SetStartValue(@StdString String val);

  public native void SetValue(@StdString String val);

  private native void allocateArray(int size);
}
