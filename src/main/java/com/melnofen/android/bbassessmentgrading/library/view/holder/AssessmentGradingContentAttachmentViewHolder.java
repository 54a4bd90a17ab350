package com.melnofen.android.bbassessmentgrading.library.view.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentAttachmentView;

import rx.subjects.PublishSubject;

/**
 * Holds a single AssessmentGradingContentAttachmentView and forwards data and click wiring to it.
 * It extends RecyclerView.ViewHolder directly rather than the content base class, so callers treat
 * it as a separate type.
 */
public class AssessmentGradingContentAttachmentViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Instantiates a new Assessment grading content attachment view holder.
     *
     * @param itemView the item view
     */
    public AssessmentGradingContentAttachmentViewHolder(AssessmentGradingContentAttachmentView itemView)
    {
        super(itemView);
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(AssessmentGradingAssignmentSection data)
    {
        ((AssessmentGradingContentAttachmentView)itemView).setData(data);
    }

    /**
     * Sets on item click listener.
     *
     * @param onItemClickListener the on item click listener
     */
    public void setOnItemClickListener(PublishSubject<AssessmentGradingAssignmentSection> onItemClickListener)
    {
        ((AssessmentGradingContentAttachmentView)itemView).setOnItemClickListener(onItemClickListener);
    }
}
