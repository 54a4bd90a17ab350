/*
 * Mirrors a native InstAssignmentQuestion as a plain bean with public fields and converts in both
 * directions. The constructor that takes a native question copies the scalar fields and wraps each
 * native attachment and submission block in its own bean. toNativeObject walks the bean lists and
 * calls each element's toNativeObject to rebuild the native children. Both list fields start as
 * empty ArrayLists. The setters replace them by reference, so a caller shares any list it passes
 * in.
 */
package com.melnofen.mobile.models.inst.outline.bean;

import com.melnofen.mobile.models.inst.outline.InstAssignmentQuestion;
import com.melnofen.mobile.models.inst.outline.InstAttachment;
import com.melnofen.mobile.models.inst.outline.InstSubmissionBlock;

import java.util.ArrayList;

public class InstAssignmentQuestionBean {
    public String id;
    public String title;
    public ArrayList<InstAttachmentBean> attachments;
    public ArrayList<InstSubmissionBlockBean> submissionBlocks;
    public double score;
    public double totalScore;
    public String comment;
    public String text;

    /**
     * Starting both lists empty lets the native-object constructor append to them, and lets
     * callers add items without a null check.
     */
    public InstAssignmentQuestionBean(){
        attachments = new ArrayList<InstAttachmentBean>();
        submissionBlocks = new ArrayList<InstSubmissionBlockBean>();
    }

    public ArrayList<InstAttachmentBean> getAttachments() {
        return attachments;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public double getScore() {
        return score;
    }

    public ArrayList<InstSubmissionBlockBean> getSubmissionBlocks() {
        return submissionBlocks;
    }

    @Deprecated
    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setAttachments(ArrayList<InstAttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSubmissionBlocks(ArrayList<InstSubmissionBlockBean> submissionBlocks) {
        this.submissionBlocks = submissionBlocks;
    }

    @Deprecated
    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Builds a new native question on each call. Scalar fields, including null strings, are passed
     * through unchanged.
     */
    public InstAssignmentQuestion toNativeObject(){
        InstAssignmentQuestion question = new InstAssignmentQuestion();
        question.SetId(this.getId());
        question.SetTitle(this.getTitle());
        question.SetText(this.getText());
        question.SetScore(this.getScore());
        question.SetTotalScore(this.getTotalScore());
        question.SetComment(this.getComment());
        // The native attachments list is set only when the bean list has entries, so a null or
        // empty list leaves the native question's attachments untouched. Null elements are
        // skipped, so a bean list of three with a null in the middle yields a native list of two.
        if (this.getAttachments() != null && this.getAttachments().size() > 0){
            ArrayList<InstAttachment> list = new ArrayList<InstAttachment>();
            for (int i = 0;i < this.getAttachments().size();i++){
                if (this.getAttachments().get(i) != null)
                    list.add(this.getAttachments().get(i).toNativeObject());
            }
            question.setAttachments(list);
        }

        // Submission blocks follow the same rule: nothing is set for a null or empty list, and
        // null entries are dropped.
        if (this.getSubmissionBlocks() != null && this.getSubmissionBlocks().size() > 0){
            ArrayList<InstSubmissionBlock> list = new ArrayList<InstSubmissionBlock>();
            for (int i = 0;i < this.getSubmissionBlocks().size();i++){
                if (this.getSubmissionBlocks().get(i) != null)
                    list.add(this.getSubmissionBlocks().get(i).toNativeObject());
            }
            question.setSubmissionBlocks(list);
        }
        return question;
    }

    /**
     * Delegating to the no-argument constructor first means the lists exist even when the early
     * return fires. A bean built from null or from an isNull() object therefore has empty lists,
     * null strings and zero scores.
     */
    public InstAssignmentQuestionBean(InstAssignmentQuestion object){
        this();
        if (object == null || object.isNull()) return;
        this.setId(object.GetId());
        this.setTitle(object.GetTitle());
        this.setText(object.GetText());
        this.setScore(object.GetScore());
        this.setTotalScore(object.GetTotalScore());
        this.setComment(object.GetComment());
        // Each native attachment becomes a new bean, appended in source order.
        if (object.GetAttachments() != null && !object.GetAttachments().isNull()){
            for (InstAttachment q:object.getAttachments()) {
                InstAttachmentBean qBean = new InstAttachmentBean(q);
                this.getAttachments().add(qBean);
            }
        }

        // Submission blocks are wrapped the same way, and each InstSubmissionBlockBean converts
        // its own nested attachment.
        if (object.GetSubmissionBlocks() != null && !object.GetSubmissionBlocks().isNull()){
            for (InstSubmissionBlock q:object.getSubmissionBlocks()) {
                InstSubmissionBlockBean qBean = new InstSubmissionBlockBean(q);
                this.getSubmissionBlocks().add(qBean);
            }
        }
    }
}
