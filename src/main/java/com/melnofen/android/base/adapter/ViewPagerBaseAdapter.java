/*
 * Page adapter that keeps weak references to the fragments it hands out, keyed by page position,
 * so callers can reach live page fragments. Each fragment returned by instantiateItem is recorded.
 * restoreState rebuilds the map from the saved bundle, whose fragment keys are "f" followed by a
 * position. The references are weak, so the map does not keep a fragment alive after the pager
 * drops it. Subclasses supply the pages through getItemImpl and getCount and receive new data
 * through dataUpdated.
 */
package com.melnofen.android.base.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

/**
 * Presentation of the adapter for ViewPager.
 * Managing the instances of fragments in the adapter.
 */
public abstract class ViewPagerBaseAdapter<T, F extends Fragment> extends FragmentStatePagerAdapter {

    /**
     * An entry whose fragment has been garbage collected stays in the array but yields null.
     */
    public SparseArray<WeakReference<F>> fragmentRefs = new SparseArray<>();
    public FragmentManager fragmentManager;

    public ViewPagerBaseAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public abstract void dataUpdated(T data);

    /**
     * Returns null both when the position has no entry and when its fragment has been collected.
     */
    public F getFragment(int position) {
        WeakReference<F> reference = fragmentRefs.get(position);
        return reference == null ? null : reference.get();
    }

    /**
     * Returns the adapter's own array, so changes made by a caller affect later lookups.
     */
    public SparseArray<WeakReference<F>> getFragments() {
        return fragmentRefs;
    }

    @Override
    @NonNull
    public F getItem(int position) {
        return getItemImpl(position);
    }

    /**
     * Retrieve one fragment to display in ViewPager.
     */
    public abstract F getItemImpl(int position);

    @Override
    public abstract int getCount();

    /**
     * Here managing the instance of fragments in the adapter since FragmentStatePagerAdapter
     * didn't support it.
     */
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The result from super may be a newly created or an existing fragment; recording it each
        // time keeps the entry current for its position.
        Object o = super.instantiateItem(container, position);
        if (o instanceof Fragment) {
            updateFragmentsMapping(position, (F) o);
        }

        return o;
    }

    @Override
    public void restoreState(Parcelable savedParcelable, ClassLoader classLoader) {
        super.restoreState(savedParcelable, classLoader);
        //manually restore the fragment references
        Bundle bundle = (Bundle) savedParcelable;
        // Returns early when there is no saved bundle or no fragment manager; the cast above
        // yields null for a null parcelable.
        if (fragmentManager == null || savedParcelable == null) {
            return;
        }
        Iterable<String> keys = bundle.keySet();
        for (String key : keys) {
            // A key such as "f2" is parsed as position 2; the text after "f" is read with
            // parseInt, so it must be digits.
            if (key.startsWith("f")) {
                int position = Integer.parseInt(key.substring(1));
                Fragment fragment = fragmentManager.getFragment(bundle, key);
                if (fragment != null) {
                    // The subclass hook runs before the reference is stored.
                    restoreStateDelegate((F) fragment, savedParcelable, classLoader);
                    WeakReference<Fragment> ref = new WeakReference(fragment);
                    fragmentRefs.put(position, (WeakReference<F>) ref);
                }
            }
        }
    }

    /**
     * Empty by default; lets a subclass re-link a restored fragment to its data.
     */
    public void restoreStateDelegate(F fragment, Parcelable savedParcelable, ClassLoader classLoader) {
        // sub class optional override
    }

    public void updateFragmentsMapping(int position, F fragment) {
        if (fragmentRefs != null) {
            fragmentRefs.put(position, new WeakReference<>(fragment));
        }
    }
}
