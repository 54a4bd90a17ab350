/*
 * Asks the toolbar, through a task posted to the main looper, to send an accessibility focus event
 * to its title. The handler and the runnable are created on first use and reused on later calls,
 * and onDestroy drops every reference so that any task still queued does nothing.
 */
package com.melnofen.android.bbcourse.announcementcreate.util;

import android.os.Handler;
import android.os.Looper;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;

public class CourseAnnouncementCreateAccessibilityHelper {
    public BbToolbar toolbar;
    public BbFragment fragment;
    public Handler handler;
    public Runnable focusRunnable;


    public CourseAnnouncementCreateAccessibilityHelper(BbToolbar toolbar, BbFragment fragment) {
        this.toolbar = toolbar;
        this.fragment = fragment;
    }

    public void onDestroy() {
        handler = null;
        focusRunnable = null;
        toolbar = null;
        fragment = null;
    }

    public void sendAccessibilityFocusedEventToTitle() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        if (focusRunnable == null) {
            focusRunnable = new Runnable() {
                @Override
                public void run() {
                    // Checked when the task runs, not when it is posted: after onDestroy nulls
                    // fragment and toolbar, or once the fragment is detached, a task already in
                    // the queue skips the focus event.
                    if (fragment != null && !fragment.isDetached() && toolbar != null) {
                        toolbar.sendAccessibilityFocusedEventToTitle();
                    }
                }
            };
        }
        // The same runnable instance is posted on each call, so repeated calls queue the same task
        // again rather than new objects.
        handler.post(focusRunnable);
    }

}
