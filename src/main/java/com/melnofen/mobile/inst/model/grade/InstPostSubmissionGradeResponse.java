/*
 * Binds a native response for posted submission grades, holding the shared cache, status and error
 * fields plus two string vectors of submission ids, one failed and one succeeded. The getters
 * expose each vector as a list of StringWrapper objects by stepping the native pointer position.
 * The setters take plain Java strings, wrap each one in a new StringWrapper, pack them into a
 * native array and pass that array to the native setter. The getters return StringWrapper lists
 * while the setters take String lists, so a list that was read cannot be passed straight back.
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
@Name({"InstPostSubmissionGradeResponse"})
@Platform(include = {"shared/model/SharedBaseResponse.h", "inst/model/grade/InstPostSubmissionGradeResponse.h"}, link = {"BlackboardMobile"})
public class InstPostSubmissionGradeResponse extends SharedBaseResponse {
    private native void allocate();

    private native void allocateArray(int size);

    public native long GetCacheUpdateTime();

    public native int GetCode();

    public native int GetErrorCode();

    @StdString
    public native String GetErrorMessage();

    // The adapter returns the native string vector as one StringWrapper pointer, and its capacity
    // serves as the element count.
    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetFailedSubmissionIds();

    public native boolean GetIsCacheValid();

    public native boolean GetIsUseErrorMessageFromServer();

    public native int GetOriginalHttpStatusCode();

    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetSuccessedSubmissionIds();

    public native void SetCacheUpdateTime(long cacheUpdateTime);

    public native void SetCode(int code);

    public native void SetErrorCode(int errorCode);

    public native void SetErrorMessage(@StdString String errorMessage);

    public native void SetFailedSubmissionIds(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper stringWrapper);

    public native void SetIsCacheValid(boolean isCacheValid);

    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native void SetSuccessedSubmissionIds(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper stringWrapper);

    public InstPostSubmissionGradeResponse(Pointer p) {
        super(p);
    }

    public InstPostSubmissionGradeResponse(int size) {
        allocateArray(size);
    }

    public InstPostSubmissionGradeResponse() {
        allocate();
    }

    // With capacity 2 the loop wraps positions 0 and 1, giving two StringWrapper entries. A null
    // vector gives an empty list.
    public ArrayList<StringWrapper> getFailedSubmissionIds() {
        StringWrapper stringWrapperVector = GetFailedSubmissionIds();
        ArrayList<StringWrapper> retVal = new ArrayList<>();
        if (stringWrapperVector == null) {
            return retVal;
        }
        for (int i = 0; i < stringWrapperVector.capacity(); i++) {
            retVal.add(new StringWrapper(stringWrapperVector.position(i)));
        }
        return retVal;
    }

    // Neither the list nor any of its ids may be null, because size() and toString() are called on
    // them. Each id gets its own native StringWrapper through SetString, and the array sized to
    // the list is then given the wrappers through AddList. So the ids ["a", "b"] produce a
    // two-element array for SetFailedSubmissionIds.
    public void setFailedSubmissionIds(ArrayList<String> failedSubmissionIds) {
        ArrayList<StringWrapper> stringWrapperArrayList = new ArrayList<>();
        StringWrapper stringWrapperVector = new StringWrapper(failedSubmissionIds.size());
        for (int i = 0; i < failedSubmissionIds.size(); i++) {
            StringWrapper str = new StringWrapper();
            str.SetString(failedSubmissionIds.get(i).toString());
            stringWrapperArrayList.add(str);
        }
        stringWrapperVector.AddList(stringWrapperArrayList);
        SetFailedSubmissionIds(stringWrapperVector);
    }

    // Walks the succeeded vector in the same way as getFailedSubmissionIds.
    public ArrayList<StringWrapper> getSuccessedSubmissionIds() {
        StringWrapper stringWrapperVector = GetSuccessedSubmissionIds();
        ArrayList<StringWrapper> retVal = new ArrayList<>();
        if (stringWrapperVector == null) {
            return retVal;
        }
        for (int i = 0; i < stringWrapperVector.capacity(); i++) {
            retVal.add(new StringWrapper(stringWrapperVector.position(i)));
        }
        return retVal;
    }

    // Packs the ids in the same way as setFailedSubmissionIds, so an empty list still calls the
    // native setter with a zero-length array.
    public void setSuccessedSubmissionIds(ArrayList<String> successedSubmissionIds) {
        ArrayList<StringWrapper> stringWrapperArrayList = new ArrayList<>();
        StringWrapper stringWrapperVector = new StringWrapper(successedSubmissionIds.size());
        for (int i = 0; i < successedSubmissionIds.size(); i++) {
            StringWrapper str = new StringWrapper();
            str.SetString(successedSubmissionIds.get(i).toString());
            stringWrapperArrayList.add(str);
        }
        stringWrapperVector.AddList(stringWrapperArrayList);
        SetSuccessedSubmissionIds(stringWrapperVector);
    }
}
