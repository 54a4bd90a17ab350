/*
 * A row holding a help button and an optional feedback button, with a divider that is visible
 * exactly when feedback is. switchTo is the single place that changes visibility and it records
 * the choice in feedbackShown. That flag is written into a SavedState and re-applied on restore,
 * so the choice survives view state recreation. Clicks go to an optional
 * OnHelpFeedbackClickListener, which is looked up at click time and skipped when null.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.R;

/**
 * Help and Feedback buttons
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BbLoginHelpFeedbackLayout extends LinearLayout {

    private View helpView;
    private View feedbackDivider;
    private View feedbackView;

    /**
     * Mirrors whether the divider and feedback view are VISIBLE; only switchTo writes it.
     */
    private boolean feedbackShown;

    private OnHelpFeedbackClickListener onHelpFeedbackClickListener;

    public BbLoginHelpFeedbackLayout(Context context) {
        super(context);
        initViews(context);
    }

    public BbLoginHelpFeedbackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BbLoginHelpFeedbackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.bblogin_layout_help_feedback, this);

        helpView = findViewById(R.id.bblogin_help);
        helpView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnHelpFeedbackClickListener() != null) {
                    getOnHelpFeedbackClickListener().onHelpClick(v);
                }
            }
        });

        feedbackDivider = findViewById(R.id.bblogin_help_feedback_divider);

        feedbackView = findViewById(R.id.bblogin_feed);
        feedbackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnHelpFeedbackClickListener onHelpFeedbackClickListener =
                        getOnHelpFeedbackClickListener();
                if (onHelpFeedbackClickListener != null) {
                    onHelpFeedbackClickListener.onFeedbackClick(v);
                }
            }
        });

        // Starts in the help-only state, so feedbackShown is false until showHelpAndFeedback or a
        // restore changes it.
        showHelpOnly();
    }

    public boolean isFeedbackShown() {
        return feedbackShown;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires the state to be the SavedState built by onSaveInstanceState; the
        // parent part is restored first, then the flag is applied through switchTo so visibility
        // and the flag stay in step.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        switchTo(savedState.feedbackShown);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the base state so the view's standard state is kept and the feedback flag rides
        // along with it.
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.feedbackShown = this.feedbackShown;
        return savedState;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Null checks cover calls made before initViews has assigned the child views.
        if (helpView != null) {
            helpView.setEnabled(enabled);
        }

        if (feedbackView != null) {
            feedbackView.setEnabled(enabled);
        }
    }

    public void setOnHelpFeedbackClickListener(OnHelpFeedbackClickListener onHelpFeedbackClickListener) {
        this.onHelpFeedbackClickListener = onHelpFeedbackClickListener;
    }

    public void showHelpAndFeedback() {
        switchTo(true);
    }

    public void showHelpOnly() {
        switchTo(false);
    }

    /**
     * Help stays visible in both states; the divider and feedback view use GONE rather than
     * INVISIBLE, so hiding them frees their space in the row.
     */
    public void switchTo(boolean showFeedback) {
        helpView.setVisibility(VISIBLE);
        feedbackDivider.setVisibility(showFeedback ? VISIBLE : GONE);
        feedbackView.setVisibility(showFeedback ? VISIBLE : GONE);
        this.feedbackShown = showFeedback;
    }

    private OnHelpFeedbackClickListener getOnHelpFeedbackClickListener() {
        return onHelpFeedbackClickListener;
    }

    public static interface OnHelpFeedbackClickListener {
        void onHelpClick(View v);

        void onFeedbackClick(View v);
    }

    /**
     * Parcel layout is the base state followed by one boxed Boolean; the read order in the Parcel
     * constructor must match the write order in writeToParcel.
     */
    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        boolean feedbackShown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // readValue returns the Boolean written by writeValue, which is then cast and unboxed;
            // a null value here would throw on unboxing.
            this.feedbackShown = (Boolean) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeValue(this.feedbackShown);
        }

        /**
         * Required by the Parcelable contract so the framework can rebuild SavedState instances
         * from a Parcel.
         */
        static class SavedStateCreator implements Creator<SavedState> {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }
    }
}
