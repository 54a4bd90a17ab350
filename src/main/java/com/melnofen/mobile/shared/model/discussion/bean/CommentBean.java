/*
 * Converts a discussion comment between the Comment object and a plain getter/setter bean. The
 * Comment constructor copies the id, submit date, text and commentator out, and toNativeObject
 * builds a new Comment from the bean's current fields.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

@SuppressWarnings("unused")
public class CommentBean {

    private String id;
    private long submitDate;
    private String comment;
    private ProfileBean commentator;

    public String getComment() {
        return comment;
    }

    public ProfileBean getCommentator() {
        return commentator;
    }

    public String getId() {
        return id;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentator(ProfileBean commentator) {
        this.commentator = commentator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    /**
     * Builds a new Comment on each call. The id, date and text are passed even when null, but the
     * commentator is converted only when present, so a missing one never causes a
     * NullPointerException.
     */
    public Comment toNativeObject() {

        Comment nativeComment = new Comment();

        nativeComment.SetId(this.getId());
        nativeComment.SetSubmitDate(this.getSubmitDate());
        nativeComment.SetComment(this.getComment());

        if (null != this.getCommentator()) {
            nativeComment.SetCommentator(this.getCommentator().toNativeObject());
        }

        return nativeComment;
    }

    public CommentBean() {
        super();
    }

    /**
     * A null or isNull source leaves every field at its default: id and comment null, submitDate
     * 0. The commentator is wrapped only when the source has a non-null, non-isNull one.
     */
    public CommentBean(Comment comment) {
        super();

        if (comment != null && !comment.isNull()) {
            this.id = comment.GetId();
            this.submitDate = comment.GetSubmitDate();
            this.comment = comment.GetComment();
            if (comment.GetCommentator() != null && !comment.GetCommentator().isNull()) {
                this.commentator = new ProfileBean(comment.GetCommentator());
            }
        }
    }
}
