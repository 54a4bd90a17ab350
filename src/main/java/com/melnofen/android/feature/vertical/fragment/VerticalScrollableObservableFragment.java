/*
 * Inflates a scroll-observable content view and shows or hides the header based on the user's drag
 * direction. initCustomView loads the minimum drag distance, inflates the subclass layout as the
 * content and registers this fragment for scroll callbacks. onScrollableActive re-registers the
 * callbacks only while active, so inactive fragments ignore scrolls. When the header toggles, a
 * content view still inside the header band is scrolled either to its top or to just past the
 * header.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableScrollViewCallbacks;
import com.melnofen.android.feature.scrollable.ScrollState;
import com.melnofen.android.feature.scrollable.Scrollable;

public abstract class VerticalScrollableObservableFragment<P extends BbPresenter, C extends View & Scrollable> extends VerticalScrollableBaseFragment<P> implements ObservableScrollViewCallbacks {

    public int minScrollDistance;

    public abstract int generateCustomContentLayout();

    /**
     * Narrows the content view type to the scrollable view that the subclass layout provides; the
     * cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public C getContentView() {
        return super.getContentView();
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        minScrollDistance = getResources().getDimensionPixelSize(R.dimen.vertical_scrollable_min_distance);
        setContentView(generateCustomContentLayout());
        getContentView().addScrollViewCallbacks(this);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState state) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the header is shown again, whatever its previous state.
        show();
    }

    /**
     * calls this method when child view scrolled.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

        // Only user drags count. While the scroll position is below the bar height the header is
        // always shown; otherwise a move larger than minScrollDistance picks the direction.
        // Example with bar 120 and min 8: prev 400 to current 380 gives 20, so show; 380 to 400
        // gives -20, so hide; a 5 px move does nothing.
        if (dragging) {
            int lanSpaceY = getContentView().getPrevScrollY() - getContentView().getCurrentScrollY();
            if (getContentView().getCurrentScrollY() < getScrollableBarHeight()) {
                show();
            } else {
                if (Math.abs(lanSpaceY) > minScrollDistance) {
                    if (lanSpaceY > 0) {
                        show();
                    } else {
                        hide();
                    }
                }
            }
        }
    }

    @Override
    public void onScrollableActive(boolean isActive) {
        super.onScrollableActive(isActive);
        if (getContentView() != null) {
            // Removing first keeps the callback from being registered twice when the fragment
            // becomes active again.
            getContentView().removeScrollViewCallbacks(this);
            if (isActive) {
                getContentView().addScrollViewCallbacks(this);
                if (getContentView().getCurrentScrollY() < getScrollableBarHeight()) {
                    show();
                }
            }
        }
    }

    @Override
    public void onScrollableHeaderHideOrShowChanged(boolean show) {
        super.onScrollableHeaderHideOrShowChanged(show);
        // The content is adjusted only while it is within the header band. Example with bar 120
        // and scroll 40: show scrolls by -40 to reach 0, and hide scrolls by 80 to end at 120.
        if (show) {
            if (getContentView() != null && getContentView().getCurrentScrollY() <= getScrollableBarHeight()) {
                getContentView().scrollVerticallyBy(-getContentView().getCurrentScrollY());
            }
        } else {
            if (getContentView() != null && getContentView().getCurrentScrollY() <= getScrollableBarHeight()) {
                getContentView().scrollVerticallyBy(getScrollableBarHeight() - getContentView().getCurrentScrollY());
            }
        }
    }
}
