/*
 * Scrolls text that is wider than the view back and forth, marquee style. When the marquee starts,
 * the text is padded with marqueePrefixString at both ends. A linear ValueAnimator then drives
 * scrollX from the current offset to the overflow width and back, flipping direction each time an
 * animation ends. Layout and text changes recompute widthToScroll and, through updateMarquee,
 * restart, resume, start or stop the marquee. The flags marqueeStarted, marqueePaused and
 * marqueePendingStarted coordinate these calls: a start requested before the view has a width, or
 * before the padding is in place, is recorded as pending and finished by the next layout or text
 * change. Toolbar scale callbacks keep the scroll offset in proportion while zooming.
 */
package com.melnofen.android.base.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbMarqueeTextView extends BbKitTextView implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener, BbMarqueeToolBar.MarqueeScaleListener {

    public interface BbMarqueeAnimationListener {
        void onMarqueeAnimationStart();
        void onMarqueeAnimationStop();
    }

    /**
     * Text width minus view width in pixels; positive only when text overflows, e.g. 450 wide text
     * in a 300 wide view gives 150, while 200 in 300 gives -100.
     */
    public int widthToScroll;
    public ValueAnimator animator;
    public float currentScrollX = 0f;
    public TextUtils.TruncateAt oriTruncate;
    public int oriGravity;
    public boolean marqueeReverse;
    public boolean marqueeStarted;
    public boolean marqueePaused;
    public boolean marqueePendingStarted;
    /**
     * Start delay, in ms, that triggerAnimation applies before a leg when firstDelay is true.
     */
    public static final long MARQUEE_DEFAULT_REPEAT_DELAY_TIME = 300L;
    public long repeatDelayTime = MARQUEE_DEFAULT_REPEAT_DELAY_TIME; // In millisecond
    /**
     * Set from the last scale gesture; when false the marquee stops as soon as a leg ends with the
     * offset at 0.
     */
    public boolean loopAfterScale = true;
    public float originalScaleX;
    /**
     * Scroll speed in pixels per second, used to derive each leg's duration.
     */
    public int velocity = 100;
    public String marqueePrefixString = " ";
    public boolean prefixStringAdded = false;
    public boolean autoInfiniteLoop = true;
    public BbMarqueeAnimationListener bbMarqueeAnimationListener;

    public BbMarqueeTextView(Context context) {
        super(context);
        originalScaleX = getScaleX();
    }

    public BbMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalScaleX = getScaleX();
    }

    public BbMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originalScaleX = getScaleX();
    }

    /**
     * Measures the whole text with the current paint, so it assumes single-line text and ignores
     * padding and compound drawables.
     */
    private int getTextWidth() {
        return (int) getPaint().measureText(getText().toString());
    }

    public final void log(String msg) {
    }

    /**
     * Pads once, on both ends; the setText below re-enters onTextChanged, which recomputes
     * widthToScroll and can complete a pending start.
     */
    public void addPrefixString() {

        if (!isPrefixStringAdded() && !TextUtils.isEmpty(marqueePrefixString)) {

            CharSequence sourceText = getText();

            StringBuffer sb = new StringBuffer(sourceText);

            sb.append(marqueePrefixString);
            sb.insert(0, marqueePrefixString);
            // Set before setText so onTextChanged, which runs inside setText, treats the text as
            // already padded and does not pad it again.
            prefixStringAdded = true;
            setText(sb);
        }
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * With overflow, a running unpaused marquee is cancelled and retriggered from currentScrollX,
     * so a new width takes effect mid-scroll; otherwise a pending start is carried out. Without
     * overflow, a started marquee is stopped.
     */
    public final void updateMarquee() {
        if (getWidthToScroll() > 0) {
            if (isMarqueeStarted() && !isMarqueePaused()) {
                pauseMarqueeAnimation();
                resumeMarqueeAnimation();
            } else {
                if (isMarqueePendingStarted()) {
                    startMarqueeAnimation();
                    marqueePendingStarted = false;
                }
            }
        } else {
            if (isMarqueeStarted()) {
                stopMarqueeAnimation();
            }
        }
    }

    /**
     * Update the widthToScroll
     * @return True if the widthToScroll be updated, false otherwise.
     */
    public final boolean updateWidthToScroll() {
        // Width is 0 before the first layout; returning false keeps callers from making marquee
        // decisions then.
        if (getWidth() == 0) {
            return false;
        }
        // Returns true only when the value changes, so repeated layouts with the same sizes do not
        // restart the marquee.
        if (getTextWidth() - getWidth() != getWidthToScroll()) {
            widthToScroll = getTextWidth() - getWidth();
            return true;
        } else {
            return false;
        }
    }

    /**
     * This view is both the update and lifecycle listener, so every created animator drives
     * scrollX and the leg-to-leg looping.
     */
    public ValueAnimator generateScrollAnimator(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(this);
        animator.addListener(this);

        return animator;
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public BbMarqueeAnimationListener getBbMarqueeAnimationListener() {
        return bbMarqueeAnimationListener;
    }

    public float getCurrentScrollX() {
        return currentScrollX;
    }

    @VisibleForTesting
    public boolean isPrefixStringAdded() {
        return prefixStringAdded;
    }

    @VisibleForTesting
    public boolean isMarqueeReverse() {
        return marqueeReverse;
    }

    public boolean isMarqueeStarted() {
        return marqueeStarted;
    }

    @VisibleForTesting
    public boolean isMarqueePaused() {
        return marqueePaused;
    }

    @VisibleForTesting
    public boolean isMarqueePendingStarted() {
        return marqueePendingStarted;
    }

    public String getMarqueePrefixString() {
        return marqueePrefixString;
    }

    public int getOriGravity() {
        return oriGravity;
    }

    public TextUtils.TruncateAt getOriTruncate() {
        return oriTruncate;
    }

    public long getRepeatDelayTime() {
        return repeatDelayTime;
    }

    public long getVelocity() {
        return velocity;
    }

    public int getWidthToScroll() {
        return widthToScroll;
    }

    public boolean isInMarqueeAnimation() {
        return animator != null && animator.isStarted();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        log("onAnimationCancel");
        if (animator != null) {
            animator.removeUpdateListener(this);
            animator.removeListener(this);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        log("onAnimationEnd");
        // Flipped before any early return. After the 0 to 150 leg it becomes true, so the next leg
        // runs 150 to 0.
        marqueeReverse = !isMarqueeReverse();
        // On API 25 and lower, an end reported for an animator that is no longer running is
        // ignored.
        if (animator == null || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && !animator.isRunning())) {
            return;
        }
        // Stops when looping is off and the return leg to 0 has just finished (reverse is now
        // false), or when a non-animated scale left the offset at 0; otherwise it starts the next
        // leg.
        if ((!autoInfiniteLoop && !marqueeReverse) || (!loopAfterScale && !(currentScrollX > 0f))) {
            stopMarqueeAnimation();
        } else {
            triggerAnimation(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        log("onAnimationStart");
        // Marquee ellipsize and left gravity make the scroll offset count from the start of the
        // text; stopMarqueeAnimation restores the values saved at start.
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        currentScrollX = animatedValue;
        // The float offset is kept for later legs and scale math, while the view scrolls to the
        // rounded pixel.
        scrollTo(Math.round(currentScrollX), 0);

        log("mIsMarqueeReverse:" + isMarqueeReverse() + " animatedValue : " + animatedValue + " mCurrentScrollX : " + currentScrollX);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        log("onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach also removes the padding and resets the flags, so a reattached view
        // starts clean.
        stopMarqueeAnimation();
        log("onDetachedFromWindow");
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real change in overflow width leads to marquee updates.
        if (!updateWidthToScroll()) {
            return;
        }
        updateMarquee();
    }

    @Override
    public boolean onPreDraw() {
        // Skips TextView's own pre-draw handling, which may move the scroll position, while the
        // marquee is paused or scrolled away from 0.
        if (isMarqueePaused() || (isMarqueeStarted() && currentScrollX > 0f)) {
            return true;
        } else {
            return super.onPreDraw();
        }
    }

    @Override
    public void onScaleChanged(float scaleX, float scaleY, boolean isToEnlarge) {
        if (getWidthToScroll() > 0 && isMarqueeStarted()) {
            int scrollX;
            if (isToEnlarge) {
                // Enlarging scales the offset by the ratio of the new scale to the baseline:
                // offset 100, baseline 1.0 and scaleX 1.5 give 150.
                scrollX = Math.round(currentScrollX * (1.0f + (scaleX - originalScaleX) / originalScaleX));
            } else {
                // Shrinking multiplies by scaleX directly and caps at the overflow width: offset
                // 100 with scaleX 0.8 gives 80, limited to widthToScroll.
                scrollX = Math.round(currentScrollX * (scaleX));
                scrollX = Math.min(Math.abs(getWidthToScroll()), scrollX);
            }
            scrollX = Math.max(0, scrollX);
            scrollTo(scrollX, 0);
            log("scaleChanged :  --- scrollX : " + scrollX + " --- width to scroll : " + widthToScroll + " --- isToEnlarge : " + isToEnlarge);
        }
    }

    @Override
    public void onScaleEnd(float startScale, float endScale, float pivotX, float pivotY, boolean animatedZooming) {
        if (getWidthToScroll() <= 0) {
            return;
        }
        if (isMarqueeStarted()) {
            // The end scale becomes the baseline for the next gesture, and currentScrollX is
            // synced with the actual scroll so the next leg starts from there.
            originalScaleX = endScale;
            currentScrollX = getScrollX();
        }
        loopAfterScale = animatedZooming;
    }

    @Override
    public void onScaleStart(float scaleX, float scaleY, float pivotX, float pivotY, boolean isToEnlarge) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        // While padded, any new text is re-padded, e.g. "Hi" with prefix " " becomes " Hi ";
        // setText re-enters this method with the fixed text, and the return skips handling the
        // unpadded one.
        if (isPrefixStringAdded()) {

            String fixedStr = text.toString();

            if (!text.toString().startsWith(marqueePrefixString)) {
                fixedStr = marqueePrefixString + fixedStr;
            }

            if (!text.toString().endsWith(marqueePrefixString)) {
                fixedStr = fixedStr + marqueePrefixString;
            }

            if (!TextUtils.equals(fixedStr, text)) {
                setText(fixedStr);
                return;
            }
        }

        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (!updateWidthToScroll()) {
            return;
        }
        updateMarquee();
    }

    public void pauseMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            if (isMarqueePendingStarted()) {
                marqueePendingStarted = false;
            }
            return;
        }
        log("pauseMarqueeAnimation");
        // The animator is dropped, but currentScrollX and marqueeStarted are kept, so a resume
        // continues from the same offset and direction.
        marqueePaused = true;
        cancelAnimation();
    }

    /**
     * Assumes the text still starts and ends with the prefix, which onTextChanged maintains while
     * the flag is set.
     */
    public void removePrefixString() {

        if (prefixStringAdded && !TextUtils.isEmpty(marqueePrefixString)) {


            CharSequence sourceText = getText();

            StringBuffer sb = new StringBuffer(sourceText);

            sb.delete(0, marqueePrefixString.length());
            sb.delete(sb.length() - marqueePrefixString.length(), sb.length());

            // Cleared before setText so the re-entered onTextChanged does not pad the text again.
            prefixStringAdded = false;
            setText(sb);
        }
    }

    /**
     * Touches neither the animator nor the scroll position, so callers cancel the animator first.
     */
    public void resetAnimation() {
        currentScrollX = 0f;
        marqueeReverse = false;
        marqueeStarted = false;
        marqueePaused = false;
        marqueePendingStarted = false;
    }

    /**
     * Starts a new leg from currentScrollX in the current direction, after the start delay; it
     * does nothing new if an animator still exists.
     */
    public void resumeMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            return;
        }
        log("resumeMarqueeAnimation");
        if (animator == null) {
            triggerAnimation(true);
        }
        marqueePaused = false;
    }

    public void setAutoInfiniteLoop(boolean autoInfiniteLoop) {
        this.autoInfiniteLoop = autoInfiniteLoop;
    }

    public void setBbMarqueeAnimationListener(BbMarqueeAnimationListener bbMarqueeAnimationListener) {
        this.bbMarqueeAnimationListener = bbMarqueeAnimationListener;
    }

    public void setMarqueePrefixString(String marqueePrefixString) {
        this.marqueePrefixString = marqueePrefixString;
    }

    public void setRepeatDelayTime(long repeatDelayTime) {
        this.repeatDelayTime = repeatDelayTime;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    /**
     * There are three outcomes. With no overflow or no width, the start is only marked pending.
     * With unpadded text, it is marked pending and padded, and the padding's text change completes
     * it through updateMarquee. With padded text, the ellipsize and gravity are saved for stop,
     * the first leg is triggered, and the listener is told.
     */
    public void startMarqueeAnimation() {
        if (isMarqueeStarted()) {
            return;
        }
        if (getWidthToScroll() <= 0 || getWidth() <= 0) {
            marqueePendingStarted = true;
            return;
        }
        log("startMarqueeAnimation");
        if (animator == null) {
            if (isPrefixStringAdded()) {
                oriTruncate = getEllipsize();
                oriGravity = getGravity();
                triggerAnimation(true);
                marqueeStarted = true;
                marqueePaused = false;
                if (getBbMarqueeAnimationListener() != null) {
                    getBbMarqueeAnimationListener().onMarqueeAnimationStart();
                }
            } else {
                marqueePendingStarted = true;
                addPrefixString();
            }
        }
    }

    public void stopMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            if (isMarqueePendingStarted()) {
                marqueePendingStarted = false;
            }
            return;
        }
        log("stopMarqueeAnimation");
        // Flags are reset before removePrefixString, so the onTextChanged it triggers sees no
        // started or pending marquee and starts nothing.
        cancelAnimation();
        scrollTo(0, 0);
        if (getGravity() != getOriGravity()) {
            setGravity(getOriGravity());
        }
        if (getEllipsize() != getOriTruncate()) {
            setEllipsize(getOriTruncate());
        }
        resetAnimation();
        removePrefixString();
        if (getBbMarqueeAnimationListener() != null) {
            getBbMarqueeAnimationListener().onMarqueeAnimationStop();
        }
    }

    /**
     * The duration is the distance divided by velocity, times 1000: 0 to 150 at 100 px/s lasts
     * 1500 ms. A reverse leg always ends at 0 and a forward leg at the overflow width.
     */
    public void triggerAnimation(boolean firstDelay) {
        if (getWidthToScroll() <= 0) {
            return;
        }
        log("triggerAnimation");
        float startScrollX;
        float endScrollX;
        startScrollX = getCurrentScrollX();
        if (isMarqueeReverse()) {
            endScrollX = 0;
        } else {
            endScrollX = Math.abs(getWidthToScroll());
        }
        animator = generateScrollAnimator(startScrollX, endScrollX);
        long duration = (long) (Math.abs(endScrollX - startScrollX) / (float) velocity * 1000);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        if (firstDelay) {
            animator.setStartDelay(MARQUEE_DEFAULT_REPEAT_DELAY_TIME);
        } else {
            animator.setStartDelay(0L);
        }
        // With no width the animator is stored but not started, so isInMarqueeAnimation reports
        // false until a later trigger.
        if (getWidth() > 0) {
            animator.start();
        }
    }
}
