/*
 * JavaCPP binding of a native response holding a course outline summary: a list of
 * OfflineCourseMetaData records plus the status fields of a base response. The native list is a
 * vector seen through a VectorAdapter, which gives Java a pointer to its first element with
 * capacity equal to the element count. getOfflineCourseOutlineSummary and
 * setOfflineCourseOutlineSummary turn that into and out of an ArrayList of element wrappers, and
 * the Beans variants convert each element to or from OfflineCourseMetaDataBean on top of them.
 * Writes run bean list, wrappers, native array, vector; reads run backwards.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineCourseOutlineSummaryResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaData.h", "shared/model/SharedBaseResponse.h",
        "shared/model/metadata/OfflineCourseOutlineSummaryResponse.h"}, link = {"BlackboardMobile"})
public class OfflineCourseOutlineSummaryResponse extends SharedBaseResponse {

    // The adapter returns the vector's elements as one pointer whose capacity is the element
    // count, or null, which the list getter turns into an empty list.
    public native @Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaData>") OfflineCourseMetaData GetOfflineCourseOutlineSummary();

    // The adapter builds the native vector from the elements of the array passed in, so that array
    // must be filled first.
    public native void SetOfflineCourseOutlineSummary(@Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaData>")
                                                OfflineCourseMetaData offlineCourseOutlineSummary);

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

    public OfflineCourseOutlineSummaryResponse() {
        allocate();
    }

    // Allocates a native array of size responses rather than one response.
    public OfflineCourseOutlineSummaryResponse(int size) {
        allocateArray(size);
    }

    public OfflineCourseOutlineSummaryResponse(Pointer p) {
        super(p);
    }

    // With a summary of two records, positions 0 and 1 yield two wrappers in vector order; a null
    // pointer yields an empty list.
    public ArrayList<OfflineCourseMetaData> getOfflineCourseOutlineSummary() {
        ArrayList<OfflineCourseMetaData> result = new ArrayList<>();
        OfflineCourseMetaData p = GetOfflineCourseOutlineSummary();
        if (p == null) {
            return result;
        }
        for (int i = 0; i < p.capacity(); i++) {
            // position(i) moves p and returns it; the wrapper keeps position i, so each list entry
            // stays on element i after p moves on.
            OfflineCourseMetaData p1 = new OfflineCourseMetaData(p.position(i));
            result.add(p1);
        }
        return result;
    }

    // The list must not be null because size() is called on it; an empty list gives a zero-length
    // native array. AddList receives the sized array before the native setter is called.
    public void setOfflineCourseOutlineSummary(ArrayList<OfflineCourseMetaData> offlineCourseOutlineSummaryList) {
        OfflineCourseMetaData p = new OfflineCourseMetaData(offlineCourseOutlineSummaryList.size());
        p.AddList(offlineCourseOutlineSummaryList);
        SetOfflineCourseOutlineSummary(p);
    }


    // A null list becomes an empty summary and null beans are dropped, so for [a, null, b] the
    // native vector holds two records, a then b.
    public void setOfflineCourseOutlineSummaryBeans(ArrayList<OfflineCourseMetaDataBean> offlineCourseOutlineSummaryBeans) {
        ArrayList<OfflineCourseMetaData> offlineCourseOutlineSummaryList = new ArrayList<>();
        if (offlineCourseOutlineSummaryBeans != null) {
            for (int i = 0; i < offlineCourseOutlineSummaryBeans.size(); i++) {
                OfflineCourseMetaDataBean offlineCourseOutlineSummaryBean = offlineCourseOutlineSummaryBeans.get(i);
                if (offlineCourseOutlineSummaryBean != null) {
                    offlineCourseOutlineSummaryList.add(offlineCourseOutlineSummaryBean.toNativeObject());
                }
            }
        }
        setOfflineCourseOutlineSummary(offlineCourseOutlineSummaryList);
    }

    // Reads the list through getOfflineCourseOutlineSummary, which never returns null, and builds
    // one new bean per native record in vector order.
    public ArrayList<OfflineCourseMetaDataBean> getOfflineCourseOutlineSummaryBeans() {
        ArrayList<OfflineCourseMetaDataBean> offlineCourseOutlineSummaryBeans = new ArrayList<>();
        ArrayList<OfflineCourseMetaData> offlineCourseOutlineSummary = getOfflineCourseOutlineSummary();
        if (offlineCourseOutlineSummary == null) {
            return offlineCourseOutlineSummaryBeans;
        }
        for (int i = 0; i < offlineCourseOutlineSummary.size(); i++) {
            OfflineCourseMetaDataBean offlineCourseOutlineSummaryBean = new OfflineCourseMetaDataBean(offlineCourseOutlineSummary.get(i));
            offlineCourseOutlineSummaryBeans.add(offlineCourseOutlineSummaryBean);
        }
        return offlineCourseOutlineSummaryBeans;
    }
}
