/*
 * Provides a LinearLayout base for text that collapses to a line limit, with a "show more/less"
 * row appended below it. Subclasses supply the text view through getCntentTextView. The
 * constructor obtains the presenter from getPresenter. onFinishInflate builds the toggle row,
 * wires its click and then marks the presenter prepared. From then on the presenter drives expand,
 * unexpand and showViewMoreButton. listenLayoutToDisplayShowMore reports the rendered line count
 * once, after the next layout.
 */
package com.melnofen.android.coursediscussioneditform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.melnofen.android.coursediscussioneditform.R;

public abstract class BaseCourseDiscussionExpandableTextContainerView extends LinearLayout {

    /**
     * Receives the expanded state as it is after the toggle has been applied.
     */
    public interface OnShowMoreClickListener {
        void onShowMoreClicked(boolean expandedAfterClick);
    }

    public BaseCourseDiscussionExpandableTextContainerPresenter presenter;
    public OnShowMoreClickListener showMoreClickListener;
    public TextView contentTextView;
    public View showMoreContainer;
    public ImageView showMoreIcon;
    public TextView showMoreText;

    public BaseCourseDiscussionExpandableTextContainerView(Context context) {
        this(context, null);
    }

    public BaseCourseDiscussionExpandableTextContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCourseDiscussionExpandableTextContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the superclass constructor, before a subclass's own field initializers. An
        // override of getPresenter must therefore not depend on subclass fields.
        presenter = getPresenter();
    }

    public static BaseCourseDiscussionExpandableTextContainerPresenter presenterOf(BaseCourseDiscussionExpandableTextContainerView view) {
        return view.presenter;
    }

    public static OnShowMoreClickListener clickListenerOf(BaseCourseDiscussionExpandableTextContainerView view) {
        return view.showMoreClickListener;
    }

    public static TextView contentTextViewOf(BaseCourseDiscussionExpandableTextContainerView view) {
        return view.contentTextView;
    }

    /**
     * Called from onFinishInflate, so XML children can be looked up. The result becomes
     * contentTextView, which expand and unexpand require to be non-null.
     */
    public abstract TextView getCntentTextView();

    public void expand() {
        // Integer.MAX_VALUE removes the line limit.
        // CourseDiscussionExpandableDescriptionContainerView checks for this exact value to tell
        // that the text is expanded.
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        showMoreIcon.setRotation(0);
        showMoreText.setText(R.string.bbcourse_course_discussion_edit_form_description_show_less);
    }

    public int getMaxLinesUnexpanded() {
        return presenter.getMaxLinesUnexpanded();
    }

    public BaseCourseDiscussionExpandableTextContainerPresenter getPresenter() {
        return new BaseCourseDiscussionExpandableTextContainerPresenter<>(this);
    }

    public boolean isShowMoreButtonVisible() {
        return showMoreContainer.getVisibility() == VISIBLE;
    }

    public boolean isTextExpanded() {
        return presenter.isTextExpanded();
    }

    public void listenLayoutToDisplayShowMore() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each call to listenLayoutToDisplayShowMore
                // reports exactly one layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The line count is read only here because a TextView knows its line count only
                // after it has been laid out.
                presenterOf(BaseCourseDiscussionExpandableTextContainerView.this).onLayoutFinished(contentTextViewOf(BaseCourseDiscussionExpandableTextContainerView.this).getLineCount());
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        contentTextView = getCntentTextView();

        ViewCompat.setImportantForAccessibility(contentTextView, IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Inflated without attaching, then added at index getChildCount(), so the toggle row
        // always sits after the content children from XML.
        showMoreContainer = LayoutInflater.from(getContext()).inflate(R.layout.bbcourse_course_discussion_expandable_description_show_more_view, this, false);
        addView(showMoreContainer, getChildCount());
        showMoreText = showMoreContainer.findViewById(R.id.tv_see_all);
        showMoreIcon = showMoreContainer.findViewById(R.id.iv_see_all);
        showMoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter toggles before the external listener is called, so the listener
                // receives the new state.
                presenterOf(BaseCourseDiscussionExpandableTextContainerView.this).onShowMoreClicked();

                if (clickListenerOf(BaseCourseDiscussionExpandableTextContainerView.this) != null) {
                    clickListenerOf(BaseCourseDiscussionExpandableTextContainerView.this).onShowMoreClicked(presenterOf(BaseCourseDiscussionExpandableTextContainerView.this).isTextExpanded());
                }
            }
        });
        // The toggle row is hidden from accessibility services, while the content text is marked
        // important.
        ViewCompat.setImportantForAccessibility(showMoreContainer, IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        // Must come last. updateExpandState touches contentTextView, showMoreIcon, showMoreText
        // and showMoreContainer, which are null until the lines above have run.
        presenter.onViewPrepared();
    }

    public void setMaxLinesUnexpanded(int maxLinesUnexpanded) {
        presenter.onMaxLinesUnexpandedChanged(maxLinesUnexpanded);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        this.showMoreClickListener = listener;
    }

    public void setTextExpanded(boolean expand) {
        presenter.onTextExpandedSet(expand);
    }

    public void showViewMoreButton(boolean show) {
        // GONE removes the row from the layout instead of leaving blank space.
        showMoreContainer.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void unexpand() {
        // Restores the presenter's collapsed limit, and the rotation of 180 flips the icon
        // relative to expand.
        contentTextView.setMaxLines(presenter.getMaxLinesUnexpanded());
        showMoreIcon.setRotation(180);
        showMoreText.setText(R.string.bbcourse_course_discussion_edit_form_description_show_more);
    }
}
