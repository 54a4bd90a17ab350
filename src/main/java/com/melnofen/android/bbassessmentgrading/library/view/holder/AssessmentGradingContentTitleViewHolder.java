/*
 * Binds one assignment section to a title item view in a RecyclerView. setData forwards the
 * section to that view. Click forwarding is inherited from the shared base holder.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentTitleView;

public class AssessmentGradingContentTitleViewHolder extends AssessmentGradingContentViewHolderBase {

    public AssessmentGradingContentTitleViewHolder(AssessmentGradingContentTitleView itemView) {
        super(itemView);
    }

    /**
     * The cast always holds, because the only constructor takes an
     * AssessmentGradingContentTitleView as the item view.
     */
    @Override
    public void setData(AssessmentGradingAssignmentSection data) {
        ((AssessmentGradingContentTitleView) itemView).setData(data);
    }
}
