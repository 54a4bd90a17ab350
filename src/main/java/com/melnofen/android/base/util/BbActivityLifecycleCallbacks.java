/*
 * Adapts the framework activity lifecycle callbacks so subclasses receive AppCompatActivity
 * instead of Activity. Each framework callback converts its activity through TypeCastUtil and
 * forwards it, with any Bundle, to an overload of the same name. The overloads have empty bodies,
 * so a subclass overrides only the events it cares about.
 */
package com.melnofen.android.base.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbfoundation.util.TypeCastUtil;

public abstract class BbActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Each framework override below has the same shape: convert, then delegate to the
     * AppCompatActivity overload.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onActivityCreated(TypeCastUtil.castToAppCompatActivity(activity), savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onActivityStarted(TypeCastUtil.castToAppCompatActivity(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onActivityResumed(TypeCastUtil.castToAppCompatActivity(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onActivityPaused(TypeCastUtil.castToAppCompatActivity(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onActivityStopped(TypeCastUtil.castToAppCompatActivity(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        onActivitySaveInstanceState(TypeCastUtil.castToAppCompatActivity(activity), outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onActivityDestroyed(TypeCastUtil.castToAppCompatActivity(activity));
    }

    /**
     * No-op hook; a subclass overrides it to act on creation, with savedInstanceState as the
     * framework passed it.
     */
    public void onActivityCreated(AppCompatActivity activity, Bundle savedInstanceState) {
    }

    /**
     * No-op hook for the started event.
     */
    public void onActivityStarted(AppCompatActivity activity) {
    }

    /**
     * No-op hook for the resumed event.
     */
    public void onActivityResumed(AppCompatActivity activity) {
    }

    /**
     * No-op hook for the paused event.
     */
    public void onActivityPaused(AppCompatActivity activity) {
    }

    /**
     * No-op hook for the stopped event.
     */
    public void onActivityStopped(AppCompatActivity activity) {
    }

    /**
     * No-op hook; a subclass can write state into outState here.
     */
    public void onActivitySaveInstanceState(AppCompatActivity activity, Bundle outState) {
    }

    /**
     * No-op hook for the destroyed event.
     */
    public void onActivityDestroyed(AppCompatActivity activity) {
    }

}
