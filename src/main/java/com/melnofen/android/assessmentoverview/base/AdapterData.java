/*
 * Describes one row of the overview list: the view type that picks its layout, the payload object,
 * a checkbox state and a grade status. The adapter changes the checked state of existing rows in
 * place when selection toggles, so the row objects outlive a single bind.
 */
package com.melnofen.android.assessmentoverview.base;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

/**
 * Data Structure being used in RecyclerView item
 * combine viewType and data
 */

public class AdapterData {

    public int viewType;
    /**
     * The payload type depends on viewType; the adapter casts it to SubmissionItem for group-item
     * rows.
     */
    public Object object;
    public CheckedListItemState checkedListItemState;
    public GradeStatus gradeStatus;
    public boolean actionEnabled = true;

    /**
     * Check state of a list item
     *
     */
    public static enum CheckedListItemState {
        /**
         * INVISIBLE is the state the two-argument constructor supplies when the caller gives none.
         */
        CHECKED, UNCHECKED, INVISIBLE
    }

    /**
     * The constructors chain down to the four-argument one, so a call with fewer arguments gets
     * INVISIBLE check state and a null grade status.
     */
    public AdapterData(int viewType, Object object) {
        this(viewType, object, CheckedListItemState.INVISIBLE);
    }

    public AdapterData(int viewType, Object object, CheckedListItemState checkedListItemState) {
        this(viewType, object, checkedListItemState, null);
    }

    public AdapterData(int viewType, Object object, CheckedListItemState checkedListItemState, GradeStatus gradeStatus) {
        this.viewType = viewType;
        this.object = object;
        this.checkedListItemState = checkedListItemState;
        this.gradeStatus = gradeStatus;
    }

    public CheckedListItemState getCheckedListItemState() {
        return checkedListItemState;
    }

    public GradeStatus getGradeStatus() {
        return gradeStatus;
    }

    public Object getObject() {
        return object;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isActionEnable() {
        return actionEnabled;
    }

    public void setActionEnable(boolean actionEnable) {
        this.actionEnabled = actionEnable;
    }

    public void setCheckedListItemState(CheckedListItemState checkedListItemState) {
        this.checkedListItemState = checkedListItemState;
    }

}
