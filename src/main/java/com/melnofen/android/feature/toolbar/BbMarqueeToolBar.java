/*
 * Extends the app toolbar so its title scrolls once as a marquee and is otherwise cut off with an
 * end ellipsis. init registers a listener on the title view that shows two shadow views while a
 * marquee run is active, then hides them and restores the end ellipsis when the run stops. init
 * then starts the first run. Each setTitle call, and each toolbar tap made while no run is active
 * or started, starts another pass. The title view's ellipsize setting and the shadow views'
 * visibility therefore switch back and forth between the scrolling and truncated states.
 */
package com.melnofen.android.feature.toolbar;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.base.view.BbMarqueeTextView;

/**
 *
 * This class defines a {@link BbToolbar}, which has a marquee title view.
 */
public class BbMarqueeToolBar extends BbToolbar implements VerticalAnimatedToolBar, HorizontalAnimatedToolBar {

    /**
     * Define a view, which will cover the  marquee title start part. When marquee title is
     * running, make it visible, otherwise, invisible
     */
    public View mMarqueeLeftShadowView;

    /**
     * Define a view, which will cover the  marquee title end part. When marquee title is
     * running, make it visible, otherwise, invisible
     */
    public View mMarqueeRightShadowView;


    public BbMarqueeToolBar(Context context) {
        super(context);
    }

    public BbMarqueeToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BbMarqueeToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init(Context context) {
        // Runs the base setup first, before the lookups below read views through findViewById and
        // getTitleTv.
        super.init(context);

        // findViewById returns null when the layout has no view with that id, so the callback
        // checks each shadow view before changing its visibility.
        mMarqueeLeftShadowView = findViewById(R.id.bb_marquee_left_shadow_view);
        mMarqueeRightShadowView = findViewById(R.id.bb_marquee_right_shadow_view);

        final BbMarqueeToolbarAnimationCallback callback = new BbMarqueeToolbarAnimationCallback();
        // The listener is attached before the first startMarqueeAnimation call, so the first run's
        // start already reaches the shadow views.
        getTitleTv().setBbMarqueeAnimationListener(callback);

        // Runs do not loop, so the tap listener can start a new run once the previous one is over.
        getTitleTv().setAutoInfiniteLoop(false);
        getTitleTv().setHorizontallyScrolling(true);
        // The ellipsis is cleared for scrolling. onMarqueeAnimationStop sets END truncation again
        // after each run, and startMarquee clears it before the next run.
        getTitleTv().setEllipsize(null);

        getTitleTv().startMarqueeAnimation();

        // Both branches make the title report itself to accessibility services as not clickable
        // and remove its click action. Lollipop and later use the platform delegate, and older
        // versions use the compat delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getTitleTv().setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        info.setClickable(false);
                        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    }
                }
            });
        } else {
            ViewCompat.setAccessibilityDelegate(getTitleTv(), new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClickable(false);
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                }
            });
        }
        // The tap handler returns true only when it starts a new run. A tap made during a run, or
        // after a run has started, returns false and leaves the marquee alone. Menu and navigation
        // clicks always return false.
        addToolbarInteractionListener(new ToolbarInteractionListener() {

            @Override
            public boolean onToolbarTap(BbToolbar homeToolbar, ResizeToolbarAdapter resizeToolbarAdapter) {
                if (getTitleTv().isInMarqueeAnimation() || getTitleTv().isMarqueeStarted()) {
                    return false;
                }
                startMarquee();
                return true;
            }

            @Override
            public boolean onMenuClick() {
                return false;
            }

            @Override
            public boolean onNavigationClick() {
                return false;
            }
        });
    }


    @Override
    public BbMarqueeTextView getTitleTv() {
        // The cast assumes the base toolbar's title view is a BbMarqueeTextView. init and every
        // marquee method here depend on that.
        return (BbMarqueeTextView) super.getTitleTv();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Each new title starts a fresh pass, so the changed text is scrolled once before it is
        // truncated again.
        startMarquee();
    }

    public void startMarquee() {
        // Does nothing when there is no title view; otherwise it clears the ellipsis before
        // starting, because the stop callback may have set it back to END.
        if (null != getTitleTv()) {
            getTitleTv().setEllipsize(null);
            getTitleTv().startMarqueeAnimation();
        }
    }
    public void stopMarquee() {
        if (null != getTitleTv()) {
            getTitleTv().stopMarqueeAnimation();
        }
    }

    /**
     * Keeps the shadow views and the ellipsis in step with the title's marquee runs: the shadows
     * are visible only between start and stop.
     */
    public class BbMarqueeToolbarAnimationCallback implements BbMarqueeTextView.BbMarqueeAnimationListener {

        @Override
        public void onMarqueeAnimationStart() {
            if (null != mMarqueeLeftShadowView) {
                mMarqueeLeftShadowView.setVisibility(View.VISIBLE);
            }

            if (null != mMarqueeRightShadowView) {
                mMarqueeRightShadowView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onMarqueeAnimationStop() {
            if (null != mMarqueeLeftShadowView) {
                mMarqueeLeftShadowView.setVisibility(View.INVISIBLE);
            }
            if (null != mMarqueeRightShadowView) {
                mMarqueeRightShadowView.setVisibility(View.INVISIBLE);
            }
            // After a run ends, the title falls back to truncating its end with an ellipsis until
            // startMarquee clears it.
            getTitleTv().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Callback contract for a scale animation. It reports the target position and size at start
     * and at end, and the scale factors as they change. The same boolean flag is passed to every
     * call.
     */
    public interface MarqueeScaleListener {

        void onScaleStart(float toX, float toY, float width, float height, boolean isAttachParentToLarge);

        void onScaleEnd(float toX, float toY, float width, float height, boolean isAttachParentToLarge);

        void onScaleChanged(float scaleX, float scaleY, boolean isAttachParentToLarge);
    }

    /**
     * The up, down, left and right moves required by the two animated-toolbar interfaces take no
     * action in this toolbar.
     */
    @Override
    public void moveToUp() {

    }

    @Override
    public void moveToDown() {

    }

    @Override
    public void moveToLeft() {

    }

    @Override
    public void moveToRight() {

    }
}
