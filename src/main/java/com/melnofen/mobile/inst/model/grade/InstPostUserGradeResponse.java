/*
 * Binds a native response for posted user grades, holding the shared cache, status and error
 * fields plus two string vectors of grade ids, one failed and one succeeded. Reading a vector
 * steps the native pointer through each index and wraps it in a StringWrapper. Writing turns each
 * Java string into a new StringWrapper, packs the wrappers into a native array and passes it to
 * the matching native setter. The getters return StringWrapper lists while the setters expect
 * String lists.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name({"InstPostUserGradeResponse"})
@Platform(include = {"shared/model/SharedBaseResponse.h", "inst/model/grade/InstPostUserGradeResponse.h"}, link = {"BlackboardMobile"})
public class InstPostUserGradeResponse extends SharedBaseResponse {
    private native void allocate();

    private native void allocateArray(int size);

    public native long GetCacheUpdateTime();

    public native int GetCode();

    public native int GetErrorCode();

    @StdString
    public native String GetErrorMessage();

    // The adapter returns the native vector of failed ids as a single StringWrapper pointer, and
    // its capacity is read as the length.
    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetFailedGradeIds();

    public native boolean GetIsCacheValid();

    public native boolean GetIsUseErrorMessageFromServer();

    public native int GetOriginalHttpStatusCode();

    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetSuccessedGradeIds();

    public native void SetCacheUpdateTime(long cacheUpdateTime);

    public native void SetCode(int code);

    public native void SetErrorCode(int errorCode);

    public native void SetErrorMessage(@StdString String errorMessage);

    public native void SetFailedGradeIds(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper stringWrapper);

    public native void SetIsCacheValid(boolean isCacheValid);

    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native void SetSuccessedGradeIds(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper stringWrapper);

    public InstPostUserGradeResponse(Pointer p) {
        super(p);
    }

    public InstPostUserGradeResponse(int size) {
        allocateArray(size);
    }

    public InstPostUserGradeResponse() {
        allocate();
    }

    // Builds a new list on each call. With capacity 3, indexes 0 to 2 are each wrapped, and the
    // vector's own position is left at 2. A null vector gives an empty list.
    public ArrayList<StringWrapper> getFailedGradeIds() {
        StringWrapper stringWrapperVector = GetFailedGradeIds();
        ArrayList<StringWrapper> retVal = new ArrayList<>();
        if (stringWrapperVector == null) {
            return retVal;
        }
        for (int i = 0; i < stringWrapperVector.capacity(); i++) {
            retVal.add(new StringWrapper(stringWrapperVector.position(i)));
        }
        return retVal;
    }

    // The list and every id must be non-null, because size() and toString() are called on them.
    // Each id is copied into a fresh native StringWrapper with SetString, and the wrappers are
    // added to an array sized to the list. That array is then passed to SetFailedGradeIds.
    public void setFailedGradeIds(ArrayList<String> failedGradeIds) {
        ArrayList<StringWrapper> stringWrapperArrayList = new ArrayList<>();
        StringWrapper stringWrapperVector = new StringWrapper(failedGradeIds.size());
        for (int i = 0; i < failedGradeIds.size(); i++) {
            StringWrapper str = new StringWrapper();
            str.SetString(failedGradeIds.get(i).toString());
            stringWrapperArrayList.add(str);
        }
        stringWrapperVector.AddList(stringWrapperArrayList);
        SetFailedGradeIds(stringWrapperVector);
    }

    // Walks the succeeded vector in the same way as getFailedGradeIds.
    public ArrayList<StringWrapper> getSuccessedGradeIds() {
        StringWrapper stringWrapperVector = GetSuccessedGradeIds();
        ArrayList<StringWrapper> retVal = new ArrayList<>();
        if (stringWrapperVector == null) {
            return retVal;
        }
        for (int i = 0; i < stringWrapperVector.capacity(); i++) {
            retVal.add(new StringWrapper(stringWrapperVector.position(i)));
        }
        return retVal;
    }

    // Packs the ids in the same way as setFailedGradeIds, so an empty list gives a zero-length
    // native array that is still passed to SetSuccessedGradeIds.
    public void setSuccessedGradeIds(ArrayList<String> successedGradeIds) {
        ArrayList<StringWrapper> stringWrapperArrayList = new ArrayList<>();
        StringWrapper stringWrapperVector = new StringWrapper(successedGradeIds.size());
        for (int i = 0; i < successedGradeIds.size(); i++) {
            StringWrapper str = new StringWrapper();
            str.SetString(successedGradeIds.get(i).toString());
            stringWrapperArrayList.add(str);
        }
        stringWrapperVector.AddList(stringWrapperArrayList);
        SetSuccessedGradeIds(stringWrapperVector);
    }
}
