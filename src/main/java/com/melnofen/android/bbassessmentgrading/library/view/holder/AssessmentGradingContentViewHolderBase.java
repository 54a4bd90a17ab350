/*
 * Shared RecyclerView holder for the grading content item views. It keeps the item view it is
 * given and passes a PublishSubject of sections to that view for click handling. Binding is left
 * to each subclass, which casts itemView to its own view type in setData.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentItemViewBase;

import rx.subjects.PublishSubject;

public abstract class AssessmentGradingContentViewHolderBase extends RecyclerView.ViewHolder {

    public AssessmentGradingContentViewHolderBase(AssessmentGradingContentItemViewBase itemView) {
        super(itemView);
    }

    /**
     * The cast is valid because the constructor only accepts AssessmentGradingContentItemViewBase
     * views. The subject is handed to the view unchanged, and how clicks are emitted into it is up
     * to the view.
     */
    public void setOnItemClickListener(PublishSubject<AssessmentGradingAssignmentSection> publishSubject) {
        ((AssessmentGradingContentItemViewBase) itemView).setOnItemClickListener(publishSubject);
    }

    /**
     * Each subclass forwards the section to its concrete view type; the base holder stores no data
     * of its own.
     */
    public abstract void setData(AssessmentGradingAssignmentSection data);
}
