/*
 * Base fragment that inflates a fixed root layout with three view stubs (header, content, bottom)
 * and lets subclasses fill them with layouts of their choice. Both onCreateView and onViewCreated
 * are final. onViewCreated looks up the container and stubs, then calls the abstract initView,
 * where subclasses call the section setters, and only then applies accessibility settings. Each
 * setter records what it inflated in a flag, and the has* methods and the accessibility setup read
 * those flags.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.feature.vertical.view.VerticalContentViewGroup;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public abstract class BaseContentFragment<P extends BbPresenter> extends ComponentFragment<P> {

    public ViewGroup contentHeaderContainer;
    public View headerView, contentView, bottomView;

    /**
     * Each flag is set only by its matching setter after its stub is inflated, so it stays false
     * for any section a subclass never fills.
     */
    public boolean headerInflated, contentInflated, bottomInflated;
    public ViewStub headerStub, contentStub, bottomStub;

    public VerticalContentViewGroup rootView;

    /**
     * This runs after initView, so hasHeader shows whether the subclass inflated a header. The
     * header is made focusable and placed before the content view in accessibility traversal, so
     * screen readers reach it first.
     */
    public void accessibilitySupportConfig() {
        if (hasHeader()) {
            getHeaderView().setFocusable(true);
            getHeaderView().setFocusableInTouchMode(true);
            ViewCompat.setAccessibilityDelegate(getHeaderView(), new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalBefore(getContentView());
                }
            });
        }
        // A clickable root consumes touch events that no child handles, so they do not fall
        // through to views beneath this fragment.
        getView().setClickable(true);
    }

    /**
     * Returns null with a warning while the fragment has no view. The cast is unchecked, so a
     * wrong target type fails with ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int resId) {
        if (getView() == null) {
            Logr.warn("view is not ready.");
            return null;
        }
        return (V) getView().findViewById(resId);
    }

    public <B extends View> B getBottomView() {
        return (B) bottomView;
    }

    public ViewGroup getContentHeaderParentContainer() {
        return contentHeaderContainer;
    }

    @SuppressWarnings("unchecked")
    public <C extends View> C getContentView() {
        return (C) contentView;
    }

    @SuppressWarnings("unchecked")
    public <H extends View> H getHeaderView() {
        return (H) headerView;
    }

    public abstract void initView(Bundle savedInstanceState);

    public final boolean hasBottom() {
        return bottomInflated;
    }

    public final boolean hasContent() {
        return contentInflated;
    }

    public final boolean hasHeader() {
        return headerInflated;
    }

    /**
     * Has no effect before onCreateView has set rootView.
     */
    public void setInterceptTouchEventAndNotHandle(boolean intercept) {
        if (this.rootView != null) {
            this.rootView.setInterceptAndNotHandle(intercept);
        }
    }

    // ====================================== Lifecycle ======================================
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (VerticalContentViewGroup) inflater.inflate(R.layout.appkit_fragment_base_content_layout,
                container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentHeaderContainer = findViewById(R.id.rl_content_header_container);
        headerStub = findViewById(R.id.vs_header);
        contentStub = findViewById(R.id.vs_content);
        bottomStub = findViewById(R.id.vs_bottom);

        // The stubs must be looked up before initView, because the section setters it calls
        // inflate through them.
        initView(savedInstanceState);
        accessibilitySupportConfig();
    }

    public void setBottomView(int layoutId) {
        setBottomView(layoutId, true);
    }

    /**
     * A ViewStub can be inflated only once, so each section setter may be called at most once per
     * view; a second call throws.
     */
    public void setContentView(int layoutId) {
        contentStub.setLayoutResource(layoutId);
        this.contentView = contentStub.inflate();
        contentInflated = true;
    }

    public void setHeaderView(int layoutId) {
        headerStub.setLayoutResource(layoutId);
        this.headerView = headerStub.inflate();
        headerInflated = true;
    }

    public void setBottomView(int layoutId, boolean attachToContent) {
        bottomStub.setLayoutResource(layoutId);
        this.bottomView = bottomStub.inflate();
        bottomInflated = true;
        // A detached bottom needs the content already inflated, or IllegalStateException is thrown
        // after the bottom stub has already been inflated. The content-header container then gets
        // a rule placing it above the bottom view's id.
        if (!attachToContent) {
            if (!contentInflated) {
                throw new IllegalStateException("for this type bottom, you should call this method after " +
                        "setContentView.");
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentHeaderContainer.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, bottomView.getId());
        }
    }
}
