package com.melnofen.mobile.android.bbkit.view.pulltorefresh;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.refreshview.indicator.IIndicator;
import com.melnofen.mobile.android.bbkit.view.refreshview.loaders.BbKitPullToRefreshProgressView;

/**
 * BbKitPullToRefreshLayout provides the API to plug-and-play the pull to refresh widget to a layout,
 * where pulling out action can start a spinner indicating loading has started.
 */

public class BbKitPullToRefreshLayout extends SmoothRefreshLayout {

    /**
     * PullToRefreshScrollListener provides the callback mechanism for this layout.
     * Implement the callback function to necessary actions after a pull gesture has been made.
     */
    public static abstract class PullToRefreshScrollListener {
        public void onScrollChange() {

        }

        public void onScrollEndReached() {

        }

        public abstract void onPulledToRefresh();
    }

    public BbKitPullToRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public BbKitPullToRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitPullToRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //the custom header under this view
    public BbKitPullToRefreshProgressView<IIndicator> progressView;

    public PullToRefreshScrollListener scrollListener;

    /**
     * Set once the progress view finishes a full cycle; dismissal only runs while this is true, so
     * the spinner never stops mid-cycle.
     */
    public boolean refreshPending;
    /**
     * Records a dismiss call that arrived before the cycle completed; onOneCycleCompleted replays
     * it.
     */
    public boolean dismissRequested;
    /**
     * Raised by showRefreshProgressView and cleared only after the dismiss animation's duration
     * has elapsed.
     */
    public boolean pullToRefreshInProgress;

    /**
     * This method should be called when the content of the recycle view has been refreshed.
     * If the progress cycle has not completed yet, the dismissal is deferred until it does.
     */
    public void dismissPullToRefreshLoading() {
        // Either path clears one of the two flags, so a single dismiss call is never run twice.
        if (refreshPending) {
            refreshPending = false;
            // The flag is cleared after the same 450 ms given to refreshComplete, so
            // isPullToRefreshInProgress stays true until the header has finished collapsing.
            final long duration = 450;
            refreshComplete(duration);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshInProgress = false;
                }
            }, duration);
        } else {
            dismissRequested = true;
        }
    }

    public boolean isPullToRefreshInProgress() {
        return pullToRefreshInProgress;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        progressView = new BbKitPullToRefreshProgressView<>(getContext());
        // Index 0 puts the progress view first among the children, under the content, as the
        // header.
        addView(progressView, 0);
        int activityBackgroundColor = getResources().getColor(R.color.bbkit_activity_background);
        setBackgroundColor(activityBackgroundColor);
        progressView.setBackgroundColor(activityBackgroundColor);

        // Runs after progressView is created because it registers a listener on it; calling it
        // earlier would throw a NullPointerException.
        setupRefreshLayout();
    }

    public final void setupRefreshLayout() {
        setDisableBounceTop(true);
        setEnableKeepRefreshView(true);
        setEnableOldTouchHandling(false);
        // Load-more is disabled, so onLoadingMore below may never fire; onScrollEndReached depends
        // on that callback.
        setDisableLoadMore(true);
        setMaxMoveRatioOfHeader(4f);
        setDisableLoadMoreWhenContentNotFull(true);

        // setup listeners
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                if (scrollListener != null) {
                    scrollListener.onScrollEndReached();
                }
            }
        });
        progressView.setListener(new BbKitPullToRefreshProgressView.PullListener() {
            @Override
            public void onRefreshTriggered() {
                if (scrollListener != null) {
                    scrollListener.onPulledToRefresh();
                }
            }

            @Override
            public void onOneCycleCompleted() {
                // Marks the cycle complete before checking for a deferred dismiss, so the
                // recursive dismiss call takes its refreshPending branch.
                refreshPending = true;
                if (dismissRequested) {
                    dismissRequested = false;
                    dismissPullToRefreshLoading();
                }
            }
        });
        addOnStatusChangedListener(new OnStatusChangedListener() {
            @Override
            public void onStatusChanged(byte oldStatus, byte newStatus) {
                if (scrollListener != null) {
                    scrollListener.onScrollChange();
                }
            }
        });
    }

    /**
     * Set the callback method activity used for the refresh gesture.
     *
     * @param listener callback method used to trigger the actual refresh call.
     */
    public void setPullToRefreshListener(PullToRefreshScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Show the custom refresh progress view underneath and give a short vibration.
     * There is a dismiss call to hide the progress view explicitly.
     */
    public void showRefreshProgressView() {
        pullToRefreshInProgress = true;
        progressView.startProgress();
        // startProgress runs before forceRefresh so the custom header is already animating when
        // the layout opens to show it.
        forceRefresh();
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null && v.hasVibrator()) {
            // A 5 ms pulse gives only a tick of feedback; devices without a vibrator are skipped.
            v.vibrate(5);
        }
    }
}
