/*
 * JavaCPP binding to a native course assessment response. It carries a course, its id, a
 * completion flag, a list of assessment sections and a list of course outline objects, plus the
 * shared status fields. Each list has three layers: a native getter and setter using
 * VectorAdapter, a Java ArrayList conversion over that, and a bean conversion on top. Callers can
 * therefore work with CourseAssessmentSectionBean and CourseOutlineObjectBean lists. The course
 * follows the same pattern through @SmartPtr and CourseBean.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.bean.CourseAssessmentSectionBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstCourseAssessmentResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/grade/CourseAssessmentSection.h", "shared/model/course/Course.h", "shared/model/SharedBaseResponse.h", "shared/model/outline/CourseOutlineObject.h", "shared/model/grade/InstCourseAssessmentResponse.h" }, link = "BlackboardMobile")
public class InstCourseAssessmentResponse extends SharedBaseResponse {

  public InstCourseAssessmentResponse() {
    allocate();
  }

  // VectorAdapter presents the native vector as one block of sections whose capacity equals the
  // element count, and the ArrayList getter relies on that.
  @Adapter("VectorAdapter<BBMobileSDK::CourseAssessmentSection>")
  public native CourseAssessmentSection GetAssessmentSections();

  // A null block gives an empty list. Otherwise it returns one wrapper per index from 0 to
  // capacity()-1, so a capacity of 3 yields sections at positions 0, 1 and 2.
  public ArrayList<CourseAssessmentSection> getAssessmentSections() {
    Pointer p = GetAssessmentSections();
    ArrayList<CourseAssessmentSection> res = new ArrayList<CourseAssessmentSection>();
    if (p == null) {
      return res;
    }

    for (int i = 0; i < p.capacity(); i++) {
      res.add(new CourseAssessmentSection(p.position(i)));
    }
    return res;
  }

  // Builds one bean per native section, in the same order.
  public ArrayList<CourseAssessmentSectionBean> getAssessmentSectionsBeans() {
    ArrayList<CourseAssessmentSectionBean> retval = new ArrayList<CourseAssessmentSectionBean>();
    ArrayList<CourseAssessmentSection> list = getAssessmentSections();
    if (list == null) {
      return retval;
    }

    for (int i = 0; i < list.size(); i++) {
      retval.add(new CourseAssessmentSectionBean(list.get(i)));
    }
    return retval;
  }

  @SmartPtr(retType = "BBMobileSDK::Course")
  public native Course GetCourse();

  // Returns null when no course is present, whether as a null wrapper or as one with a null
  // address. GetCourse is called again for each check and for the bean.
  public CourseBean getCourseBean() {
    if (GetCourse() != null && !GetCourse().isNull())
      return new CourseBean(GetCourse());
    else
      return null;
  }

  @StdString
  public native String GetCourseId();

  // Uses the same VectorAdapter mapping as GetAssessmentSections, applied to outline objects.
  @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
  public native CourseOutlineObject GetOutlineObjects();

  public ArrayList<CourseOutlineObject> getOutlineObjects() {
    Pointer p = GetOutlineObjects();
    ArrayList<CourseOutlineObject> res = new ArrayList<CourseOutlineObject>();
    if (p == null) {
      return res;
    }

    for (int i = 0; i < p.capacity(); i++) {
      res.add(new CourseOutlineObject(p.position(i)));
    }
    return res;
  }

  // Unlike the section beans, each outline bean is created through
  // CourseOutlineObjectBean.newInstance rather than a constructor.
  public ArrayList<CourseOutlineObjectBean> getOutlineObjectsBeans() {
    ArrayList<CourseOutlineObjectBean> retval = new ArrayList<CourseOutlineObjectBean>();
    ArrayList<CourseOutlineObject> list = getOutlineObjects();
    if (list == null) {
      return retval;
    }

    for (int i = 0; i < list.size(); i++) {
      retval.add(CourseOutlineObjectBean.newInstance(list.get(i)));
    }
    return retval;
  }

  public native void SetAssessmentSections(@Adapter("VectorAdapter<BBMobileSDK::CourseAssessmentSection>") CourseAssessmentSection val);

  // Allocates a native section block the size of the list, fills it with AddList and passes it to
  // the native setter. The list must be non-null.
  public void setAssessmentSections(ArrayList<CourseAssessmentSection> list) {
    CourseAssessmentSection assessmentSections = new CourseAssessmentSection(list.size());
    assessmentSections.AddList(list);
    SetAssessmentSections(assessmentSections);
  }

  // A null list writes an empty section list, and null beans are skipped, so three beans with one
  // null store two sections.
  public void setAssessmentSectionsBeans(ArrayList<CourseAssessmentSectionBean> list) {
    ArrayList<CourseAssessmentSection> retval = new ArrayList<CourseAssessmentSection>();
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        CourseAssessmentSectionBean obj = list.get(i);
        if (obj != null) {
          retval.add(obj.toNativeObject());
        }
      }
    }
    setAssessmentSections(retval);
  }

  @SmartPtr(paramType = "BBMobileSDK::Course")
  public native void SetCourse(Course val);

  // val must be non-null, because toNativeObject is called on it.
  public void setCourseBean(CourseBean val) {
    SetCourse(val.toNativeObject());
  }

  public native void SetCourseId(@StdString String val);

  public native void SetOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject val);

  // Follows the same build-and-set sequence as setAssessmentSections, applied to outline objects.
  // The list must be non-null.
  public void setOutlineObjects(ArrayList<CourseOutlineObject> list) {
    CourseOutlineObject outlineObjects = new CourseOutlineObject(list.size());
    outlineObjects.AddList(list);
    SetOutlineObjects(outlineObjects);
  }

  // Mirrors setAssessmentSectionsBeans: a null list writes an empty outline list, and null entries
  // are dropped.
  public void setOutlineObjectsBeans(ArrayList<CourseOutlineObjectBean> list) {
    ArrayList<CourseOutlineObject> retval = new ArrayList<CourseOutlineObject>();
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        CourseOutlineObjectBean obj = list.get(i);
        if (obj != null) {
          retval.add(obj.toNativeObject());
        }
      }
    }
    setOutlineObjects(retval);
  }

  public InstCourseAssessmentResponse(Pointer p) {
    super(p);
  }

  // Allocates a contiguous block of size responses.
  public InstCourseAssessmentResponse(int size) {
    allocateArray(size);
  }

  private native void allocate();

  // These overrides bind the SharedBaseResponse cache, status and error accessors to this native
  // response.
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

  public native boolean GetIsCompleted();

  @Override
  public native boolean GetIsUseErrorMessageFromServer();

  @Override
  public native int GetOriginalHttpStatusCode();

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

  public native void SetIsCompleted(boolean val);

  @Override
  public native void SetIsUseErrorMessageFromServer(boolean val);

  @Override
  public native void SetOriginalHttpStatusCode(int val);

  private native void allocateArray(int size);
}
