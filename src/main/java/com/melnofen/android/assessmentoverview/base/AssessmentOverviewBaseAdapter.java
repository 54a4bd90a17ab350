/*
 * Feeds the assessment overview RecyclerView with rows built by AssessmentOverviewBaseFactory and
 * turns row clicks into grading, posting or selection changes. A refresh stores either the whole
 * overview or a single group and resets the selection to the kept group's items. It then asks the
 * factory for rows and notifies both the list and the listener. onBindViewHolder tags each view
 * with its AdapterData, and onClick reads that tag back. In selection mode a click toggles items
 * in selectedItems; otherwise it goes to the listener. The inner Decoration draws dividers from
 * the same adapterItems list.
 */
package com.melnofen.android.assessmentoverview.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.base.AdapterData.CheckedListItemState;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter class for Assessment Overview page
 *
 */
public class AssessmentOverviewBaseAdapter extends RecyclerView.Adapter<AssessmentOverviewBaseFactory.ItemViewHolder> implements
        View.OnClickListener {
    public AssessmentOverviewBaseFactory viewFactory;
    public OnSubmissionItemClickListener itemClickListener;
    /**
     * resetSelectedItems clears and refills this list rather than replacing it, so a list passed
     * in through setSelectedItems, or returned by getSelectedItems, changes along with it.
     */
    public ArrayList<SubmissionItem> selectedItems;
    public AssessmentOverview assessmentOverview;
    /**
     * selectAll and toggleSelection work on this group. refreshAssessmentOverview sets it to the
     * last GRADED group it finds and keeps the previous value when the overview has no graded
     * group.
     */
    public SubmissionGroup submissionGroup;
    /**
     * Rows in display order, null until the first refresh; every position-based method reads from
     * this list.
     */
    public List<AdapterData> adapterItems;
    public boolean selectionMode = false;

    /**
     * onItemCheckStateChanged reports whether anything is selected, after each refresh and after
     * each click in selection mode.
     */
    public interface OnSubmissionItemClickListener {

        void startGrading(List<SubmissionItem> items, SubmissionItem item, GradeStatus gradeStatus);

        void startToPost();

        void onItemCheckStateChanged(boolean hasCheckedItems);
    }

    /**
     * A {@link RecyclerView.ItemDecoration} to draw the divider between items.
     *
     */
    public class Decoration extends RecyclerView.ItemDecoration {
        /**
         * Left edge for inset dividers, measured once from the primary text of the first grouped
         * row drawn and then reused; 0 means not measured yet.
         */
        public int cachedLeft = 0;

        public Drawable divider;
        /**
         * Painted across the full row width under each divider, so the strip to the left of an
         * inset divider is white as well.
         */
        public Drawable background = new ColorDrawable(Color.WHITE);

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);

            // Loaded on the first draw because the resources are only at hand through the parent
            // passed to onDrawOver.
            if (divider == null) {
                divider = parent.getResources().getDrawable(R.drawable.bbassessment_divider_bg);
            }

            if (parent.getChildCount() > 0) {
                for (int j = 0; j < parent.getChildCount(); j++) {
                    View child = parent.getChildAt(j);
                    final int adapterPos = parent.getChildAdapterPosition(child);
                    // A child being removed or waiting to be rebound has no adapter position, so it
                    // is skipped.
                    if (adapterPos == RecyclerView.NO_POSITION) {
                        continue;
                    }
                    // Empty-group and gap rows get no divider; isDividerType excludes both
                    // empty-group types as well.
                    if (isDividerType(adapterItems.get(adapterPos).getViewType())) {
                        int left = child.getLeft();
                        // Between two consecutive group items the divider starts at the text's
                        // left edge. For example, with cachedLeft 72 the divider spans 72 to
                        // child.getRight() while the background spans 0 to the right. The cast
                        // assumes group-item rows are BbKitListItemView.
                        if (isGroupedWithNext(adapterPos)) {
                            if (cachedLeft == 0) {
                                BbKitListItemView listItemView = (BbKitListItemView) child;
                                cachedLeft =
                                    AssessmentOverviewUtil.getViewLeft(listItemView.getPrimaryTextView(), listItemView);
                            }

                            left = cachedLeft;
                        }

                        // paint the full-width background under the divider first
                        background.setBounds(0, child.getBottom(), child.getRight(), child.getBottom() + divider
                                .getIntrinsicHeight());
                        background.draw(c);

                        // Drawn after the background so it lies on top; both use the divider's
                        // intrinsic height, so they fill the same band below the child.
                        divider.setBounds(left, child.getBottom(), child.getRight(), child.getBottom() + divider
                            .getIntrinsicHeight());
                        divider.draw(c);
                    }
                }

            }
        }

        public final boolean isDividerType(int viewType) {
            return viewType != AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_EMPTY && viewType != AssessmentOverviewBaseFactory.VIEW_TYPE_GAP && viewType != AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_EMPTY_TAB;
        }

        /**
         * The last row never groups, so for 5 rows position 4 returns false without reading a
         * position 5.
         */
        public final boolean isGroupedWithNext(int position) {
            if (position < getItemCount() - 1) {
                return adapterItems.get(position).getViewType() == AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_ITEM
                        && adapterItems.get(position + 1).getViewType() == AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_ITEM;
            } else {
                return false;
            }
        }
    }

    /**
     * adapterItems stays null until refreshAssessmentOverview or refreshSubmissionGroup runs.
     */
    public AssessmentOverviewBaseAdapter(Context context, @NonNull OnSubmissionItemClickListener itemClickListener) {
        viewFactory = new AssessmentOverviewBaseFactory(LayoutInflater.from(context));
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(AssessmentOverviewBaseFactory.ItemViewHolder holder, int position) {
        // The tag is what onClick reads to learn which row was pressed.
        holder.itemView.setTag(adapterItems.get(position));
        viewFactory.bindView(holder, adapterItems.get(position), this);
    }

    @Override
    public AssessmentOverviewBaseFactory.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewFactory.createView(parent, viewType, this);
        return new AssessmentOverviewBaseFactory.ItemViewHolder(viewType, view);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(adapterItems);
    }

    @Override
    public int getItemViewType(int position) {
        return adapterItems.get(position).getViewType();
    }

    public ArrayList<SubmissionItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void onClick(View view) {
        AdapterData item = (AdapterData) view.getTag();
        // In selection mode every click goes to toggleSelection, which acts only on the select-all
        // title and on group items, and then the listener hears whether anything is selected.
        if (selectionMode) {
            toggleSelection(item);
            notifySelectionChanged();
        } else {
            // Outside selection mode, a NEEDS_GRADING tab title starts grading that group with no
            // starting item and a GRADED tab title asks the listener to post. A group item starts
            // grading its group at that item, and other rows do nothing.
            if (item.getViewType() == AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_TITLE_TAB) {
                GradeStatus clickedStatus = item.getGradeStatus();
                if (clickedStatus == GradeStatus.NEEDS_GRADING) {
                    startGradingItem(GradeStatus.NEEDS_GRADING, null);
                } else if (item.getGradeStatus() == GradeStatus.GRADED) {
                    itemClickListener.startToPost();
                }
            } else if (item.getViewType() == AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_ITEM) {
                SubmissionItem selectedItem = (SubmissionItem) item.getObject();
                GradeStatus gradeStatus = item.getGradeStatus();
                startGradingItem(gradeStatus, selectedItem);
            }
        }
    }

    /**
     * Requires a non-null overview, since its groups are iterated. The group is chosen before
     * resetSelectedItems because the reset copies that group's items, so after a refresh every
     * item of the kept group starts selected. The factory then builds the rows from that
     * selection.
     */
    public void refreshAssessmentOverview(AssessmentOverview assessmentOverview, boolean selectionMode) {
        this.assessmentOverview = assessmentOverview;
        this.selectionMode = selectionMode;
        for (SubmissionGroup submissionGroup : assessmentOverview.getSubmissionGroups()) {
            if (submissionGroup.getGradeStatus() == GradeStatus.GRADED) {
                this.submissionGroup = submissionGroup;
            }
        }
        resetSelectedItems();
        this.adapterItems = viewFactory.generateViewDataAndType(this.assessmentOverview, this.selectionMode,
            selectedItems);
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Replaces submissionGroup every time but leaves assessmentOverview as it was, and
     * startGradingItem still falls back to that old overview. The result is true when the factory
     * produced exactly one row.
     */
    public boolean refreshSubmissionGroup(SubmissionGroup submissionGroup, boolean selectionMode) {
        this.submissionGroup = submissionGroup;
        this.selectionMode = selectionMode;
        resetSelectedItems();
        this.adapterItems = viewFactory.generateViewDataAndType(this.submissionGroup, this.selectionMode,
            selectedItems);
        notifyDataSetChanged();
        notifySelectionChanged();
        return this.adapterItems.size() == 1;
    }

    public void setSelectedItems(ArrayList<SubmissionItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public final void notifySelectionChanged() {
        itemClickListener.onItemCheckStateChanged(CollectionUtil.isNotEmpty(selectedItems));
    }

    public final void resetSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        } else {
            selectedItems.clear();
        }
        // With no group, or a group without items, the selection ends up empty.
        if (submissionGroup != null && CollectionUtil.isNotEmpty(submissionGroup.getItems())) {
            selectedItems.addAll(submissionGroup.getItems());
        }
    }

    /**
     * Ask the listener to start grading the group with the given grade status, at the given item
     *
     * @param itemPosition the SubmissionItem to grade, may be null
     */
    public final void startGradingItem(GradeStatus gradeStatus, SubmissionItem itemPosition) {

        // A kept submissionGroup whose status matches takes priority. Otherwise the last overview
        // group with that status is used; for example, NEEDS_GRADING with a GRADED kept group
        // picks the overview's needs-grading group. With no match the listener is not called.
        SubmissionGroup group = null;

        if (submissionGroup != null && submissionGroup.getGradeStatus() == gradeStatus) {
            group = submissionGroup;
        } else if (assessmentOverview != null) {
            group = null;
            // This loop variable shadows the field of the same name, so the field is not changed
            // here.
            for (SubmissionGroup submissionGroup : assessmentOverview.getSubmissionGroups()) {
                if (submissionGroup.getGradeStatus() == gradeStatus) {
                    group = submissionGroup;
                }
            }
        }

        if (group != null) {
            itemClickListener.startGrading(group.getItems(), itemPosition, gradeStatus);
        }
    }

    /**
     * Requires submissionGroup and selectedItems to be set, which a refresh does, because both are
     * dereferenced. "All selected" is judged only by comparing list sizes.
     */
    public final void toggleSelection(AdapterData item) {
        boolean isSelectedAll =
                CollectionUtil.size(selectedItems) == CollectionUtil.size(submissionGroup.getItems());
        int selectAllItemPos = findSelectAllIndex();
        int positionCount = getItemCount();
        // Select-all flips the state: with 3 of 5 items selected it selects all 5, and with all 5
        // selected it clears the list. Every row, including non-item rows, is then given the
        // matching check state.
        if (item.getViewType() == AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_TITLE_CHECKED) { // select all case
            isSelectedAll = !isSelectedAll;
            selectedItems.clear();
            // toggle selection to items
            if (isSelectedAll) {
                for (SubmissionItem submissionItem : submissionGroup.getItems()) {
                    selectedItems.add(submissionItem);
                }
            }
            for (AdapterData adapterItem : adapterItems) { //change adapterItems data, not rebind again
                adapterItem.setCheckedListItemState(
                        isSelectedAll ? CheckedListItemState.CHECKED : CheckedListItemState.UNCHECKED);
            }
            // For example, with the select-all row at 2 and 10 rows, positions 2 through 9 are
            // refreshed.
            notifyItemRangeChanged(selectAllItemPos, positionCount - selectAllItemPos);
        } else if (item.getViewType() == AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_ITEM) { // submissionItem case
            SubmissionItem pressedSubOuterDetail = (SubmissionItem) item.getObject();
            // contains and remove depend on SubmissionItem's equals.
            boolean targetSelectedValue = !selectedItems.contains(pressedSubOuterDetail);
            if (targetSelectedValue) {
                selectedItems.add(pressedSubOuterDetail);
            } else {
                selectedItems.remove(pressedSubOuterDetail);
            }
            // In a group of 4, picking the fourth item makes the sizes equal, so the title row
            // becomes CHECKED; unpicking any item makes it UNCHECKED.
            isSelectedAll =
                    CollectionUtil.size(selectedItems) == CollectionUtil.size(submissionGroup.getItems());
            item.setCheckedListItemState(
                    targetSelectedValue ? CheckedListItemState.CHECKED : CheckedListItemState.UNCHECKED);
            adapterItems.get(selectAllItemPos).setCheckedListItemState(
                    isSelectedAll ? CheckedListItemState.CHECKED : CheckedListItemState.UNCHECKED);
            // indexOf finds the row by identity, since AdapterData does not override equals.
            notifyItemChanged(adapterItems.indexOf(item));
            notifyItemChanged(selectAllItemPos);
        }
    }

    /**
     * Returns the first select-all title row, or 0 when no such row exists, so callers then use
     * position 0.
     */
    public final int findSelectAllIndex() {
        for (int i = 0; i < getItemCount(); i++) {
            if (adapterItems.get(i).getViewType() == AssessmentOverviewBaseFactory.VIEW_TYPE_GROUP_TITLE_CHECKED) {
                return i;
            }
        }
        return 0;
    }
}
