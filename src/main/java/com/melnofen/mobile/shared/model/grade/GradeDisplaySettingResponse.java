/*
 * JavaCPP binding to a native response that carries two grade display settings, GetOriginalCourse
 * and GetUltraCourse, alongside the shared status fields. The bean accessors wrap the
 * shared-pointer native getters and setters. Reads turn a native setting into a
 * CourseGradeDisplaySettingBean or null, and writes turn a bean back into a native object with
 * toNativeObject. The remaining members override SharedBaseResponse so that its status, error and
 * cache calls reach this native type.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.bean.CourseGradeDisplaySettingBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradeDisplaySettingResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/SharedBaseResponse.h", "shared/model/grade/CourseGradeDisplaySetting.h", "shared/model/grade/GradeDisplaySettingResponse.h" }, link = "BlackboardMobile")
public class GradeDisplaySettingResponse extends SharedBaseResponse {

  public GradeDisplaySettingResponse() {
    allocate();
  }

  // Returns null when the native getter yields null or a wrapper whose address is null, so an
  // absent setting maps to null. The native getter runs again for each check and for building the
  // bean.
  public CourseGradeDisplaySettingBean getOriginalCourseBean() {
    if (GetOriginalCourse() != null && !GetOriginalCourse().isNull())
      return new CourseGradeDisplaySettingBean(GetOriginalCourse());
    else
      return null;
  }

  // Uses the same null handling as getOriginalCourseBean, applied to the GetUltraCourse setting.
  public CourseGradeDisplaySettingBean getUltraCourseBean() {
    if (GetUltraCourse() != null && !GetUltraCourse().isNull())
      return new CourseGradeDisplaySettingBean(GetUltraCourse());
    else
      return null;
  }

  // val must be non-null, because toNativeObject is called on it before the native setter runs.
  public void setOriginalCourseBean(CourseGradeDisplaySettingBean val) {
    SetOriginalCourse(val.toNativeObject());
  }

  // Like setOriginalCourseBean, this needs a non-null val.
  public void setUltraCourseBean(CourseGradeDisplaySettingBean val) {
    SetUltraCourse(val.toNativeObject());
  }

  public GradeDisplaySettingResponse(Pointer p) {
    super(p);
  }

  public GradeDisplaySettingResponse(int size) {
    allocateArray(size);
  }

  private native void allocate();

  @Override
  public native long GetCacheUpdateTime();

  @Override
  public native int GetCode();

  @Override
  public native int GetErrorCode();

  @Override
  @StdString
  public native String GetErrorMessage();

  @Override
  public native boolean GetIsCacheValid();

  @Override
  public native boolean GetIsUseErrorMessageFromServer();

  // @SmartPtr returns the target of the native shared pointer as a wrapper. The bean getters test
  // that wrapper both for null and with isNull().
  @SmartPtr(retType = "BBMobileSDK::CourseGradeDisplaySetting")
  public native CourseGradeDisplaySetting GetOriginalCourse();

  @Override
  public native int GetOriginalHttpStatusCode();

  @SmartPtr(retType = "BBMobileSDK::CourseGradeDisplaySetting")
  public native CourseGradeDisplaySetting GetUltraCourse();

  @Override
  public native void SetCacheUpdateTime(long val);

  @Override
  public native void SetCode(int val);

  @Override
  public native void SetErrorCode(int val);

  @Override
  public native void SetErrorMessage(@StdString String val);

  @Override
  public native void SetIsCacheValid(boolean val);

  @Override
  public native void SetIsUseErrorMessageFromServer(boolean val);

  @SmartPtr(paramType = "BBMobileSDK::CourseGradeDisplaySetting")
  public native void SetOriginalCourse(CourseGradeDisplaySetting val);

  @Override
  public native void SetOriginalHttpStatusCode(int val);

  @SmartPtr(paramType = "BBMobileSDK::CourseGradeDisplaySetting")
  public native void SetUltraCourse(CourseGradeDisplaySetting val);

  private native void allocateArray(int size);
}
