/*
 * Binds one assignment section to an instruction item view in a RecyclerView. setData hands the
 * section to that view. The click subject comes from the shared base holder.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentInstructionView;

public class AssessmentGradingContentInstructionViewHolder extends AssessmentGradingContentViewHolderBase {

    public AssessmentGradingContentInstructionViewHolder(AssessmentGradingContentInstructionView itemView) {
        super(itemView);
    }

    /**
     * The cast cannot fail: the constructor only accepts an
     * AssessmentGradingContentInstructionView, and ViewHolder keeps that view as itemView.
     */
    @Override
    public void setData(AssessmentGradingAssignmentSection data) {
        ((AssessmentGradingContentInstructionView) itemView).setData(data);
    }
}
