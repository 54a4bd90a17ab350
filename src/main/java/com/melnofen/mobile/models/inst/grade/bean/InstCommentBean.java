/*
 * Holds one comment string as a plain Java value and converts it to and from an InstComment,
 * copying the single comment field in each direction.
 */
package com.melnofen.mobile.models.inst.grade.bean;

import com.melnofen.mobile.models.inst.grade.InstComment;

public class InstCommentBean {
    public InstCommentBean() {}

	public String getComment() {
		return comment;
	}

	public void setComment(String value) {
		this.comment = value;
	}

	public InstComment toNativeObject(){
		final InstComment instComment = new InstComment();
		instComment.SetComment(getComment());
		return instComment;
	}

    /**
     * A null argument, or one whose native address is null, leaves comment null.
     */
    public InstCommentBean(InstComment instComment) {
        if (instComment != null && !instComment.isNull()) {
            this.comment = instComment.GetComment();
        }
    }

	public String comment;
}
