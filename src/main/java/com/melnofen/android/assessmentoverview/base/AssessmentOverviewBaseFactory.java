/*
 * Turns assessment data into the rows of a RecyclerView and builds and fills the view for each
 * row. generateViewDataAndType flattens either a whole AssessmentOverview or a single
 * SubmissionGroup into a list of AdapterData rows, each tagged with a VIEW_TYPE_* constant.
 * createView builds the view for a type, the ItemViewHolder constructor caches that view's typed
 * subviews, and bindView copies a row's object and checked state into them. The view type is the
 * key shared by all three switches; a type missing from any one of them reaches its default
 * branch, which logs an error. Click listeners are attached when a view is created, and the
 * tab-header button carries its row's AdapterData as a tag.
 */
package com.melnofen.android.assessmentoverview.base;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.AssessmentGrade;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckListItemView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckTableHeader;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;
import com.melnofen.android.assessmentoverview.view.BbAssessmentGradeChartView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentTableHeader;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitEmptyPage;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

public class AssessmentOverviewBaseFactory {

    /**
     * Row kinds used as RecyclerView view types. The values are distinct but not in display order,
     * and each selects one branch in createView, the ItemViewHolder constructor and bindView.
     */
    public static final int VIEW_TYPE_GAP = 1;
    public static final int VIEW_TYPE_GRADE_HEADER = 0;
    public static final int VIEW_TYPE_GROUP_ITEM = 5;
    public static final int VIEW_TYPE_GROUP_TITLE = 2;
    public static final int VIEW_TYPE_GROUP_TITLE_TAB = 3;
    public static final int VIEW_TYPE_GROUP_TITLE_CHECKED = 4;
    public static final int VIEW_TYPE_GROUP_EMPTY = 6;
    public static final int VIEW_TYPE_GROUP_EMPTY_TAB = 7;

    /**
     * Used by createView only for the layout-backed rows; the headers and list items built in code
     * take the parent's context instead.
     */
    public LayoutInflater inflater;

    public AssessmentOverviewBaseFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Fills the holder's cached subviews from viewData according to its type. Each branch checks
     * that the needed subview is non-null and that the row object has the expected class, so a
     * mismatched holder and row are skipped without throwing. Because holders are recycled, every
     * visible state (visibility, checked, listener, tag) is set on each bind rather than relying
     * on earlier values.
     */
    public void bindView(AssessmentOverviewBaseFactory.ItemViewHolder holder, final AdapterData viewData, View.OnClickListener mOnClickListener) {
        final Object data = viewData.getObject();
        switch (viewData.getViewType()) {
            case VIEW_TYPE_GRADE_HEADER:
                if (ItemViewHolder.getGradeHeader(holder) != null && data instanceof AssessmentOverview) {
                    AssessmentOverview assessmentOverview = (AssessmentOverview) data;
                    AssessmentGrade assessmentGrade = assessmentOverview.getAssessmentGrade();
                    AssessmentOverviewUtil.fillGradeHeader(ItemViewHolder.getGradeHeader(holder), assessmentOverview);
                    // The chart is hidden for completion-type averages. Otherwise it is shown only
                    // when there are both grade rules and grades; for example, rules present with
                    // an empty grade list still hides it.
                    if (holder.gradeChartView != null && assessmentGrade != null) {
                        if (assessmentGrade.getAverageGrade() != null && assessmentGrade.getAverageGrade()
                                .getGradeType() == Grade.GradeType.COMPLETION) {
                            holder.gradeChartView.setVisibility(View.GONE);
                        } else {
                            List<GradeRule> gradeRules = assessmentGrade.getGradeRules();
                            List<Grade> grades = assessmentGrade.getGradeList();
                            if (gradeRules != null && gradeRules.size() > 0 && grades != null && grades.size() > 0) {
                                holder.gradeChartView.setVisibility(View.VISIBLE);
                                holder.gradeChartView.setGradeData(gradeRules, grades);
                            } else {
                                holder.gradeChartView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            case VIEW_TYPE_GROUP_EMPTY:
                // A full-page empty state, used only by the single-group list, with the
                // illustration, title and subtitle chosen by the group's status.
                if (holder.emptyPage != null && data instanceof GradeStatus) {
                    GradeStatus gradeStatus = (GradeStatus) data;
                    holder.emptyPage.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.emptyPage.setIllustration(AssessmentOverviewUtil.getDrawable(holder.itemView.getContext(), R.drawable.bbassessment_empty_page));
                    holder.emptyPage.setTitle(AssessmentOverviewUtil.getSubmissionGroupEmptyTitle(gradeStatus));
                    holder.emptyPage.setSubtitle(AssessmentOverviewUtil.getSubmissionGroupEmptyDesc(gradeStatus));
                }
                break;
            case VIEW_TYPE_GROUP_EMPTY_TAB:
                // The smaller in-list empty row used under a tab title when a status has no items.
                if (holder.emptyTextView != null && data instanceof GradeStatus) {
                    GradeStatus gradeStatus = (GradeStatus) data;
                    holder.emptyTextView.setText(AssessmentOverviewUtil.getGradeStatusEmptyText(gradeStatus));
                }
                break;
            case VIEW_TYPE_GROUP_TITLE:
                if (holder.tableHeader != null && data instanceof GradeStatus) {
                    GradeStatus gradeStatus = (GradeStatus) data;
                    holder.tableHeader.setHeaderContent(AssessmentOverviewUtil.getSubmissionGroupTitle(gradeStatus));
                }
                break;
            case VIEW_TYPE_GROUP_TITLE_CHECKED:
                // Only CHECKED renders as ticked; both UNCHECKED and INVISIBLE show "select all"
                // with an unticked box. This branch does not look at the row's object.
                if (holder.checkTableHeader != null) {
                    boolean checked = viewData.getCheckedListItemState() == AdapterData.CheckedListItemState.CHECKED;
                    String title = checked ? AssessmentOverviewUtil.getString(R.string.bbassessment_overview_posting_deselect_all) : AssessmentOverviewUtil.getString(
                            R.string.bbassessment_overview_posting_select_all);
                    holder.checkTableHeader.setHeaderContent(title);
                    BbKitCheckBox checkBox = holder.checkTableHeader.getCheckBox();
                    checkBox.setChecked(checked);
                }
                break;
            case VIEW_TYPE_GROUP_TITLE_TAB:
                // Tab title: the status title in upper case, plus an optional action button.
                if (holder.tableHeader != null && data instanceof GradeStatus) {
                    GradeStatus gradeStatus = (GradeStatus) data;
                    String gradeStatusTitle = AssessmentOverviewUtil.getGradeStatusTitle(gradeStatus);
                    holder.tableHeader.setHeaderContent(gradeStatusTitle.toUpperCase());
                    BbKitButton button = holder.tableHeader.getButton();
                    // The tag lets the shared listener set in createView find the row that was
                    // tapped. An empty action string hides the button and clears the tag. Enabled
                    // state comes from isActionEnable, which generateViewDataAndType sets to false
                    // for groups with no items.
                    if (button != null) {
                        String actionString = AssessmentOverviewUtil.getGradeStatusActionString(gradeStatus);
                        holder.tableHeader.setButtonContent(actionString);
                        if (TextUtils.isEmpty(actionString)) {
                            button.setVisibility(View.GONE);
                            button.setTag(null);
                        } else {
                            button.setVisibility(View.VISIBLE);
                            button.setTag(viewData);
                        }
                        button.setEnabled(viewData.isActionEnable());
                    }
                }
                break;
            case VIEW_TYPE_GROUP_ITEM:
                // Item row: content is filled by the util, then click, press and checkbox state
                // are set from the row.
                if (holder.checkListItemView != null && data instanceof SubmissionItem) {
                    SubmissionItem submissionItem = (SubmissionItem) data;
                    AssessmentOverviewUtil.fillListItem(holder.checkListItemView, submissionItem, viewData);
                    boolean isNotYetSubmitted = viewData.getGradeStatus() == GradeStatus.NOT_YET_SUBMITTED;
                    boolean checkBoxVisible = viewData.getCheckedListItemState() != AdapterData.CheckedListItemState.INVISIBLE;
                    // Items not yet submitted lose the listener that createView attached. It is
                    // set again on every bind so a recycled holder does not keep the previous
                    // row's choice.
                    holder.checkListItemView.setOnClickListener(
                            isNotYetSubmitted ? null : mOnClickListener);
                    // Press feedback is turned off while the checkbox is shown, which happens only
                    // in posting mode.
                    holder.checkListItemView.setPressStateEnabled(!checkBoxVisible);
                    BbKitCheckBox checkBox = holder.checkListItemView.getCheckBox();
                    checkBox.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
                    if (checkBoxVisible) {
                        boolean checked = viewData.getCheckedListItemState() == AdapterData.CheckedListItemState.CHECKED;
                        checkBox.setChecked(checked);
                    }
                }
                break;
            default:
                Logr.error("viewType is unknown, viewType=" + viewData.getViewType());
                break;
        }
    }

    /**
     * Builds a new, unattached view for viewType. Layouts are inflated with attachToRoot false so
     * the RecyclerView can attach them. An unknown type logs an error and returns null.
     */
    public View createView(ViewGroup parent, final int viewType, View.OnClickListener mOnClickListener) {
        View v = null;
        switch (viewType) {
            // The chart is inflated against the header so it gets matching layout params, then
            // added through addUltraView. ItemViewHolder later finds it by
            // R.id.bb_grade_chart_view, so that id must stay in the chart layout.
            case VIEW_TYPE_GRADE_HEADER: {
                BbAssessmentCompositeGradeHeader bbAssessmentCompositeGradeHeader = (BbAssessmentCompositeGradeHeader) inflater.inflate(R.layout.bbassessment_overview_grade_header, parent, false);
                BbAssessmentGradeChartView chartView = (BbAssessmentGradeChartView) inflater.inflate(R.layout.bbassessment_overview_grade_header_chart_view, bbAssessmentCompositeGradeHeader, false);
                bbAssessmentCompositeGradeHeader.addUltraView(chartView);
                v = bbAssessmentCompositeGradeHeader;
                break;
            }
            case VIEW_TYPE_GROUP_EMPTY:
                v = inflater.inflate(R.layout.bbassessment_overview_empty_page, parent, false);
                break;
            case VIEW_TYPE_GROUP_EMPTY_TAB:
                v = inflater.inflate(R.layout.bbassessment_overview_inst_item_empty, parent, false);
                break;
            case VIEW_TYPE_GROUP_TITLE:
            // Both title kinds use the same header class; only the tab variant wires its button to
            // the listener.
            case VIEW_TYPE_GROUP_TITLE_TAB: {
                v = new BbAssessmentTableHeader(parent.getContext());
                if (viewType == VIEW_TYPE_GROUP_TITLE_TAB) {
                    BbAssessmentTableHeader header = (BbAssessmentTableHeader) v;
                    BbKitButton button = header.getButton();
                    if (button != null) {
                        button.setOnClickListener(mOnClickListener);
                    }
                }
                break;
            }
            case VIEW_TYPE_GROUP_TITLE_CHECKED: {
                v = new BbAssessmentCheckTableHeader(parent.getContext());
                // The header itself is clickable and does not take its pressed or checked state
                // from the parent.
                v.setDuplicateParentStateEnabled(false);
                v.setOnClickListener(mOnClickListener);
                break;
            }
            case VIEW_TYPE_GROUP_ITEM:
                v = new BbAssessmentCheckListItemView(parent.getContext());
                v.setOnClickListener(mOnClickListener);
                break;
            case VIEW_TYPE_GAP:
                v = inflater.inflate(R.layout.bbassessment_overview_item_gap, parent, false);
                break;
            default:
                Logr.error("viewType is unknown, viewType=" + viewType);
                break;
        }

        // Views built in code have no layout params, so they get full width and wrap-content
        // height. Inflated views keep the params from their layout.
        if (v != null && v.getLayoutParams() == null) {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
        }

        return v;
    }

    /**
     * Caches the subviews for one view type. Only the fields for that type are set and the rest
     * stay null, which is why bindView null-checks each one.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public BbAssessmentCompositeGradeHeader gradeHeader;
        public BbAssessmentGradeChartView gradeChartView;
        public BbAssessmentCheckListItemView checkListItemView;
        public BbKitEmptyPage emptyPage;
        public BbAssessmentTableHeader tableHeader;
        public BbAssessmentCheckTableHeader checkTableHeader;
        public BbKitTextView emptyTextView;
        public int viewType;

        public ItemViewHolder(int viewType, View v) {
            super(v);

            this.viewType = viewType;

            switch (viewType) {
                case VIEW_TYPE_GRADE_HEADER:
                    // These casts depend on createView having produced the matching class for the
                    // same viewType; a mismatch throws ClassCastException.
                    gradeHeader = (BbAssessmentCompositeGradeHeader) itemView;
                    gradeChartView = gradeHeader.findViewById(R.id.bb_grade_chart_view);
                    break;
                case VIEW_TYPE_GROUP_EMPTY:
                    emptyPage = (BbKitEmptyPage) itemView;
                    break;
                case VIEW_TYPE_GROUP_EMPTY_TAB:
                    emptyTextView = (BbKitTextView) itemView.findViewById(R.id.inst_overview_empty_text);
                    break;
                case VIEW_TYPE_GROUP_TITLE:
                case VIEW_TYPE_GROUP_TITLE_TAB:
                    tableHeader = (BbAssessmentTableHeader) itemView;
                    break;
                case VIEW_TYPE_GROUP_TITLE_CHECKED:
                    checkTableHeader = (BbAssessmentCheckTableHeader) itemView;
                    break;
                case VIEW_TYPE_GROUP_ITEM:
                    checkListItemView = (BbAssessmentCheckListItemView) itemView;
                    // Removes the line limit on the secondary text so item details are not cut
                    // off.
                    checkListItemView.getSecondaryTextView().setMaxLines(Integer.MAX_VALUE);
                    break;
                case VIEW_TYPE_GAP:
                    break;
                default:
                    Logr.error("viewType is unknown, viewType=" + this.viewType);
                    break;
            }
        }

        /**
         * Returns null for any holder that is not a grade header.
         */
        public static BbAssessmentCompositeGradeHeader getGradeHeader(AssessmentOverviewBaseFactory.ItemViewHolder holder) {
            return holder.gradeHeader;
        }

    }

    /**
     * Row layout for the whole overview: grade header, gap, then one section per status followed
     * by a gap. In posting mode only GRADED is listed; otherwise every GradeStatus value is listed
     * in enum order. A null overview gives an empty list. Example, posting mode with a GRADED
     * group of 3 items and 2 of them selected: header, gap, checked title (UNCHECKED), 3 items (2
     * CHECKED, 1 UNCHECKED), gap, for 7 rows.
     */
    public List<AdapterData> generateViewDataAndType(
            AssessmentOverview assessmentOverview,
            boolean isPostingMode,
            @Nullable List<SubmissionItem> submissionItems) {
        List<AdapterData> finalList = new ArrayList<>();

        if (assessmentOverview != null) {
            finalList.add(new AdapterData(VIEW_TYPE_GRADE_HEADER, assessmentOverview));
            finalList.add(new AdapterData(VIEW_TYPE_GAP, null));
            List<SubmissionGroup> submissionGroups = assessmentOverview.getSubmissionGroups();
            GradeStatus[] totalList;
            if (isPostingMode) {
                totalList = new GradeStatus[]{GradeStatus.GRADED};
            } else {
                totalList = GradeStatus.values();
            }

            // Groups are matched by status, and the first match wins. find stays false when there
            // are no groups or none has this status.
            for (GradeStatus group : totalList) {
                boolean find = false;
                if (CollectionUtil.isNotEmpty(submissionGroups)) {
                    AdapterData.CheckedListItemState parentCheckedState = AdapterData.CheckedListItemState.INVISIBLE;
                    SubmissionGroup groupData = null;
                    for (SubmissionGroup dataGroup : submissionGroups) {
                        if (dataGroup.getGradeStatus() == group) {
                            groupData = dataGroup;
                            find = true;
                            break;
                        }
                    }
                    if (groupData != null) {
                        AdapterData adapterData;
                        if (isPostingMode) {
                            // All-selected is decided by comparing counts only. For example, 3
                            // selected of 3 items gives CHECKED, and 2 of 3 gives UNCHECKED.
                            parentCheckedState = (CollectionUtil.size(submissionItems) == CollectionUtil.size(
                                    groupData.getItems())) ? AdapterData.CheckedListItemState.CHECKED : AdapterData.CheckedListItemState.UNCHECKED;
                            // The status is passed as both the row object and the row's grade
                            // status, so bindView can treat it as GradeStatus data.
                            adapterData = new AdapterData(VIEW_TYPE_GROUP_TITLE_CHECKED, group, parentCheckedState, group);
                        } else {
                            adapterData = new AdapterData(VIEW_TYPE_GROUP_TITLE_TAB, group, parentCheckedState, group);
                        }
                        finalList.add(adapterData);

                        // An empty group gets a disabled action and one empty-tab row in place of
                        // items.
                        if (CollectionUtil.isEmpty(groupData.getItems())) {
                            adapterData.setActionEnable(false);
                            finalList.add(new AdapterData(VIEW_TYPE_GROUP_EMPTY_TAB, group));
                        } else {
                            adapterData.setActionEnable(true);
                            for (SubmissionItem item : groupData.getItems()) {
                                // INVISIBLE hides the item's checkbox in bindView; only posting
                                // mode uses CHECKED or UNCHECKED.
                                AdapterData.CheckedListItemState checkedListItemState = AdapterData.CheckedListItemState.INVISIBLE;
                                if (isPostingMode) {
                                    // A null submissionItems list counts as nothing selected.
                                    checkedListItemState =
                                            submissionItems != null && submissionItems.contains(item) ? AdapterData.CheckedListItemState.CHECKED : AdapterData.CheckedListItemState.UNCHECKED;
                                }
                                finalList.add(new AdapterData(VIEW_TYPE_GROUP_ITEM, item, checkedListItemState, group));
                            }
                        }
                    }
                }
                // When a status has no group, a disabled tab title and an empty row are added.
                // This fallback uses the tab title even in posting mode.
                if (!find) {
                    AdapterData adapterData = new AdapterData(VIEW_TYPE_GROUP_TITLE_TAB, group);
                    adapterData.setActionEnable(false);
                    finalList.add(adapterData);
                    finalList.add(new AdapterData(VIEW_TYPE_GROUP_EMPTY_TAB, group));
                }
                // A gap closes every status section, whether it was filled or empty.
                finalList.add(new AdapterData(VIEW_TYPE_GAP, null));
            }
        }

        return finalList;
    }


    /**
     * Row layout for one group on its own, with no grade header or gaps. A group with items gives
     * a title (a plain header, or the select-all header in posting mode) followed by one row per
     * item. A group with no items gives a single full-page empty row, and a null group gives an
     * empty list. submissionItems must not be null, because contains is called on it directly in
     * posting mode. Example: posting mode with 2 items, both selected: a CHECKED title and 2
     * CHECKED items.
     */
    public List<AdapterData> generateViewDataAndType(
            SubmissionGroup submissionGroup,
            boolean isPostingMode,
            @NonNull List<SubmissionItem> submissionItems
    ) {
        List<AdapterData> finalList = new ArrayList<>();
        if (submissionGroup != null) {
            GradeStatus gradeStatus = submissionGroup.getGradeStatus();
            if (CollectionUtil.isNotEmpty(submissionGroup.getItems())) {
                AdapterData.CheckedListItemState parentCheckedState = AdapterData.CheckedListItemState.INVISIBLE;
                SubmissionGroup groupData = submissionGroup;
                if (isPostingMode) {
                    parentCheckedState = (CollectionUtil.size(submissionItems) == CollectionUtil.size(groupData.getItems())) ? AdapterData.CheckedListItemState.CHECKED : AdapterData.CheckedListItemState.UNCHECKED;
                    finalList.add(new AdapterData(VIEW_TYPE_GROUP_TITLE_CHECKED, gradeStatus, parentCheckedState));
                } else {
                    finalList.add(new AdapterData(VIEW_TYPE_GROUP_TITLE, gradeStatus, parentCheckedState));
                }
                AdapterData.CheckedListItemState checkedListItemState;
                for (SubmissionItem item : groupData.getItems()) {
                    checkedListItemState = AdapterData.CheckedListItemState.INVISIBLE;
                    if (isPostingMode) {
                        checkedListItemState = submissionItems.contains(item) ? AdapterData.CheckedListItemState.CHECKED : AdapterData.CheckedListItemState.UNCHECKED;
                    }
                    finalList.add(new AdapterData(VIEW_TYPE_GROUP_ITEM, item, checkedListItemState, gradeStatus));
                }
            } else {
                finalList.add(new AdapterData(VIEW_TYPE_GROUP_EMPTY, gradeStatus));
            }
        }
        return finalList;
    }
}
