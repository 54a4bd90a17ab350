/*
 * JavaCPP binding to a native pairing of one grade item, held as a shared-pointer
 * CourseOutlineObject, with a list of InstUserSubmission entries. The submission list crosses the
 * boundary through VectorAdapter. getUserSubmissions wraps each element of the returned block in
 * an ArrayList. setUserSubmissions first packs a Java list into a freshly allocated native block.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("InstGradeItemSubmission")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/grade/InstUserSubmission.h", "shared/model/outline/CourseOutlineObject.h", "shared/model/grade/InstGradeItemSubmission.h" }, link = "BlackboardMobile")
public class InstGradeItemSubmission extends Pointer {

  public InstGradeItemSubmission() {
    allocate();
  }

  @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
  public native CourseOutlineObject GetGradeItem();

  @Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>")
  public native InstUserSubmission GetUserSubmissions();

  // A null native result gives an empty list. Otherwise it returns one wrapper per index below
  // capacity().
  public ArrayList<InstUserSubmission> getUserSubmissions() {
    Pointer p = GetUserSubmissions();
    ArrayList<InstUserSubmission> res = new ArrayList<InstUserSubmission>();
    if (p == null) {
      return res;
    }

    for (int i = 0; i < p.capacity(); i++) {
      res.add(new InstUserSubmission(p.position(i)));
    }
    return res;
  }

  @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
  public native void SetGradeItem(CourseOutlineObject val);

  public native void SetUserSubmissions(@Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") InstUserSubmission val);

  // The list must be non-null. The native block is sized to list.size() before AddList fills it.
  public void setUserSubmissions(ArrayList<InstUserSubmission> list) {
    InstUserSubmission userSubmissions = new InstUserSubmission(list.size());
    userSubmissions.AddList(list);
    SetUserSubmissions(userSubmissions);
  }

  public InstGradeItemSubmission(Pointer p) {
    super(p);
  }

  public InstGradeItemSubmission(int size) {
    allocateArray(size);
  }

  private native void allocate();

  private native void allocateArray(int size);
}
