/*
 * JavaCPP binding of a native response that carries a list of per-course results together with the
 * status fields of a base response. The native side keeps the list as a vector, which a
 * VectorAdapter exposes to Java as a pointer to its first element whose capacity is the element
 * count. getResult and setResult turn that pointer into and out of an ArrayList of element
 * wrappers. The bean methods add one more layer, converting each element to or from
 * OfflineCourseMetaDataResultBean. A write goes bean list, native wrappers, native array, vector;
 * a read runs the same path backwards.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataResultBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineCourseMetaDataResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaDataResult.h", "shared/model/SharedBaseResponse.h",
        "shared/model/metadata/OfflineCourseMetaDataResponse.h"}, link = {"BlackboardMobile"})
public class OfflineCourseMetaDataResponse extends SharedBaseResponse {

    // The adapter builds the native vector from the elements of the array passed in, so the array
    // must already hold the records when this is called.
    public native void SetResult(@Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaDataResult>") OfflineCourseMetaDataResult result);

    // The adapter returns the vector's elements as one pointer whose capacity is the element
    // count; getResult walks it from position 0 up to that capacity.
    public native @Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaDataResult>") OfflineCourseMetaDataResult GetResult();

    // The base-response accessors are declared again as natives so that JavaCPP binds each one
    // against this class's native type.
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
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    private native void allocate();

    private native void allocateArray(int size);

    public OfflineCourseMetaDataResponse() {
        allocate();
    }

    // Allocates a native array of size responses rather than one response.
    public OfflineCourseMetaDataResponse(int size) {
        allocateArray(size);
    }

    public OfflineCourseMetaDataResponse(Pointer p) {
        super(p);
    }

    // Returns an empty list when native code hands back no pointer. For a vector of three results,
    // positions 0, 1 and 2 give three wrappers, in vector order.
    public ArrayList<OfflineCourseMetaDataResult> getResult() {
        ArrayList<OfflineCourseMetaDataResult> result = new ArrayList<>();
        OfflineCourseMetaDataResult p = GetResult();
        if (p == null) {
            return result;
        }
        for (int i = 0; i < p.capacity(); i++) {
            // position(i) moves p itself and returns it; the new wrapper keeps position i, so each
            // list entry stays on its own element after p moves on.
            OfflineCourseMetaDataResult p1 = new OfflineCourseMetaDataResult(p.position(i));
            result.add(p1);
        }
        return result;
    }

    // result must not be null, since size() is called on it; an empty list gives a zero-length
    // native array. The array is sized to the list and handed to AddList before SetResult passes
    // it to the adapter.
    public void setResult(ArrayList<OfflineCourseMetaDataResult> result) {
        OfflineCourseMetaDataResult p = new OfflineCourseMetaDataResult(result.size());
        p.AddList(result);
        SetResult(p);
    }


    // A null list is treated as empty and null entries are skipped, so the native vector gets no
    // slot for them; for [a, null, b] two results are set, in that order.
    public void setResultBeans(ArrayList<OfflineCourseMetaDataResultBean> resultBeans) {
        ArrayList<OfflineCourseMetaDataResult> resultList = new ArrayList<>();
        if (resultBeans != null) {
            for (int i = 0; i < resultBeans.size(); i++) {
                OfflineCourseMetaDataResultBean result = resultBeans.get(i);
                if (result != null) {
                    resultList.add(result.toNativeObject());
                }
            }
        }
        setResult(resultList);
    }

    // Reads the native vector through getResult and wraps each element in a new bean, keeping
    // vector order; no vector gives an empty list.
    public ArrayList<OfflineCourseMetaDataResultBean> getResultBeans() {
        ArrayList<OfflineCourseMetaDataResultBean> resultBeans = new ArrayList<>();
        ArrayList<OfflineCourseMetaDataResult> results = getResult();
        if (results == null) {
            return resultBeans;
        }
        for (int i = 0; i < results.size(); i++) {
            OfflineCourseMetaDataResultBean resultBean = new OfflineCourseMetaDataResultBean(results.get(i));
            resultBeans.add(resultBean);
        }
        return resultBeans;
    }
    ;
}
