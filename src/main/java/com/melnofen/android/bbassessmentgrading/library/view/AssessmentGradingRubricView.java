/*
 * A FrameLayout panel that shows a grading rubric as a RecyclerView list, where each criteria item
 * row can expand into rows for its levels. Tapping a level records it as that item's picked level
 * and passes the whole array of picked levels to the listener. setGradingCriteria fills the
 * picked-level array and builds the rows. setRubricState, setGradingSuccess and setRubricToError
 * then move one panel-wide state, which applyState applies. Depending on that state, the adapter
 * rebuilds the row list or rebinds only the item rows. selectedItems records the items picked
 * since the last reset, so loading and error styling lands only on them.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rubric panel of the Assessment Grading feature.
 */

public class AssessmentGradingRubricView extends FrameLayout {

    /**
     * Set by setGradingCriteria and may be null; every callback checks it first and is skipped
     * when it is null.
     */
    private OnRubricItemClickListener listener;

    private RecyclerView recyclerView;
    private TextView titleView;
    private BbKitGradablePillView totalGradePill;
    private ImageView addCommentButton;
    private View closeButton;
    /**
     * Stays null until the adapter inflates the manual row; applyState turns its click handling on
     * or off.
     */
    private View manualView;

    private GradingCriteria gradingCriteria;
    private Resources resources;
    private LayoutInflater inflater;
    /**
     * Runs parallel to gradingCriteria.getCriteriaItems(): entry i holds the picked level of item
     * i, or null if none. It is allocated only when the item list is non-empty, and the same array
     * instance is handed to onCriteriaPicked.
     */
    private GradingCriteriaLevel[] criteriaLevels;

    private RubricAdapter adapter;

    /**
     * -1 matches none of the STATE_ constants, so the first applyState call can never be skipped
     * as a repeat.
     */
    private int state = -1;
    /**
     * Cleared in default and sliding states, on grading success and when the pill enters edit
     * through the adapter.
     */
    private Set<GradingCriteriaItem> selectedItems = null; // marked dirty items

    // container STATE (state of the whole panel)
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_LOADING = 3;
    public static final int STATE_ERROR = 4;
    /**
     * Sliding empties the whole list and puts the pill into loading.
     */
    public static final int STATE_SLIDING = 101;

    public AssessmentGradingRubricView(Context context) {
        super(context, null);
        initView();
    }

    public AssessmentGradingRubricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AssessmentGradingRubricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.bbkit_white));

        resources = getContext().getApplicationContext().getResources();
        inflater = LayoutInflater.from(getContext());

        // Passing this as the root attaches the inflated children to this FrameLayout, so
        // findViewById on this and on root find the same views.
        final View root = inflate(getContext(), R.layout.assessment_grading_rubiric_view, this);

        titleView = (TextView) findViewById(R.id.rubric_title);
        totalGradePill = (BbKitGradablePillView) root.findViewById(R.id.bbkit_rubric_grade_total);
        totalGradePill.setGradeStyleRubric(true);
        totalGradePill.getPillView().setAppearance(R.style.GradePillViewStyle_RubricItem);
        recyclerView = (RecyclerView) root.findViewById(R.id.bbkit_rubric_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // click listener for the pill, close and comment buttons
        View.OnClickListener itemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == totalGradePill && totalGradePill.isInEdit()) {
                    totalGradePill.setToEdit();
                }

                if (listener != null) {
                    if (v == closeButton) {
                        listener.onCloseClicked();
                    } else if (v == addCommentButton) {
                        listener.onAddCommentClicked();
                    }
                }
            }
        };
        totalGradePill.setOnClickListener(itemClickListener);
        addCommentButton = (ImageView) root.findViewById(R.id.bbkit_rubric_add_comment);
        closeButton = root.findViewById(R.id.rubric_close);
        closeButton.setOnClickListener(itemClickListener);
        addCommentButton.setOnClickListener(itemClickListener);

        // set recycler view
        adapter = new RubricAdapter();
        recyclerView.setAdapter(adapter);

        // Allocated before any state is applied, because applyState and bind use this set
        // unconditionally.
        selectedItems = new HashSet<>();
    }


    // init Info
    public void setGradingCriteria(GradingCriteria gradingCriteria, List<GradeRule> rules, OnRubricItemClickListener listener, boolean manualEnabled) {
        // A null gradingCriteria leaves the title empty.
        titleView.setText(gradingCriteria != null ? gradingCriteria.getName() : null);
        this.gradingCriteria = gradingCriteria;
        this.listener = listener;
        if (gradingCriteria != null) {
            totalGradePill.setGrade(gradingCriteria.getGrade());
            totalGradePill.setGradeRules(rules);
            // From here on, pill taps go to the adapter, which enters edit mode only when manual
            // grading is enabled and the panel is not loading.
            totalGradePill.setOnClickListener(adapter);

            final List<GradingCriteriaItem> items = this.gradingCriteria.getCriteriaItems();
            adapter.setCriteriaItems(items);

            // find selected level (might be null)
            if (CollectionUtil.isNotEmpty(items)) {
                criteriaLevels = new GradingCriteriaLevel[items.size()];
                int index = 0;
                for (GradingCriteriaItem item : items) {
                    // The level is stored as the instance from the item's own list, not the
                    // selected object. This lets the reference comparison in selectLevel match
                    // against levels.get(...).
                    criteriaLevels[index] = findMatchingLevel(item.getCriteriaLevels(), item.getSelectedCriteriaLevel());
                    index ++;
                }
            }

            adapter.setManualEnabled(manualEnabled);
        }
        // Forced, so the rows are rebuilt even when the state is already 0 (STATE_DEFAULT);
        // passing false for the success flag makes rebuildRows clear and regenerate all rows.
        applyState(0, true, false);
    }

    /**
     * With the success flag set, existing rows are rebound in place, so any expanded level rows
     * stay open. The rows are rebuilt only if the list is empty. A null criteria is ignored.
     */
    public void setGradingSuccess(GradingCriteria gradingCriteria) {
        if (gradingCriteria != null) {
            totalGradePill.setGrade(gradingCriteria.getGrade());
            selectedItems.clear();
            applyState(STATE_DEFAULT, true, true);
        }
    }

    /**
     * The pill shows the error first; then the rows of the selected items rebind with error
     * styling.
     */
    public void setRubricToError(Grade gradeData) {
        totalGradePill.setToError(gradeData);
        setRubricState(STATE_ERROR);
    }

    // set rubric's state.
    public void setRubricState(int newState) {
        applyState(newState, false, false);
    }

    public void setCommentBt(boolean enable){
        AssessmentGradingUtils.setCommentImageView(addCommentButton, enable);
    }


    /**
     * Matches by levelId equality, not by reference. It returns null when the list is empty, the
     * selection or its id is null, or no level matches.
     */
    private GradingCriteriaLevel findMatchingLevel(List<GradingCriteriaLevel> levels, GradingCriteriaLevel selectedLevel) {
        if (CollectionUtil.isNotEmpty(levels) && selectedLevel != null && selectedLevel.getLevelId() != null) {
            for (GradingCriteriaLevel item : levels) {
                if (selectedLevel.getLevelId().equals(item.getLevelId())) {
                    return item;
                }
            }
        }
        return null;
    }

    public BbKitGradablePillView getTotalGradePillView(){
        return totalGradePill;
    }

    /**
     * Applies a panel state. forceRefresh bypasses the repeat check, and isGradePickedSuccessfully
     * asks for rows to be rebound rather than rebuilt when the state is default.
     */
    private void applyState(int newState, boolean forceRefresh, boolean isGradePickedSuccessfully) {
        if (state != STATE_LOADING && state == newState && !forceRefresh) {
            return;
        }

        this.state = newState; // set to the new one
        // The comment button is disabled on every transition, and only the default case turns it
        // back on.
        addCommentButton.setClickable(false);
        if(manualView != null){
            if(this.state == STATE_LOADING) {
                manualView.setOnClickListener(null);
                manualView.setClickable(false);
            } else {
                // Setting a click listener also makes an Android view clickable again, which
                // undoes the setClickable(false) from an earlier loading state.
                manualView.setOnClickListener(adapter);
            }
        }

        switch (state) {
            case STATE_LOADING:
                totalGradePill.setToLoad();
                break;
            case STATE_DEFAULT:
                addCommentButton.setClickable(true);
                selectedItems.clear();
                break;
            // There is no break here, but the fall-through reaches only the empty default case, so
            // it adds nothing.
            case STATE_SLIDING:
                totalGradePill.setToLoad();
                selectedItems.clear();
            default:
                break;
        }
        // refresh the whole view or just items
        adapter.rebuildRows(isGradePickedSuccessfully && state == STATE_DEFAULT);
    }

    // click rubric item listeners
    public interface OnRubricItemClickListener {
        /**
         * Receives the view's own criteriaLevels array, with null entries for items that have no
         * picked level.
         */
        void onCriteriaPicked(@NonNull GradingCriteriaLevel[] pickedLevels);
        void onAddCommentClicked();
        void onCloseClicked();
    }

    /**
     * One list row. item is null for dividers and the manual row, and levelIndex is -1 for every
     * row except level rows.
     */
    private class RubricRow {
        GradingCriteriaItem item;
        int viewType;
        int levelIndex;

        RubricRow(int viewType, GradingCriteriaItem item) {
            this(viewType, item, -1);
        }

        RubricRow(int viewType, GradingCriteriaItem item, int levelIndex) {
            this.viewType = viewType;
            this.item = item;
            this.levelIndex = levelIndex;
        }
    }

    private class RubricViewHolder extends RecyclerView.ViewHolder {
        BbKitTextView titleText;
        BbKitTextView subtitleText;
        AssessmentGradingRubricItemGradeView gradeView;

        RubricViewHolder(View itemView) {
            super(itemView);
            titleText = (BbKitTextView) itemView.findViewById(R.id.bbkit_rubric_list_item_title);
            subtitleText = (BbKitTextView) itemView.findViewById(R.id.bbkit_rubric_list_item_subtitle);
            gradeView = (AssessmentGradingRubricItemGradeView) itemView.findViewById(R.id.bbkit_rubric_list_item_grade);
        }

        /**
         * Fills a recycled holder from its row. Item rows show the name, a percent subtitle and
         * the picked grade, while level rows show the level and whether it is picked. The row is
         * stored as the view tag for onClick.
         */
        public void bind(final RubricRow row) {
            final GradingCriteriaItem criteriaItem = row.item;
            switch (row.viewType) {
                case AssessmentGradingRubricView.RubricAdapter.TYPE_ITEM:
                    final boolean isNoPoints = criteriaItem.getType() == GradingCriteriaType.NO_POINTS;
                    titleText.setText(criteriaItem.getName());
                    // The subtitle is hidden for NO_POINTS items and for an empty percent, because
                    // a recycled view may still be visible from an earlier bind.
                    if (StringUtil.isEmpty(criteriaItem.getPercent()) || isNoPoints) {
                        subtitleText.setVisibility(GONE);
                    } else {
                        subtitleText.setVisibility(VISIBLE);
                        subtitleText.setText(resources.getString(R.string.assessment_grading_rubric_item_percent_subtitle, AssessmentGradingUtils.getFormatScoreText(criteriaItem.getPercent())));
                    }
                    GradingCriteriaLevel criteriaLevel = findSelectedLevel(criteriaItem);
                    if (criteriaLevel == null) {
                        // An item with no picked level shows the empty-score text with no color.
                        gradeView.setToDefault(getResources().getString(R.string.assessment_grading_rubric_empty_score), false, null);
                    } else {
                        String gradeString = getScoreText(criteriaItem.getType(), criteriaLevel);
                        // NO_POINTS items are shown without a level color.
                        String color = (isNoPoints) ? null : criteriaLevel.getColor();
                        switch (state){
                            case STATE_DEFAULT:
                                bindGrade(color, gradeString);
                                break;
                            case STATE_ERROR:
                                // Only items picked since the last reset show error or loading
                                // styling; the other items keep their normal grade.
                                if(selectedItems.contains(criteriaItem)) { // this item is selected
                                    gradeView.setToError(gradeString);
                                } else {
                                    bindGrade(color, gradeString);
                                }
                                break;
                            case STATE_LOADING:
                                if(selectedItems.contains(criteriaItem)) { // this item is selected
                                    gradeView.setToLoading(gradeString);
                                } else {
                                    bindGrade(color, gradeString);
                                }
                                break;
                        }
                    }
                    break;
                case AssessmentGradingRubricView.RubricAdapter.TYPE_LEVEL:
                    List<GradingCriteriaLevel> levels = criteriaItem.getCriteriaLevels();
                    // levelIndex indexes the item's own level list, as set by expandItem.
                    GradingCriteriaLevel level = levels.get(row.levelIndex);
                    titleText.setText(level.getName());
                    subtitleText.setText(level.getDescription());
                    GradingCriteriaLevel selected = findSelectedLevel(criteriaItem);
                    boolean isEmptyItem = criteriaItem.getType() == GradingCriteriaType.NO_POINTS;
                    // The grade is hidden for NO_POINTS items; the following check reads back this
                    // visibility to decide whether to fill the score.
                    gradeView.setVisibility(isEmptyItem ? GONE : VISIBLE);
                    if (gradeView.getVisibility() == VISIBLE) {
                        String scoreText = getScoreText(criteriaItem.getType(), level);
                        gradeView.setToDefault(scoreText, true, level.getColor());
                    }
                    // A level row counts as picked when its levelId equals that of the item's
                    // stored level.
                    boolean isSelected = selected != null && selected.getLevelId().equals(level.getLevelId());
                    itemView.setSelected(isSelected);
                    break;
                default:
                    break;
            }
            itemView.setTag(row);
        }

        /**
         * POINTS and POINT_RANGE show the formatted value, the two percentage types show the
         * formatted percent in the percent string, and any other type shows the level name.
         */
        private String getScoreText(GradingCriteriaType type, @NonNull GradingCriteriaLevel level) {
            String result;
            switch (type) {
                case POINTS:
                case POINT_RANGE:
                    result = AssessmentGradingUtils.getFormatScoreText(level.getValue());
                    break;
                case PERCENTAGE:
                case PERCENTAGE_RANGE:
                    result = resources.getString(R.string.assessment_grading_rubric_percent_format, AssessmentGradingUtils.getFormatScoreText(level.getPercent()));
                    break;
                default:
                    result = level.getName();
                    break;
            }
            return result;
        }

        private void bindGrade(String color, String scoreText) {
            gradeView.setToDefault(scoreText, false, color);
        }
    }

    /**
     * Finds the item's position in the current criteria list by equals. That index then reads the
     * parallel criteriaLevels array, and the result is null when the item is absent.
     */
    private GradingCriteriaLevel findSelectedLevel(GradingCriteriaItem criteriaItem) {
        int index = gradingCriteria.getCriteriaItems().indexOf(criteriaItem);
        return index >= 0 ? criteriaLevels[index] : null;
    }

    /**
     * Keeps a flat list of rows. Each item row is followed by a divider, and the divider after the
     * last item is full width. When manual grading is enabled, a manual row and a full divider
     * come last. Expanding an item inserts its level rows and a gap just after it.
     */
    private class RubricAdapter extends RecyclerView.Adapter<RubricViewHolder> implements View.OnClickListener {
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_LEVEL = 1;
        private static final int TYPE_MANUAL = 2;
        private static final int TYPE_SPAN = 4;
        private static final int TYPE_GAP = 3;
        private static final int TYPE_GAP_FULL = 5;

        private List<RubricRow> rows = new ArrayList<>();
        /**
         * A scratch list reused by removeRows and expandItem; it is cleared before each use.
         */
        private List<RubricRow> pendingRows = new ArrayList<>();
        private List<GradingCriteriaItem> criteriaItems;
        private boolean manualEnabled;

        public void setCriteriaItems(List<GradingCriteriaItem> criteriaItems) {
            this.criteriaItems = criteriaItems;
        }

        public void setManualEnabled(boolean manualEnabled) {
            this.manualEnabled = manualEnabled;
        }

        @Override
        public void onBindViewHolder(RubricViewHolder holder, int i) {
            holder.bind(rows.get(i));
        }

        @Override
        public RubricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            switch (viewType) {
                case TYPE_ITEM:
                    itemView = inflater.inflate(R.layout.assessment_grading_rubric_list_item_include, parent, false);
                    break;
                case TYPE_MANUAL:
                    itemView = inflater.inflate(R.layout.assessment_grading_rubric_manual_include, parent, false);
                    // Keeps the manual row's view so applyState can switch its click handling.
                    manualView = itemView;
                    break;
                case TYPE_LEVEL:
                    itemView = inflater.inflate(R.layout.assessment_grading_rubric_list_item_level_include, parent, false);
                    break;
                case TYPE_SPAN:
                    itemView = inflater.inflate(R.layout.assessment_grading_rubric_divider_include, parent, false);
                    break;
                case TYPE_GAP_FULL:
                    itemView = inflater.inflate(R.layout.assessment_grading_rubric_divider_include_full, parent, false);
                    break;
                default :
                    itemView = inflater.inflate(R.layout.assessment_grading_rubric_picker_gap_include, parent, false);
                    break;
            }
            // Every row view, dividers included, gets the adapter as its click listener; onClick
            // reacts only to item, level and manual view ids.
            itemView.setOnClickListener(this);
            return new RubricViewHolder(itemView);
        }


        @Override
        public int getItemCount() {
            return CollectionUtil.size(rows);
        }


        @Override
        public int getItemViewType(int position) {
            RubricRow row = rows.get(position);
            return row.viewType;
        }

        /**
         * Rebinds only the item rows, so their grade styling updates; level and divider rows are
         * left as they are.
         */
        void refreshItems() {
            for (int i = 0; i < getItemCount(); i++){
                RubricRow row = rows.get(i);
                if (row.viewType == AssessmentGradingRubricView.RubricAdapter.TYPE_ITEM){
                    notifyItemChanged(i);
                }
            }
        }

        /**
         * Error and loading states only rebind. Default either rebinds or rebuilds from scratch,
         * and sliding removes all rows. For example, two items with manual enabled give ITEM,
         * SPAN, ITEM, GAP_FULL, MANUAL, GAP_FULL, which is six rows.
         */
        void rebuildRows(boolean isGradePickedSuccessfully) {
            switch (state){
                case STATE_ERROR:
                case STATE_LOADING:
                    refreshItems();
                    break;
                case STATE_DEFAULT:
                    if(isGradePickedSuccessfully && CollectionUtil.isNotEmpty(rows)) {
                        refreshItems();
                    } else {
                        rows.clear();
                        if (CollectionUtil.isNotEmpty(criteriaItems)) {
                            int itemCount = criteriaItems.size();
                            for (int i = 0; i < itemCount; i++) {
                                rows.add(new RubricRow(TYPE_ITEM, criteriaItems.get(i)));
                                rows.add(new RubricRow(i == itemCount - 1 ? TYPE_GAP_FULL : TYPE_SPAN, null));
                            }
                        }
                        if (manualEnabled) {
                            rows.add(new RubricRow(TYPE_MANUAL, null));
                            rows.add(new RubricRow(TYPE_GAP_FULL, null));
                        }
                        notifyDataSetChanged();
                    }
                    break;
                case STATE_SLIDING:
                    // The count is read before clearing, so the removal range covers every old
                    // row.
                    int removedCount = getItemCount();
                    rows.clear();
                    notifyItemRangeRemoved(0, removedCount);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            Log.d("AAAAA", "onClick: ");
            if (v.getId() == R.id.bbkit_rubric_list_item) {
                expandItem((RubricRow) v.getTag());
            } else if(v.getId() == R.id.bbkit_rubric_list_level) {
                selectLevel((RubricRow)v.getTag());
            } else if (v.getId() == R.id.rubric_pill_popup_manual || v == totalGradePill && manualEnabled) {
                if(state != STATE_LOADING){
                    selectedItems.clear();
                    Log.d("AAAAA", "setToEdit: ");
                    totalGradePill.setToEdit();
                }
            }
        }

        /**
         * Walks back to the nearest item row and marks the item as selected. If the level changed,
         * it stores the level, collapses the item's level rows and reports all picked levels.
         * Picking the level that is already stored leaves the list expanded and sends no callback.
         */
        private void selectLevel(RubricRow row) {
            int emptyItemIndex = 0;
            for (int i = rows.indexOf(row); i >= 0; i --){
                if(rows.get(i).viewType == TYPE_ITEM) {
                    emptyItemIndex = i;
                    break;
                }
            }
            final GradingCriteriaItem criteriaItem = row.item;
            selectedItems.add(criteriaItem);
            List<GradingCriteriaLevel> levels = criteriaItem.getCriteriaLevels();
            int itemIndex = criteriaItems.indexOf(criteriaItem);
            if (itemIndex >= 0) {
                // A reference comparison, which works because stored levels always come from the
                // item's own list instances.
                if (criteriaLevels[itemIndex] != levels.get(row.levelIndex)) {
                    criteriaLevels[itemIndex] = levels.get(row.levelIndex);
                    int index = emptyItemIndex + 1;

                    // For an item row at index 2 with 3 levels, rows 3 to 6 are removed: three
                    // level rows plus the gap.
                    removeRows(index, levels.size());

                    if (listener != null){
                        listener.onCriteriaPicked(criteriaLevels);
                    }
                }
            }
        }

        /**
         * Removes levelSize level rows plus the trailing gap, starting at firstIndex. RubricRow
         * does not override equals, so removeAll removes exactly these row instances.
         */
        private void removeRows(int firstIndex, int levelSize){
            pendingRows.clear();
            for (int i = 0; i < levelSize + 1; i++) {
                pendingRows.add(rows.get(firstIndex + i));
            }
            rows.removeAll(pendingRows);
            notifyItemRangeRemoved(firstIndex, pendingRows.size());
        }

        /**
         * Toggles an item's level rows. If the next row is a level row, the item is collapsed;
         * otherwise one row per level plus a gap is inserted. For example, an item at index 0 with
         * 2 levels inserts 3 rows at positions 1 to 3. Items without levels do nothing.
         */
        private void expandItem(RubricRow emptyItemRow) {
            int levelSize = CollectionUtil.size(emptyItemRow.item.getCriteriaLevels());
            if (levelSize > 0) {
                int itemIndex = rows.indexOf(emptyItemRow);
                // The bounds check comes before reading the next row, so the last row in the list
                // can still be tapped.
                if (itemIndex < getItemCount() - 1 && rows.get(itemIndex + 1).viewType == TYPE_LEVEL) {
                    // shrink to hide
                    removeRows(itemIndex + 1, levelSize);
                    return;
                } else {
                    pendingRows.clear();
                    for (int i = 0; i < levelSize; i++) {
                        RubricRow row = new RubricRow(TYPE_LEVEL, emptyItemRow.item, i);
                        pendingRows.add(row);
                    }
                    pendingRows.add(new RubricRow(TYPE_GAP, emptyItemRow.item));
                    rows.addAll(itemIndex + 1, pendingRows);
                    notifyItemRangeInserted(itemIndex + 1, pendingRows.size());
                }
            }

        }
    }

}
