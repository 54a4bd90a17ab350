/*
 * JavaCPP binding to a native grading-criteria item in the library named by @Platform, holding an
 * id, a name, a percent, a selected level and a list of levels. The plain getters and setters are
 * direct native calls. The list accessors convert between a Java ArrayList and the native vector,
 * which VectorAdapter exposes as one contiguous GradeCriteriaLevel block. Instances come from
 * allocate() for a fresh native object, from an existing Pointer, or from allocateArray for a
 * block of several items.
 */
package com.melnofen.mobile.shared.model.grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradeCriteriaItem")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/grade/GradeCriteriaLevel.h", "shared/model/grade/GradeCriteriaItem.h" }, link = "BlackboardMobile")
public class GradeCriteriaItem extends Pointer {

  public GradeCriteriaItem() {
    allocate();
  }

  // Walks the block returned by the native getter and wraps each element at positions 0 to
  // capacity()-1. A null result yields an empty list, so callers never receive null.
  public ArrayList<GradeCriteriaLevel> getCriteriaLevels() {
    Pointer p = GetCriteriaLevels();
    ArrayList<GradeCriteriaLevel> res = new ArrayList<GradeCriteriaLevel>();
    if (p == null) {
      return res;
    }

    for (int i = 0; i < p.capacity(); i++) {
      res.add(new GradeCriteriaLevel(p.position(i)));
    }
    return res;
  }

  // Builds a native array sized to the list, fills it through AddList, then hands it to the native
  // setter. The list must not be null, because list.size() is called first.
  public void setCriteriaLevels(ArrayList<GradeCriteriaLevel> list) {
    GradeCriteriaLevel criteriaLevels = new GradeCriteriaLevel(list.size());
    criteriaLevels.AddList(list);
    SetCriteriaLevels(criteriaLevels);
  }

  public GradeCriteriaItem(Pointer p) {
    super(p);
  }

  // Allocates a contiguous block of size native items instead of a single object.
  public GradeCriteriaItem(int size) {
    allocateArray(size);
  }

  private native void allocate();

  @Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaLevel>")
  public native GradeCriteriaLevel GetCriteriaLevels();

  @StdString
  public native String GetId();

  @StdString
  public native String GetName();

  @StdString
  public native String GetPercent();

  // @SmartPtr hands the selected level back through the native shared pointer rather than as a raw
  // element of the levels vector.
  @SmartPtr(retType = "BBMobileSDK::GradeCriteriaLevel")
  public native GradeCriteriaLevel GetSelectedCriteriaLevel();

  public native void SetCriteriaLevels(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaLevel>") GradeCriteriaLevel val);

  public native void SetId(@StdString String val);

  public native void SetName(@StdString String val);

  public native void SetPercent(@StdString String val);

  @SmartPtr(paramType = "BBMobileSDK::GradeCriteriaLevel")
  public native void SetSelectedCriteriaLevel(GradeCriteriaLevel val);

  private native void allocateArray(int size);
}
