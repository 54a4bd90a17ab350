/*
 * Abstract LinearLayout that lets a text view supplied by a subclass collapse to a set number of
 * lines behind a show-more/show-less control. After inflation it adds the control as the last
 * child, sends its clicks to the presenter and marks the presenter prepared. The presenter then
 * calls expand, unexpand and showViewMoreButton back on this view. listenLayoutToDisplayShowMore
 * reports the text's line count to the presenter after the next layout pass, which decides whether
 * the control is shown.
 */
package com.melnofen.android.coursediscussionthread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.melnofen.android.coursediscussionthread.R;

public abstract class BaseCourseDiscussionExpandableTextContainerView extends LinearLayout {
    /**
     * Built by getPresenter during field initialization, which runs before the constructor body
     * and before any subclass field is set.
     */
    public BaseCourseDiscussionExpandableTextContainerPresenter presenter = getPresenter();
    public OnShowMoreClickListener showMoreClickListener;
    public View showMoreView;
    public TextView seeAllText;
    public ImageView seeAllIcon;
    public TextView contentTextView;

    public interface OnShowMoreClickListener {
        void onShowMoreClicked(boolean expanded);
    }

    /**
     * Subclasses return the text view to collapse; onFinishInflate looks it up once.
     */
    public abstract TextView getCntentTextView();

    public BaseCourseDiscussionExpandableTextContainerPresenter getPresenter() {
        return new BaseCourseDiscussionExpandableTextContainerPresenter(this);
    }

    public BaseCourseDiscussionExpandableTextContainerView(Context context) {
        this(context, null);
    }

    public BaseCourseDiscussionExpandableTextContainerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseCourseDiscussionExpandableTextContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void expand() {
        // Unlimited lines show the whole text; rotation 0 here and 180 in unexpand flip the arrow
        // icon.
        this.contentTextView.setMaxLines(Integer.MAX_VALUE);
        this.seeAllIcon.setRotation(0.0f);
        this.seeAllText.setText(R.string.bbcourse_discussion_thread_content_text_show_less);
    }

    public int getMaxLinesUnexpanded() {
        return this.presenter.getMaxLinesUnexpanded();
    }

    public boolean isTextExpanded() {
        return this.presenter.isTextExpanded();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.contentTextView = getCntentTextView();
        ViewCompat.setImportantForAccessibility(this.contentTextView, 1);
        this.showMoreView = LayoutInflater.from(getContext()).inflate(R.layout.bbcourse_discussion_thread_expandable_text_container_show_more_view, this, false);
        // Added after the existing children so the control sits below the text.
        addView(this.showMoreView, getChildCount());
        this.seeAllText = (TextView) this.showMoreView.findViewById(R.id.tv_see_all);
        this.seeAllIcon = (ImageView) this.showMoreView.findViewById(R.id.iv_see_all);
        this.showMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter toggles first, so the listener receives the new expanded state.
                BaseCourseDiscussionExpandableTextContainerView.this.presenter.onShowMoreClicked();
                if (BaseCourseDiscussionExpandableTextContainerView.this.showMoreClickListener != null) {
                    BaseCourseDiscussionExpandableTextContainerView.this.showMoreClickListener.onShowMoreClicked(BaseCourseDiscussionExpandableTextContainerView.this.presenter.isTextExpanded());
                }
            }
        });
        ViewCompat.setImportantForAccessibility(this.showMoreView, 4);
        // Must come last: before this, presenter updates are ignored, and expand/unexpand need the
        // views looked up above.
        this.presenter.onViewPrepared();
    }

    public void listenLayoutToDisplayShowMore() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so only the first layout after the call reports a line count.
                BaseCourseDiscussionExpandableTextContainerView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BaseCourseDiscussionExpandableTextContainerView.this.presenter.onLayoutFinished(BaseCourseDiscussionExpandableTextContainerView.this.contentTextView.getLineCount());
            }
        });
    }

    public void setMaxLinesUnexpanded(int maxLines) {
        this.presenter.onMaxLinesUnexpandedChanged(maxLines);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        this.showMoreClickListener = onShowMoreClickListener;
    }

    public void setTextExpanded(boolean expanded) {
        this.presenter.onTextExpandedSet(expanded);
    }

    public void showViewMoreButton(boolean show) {
        this.showMoreView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void unexpand() {
        // Collapses to the presenter's current limit, so a changed limit takes effect on the next
        // collapse.
        this.contentTextView.setMaxLines(this.presenter.getMaxLinesUnexpanded());
        this.seeAllIcon.setRotation(180.0f);
        this.seeAllText.setText(R.string.bbcourse_discussion_thread_content_text_show_more);
    }
}
