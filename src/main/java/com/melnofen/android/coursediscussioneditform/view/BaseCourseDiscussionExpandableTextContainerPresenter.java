/*
 * Holds the expand/collapse state for an expandable text view and pushes it to that view.
 * Callbacks for layout, text change, collapsed-limit change and explicit expansion update the line
 * count or flags and then call updateExpandState. updateExpandState does nothing until
 * onViewPrepared has run. The "view more" button appears only when the text has more lines than
 * the collapsed limit.
 */
package com.melnofen.android.coursediscussioneditform.view;

public class BaseCourseDiscussionExpandableTextContainerPresenter<V extends BaseCourseDiscussionExpandableTextContainerView> {

    public int lineCount;
    public int maxLinesUnexpanded = 3;
    public boolean textExpanded;
    public boolean viewPrepared;

    public V view;

    public BaseCourseDiscussionExpandableTextContainerPresenter(V view) {
        this.view = view;
    }

    public final void updateExpandState() {
        if (viewPrepared) {
            if (textExpanded) {
                view.expand();
            } else {
                view.unexpand();
            }

            // Example: 5 lines with a limit of 3 shows the button, while exactly 3 lines hides it.
            view.showViewMoreButton(lineCount > maxLinesUnexpanded);
        }
    }

    public int getMaxLinesUnexpanded() {
        return maxLinesUnexpanded;
    }

    public boolean isTextExpanded() {
        return textExpanded;
    }

    public void onLayoutFinished(int lineCount) {
        if (this.lineCount != lineCount) {
            this.lineCount = lineCount;
            updateExpandState();
        }
    }

    public void onMaxLinesUnexpandedChanged(int maxLinesUnexpanded) {
        // Zero or negative limits are ignored, so the collapsed limit stays at least 1 (default
        // 3).
        if (maxLinesUnexpanded > 0) {
            this.maxLinesUnexpanded = maxLinesUnexpanded;
            updateExpandState();
        }
    }

    /**
     * Toggles and applies the state directly, without checking viewPrepared and without
     * recomputing button visibility. It is only reached from the toggle row's click, which exists
     * after inflation.
     */
    public void onShowMoreClicked() {
        this.textExpanded = !this.textExpanded;
        if (this.textExpanded) {
            view.expand();
        } else {
            view.unexpand();
        }
    }

    public void onTextChanged(int lineCount) {
        if (this.lineCount != lineCount) {
            this.lineCount = lineCount;
            updateExpandState();
        }
    }

    public void onTextExpandedSet(boolean textExpanded) {
        if (this.textExpanded != textExpanded) {
            this.textExpanded = textExpanded;
            updateExpandState();
        }
    }

    public void onViewPrepared() {
        viewPrepared = true;
    }
}
