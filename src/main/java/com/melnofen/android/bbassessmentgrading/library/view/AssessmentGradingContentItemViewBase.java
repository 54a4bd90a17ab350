/*
 * A vertical RecyclerView row that reports taps on the assignment section it shows. The
 * constructor inflates the layout a subclass names into this view, calls the subclass's initViews,
 * and registers the row as its own click listener. Each tap sends the row's current data to the
 * PublishSubject given through setOnItemClickListener. Both data and the subject must be assigned
 * before taps reach any subscriber.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;

import rx.subjects.PublishSubject;

/**
 * Base of the rows of the grading content list: inflates the row layout and, when tapped,
 * publishes the row's section to the click subject.
 */
public abstract class AssessmentGradingContentItemViewBase extends LinearLayout implements View.OnClickListener {
    /**
     * This is the value emitted on a tap. While it is null, taps are dropped.
     */
    public AssessmentGradingAssignmentSection data;
    /**
     * Taps are dropped until this subject is set through setOnItemClickListener.
     */
    public PublishSubject<AssessmentGradingAssignmentSection> onItemClickListener;

    public AssessmentGradingContentItemViewBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // getLayoutId and initViews run inside this constructor, before a subclass's own
        // constructor body and field initializers have run. Their overrides must not depend on
        // subclass state that is set there.
        inflate(getContext(), getLayoutId(), this);
        initViews();
        setOnClickListener(this);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setData(AssessmentGradingAssignmentSection data);

    public void setOnItemClickListener(PublishSubject<AssessmentGradingAssignmentSection> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // With either value missing, a tap does nothing: no emission and no exception.
        if (onItemClickListener != null && data != null) {
            onItemClickListener.onNext(data);
        }
    }
}
