/*
 * Holds expand/collapse state for a text container view and decides when the view expands,
 * collapses and shows its show-more control. State changes go through updateExpansionState, which
 * does nothing until onViewPrepared has been called. After that it applies the expanded flag and
 * shows the control only when the text has more lines than the collapsed limit, which defaults to
 * 3.
 */
package com.melnofen.android.coursediscussionthread.view;

public class BaseCourseDiscussionExpandableTextContainerPresenter<V extends BaseCourseDiscussionExpandableTextContainerView> {
    public V view;
    public boolean viewPrepared;
    public int maxLinesUnexpanded = 3;
    public int lineCount;
    public boolean textExpanded;

    public BaseCourseDiscussionExpandableTextContainerPresenter(V view) {
        this.view = view;
    }

    public final void updateExpansionState() {
        if (this.viewPrepared) {
            if (this.textExpanded) {
                this.view.expand();
            } else {
                this.view.unexpand();
            }
            // Example: 5 lines with a limit of 3 shows the control; exactly 3 lines hides it.
            this.view.showViewMoreButton(this.lineCount > this.maxLinesUnexpanded);
        }
    }

    public int getMaxLinesUnexpanded() {
        return this.maxLinesUnexpanded;
    }

    public boolean isTextExpanded() {
        return this.textExpanded;
    }

    public void onLayoutFinished(int lineCount) {
        this.lineCount = lineCount;
        updateExpansionState();
    }

    public void onMaxLinesUnexpandedChanged(int maxLines) {
        // Zero or negative limits are ignored and the old limit stays.
        if (maxLines > 0) {
            this.maxLinesUnexpanded = maxLines;
            updateExpansionState();
        }
    }

    public void onShowMoreClicked() {
        // Toggles and applies the state directly on the view; the control's visibility is left as
        // it is.
        this.textExpanded = !this.textExpanded;
        if (this.textExpanded) {
            this.view.expand();
        } else {
            this.view.unexpand();
        }
    }

    public void onTextChanged(int lineCount) {
        // An unchanged line count skips the view update.
        if (this.lineCount != lineCount) {
            this.lineCount = lineCount;
            updateExpansionState();
        }
    }

    public void onTextExpandedSet(boolean expanded) {
        if (this.textExpanded != expanded) {
            this.textExpanded = expanded;
            updateExpansionState();
        }
    }

    public void onViewPrepared() {
        this.viewPrepared = true;
    }
}
