package com.melnofen.android.feature.carousel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.base.adapter.ViewPagerBaseAdapter;

/**
 * the carousel transform the index from 0-real count-1; to 0-[real count -1] * n +[0,real count -1];
 */
public abstract class CarouselViewPagerBaseAdapter<T, F extends Fragment> extends ViewPagerBaseAdapter<T, F> {

    /**
     * The helper's itemCount stays 0 until notifyDataSetChanged runs.
     */
    public CarouselAdapterHelper carouselHelper = new CarouselAdapterHelper(this);


    public CarouselViewPagerBaseAdapter(final FragmentManager fm) {
        super(fm);
    }

    /**
     * must be override by the sub, which will return the real count
     */
    public abstract int getRealCount();

    public CarouselAdapterHelper getCarouselAdapterHelper(){
        return carouselHelper;
    }

    /**
     * enable/disable the carousel
     * @param enable, true ,default is carousel enable
     */
    public void enableCarousel(boolean enable){
        carouselHelper.setCarouselEnabled(enable);
    }

    @Override
    public final int getCount(){
        return carouselHelper.getCount();
    }

    public int getDefaultStartIndex(int realPositionItem) {
        return carouselHelper.getDefaultStartIndex(realPositionItem);

    }

    public int getDefaultStartIndex() {
        return getDefaultStartIndex(0);
    }


    public int getRealPosition(int positionItem) {
        return carouselHelper.getRealPosition(positionItem);
    }


    @NonNull
    @Override
    public F getItem(int position){
        // Converts the virtual page to a real index before building the fragment.
        return getItemImpl(carouselHelper.getRealPosition(position));
    }

    @Override
    public void notifyDataSetChanged(){
        // Must come before super, which queries getCount; otherwise the old count would be used.
        carouselHelper.dataSetChanged(getRealCount());
        super.notifyDataSetChanged();
    }
}
