/*
 * Course card adapter for an edit mode in which a click toggles a card's hidden state. A click
 * only records the card index in selectedPosition. updateSeletedItems then flips that card's
 * hidden flag and rebinds its row. When a view whose recorded index matches is attached, the
 * adapter sends it a focus event and clears the selection. Hidden cards are drawn greyed out
 * through isDisabledStyle, which drives the background, strip and title colours.
 * refreshCourseCardList drops any pending selection.
 */
package com.melnofen.android.bbcourse.list.edit;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBasePresenter;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.CourseCardUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

public class CourseListEditAdapter extends CourseListBaseAdapter {
    /**
     * -1 means no selection; otherwise it is an index into mTerm's card list that does not count
     * header rows.
     */
    public int selectedPosition = -1;
    public Map<Integer, Boolean> selectedItems = new HashMap<>();

    public CourseListEditAdapter(Context context, CourseListBasePresenter presenter) {
        super(context, presenter);
        this.initDecoration();
    }

    // 16 is the accessibility click action
    @Override
    public AccessibilityNodeInfoCompat.AccessibilityActionCompat getAccessibilityClickAction(CourseCard item) {
        // The label names what a click will do: show for a hidden card, hide for a visible one.
        String actionLabel = item.isHidden() ? this.mContext.getString(R.string.bbcourse_card_show_action_ax) : this.mContext.getString(R.string.bbcourse_card_hide_action_ax);
        return new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, actionLabel);
    }

    @Override
    public void initDecoration() {
        // Built once; the constructor calls this so the decoration exists before the list uses it.
        if (this.mItemDecoration == null) {
            this.mItemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // With no term or no cards, every child is classified by the last index,
                    // itemCount - 1; for example, with itemCount 2 each view is typed as position
                    // 1.
                    int viewType = CourseCardUtil.getBaseAdapterViewType(CourseListEditAdapter.this.mTerm != null && !CollectionUtil.isEmpty(CourseListEditAdapter.this.mTerm.getCards()) ? position : CourseListEditAdapter.this.getItemCount() - 1, CourseListEditAdapter.this.getItemCount());
                    // Only the bottom spacing differs: header-to-card, footer-to-button, or the
                    // card gap.
                    switch(viewType) {
                        case CourseCardUtil.TYPE_COURSE_LIST_HEADER:
                            outRect.bottom = CourseListEditAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_header_padding_bottom_to_card);
                            break;
                        case CourseCardUtil.TYPE_COURSE_LIST_FOOTER:
                            outRect.bottom = CourseListEditAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_footer_padding_bottom_to_button);
                            break;
                        default:
                            outRect.bottom = CourseListEditAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_card_padding_bottom);
                    }

                }
            };
        }

    }

    @Override
    public boolean isDisabledStyle(CourseCard cardData) {
        // Hidden cards get the disabled look.
        return cardData.isHidden();
    }

    @Override
    public void onItemClickDelegate(int adapterPosition) {
        // Only records the card; the hidden flag is flipped later in updateSeletedItems.
        this.selectedPosition = adapterPosition;
    }

    // Focuses the clicked card again once its view is reattached (8 is the view-focused event)
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Compares the card index saved at bind time; clearing selectedPosition afterwards means
        // focus is sent once.
        if (holder instanceof BaseViewHolder && ((BaseViewHolder)holder).mCourseItemPosition == this.selectedPosition) {
            holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            this.selectedPosition = -1;
        }

    }

    public final void setViewHolderPosition(BaseViewHolder holder, int adapterPosition) {
        holder.mCourseItemPosition = adapterPosition;
    }

    @Override
    public void refreshCourseCardList(Term term) {
        // Cleared first so an old index cannot point at a different card in the new list.
        this.selectedPosition = -1;
        super.refreshCourseCardList(term);
    }

    public final void updateCardBackground(BaseViewHolder holder, CourseCard cardData) {
        if (this.isDisabledStyle(cardData)) {
            holder.mRootContainer.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.bbkit_light_grey));
        } else {
            holder.mRootContainer.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.course_list_item_edit_background_selector));
        }

    }

    @Override
    public void updateCourseStripColor(BaseViewHolder holder, CourseCard cardData) {
        if (this.isDisabledStyle(cardData)) {
            holder.mCourseStrip.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.bbkit_divider_grey));
        } else {
            holder.mCourseStrip.setBackground(CourseCardUtil.getStripItemDrawable(this.mContext, cardData));
        }

    }

    @Override
    public void updateCourseTitle(BaseViewHolder holder, CourseCard cardData) {
        super.updateCourseTitle(holder, cardData);
        if (this.isDisabledStyle(cardData)) {
            holder.mCourseTitle.setTextColor(this.mContext.getResources().getColor(R.color.bbkit_middle_grey));
        } else {
            holder.mCourseTitle.setTextColor(this.mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_title));
        }

    }

    public void updateSeletedItems() {
        this.selectedItems.clear();
        if (this.selectedPosition > -1) {
            // Needs mTerm set and the index inside its card list. The flag is flipped on the card
            // object, and getHeaderCount is added to turn the card index into an adapter position.
            // For example, with one header, card 2 rebinds item 3. selectedPosition stays set so
            // the attach handler can focus the rebound card.
            boolean hidden = !this.mTerm.getCards().get(this.selectedPosition).isHidden();
            this.mTerm.getCards().get(this.selectedPosition).setHidden(hidden);
            this.notifyItemChanged(this.selectedPosition + this.getHeaderCount());
        }

    }

    @Override
    public void onBindBasicItemViewHolder(BaseViewHolder holder, int adapterPosition) {
        super.onBindBasicItemViewHolder(holder, adapterPosition);
        // Indexes mTerm's cards directly, so the position given here is a card index, not counting
        // headers.
        CourseCard cardData = this.mTerm.getCards().get(adapterPosition);
        this.updateCourseStripColor(holder, cardData);
        this.updateCourseAvatar(holder, cardData);
        this.updateCourseTitle(holder, cardData);
        this.updateCourseInstructor(holder, cardData);
        this.updateCourseCatalogId(holder, cardData);
        this.updateCourseHiddenFromStudents(holder, cardData);
        this.updateCardBackground(holder, cardData);
        // Recorded last so onViewAttachedToWindow can match this holder against selectedPosition.
        this.setViewHolderPosition(holder, adapterPosition);
    }
}
