/*
 * Keeps the expand/collapse state of an expandable text container and drives its view from it:
 * whether text is expanded, the laid-out line count, and the collapsed line limit. The view
 * reports layout results, text changes, settings and clicks through the on... methods. Each method
 * records the new value and, once onViewPrepared has run, pushes the state back through expand or
 * unexpand and showViewMoreButton. Before that, updateViewState returns at once, so early calls
 * only store values.
 */
package com.melnofen.android.coursediscussiongroup.view;

/**
 * The presenter that parse to {@link BaseCourseDiscussionExpandableTextContainerView}.
 * The logic of behaviors is archived here. The view is just do the layout work and the responses of presenter
 */
public class BaseCourseDiscussionExpandableTextContainerPresenter<V extends BaseCourseDiscussionExpandableTextContainerView> {

    public V view;

    /**
     * Collapsed line limit; it only changes through onMaxLinesUnexpandedChanged, which rejects
     * values of zero or less.
     */
    public int maxLinesUnexpanded = 3;
    public boolean textExpanded;
    public boolean viewPrepared;
    public int lineCount;

    public BaseCourseDiscussionExpandableTextContainerPresenter(V view) {
        this.view = view;
    }

    public final void updateViewState() {

        if (!viewPrepared) {
            return;
        }

        if (textExpanded) {

            view.expand();
        } else {

            view.unexpand();
        }

        // The button appears only when the text is longer than the limit: 5 lines with a limit of
        // 3 shows it, and 3 lines hides it.
        view.showViewMoreButton(lineCount > maxLinesUnexpanded);
    }

    public int getMaxLinesUnexpanded() {
        return maxLinesUnexpanded;
    }

    public boolean isTextExpanded() {
        return textExpanded;
    }

    public void onLayoutFinished(int lineCount) {
        this.lineCount = lineCount;
        updateViewState();
    }

    public void onMaxLinesUnexpandedChanged(int maxLinesUnexpanded) {

        // Zero or negative limits are ignored, and the old limit and view stay as they were.
        if (maxLinesUnexpanded <= 0) {
            return;
        }

        this.maxLinesUnexpanded = maxLinesUnexpanded;
        updateViewState();
    }

    /**
     * Toggles without calling updateViewState, so the button's visibility stays the same and the
     * prepared check is not applied.
     */
    public void onShowMoreClicked() {

        textExpanded = !textExpanded;

        if (textExpanded) {

            view.expand();
        } else {

            view.unexpand();
        }
    }

    public void onTextChanged(int lineCount) {

        // An unchanged count causes no view update.
        if (this.lineCount != lineCount) {

            this.lineCount = lineCount;
            updateViewState();
        }
    }

    public void onTextExpandedSet(boolean textExpanded) {

        if (this.textExpanded != textExpanded) {

            this.textExpanded = textExpanded;
            updateViewState();
        }
    }

    public void onViewPrepared() {

        viewPrepared = true;
    }
}
