package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.model.grade.InstGradeBaseResponse;
import com.melnofen.mobile.inst.model.grade.InstGradeBaseResponseShared;
import com.melnofen.mobile.inst.model.grade.InstGradeBaseTimelineResponse;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

import unnamed.GradeBaseCallbackRegistry;

/**
 * JavaCPP binding for BBMobileSDK::InstGradeBaseService; refresh results are sent to public
 * callbacks keyed by term id.
 */
@Name("InstGradeBaseService")
@Namespace("BBMobileSDK")
@Platform(include = "inst/service/InstGradeBaseService.h", link = "BlackboardMobile")
public class BBInstGradeBaseService extends Pointer {

    //--------------------Refresh Grade Base Callback Related----------------------
    /**
     * Callback for public use, receives the InstGradeBaseResponse
     */
    public interface IBBInstGradeBaseCallbackPub {
        void invoked(InstGradeBaseResponse response);
    }

    /**
     * Native-facing callback; call receives the shared pointer and passes the raw response to
     * invoked.
     */
    public static abstract class IBBInstGradeBaseCallback extends FunctionPointer {
        public IBBInstGradeBaseCallback(){
            // Needed by JavaCPP
            allocate();
        }
        public abstract void invoked(InstGradeBaseResponse r);
        public void call(@ByVal InstGradeBaseResponseShared r_ptr) {
            invoked(r_ptr.get());
        }
        private native void allocate();
    }
    //--------------------Refresh Grade Base Callback End-------------------------

    /**
     * Native-facing refresh callback, held for the service's lifetime so it stays reachable while
     * native refreshes are pending; it routes results by the term id in the response.
     */
    private final IBBInstGradeBaseCallback refreshCallback = new IBBInstGradeBaseCallback() {
        @Override
        public void invoked(InstGradeBaseResponse r) {
            // A null native response is dropped without dispatch.
            if (r == null) return;
            GradeBaseCallbackRegistry.dispatch(r.GetTermId(), r);
        }
    };

    public BBInstGradeBaseService(){
        allocate();
    }

    /**
     * Get grade base
     * @param termId term ID
     * @return InstGradeBaseResponse
     */
    public InstGradeBaseResponse getGradeBase(String termId) {
        InstGradeBaseResponse response = new InstGradeBaseResponse();
        // Check parameter
        if (termId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }
        // The local response is returned only when termId is null.
        return GetGradeBase(termId);
    }

    /**
     * Get grade base timeline
     * @return InstGradeBaseTimelineResponse
     */
    public InstGradeBaseTimelineResponse getGradeBaseTimeline() {
        // Takes no arguments, so there is nothing to check before the native call.
        return GetGradeBaseTimeline();
    }

    /**
     * Refresh grade base
     * @param termId termId
     * @param timePeriodIndex time period index
     * @param callback callback
     * @return SharedBaseResponse
     */
    public SharedBaseResponse refreshGradeBase(String termId, int timePeriodIndex,
                                               IBBInstGradeBaseCallbackPub callback){
        SharedBaseResponse response = new SharedBaseResponse();
        // Check parameter
        if (callback == null || termId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }
        // The callback is registered before the native refresh starts, so a result that arrives
        // quickly still finds its listener.
        GradeBaseCallbackRegistry.register(termId, callback);
        // The shared native callback routes the result by the term id in the response, not by the
        // termId argument.
        response.SetErrorCode(RefreshGradeBase(termId, timePeriodIndex, refreshCallback));
        return response;
    }

    /**
     * Refresh grade base timeline
     * @param associatedcourses associated courses flag
     * @param assessmentCount assessment count flag
     * @return InstGradeBaseTimelineResponse
     */
    public InstGradeBaseTimelineResponse refreshGradeBaseTimeline(boolean associatedcourses, boolean assessmentCount){
        return RefreshGradeBaseTimeline(associatedcourses, assessmentCount);
    }

    /**
     * Stop refreshing the grade base
     * @param termId termId
     * @return SharedBaseResponse
     */
    public SharedBaseResponse stopLoadingGradeBase(String termId){
        SharedBaseResponse response = new SharedBaseResponse();
        // Check parameter
        if (termId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }
        // The registry entry is removed before the native stop call, so late results for this term
        // are not dispatched.
        GradeBaseCallbackRegistry.unregister(termId);
        return StopLoadingGradeBase(termId);
    }

    //-----------------------------------------Private Functions---------------------------------------------

    public BBInstGradeBaseService(Pointer p) { super(p); }
    public native void allocate();

    private @SmartPtr(retType = "BBMobileSDK::InstGradeBaseResponse")
    native InstGradeBaseResponse GetGradeBase(@StdString String termId);

    private @SmartPtr(retType = "BBMobileSDK::InstGradeBaseTimelineResponse")
    native InstGradeBaseTimelineResponse GetGradeBaseTimeline();

    /**
     * Returns an int status code, which refreshGradeBase stores as the error code.
     */
    private native int RefreshGradeBase(@StdString String termId, int timePeriodIndex, @ByVal IBBInstGradeBaseCallback callback);

    private @SmartPtr(retType = "BBMobileSDK::InstGradeBaseTimelineResponse")
    native InstGradeBaseTimelineResponse RefreshGradeBaseTimeline(boolean associatedcourses, boolean assessmentCount);

    private @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    native SharedBaseResponse StopLoadingGradeBase(@StdString String termId);
}
