/*
 * Each row keeps its model, view type, expand flag, edit flag and bound holder, and every row
 * starts collapsed.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapter;

/**
 * Wrapper class for data objects in AssessmentSubmissionAdapter.
 */
public class AdapterData{
    public Object data;
    public boolean expanding;
    public int viewType;
    /**
     * There is no constructor argument for this, so it stays null until setViewHolder is called.
     */
    public AssessmentSubmissionAdapter.AdapterViewHolder viewHolder;
    public boolean editable;

    public AdapterData(Object data, int viewType, boolean editable){
        this.data = data;
        this.viewType = viewType;
        this.expanding = false;
        this.editable = editable;
    }

    /**
     * Copies only data, view type and expand state; this row's editable flag and viewHolder stay
     * as they were.
     */
    public void copyForm(AdapterData adapterData) {
        data = adapterData.getData();
        viewType = adapterData.getViewType();
        expanding = adapterData.isExpanding();
    }

    /* Getters and setters. */
    public Object getData(){return data;}
    public AssessmentSubmissionAdapter.AdapterViewHolder getViewHolder(){return viewHolder;}
    public int getViewType(){return viewType;}
    public boolean isEditable(){return editable;}
    public boolean isExpanding(){return expanding;}

    public void setExpanding(boolean expanding){this.expanding = expanding;}
    public void setViewHolder(AssessmentSubmissionAdapter.AdapterViewHolder viewHolder) {this.viewHolder = viewHolder;}
}
