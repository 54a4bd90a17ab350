package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BbKitLazyLoadRecyclerView extends RecyclerView {

    public static final String LOG_TAG = BbKitLazyLoadRecyclerView.class.getCanonicalName();

    public LoadMoreScrollListener loadMoreListener;
    public int loadMoreThreshold = 1;
    public LinearLayoutManager layoutManager;

    public BbKitLazyLoadRecyclerView(@NonNull Context context) {
        super(context);
        initLayoutManager(context);
    }

    public BbKitLazyLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager(context);
    }

    public BbKitLazyLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutManager(context);
    }

    /**
     * Called from every constructor, so each instance has exactly one such listener.
     */
    public final void installScrollEndListener() {
        addOnScrollListener(new OnScrollListener() {
            private boolean wasInLoadZone = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager == null) {
                    Log.e(LOG_TAG, "LayoutManager for RecyclerView is null");
                    return;
                }
                int itemTotalCount = layoutManager.getItemCount();
                // This is the position of the last visible item, not a count.
                int itemVisibleCount = layoutManager.findLastVisibleItemPosition();
                // The callback fires once when the last visible position reaches or passes the
                // item count minus the threshold. Example: with 20 items and a threshold of 1, it
                // fires when position 19 or later becomes visible, and fires again only after the
                // position has left that range and come back.
                boolean inLoadZone = itemVisibleCount >= itemTotalCount - loadMoreThreshold;
                boolean entered = inLoadZone && !wasInLoadZone;
                wasInLoadZone = inLoadZone;
                if (entered) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onScrollEndReached();
                    } else {
                        Log.e(LOG_TAG, "LoadMoreScrollListener is not attached with recyclerView");
                    }
                }
            }
        });
    }

    /**
     * Replacing the layout manager later through setLayoutManager leaves this field pointing at
     * the old one, which the scroll check keeps reading.
     */
    public final void initLayoutManager(Context context) {
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        installScrollEndListener();
    }

    /**
     * @param loadMoreListener Called when scrolled to end.
     */
    public void addLoadMoreScrollListener(LoadMoreScrollListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * @param loadMoreThreshold The number of items that left to be loaded in order to load more items. Default is 1.
     */
    public void setLoadMoreThreshold(int loadMoreThreshold) {
        this.loadMoreThreshold = loadMoreThreshold;
    }

    /**
     * @param loadMoreThreshold The number of items that left to be loaded in order to load more items. Default is 1.
     * @param loadMoreListener  Called when scrolled to end.
     */
    public void addLoadMoreScrollListener(int loadMoreThreshold, LoadMoreScrollListener loadMoreListener) {
        this.loadMoreThreshold = loadMoreThreshold;
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreScrollListener {
        void onScrollEndReached();
    }
}
