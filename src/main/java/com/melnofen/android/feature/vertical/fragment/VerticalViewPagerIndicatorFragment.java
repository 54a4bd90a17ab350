/*
 * Adds a header to the vertical pager fragment with a page indicator, left and right arrows and,
 * in the course tile design, a drop-down of terms that jumps to a page. setHeaderView inflates the
 * header, wires the arrows to pageToPrev and pageToNext, and looks up the views the other methods
 * use. It must run after initCustomView has created the pager and adapter. Each page selection
 * refreshes the indicator and arrows and moves accessibility focus to the header. A nested
 * accessibility delegate makes the pager announce and scroll as a ViewPager, using the adapter's
 * real positions and count.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.android.feature.vertical.view.AppKitIndicatorView;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class VerticalViewPagerIndicatorFragment<P extends BbPresenter, A extends VerticalViewPagerAdapter> extends
        VerticalViewPagerFragment<P, A> {

    /**
     * Set in setHeaderView and null until then, so indicator updates need the header to exist
     * first.
     */
    public AppKitIndicatorView indicatorView;
    public View customHeaderContentView;
    public View headerTextView;
    public RelativeLayout indicatorContainer;
    public LinearLayout dropDownContainer;
    public BbKitTintImageView dropDownArrow;
    public View dropDownLine;
    public View courseTileDropDownLine;
    /**
     * Titles for the drop-down, indexed the same as pager positions: choosing entry i selects page
     * i.
     */
    public List<String> termList = new ArrayList<>();

    public AppKitIndicatorView getAppKitIndicatorView() {
        return indicatorView;
    }

    /**
     * The caller picks the view type; a wrong type fails with ClassCastException where the result
     * is assigned.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getCustomHeaderContent() {
        return (V) customHeaderContentView;
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        // Super runs first because it creates mViewPager and mAdapter, which this listener and the
        // delegate read.
        super.initCustomView(savedInstanceState);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showCurrentIndicator();
                updateNavigationArrows(position, mAdapter.getCount());
                // Focus goes to the header text when it is a TextView and otherwise to the whole
                // header, so a screen reader announces the new page's header.
                if (getHeaderView() != null) {
                    if (headerTextView instanceof TextView) {
                        headerTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        headerTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else {
                        getHeaderView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        getHeaderView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ViewCompat.setAccessibilityDelegate(mViewPager, new PageAccessibilityDelegate());
    }

    public final void updateNavigationArrows(int position, int count) {
        View moveRight;
        View moveLeft;
        // In right-to-left layouts the left icon points forward, so the two ids swap roles and the
        // visibility rules below follow reading direction.
        if (BbRtlUtil.isRtl(BbBaseApplication.getInstance())) {
            moveRight = findViewById(R.id.iv_left);
            moveLeft = findViewById(R.id.iv_right);
        } else {
            moveRight = findViewById(R.id.iv_right);
            moveLeft = findViewById(R.id.iv_left);
        }
        // A count of zero or less hides both arrows and skips the position checks.
        if (count <= 0) {
            if (moveRight != null) {
                moveRight.setVisibility(View.INVISIBLE);
            }
            if (moveLeft != null) {
                moveLeft.setVisibility(View.INVISIBLE);
            }
            return;
        }
        if (moveRight != null) {
            // Forward is hidden on the last page and back on the first. For example, with three
            // pages, position 0 shows only forward, 1 shows both, and 2 shows only back. The
            // last-page test uses the adapter's own count, not the count argument.
            if (position == mAdapter.getCount() - 1) {
                moveRight.setVisibility(View.INVISIBLE);
            } else {
                moveRight.setVisibility(View.VISIBLE);
            }
        }
        if (moveLeft != null) {
            if (position == 0) {
                moveLeft.setVisibility(View.INVISIBLE);
            } else {
                moveLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the indicator and arrows for the pager's current item, using the count passed in.
     */
    public void notifyBuildIndicator(int count) {
        showCurrentIndicator();
        updateNavigationArrows(mViewPager.getCurrentItem(), count);
    }

    public final void showCurrentIndicator() {
        // Pager positions are mapped through getRealPosition and paired with getRealCount, so the
        // dots follow the adapter's real items rather than raw pager indexes.
        int curPos = mAdapter.getRealPosition(mViewPager.getCurrentItem());
        indicatorView.showIndicator(curPos, mAdapter.getRealCount());
    }

    public void setDropDownClick() {
        dropDownContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // termList is read at click time, so the sheet shows whatever list is stored when
                // it opens.
                final BbKitBottomSheetDialog dialog = new BbKitBottomSheetDialog(getActivity());
                dialog.updateArrayListData(termList);
                dialog.show();
                dialog.setListItemClickListener(new BottomSheetListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        // The chosen index is used directly as the pager position.
                        pageToSelected(position);
                        dialog.dismiss();
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Restores the arrow icon whenever the sheet closes, whether through an
                        // item pick or otherwise.
                        dropDownArrow.setImageResource(R.drawable.ic_expand_more_black_24dp);
                    }
                });
            }
        });
    }

    public class PageAccessibilityDelegate extends AccessibilityDelegateCompat {

        /**
         * A single page, an empty adapter or no adapter is reported as not scrollable.
         */
        public final boolean isScrollable() {
            return (mAdapter != null && mAdapter.getCount() > 1);
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
            event.setClassName(ViewPager.class.getName());
            AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
            recordCompat.setScrollable(isScrollable());
            // For scroll events the from and to indexes both carry the current real position, so
            // the event reports the settled page rather than a range.
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                if (mAdapter != null) {
                    recordCompat.setItemCount(mAdapter.getRealCount());
                    recordCompat.setFromIndex(mAdapter.getRealPosition(mViewPager.getCurrentItem()));
                    recordCompat.setToIndex(mAdapter.getRealPosition(mViewPager.getCurrentItem()));
                }
            }
        }


        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(ViewPager.class.getName());
            info.setScrollable(isScrollable());
            // Scroll actions are offered only in directions the pager can still move.
            if (mViewPager.canScrollHorizontally(1)) {
                info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            }
            if (mViewPager.canScrollHorizontally(-1)) {
                info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // The default handling gets the first chance, and only scroll actions it leaves
            // unhandled are served here.
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }

            switch (action) {
                // Each scroll action moves one page and returns false when the pager cannot move
                // that way.
                case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                    if (mViewPager.canScrollHorizontally(1)) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                        return true;
                    }
                }
                return false;
                case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                    if (mViewPager.canScrollHorizontally(-1)) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                        return true;
                    }
                }
                return false;
            }

            return false;
        }
    }

    @Override
    public void setHeaderView(int layoutId, int textViewId) {
        // layoutId is not used as the header itself. The fixed indicator header layout is always
        // used, and layoutId is inflated into its ViewStub as custom content. An inflated ViewStub
        // leaves the hierarchy, so this runs once per header.
        super.setHeaderView(R.layout.appkit_indicator_header_layout, textViewId);
        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_custom_header_content);
        viewStub.setLayoutResource(layoutId);
        customHeaderContentView = viewStub.inflate();
        indicatorView = (AppKitIndicatorView) findViewById(R.id.ll_dot_layout);
        headerTextView = findViewById(textViewId);
        // Needs mAdapter and mViewPager, so initCustomView must have run before this.
        indicatorView.setUpForAx(mAdapter, mViewPager);
        View moveLeft = findViewById(R.id.iv_left);
        // A header layout without arrows is allowed; the missing buttons are simply not wired.
        if (moveLeft != null) {
            moveLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageToPrev();
                }
            });
        }
        View moveRight = findViewById(R.id.iv_right);
        if (moveRight != null) {
            moveRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageToNext();
                }
            });
        }
        updateHeaderText(getHeaderText());
        indicatorContainer = (RelativeLayout) findViewById(R.id.indicator_container);
        dropDownContainer = (LinearLayout) findViewById(R.id.dropdown_container);
        dropDownArrow = (BbKitTintImageView) findViewById(R.id.iv_arrow);
        dropDownLine = findViewById(R.id.dropdown_line);
        courseTileDropDownLine = findViewById(R.id.course_tile_dropdown_line);
    }

    /**
     * Replaces the dot indicator with the term drop-down and needs the views that setHeaderView
     * found. The arrow and click handler are added only when there is more than one term, so
     * updateTermList must be called first. For example, a one-term list shows the drop-down
     * without an arrow or handler.
     */
    public void updateCourseTileDesign() {
        super.setCourseTileHeaderText(R.id.tv_course_header);
        indicatorContainer.setVisibility(View.GONE);
        dropDownContainer.setVisibility(View.VISIBLE);
        courseTileDropDownLine.setVisibility(View.VISIBLE);
        dropDownLine.setBackgroundColor(getResources().getColor(R.color.primary));
        dropDownLine.setAlpha(0.19f);
        if(termList.size() > 1) {
            dropDownArrow.setVisibility(View.VISIBLE);
            setDropDownClick();
        }
    }

    public void updateTermList(List<String> termList) {
        // The list is stored as given, so later changes made by the caller appear the next time
        // the dialog opens.
        this.termList = termList;
    }
}
