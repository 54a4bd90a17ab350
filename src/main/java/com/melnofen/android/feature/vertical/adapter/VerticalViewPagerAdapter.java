/*
 * Fragment pager adapter that links each page fragment to one shared parent scrolling component.
 * Each fragment returned by getItem, and each fragment whose state is restored, is attached to
 * that parent component. getItem also passes each fragment the header height last stored by
 * updateCurrentVerticalScrollableParentHeight. Child lookups read the base adapter's weakly held
 * fragments. notifyDataSetChanged informs one optional extra observer before the base
 * notification.
 */
package com.melnofen.android.feature.vertical.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.feature.carousel.CarouselViewPagerBaseAdapter;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Define the view pager adapter for vertical scenario
 * 
 */
public abstract class VerticalViewPagerAdapter<T,F extends Fragment & VerticalScrollableChildComponent> extends CarouselViewPagerBaseAdapter<T, F> {
    public VerticalScrollableParentComponent parentComponent;

    /**
     * The parent header height may change dynamically on vertical scenario
     */
    public int parentHeaderHeight;

    /**
     * A single extra observer. Each setDataSetObserver call replaces it, and it is notified before
     * the base adapter's observers.
     */
    public DataSetObserver dataSetObserver;

    public VerticalViewPagerAdapter(FragmentManager fm, VerticalScrollableParentComponent component) {
        super(fm);
        this.parentComponent = component;
    }

    @NonNull
    @Override
    public final F getItem(int position) {
        F f = super.getItem(position);
        VerticalScrollableChildComponent child = f;
        child.attachScrollableParentComponent(this.parentComponent);
        // The height is passed only when the fragment is handed out. Later calls to
        // updateCurrentVerticalScrollableParentHeight affect fragments returned afterwards, not
        // ones already returned.
        child.attachScrollableParentComponentHeight(parentHeaderHeight);
        return f;
    }

    /**
     * Get the VerticalChild Component by position
     * @param position
     * @return
     */
    public VerticalScrollableChildComponent getVerticalScrollableChildComponent(int position) {
        return (VerticalScrollableChildComponent) super.getFragment(position);
    }

    /**
     * Get all the VerticalChild Components
     * @return
     */
    public List<VerticalScrollableChildComponent> getVerticalScrollableChildComponents() {
        List<VerticalScrollableChildComponent> list = new ArrayList<>();
        SparseArray<WeakReference<F>> map = super.getFragments();
        // Skips empty slots and fragments the garbage collector has already cleared. The list
        // holds only live fragments, in ascending key order of the SparseArray.
        for (int i = 0, len = map.size(); i < len; i++) {
            WeakReference<F> f = map.valueAt(i);
            if (null != f && f.get() != null) {
                list.add(f.get());
            }
        }
        return list;
    }

    public void updateCurrentVerticalScrollableParentHeight(int height) {
        this.parentHeaderHeight = height;
    }


    @Override
    public void restoreStateDelegate(F fragment, Parcelable state, ClassLoader loader) {
        super.restoreStateDelegate(fragment, state, loader);
        // A restored fragment gets the parent component back, but not the header height, which
        // only getItem passes.
        fragment.attachScrollableParentComponent(this.parentComponent);
    }

    @Override
    public void notifyDataSetChanged() {
        // The extra observer hears of the change before the base adapter's observers are notified.
        synchronized (this) {
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        super.notifyDataSetChanged();
    }

    public void setDataSetObserver(DataSetObserver newObserver) {
        this.dataSetObserver = newObserver;
    }

}
