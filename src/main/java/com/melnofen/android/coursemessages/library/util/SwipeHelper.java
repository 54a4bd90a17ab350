/*
 * Adds swipe-to-reveal buttons to RecyclerView rows once enableSwipe(true) attaches an
 * ItemTouchHelper using this callback. While a row is swiped toward the start, onChildDraw asks
 * the subclass once for that position's buttons, caches them, limits the row's travel to the
 * buttons' total width and paints them beneath it. onSwiped then records the open position, makes
 * its buttons current and sets the button width and threshold. A touch listener sends touches on
 * the open row to a gesture detector, which clicks the button under the tap, and closes the row
 * when a touch lands elsewhere.
 */
package com.melnofen.android.coursemessages.library.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * An {@link ItemTouchHelper.Callback} extension that enables swiping and buttons for a {@link RecyclerView}.
 * Uses the default {@link ItemTouchHelper} which is set up using {@link SwipeHelper#enableSwipe(boolean)} .
 * Extend this class and add buttons to {@link SwipeHelper#underlayButtons}
 * override {@link SwipeHelper#instantiateUnderlayButton(RecyclerView.ViewHolder, List)} to attach listeners to the buttons.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Buttons of the currently open row; replaced in onSwiped and searched on each confirmed
     * single tap.
     */
    public List<UnderlayButton> underlayButtons;
    public RecyclerView recyclerView;
    public GestureDetector gestureDetector;
    /**
     * Adapter position of the open row, or a negative value when none is open; the touch listener
     * ignores touches while it is negative.
     */
    public int swipedPosition = -1;
    public Context context;
    /**
     * Static, so shared by every instance. It is 0 until the first onSwiped sets it to the pixel
     * size of 58 dp, so swipes drawn before then scale the row's travel to zero.
     */
    public static int BUTTON_WIDTH;
    /**
     * Returned to ItemTouchHelper by getSwipeThreshold; after a swipe it becomes half of the open
     * row's total button width.
     */
    public float swipeThreshold = 5f;
    /**
     * Buttons built per adapter position while drawing; emptied on each onSwiped, so the next draw
     * asks the subclass again.
     */
    public Map<Integer, List<UnderlayButton>> underlayButtonMap;
    public final BbKitPullToRefreshLayout refreshLayout;

    // Positions whose rows need to be redrawn to close their open swipe buttons
    public Queue<Integer> pendingRefreshPositions;

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Tap coordinates are relative to the RecyclerView, as are the bounds recorded when
            // buttons were drawn on its canvas; only the first button hit is clicked.
            for (UnderlayButton button : underlayButtons) {
                if (button.onClick(e.getX(), e.getY())) {
                    break;
                }
            }
            return true;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // re-enable pull to refresh as soon as any touch hits here.
            refreshLayout.setDisableRefresh(false);

            // Don't go any further if there isn't a swipedPosition.
            if (swipedPosition < 0)
                return false;

            // Use the raw positions since they are screen coordinates like the global visible rect
            Point p = new Point((int) event.getRawX(), (int) event.getRawY());
            // The open row may have scrolled out of view, in which case no holder exists and the
            // touch is ignored.
            RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition);
            if (swipedViewHolder == null)
                return false;
            View item = swipedViewHolder.itemView;
            Rect rect = new Rect();
            item.getGlobalVisibleRect(rect);

            // Return if the interaction is not some sort of user-interaction.
            if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_MOVE)
                return false;

            // Only the vertical band of the open row is tested, so a touch anywhere across that
            // row goes to the gesture detector, while a touch on any other row closes it.
            if (rect.top < p.y && rect.bottom > p.y) {
                // Pass the event to the gesture detector
                gestureDetector.onTouchEvent(event);
            } else {
                // Remove any current positions that is a swipe position.
                pendingRefreshPositions.add(swipedPosition);
                swipedPosition = -1;
                // Queuing the position and draining at once makes the adapter rebind that row,
                // which redraws it.
                drainPendingRefreshes();
            }
            // Returning false lets the RecyclerView keep handling the touch, so scrolling still
            // works.
            return false;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(Context context, final RecyclerView recyclerView, BbKitPullToRefreshLayout refreshLayout) {
        // No drag directions, and swipes toward START only: leftward in left-to-right layouts,
        // rightward in right-to-left ones.
        super(0, ItemTouchHelper.START);
        this.refreshLayout = refreshLayout;
        this.context = context;
        this.recyclerView = recyclerView;
        this.underlayButtons = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // Setting this listener replaces any touch listener already on the RecyclerView.
        this.recyclerView.setOnTouchListener(touchListener);
        underlayButtonMap = new HashMap<>();
        // A queue that ignores a position already waiting, so each row is refreshed at most once
        // per drain.
        pendingRefreshPositions = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer element) {
                // if contains, skip. Otherwise proceed with calling add
                if (contains(element)) {
                    return false;
                }

                return super.add(element);
            }
        };
    }

    //Helper to enable swipe
    public void enableSwipe(boolean flag) {
        if (flag) {
            // Passing false does nothing; it does not detach an earlier helper.
            attachSwipe();
        }
    }

    public void attachSwipe(){
        /* Initialize the instance of ItemTouchHelper */
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Disable drag and drop
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    /**
     * Each button gets an equal share of the absolute dX. With dX negative they are laid out from
     * the right edge leftward, so the first button in the list is rightmost; with dX positive they
     * run from the left edge rightward. Example: a dX of -200 and two buttons give 100 px each, at
     * right-100..right and right-200..right-100. A dX of 0 draws nothing.
     */
    public final void drawUnderlayButtons(Canvas c, View itemView, List<UnderlayButton> buttons, int position, float dX) {
        float right = itemView.getRight();
        float left = itemView.getLeft();
        float width = -1 * dX / buttons.size();

        for (UnderlayButton button : buttons) {
            if (dX < 0) {
                float right1 = right - width;
                button.onDraw(c,
                        new RectF(
                                right1,
                                itemView.getTop(),
                                right,
                                itemView.getBottom()),
                        position,
                        context,
                        itemView,
                        dX
                );
                right = right1;
            } else if (dX > 0) {
                float right1 = left - width;
                button.onDraw(c,
                        new RectF(
                                left,
                                itemView.getTop(),
                                right1,
                                itemView.getBottom()),
                        position,
                        context,
                        itemView,
                        dX
                );
                left = right1;
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A holder without an adapter position stores that negative value, so touches are ignored,
        // and the method returns before super draws the row.
        if (position < 0) {
            swipedPosition = position;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // In right-to-left layouts buttons are built and drawn for any dX; otherwise only
            // while the row moves left.
            if (dX < 0 || BbRtlUtil.isRtl(context)) {
                List<UnderlayButton> buffer;
                // Buttons for a position are requested from the subclass once and reused until the
                // next onSwiped clears the cache.
                if (!underlayButtonMap.containsKey(position)) {
                    buffer = new ArrayList<>();
                    instantiateUnderlayButton(viewHolder, buffer);
                    underlayButtonMap.put(position, buffer);
                } else {
                    buffer = underlayButtonMap.get(position);
                }
                // Maps a swipe across the full row width onto the buttons' total width. Example: a
                // 1000 px row, a dX of -500 and two 116 px buttons give -500 * 2 * 116 / 1000 =
                // -116. The scaled value also goes to super, so the row slides only that far.
                dX = dX * buffer.size() * BUTTON_WIDTH / itemView.getWidth();
                drawUnderlayButtons(c, itemView, buffer, position, dX);
            }
        }
        // Pull-to-refresh stays off while rows are drawn here, until the touch listener turns it
        // back on.
        refreshLayout.setDisableRefresh(true);
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int lastSwipedPosition = viewHolder.getAdapterPosition();
        // A different row was open before, so it is queued to be redrawn; a -1 from no open row is
        // queued too but skipped when drained.
        if (swipedPosition != lastSwipedPosition) {
            pendingRefreshPositions.add(swipedPosition);
        }

        swipedPosition = lastSwipedPosition;
        // The open row's cached buttons become the clickable set; when none were built, the
        // current list is emptied instead.
        if (underlayButtonMap.containsKey(swipedPosition))
            underlayButtons = underlayButtonMap.get(swipedPosition);
        else underlayButtons.clear();
        // The map is emptied after the lookup, so rows rebuild their buttons on their next swipe,
        // while underlayButtons still holds this row's list.
        underlayButtonMap.clear();
        BUTTON_WIDTH = PixelUtil.getPXFromDIP(context, 58);
        // Example: two buttons of 116 px give a threshold of 116.
        swipeThreshold = 0.5f * underlayButtons.size() * BUTTON_WIDTH;
        drainPendingRefreshes();
    }

    /**
     * Polls every queued position and notifies the adapter for each non-negative one; synchronized
     * on this instance, so drains do not interleave.
     */
    public final synchronized void drainPendingRefreshes() {
        while (!pendingRefreshPositions.isEmpty()) {
            int position = pendingRefreshPositions.poll();
            if (position > -1) {
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Returns a tenth of the default minimum fling speed, so slower flings still count as
        // swipes.
        return defaultValue * 0.1f;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Allows fling speeds up to five times the default cap when ItemTouchHelper judges a
        // swipe.
        return defaultValue * 5.0f;
    }

    /**
     * Abstract method to add buttons to {@link SwipeHelper#underlayButtons} during initialization.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    //Choose the button click listener
    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    //Construct a swipe button
    public static class UnderlayButton {
        public UnderlayButtonClickListener clickListener;
        public int color;
        public int iconRes;
        /**
         * Rectangle from the last onDraw in RecyclerView coordinates; null until drawn, so onClick
         * reports no hit before then.
         */
        public RectF bounds;
        public int adapterPosition;

        //Constructor for swipe button
        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener listener) {
            this.iconRes = imageResId;
            this.color = color;
            this.clickListener = listener;
        }

        //Draw the icon in swipe button
        public final void drawIcon(Canvas c, View view, Context context, float dx) {
            // 16 dp of padding, converted to pixels for the display's density.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            if (null != icon) {
                // Falls back to the whole view's rectangle when the button has not been drawn yet.
                RectF area = bounds != null ? bounds : new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                int imgSize = icon.getIntrinsicHeight();
                // Centers the icon vertically: an area from 0 to 100 and a 48 px icon give a top
                // of 50 - 24 = 26.
                int imgTop = (int) area.top + ((int) (area.bottom - area.top) / 2 - imgSize / 2);
                int imgLeft;
                int imgRight;
                // For a positive dx the icon sits 16 dp in from the left edge. Otherwise it is
                // right-aligned 16 dp in from the right edge, and imgSize / 2 * 2 rounds an odd
                // size down, so a 25 px icon is 24 px wide there.
                if (dx > 0) {
                    imgLeft = (int) area.left + pad;
                    imgRight = imgLeft + imgSize;
                } else {
                    imgLeft = (int) area.right - pad - imgSize / 2 * 2;
                    imgRight = (int) area.right - pad;
                }
                // Width comes from the left and right computed above and height from the intrinsic
                // height, so the icon is drawn at its height.
                icon.setBounds(imgLeft, imgTop, imgRight, imgTop + icon.getIntrinsicHeight());
                icon.draw(c);
            }
        }

        //Trigger client click event
        public boolean onClick(float x, float y) {
            if (bounds != null && bounds.contains(x, y)) {
                clickListener.onClick(adapterPosition);
                return true;
            }
            return false;
        }

        /**
         * Fills the button rectangle with its color, then records the rectangle and position that
         * later hit tests and click callbacks use, before drawing the icon.
         */
        public void onDraw(Canvas c, RectF rect, int position, Context context, View view, float dx) {
            Paint p = new Paint();
            p.setColor(color);
            c.drawRect(rect, p);
            bounds = rect;
            adapterPosition = position;
            drawIcon(c, view, context, dx);
        }
    }
}
