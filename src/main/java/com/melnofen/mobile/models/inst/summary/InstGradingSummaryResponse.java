/*
 * JavaCPP binding for a native grading-summary response. The error, HTTP status, code and cache
 * fields go straight through to native getters and setters, while the summaries cross as a native
 * vector. getGradingSummaries turns that vector into wrapper objects, and getSubmissionInfoBeans
 * turns those into beans. setGradingSummaries builds a native array from a Java list and stores
 * it.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.summary.bean.InstGradingSummaryBean;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/inst/summary/InstGradingSummaryResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstGradingSummaryResponse")
public class InstGradingSummaryResponse extends SharedBaseResponse{
    /**
     * Creates a fresh native object; the int form below allocates a native array of size objects
     * instead, and the Pointer form wraps memory that already exists without allocating.
     */
    public InstGradingSummaryResponse() { allocate(); }
    public InstGradingSummaryResponse(int size) { allocateArray(size); }
    public InstGradingSummaryResponse(Pointer p) { super(p); }
    @StdString public native String GetErrorMessage();
    public native void SetErrorMessage(@StdString String errorMessage);
    public native int GetErrorCode();
    public native void SetErrorCode(int errorCode);
    public native int GetOriginalHttpStatusCode();
    public native void SetOriginalHttpStatusCode(int statusCode);
    public native int GetCode();
    public native void SetCode(int code);
    public native long GetCacheUpdateTime();
    public native void SetCacheUpdateTime(long cacheUpdateTime);
    public native boolean GetIsCacheValid();
    public native void SetIsCacheValid(boolean isCacheValid);
    /**
     * Returns an empty list when the native side gives back null. Otherwise the vector adapter
     * sets capacity to the element count, and each pass moves the position to i and wraps it. For
     * a capacity of 3, the list holds wrappers at positions 0, 1 and 2 of the same native buffer.
     */
    public ArrayList<InstGradingSummary> getGradingSummaries(){
        Pointer nativeObj = GetGradingSummaries();
        ArrayList<InstGradingSummary> summaryList = new ArrayList<InstGradingSummary>();
        if (nativeObj == null) {
            return summaryList;
        }
        for (int i = 0; i < nativeObj.capacity(); ++i) {
            InstGradingSummary submissionInfo = new InstGradingSummary(nativeObj.position(i));
            summaryList.add(submissionInfo);
        }
        return summaryList;

    }
    /**
     * Keeps the order given by getGradingSummaries and builds one bean per summary.
     */
    public ArrayList<InstGradingSummaryBean> getSubmissionInfoBeans(){
        ArrayList<InstGradingSummaryBean> retList = new ArrayList<InstGradingSummaryBean>();
        ArrayList<InstGradingSummary> entities = getGradingSummaries();
        if(entities == null){
            return retList;
        }
        for(int i = 0; i < entities.size(); i ++){
            InstGradingSummaryBean bean = new InstGradingSummaryBean(entities.get(i));
            retList.add(bean);
        }
        return retList;
    }

    /**
     * objs must not be null, since its size is read first; the native array is sized to match
     * before AddList fills it and the native setter stores it.
     */
    public void setGradingSummaries(ArrayList<InstGradingSummary> objs){
        InstGradingSummary nativeObj = new InstGradingSummary(objs.size());
        nativeObj.AddList(objs);
        SetGradingSummaries(nativeObj);
    }

    private native void allocate();
    private native void allocateArray(int size);
    public native void SetGradingSummaries(@Adapter("VectorAdapter<BBMobileSDK::InstGradingSummary>") InstGradingSummary submissionInfo);
    @Adapter("VectorAdapter<BBMobileSDK::InstGradingSummary>") public native InstGradingSummary GetGradingSummaries();
}
