/*
 * JavaCPP binding of a native summary response for a course: a list of OfflineCourseMetaData
 * records plus two course-level flags and the status fields of a base response. The native list is
 * a vector reached through a VectorAdapter, which returns a pointer to its first element with
 * capacity equal to the element count. getOfflineCourseMetaDatas and setOfflineCourseMetaDatas
 * turn that pointer into and out of an ArrayList of element wrappers, and the Beans variants
 * convert each element to or from OfflineCourseMetaDataBean on top of them. Writes go bean list,
 * wrappers, native array, vector; reads go the other way.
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

@Name("OfflineCourseMetaDataSummaryResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaData.h", "shared/model/SharedBaseResponse.h",
        "shared/model/metadata/OfflineCourseMetaDataSummaryResponse.h"}, link = {"BlackboardMobile"})
public class OfflineCourseMetaDataSummaryResponse extends SharedBaseResponse {

    // The adapter returns the vector's elements as one pointer whose capacity is the element
    // count, or null, both of which getOfflineCourseMetaDatas handles.
    public native @Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaData>") OfflineCourseMetaData GetOfflineCourseMetaDatas();

    // The adapter builds the native vector from the elements of the array passed in, so that array
    // must already be filled.
    public native void SetOfflineCourseMetaDatas(@Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaData>")
                                                                         OfflineCourseMetaData offlineCourseMetaDatas);

    // The two course-level flags are stored on the response itself, separate from the per-record
    // flags inside the list.
    public native boolean GetIsFullCourseDownloaded();

    public native void SetIsFullCourseDownloaded(boolean isFullCourseDownloaded);

    public native boolean GetIsCourseRemovable();

    public native void SetIsCourseRemovable(boolean isCourseRemovable);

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

    public OfflineCourseMetaDataSummaryResponse() {
        allocate();
    }

    // Allocates a native array of size responses rather than one response.
    public OfflineCourseMetaDataSummaryResponse(int size) {
        allocateArray(size);
    }

    public OfflineCourseMetaDataSummaryResponse(Pointer p) {
        super(p);
    }

    // Returns an empty list when native code gives no pointer; otherwise one wrapper per element,
    // in vector order, for capacity elements.
    public ArrayList<OfflineCourseMetaData> getOfflineCourseMetaDatas() {
        ArrayList<OfflineCourseMetaData> drafts = new ArrayList<>();
        OfflineCourseMetaData p = GetOfflineCourseMetaDatas();
        if (p == null) {
            return drafts;
        }
        for (int i = 0; i < p.capacity(); i++) {
            // position(i) moves p and returns it; the new wrapper keeps position i, so every entry
            // stays on its own element while p goes on to the next index.
            OfflineCourseMetaData p1 = new OfflineCourseMetaData(p.position(i));
            drafts.add(p1);
        }
        return drafts;
    }

    // The list must not be null because size() is called on it; an empty list gives a zero-length
    // native array. AddList receives the sized array before it is passed to the native setter.
    public void setOfflineCourseMetaDatas(ArrayList<OfflineCourseMetaData> OfflineCourseMetaDatas) {
        OfflineCourseMetaData p = new OfflineCourseMetaData(OfflineCourseMetaDatas.size());
        p.AddList(OfflineCourseMetaDatas);
        SetOfflineCourseMetaDatas(p);
    }

    // A null list is treated as empty and null beans are skipped, so for [a, null, b] the native
    // vector receives two records in that order.
    public void setOfflineCourseMetaDatasBeans(ArrayList<OfflineCourseMetaDataBean>offlineCourseMetaDataBeans) {
        ArrayList<OfflineCourseMetaData> offlineCourseMetaDataList = new ArrayList<>();
        if (offlineCourseMetaDataBeans != null) {
            for (int i = 0; i < offlineCourseMetaDataBeans.size(); i++) {
                OfflineCourseMetaDataBean offlineCourseMetaDataBean = offlineCourseMetaDataBeans.get(i);
                if (offlineCourseMetaDataBean != null) {
                    offlineCourseMetaDataList.add(offlineCourseMetaDataBean.toNativeObject());
                }
            }
        }
        setOfflineCourseMetaDatas(offlineCourseMetaDataList);
    }

    // Reads through getOfflineCourseMetaDatas, which never returns null, and wraps each native
    // record in a new bean in vector order.
    public ArrayList<OfflineCourseMetaDataBean> getOfflineCourseMetaDatasBeans() {
        ArrayList<OfflineCourseMetaDataBean> offlineCourseMetaDataBeans = new ArrayList<>();
        ArrayList<OfflineCourseMetaData> offlineCourseMetaDatas = getOfflineCourseMetaDatas();
        if (offlineCourseMetaDatas == null) {
            return offlineCourseMetaDataBeans;
        }
        for (int i = 0; i < offlineCourseMetaDatas.size(); i++) {
            OfflineCourseMetaDataBean offlineCourseMetaDataBean = new OfflineCourseMetaDataBean(offlineCourseMetaDatas.get(i));
            offlineCourseMetaDataBeans.add(offlineCourseMetaDataBean);
        }
        return offlineCourseMetaDataBeans;
    }
    ;
}
