/*
 * Fans out the SDK's course-outline download progress to every registered listener. A single
 * lazily created instance registers itself with the SDK through init, and each invoked response is
 * turned into a downloadStatusUpdate call on every live listener. Listeners are held as weak
 * references in a synchronized set; a snapshot of the set is iterated so that register and
 * unregister may run on other threads during dispatch.
 */
package com.melnofen.android.bbinstructor.util;

import com.melnofen.android.bbinstructor.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadProgressResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The utility class manages download callbacks and their registration / unregistration to SDK
 */
public class OfflineCallbackUtil extends BBSharedCourseOutlineService.IBBDownloadCourseOutlineProgressCallback {
    /**
     * Created on first getInstance and kept for the life of the process.
     */
    public static        OfflineCallbackUtil       instance;
    /**
     * Held by register and unregister, while invoked copies under the set's own monitor; each
     * single add or remove is already atomic through the synchronized set.
     */
    public               Object                    callbackLock      = new Object();
    /**
     * WeakReference does not override equals, so unregistering needs the very same WeakReference
     * object that was registered, not a new one around the same listener.
     */
    public               Set<WeakReference<CourseContentDataProvider.DownloadCallback>> downloadCallbacks = Collections.synchronizedSet(new HashSet<WeakReference<CourseContentDataProvider.DownloadCallback>>());

    public static OfflineCallbackUtil getInstance() {
        // The class lock keeps two threads from creating two instances.
        synchronized (OfflineCallbackUtil.class) {
            if (instance == null) {
                instance = new OfflineCallbackUtil();
            }
        }

        return instance;
    }

    /**
     * Register callback to SDK.
     */
    public void init() {
        // Updates arrive only after this is called.
        BBSharedCourseOutlineService.RegisterCourseOutlineDownloadProgressCallBack(this);
    }

    /**
     * invoked by SDK
     */
    @Override
    public void invoked(CourseOutlineDownloadProgressResponse response) {
        if (response != null) {
            // An empty set skips the copy entirely.
            if (CollectionUtil.isNotEmpty(downloadCallbacks)) {
                // Iterate over a copy taken while holding the set's lock, so a register or
                // unregister from another thread during dispatch does not disturb iteration.
                Set<WeakReference<CourseContentDataProvider.DownloadCallback>> callbacksCopy;
                synchronized (downloadCallbacks) {
                    callbacksCopy = new HashSet<WeakReference<CourseContentDataProvider.DownloadCallback>>(downloadCallbacks);
                }
                for (WeakReference<CourseContentDataProvider.DownloadCallback> weakReference : callbacksCopy) {
                    // Cleared references are skipped but never removed from the set.
                    if (weakReference != null && weakReference.get() != null) {
                        String courseId = response.GetCourseId();
                        String contentId = response.GetCourseOutlineId();
                        double progress = response.GetProgress();
                        long lastDownloadedTime = response.GetLastDownloadedTime();
                        // The status is derived from both the download status and the error code.
                        DownloadStatus status = CourseContentDataUtil.convertDownloadStatus(response.GetDownloadStatus(), response.GetErrorCode());
                        // An empty string is passed as the second argument.
                        weakReference.get().downloadStatusUpdate(courseId, "", contentId, progress, lastDownloadedTime, status);
                    }
                }
            }
        }
    }

    /**
     * Register a callback which implements {@link CourseContentDataProvider.DownloadCallback}.
     * @param downloadCallback  callback to be registered
     */
    public void registerDownloadCallback(WeakReference<CourseContentDataProvider.DownloadCallback> downloadCallback) {
        synchronized (callbackLock) {
            downloadCallbacks.add(downloadCallback);
        }
    }

    /**
     * Unregister a callback which implements {@link CourseContentDataProvider.DownloadCallback}.
     * @param downloadCallback  Callback to be unregistered
     */
    public void unregisterDownloadCallback(WeakReference<CourseContentDataProvider.DownloadCallback> downloadCallback) {
        synchronized (callbackLock) {
            downloadCallbacks.remove(downloadCallback);
        }
    }
}
