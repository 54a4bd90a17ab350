/*
 * Carries a discussion folder as a CourseOutlineObjectBean with a parent folder id, two flags and
 * a list of child outline beans. The DiscussionFolder constructor fills the inherited fields
 * through super and wraps each child through CourseOutlineObjectBean.newInstance. toNativeObject
 * reverses this: it rebuilds the base fields and the folder fields, then adds each child's own
 * toNativeObject result.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionFolder;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class DiscussionFolderBean extends CourseOutlineObjectBean {

    private String parentFolderId;
    /**
     * Starts as an empty list so the converting constructor can append children. setDiscussions
     * replaces it with the caller's list, and getDiscussions returns that same list, so outside
     * changes show here.
     */
    private ArrayList<CourseOutlineObjectBean> discussions = new ArrayList<>();
    private boolean isCourseClosed;
    private boolean canCreateThread;

    public ArrayList<CourseOutlineObjectBean> getDiscussions() {
        return discussions;
    }

    public String getParentFolderId() {
        return parentFolderId;
    }

    public boolean isCanCreateThread() {
        return canCreateThread;
    }

    public boolean isCourseClosed() {
        return isCourseClosed;
    }

    public void setCanCreateThread(boolean canCreateThread) {
        this.canCreateThread = canCreateThread;
    }

    public void setDiscussions(ArrayList<CourseOutlineObjectBean> discussions) {
        this.discussions = discussions;
    }

    public void setIsCourseClosed(boolean isCourseClosed) {
        this.isCourseClosed = isCourseClosed;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    /**
     * Id, title, view URL, course and parent id are set only when non-null, leaving the new
     * DiscussionFolder's own defaults otherwise. Created date, type and both flags are always
     * copied.
     */
    @Override
    public DiscussionFolder toNativeObject() {

        DiscussionFolder nativeDiscussionFolder = new DiscussionFolder();

        if (this.getId() != null) {
            nativeDiscussionFolder.SetId(this.getId());
        }

        if (this.getTitle() != null) {
            nativeDiscussionFolder.SetTitle(this.getTitle());
        }

        nativeDiscussionFolder.SetCreatedDate(this.getCreatedDate());

        nativeDiscussionFolder.SetCourseOutLineType(this.getCourseOutLineType());

        if (this.getViewUrl() != null) {
            nativeDiscussionFolder.SetViewUrl(this.getViewUrl());
        }

        if (null != this.getCourse()) {
            nativeDiscussionFolder.SetCourse(this.getCourse().toNativeObject());
        }

        if (null != this.getParentFolderId()) {
            nativeDiscussionFolder.SetParentFolderId(this.getParentFolderId());
        }

        // Null children are skipped, so three discussions with a null in the middle give a native
        // list of two. An empty or null list never calls setDiscussions.
        if (null != this.getDiscussions()) {

            if (this.getDiscussions() != null && this.getDiscussions().size() > 0) {
                ArrayList<CourseOutlineObject> collection = new ArrayList<>();
                for (int i = 0; i < this.getDiscussions().size(); ++i) {
                    if (null != this.getDiscussions().get(i)) {
                        collection.add(this.getDiscussions().get(i).toNativeObject());
                    }
                }

                nativeDiscussionFolder.setDiscussions(collection);
            }
        }

        nativeDiscussionFolder.SetCanCreateThread(this.isCanCreateThread());

        nativeDiscussionFolder.SetIsCourseClosed(this.isCourseClosed());

        return nativeDiscussionFolder;
    }

    public DiscussionFolderBean() {
        super();
    }

    public DiscussionFolderBean(DiscussionFolder discussionFolder) {
        super(discussionFolder);

        // A null or isNull source leaves the folder fields at their defaults: no parent id, an
        // empty discussions list and both flags false.
        if (discussionFolder != null && !discussionFolder.isNull()) {
            this.parentFolderId = discussionFolder.GetParentFolderId();

            // The children are iterated through getDiscussions only after GetDiscussions passes
            // the null and isNull checks. Each newInstance result is appended in source order.
            if (discussionFolder.GetDiscussions() != null && !discussionFolder.GetDiscussions().isNull()) {
                for (CourseOutlineObject object : discussionFolder.getDiscussions()) {
                    CourseOutlineObjectBean outlineObjectBean = CourseOutlineObjectBean.newInstance(object);
                    this.discussions.add(outlineObjectBean);
                }
            }

            this.canCreateThread = discussionFolder.GetCanCreateThread();
            this.isCourseClosed = discussionFolder.GetIsCourseClosed();
        }
    }

}
