/*
 * Drags and flings a view vertically inside a CoordinatorLayout by changing its top-and-bottom
 * offset. onInterceptTouchEvent claims a gesture that starts on a draggable child and moves past
 * the touch slop. onTouchEvent then shifts the offset by each finger delta and, on release, turns
 * the tracked velocity into an OverScroller fling. FlingRunnable applies the scroller position on
 * every animation frame until the fling stops, then calls onFlingFinished. Subclasses supply the
 * clamping, the ranges and the drag check. lastTouchY, activePointerId, velocityTracker and
 * scroller are shared by both touch methods and the runnable.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {

  @Nullable
  public VelocityTracker velocityTracker;
  @Nullable
  public Runnable flingRunnable;
  public OverScroller scroller;
  public boolean touchStartedOnChild;
  public int lastTouchY;
  public int activePointerId = MotionEvent.INVALID_POINTER_ID;
  /**
   * -1 marks the slop as unread; the first intercepted event fetches it from ViewConfiguration.
   */
  public int touchSlop = -1;

  public HeaderBehavior() {
  }

  public HeaderBehavior(@Nullable Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /** 初始化速度追踪器 */
  public final void initVelocityTracker() {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
  }

  /**
   * 根据速度，从而开始惯性滚动
   *
   * @param parent 父容器
   * @param header 头
   * @param minY 最小的Y位置的偏移量
   * @param maxY 最大的Y位置的偏移量
   * @param velocityY Y轴的惯性速度
   */
  public final boolean fling(CoordinatorLayout parent, @NonNull V header, int minY, int maxY, float velocityY) {
    // A pending frame is cancelled so that only one runnable drives the view at a time.
    if (flingRunnable != null) {
      header.removeCallbacks(flingRunnable);
      flingRunnable = null;
    }

    if (scroller == null) {
      scroller = new OverScroller(header.getContext());
    }

    // The fling starts from the current offset with no horizontal motion and keeps Y within [minY,
    // maxY]. If the fling is already finished on the first computeScrollOffset, it ends
    // synchronously through onFlingFinished.
    scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(velocityY), 0, 0, minY, maxY);

    if (scroller.computeScrollOffset()) {
      flingRunnable = new FlingRunnable(parent, header);

      ViewCompat.postOnAnimation(header, flingRunnable);

      return true;
    } else {
      onFlingFinished(parent, header);

      return false;
    }
  }

  /** 惯性滚动结束时调用，由子类实现 */
  public abstract void onFlingFinished(CoordinatorLayout parent, V layout);

  /** 按 dy 滚动，偏移量限制在 [minOffset, maxOffset] 内 */
  public final int scrollWithinBounds(
      CoordinatorLayout parent, V header, int dy, int minOffset, int maxOffset) {
    // For example, offset -40 and dy 15 request -55, which clampViewOffset then bounds.
    return clampViewOffset(parent, header, getCurrentOffset() - dy, minOffset, maxOffset);
  }

  /** 返回当前顶部和底部的位置 */
  public abstract int getCurrentOffset();

  public int scrollUnbounded(CoordinatorLayout parent, V header, int newOffset) {
    // The widest int bounds are passed, so only the subclass's clamping and the fling's own minY
    // and maxY limit the result.
    return clampViewOffset(parent, header, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
  }

  public abstract int clampViewOffset(
      CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset);

  /** 获取最大的可拖拽的距离 */
  public abstract int getMaxDragOffset(@NonNull V view);

  public abstract int getScrollRange(@NonNull V view);

  /** 这个view是否允许拖拽其子类实现 */
  public abstract boolean canDragView(V view);

  @Override
  public boolean onInterceptTouchEvent(
      @NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
    if (touchSlop < 0) {
      touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
    }

    final int action = ev.getActionMasked();

    // Only a drag that was already accepted is intercepted, and only once it moves past the slop.
    // Updating lastTouchY here makes the first move in onTouchEvent measure from this point.
    if (action == MotionEvent.ACTION_MOVE && touchStartedOnChild) {
      // A missing or lost pointer leaves the event to the children.
      if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
        return false;
      }
      int pointerIndex = ev.findPointerIndex(activePointerId);
      if (pointerIndex == -1) {
        return false;
      }
      final int y = (int) ev.getY(pointerIndex);
      final int yDiff = Math.abs(y - lastTouchY);
      if (yDiff > touchSlop) {
        lastTouchY = y;
        return true;
      }
    }

    if (action == MotionEvent.ACTION_DOWN) {
      activePointerId = MotionEvent.INVALID_POINTER_ID;
      final int x = (int) ev.getX();
      final int y = (int) ev.getY();
      // A down counts only if the subclass allows dragging and the first pointer lands inside the
      // child.
      touchStartedOnChild = canDragView(child) && parent.isPointInChildBounds(child, x, y);

      if (touchStartedOnChild) {
        lastTouchY = y;
        activePointerId = ev.getPointerId(0);
        initVelocityTracker();

        // Touching during a running fling stops the fling and claims the gesture at once.
        if (scroller != null && !scroller.isFinished()) {
          scroller.abortAnimation();
          return true;
        }
      }
    }

    // Events go to the tracker even when not intercepted, so the release velocity covers the whole
    // gesture.
    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }

    return false;
  }

  @Override
  public boolean onTouchEvent(
      @NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
    boolean shouldScroll = false;

    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        int activePointerIndex = ev.findPointerIndex(activePointerId);
        if (activePointerIndex == -1) {
          return false;
        }

        final int y = (int) ev.getY(activePointerIndex);
        // dy is positive when the finger moves up. The offset drops by dy and stays within
        // [getMaxDragOffset(child), 0].
        int dy = lastTouchY - y;

        lastTouchY = y;

        scrollWithinBounds(parent, child, dy, getMaxDragOffset(child), 0);

        break;

      case MotionEvent.ACTION_POINTER_UP:
        // 有手指抬起时，改用另一根手指继续追踪
        int newPointerIndex = ev.getActionIndex() == 0 ? 1 : 0;
        activePointerId = ev.getPointerId(newPointerIndex);
        // Adding 0.5 before the int cast rounds a non-negative coordinate to the nearest pixel.
        lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
        break;

      case MotionEvent.ACTION_UP:
        if (velocityTracker != null) {
          velocityTracker.addMovement(ev);
          // Velocity is in pixels per second, and the fling runs between -getScrollRange(child)
          // and 0.
          velocityTracker.computeCurrentVelocity(1000);
          float yvel = velocityTracker.getYVelocity(activePointerId);
          fling(parent, child, -getScrollRange(child), 0, yvel);
          shouldScroll = true;
        }

      // ACTION_UP falls through to here without a break, so the tracker is recycled after the
      // fling and the drag state is reset.
      case MotionEvent.ACTION_CANCEL:
        touchStartedOnChild = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;

      default:
        break;
    }

    // 增加速度追踪器的点
    if (velocityTracker != null) {
      // After UP or CANCEL, the tracker has just been recycled and nulled, so this step is skipped
      // for those events.
      velocityTracker.addMovement(ev);
    }

    // An UP that started a fling still reports the event as handled, even though
    // touchStartedOnChild was just cleared.
    return touchStartedOnChild || shouldScroll;
  }

  /**
   * Each run advances the scroller one step. The runnable re-posts itself while the scroller
   * reports progress and calls onFlingFinished once it does not.
   */
  public class FlingRunnable implements Runnable {
    public final V view;
    public final CoordinatorLayout layout;

    public FlingRunnable(CoordinatorLayout layout, V view) {
      this.layout = layout;
      this.view = view;
    }

    @Override
    public void run() {
      if (view != null && scroller != null) {
        if (scroller.computeScrollOffset()) {
          scrollUnbounded(layout, view, scroller.getCurrY());

          ViewCompat.postOnAnimation(view, this);
        } else {
          onFlingFinished(layout, view);
        }
      }
    }
  }
}
