/*
 * Moves accessibility focus to a toolbar title by posting a task to the main thread's looper
 * instead of acting at once. The handler and the task are created on the first request and reused
 * for later ones. onDestroy clears all four fields, and the task checks them when it runs, so a
 * task still queued at that point does nothing.
 */
package com.melnofen.android.bbcoursecontentsettings.util;

import android.os.Handler;
import android.os.Looper;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;

/**
 * Helper class to set toolbar title as accessibility focus.
 */

public class CourseContentSettingsCreateAccessibilityHelper {

    public BbToolbar toolbar;
    public BbFragment fragment;
    public Handler handler;
    public Runnable focusRunnable;

    public CourseContentSettingsCreateAccessibilityHelper(BbToolbar toolbar, BbFragment fragment){
        this.toolbar = toolbar;
        this.fragment = fragment;
    }

    public void onDestroy(){
        handler = null;
        focusRunnable = null;
        toolbar = null;
        fragment = null;
    }

    public void sendAccessibilityFocusedEventToTitle(){
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        if(focusRunnable == null){
            focusRunnable = new Runnable() {
                @Override
                public void run() {
                    // The fields are read when the task runs, not when it is posted.
                    if(fragment != null && !fragment.isDetached() && toolbar != null){
                        toolbar.sendAccessibilityFocusedEventToTitle();
                    }
                }
            };
        }
        handler.post(focusRunnable);
    }

}
