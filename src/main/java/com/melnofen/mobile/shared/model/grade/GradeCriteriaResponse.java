/*
 * JavaCPP binding to a native response that carries a list of grade criteria, the id of that list,
 * and the common response status fields. Callers work with GradeCriteriaBean lists.
 * getGradeCriteriasBeans reads the native vector through the private getGradeCriterias and wraps
 * each element in a bean. setGradeCriteriasBeans converts beans back with toNativeObject and
 * writes them through the private setGradeCriterias. The status, error and cache members override
 * SharedBaseResponse declarations so that they bind to this native type.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradeCriteriaResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/SharedBaseResponse.h", "shared/model/grade/GradeCriteria.h", "shared/model/grade/GradeCriteriaResponse.h" }, link = "BlackboardMobile")
public class GradeCriteriaResponse extends SharedBaseResponse {

  public GradeCriteriaResponse() {
    allocate();
  }

  // Private, so outside code reaches the criteria only through the bean accessors.
  @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
  private native GradeCriteria GetGradeCriterias();

  private native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria val);

  // A null native result gives an empty list. Otherwise it returns one GradeCriteria per element
  // from index 0 up to capacity()-1, for example three wrappers when capacity() is 3.
  private ArrayList<GradeCriteria> getGradeCriterias() {
    Pointer p = GetGradeCriterias();
    ArrayList<GradeCriteria> res = new ArrayList<GradeCriteria>();
    if (p == null) {
      return res;
    }

    for (int i = 0; i < p.capacity(); i++) {
      res.add(new GradeCriteria(p.position(i)));
    }
    return res;
  }

  // The list must be non-null. The bean setter meets this by always passing a list it created
  // itself.
  private void setGradeCriterias(ArrayList<GradeCriteria> list) {
    GradeCriteria criterias = new GradeCriteria(list.size());
    criterias.AddList(list);
    SetGradeCriterias(criterias);
  }

  // Builds each bean from one native GradeCriteria, in native order. A response with no criteria
  // yields an empty list.
  public ArrayList<GradeCriteriaBean> getGradeCriteriasBeans() {
    ArrayList<GradeCriteriaBean> retval = new ArrayList<GradeCriteriaBean>();
    ArrayList<GradeCriteria> list = getGradeCriterias();
    if (list == null) {
      return retval;
    }

    for (int i = 0; i < list.size(); i++) {
      retval.add(new GradeCriteriaBean(list.get(i)));
    }
    return retval;
  }

  // A null argument writes an empty native list, and null entries are dropped. For example, [a,
  // null, b] stores two criteria.
  public void setGradeCriteriasBeans(ArrayList<GradeCriteriaBean> list) {
    ArrayList<GradeCriteria> retval = new ArrayList<GradeCriteria>();
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        GradeCriteriaBean obj = list.get(i);
        if (obj != null) {
          retval.add(obj.toNativeObject());
        }
      }
    }
    setGradeCriterias(retval);
  }

  public GradeCriteriaResponse(Pointer p) {
    super(p);
  }

  public GradeCriteriaResponse(int size) {
    allocateArray(size);
  }

  private native void allocate();

  // These overrides bind the SharedBaseResponse cache, status and error accessors to this native
  // response, so each read comes from native state.
  @Override
  public native long GetCacheUpdateTime();

  @Override
  public native int GetCode();

  @Override
  public native int GetErrorCode();

  @Override
  @StdString
  public native String GetErrorMessage();

  @StdString
  public native String GetGradeCriteriasId();

  @Override
  public native boolean GetIsCacheValid();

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

  public native void SetGradeCriteriasId(@StdString String val);

  @Override
  public native void SetIsCacheValid(boolean val);

  @Override
  public native void SetIsUseErrorMessageFromServer(boolean val);

  @Override
  public native void SetOriginalHttpStatusCode(int val);

  private native void allocateArray(int size);
}
