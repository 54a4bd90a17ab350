/*
 * Horizontal toolbar that inflates a navigation icon, a title and an optional action icon, and can
 * collapse to half its height. Clicks, and ACTION_DOWN touches on the bar, go to the registered
 * interaction listeners, newest first, until one returns true. Collapsing happens either step by
 * step through updateTranslationY, which clamps the accumulated offset and scales and fades the
 * children to match, or as an animation through fold and unfold; all three share the lock and the
 * folded flag. The pivots for that scaling are set by initDimension once the first layout has
 * given the children real sizes.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.NavigationViewer;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.LinkedList;

public class          BbToolbar extends LinearLayout implements View.OnClickListener, NavigationViewer {
    /**
     * Divisor of the height: the toolbar can move up by at most height / 2, and the icons shrink
     * to 1 / 2 when fully collapsed.
     */
    public static final int TOOLBAR_FRACTION = 2;
    public TextView mTitleTv;
    public ImageView mActionIv;
    public ImageView mNavigationIv;
    /**
     * Duration in milliseconds for fold and unfold, read from the platform's medium animation time
     * in init.
     */
    public int animDuration;
    /**
     * May stay null; it is handed as is to onToolbarTap, and setResizeAdapter is the only setter.
     */
    public ResizeToolbarAdapter resizeAdapter;
    /**
     * Monitor held by updateTranslationY, fold and unfold while they read and write the
     * translation and the folded flag.
     */
    public final Object lock = new Object();
    /**
     * True once the toolbar is partly or fully collapsed; updateTranslationY sets it for any
     * negative translation, fold sets it, and unfold or a return to zero clears it.
     */
    public boolean folded = false;

    /**
     * Kept newest first; dispatch walks it front to back and stops at the first listener that
     * returns true.
     */
    public LinkedList<ToolbarInteractionListener> mToolbarInteractionListeners = new LinkedList<>();

    public BbToolbar(Context context) {
        super(context);
        init(context);
    }
    public BbToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BbToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Initialize a toolbar
     * @param context
     */
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        // Inflates the content layout into this view, so the findViewById calls below find its
        // children.
        LinearLayout.inflate(context, R.layout.appkit_toolbar_content, this);
        animDuration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);

        mNavigationIv = (ImageView) findViewById(R.id.bb_toolbar_navigation_iv);
        mActionIv = (ImageView) findViewById(R.id.bb_toolbar_action_iv);
        mTitleTv = (TextView) findViewById(R.id.bb_toolbar_title_tv);

        mNavigationIv.setOnClickListener(this);
        // Only the action icon is checked for null here; the navigation icon and the title are
        // used without a check throughout the class.
        if (mActionIv != null) mActionIv.setOnClickListener(this);

        // Views have no size until laid out, so the pivots are set on the first global layout; the
        // listener removes itself first so later layouts do not reset them.
        getViewTreeObserver().       addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Ensure you call it only once :
                            BbToolbar.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            initDimension();
            }
        });
    }

    /**
     * Register a toolbar interaction listener; the latest one is notified first.
     * @param listener
     */
    public void      addToolbarInteractionListener(ToolbarInteractionListener listener) {
        // Inserting at index 0 makes the newest listener answer first; the same listener can be
        // added twice, and removeToolbarInteractionListener then removes only its first entry.
        if (listener != null) mToolbarInteractionListeners.add(0, listener);
    }

    /**
     * Unregister a toolbar interaction listener.
     * @param listener
     */
    public void      removeToolbarInteractionListener(ToolbarInteractionListener listener) {
        if (listener != null) mToolbarInteractionListeners.remove(listener);
    }

    /**
     * Set interactable toolbar click listener
     * @deprecated
     */
    @Deprecated
    public void      setOnToolbarChildClickListener(final OnToolbarChildClickListener listener) {
        // The wrapper returns true from both callbacks, so it consumes clicks before any listener
        // registered earlier; being anonymous, it cannot be removed later.
        if (listener != null) addToolbarInteractionListener(new ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onNavigationClick() {
                listener.onNavigationIconClick();
                return true;
            }

            @Override
            public boolean onMenuClick() {
                listener.onMenuIconClick();
                return true;
            }
        });
    }

    /**
     * Set the resize adapter and attach this toolbar to it.
     */
    public void          setResizeAdapter(ResizeToolbarAdapter adapter) {
        this.resizeAdapter = adapter;
        // The adapter must not be null, since it is called right away to link back to this
        // toolbar.
        adapter.attachToolbar(this);
    }

    /**
     * Get the @resizeAdapter if there is one
     */
    public ResizeToolbarAdapter     getAdapter(){
        return resizeAdapter;
    }

    /**
     * Show current toolbar shadow
     * @param color
     */
    public void      showShadow(final String color) {
        try {
            // Color.parseColor throws IllegalArgumentException on an unknown string; it is caught
            // below and logged, leaving the background unchanged.
            showShadow(Color.parseColor(color));
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }
    }

    public void      showShadow(final int color) {
        try {
            @ColorInt final int darkGray;
            // Context.getColor exists only from API 23; older releases fall back to
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                darkGray = getContext().getColor(R.color.bbkit_dark_grey);
            } else {
                darkGray = getContext().getResources().getColor(R.color.bbkit_dark_grey);
            }

            Drawable layerOne = new ColorDrawable(color);
            // GradientDrawable BOTTOM_TOP puts the first color at the bottom edge and the second
            // at the top.
            Drawable layerTwo = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{ 0x14000000, darkGray });
            Drawable layerThree = new ColorDrawable(darkGray);
            // Layers draw in array order, so index 2, the dark grey, is painted over the color and
            // gradient layers.
            LayerDrawable shadowBackground = new LayerDrawable(new Drawable[]{layerOne, layerTwo, layerThree});

            // set layer drawable inset bottom
            if (    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The bottom inset keeps layer 2 off a strip of the shadow height, so that strip
                // shows the gradient over the given color; setLayerInsetBottom needs API 23, and
                // setLayerInset does the same on older releases.
                shadowBackground. setLayerInsetBottom(2, getResources().getDimensionPixelSize(R.dimen.appkit_toolbar_menu_shadow_height));
            } else {
                shadowBackground. setLayerInset(2,0,0,0,getResources().getDimensionPixelSize(R.dimen.appkit_toolbar_menu_shadow_height));
            }
            setBackground(shadowBackground);
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }
    }

    /**
     * Set the toolbar shadow background.
     */
    public void          hideShadow() {
        // Replaces any layered background built by showShadow with the drawable resource.
        setBackgroundResource(R.drawable.appkit_toolbar_shadow_bg);
    }

    /**
     * Set nav icon style
     * @param style It is the running mode of current modal component
     */
    public void      setNavIconStyle(Component.Mode style) {
        // A null mode selects the menu-lines icon with the open description; MODAL selects the
        // cross, and any other mode the left arrow.
        if (style == null) {
            mNavigationIv.setContentDescription(getResources().getString(R.string.appkit_toolbar_ic_nav_open_ax));
            mNavigationIv.setImageResource(R.drawable.appkit_ic_nav_menu_lines_white);
            // The tag records the drawable id on the view, since an ImageView does not report
            // which resource it shows.
            mNavigationIv.setTag(R.drawable.appkit_ic_nav_menu_lines_white);
        } else {
            switch (style) {
                case MODAL:
                    mNavigationIv.setContentDescription(getResources().getString(R.string.appkit_toolbar_ic_nav_close_ax));
                    mNavigationIv.setImageResource(R.drawable.appkit_ic_nav_menu_cross);
                    mNavigationIv.setTag(R.drawable.appkit_ic_nav_menu_cross);
                    break;
                default:
                    mNavigationIv.setContentDescription(getResources().getString(R.string.appkit_toolbar_ic_nav_back_ax));
                    mNavigationIv.setImageResource(R.drawable.appkit_ic_nav_menu_left_arrow);
                    mNavigationIv.setTag(R.drawable.appkit_ic_nav_menu_left_arrow);
                    break;
            }
        }
    }

    /**
     * Show current toolbar shadow
     * @deprecated
     */
    @Deprecated
    public void          showBackgroundShadow() {
        setBackgroundResource(R.drawable.appkit_toolbar_shadow_bg);
    }

    /**
     * Remove shadow on the bottom of toolbar.
     * @deprecated
     */
    @Deprecated
    public void          removeBackgroundShadow() {
        setBackgroundColor(getResources().getColor(R.color.appkit_toolbar_dark_grey_bg));
    }

    /**
     * Set toolbar ActionView's resource id
     * @param resId
     * @param contentDesId
     */
    public void          setActionResource(@DrawableRes int resId, @StringRes int contentDesId) {
        setActionResource(resId, getResources().getString(contentDesId));
    }

    /**
     * Set toolbar ActionView's resource id
     * @param resId
     * @param contentDes
     */
    public void          setActionResource(@DrawableRes int resId, CharSequence contentDes) {
        mActionIv.setImageResource(resId);
        mActionIv.setContentDescription(contentDes);
        // Setting an image also makes the icon visible again after hideActionView.
        mActionIv.setVisibility(VISIBLE);
    }

    /**
     * Set the text on toolbar's TitleView
     * @param title
     */
    public void          setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    /**
     * Hide ActionView
     */
    public void          hideActionView() {
        // INVISIBLE keeps the icon's space in the layout; the image and description are cleared as
        // well.
        mActionIv.setVisibility(INVISIBLE);
        mActionIv.setContentDescription("");
        mActionIv.setImageResource(android.R.color.transparent);
    }

    /**
     * If toolbar is currently showing actionButton
     * @return
     */
    public boolean       isActionViewShowing() {
        // Only VISIBLE counts; INVISIBLE, as set by hideActionView, and GONE both return false.
        return (mActionIv.getVisibility() == VISIBLE);
    }

    /**
     * If toolbar was animated to gone.
     * @return true if toolbar is currently folded
     */
    public boolean       isToolbarFold() {
        return this.folded;
    }

    /**
     * Get the navigation icon view.
     */
    public ImageView     getNavigationView(){
        return mNavigationIv;
    }

    /**
     * Get ActionIconView
     * @return
     */
    public ImageView     getActionView(){
        return mActionIv;
    }

    /**
     * Get toolbar's title View
     */
    public TextView      getTitleTv(){
        return mTitleTv;
    }


    public @LayoutRes
    @Deprecated
    int                     getTitleLayoutRes(){ return R.layout.appkit_toolbar_marquee_content; };

    /**
     * Request the toolbar title accessibility focus.
     */
    public void          sendAccessibilityFocusedEventToTitle() {
        mTitleTv.     sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * Update toolbar content size according to the {@Code offset}. Toolbar navigationIcon, ActionIcon will be hidden
     * gradually depending on how far the "offset" is passed from 0 to half toolbar_height, and the TitleView is
     * scaled down along with them.
     *
     * @param offset
     */
    public void          updateTranslationY(float offset) {
        // Offsets add to the current translation, so callers pass deltas, not absolute positions.
        synchronized (lock) {
            int height = getHeight();
            float translateY = getTranslationY() + offset;

            // Clamps to [-height / 2, 0] using integer division; any negative result counts as
            // folded and disables both icons, and only zero enables them again.
            if (translateY >= 0) {
                translateY = 0;
                this.folded = false;
                this.mNavigationIv.setClickable(true);
                this.mActionIv.setClickable(true);
            } else if (translateY <= (-height / TOOLBAR_FRACTION)) {
                translateY = (-height / TOOLBAR_FRACTION);
                this.folded = true;
                this.mNavigationIv.setClickable(false);
                this.mActionIv.setClickable(false);
            } else {
                this.folded = true;
                this.mNavigationIv.setClickable(false);
                this.mActionIv.setClickable(false);
            }
            // With height 100 and translateY -30, icon scale is (100 - 30) / 100 = 0.7 and alpha
            // (100 - 60) / 100 = 0.4; at the -50 limit the scale is 0.5 and alpha 0.
            float scale;
            // 1 -> 1/2
            scale = (height + translateY) / height;
            float alpha = (height + translateY * 2) / height;

            setTranslationY(translateY);

            mActionIv.setScaleY(scale);
            mActionIv.setScaleX(scale);
            mActionIv.setAlpha(alpha);
            // Children move down by half the toolbar's upward move, 15 px in the example, so they
            // shift up less than the bar does.
            mActionIv.setTranslationY(-translateY / 2);

            mNavigationIv.setScaleY(scale);
            mNavigationIv.setScaleX(scale);
            mNavigationIv.setAlpha(alpha);
            mNavigationIv.setTranslationY(-translateY / 2);

            // 1 -> 2/3
            scale = (height + translateY * 2 / 3) / height;
            Logr.debug("Navigation", "Progress " + scale);
            // The title shrinks more slowly: (100 - 20) / 100 = 0.8 for the same example, reaching
            // 2/3 at the -50 limit.
            mTitleTv.setScaleY(scale);
            mTitleTv.setScaleX(scale);

            mTitleTv.setTranslationY(       -translateY / 2);
        }
    }

    /**
     * Fade in the title and the navigation icon.
     */
    public void onActivityStart(){
        // The title fades in 250 ms after the navigation icon starts, each over 200 ms; that start
        // delay stays on the title's animator, which is why later title animations reset it to 0.
        mTitleTv.requestFocus();
        mTitleTv.animate()
                .alpha(1)
                .setStartDelay(250L)
                .setDuration(200L)
                .start();
        mNavigationIv.animate()
                .alpha(1)
                .setDuration(200L)
                .start();
    }

    /**
     * It reverses the visual effect caused by {@link #onActivityStart()}.
     */
    public void onActivityStop(){
        // Both fade out at once; clearing the delay set by onActivityStart keeps the title's
        // fade-out from also waiting 250 ms.
        mTitleTv.animate()
                .alpha(0)
                .setStartDelay(0)
                .setDuration(200L)
                .start();
        mNavigationIv.animate()
                .alpha(0)
                .setDuration(200L)
                .start();
    }

    /**
     * Stops running child animations so a new fold or unfold starts from where the old one
     * stopped.
     */
    public final void         cancelAnimations() {
        mNavigationIv.animate().cancel();
        mActionIv.    animate().cancel();
        mTitleTv.     animate().cancel();
    }

    /**
     * Set the pivots used when scaling the toolbar children.
     */
    public void          initDimension() {
        final int titleWidth;
        // Pivots sit at mid height; the navigation icon scales about a point a third across, the
        // action icon about a point two thirds across, and the title about its centre.
        mNavigationIv.setPivotY(mNavigationIv.getHeight()/2);
        mNavigationIv.setPivotX(mNavigationIv.getWidth() /3);
        mActionIv.setPivotY(    mActionIv.getHeight()/2);
        mActionIv.setPivotX(    mActionIv.getWidth() *2/3);

        titleWidth = mTitleTv.getWidth();
        mTitleTv.setPivotY(mTitleTv.getHeight()/2);
        mTitleTv.setPivotX(titleWidth/2);
    }


    /*
     * Fold the TitleView and ActionView no matter how much they have translated.
     */
    public void          fold() {
        synchronized (lock) {
            this.folded = true;
            Logr.debug("Navigation", "Fold toolbar.");

            int height = getHeight();
            // For height 100 the folded position is -100 + 50 = -50, the limit updateTranslationY
            // clamps to.
            float y = -height + height / TOOLBAR_FRACTION;
            // Exact float comparison: only a toolbar already at the folded position skips the
            // animation; folded has been set true either way.
            if (getTranslationY() == y) { // toolbar was already folded
                return; // do nothing
            }

            cancelAnimations();
            // Icons fade out while applyFoldAnimation moves and shrinks them, and they become
            // unclickable only when the fade ends; the listener stays on the icon's animator until
            // another setListener call replaces it.
            applyFoldAnimation(mNavigationIv
                    .animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter()  {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mNavigationIv.setClickable(false);
                        }
                    }));
            applyFoldAnimation(mActionIv
                    .animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter()  {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mActionIv.setClickable(false);
                        }
                    }));
            // title shrinks to 2/3
            mTitleTv.animate()
                    .translationY((height - height / TOOLBAR_FRACTION) / 2f)
                    .scaleX(2f / 3)
                    .setStartDelay(0)
                    .scaleY(2f / 3)
                    .setDuration(animDuration)
                    .start();
            // Cancels the toolbar's own running translation before animating it to y, so an unfold
            // in progress does not carry on.
            animate().    cancel();
            animate().    translationY(y).setStartDelay(0).setDuration(animDuration).start();
        }
    }

    /**
     * Unfold the TitleView and ActionView to show
     */
    public void          unfold() {
        synchronized (lock) {
            this.folded = false;
            Logr.debug("Navigation", "Unfold toolbar.");

            // Returns only when the translation is exactly 0; folded is already false by then.
            if (getTranslationY() == 0) { // toolbar was already unfolded fully.
                return;
            }

            cancelAnimations();
            // Clickability returns when the fade-in starts, not when it ends, so the icons respond
            // during the animation.
            applyUnfoldAnimation(mNavigationIv
                    .animate()
                    .alpha(1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mNavigationIv.setClickable(true);
                        }
                    }));
            applyUnfoldAnimation(mActionIv
                    .animate()
                    .alpha(1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mActionIv.setClickable(true);
                        }
                    }));
            // The title gets the same return to full size; its alpha is left alone, since fold
            // does not fade it.
            applyUnfoldAnimation(mTitleTv.animate());
            animate().    cancel();
            animate().    translationY(0).setStartDelay(0).setDuration(animDuration).start();
        }
    }

    /**
     * Used by fold for both icons: moves down (height - height / 2) / 2, which is 25 px for height
     * 100, and scales to 1/2 over animDuration; the caller supplies alpha and listener.
     */
    public final void         applyFoldAnimation(ViewPropertyAnimator animator) {
        int height = getHeight();
        float translationY = (height - height / TOOLBAR_FRACTION) / 2f;
        animator.translationY(translationY)
                .scaleX(1f / TOOLBAR_FRACTION)
                .setStartDelay(0)
                .setDuration(animDuration)
                .scaleY(1f / TOOLBAR_FRACTION)
                .start();
    }

    /**
     * Inverse of applyFoldAnimation: back to zero offset and full scale, with any earlier start
     * delay cleared.
     */
    public final void         applyUnfoldAnimation(ViewPropertyAnimator animator) {
        animator.translationY(0)
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(0)
                .setDuration(animDuration)
                .start();
    }

    @Override
    public boolean                onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is offered to listeners, newest first; a true return consumes the
        // event, otherwise LinearLayout's own handling runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (ToolbarInteractionListener listener : mToolbarInteractionListeners) {
                    if (listener.onToolbarTap(this, resizeAdapter)) return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void          onClick(View v) {
        // Routes by the clicked child: the action icon to onMenuClick, the navigation icon to
        // onNavigationClick, stopping at the first listener that returns true.
        if (mToolbarInteractionListeners.size() > 0) {
            if (v == mActionIv) {
                for (ToolbarInteractionListener listener : mToolbarInteractionListeners)
                    if (listener.onMenuClick())
                        break;
            } else if (v == mNavigationIv) {
                for (ToolbarInteractionListener listener : mToolbarInteractionListeners)
                    if (listener.onNavigationClick())
                        break;
            }
        }
    }

    /**
     * Listen for toolbar content adapter interactions
     */
    public static class     ToolbarInteractionListenerAdapter implements ToolbarInteractionListener {
        /**
         * Every callback returns false, so a subclass overrides only what it handles and lets the
         * rest pass on to older listeners.
         */
        @Override
        public boolean      onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter contentAdapter) {
            return false;
        }

        @Override
        public boolean      onMenuClick() {
            return false;
        }

        @Override
        public boolean      onNavigationClick() {
            return false;
        }
    }

    /**
     * A callback returns true to keep the event from reaching listeners registered before this
     * one.
     */
    public interface        ToolbarInteractionListener {
        /**
         * Interact with the resizable toolbar
         * @param toolbar
         * @param contentAdapter
         * @return return true to consume this event.
         */
        boolean             onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter contentAdapter);
        /**
         * trigger navigationIcon click action
         */
        boolean             onNavigationClick();

        /**
         * trigger toolbar menu action
         */
        boolean              onMenuClick();
    }


    /**
     * A simple interface used to catch toolbar navigationIcon click and Action icon click
     * @deprecated
     */
    @Deprecated
    public interface OnToolbarChildClickListener {
        /**
         * @deprecated
         */
        @Deprecated
        void onNavigationIconClick();

        /**
         * @deprecated
         */
        @Deprecated
        void onMenuIconClick();
    }
}
