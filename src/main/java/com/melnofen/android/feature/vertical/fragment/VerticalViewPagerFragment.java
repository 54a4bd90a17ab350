/*
 * Hosts a horizontal pager of vertically scrolling child pages and keeps every attached child in
 * step with the parent's collapsible header. initCustomView must run first, because every later
 * method reads mViewPager and mAdapter. It builds the pager, asks the subclass for the adapter,
 * and hooks page and data-change events. Page selection and adapter changes both lead to
 * refreshScrollableState, which pushes the current header height and shown state to the children
 * through the two dispatch methods. hide and show use the same dispatch and do nothing while the
 * pager is moving.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.carousel.CarouselViewPagerBaseAdapter;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

abstract public class VerticalViewPagerFragment<P extends BbPresenter, A extends VerticalViewPagerAdapter> extends VerticalScrollableBaseFragment<P>
        implements VerticalScrollableParentComponent {
    public CustomViewPager mViewPager;
    public A mAdapter;

    // True while the pager is dragging or settling; header show/hide is suppressed meanwhile.
    public boolean pageScrolling = false;

    /**
     * Called once from initCustomView. The returned adapter is kept in mAdapter and also supplies
     * the child list that both dispatch methods walk.
     */
    public abstract A createViewPagerAdapter();

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        setContentView(R.layout.appkit_scrollable_view_pager);
        // The layout's root view is the pager itself, so this cast depends on that layout keeping
        // CustomViewPager as its root.
        mViewPager = (CustomViewPager) getContentView();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The flag is cleared here as well as on idle, and the refresh runs at once so the
                // newly selected child becomes the active one.
                pageScrolling = false;
                refreshScrollableState(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    pageScrolling = false;
                } else {
                    pageScrolling = true;
                }
            }

        });
        mAdapter = createViewPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one alive, so more children stay
        // added and receive the dispatched header state.
        mViewPager.setOffscreenPageLimit(4);
        mAdapter.setDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // After any adapter data change, the adapter receives the current header height
                // first, and the children are refreshed afterwards through a posted runnable.
                mAdapter.updateCurrentVerticalScrollableParentHeight(getScrollableBarHeight());
                refreshScrollableState(true);
            }
        });
    }

    /**
     * With delay true the work is posted to the pager's message queue and runs after the current
     * callback returns; the fragment may be detached by then, hence the isAdded check. With delay
     * false it dispatches at once.
     */
    public final void refreshScrollableState(boolean delay) {
        if (delay) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        Logr.debug("fragment has been detached!");
                        return;
                    }
                    dispatchScrollableHeaderHeightChanged(getScrollableBarHeight());
                    dispatchScrollableState(isShown());
                }
            });
        } else {
            dispatchScrollableHeaderHeightChanged(getScrollableBarHeight());
            dispatchScrollableState(isShown());
        }
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int height) {
        super.onHeaderPlaceHolderHeightChanged(height);
        // Forwards the new placeholder height to the children after the base class has handled it.
        dispatchScrollableHeaderHeightChanged(height);
    }

    @Override
    public void dispatchScrollableHeaderHeightChanged(int height) {
        List<VerticalScrollableChildComponent> children = mAdapter.getVerticalScrollableChildComponents();
        for (VerticalScrollableChildComponent child : children) {
            if (!child.isAdded()) {
                Logr.debug("child has not been added, skip.");
                continue;
            }
            child.onParentHeaderHeightChanged(height);
        }
    }

    /**
     * Children are matched by identity against the child at the pager's current item. That child
     * is only marked active and is not told about header visibility. Every other added child is
     * marked inactive and receives toShow. If the current item has no matching child, all added
     * children are treated as inactive.
     */
    @Override
    public void dispatchScrollableState(boolean toShow) {
        List<VerticalScrollableChildComponent> children = mAdapter.getVerticalScrollableChildComponents();
        VerticalScrollableChildComponent currentChild = mAdapter.getVerticalScrollableChildComponent(mViewPager.getCurrentItem());
        for (VerticalScrollableChildComponent child : children) {
            if (!child.isAdded()) {
                Logr.debug("child has not been added, skip.");
                continue;
            }
            if (currentChild == child) {
                currentChild.onScrollableActive(true);
            } else {
                child.onScrollableActive(false);
                child.onScrollableHeaderHideOrShowChanged(toShow);
            }
        }
    }

    @Override
    public void hide() {
        // Ignored when the header does not animate, while the pager is dragging or settling, or
        // when the header is already hidden, so children are notified only on a real transition.
        if (!isNeedHeaderAnimator() || pageScrolling || !isShown()) {
            return;
        }
        super.hide();
        dispatchScrollableState(false);
    }

    @Override
    public void show() {
        // Mirrors hide: it acts only when the header is currently hidden and the pager is idle.
        if (!isNeedHeaderAnimator() || pageScrolling || isShown()) {
            return;
        }
        super.show();
        dispatchScrollableState(true);
    }

    public void pageToNext() {
        // Carousel adapters move through their helper, and any other adapter steps the current
        // index by one.
        if (mAdapter instanceof CarouselViewPagerBaseAdapter) {
            ((CarouselViewPagerBaseAdapter) mAdapter).getCarouselAdapterHelper().pageToNext(mViewPager);
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    public void pageToPrev() {
        if (mAdapter instanceof CarouselViewPagerBaseAdapter) {
            ((CarouselViewPagerBaseAdapter) mAdapter).getCarouselAdapterHelper().pageToPre(mViewPager);
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    public void pageToSelected(int position){
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void canPaginateViewpager(boolean iscanpaginate) {
        // Turns paging on the custom pager on or off.
        mViewPager.setPagingEnabled(iscanpaginate);
    }


}
