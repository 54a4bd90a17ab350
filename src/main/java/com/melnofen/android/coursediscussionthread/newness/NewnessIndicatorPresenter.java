/*
 * Tracks which visible posts are waiting to be marked read and tells the viewer when to mark them.
 * A visual-field change keeps the visible post ids as pending and asks the viewer to call back
 * after five seconds with only the newly visible ones. When that call arrives, only the ids that
 * are still pending are marked read, so a post scrolled away in the meantime is dropped. Opening
 * the next page marks its posts read at once. Every read and write of the pending list holds the
 * list's own lock.
 */
package com.melnofen.android.coursediscussionthread.newness;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class NewnessIndicatorPresenter {
    /**
     * Ids of posts in the visual field whose delay has not fired yet; also the lock object for
     * every method.
     */
    public ArrayList<String> pendingPostIds;
    public NewnessIndicatorViewer viewer;

    public NewnessIndicatorPresenter(NewnessIndicatorViewer newnessIndicatorViewer) {
        this.viewer = newnessIndicatorViewer;
        this.pendingPostIds = new ArrayList();
    }

    /**
     * Marks the page's posts read right away, then drops them from pending so a later delayed call
     * for the same ids finds nothing to mark.
     */
    public void onOpenNextPostPage(ArrayList<String> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            this.viewer.setPostsAsRead(list);
        }
        synchronized (this.pendingPostIds) {
            for (String postId : list) {
                if (this.pendingPostIds.contains(postId)) {
                    this.pendingPostIds.remove(postId);
                }
            }
        }
    }

    /**
     * Receives the ids scheduled earlier and marks only those still pending. Example: [a,b] was
     * scheduled, then the field changed to [b,c], so pending is [b,c] and only b is marked.
     */
    public void onTimeToHandlePosts(ArrayList<String> array) {
        ArrayList<String> waitProcessPostList = new ArrayList<>();
        synchronized (this.pendingPostIds) {
            for (String postId : array) {
                if (this.pendingPostIds.contains(postId)) {
                    waitProcessPostList.add(postId);
                }
            }
            // Removed under the lock so a repeated call with the same ids marks nothing.
            this.pendingPostIds.removeAll(waitProcessPostList);
        }
        if (CollectionUtil.isNotEmpty(waitProcessPostList)) {
            this.viewer.setPostsAsRead(waitProcessPostList);
        }
    }

    /**
     * Forgets all pending ids, so delayed calls that still arrive mark nothing.
     */
    public void onViewStop() {
        synchronized (this.pendingPostIds) {
            this.pendingPostIds.clear();
        }
    }

    public void onVisualFieldChanged() {
        ArrayList visibleList = this.viewer.getPostsInVisualField();
        if (!CollectionUtil.isEmpty(visibleList)) {
            ArrayList lastPendingList = new ArrayList();
            ArrayList curPendingList = new ArrayList();
            // Posts already pending stay pending; only newly visible posts are scheduled
            synchronized (this.pendingPostIds) {
                Iterator it = visibleList.iterator();
                while (it.hasNext()) {
                    String postId = (String) it.next();
                    if (this.pendingPostIds.contains(postId)) {
                        lastPendingList.add(postId);
                    } else {
                        curPendingList.add(postId);
                    }
                }
                // Pending becomes exactly the visible set, which drops ids that left the field;
                // ids that were already pending come first.
                this.pendingPostIds.clear();
                this.pendingPostIds.addAll(lastPendingList);
                this.pendingPostIds.addAll(curPendingList);
            }
            if (CollectionUtil.isNotEmpty(curPendingList)) {
                // Only new ids get a delay, because ids that were already pending have a call on
                // its way.
                this.viewer.handlePostsDelay(curPendingList, TimeUnit.SECONDS.toMillis(5));
            }
        }
    }
}
