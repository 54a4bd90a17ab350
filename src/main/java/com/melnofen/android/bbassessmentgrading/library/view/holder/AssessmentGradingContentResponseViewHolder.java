/*
 * Binds one assignment section to a response item view in a RecyclerView. setData forwards the
 * section to that view. Click forwarding is inherited from the shared base holder.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentResponseView;

public class AssessmentGradingContentResponseViewHolder extends AssessmentGradingContentViewHolderBase {

    public AssessmentGradingContentResponseViewHolder(AssessmentGradingContentResponseView itemView) {
        super(itemView);
    }

    /**
     * The cast always holds, because the only constructor takes an
     * AssessmentGradingContentResponseView as the item view.
     */
    @Override
    public void setData(AssessmentGradingAssignmentSection data) {
        ((AssessmentGradingContentResponseView) itemView).setData(data);
    }
}
