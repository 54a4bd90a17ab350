package com.melnofen.mobile.android.bbkit.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;

/**
 * This is the layout that wraps recyclerview with the new content indicator attached to it.
 */

public class BbKitRefreshableRecyclerViewLayout extends RelativeLayout {

    public final RecyclerView recyclerView;
    public final View newContentBar;
    public final ImageView newContentArrow;
    public final RecyclerView.SmoothScroller smoothScroller;
    /**
     * Last target passed to showNewContentBar; both the idle-scroll redisplay and the
     * tap-to-scroll reuse it.
     */
    public int newContentPosition;

    public BbKitRefreshableRecyclerViewLayout(Context context) {
        this(context, null);
    }

    public BbKitRefreshableRecyclerViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitRefreshableRecyclerViewLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public BbKitRefreshableRecyclerViewLayout(Context context, AttributeSet attrs,
                                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // creates the recycler view and set the layout
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(R.color.bbkit_white);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // then update the new content bar based on the scroll state
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //prompt the bar when scrolling stopped
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideNewContentBar();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked after dragging has already set the bar to GONE, so this redisplay
                    // runs only if the bar was still visible when the scroll ended, for example
                    // after a fling with no drag.
                    if (newContentBar.getVisibility() == VISIBLE) {
                        showNewContentBar(newContentPosition);
                    }
                }
            }
        });

        addView(recyclerView);

        // creates the new content bar and set the layout
        layoutParams = new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.bbkit_new_content_bar_width),
                getResources().getDimensionPixelSize(R.dimen.bbkit_new_content_bar_height)
        );

        layoutParams.addRule(CENTER_HORIZONTAL);

        // Inflated with attachToRoot false so it can be given these layout params and then added
        // explicitly after the RecyclerView, which draws it on top.
        newContentBar = LayoutInflater.from(context).inflate(R.layout.bbkit_new_content_bar_indicator, this, false);
        int sideMargin = getResources().getDimensionPixelOffset(R.dimen.bbkit_side_margin_xii);
        layoutParams.setMargins(0, sideMargin, 0, sideMargin);
        newContentBar.setLayoutParams(layoutParams);
        newContentBar.setVisibility(GONE);
        newContentBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNewContentBar();
                scrollToNewContent();
            }
        });

        addView(newContentBar);

        // finds the new content arrow
        newContentArrow = newContentBar.findViewById(R.id.bbkit_new_content_arrow);

        // SNAP_TO_START scrolls the target item to the top of the list instead of the nearest
        // edge.
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToNewContent() {
        smoothScroller.setTargetPosition(newContentPosition);
        // Reuses one scroller; the layout manager must be set, which the constructor ensures.
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    public void hideNewContentBar() {
        newContentBar.setVisibility(GONE);
    }

    /**
     * Displays the new content bar.
     * There are three conditions as the landing new content position, above, below, and within
     * the current visible range. The check is made based on the currently first and last
     * completely visible item position.
     *
     * @param newContentPosition position scrolling target
     */
    public void showNewContentBar(int newContentPosition) {
        this.newContentPosition = newContentPosition;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Compared against completely visible positions, so a partly visible target still counts
        // as outside and gets an arrow. If no item is fully visible, both finders return -1 and
        // any target is treated as below.
        if (this.newContentPosition < linearLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            updateNewContentBar(R.drawable.bbkit_arrow_up_white);
        } else if (this.newContentPosition > linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
            updateNewContentBar(R.drawable.bbkit_arrow_down_white);
        } else {
            updateNewContentBar(R.drawable.bbkit_attention_white);
        }
    }

    public final void updateNewContentBar(int drawableResourceId) {
        newContentArrow.setImageResource(drawableResourceId);

        // update 'add rules' based on which arrow to display:
        // arrow up: align to the parent top and remove the parent bottom rule
        // otherwise: align to the parent bottom and remove the parent top rule
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) newContentBar.getLayoutParams();
        // The rule choice keys off the drawable ID, so showNewContentBar must pass exactly these
        // resource constants.
        if (drawableResourceId == R.drawable.bbkit_arrow_up_white) {
            layoutParams.addRule(ALIGN_PARENT_TOP, TRUE);
            layoutParams.removeRule(ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            layoutParams.removeRule(ALIGN_PARENT_TOP);
        }
        newContentBar.setLayoutParams(layoutParams);
        newContentBar.setVisibility(VISIBLE);

        // add fade in fade out effects when the new content is already within the visible range
        if (drawableResourceId == R.drawable.bbkit_attention_white) {
            newContentBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_fade_in_500ms));

            // auto fade out after three seconds
            newContentBar.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The bar may have been hidden or re-shown within the 3000 ms. A hidden bar is
                    // skipped, but an earlier pending fade can still dismiss a newer display.
                    if (newContentBar.getVisibility() == VISIBLE) {
                        newContentBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_fade_out_500ms));
                        // Set to GONE right after the fade starts, so the fade's end state does
                        // not control the bar's visibility.
                        newContentBar.setVisibility(GONE);
                    }
                }
            }, 3000);
        }
    }
}
