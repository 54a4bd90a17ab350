/*
 * JavaCPP binding to a native grade scale entry. It holds a lower and an upper bound, an absolute
 * translation in both numeric and raw string form, and display score and colour strings. Every
 * accessor is a direct native call with no Java-side logic.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradeScale")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/grade/GradeScale.h", link = "BlackboardMobile")
public class GradeScale extends Pointer {

  public GradeScale() {
    allocate();
  }

  public GradeScale(Pointer p) {
    super(p);
  }

  /**
   * Allocates a contiguous block of size entries rather than a single one.
   */
  public GradeScale(int size) {
    allocateArray(size);
  }

  private native void allocate();

  public native double GetAbsoluteTranslation();

  @StdString
  public native String GetDisplayColor();

  @StdString
  public native String GetDisplayScore();

  /**
   * The bounds are plain doubles, and nothing here checks that the lower bound is below the upper
   * one.
   */
  public native double GetLowerBound();

  @StdString
  public native String GetRawAbsoluteTranslation();

  public native double GetUpperBound();

  public native void SetAbsoluteTranslation(double val);

  public native void SetDisplayColor(@StdString String val);

  public native void SetDisplayScore(@StdString String val);

  public native void SetLowerBound(double val);

  public native void SetRawAbsoluteTranslation(@StdString String val);

  public native void SetUpperBound(double val);

  private native void allocateArray(int size);
}
