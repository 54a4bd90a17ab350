/*
 * Replaces each tab's default view with an inflated layout that holds a title and a badge count,
 * so tabs can show numbers next to their labels. setupWithViewPager lets the base class build tabs
 * from the pager first, then swaps in the custom views. setBadgeCount and getBadgeView depend on
 * those views already being in place, and the stored context drives the inflation.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.coursemessages.library.R;
import com.google.android.material.tabs.TabLayout;

public class BbKitTabLayout extends TabLayout {

    public Context context;

    public BbKitTabLayout(@NonNull Context context) {
        super(context);
        initContext(context);
    }

    public BbKitTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public BbKitTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    /**
     * Must run after the tabs exist. Tabs added later keep the default view until this is called
     * again.
     */
    public final void initCustomViews() {
        for (int i = 0; i < getTabCount(); ++i) {
            TabLayout.Tab tab = getTabAt(i);
            View customTabView = createTabView(i);
            tab.setCustomView(customTabView);
        }
    }

    /**
     * Precondition: the tab already has its custom view, otherwise getCustomView returns null and
     * the lookup fails. The transition takes its start values from the last layout pass, so
     * starting it right after the change still animates the badge's new size.
     */
    public void setBadgeCount(Tab tab, int count) {
        getBadgeView(tab).setBadgeCount(count);
        TransitionManager.beginDelayedTransition((ViewGroup) tab.getCustomView());
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        initCustomViews();
    }

    public final BbKitBadgeTextView getBadgeView(Tab tab) {
        return tab.getCustomView().findViewById(R.id.tv_count);
    }

    public final void initContext(Context context) {
        this.context = context;
    }

    /**
     * Inflated with a null parent, so the layout root's own params are not applied. The title is
     * copied from the tab's current text.
     */
    public final View createTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.bbkit_tab_badge_layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        BbKitBadgeTextView tvCount = view.findViewById(R.id.tv_count);
        tvTitle.setText(getTabAt(position).getText());
        return view;
    }

}
