/*
 * Exposes a native attempt metadata response through JavaCPP: cache, status and error fields, one
 * course work, and a vector of submission infos. getSubmissionInfos and setSubmissionInfos convert
 * the native vector to and from Java lists of InstSubmissionInfo wrappers. getSubmissionInfoBeans
 * converts those wrappers into beans. Course work goes out as a bean built from the native value
 * and comes in through a bean's toNativeObject.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.outline.InstCourseWork;
import com.melnofen.mobile.models.inst.outline.bean.InstCourseWorkBean;
import com.melnofen.mobile.models.inst.summary.bean.InstSubmissionInfoBean;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/inst/summary/InstAttemptMetadataResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstAttemptMetadataResponse")
public class InstAttemptMetadataResponse extends SharedBaseResponse {

    public InstAttemptMetadataResponse() { super(); allocate(); }
    public InstAttemptMetadataResponse(int i) { super(); allocateArray(i); }
    public InstAttemptMetadataResponse(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int i);

    public native void SetIsCacheValid(boolean value);
    public native boolean GetIsCacheValid();
    public native void SetCacheUpdateTime(long value);
    public native long GetCacheUpdateTime();
    public native void SetCode(int value);
    public native int GetCode();
    public native void SetErrorCode(int value);
    public native int GetErrorCode();
    public native void SetErrorMessage(@StdString String value);
    public native @StdString String GetErrorMessage();
    public native void SetOriginalHttpStatusCode(int value);
    public native int GetOriginalHttpStatusCode();
    public @SmartPtr (paramType = "BBMobileSDK::InstCourseWork")
    native void SetCourseWork(InstCourseWork value);
    public @SmartPtr (retType = "BBMobileSDK::InstCourseWork")
    native InstCourseWork GetCourseWork();
    public native void SetSubmissionInfos(@Adapter(value = "VectorAdapter<BBMobileSDK::InstSubmissionInfo>") InstSubmissionInfo value);
    public @Adapter(value = "VectorAdapter<BBMobileSDK::InstSubmissionInfo>") native InstSubmissionInfo GetSubmissionInfos();

    /**
     * Passes the native course work to the bean constructor without a null check.
     */
    public InstCourseWorkBean getCourseWorkBean()
    {
        InstCourseWork instCourse = GetCourseWork();
        return new InstCourseWorkBean(instCourse);
    }

    /**
     * Each element is wrapped after position(i) moves the adapted pointer to it, up to the
     * capacity the adapter sets from the vector size. Two infos give wrappers at positions 0 and
     * 1, and a null pointer gives an empty list.
     */
    public ArrayList<InstSubmissionInfo> getSubmissionInfos()
    {
        InstSubmissionInfo ret = GetSubmissionInfos();
        ArrayList<InstSubmissionInfo> items = new ArrayList<InstSubmissionInfo>();
        if(ret == null) {
            return items;
        }
        for(int i = 0; i < ret.capacity(); i++) {
            items.add(new InstSubmissionInfo(ret.position(i)));
        }
        return items;
    }

    /**
     * The list must be non-null because its size allocates the native array that AddList fills.
     */
    public void setSubmissionInfos(ArrayList<InstSubmissionInfo> submissionInfos)
    {
        InstSubmissionInfo items = new InstSubmissionInfo(submissionInfos.size());
        items.AddList(submissionInfos);
        SetSubmissionInfos(items);
    }

    /**
     * Converts each wrapper to a bean, in native order. An empty vector returns an empty list, not
     * null.
     */
    public ArrayList<InstSubmissionInfoBean> getSubmissionInfoBeans()
    {
        ArrayList<InstSubmissionInfoBean> submissionInfoBeans = new ArrayList<InstSubmissionInfoBean>();
        ArrayList<InstSubmissionInfo> instSubmissionInfoes = this.getSubmissionInfos();
        if(instSubmissionInfoes == null)
        {
            return submissionInfoBeans;
        }
        for(int i = 0; i < instSubmissionInfoes.size(); i++) {
            InstSubmissionInfoBean instSubmissionInfo = new InstSubmissionInfoBean(instSubmissionInfoes.get(i));
            submissionInfoBeans.add(instSubmissionInfo);
        }
        return submissionInfoBeans;
    }

    /**
     * value must be non-null, because toNativeObject is called on it directly.
     */
    public void setCourseWorkBean(InstCourseWorkBean value)
    {
        this.SetCourseWork(value.toNativeObject());
    }
};
