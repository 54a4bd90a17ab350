/*
 * Exposes a native attempt detail response through JavaCPP: cache, status and error fields, one
 * course work, and a vector of attempts. getSubmissions and setSubmissions convert that vector to
 * and from Java lists of InstAttempt wrappers. The bean methods build on those two, so
 * getSubmissionBeans reads through getSubmissions and setSubmissionBeans ends in setSubmissions.
 * Every native setter here is public, so callers may also bypass the bean layer.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.outline.InstCourseWork;
import com.melnofen.mobile.models.inst.outline.bean.InstCourseWorkBean;
import com.melnofen.mobile.models.inst.summary.bean.InstAttemptBean;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/inst/summary/InstAttemptDetailResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstAttemptDetailResponse")
public class InstAttemptDetailResponse extends SharedBaseResponse {

    public InstAttemptDetailResponse() { super(); allocate(); }
    public InstAttemptDetailResponse(int i) { super(); allocateArray(i); }
    public InstAttemptDetailResponse(Pointer p) { super(p); }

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
    public native void SetSubmissions(@Adapter(value = "VectorAdapter<BBMobileSDK::InstAttempt>") InstAttempt value);
    public @Adapter(value = "VectorAdapter<BBMobileSDK::InstAttempt>")
    native InstAttempt GetSubmissions();

    /**
     * The adapted pointer has capacity equal to the vector size. Each index is wrapped after
     * position(i) moves the pointer there, so three attempts give wrappers at positions 0, 1 and
     * 2, and a null pointer gives an empty list.
     */
    public ArrayList<InstAttempt> getSubmissions()
    {
        InstAttempt ret = GetSubmissions();
        ArrayList<InstAttempt> items = new ArrayList<InstAttempt>();
        if(ret == null) {
            return items;
        }
        for(int i = 0; i < ret.capacity(); i++) {
            items.add(new InstAttempt(ret.position(i)));
        }
        return items;
    }

    /**
     * The list must be non-null because its size allocates the native array. AddList fills the
     * array before it goes to the native setter.
     */
    public void setSubmissions(ArrayList<InstAttempt> submissions)
    {
        InstAttempt items = new InstAttempt(submissions.size());
        items.AddList(submissions);
        SetSubmissions(items);
    }

    /**
     * Wraps whatever GetCourseWork returns, with no null check, and passes it to the bean
     * constructor as given.
     */
    public InstCourseWorkBean getCourseWorkBean()
    {
        InstCourseWork instCourse = GetCourseWork();
        return new InstCourseWorkBean(instCourse);
    }

    /**
     * Builds one bean per attempt, keeping the native order.
     */
    public ArrayList<InstAttemptBean> getSubmissionBeans()
    {
        ArrayList<InstAttemptBean> attempts = new ArrayList<InstAttemptBean>();
        ArrayList<InstAttempt> instAttempts = this.getSubmissions();
        if(instAttempts == null)
        {
            return attempts;
        }
        for(int i = 0; i < instAttempts.size(); i++) {
            InstAttemptBean instAttemptBean = new InstAttemptBean(instAttempts.get(i));
            attempts.add(instAttemptBean);
        }
        return attempts;
    }

    /**
     * value must be non-null, because toNativeObject is called on it directly.
     */
    public void setCourseWorkBean(InstCourseWorkBean value)
    {
        this.SetCourseWork(value.toNativeObject());
    }

    /**
     * Null beans are skipped and a null list becomes an empty one. For example, [x, null, y] sends
     * two attempts to native code.
     */
    public void setSubmissionBeans(ArrayList<InstAttemptBean> attemptBeans)
    {
        ArrayList<InstAttempt> submissions = new ArrayList<InstAttempt>();
        if(attemptBeans != null) {
            for (int i = 0; i < attemptBeans.size(); i++) {
                InstAttemptBean instAttemptBean = attemptBeans.get(i);
                if(instAttemptBean != null) {
                    InstAttempt attempt = instAttemptBean.toNativeObject();
                    submissions.add(attempt);
                }
            }
        }
        this.setSubmissions(submissions);
    }
};
