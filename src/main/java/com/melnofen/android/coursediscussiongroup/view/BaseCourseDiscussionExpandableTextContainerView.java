/*
 * Abstract LinearLayout that wraps a TextView supplied by a subclass and appends a show more /
 * show less row below it, leaving the state to a presenter. The constructor creates the presenter
 * through the overridable getPresenter. onFinishInflate then finds the content text view, inflates
 * and appends the row, wires the row's click to the presenter and an optional listener, and
 * finally marks the presenter prepared. The presenter calls back expand, unexpand and
 * showViewMoreButton, which set the line limit and the row's label and icon rotation. Line counts
 * reach the presenter through listenLayoutToDisplayShowMore after the next layout pass.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.melnofen.android.coursediscussiongroup.R;

/**
 * The view that support expandable functionality for any content view
 */
public abstract class BaseCourseDiscussionExpandableTextContainerView extends LinearLayout {

    public BaseCourseDiscussionExpandableTextContainerPresenter presenter;
    public TextView contentTextView;
    public OnShowMoreClickListener showMoreClickListener;

    public View showMoreView;
    public TextView showMoreText;
    public ImageView showMoreIcon;

    public BaseCourseDiscussionExpandableTextContainerView(Context context) {
        this(context, null);
    }

    public BaseCourseDiscussionExpandableTextContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCourseDiscussionExpandableTextContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the superclass constructor chain, before a subclass's field
        // initialisers, so an overriding getPresenter cannot rely on subclass fields.
        presenter = getPresenter();
    }

    /**
     * Read once in onFinishInflate; expand and unexpand use the result directly, so it must be
     * non-null by the time the presenter calls them.
     */
    public abstract TextView getCntentTextView();

    public void expand(){

        // Integer.MAX_VALUE lifts the line limit so the whole text shows.
        contentTextView.setMaxLines(Integer.MAX_VALUE);

        // Update show more button state
        showMoreIcon.setRotation(0);
        showMoreText.setText(R.string.bbcourse_discussion_group_description_show_less);
    }

    public int getMaxLinesUnexpanded() {
        return presenter.getMaxLinesUnexpanded();
    }

    public BaseCourseDiscussionExpandableTextContainerPresenter getPresenter(){
        return new BaseCourseDiscussionExpandableTextContainerPresenter(this);
    }

    public boolean isTextExpanded() {
        return presenter.isTextExpanded();
    }

    public void listenLayoutToDisplayShowMore() {

        // Wait for the next global layout to read the line count.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The listener removes itself first, so it reports only once per request and later
                // layout passes do not report again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // ExpandableListItemView lifts the line limit before asking for this, so the count
                // covers the full text rather than the collapsed lines.
                presenter.onLayoutFinished(contentTextView.getLineCount());
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        contentTextView = getCntentTextView();
        // Set text view as important for accessibility.
        ViewCompat.setImportantForAccessibility(contentTextView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // Add additional view
        showMoreView = LayoutInflater.from(getContext()).inflate(R.layout.course_discussion_expandable_text_container_show_more_view, this, false);
        // Passing the current child count as the index adds the row after all inflated children,
        // so it sits below the content.
        addView(showMoreView, getChildCount());

        showMoreText = (TextView) showMoreView.findViewById(R.id.tv_see_all);
        showMoreIcon = (ImageView) showMoreView.findViewById(R.id.iv_see_all);
        // The presenter toggles first, so the listener receives the new state: true right after
        // expanding and false after collapsing.
        showMoreView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.onShowMoreClicked();
                if (showMoreClickListener != null) {
                    showMoreClickListener.onShowMoreClicked(presenter.isTextExpanded());
                }
            }
        });

        // Set show more view as not important for accessibility.
        ViewCompat.setImportantForAccessibility(showMoreView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        // Runs last, so updateViewState only acts once contentTextView and the show-more views
        // exist.
        presenter.onViewPrepared();
    }

    public void setMaxLinesUnexpanded(int maxLinesUnexpaned) {
        presenter.onMaxLinesUnexpandedChanged(maxLinesUnexpaned);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        this.showMoreClickListener = listener;
    }


    public void setTextExpanded(boolean expanded) {
        presenter.onTextExpandedSet(expanded);
    }

    public void showViewMoreButton(boolean show) {
        // GONE also frees the row's space in the layout.
        showMoreView.setVisibility(show ? VISIBLE : GONE);
    }

    public void unexpand(){

        // The limit comes from the presenter, so a change made by setMaxLinesUnexpanded applies on
        // the next collapse.
        int maxLines = presenter.getMaxLinesUnexpanded();

        contentTextView.setMaxLines(maxLines);

        // Set show more view state.
        showMoreIcon.setRotation(180);
        showMoreText.setText(R.string.bbcourse_discussion_group_description_show_more);
    }

    public interface OnShowMoreClickListener{
        void onShowMoreClicked(boolean isExpanding);
    }
}
