/*
 * Answers whether server-side features are on by fetching the feature list from BBUtilityService
 * as an Observable on an io thread and searching it by name. getFeatureList picks the cached or
 * the refreshed call, and maps a null response or a non-ok error code to onError.
 * getFeatureEnabled searches that list for one feature. isFeatureEnabled blocks the calling thread
 * on the search, and the named helpers wrap it for specific features.
 */
package com.melnofen.android.bbinstructor.featurelist;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.debugsetting.OfflineDebugUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.android.feature.service.SDKException;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.utility.FeatureListResponse;
import com.melnofen.mobile.shared.model.utility.bean.FeatureBean;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BbFeatureListManager {
    public static final String TAG = "BbFeatureListManager";

    @NonNull
    public static Observable<Boolean> getFeatureEnabled(@NonNull final SharedConst.FeatureList feature) {
        // Always uses the cached list. The first bean whose name equals the feature value decides
        // the result, and a feature absent from the list maps to false.
        return getFeatureList(true).map(new Func1<List<FeatureBean>, Boolean>() {
            @Override
            public Boolean call(List<FeatureBean> featureBeans) {
                for (FeatureBean bean : featureBeans) {
                    if (bean.getName().equals(feature.value())) {
                        return bean.isEnabled();
                    }
                }
                return false;
            }
        });
    }

    public static Observable<List<FeatureBean>> getFeatureList(final boolean useCache) {
        return Observable.create(new Observable.OnSubscribe<List<FeatureBean>>() {
            @Override
            public void call(Subscriber<? super List<FeatureBean>> subscriber) {
                try {
                    FeatureListResponse featureListResponse;
                    // With useCache true the service's getFeatureList is used; otherwise
                    // refreshFeatureList is called.
                    if (useCache) {
                        featureListResponse = ServiceManager.getInstance().get(BBUtilityService.class).getFeatureList();
                    } else {
                        featureListResponse = ServiceManager.getInstance().get(BBUtilityService.class).refreshFeatureList();
                    }
                    if(featureListResponse==null){
                        subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                    }else{
                        if(ResponseUtil.isOk(featureListResponse.GetErrorCode())){
                            subscriber.onNext(featureListResponse.getFeatureBeans());
                            subscriber.onCompleted();
                        }else{
                            // A non-ok code is surfaced as an SDKException carrying that code and
                            // is also logged.
                            subscriber.onError(new SDKException(featureListResponse.GetErrorCode()));
                            Logr.error(TAG + " get feature list sdk api error , error code : " + featureListResponse.GetErrorCode());
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown inside the try, including one from the service lookup,
                    // is delivered as onError rather than thrown to the subscriber.
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }


    public static boolean isOfflineEnabled() {
        // The debug switch is checked first, so when it disables offline the feature list is never
        // fetched.
        return !OfflineDebugUtil.shouldDisableOffline() && isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_OFFLINE);
    }

    public static boolean isGradingEnabled() {
        return isFeatureEnabled(SharedConst.FeatureList.NAV_MENU_GRADING);
    }

    public static boolean isCourseMessageFeatureEnabled() {
        return isFeatureEnabled(SharedConst.FeatureList.ORIGINAL_COURSE_MESSAGE_ENABLED);
    }

    public static boolean isCourseMessageReadOnlyMode() {
        return isFeatureEnabled(SharedConst.FeatureList.COURSE_MESSAGES_READ_ONLY_MODE);
    }

    public static boolean isUltraEnabledInstance() {
        return isFeatureEnabled(SharedConst.FeatureList.ULTRA_ENABLED_INSTANCE);
    }

    public static boolean isFeatureEnabled(SharedConst.FeatureList feature) {
        // A null feature returns false without any fetch. Otherwise toBlocking().first() waits for
        // the io fetch and rethrows any onError, such as a null response or a non-ok code, as an
        // exception to the caller.
        return feature != null && getFeatureEnabled(feature).toBlocking().first();
    }

}
