/*
 * Drives pull-to-refresh from one offset, mIndicator.currentPos, which onLayout uses to place the
 * header just above the content. Finger moves set it directly through moveTo; releases animate it
 * through scrollTo, which calls moveTo on each frame. mStatus goes from INIT to PREPARE on the
 * first pull, to REFRESHING on a release past offsetToRefresh or on forceRefresh, and to COMPLETE
 * from refreshComplete, then back to INIT once the content is at 0. Every change goes to the
 * status listeners, and the header is told of each step.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.view.refreshview.extra.IRefreshView;
import com.melnofen.mobile.android.bbkit.view.refreshview.indicator.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout whose content can be pulled down to refresh. Its header is the child that is an
 * {@link IRefreshView}; the first other child is the content. Pulling moves the content down
 * (with resistance); releasing past the header's height starts a refresh, which lasts until
 * {@link #refreshComplete(long)}.
 */
public class SmoothRefreshLayout extends ViewGroup {

    /**
     * Every status change in this class goes through changeStatus, so status listeners see each
     * one.
     */
    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_COMPLETE = 5;

    /**
     * Pulls move the content by this fraction of the finger's movement.
     */
    public static final float RESISTANCE = 0.5f;
    public static final long SCROLL_DURATION = 300;

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(byte oldStatus, byte newStatus);
    }

    /**
     * The positions of the pull.
     */
    public static class DefaultIndicator implements IIndicator {
        /**
         * Pixels the content sits below its rest position, changed by moveTo; touch moves clamp it
         * at 0.
         */
        public int currentPos;
        public int lastPos;
        /**
         * Header height, updated on every measure; with no header it is 0, and a release then
         * never refreshes.
         */
        public int offsetToRefresh;

        @Override
        public int getCurrentPos() {
            return currentPos;
        }

        @Override
        public int getLastPos() {
            return lastPos;
        }

        @Override
        public int getOffsetToRefresh() {
            return offsetToRefresh;
        }

        @Override
        public boolean hasJustLeftStartPosition() {
            // For example, a move from 0 to 12 gives true, and the next move from 12 to 20 gives
            // false.
            return lastPos == 0 && currentPos > 0;
        }
    }

    public byte mStatus = SR_STATUS_INIT;
    public final DefaultIndicator mIndicator = new DefaultIndicator();
    public final List<OnStatusChangedListener> mStatusChangedListeners = new ArrayList<>();
    public OnRefreshListener mRefreshListener;
    public IRefreshView<IIndicator> mHeaderView;
    public View mContentView;
    public ValueAnimator mScroller;

    public boolean mDisableRefresh;
    public boolean mDisablePerformRefresh;
    public boolean mDisableLoadMore;
    public boolean mDisableBounceTop;
    public boolean mDisableLoadMoreWhenContentNotFull;
    public boolean mEnableKeepRefreshView;
    public boolean mEnableOldTouchHandling;
    public float mMaxMoveRatioOfHeader = 0f;

    public final int mTouchSlop;
    public float mDownY;
    /**
     * Y of the last handled move; each move shifts the content by the change since this value.
     */
    public float mLastY;
    public boolean mDragging;

    public SmoothRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void addOnStatusChangedListener(OnStatusChangedListener listener) {
        mStatusChangedListeners.add(listener);
    }

    public void setDisableRefresh(boolean disable) {
        mDisableRefresh = disable;
    }

    /**
     * The content can still be pulled, but a release does not refresh.
     */
    public void setDisablePerformRefresh(boolean disable) {
        mDisablePerformRefresh = disable;
    }

    public void setDisableLoadMore(boolean disable) {
        mDisableLoadMore = disable;
    }

    public void setDisableLoadMoreWhenContentNotFull(boolean disable) {
        mDisableLoadMoreWhenContentNotFull = disable;
    }

    public void setDisableBounceTop(boolean disable) {
        mDisableBounceTop = disable;
    }

    /**
     * While refreshing, the header stays shown at its height.
     */
    public void setEnableKeepRefreshView(boolean enable) {
        mEnableKeepRefreshView = enable;
    }

    public void setEnableOldTouchHandling(boolean enable) {
        mEnableOldTouchHandling = enable;
    }

    /**
     * The content moves at most this many header heights; 0 or less means no limit.
     */
    public void setMaxMoveRatioOfHeader(float ratio) {
        mMaxMoveRatioOfHeader = ratio;
    }

    /**
     * Starts a refresh as if the user had pulled past the header and let go.
     */
    public void forceRefresh() {
        // Repeated calls while refreshing do nothing, so the refresh listener is not called twice.
        if (mStatus == SR_STATUS_REFRESHING || mDisableRefresh) {
            return;
        }
        // A forced refresh still passes through PREPARE, so the header and listeners see the same
        // order as for a pull.
        if (mStatus != SR_STATUS_PREPARE) {
            changeStatus(SR_STATUS_PREPARE);
            if (mHeaderView != null) {
                mHeaderView.onRefreshPrepare(this);
            }
        }
        startRefreshing();
        // Without keep-refresh-view the content goes to 0 while the status stays REFRESHING,
        // because moveTo resets only from COMPLETE or PREPARE.
        scrollTo(mEnableKeepRefreshView ? getHeaderHeight() : 0);
    }

    /**
     * Ends the refresh after the given delay: the header is told and the content goes back.
     */
    public void refreshComplete(long delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs after the delay, so a second call, or a call with no refresh
                // running, does nothing.
                if (mStatus != SR_STATUS_REFRESHING) {
                    return;
                }
                changeStatus(SR_STATUS_COMPLETE);
                if (mHeaderView != null) {
                    mHeaderView.onRefreshComplete(SmoothRefreshLayout.this, true);
                }
                // When the animation reaches 0, moveTo sees COMPLETE and resets to INIT; if the
                // content is already at 0, scrollTo resets at once.
                scrollTo(0);
            }
        }, delay);
    }

    public final void startRefreshing() {
        changeStatus(SR_STATUS_REFRESHING);
        if (mHeaderView != null) {
            mHeaderView.onRefreshBegin(this, mIndicator);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshing();
        }
    }

    public final void changeStatus(byte status) {
        byte old = mStatus;
        mStatus = status;
        // Listeners are called even when the new status equals the old one.
        for (OnStatusChangedListener listener : mStatusChangedListeners) {
            listener.onStatusChanged(old, status);
        }
    }

    @SuppressWarnings("unchecked")
    public final void findChildren() {
        mHeaderView = null;
        mContentView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IRefreshView) {
                IRefreshView<IIndicator> view = (IRefreshView<IIndicator>) child;
                if (mHeaderView == null && view.getType() == IRefreshView.TYPE_HEADER) {
                    mHeaderView = view;
                }
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
    }

    public final int getHeaderHeight() {
        if (mHeaderView == null) {
            return 0;
        }
        int height = mHeaderView.getCustomHeight();
        // Before the first measure, the measured height is 0.
        return height > 0 ? height : mHeaderView.getView().getMeasuredHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A header with a custom height gets exactly that height and the full width, whatever
            // its layout params say.
            if (mHeaderView != null && child == mHeaderView.getView() && mHeaderView.getCustomHeight() > 0) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mHeaderView.getCustomHeight(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            // Only the content sets this layout's height; the header sits above the top. For
            // example, header 150 and content 800 under AT_MOST 1000 give 800.
            if (child == mContentView) {
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
        // Children that match the parent take its final size.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child == mContentView) {
                LayoutParams lp = child.getLayoutParams();
                // The padding of 0 offers the content the whole final size: exactly for
                // MATCH_PARENT, at most for WRAP_CONTENT.
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), 0, lp.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY), 0, lp.height));
            }
        }
        // Set after measuring, so onRelease always compares against the header's current height.
        mIndicator.offsetToRefresh = getHeaderHeight();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Header and content shift together by the offset. For example, header 150 at offset 60
        // lies from -90 to 60, with the content starting at 60; at 0 the header is fully above the
        // top.
        int offset = mIndicator.currentPos;
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeaderView != null && child == mHeaderView.getView()) {
                int headerHeight = child.getMeasuredHeight();
                child.layout(0, offset - headerHeight, width, offset);
            } else if (child == mContentView) {
                child.layout(0, offset, child.getMeasuredWidth(), offset + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public final boolean canPull() {
        // canScrollVertically(-1) is false once the content cannot scroll further up, and only
        // then can a pull start.
        return !mDisableRefresh && mHeaderView != null && mContentView != null
                && !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Takes over after a downward move past the slop, or at once if the content is
                // already pulled out, so a gesture during a return or refresh can grab it. mLastY
                // is reset so the first handled move does not jump by the slop.
                if (!mDragging && canPull() && (dy > mTouchSlop || mIndicator.currentPos > 0)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // Returning false here means no further events of this gesture come to this view.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                // Stops a running return animation, so the finger and the animator don't both
                // drive moveTo.
                if (mScroller != null) {
                    mScroller.cancel();
                }
                // For example, a finger 40 px below mLastY gives a delta of 20, so 100 becomes
                // 120; upward moves lower the offset down to 0.
                float delta = (ev.getY() - mLastY) * RESISTANCE;
                mLastY = ev.getY();
                int target = Math.max(0, Math.round(mIndicator.currentPos + delta));
                if (mMaxMoveRatioOfHeader > 0) {
                    // For example, ratio 1.5 with header 150 stops the content at 225.
                    target = Math.min(target, Math.round(getHeaderHeight() * mMaxMoveRatioOfHeader));
                }
                // Only the first positive move from INIT enters PREPARE; moves during REFRESHING
                // or COMPLETE keep the status.
                if (target > 0 && mStatus == SR_STATUS_INIT) {
                    changeStatus(SR_STATUS_PREPARE);
                    if (mHeaderView != null) {
                        mHeaderView.onRefreshPrepare(this);
                    }
                }
                moveTo(target);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                onRelease();
                return true;
            default:
                return true;
        }
    }

    public final void onRelease() {
        if (mHeaderView != null) {
            mHeaderView.onFingerUp(this, mIndicator);
        }
        // Needs PREPARE and a positive header height reached. For example, with header 150 a
        // release at 149 only returns to 0, where moveTo resets to INIT.
        if (mStatus == SR_STATUS_PREPARE && !mDisablePerformRefresh
                && mIndicator.currentPos >= mIndicator.offsetToRefresh && mIndicator.offsetToRefresh > 0) {
            startRefreshing();
        }
        // Any case other than a kept refresh view returns the content to 0.
        if (mStatus == SR_STATUS_REFRESHING && mEnableKeepRefreshView) {
            scrollTo(getHeaderHeight());
        } else {
            scrollTo(0);
        }
    }

    /**
     * Moves the content to the position and tells the header.
     */
    public final void moveTo(int pos) {
        // An unchanged position tells the header nothing and skips the reset, which is why
        // scrollTo does its own reset check.
        if (pos == mIndicator.currentPos) {
            return;
        }
        mIndicator.lastPos = mIndicator.currentPos;
        mIndicator.currentPos = pos;
        requestLayout();
        if (mHeaderView != null) {
            if (mDisablePerformRefresh) {
                mHeaderView.onPureScrollPositionChanged(this, mStatus, mIndicator);
            } else {
                mHeaderView.onRefreshPositionChanged(this, mStatus, mIndicator);
            }
        }
        // Reaching 0 ends a completed refresh or an abandoned pull; REFRESHING is kept even at 0.
        if (pos == 0 && (mStatus == SR_STATUS_COMPLETE || mStatus == SR_STATUS_PREPARE)) {
            reset();
        }
    }

    public final void reset() {
        changeStatus(SR_STATUS_INIT);
        if (mHeaderView != null) {
            mHeaderView.onReset(this);
        }
    }

    /**
     * Animates the content to the position.
     */
    public final void scrollTo(final int pos) {
        // Cancelling first makes the last scrollTo win: the old animator's end listener sees its
        // cancel flag and does not jump to its own target.
        if (mScroller != null) {
            mScroller.cancel();
        }
        // moveTo is never reached in this case, so its reset at 0 is done here.
        if (pos == mIndicator.currentPos) {
            if (pos == 0 && (mStatus == SR_STATUS_COMPLETE || mStatus == SR_STATUS_PREPARE)) {
                reset();
            }
            return;
        }
        mScroller = ValueAnimator.ofInt(mIndicator.currentPos, pos);
        mScroller.setDuration(SCROLL_DURATION);
        mScroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mScroller.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel too, so this flag per animation
            // keeps a cancelled scroll from finishing its move.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    moveTo(pos);
                }
            }
        });
        mScroller.start();
    }
}
