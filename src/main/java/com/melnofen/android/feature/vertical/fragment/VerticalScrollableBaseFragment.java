/*
 * Decides where the collapsible header lives and when it shows or hides. With the
 * dispatch-to-parent argument set, show, hide, isShown and header text go to the attached parent
 * component, and the parent's header height is used. Otherwise they drive a local section bar that
 * wraps this fragment's own header view. Own and parent header heights are tracked, and subclasses
 * receive their sum through onHeaderPlaceHolderHeightChanged to size a spacer. initView reads
 * saved state and arguments before handing off to initCustomView.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableHeaderComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.view.VerticalScrollableSectionBar;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public abstract class VerticalScrollableBaseFragment<P extends BbPresenter> extends BaseContentFragment<P> implements VerticalScrollableChildComponent, VerticalScrollableHeaderComponent {

    public static final String EXTRA_DISPATCH_SCROLL_EVENT_TO_PARENT = "extra_dispatch_scroll_event_to_parent";
    public static final String EXTRA_FORCE_HIDE_HEADER_VIEW = "extra_force_hide_header_view";
    public static final String EXTRA_DISABLE_HEADER_ANIMATION = "extra_disable_header_animation";

    /**
     * Holds the shown state, restored from saved instance state and true on first creation. It is
     * applied to the section bar when a header is set.
     */
    public boolean headerShownState;

    /**
     * Marks whether this fragment is the active scroll target. It gates header-text forwarding to
     * the parent and the root's touch interception.
     */
    public boolean scrollableActive;

    /**
     * Holds the measured height of this fragment's own header, updated by layoutChangeListener.
     * scrollableParentComponentHeight holds the parent's header height.
     */
    public int headerPlaceHolderHeight;
    public int scrollableParentComponentHeight;
    public VerticalScrollableParentComponent parentComponent;
    public boolean dispatchScrollToParent;
    public VerticalScrollableSectionBar sectionBar;

    public int headerTextId;
    public int courseTileHeaderTextId;
    public boolean forceHideHeader;
    public boolean needDoAnimator;

    public abstract void initCustomView(Bundle savedInstanceState);

    @Override
    public void attachScrollableParentComponent(VerticalScrollableParentComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public void attachScrollableParentComponentHeight(int parentComponentHeight) {
        this.scrollableParentComponentHeight = parentComponentHeight;
    }

    /**
     * Posted to the header so the section bar recomputes its target after layout. Call it only
     * after a header is set, because getHeaderView returns null before that.
     */
    public final void updateSectionBarTarget() {
        getHeaderView().post(new Runnable() {
            @Override
            public void run() {
                sectionBar.updateTargetImmediate();
            }
        });
    }

    @Override
    public int getScrollableBarHeight() {
        // In parent mode the spacer matches the parent's header, otherwise this fragment's own
        // header. Example: with parent height 150 and own header 90, it returns 150 when
        // dispatching and 90 otherwise.
        return dispatchScrollToParent ? scrollableParentComponentHeight : headerPlaceHolderHeight;
    }

    @Override
    public void hide() {
        if (dispatchScrollToParent) {
            if (parentComponent != null) {
                parentComponent.hide();
            }
        } else {
            // The local hide runs only when animation is enabled or the header is forced hidden,
            // and only if the bar is currently shown.
            if (isNeedHeaderAnimator() && isShown()) {
                sectionBar.hide();
            }
        }
    }

    @Override
    public CharSequence getHeaderText() {
        return "";
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

        // A fresh start shows the header, and a recreation restores what onSaveInstanceState
        // stored under the same key.
        if (savedInstanceState == null) {
            headerShownState = true;
        } else {
            headerShownState = savedInstanceState.getBoolean("extra_is_header_view_shown");
        }
        sectionBar = new VerticalScrollableSectionBar();

        final Bundle bundle = getArguments();
        // Without arguments, all three flags keep their field default of false, so animation stays
        // off.
        if (bundle != null) {
            dispatchScrollToParent = bundle.getBoolean(EXTRA_DISPATCH_SCROLL_EVENT_TO_PARENT, false);
            forceHideHeader = bundle.getBoolean(EXTRA_FORCE_HIDE_HEADER_VIEW, false);
            needDoAnimator = !bundle.getBoolean(EXTRA_DISABLE_HEADER_ANIMATION, false);
        }
        sectionBar.setNeedDoAnimator(needDoAnimator);
        initCustomView(savedInstanceState);

    }

    /**
     * True when animation is enabled or the header is forced hidden; otherwise the local show and
     * hide do nothing.
     */
    public final boolean isNeedHeaderAnimator() {
        return needDoAnimator || forceHideHeader;
    }

    @Override
    public void onScrollableHeaderHideOrShowChanged(boolean show) {

    }

    @Override
    public final boolean isScrollableActive() {
        return scrollableActive;
    }

    @Override
    public boolean isShown() {
        if (dispatchScrollToParent) {
            return parentComponent != null && parentComponent.isShown();
        } else {
            return sectionBar.isShown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is registered only in setHeaderView, so it is removed only when a header
        // exists.
        if (hasHeader()) {
            getHeaderView().removeOnLayoutChangeListener(layoutChangeListener);
            layoutChangeListener = null;
        }
    }

    @Override
    public void onParentHeaderHeightChanged(int height) {
        // An unchanged height skips the callback. Otherwise subclasses get their own header height
        // plus the new parent height, for example 90 + 150 = 240.
        if (scrollableParentComponentHeight == height) {
            Logr.debug("height is not changed.");
            return;
        }
        scrollableParentComponentHeight = height;
        onHeaderPlaceHolderHeightChanged(headerPlaceHolderHeight + height);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("extra_is_header_view_shown", sectionBar.isShown());
    }

    @Override
    public void onScrollableActive(boolean active) {
        // When active, the root stops intercepting touches and the header text is refreshed. When
        // inactive, the root intercepts touches without handling them.
        this.scrollableActive = active;
        if (active) {
            setInterceptTouchEventAndNotHandle(false);
            updateHeaderText(getHeaderText());
        } else {
            setInterceptTouchEventAndNotHandle(true);
        }
    }

    public void onHeaderPlaceHolderHeightChanged(int headerHeight) {
    }

    public void setCourseTileHeaderText(int headerTextId) {
        this.courseTileHeaderTextId = headerTextId;
    }

    public void setHeaderText(CharSequence headerText, int headerTextId) {
        // View.NO_ID is -1, the id that setHeaderView(int) passes, so a header without a text view
        // id only logs and returns.
        if (headerTextId == View.NO_ID) {
            Logr.debug("this fragment not have a header text view id.");
            return;
        }
        View headerTextView = findViewById(headerTextId);
        if (headerTextView instanceof TextView) {
            ((TextView) headerTextView).setText(headerText);
        } else {
            Logr.debug("this viewId is not ready, should be called after the ui is ready.");
        }

    }

    @Override
    public void setHeaderView(int layoutId) {
        setHeaderView(layoutId, -1);
    }

    public void setHeaderView(int layoutId, int headerTextViewId) {
        // With the header forced hidden nothing is inflated, hasHeader stays false and no listener
        // is added.
        if (forceHideHeader) {
            return;
        }
        super.setHeaderView(layoutId);
        sectionBar.setTargetView(getHeaderView());
        sectionBar.setTargetShownState(headerShownState);
        this.headerTextId = headerTextViewId;

        // The listener keeps headerPlaceHolderHeight in step with the header's size from its first
        // layout onward.
        getHeaderView().addOnLayoutChangeListener(layoutChangeListener);

        updateHeaderText(getHeaderText());
        updateSectionBarTarget();

        if (hasHeader()) {
            // The header consumes every touch so that touches do not pass through to the content
            // beneath it.
            getHeaderView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (dispatchScrollToParent) {
            return;
        }
        super.setTitle(title);
    }

    @Override
    public void show() {
        if (dispatchScrollToParent) {
            if (parentComponent != null) {
                parentComponent.show();
            }
        } else {
            if (isNeedHeaderAnimator() && !isShown()) {
                sectionBar.show();
            }
        }
    }

    @Override
    public void updateHeaderText(CharSequence headerText) {
        if (dispatchScrollToParent) {
            // Only the active child updates the parent's header text, so inactive siblings do not
            // overwrite it.
            if (parentComponent != null && scrollableActive) {
                parentComponent.updateHeaderText(headerText);
            }
        } else {
            // The main header text view and the course tile text view get the same text; an id of
            // View.NO_ID is skipped.
            setHeaderText(headerText, headerTextId);
            setHeaderText(headerText, courseTileHeaderTextId);
        }
    }

    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only a real change in bounds updates the measured height and notifies subclasses
            // with own plus parent height. For example, a header resized to 110 with parent height
            // 0 gives 110.
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                headerPlaceHolderHeight = getHeaderView().getMeasuredHeight();
                onHeaderPlaceHolderHeightChanged(headerPlaceHolderHeight + scrollableParentComponentHeight);
            }
        }
    };
}
