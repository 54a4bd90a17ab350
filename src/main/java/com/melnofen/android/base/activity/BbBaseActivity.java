/*
 * Base activity for screens with a presenter, adding directional slide transitions, launch-time
 * telemetry and presenter cleanup. The static start helpers pick between a plain launch and a
 * launch for result, then play a slide-in that is mirrored for right-to-left layouts; back presses
 * play the matching slide-out. Telemetry is sent in onCreate only when a subclass supplies both a
 * screen tag and a component name. onDestroy detaches the inherited presenter before the activity
 * is torn down.
 */
package com.melnofen.android.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.R;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;

import java.util.HashMap;

public abstract class BbBaseActivity<P extends Presenter> extends BbActivity<P> {
    /**
     * A request code of 0 means no result is wanted, so start launches with startActivity; a
     * caller cannot use 0 as a real result code.
     */
    public static final int INVALID_REQUEST_CODE = 0;
    public HashMap<String, String> telemetryParams = new HashMap<>();

    public static void showSlideInAnimation(AppCompatActivity activity) {
        // In right-to-left layouts the new screen enters from the left, following reading order;
        // the outgoing screen fades out either way.
        if (BbRtlUtil.isRtl(activity)) {
            activity.overridePendingTransition(
                    R.anim.bbkit_slide_in_left,
                    R.anim.bbkit_fade_out
            );
        } else {
            activity.overridePendingTransition(
                    R.anim.bbkit_slide_in_right,
                    R.anim.bbkit_fade_out
            );
        }
    }

    public static void showSlideOutAnimation(AppCompatActivity activity) {
        // Mirrors the slide-in: the revealed screen fades in while the closing one leaves toward
        // the left in right-to-left layouts and toward the right otherwise.
        if (BbRtlUtil.isRtl(activity)) {
            activity.overridePendingTransition(
                    R.anim.bbkit_fade_in,
                    R.anim.bbkit_slide_out_left
            );
        } else {
            activity.overridePendingTransition(
                    R.anim.bbkit_fade_in,
                    R.anim.bbkit_slide_out_right
            );
        }
    }

    public static void start(AppCompatActivity activity, Intent intent) {
        start(activity, intent, INVALID_REQUEST_CODE);
    }

    public static void start(AppCompatActivity activity, Intent intent, int requestCode) {
        if (INVALID_REQUEST_CODE == requestCode) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        // The transition is set right after the launch call, so it applies to the activity just
        // started.
        showSlideInAnimation(activity);
    }

    /**
     * Empty by default, which together with getScreenTag keeps onCreate from logging; subclasses
     * must override both to get telemetry.
     */
    public String getBbComponentName() {
        return "";
    }

    public String getScreenTag() {
        return "";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide-out applies to the screen that is
        // finishing.
        showSlideOutAnimation(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs only when both values are non-empty, with "Result" holding the screen tag and
        // "Type" the network status value.
        if (!StringUtil.isEmpty(getScreenTag()) && !StringUtil.isEmpty(getBbComponentName())) {
            telemetryParams.put("Result", getScreenTag());
            telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(this));
            TelemetryLogUtil.logHasMapTelemetry(this, getBbComponentName(), telemetryParams);
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
