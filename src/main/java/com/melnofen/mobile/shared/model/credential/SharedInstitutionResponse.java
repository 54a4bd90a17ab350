/*
 * Binds a native response that holds a list of institutions plus the shared base response fields.
 * Natively the list is a vector, which a vector adapter turns into one SharedInstitution pointer
 * whose capacity is the element count. getInstitutions splits that pointer into per-element
 * wrappers, and setInstitutions packs a Java list back. A separate list of institution beans is
 * held only as a Java field.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SharedInstitutionResponse")
@Platform(include = "shared/model/credential/SharedInstitutionResponse.h", link = "BlackboardMobile")
public class SharedInstitutionResponse extends SharedBaseResponse {
    public SharedInstitutionResponse() { allocate(); }
    public SharedInstitutionResponse(int size) { allocateArray(size); }
    public SharedInstitutionResponse(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public native void SetInstitutions(@Adapter("VectorAdapter<BBMobileSDK::SharedInstitution>") SharedInstitution institutions);

    @Adapter("VectorAdapter<BBMobileSDK::SharedInstitution>")
    public native SharedInstitution GetInstitutions();

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    /**
     * A null result yields an empty list rather than null. Otherwise position(i) moves tmp to
     * element i and returns it, and the copy constructor keeps that position. A three-element
     * vector therefore gives wrappers at positions 0, 1 and 2, all sharing tmp's native memory.
     */
    public ArrayList<SharedInstitution> getInstitutions() {
        SharedInstitution tmp = GetInstitutions();
        ArrayList<SharedInstitution> result = new ArrayList<>();
        if (tmp == null) {
            return result;
        }
        for (int i = 0; i < tmp.capacity(); ++i) {
            result.add(new SharedInstitution(tmp.position(i)));
        }
        return result;
    }

    /**
     * Sizes the native array to the list, fills it with AddList, then hands it to the native
     * setter through the vector adapter; a null list fails with a NullPointerException at size().
     */
    public void setInstitutions(ArrayList<SharedInstitution> institutions) {
        SharedInstitution tmp = new SharedInstitution(institutions.size());
        tmp.AddList(institutions);
        SetInstitutions(tmp);
    }

    public ArrayList<SharedInstitutionBean> institutionBeans;

    public ArrayList<SharedInstitutionBean> getInstitutionBeans() {
        return institutionBeans;
    }

    public void setInstitutionBeans(ArrayList<SharedInstitutionBean> institutionBeans) {
        this.institutionBeans = institutionBeans;
    }
}
