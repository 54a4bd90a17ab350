/*
 * Feeds a RecyclerView with one row per content item, or with a single placeholder row while
 * loading. The adapter keeps the shown list and its display flags in its own fields. The
 * list-taking updateData replaces the whole list, while the positional updateData patches one
 * item's download state in place. showSkeletonLoading and hideSkeletonLoading switch between the
 * two modes, and getItemCount and getItemViewType both follow that choice. onCreateViewHolder
 * picks a holder by view type, onBindViewHolder fills a row from its item and the flags, and each
 * row holder sends clicks back through the shared click listener.
 */
package com.melnofen.android.coursecontent.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.util.ContentItemUIUtil;
import com.melnofen.android.coursecontent.widget.CourseContentListItemView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseContentAdapter extends RecyclerView.Adapter {

    /**
     * Read only in onBindViewHolder. updateAutoSyncState changes it without notifying, so rows
     * show the new value only when they are next bound; the same holds for sequential and
     * supportOffline.
     */
    public boolean autoSyncOn;
    public CourseContentClickListener clickListener;
    /**
     * The adapter owns this list: updateData copies the caller's elements into it rather than
     * keeping the caller's list object.
     */
    public List<ContentItem> contentItems = new ArrayList<>();
    public LayoutInflater inflater;
    public boolean showUpdateDetails;

    public boolean showSize;
    public boolean supportOffline;
    /**
     * While true, the adapter reports exactly one row of skeleton type, however many items it
     * holds.
     */
    public boolean skeletonLoading;
    public boolean sequential;

    public enum ViewType {
        COURSE_CONTENT_ITEM,
        SKELETON_VIEW_ITEM
    }

    public interface CourseContentClickListener {
        void onContentClick(ContentItem contentItem);

        void onDownloadRetryClick(ContentItem contentItem);
    }

    public CourseContentAdapter(Context context, boolean showUpdateDetails, boolean showSize, boolean supportOffline) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showUpdateDetails = showUpdateDetails;
        this.showSize = showSize;
        this.supportOffline = supportOffline;
    }

    /**
     * True only when the incoming status is DOWNLOADING or UPDATING and the item at position
     * already has that same status. For example, an item already DOWNLOADING that receives
     * DOWNLOADING gives true, and the same item receiving DOWNLOAD_FINISHED gives false. Position
     * must be in range.
     */
    public final boolean isItemDownloading(DownloadStatus downloadStatus, int position) {
        boolean isDownloading = (downloadStatus == DownloadStatus.DOWNLOADING || downloadStatus == DownloadStatus.UPDATING)
                                && downloadStatus == contentItems.get(position).getDownloadStatus();
        return isDownloading;
    }

    @Override
    public int getItemCount() {
        // One skeleton row stands in for the whole list, whether contentItems is empty or already
        // filled.
        if (skeletonLoading) {
            return 1;
        }
        return contentItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (skeletonLoading) {
            return ViewType.SKELETON_VIEW_ITEM.ordinal();
        }
        return ViewType.COURSE_CONTENT_ITEM.ordinal();
    }

    public void hideSkeletonLoading() {
        skeletonLoading = false;
        notifyDataSetChanged();
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // Skeleton rows have nothing to bind, and contentItems may be empty while they are shown,
        // so the list must not be touched here.
        if (viewHolder instanceof SkeletonItemViewHolder) {
            return;
        }
        View view = viewHolder.itemView;
        ContentItem contentItem = contentItems.get(position);

        CourseContentListItemView courseContentItemView = view.findViewById(R.id.list_item_view);
        courseContentItemView.fillData(ContentItemUIUtil.convertListItemData(courseContentItemView.getContext(), contentItems.get(position), showUpdateDetails, showSize, supportOffline), contentItem);
        courseContentItemView.setAutoSyncOn(autoSyncOn);
        // Sizes and normal colours are set on every bind because row views are recycled. Setting
        // them before the warning check lets that branch override them, and also makes a row that
        // earlier showed a warning get its normal colour back.
        courseContentItemView.getPrimaryTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.course_content_title_font_size));
        courseContentItemView.getSecondaryTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.course_content_subtitle_font_size));
        courseContentItemView.getSecondaryTextView().setTextColor(view.getResources().getColorStateList(R.color.item_selector_subtitle_textcolor_normal));
        TextView additionalTextView = courseContentItemView.getAdditionalTextView();
        // The additional text view may be absent from a row, so it is styled only when present.
        if (additionalTextView != null) {
            additionalTextView.setTextColor(view.getResources().getColorStateList(R.color.item_selector_additional_info_foreground_color));
        }

        // The warning colour applies only to items that have an attribute which ContentItemUIUtil
        // judges a warning, given the current offline support and the item's download status.
        if (contentItem.getContentAttribute() != null) {
            if (ContentItemUIUtil.isWarningItem(contentItem.getContentAttribute(), isSupportOffline(), contentItem.getDownloadStatus())) {
                courseContentItemView.getSecondaryTextView().setTextColor(view.getResources().getColorStateList(R.color.item_selector_textcolor_warning));
                if (additionalTextView != null) {
                    additionalTextView.setTextColor(view.getResources().getColorStateList(R.color.item_selector_textcolor_warning));
                }
            }
        }
        // Gets the whole list and the position, not just this item, together with the sequential
        // flag.
        courseContentItemView.setConditionalAvailabilityData(contentItems, sequential, position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // View types are enum ordinals, the same values getItemViewType returns.
        if (viewType == ViewType.SKELETON_VIEW_ITEM.ordinal()) {
            return new SkeletonItemViewHolder(viewGroup);
        } else {
            View itemView = inflater.inflate(R.layout.course_content_item_layout, viewGroup, false);
            return new CourseContentAdapter.ContentItemViewHolder(itemView);
        }
    }

    public void setCourseContentClickListener(CourseContentClickListener course_overview_adapter) {
        clickListener = course_overview_adapter;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }

    public void showSkeletonLoading() {
        skeletonLoading = true;
        notifyDataSetChanged();
    }

    public void updateAutoSyncState(boolean autoSyncOn) {
        this.autoSyncOn = autoSyncOn;
    }

    /**
     * Also ends skeleton mode, so loading data replaces the placeholder without a separate
     * hideSkeletonLoading call, then notifies a full refresh.
     */
    public void updateData(List<ContentItem> data) {
        skeletonLoading = false;
        contentItems.clear();
        contentItems.addAll(data);
        notifyDataSetChanged();
    }

    public void updateSequentialState(boolean sequentialState){
        this.sequential = sequentialState;
    }

    /**
     * Out-of-range positions such as -1 or size() are ignored. When the item already has the same
     * in-progress status, the update is skipped so repeated progress events do not rebind the row.
     * Otherwise the status and timestamp are written into the item in place and only that row is
     * refreshed.
     */
    public void updateData(int position, DownloadStatus downloadStatus, long downloadedTimestamp) {
        if (position < 0 || position >= contentItems.size()) {
            return;
        }

        if (!isItemDownloading(downloadStatus, position)) {
            ContentItem data = contentItems.get(position);
            data.setDownloadStatus(downloadStatus);
            data.setDownloadedTimestamp(downloadedTimestamp);
            notifyItemChanged(position);
        }
    }

    /**
     * A non-static inner class, so its listeners read the adapter's current clickListener and
     * contentItems at click time.
     */
    public class ContentItemViewHolder extends DividerViewHolder {
        public ImageView retryIconPlaceholder;
        public FrameLayout retryIconContainer;

        public ContentItemViewHolder(View view) {
            super(view);

            retryIconContainer = view.findViewById(R.id.course_content_download_retry_icon_container);
            retryIconPlaceholder = view.findViewById(R.id.course_content_download_retry_icon_placeholder);

            setBottomDividerRes(R.color.bbkit_divider_grey);

            // Forward clicks on the row to the listener with the bound content item
            view.setOnClickListener(v -> {
                // The position is looked up when the click happens, not captured at creation,
                // because the holder is reused for different rows. NO_POSITION, for example while
                // the row is being removed, drops the click.
                int position = getAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION) {
                    clickListener.onContentClick(contentItems.get(position));
                }
            });

            // Retry clicks follow the same position and listener rules but go to
            // onDownloadRetryClick.
            retryIconPlaceholder.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION) {
                    clickListener.onDownloadRetryClick(contentItems.get(position));
                }
            });
        }
    }
}
