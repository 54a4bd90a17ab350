/*
 * Binds a native response that carries a version string and a vector of document assets alongside
 * the shared response fields. Reading works in two layers: getOfflineUltraDocumentAssets splits
 * the native vector into per-element wrappers, and the bean getter maps those wrappers to
 * OfflineUltraDocumentAssetsBean. Writing runs the other way, turning beans into native wrappers
 * and then into one native array passed through the vector adapter. The base-response methods are
 * redeclared as native so that JavaCPP binds them against this native type.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineUltraDocumentAssetsBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineUltraDocumentContentsResponse")
@Namespace("BBMobileSDK")
@Platform( include = {"shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineUltraDocumentAssets.h", "shared/model/metadata/OfflineUltraDocumentContentsResponse.h"},link = "BlackboardMobile")
public class OfflineUltraDocumentContentsResponse extends SharedBaseResponse {
    public OfflineUltraDocumentContentsResponse() {
        allocate();
    }
    @StdString
    public native String GetVersion();
    // Returned as one pointer over the whole vector; the Java side reads its capacity as the
    // element count.
    @Adapter("VectorAdapter<BBMobileSDK::OfflineUltraDocumentAssets>")
    public native OfflineUltraDocumentAssets GetOfflineUltraDocumentAssets();
    public native void SetVersion(@StdString String version);
    public native void SetOfflineUltraDocumentAssets(@Adapter("VectorAdapter<BBMobileSDK::OfflineUltraDocumentAssets>") OfflineUltraDocumentAssets offlineUltraDocumentAssets);

    /*****************Base Response API*******************/
    @Override
    public native void SetCode(int code);

    @Override
    public native int GetCode();

    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetErrorCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @StdString
    @Override
    public native String GetErrorMessage();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native long GetCacheUpdateTime();

    /***************end Base Response API********************/

    /*****************begin Bean pattern*****************/
    public ArrayList<OfflineUltraDocumentAssets> getOfflineUltraDocumentAssets() {
        // An absent vector yields an empty list. For a vector of three assets, capacity() is 3 and
        // the loop makes wrappers at positions 0, 1 and 2 of the same native block.
        Pointer pointer = GetOfflineUltraDocumentAssets();
        ArrayList<OfflineUltraDocumentAssets> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        for (int i = 0; i < pointer.capacity(); i++) {
            OfflineUltraDocumentAssets item = new OfflineUltraDocumentAssets(pointer.position(i));
            list.add(item);
        }
        return list;
    }

    public void setOfflineUltraDocumentAssets(ArrayList<OfflineUltraDocumentAssets> arrayList) {
        // The native array is sized from the list, so an empty list still passes a zero-sized
        // array to the setter. A null list throws on size().
        OfflineUltraDocumentAssets offlineUltraDocumentAssets = new OfflineUltraDocumentAssets(arrayList.size());
        offlineUltraDocumentAssets.AddList(arrayList);

        SetOfflineUltraDocumentAssets(offlineUltraDocumentAssets);
    }

    // Each native wrapper becomes a bean, and the result is empty when the response holds no
    // assets.
    public ArrayList<OfflineUltraDocumentAssetsBean> getOfflineUltraDocumentAssetsBeans() {
        ArrayList<OfflineUltraDocumentAssetsBean> list = new ArrayList<>();

        ArrayList<OfflineUltraDocumentAssets> array = getOfflineUltraDocumentAssets();
        if (array == null) {
            return list;
        }

        for (int i = 0; i < array.size(); i ++) {
            list.add(new OfflineUltraDocumentAssetsBean(array.get(i)));
        }

        return list;
    }

    public void setOfflineUltraDocumentAssetsBeans(ArrayList<OfflineUltraDocumentAssetsBean> offlineUltraDocumentAssetsBeans) {
        ArrayList<OfflineUltraDocumentAssets> list = new ArrayList<>();

        // A null bean list or null entries are skipped rather than failing. A null argument
        // therefore passes an empty list down to setOfflineUltraDocumentAssets, and [a, null, b]
        // sends two assets.
        if (offlineUltraDocumentAssetsBeans != null) {
            for (int i = 0; i < offlineUltraDocumentAssetsBeans.size(); i++) {
                OfflineUltraDocumentAssetsBean bean = offlineUltraDocumentAssetsBeans.get(i);

                if (bean != null) {
                    list.add(bean.toNativeObject());
                }
            }
        }

        setOfflineUltraDocumentAssets(list);
    }
    /******************end Bean pattern*******************/

    /**
     * Pass-through constructors.
     */
    public OfflineUltraDocumentContentsResponse(Pointer p) {
        super(p);
    }

    public OfflineUltraDocumentContentsResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);


}
