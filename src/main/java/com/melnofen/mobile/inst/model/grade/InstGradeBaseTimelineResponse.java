/*
 * Binds a native timeline response that carries cache, status and error fields, a course-complete
 * flag and a vector of InstGradeBaseTimeline entries. getTimelines turns the native vector into a
 * list of wrappers by stepping the pointer position, and setTimelines packs a list back into a
 * native array. The Beans pair builds on these two and converts between the wrappers and
 * InstGradeBaseTimelineBean objects.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.inst.model.grade.bean.InstGradeBaseTimelineBean;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name({"InstGradeBaseTimelineResponse"})
@Platform(include = {"shared/model/SharedBaseResponse.h", "inst/model/grade/InstGradeBaseTimeline.h", "inst/model/grade/InstGradeBaseTimelineResponse.h"}, link = {"BlackboardMobile"})
public class InstGradeBaseTimelineResponse extends SharedBaseResponse {
    private native void allocate();

    private native void allocateArray(int size);

    public native long GetCacheUpdateTime();

    public native int GetCode();

    public native int GetErrorCode();

    @StdString
    public native String GetErrorMessage();

    public native boolean GetIsCacheValid();

    public native boolean GetIsCourseComplete();

    public native boolean GetIsUseErrorMessageFromServer();

    public native int GetOriginalHttpStatusCode();

    // The adapter returns the whole native timeline vector as one InstGradeBaseTimeline pointer,
    // and its capacity is used as the length.
    @Adapter("VectorAdapter<BBMobileSDK::InstGradeBaseTimeline>")
    public native InstGradeBaseTimeline GetTimelines();

    public native void SetCacheUpdateTime(long cacheUpdateTime);

    public native void SetCode(int code);

    public native void SetErrorCode(int errorCode);

    public native void SetErrorMessage(@StdString String errorMessage);

    public native void SetIsCacheValid(boolean isCacheValid);

    public native void SetIsCourseComplete(boolean isCourseComplete);

    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native void SetTimelines(@Adapter("VectorAdapter<BBMobileSDK::InstGradeBaseTimeline>") InstGradeBaseTimeline instGradeBaseTimeline);

    public InstGradeBaseTimelineResponse(Pointer p) {
        super(p);
    }

    public InstGradeBaseTimelineResponse(int size) {
        allocateArray(size);
    }

    public InstGradeBaseTimelineResponse() {
        allocate();
    }

    // Builds a new list on each call, with one wrapper made per index, so capacity 4 gives four
    // timelines. A null vector gives an empty list.
    public ArrayList<InstGradeBaseTimeline> getTimelines() {
        InstGradeBaseTimeline instGradeBaseTimeline = GetTimelines();
        ArrayList<InstGradeBaseTimeline> retVal = new ArrayList<>();
        if (instGradeBaseTimeline == null) {
            return retVal;
        }
        for (int i = 0; i < instGradeBaseTimeline.capacity(); i++) {
            retVal.add(new InstGradeBaseTimeline(instGradeBaseTimeline.position(i)));
        }
        return retVal;
    }

    // A null list throws when size() is read. An empty list still produces a zero-length native
    // array, which is still passed to SetTimelines.
    public void setTimelines(ArrayList<InstGradeBaseTimeline> timelines) {
        InstGradeBaseTimeline instGradeBaseTimelineVector = new InstGradeBaseTimeline(timelines.size());
        instGradeBaseTimelineVector.AddList(timelines);
        SetTimelines(instGradeBaseTimelineVector);
    }

    // Each wrapper from getTimelines becomes one bean, kept in the same order.
    public ArrayList<InstGradeBaseTimelineBean> getTimelinesBeans() {
        ArrayList<InstGradeBaseTimelineBean> retVal = new ArrayList<>();
        ArrayList<InstGradeBaseTimeline> nativeObjects = getTimelines();
        if (nativeObjects == null) {
            return retVal;
        }
        for (int i = 0; i < nativeObjects.size(); i++) {
            retVal.add(new InstGradeBaseTimelineBean(nativeObjects.get(i)));
        }
        return retVal;
    }

    // A null input stores an empty vector and null entries are skipped, so the stored count can be
    // smaller than the input size. Each bean is converted with toNativeObject before setTimelines
    // packs the list.
    public void setTimelinesBeans(ArrayList<InstGradeBaseTimelineBean> timelines) {
        ArrayList<InstGradeBaseTimeline> nativeObjects = new ArrayList<>();
        if (timelines != null) {
            for (int i = 0; i < timelines.size(); i++) {
                InstGradeBaseTimelineBean temp = timelines.get(i);
                if (temp != null) {
                    nativeObjects.add(temp.toNativeObject());
                }
            }
        }
        setTimelines(nativeObjects);
    }
}
