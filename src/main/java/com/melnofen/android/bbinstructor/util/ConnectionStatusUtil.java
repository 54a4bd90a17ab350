/*
 * Registers a broadcast receiver for connectivity changes. On each broadcast it classifies the
 * active network with getNetworkStatus, logs the result and writes the status value into the SDK's
 * NETWORK_STATUS config field through a new SdkConfigHelper. getNetworkStatus maps the active
 * network's type to a reachability status. It gives not-reachable when no network is connected and
 * unknown for types it does not list.
 */
package com.melnofen.android.bbinstructor.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.shared.consts.SharedConst;

/**
 * Tells the SDK how the device reaches the network, each time the connectivity changes.
 */
public class ConnectionStatusUtil {

    public static void registerConnectionChangedReceiver(Context context) {
        // Each call adds another receiver on the given context, and each one writes the status on
        // every connectivity broadcast.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Classifies using the context the broadcast delivers, not the one passed to
                // registerConnectionChangedReceiver.
                SharedConst.NetworkReachabilityStatus status = getNetworkStatus(context);
                Logr.debug("ConnectionStatusUtil", "network status: " + status);
                new SdkConfigHelper().setConfig(SharedConst.MobileConfigField.NETWORK_STATUS, status.value());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static SharedConst.NetworkReachabilityStatus getNetworkStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo == null || !networkInfo.isConnected()) {
            return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusNotReachable;
        }
        // Only Wi-Fi, mobile and ethernet map to a reachable status; a connected network of any
        // other type, for example a VPN, yields unknown.
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaWifi;
            case ConnectivityManager.TYPE_MOBILE:
                return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaMobile;
            case ConnectivityManager.TYPE_ETHERNET:
                return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaLAN;
            default:
                return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusUnknown;
        }
    }
}
