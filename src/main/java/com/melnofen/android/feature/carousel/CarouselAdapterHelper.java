/*
 * Maps between a ViewPager's page indices and real item positions so a pager can loop. When
 * looping applies, the pager is given 10001 pages and starts near page 5000, aligned to a multiple
 * of itemCount so that the real index follows from a modulo. In right-to-left layouts indices are
 * mirrored, both for the start index, real-position lookup and paging. itemCount is only updated
 * through dataSetChanged, so the adapter must call that before asking for counts or positions.
 */
package com.melnofen.android.feature.carousel;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.adapter.ViewPagerBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

/**
 * adapter helper for carousel support
 * 1. infinit pager
 *
 * please trigger dataSetChanged with pass in real count
 */
public class CarouselAdapterHelper {

    public ViewPagerBaseAdapter  adapter;
    /**
     * Real item count; stays 0 until dataSetChanged is called.
     */
    public int itemCount;

    /**
     * the minumem item count to enable infinite carousel
     */
    public int minCountToInfinite = 2;

    public boolean carouselEnabled =true;

    public CarouselAdapterHelper(ViewPagerBaseAdapter adapter){
        this.adapter = adapter;
    }

    public void setMinCountToInfinite(int minCount) {
        minCountToInfinite = minCount;
    }

    /**
     * enable or disable the carousel
     */
    public void setCarouselEnabled(boolean enable) {
        carouselEnabled = enable;
        // Forces the pager to query getCount again, since the page count switches between
        // itemCount and 10001.
        adapter.notifyDataSetChanged();
    }

    public boolean isInfiniteCarouseEnabled(){
        // With the default minimum of 2, looping starts at 3 items; the itemCount>1 test still
        // applies if the minimum is set lower.
        return itemCount>minCountToInfinite && itemCount>1 && carouselEnabled;
    }

    public final int getCount(){
        return isInfiniteCarouseEnabled()? 10001:itemCount;
    }

    public void dataSetChanged(int count){
        itemCount = count;
    }

    public int getDefaultStartIndex() {
        return getDefaultStartIndex(0);
    }

    public int getDefaultStartIndex(int realPositionItem){
        // With no items there is nothing to align to, so the middle page is returned as is.
        if(itemCount == 0){
            return 5000;
        }
        if(!isInfiniteCarouseEnabled()){
            // Without looping, right-to-left mirrors the index: with 4 items, real 0 maps to page
            // 3.
            return BbRtlUtil.isRtl(BbBaseApplication.getInstance())?itemCount-realPositionItem-1:realPositionItem;
        } else {
            // Example with itemCount 3: 5000%3 is 2, so left-to-right real 0 starts at 4998
            // (4998%3 = 0), and right-to-left real 0 starts at 5002.
            return BbRtlUtil.isRtl(BbBaseApplication.getInstance())?
                    (5000%itemCount)-realPositionItem+5000 :
                    5000-5000%itemCount + realPositionItem ;
        }
    }

    public int getRealPosition(int currentPosition){
        if(itemCount == 0){
            return currentPosition;
        }
        if(!isInfiniteCarouseEnabled()){
            return BbRtlUtil.isRtl(BbBaseApplication.getInstance())?itemCount-currentPosition-1:currentPosition;
        }else {
            if(BbRtlUtil.isRtl(BbBaseApplication.getInstance())){
                // Reverses the page before taking the modulo. For 3 items, page 5002 gives
                // (10001-5002)%3 = 1, minus 1, so real 0; page 5001 gives 2-1 = 1.
                int result = (10001-currentPosition)%itemCount-1;
                // A remainder of 0 yields -1, which wraps to the last item, itemCount-1.
                return result == -1?result+itemCount:result;
            } else {
                return currentPosition%itemCount;
            }
        }
    }

    public int getIndicatorIndex(ViewPager pager) {
        int currentPosition = pager.getCurrentItem();
        return getRealPosition(currentPosition);
    }

    public void pageToPre(ViewPager pager){

        // In right-to-left order pages are mirrored, so the previous item lies at the higher
        // index.
        if(BbRtlUtil.isRtl(BbBaseApplication.getInstance())){
            pager.setCurrentItem(pager.getCurrentItem()+1);
        } else {
            pager.setCurrentItem(pager.getCurrentItem()-1);
        }
    }

    public void pageToNext(ViewPager pager){

        // Mirrored direction: the next item is at the lower index in right-to-left layouts.
        if(BbRtlUtil.isRtl(BbBaseApplication.getInstance())){
            pager.setCurrentItem(pager.getCurrentItem()-1);
        } else {
            pager.setCurrentItem(pager.getCurrentItem()+1);
        }
    }
}
