/*
 * Turns one AssessmentOverview into a flat list of rows for a RecyclerView and routes taps on
 * those rows to a listener. refresh fills adapterData with a header, a detail link, a gap, a
 * section title, one submission-group row per GradeStatus constant in enum order, and a closing
 * gap. Each entry's view type then picks the view built in onCreateViewHolder and what
 * ItemViewHolder.bind fills in. onBindViewHolder tags each view with its position so onClick can
 * find its entry again. The nested GroupDividerDecoration reads the same adapterData to draw
 * dividers under the rows.
 */
package com.melnofen.android.assessmentoverview.mobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.base.AdapterData;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

import java.util.ArrayList;
import java.util.List;

public class AssessmentOverviewAdapter extends RecyclerView.Adapter<AssessmentOverviewAdapter.ItemViewHolder> implements View.OnClickListener {

    /**
     * One entry per row, where the list index is the adapter position; the entry's view type
     * drives view creation, binding, clicks and divider drawing.
     */
    public List<AdapterData> adapterData;
    public LayoutInflater inflater;
    public OnOverviewItemClickListener itemClickListener;
    /**
     * The overview last passed to refresh, handed back to the listener on submission-row taps; it
     * is null until refresh runs or after refresh(null).
     */
    public AssessmentOverview assessmentOverview;

    public AssessmentOverviewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Starts empty, so getItemCount is 0 and nothing is drawn until refresh is called.
        adapterData = new ArrayList<>(10);
    }

    /**
     * Maps each of the four handled statuses to its selector drawable and returns 0 for any other
     * constant; a null status throws NullPointerException from the enum switch.
     */
    public final int getStatusIconResource(GradeStatus gradeStatus) {
        switch (gradeStatus) {
            case NOT_YET_SUBMITTED:
                return R.drawable.bbassessment_overview_grade_status_not_submitted_selector;
            case NEEDS_GRADING:
                return R.drawable.bbassessment_overview_grade_status_to_grade_selector;
            case GRADED:
                return R.drawable.bbassessment_overview_grade_status_to_post_selector;
            case POSTED:
                return R.drawable.bbassessment_overview_grade_status_posted_selector;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(adapterData);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Types 0 to 4 are the header, detail link, section title, submission-group row and gap,
        // matching the values refresh stores in adapterData.
        switch (viewType) {
            case 0:
                view = new BbAssessmentCompositeGradeHeader(parent.getContext());
                break;
            case 1:
                // The detail row's title and icon never change, so it is filled once here and bind
                // does nothing for type 1.
                BbKitListItemView listItemView = new BbKitListItemView(parent.getContext());
                BbKitListItemData data = AssessmentOverviewUtil.getListItemData(
                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_item_title_assessment_detail),
                        null,
                        R.drawable.bbassessment_overview_details_mobile_selector);
                listItemView.fillData(data);
                view = listItemView;
                break;
            case 2:
                view = inflater.inflate(R.layout.bbassessment_overview_grade_status_title, parent, false);
                break;
            case 3:
                view = new BbKitListItemView(parent.getContext());
                break;
            case 4:
                view = inflater.inflate(R.layout.bbassessment_overview_item_gap, parent, false);
                break;
        }
        if (view != null) {
            // Only the detail and submission rows react to taps; the adapter itself is the
            // listener and finds the row through the view's position tag.
            if (viewType == 1 || viewType == 3) {
                view.setOnClickListener(this);
            }
            // Views built in code have no layout params, while views inflated with the parent
            // already do; the code-built ones get full width and wrap-content height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return new ItemViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Stores the position for onClick; notifyDataSetChanged in refresh rebinds every row,
        // which renews these tags.
        holder.itemView.setTag(position);
        holder.bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapterData.get(position).getViewType();
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // The size check drops a tag whose position is past a list that a later refresh made
        // shorter.
        if (itemClickListener != null && position < adapterData.size()) {
            AdapterData adapterData = this.adapterData.get(position);
            if (adapterData.getViewType() == 1) {
                itemClickListener.startAssessmentDetail();
            } else if (adapterData.getViewType() == 3) {
                // Passes the stored overview together with the status held by the tapped entry.
                itemClickListener.startSubmissionGroup(assessmentOverview, adapterData.getGradeStatus());
            }
        }
    }

    /**
     * Rebuilds the whole row list from scratch; a null overview leaves it empty. If GradeStatus
     * held only the four constants handled above, the result is 9 rows: indices 0 to 3 fixed, 4 to
     * 7 one per status, and 8 the closing gap.
     */
    public void refresh(AssessmentOverview assessmentOverview) {
        this.assessmentOverview = assessmentOverview;
        adapterData.clear();
        if (assessmentOverview != null) {
            adapterData.add(new AdapterData(0, assessmentOverview));
            adapterData.add(new AdapterData(1, null));
            adapterData.add(new AdapterData(4, null));
            adapterData.add(new AdapterData(2, null));

            List<SubmissionGroup> submissionGroups = assessmentOverview.getSubmissionGroups();
            GradeStatus[] gradeStatuses = GradeStatus.values();
            for (GradeStatus gradeStatus : gradeStatuses) {
                // Only the first group with a matching status becomes a row; the break skips any
                // later group with the same status, so each status yields exactly one row.
                boolean notEmpty = false;
                if (CollectionUtil.isNotEmpty(submissionGroups)) {
                    for (SubmissionGroup submissionGroup : submissionGroups) {
                        if (submissionGroup.getGradeStatus() == gradeStatus) {
                            adapterData.add(new AdapterData(3, submissionGroup, null, gradeStatus));
                            notEmpty = true;
                            break;
                        }
                    }
                }
                if (!notEmpty) {
                    // When a status has no group, an empty one is created and also added to the
                    // overview's own list when there is one. That list is therefore changed, and
                    // it must be mutable or this throws.
                    SubmissionGroup submissionGroup = new SubmissionGroup(gradeStatus);
                    // With a null list the placeholder group exists only as a row entry.
                    if (submissionGroups != null) {
                        submissionGroups.add(submissionGroup);
                    }
                    adapterData.add(new AdapterData(3, submissionGroup, null, gradeStatus));
                }
            }
            adapterData.add(new AdapterData(4, null));
        }
        // A full change notification is used because every entry may have been replaced.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnOverviewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the typed view for header and list-item rows; for types 2 and 4 both fields stay null
     * and bind leaves the view as inflated.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public BbAssessmentCompositeGradeHeader gradeHeaderView;
        public BbKitListItemView listItemView;
        public int viewType;

        public ItemViewHolder(int viewType, View itemView) {
            super(itemView);
            this.viewType = viewType;
            switch (viewType) {
                case 0:
                    gradeHeaderView = (BbAssessmentCompositeGradeHeader) itemView;
                    break;
                case 1:
                case 3:
                    listItemView = (BbKitListItemView) itemView;
                    break;
            }
        }

        /**
         * Reads the entry at the given position each time, so a recycled holder always shows its
         * current row.
         */
        public void bind(int position) {
            switch (viewType) {
                case 0:
                    AssessmentOverview assessmentOverview = (AssessmentOverview) adapterData.get(position).getObject();
                    AssessmentOverviewUtil.fillGradeHeader(gradeHeaderView, assessmentOverview);
                    break;
                case 3:
                    SubmissionGroup submissionGroup = (SubmissionGroup) adapterData.get(position).getObject();
                    String title = AssessmentOverviewUtil.getGradeStatusTitle(submissionGroup.getGradeStatus());
                    int num = CollectionUtil.size(submissionGroup.getItems());
                    // The subtitle is a plural string of the group's item count, for example the
                    // count form for 3 when getItems holds three submissions.
                    BbKitListItemData data = AssessmentOverviewUtil.getListItemData(title,
                            AssessmentOverviewUtil.getQuantityString(R.plurals.bbassessment_overview_submission_item, num, num),
                            getStatusIconResource(submissionGroup.getGradeStatus()));
                    listItemView.fillData(data);
                    break;
            }
        }
    }

    /**
     * Draws a strip under each row, white background first and divider on top, so inset dividers
     * leave a white gap on their left.
     */
    public class GroupDividerDecoration extends RecyclerView.ItemDecoration {
        /**
         * Left inset for dividers between submission rows; 0 means not measured yet, and it is
         * measured once from the first such row drawn.
         */
        public int itemDividerLeftOffset = 0;
        public Drawable dividerDrawable;
        public Drawable backgroundDrawable;

        GroupDividerDecoration() {
            backgroundDrawable = new ColorDrawable(Color.WHITE);
        }

        /**
         * True only when this row and the next are both submission rows; the first check keeps
         * position + 1 in range. In the 9-row example, rows 4, 5 and 6 qualify, while row 7 does
         * not because row 8 is a gap.
         */
        public final boolean hasGroupSeparatorAfter(int position) {
            return position < getItemCount() - 1
                    && adapterData.get(position).getViewType() == 3
                    && adapterData.get(position + 1).getViewType() == 3;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // Loaded lazily on the first draw because resources are taken from the RecyclerView
            // passed in.
            if (dividerDrawable == null) {
                dividerDrawable = parent.getResources().getDrawable(R.drawable.bbassessment_divider_bg);
            }
            if (parent.getChildCount() > 0) {
                View child;
                int position;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    child = parent.getChildAt(i);
                    // A child being removed can report NO_POSITION, which is -1; such a
                    // child is skipped and gets no divider.
                    position = parent.getChildAdapterPosition(child);
                    if (position == RecyclerView.NO_POSITION) {
                        continue;
                    }
                    // The background spans from the left edge to the child's right, one divider
                    // height below the child.
                    backgroundDrawable.setBounds(0, child.getBottom(), child.getRight(),
                            child.getBottom() + dividerDrawable.getIntrinsicHeight());
                    if (hasGroupSeparatorAfter(position)) {
                        if (itemDividerLeftOffset == 0) {
                            // The cast holds because a submission row is always a
                            // BbKitListItemView; the offset is the primary text's left edge within
                            // the row, so the divider lines up with the title text.
                            BbKitListItemView itemView = (BbKitListItemView) child;
                            itemDividerLeftOffset = AssessmentOverviewUtil.getViewLeft(itemView.getPrimaryTextView(), itemView);
                        }
                        backgroundDrawable.draw(c);
                        dividerDrawable.setBounds(itemDividerLeftOffset, child.getBottom(), child.getRight(),
                                child.getBottom() + dividerDrawable.getIntrinsicHeight());
                        dividerDrawable.draw(c);
                    } else if (adapterData.get(position).getViewType() != 4) {
                        backgroundDrawable.draw(c);
                        dividerDrawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(),
                                child.getBottom() + dividerDrawable.getIntrinsicHeight());
                        dividerDrawable.draw(c);
                    }
                }
            }
        }
    }

    /**
     * Implemented by the screen hosting the list and set through setItemClickListener.
     */
    public interface OnOverviewItemClickListener {
        void startAssessmentDetail();

        void startSubmissionGroup(AssessmentOverview assessmentOverview, GradeStatus gradeStatus);
    }
}
