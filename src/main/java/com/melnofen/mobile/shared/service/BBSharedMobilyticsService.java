/*
 * Forwards analytics session and event calls from Java to a native analytics service through
 * JavaCPP. open, pause and resume pass straight through to native code. tagEvent converts the enum
 * to its int value and flattens the key/value map into one StringWrapper sequence that crosses to
 * C++ as a std::vector. Calls with a null category, action or performance action are dropped
 * without reaching native code.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("SharedMobilyticsService")
@Platform(include = {"shared/service/SharedMobilyticsService.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class BBSharedMobilyticsService extends Pointer {
    public BBSharedMobilyticsService() { allocate(); }
    public BBSharedMobilyticsService(Pointer p) { super(p); }
    public native void allocate();

    public void open() { Open(); }
    public void pause() { Pause(); }
    public void resume() { Resume(); }

    public void tagEvent(SharedConst.MobilyticsLogEventType eventType, String category,
                         String action,
                         HashMap<String, String> pairs)
    {
        // Null category or action ends the call quietly. eventType and pairs are dereferenced
        // without checks, so both must be non-null.
        if (category == null || action == null) return;

        int eventValue = eventType.value();
        // The wrapper is sized for two entries per map pair, one for the key and one for the
        // value; for example, 3 pairs give a size of 6.
        StringWrapper keyWrapperBean = new StringWrapper(pairs.size() * 2);
        ArrayList<StringWrapper> keyStringBeans = new ArrayList<StringWrapper>();
        // Entries are flattened as alternating key and value, so {a=1, b=2} becomes [a, 1, b, 2],
        // or [b, 2, a, 1], because HashMap iteration order is unspecified. Only adjacency carries
        // the pairing.
        for (Map.Entry<String, String> entry : pairs.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            StringWrapper keyBean = new StringWrapper();
            StringWrapper valueBean = new StringWrapper();
            keyBean.SetString(key);
            valueBean.SetString(value);
            keyStringBeans.add(keyBean);
            keyStringBeans.add(valueBean);
        }
        // The whole flattened list is added in one step, and the wrapper then crosses to native
        // code as a std::vector<BBMobileSDK::StringWrapper>.
        keyWrapperBean.AddList(keyStringBeans);
        TagEvent(eventValue, category, action, keyWrapperBean);
    }
    public void tagPerformance(String action, long latencyDiff) {
        // A null action drops the measurement; latencyDiff is passed through unchanged as a long.
        if (action == null) return;
        TagPerformance(action, latencyDiff);
    }
    private native void Open();
    private native void Pause();
    private native void Resume();
    private native void TagEvent(
            int eventType,
            @StdString String category,
            @StdString String alias,
            @StdVector("BBMobileSDK::StringWrapper") StringWrapper diffValues);

    private native void TagPerformance(@StdString String category, long latencyDiff);
}
