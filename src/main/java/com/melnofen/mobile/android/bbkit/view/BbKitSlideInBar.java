package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.lang.ref.WeakReference;

/**
 * give a slide in effect to target content from top or bottom
 * <p>
 * build one with {@link Builder}, then use {@link #show()} & {@link #dismiss()}
 */
public class BbKitSlideInBar<P extends BbKitSlideInBar.Params> {

    /**
     * Duration codes, mapped in onShowComplete: LENGTH_LONG to 5000 ms and LENGTH_SHORT to 2750
     * ms; LENGTH_INDEFINITE and any other value get no timeout.
     */
    public static final int LENGTH_LONG = 0;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_INDEFINITE = -2;

    // A worker that manages the show and dismiss of this toast bar
    public static final Handler handler;
    private final static int FLAG_SHOW = 0;
    private final static int FLAG_DISMISS = 1;
    private final static int FLAG_TIMEOUT = 2;

    static {
        // Bound to the main looper, so show and hide always run on the UI thread whichever thread
        // calls show() or dismiss(); message.obj holds the bar.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case FLAG_SHOW:
                        handleShowMessage((BbKitSlideInBar<?>) message.obj);
                        return true;
                    case FLAG_DISMISS:
                    // A timeout goes through the same hide path as an explicit dismiss.
                    case FLAG_TIMEOUT:
                        if (message.what == FLAG_TIMEOUT) {
                            ((BbKitSlideInBar<?>) message.obj).shown = false;
                        }
                        handleHideMessage((BbKitSlideInBar<?>) message.obj);
                        return true;
                }

                return false;
            }
        });
    }

    public static void handleShowMessage(BbKitSlideInBar<?> message) {
        message.attachAndShow();
    }

    public static void handleHideMessage(BbKitSlideInBar<?> message) {
        message.onHideRequested();
    }

    public static void finishDismissMessage(BbKitSlideInBar<?> message) {
        message.onDismissed();
    }

    public static void dispatchShowStart(BbKitSlideInBar<?> message) {
        message.notifyShowStart();
    }

    public static void dispatchShowComplete(BbKitSlideInBar<?> message) {
        message.notifyShowStartAndEnd();
    }

    public static void dispatchDismissStart(BbKitSlideInBar<?> message) {
        message.notifyDismissStart();
    }

    public static void onShown(BbKitSlideInBar<?> message) {
        message.onShowComplete();
    }

    public static void dispatchInitView(BbKitSlideInBar<?> message, View view) {
        message.bindView(view);
    }

    public static BbKitSlideInBarLayout getLayout(BbKitSlideInBar<?> message) {
        return message.layout;
    }

    public static WeakReference getCallbackRef(BbKitSlideInBar<?> message) {
        return message.callbackRef;
    }

    public static Handler getHandler() {
        return handler;
    }


    public BbKitSlideInBarLayout layout;
    public final ViewGroup parentView;
    public final WeakReference<Callback> callbackRef;

    public P mParams;
    public boolean shown = false;

    /**
     * The anchor is handled first so that the container search below starts from an ancestor that
     * really holds the anchor.
     */
    public BbKitSlideInBar(@NonNull P builder) {

        if (builder.anchorView != null) {
            // walk up from builder.parentView to an ancestor that contains the anchor view
            builder.parentView = findParentContaining(builder.parentView, builder.anchorView);
        }

        // parentAsRoot is honoured only when the view can host the bar; otherwise the tree is
        // searched, so the requested root may be passed over.
        if (builder.parentAsRoot && canHostSlideIn(builder.parentView)) {
            parentView = (ViewGroup) builder.parentView;
        } else {
            parentView = findSuitableParent(builder.parentView);
        }

        // parentView has to be non-null here; a failed search returns null, and this line then
        // throws.
        Context context = parentView.getContext();
        int layoutId;

        if (builder.anchorView != null) {
            layoutId = R.layout.bbkit_slide_in_bar_include_drop_down;
        } else {
            layoutId = R.layout.bbkit_slide_in_bar_include_slide_up;
        }

        // Inflated with the parent so its layout params are parent-typed, but not attached;
        // attachAndShow adds it later.
        layout = (BbKitSlideInBarLayout) LayoutInflater.from(context).inflate(layoutId, parentView, false);

        mParams = builder;
        layout.setupContent(builder, this);
        // Only a weak reference is kept, so the caller has to hold its own reference to the
        // callback or events may stop arriving.
        callbackRef = new WeakReference<>(builder.callback);
    }

    /**
     * shown is set before posting, because attachAndShow returns early unless it is true; a
     * dismiss queued first therefore cancels the show.
     */
    public void show() {
        shown = true;
        handler.sendMessage(handler.obtainMessage(FLAG_SHOW, this));
    }

    public void dismiss() {
        shown = false;
        // Drops a pending layout listener so a layout pass arriving after dismiss cannot start the
        // enter animation.
        layout.setOnLayoutListener(null);
        handler.sendMessage(handler.obtainMessage(FLAG_DISMISS, this));
    }

    public void initView(@NonNull P params, @NonNull View view) {

    }

    // Make sure we can add this view. Maybe we can use another way to find this
    // Prevent possible exception, such as this: android.widget.ScrollView cannot have more than one child
    // ScrollView should be a FrameLayout underlying, but it don't work when we add a child to a ScrollView. so...
    // we need to find a parent type that we can add our own view into
    public static boolean canHostSlideIn(View parent) {
        // ScrollView is excluded before the FrameLayout check because it is a FrameLayout subclass
        // that takes only one child.
        return !(parent instanceof ScrollView) &&
                (parent instanceof CoordinatorLayout || parent instanceof RelativeLayout || parent instanceof FrameLayout);
    }

    /**
     * an util used to find a parent of a given view
     *
     * @param container the view that we should try to find a parent from
     * @param small     the small view that we should try to find a parent for it
     */
    public static View findParentContaining(@NonNull View container, @NonNull View small) {
        // The anchor needs an id for findViewById, so one is generated and set on it if it has
        // none.
        int id = small.getId();
        if (id == View.NO_ID) {
            id = View.generateViewId();
            small.setId(id);
        }

        View result = container;
        // Climbs while the anchor is not inside result; the result is null when no ancestor holds
        // it, and getParent() must be a View.
        while (result != null && result.findViewById(id) != small) {
            result = (View) result.getParent();
        }

        return result;
    }

    /**
     * a util used to find a parent container what we can host {@link BbKitSlideInBarLayout} in.
     * try to find a container "closer to" the bottom of the view tree
     *
     * @param parent the given parent. maybe we can return it directly if it's suitable. otherwise,
     *               we will try to find a suitable parent from the contents of the parent tree
     */
    public static ViewGroup findSuitableParent(View parent) {
        ViewGroup result = null;

        do {
            // A CoordinatorLayout wins at once; the activity content frame also ends the search;
            // any other FrameLayout is only kept as a fallback, and the outermost one found is
            // what remains.
            if (parent instanceof CoordinatorLayout) {
                return (ViewGroup) parent;
            }

            if (parent instanceof FrameLayout) {
                if (parent.getId() == android.R.id.content) {
                    return (ViewGroup) parent;
                } else {
                    result = (ViewGroup) parent;
                }
            }

            if (parent != null) {
                ViewParent tmp = parent.getParent();
                if (tmp instanceof View) {
                    parent = (View) tmp;
                } else {
                    parent = null;
                }
            }

        } while (parent != null);

        // This is null when no CoordinatorLayout or FrameLayout is on the path to the root.
        return result;
    }

    public final void bindView(@NonNull View view) {
        initView(mParams, view);
    }

    /**
     * Returns the view of this slideInBar
     */
    public View getView() {
        return layout;
    }

    public final void onDismissed() {
        // Removal is posted instead of done now, so the view is not taken out of its parent during
        // the animation callback that led here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getLayout(BbKitSlideInBar.this) == null) {
                    return;
                }
                ViewParent parent = getLayout(BbKitSlideInBar.this).getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(getLayout(BbKitSlideInBar.this));
                }
            }
        });

        // onDismissEnd runs synchronously, before the posted removal of the view.
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onDismissEnd(BbKitSlideInBar.this);
        }
    }

    /**
     * is this notification link, or this notification view shown on screen ?
     */
    public boolean isShown() {
        return shown;
    }

    public final void onHideRequested() {
        // An invisible bar skips the exit animation, since it would show nothing.
        if (mParams.shouldAnimate && layout.getVisibility() == View.VISIBLE) {
            animateViewOut();
        } else {
            dismissWithoutAnimation();
        }
    }

    public final void dismissWithoutAnimation() {

        notifyDismissStart();

        onDismissed();
    }

    public final void notifyShowStart() {
        if (callbackRef != null) {
            Callback callback = callbackRef.get();

            if (callback != null) {
                callback.onShowStart(this);
            }
        }
    }

    /**
     * Used when animation is off: the start and end of showing are reported together at once.
     */
    public final void notifyShowStartAndEnd() {
        notifyShowStart();
        onShowComplete();
    }

    public final void notifyDismissStart() {
        if (callbackRef != null) {
            Callback callback = callbackRef.get();

            if (callback != null) {
                callback.onDismissStart(this);
            }
        }
    }

    public final void onShowComplete() {
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onShowEnd(this);
        }

        int duration = mParams.duration;

        // Only the three codes give a timeout; any other value, positive ones included, maps to 0
        // and keeps the bar until dismiss().
        switch (duration) {
            case LENGTH_LONG:
                duration = 5000;
                break;
            case LENGTH_SHORT:
                duration = 2750;
                break;
            case LENGTH_INDEFINITE:
            default:
                duration = 0;
                break;
        }

        if (duration > 0) {
            // Earlier messages whose obj is this bar are cleared so a repeated show cannot leave
            // an older timeout pending.
            handler.removeCallbacksAndMessages(this);
            handler.sendMessageDelayed(Message.obtain(handler, FLAG_TIMEOUT, this), duration);
        }

        // An assertive live region with a focus event makes accessibility services announce the
        // bar once it has appeared.
        ViewCompat.setAccessibilityLiveRegion(layout, ViewCompat.ACCESSIBILITY_LIVE_REGION_ASSERTIVE);
        layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void animateViewIn() {

        if (mParams.anchorView == null) {
            // The slide-up starts one content height below the final spot; for content 120 px high
            // it moves from 120 to 0 over 250 ms.
            ViewCompat.setTranslationY(layout, layout.getContentHeight());
            ViewCompat.animate(layout)
                    .translationY(0)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(250)
                    .setListener(getPropertyAnimatorListener(true))
                    .start();
        } else {
            ViewCompat.setAlpha(layout, 0f);
            ViewCompat.animate(layout)
                    .alpha(1f)
                    .setDuration(250)
                    .setListener(getPropertyAnimatorListener(true))
                    .start();
        }
    }

    public void animateViewOut() {

        if (mParams.anchorView == null) {
            ViewCompat.animate(layout)
                    .translationY(layout.getContentHeight())
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(250)
                    .setListener(getPropertyAnimatorListener(false))
                    .start();
        } else {
            ViewCompat.setAlpha(layout, 1f);
            ViewCompat.animate(layout)
                    .alpha(0f)
                    .setDuration(250)
                    .setListener(getPropertyAnimatorListener(false))
                    .start();
        }
    }

    public ViewPropertyAnimatorListenerAdapter getPropertyAnimatorListener(boolean isIn) {
        return isIn ? new SlideInPropertyAnimatorListener()
                : new SlideOutPropertyAnimatorListener();
    }

    /**
     * Content animation and the show-start callback run only once the outer animation really
     * begins; show-end waits for it to finish.
     */
    public class SlideInPropertyAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
        @Override
        public void onAnimationStart(View view) {
            getLayout(BbKitSlideInBar.this)
                    .animateEnter(mParams.anchorView == null, 70, 180);
            dispatchShowStart(BbKitSlideInBar.this);
        }

        @Override
        public void onAnimationEnd(View view) {
            onShown(BbKitSlideInBar.this);
        }
    }

    public class SlideOutPropertyAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
        @Override
        public void onAnimationStart(View view) {
            // Exit uses no delay for the content, while enter waits 70 ms before fading it in.
            getLayout(BbKitSlideInBar.this).animateExit(mParams.anchorView == null, 0,
                    180);
            dispatchDismissStart(BbKitSlideInBar.this);
        }

        @Override
        public void onAnimationEnd(View view) {
            finishDismissMessage(BbKitSlideInBar.this);
        }
    }

    public final void setupAccessibility() {
        Context context = layout.getContext();
        // Delegates are set only when accessibility is on; otherwise the bar keeps the plain node
        // info.
        if (!AccessibilityUtil.isAccessibilityEnabled(context)) {
            return;
        }

        layout.setClickable(true);
        final String actionLabel = layout.getResources().getString(R.string.bbkit_slide_in_bar_action_label_ax);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo
                        info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Touch dismissal is exposed as a labelled click action; without it, click
                        // is removed so the bar does not read as a button.
                        if (mParams.dismissOnTouch) {
                            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo
                                    .ACTION_CLICK
                                    , actionLabel));
                        } else {
                            info.setClickable(false);
                            info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                        }
                    }
                }
            });
        } else {
            ViewCompat.setAccessibilityDelegate(layout, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat
                        info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    if (mParams.dismissOnTouch) {
                        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat
                                (AccessibilityNodeInfoCompat.ACTION_CLICK, actionLabel));
                    } else {
                        info.setClickable(false);
                        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    }

                }
            });
        }
    }

    public final void attachAndShow() {
        // A dismiss() called after show() but before this message runs leaves shown false, and
        // nothing is attached.
        if (!shown) {
            return;
        }

        // attach root if it's not already attached
        if (layout.getParent() == null) {

            // These params come from inflating against parentView, so their type follows that
            // parent, which is why the instanceof checks below are needed.
            final ViewGroup.LayoutParams lp = layout.getLayoutParams();

            setupAccessibility();

            if (mParams.dismissOnTouch) {
                // A full-height layout catches touches anywhere over the parent, so a tap outside
                // the content also dismisses.
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                layout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
                        getLayout(BbKitSlideInBar.this).setOnTouchListener(null);
                        BbKitSlideInBarLayout.getContentView(getLayout(BbKitSlideInBar.this)).setOnTouchListener(null);
                        dismiss();

                        // The outside touch is not consumed, so it still reaches views under the
                        // bar.
                        return false;
                    }
                });

                BbKitSlideInBarLayout.getContentView(layout).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // dismiss and consume the event so it doesn't reach the parent
                        getLayout(BbKitSlideInBar.this).setOnTouchListener(null);
                        BbKitSlideInBarLayout.getContentView(getLayout(BbKitSlideInBar.this)).setOnTouchListener(null);
                        dismiss();
                        // Content touches are consumed so they dismiss without also landing on the
                        // views below.
                        return true;
                    }
                });
            } else {
                layout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The touch is consumed so taps on a bar that does not dismiss never fall
                        // through.
                        return true;
                    }
                });
            }

            if (mParams.anchorView == null) {
                if (lp instanceof RelativeLayout.LayoutParams) {
                    // align to bottom of view
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
            } else {
                // calculate a margin based on anchorView height and its location.
                int[] location = new int[2];
                int[] rootLocation = new int[2];
                mParams.anchorView.getLocationInWindow(location);
                parentView.getLocationInWindow(rootLocation);

                // The offset puts the bar just under the anchor relative to the parent; anchor top
                // 300, parent top 100 and anchor height 50 give 250.
                int topMargin = location[1] - rootLocation[1] + mParams.anchorView.getHeight();
                // A full-height layout has to start at the parent top, so the offset becomes
                // padding; otherwise it is a top margin, applied only when the params allow one.
                if (mParams.dismissOnTouch) {
                    layout.setPaddingRelative(layout.getPaddingStart(), topMargin, layout.getPaddingEnd(), layout.getPaddingBottom());
                } else {
                    if (lp instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) lp).topMargin = topMargin;
                    }
                }
            }

            this.parentView.addView(layout);
        }

        // Animation needs real sizes, since getContentHeight() is 0 before a first layout; the
        // layout listener removes itself after one run.
        if (ViewCompat.isLaidOut(layout)) {
            // if this view been laid out before, just animate and show, else wait for layout
            if (mParams.shouldAnimate) {
                animateViewIn();
            } else {
                dispatchShowComplete(this);
            }
        } else {
            // ask for layout to see if we can start animating
            layout.requestLayout();
            layout.setOnLayoutListener(new BbKitSlideInBarLayout.OnLayoutListener() {
                @Override
                public void onLayoutChanged(View view, int left, int top, int right, int bottom, boolean changed) {
                    if (mParams.shouldAnimate) {
                        // layout changed, time to animate
                        animateViewIn();
                    } else {
                        dispatchShowComplete(BbKitSlideInBar.this);
                    }
                    getLayout(BbKitSlideInBar.this).setOnLayoutListener(null);
                }
            });
        }

        layout.setAttachStateListener(new BbKitSlideInBarLayout.AttachStateListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                getCallbackRef(BbKitSlideInBar.this).clear();
                // With null, removeCallbacks drops every posted runnable on the shared main
                // handler, not only this bar's.
                BbKitSlideInBar.getHandler().removeCallbacks(null);
            }
        });
    }


    /**
     * Params that needed by building a {@link BbKitSlideInBar}
     */
    public static class Params {
        //parent view of this slide in. e.g: an activity content view
        public View parentView;
        /**
         * Held by the bar through a weak reference only.
         */
        public Callback callback;
        /**
         * if it's NOT root, we'll try to find a suitable container to nested in the target
         * parentView tree
         * <p>
         * 注意：也许parentAsRoot是true但是不能成为一个root，因为我们检测后发现不能直接使用这个view来承载一个slidein bar
         */
        public boolean parentAsRoot = false;
        /**
         * defines how long will a slide can stay on screen.
         * pre-defined: {@link #LENGTH_INDEFINITE} | {@link #LENGTH_LONG} | {@link #LENGTH_SHORT}
         * {@link #LENGTH_INDEFINITE} or any other value keeps this slide on screen. use {@link #dismiss()} to hide it.
         */
        public int duration = LENGTH_LONG;
        /**
         * if set true, the bar stretches over the parent area and user can touch the content area
         * or outside of it to dismiss this slide bar.
         * <p>
         * if set false, touches on the bar are consumed, dismiss action must be
         * specified by invoking {@link #dismiss()}
         */
        public boolean dismissOnTouch = true;
        /**
         * When false, showing reports start and end at once and hiding skips the exit animation.
         */
        public boolean shouldAnimate = true;
        /**
         * if this param is specified as NULL, slide bar will be displayed at the bottom of parent
         * frame. this is also an indicator to distinguish if we expect an animate-in slide-up
         * animation, or an animate-in drop-down animation.
         */
        public View anchorView;

        /**
         * Use either of following:
         * 1. provide direct content view {@link #contentView}
         * 2. or specify layout resource ID
         * <p>
         * if {@link #contentView} is set, {@link #contentLayoutId} is ignored.
         * please ensure one content is being set.
         */
        @LayoutRes
        public int contentLayoutId = View.NO_ID;

        public View contentView;
    }

    /**
     * builder class for {@link BbKitSlideInBar}
     */
    public static class Builder<P extends Params> {
        public P mParams;

        /**
         * The setters below write into params, so it must be non-null before they are called.
         */
        public Builder(@NonNull View parentFrom, boolean parentAsRoot, @NonNull P params) {

            // not allowed to be (null)
            mParams = params;
            this.parentFrom(parentFrom)
                    .parentFromAsRoot(parentAsRoot);
        }

        /********************************* ↓↓↓ PUBLIC USER APIs ↓↓↓ ********************************/

        public Builder(@NonNull P params) {
            mParams = params;
        }

        /**
         * specify a custom layout for content area.
         */
        public Builder content(@LayoutRes int contentLayoutId) {
            mParams.contentLayoutId = contentLayoutId;
            return this;
        }

        public Builder content(@Nullable View contentView) {
            mParams.contentView = contentView;
            return this;
        }

        /**
         * @param duration one of {@link #LENGTH_LONG}, {@link #LENGTH_SHORT}, {@link #LENGTH_INDEFINITE}.
         *                 any other value keeps this slide in bar visible until dismissed.
         */
        public Builder duration(int duration) {
            mParams.duration = duration;
            return this;
        }

        /**
         * if an anchor is set, the bar drops down below it; otherwise it slides up from the
         * bottom of the parent.
         */
        public Builder anchor(View anchorView) {
            mParams.anchorView = anchorView;
            return this;
        }

        /**
         * only when this property be specified and false, a slide-in bar would not be dismiss by
         * touching its content area {@link #contentView}.
         */
        public Builder onTouchDismissable(boolean dismissable) {
            mParams.dismissOnTouch = dismissable;
            return this;
        }

        public Builder shouldAnimate(boolean shouldAnimate) {
            mParams.shouldAnimate = shouldAnimate;
            return this;
        }

        public Builder callback(Callback callback) {
            mParams.callback = callback;
            return this;
        }

        /********************************* ↑↑↑ PUBLIC USER APIs ↑↑↑ ********************************/

        /**
         * {@link BbKitSlideInBar} root should be the top-level container of current activity, or a
         * full-screen-stretch container like a {@link FrameLayout}, {@link RelativeLayout},
         * {@link CoordinatorLayout}
         */
        public Builder parentFrom(View view) {
            mParams.parentView = view;
            return this;
        }

        public Builder parentFromAsRoot(boolean asRoot) {
            // 注意: mParams.parentView 有可能不能直接承载这个slidein view，构造{@link BbKitSlideInBar}时
            // 会另找一个可以承载的parentView
            mParams.parentAsRoot = asRoot;
            return this;
        }

        /**
         * A new bar is made from the same params object each time, so bars built from one builder
         * share and change its state.
         */
        public BbKitSlideInBar build() {
            return new BbKitSlideInBar(mParams);
        }
    }

    /**
     * The {@link BbKitSlideInBarLayout} is
     * the actual layout the slideInBar uses to render itself.
     */
    public static class BbKitSlideInBarLayout extends LinearLayout {
        public View contentView;
        public OnLayoutListener onLayoutListener;
        public AttachStateListener attachStateListener;

        public interface OnLayoutListener {
            void onLayoutChanged(View view, int l, int t, int r, int b, boolean changed);
        }

        public interface AttachStateListener {
            void onViewAttachedToWindow(View v);

            void onViewDetachedFromWindow(View v);
        }

        public BbKitSlideInBarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public static View getContentView(BbKitSlideInBarLayout layout) {
            return layout.contentView;
        }

        /**
         * An inflated content view is written back into params.contentView, so a later build from
         * the same params reuses that view.
         */
        public void setupContent(Params params, BbKitSlideInBar bbkitSlideInBar) {
            contentView = params.contentView;

            // If contentView is not specified, we try to find it from
            // params.contentLayoutId. If a direct value to contentView specified, we don't do that.
            if (contentView == null) {
                try {
                    View inflateLayout = LayoutInflater.from(getContext()).inflate(params.contentLayoutId, this, false);
                    params.contentView = inflateLayout;
                    contentView = inflateLayout;
                } catch (Resources.NotFoundException e) {
                    // Raised when neither contentView nor a valid contentLayoutId is given,
                    // including the default NO_ID.
                    throw new RuntimeException("initialize contentView failed: params.contentView = " +
                            "NULL and params.contentLayoutId = " + params.contentLayoutId, e);
                }
            } else {
                ViewParent viewParent = contentView.getParent();
                // A view can have only one parent, so a supplied content view is taken out of its
                // old parent first.
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(contentView);
                }
            }

            addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            //give a chance to this bar author to init view by himself
            BbKitSlideInBar.dispatchInitView(bbkitSlideInBar, contentView);
        }

        public void animateEnter(boolean slideUp, int delay, int duration) {
            if (slideUp) {
                ViewCompat.setAlpha(contentView, 0f);
                ViewCompat.animate(contentView)
                        .alpha(1f)
                        .setDuration(duration)
                        .setStartDelay(delay)
                        .start();
            } else {
                // The drop-down starts one content height above and slides to 0; the exit reverses
                // this.
                ViewCompat.setTranslationY(contentView, -contentView.getHeight());
                ViewCompat.animate(contentView)
                        .translationY(0f)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setDuration(250)
                        .start();
            }
        }

        public void animateExit(boolean slideOut, int delay, int duration) {
            if (slideOut) {
                ViewCompat.setAlpha(contentView, 1f);
                ViewCompat.animate(contentView)
                        .alpha(0f)
                        .setDuration(duration)
                        .setStartDelay(delay)
                        .start();
            } else {
                ViewCompat.animate(contentView)
                        .translationY(-contentView.getHeight())
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setDuration(250)
                        .start();
            }
        }

        public float getContentHeight() {
            return contentView.getHeight();
        }

        public void setOnLayoutListener(OnLayoutListener listener) {
            onLayoutListener = listener;
        }

        public void setAttachStateListener(AttachStateListener listener) {
            attachStateListener = listener;
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (attachStateListener != null) {
                attachStateListener.onViewAttachedToWindow(this);
            }
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (attachStateListener != null) {
                attachStateListener.onViewDetachedFromWindow(this);
            }
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Called on every layout pass; attachAndShow clears this listener after its first use.
            if (onLayoutListener != null) {
                onLayoutListener.onLayoutChanged(this, l, t, r, b, changed);
            }
        }
    }

    /**
     * Callback interface for timeline of {@link BbKitSlideInBar}
     */
    public static abstract class Callback {

        public void onShowStart(BbKitSlideInBar bar) {
        }

        public void onShowEnd(BbKitSlideInBar bar) {
        }

        public void onDismissStart(BbKitSlideInBar bar) {
        }

        public void onDismissEnd(BbKitSlideInBar bar) {
        }
    }
}
