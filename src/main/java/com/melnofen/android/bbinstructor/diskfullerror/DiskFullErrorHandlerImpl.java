/*
 * Turns download status callbacks into disk-full events for the shared dialog pipeline, and shows
 * the dialog by launching the dialog activity. attach in the base class calls registerToEmitter,
 * which hands a weak reference to this object to the offline callback registry. detach calls
 * unregisterFromEmitter with that same reference. downloadStatusUpdate forwards only
 * DISK_FULL_ERROR updates to notifyDiskFullErrorHandler.
 */
package com.melnofen.android.bbinstructor.diskfullerror;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.bbinstructor.util.OfflineCallbackUtil;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.ref.WeakReference;

public class DiskFullErrorHandlerImpl extends DiskFullErrorUtil.DiskFullErrorHandler implements CourseContentDataProvider.DownloadCallback {

    /**
     * Kept so that unregistering passes the same reference object that was registered; it is null
     * while not registered, which makes a repeated unregister a no-op.
     */
    public WeakReference<CourseContentDataProvider.DownloadCallback> callbackRef;

    @Override
    public void downloadStatusUpdate(String courseId, String contentId, String localFileName, double progress, long downloadSize, DownloadStatus status) {
        // Progress, completion and other statuses are ignored, so only disk-full updates reach the
        // throttled pipeline.
        if(status != DownloadStatus.DISK_FULL_ERROR){
            return;
        }
        notifyDiskFullErrorHandler();
    }

    @Override
    public void registerToEmitter() {
        callbackRef = new WeakReference<CourseContentDataProvider.DownloadCallback>(this);
        OfflineCallbackUtil.getInstance().registerDownloadCallback(callbackRef);
    }

    @Override
    public void showDiskFullErrorDialog(Context context) {
        Logr.debug("DiskFullErrorHandlerImpl", "start disk full error dialog");

        Intent diskFullErrorIntent = new Intent(context, DiskFullErrorHandlerActivity.class);
        // The context passed in is the application rather than an activity, and starting an
        // activity from such a context requires FLAG_ACTIVITY_NEW_TASK.
        diskFullErrorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(diskFullErrorIntent);
    }

    @Override
    public void unregisterFromEmitter() {
        if(callbackRef != null) {
            OfflineCallbackUtil.getInstance().unregisterDownloadCallback(callbackRef);
            callbackRef = null;
        }
    }

}
