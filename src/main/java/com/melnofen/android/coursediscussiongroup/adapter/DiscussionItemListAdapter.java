/*
 * Displays a discussion screen's rows (comments, descriptions, max score, grading criteria,
 * threads and empty-state illustrations) in a RecyclerView, keyed on the ordinal of each row's
 * ThreadListItemType. Callers pass rows to setItemDatas; getItemViewType turns each row into its
 * type ordinal, onCreateViewHolder builds the matching view and onBindViewHolder sends the row to
 * the matching bind method. Taps on rows and on web links inside comment-style rows go to the
 * single ItemClickListener from setItemClickListener. Call setOrganization before views are
 * created, because the organization flag is read only when an empty-state view is built.
 */
package com.melnofen.android.coursediscussiongroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.view.CustomAdditionalInfoListItemView;
import com.melnofen.android.coursediscussiongroup.view.ExpandableListItemView;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The view type shared with DiscussionListDecoration is the ThreadListItemType ordinal, so both
 * classes agree on the type without any extra mapping.
 */
public class DiscussionItemListAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater layoutInflater;

    /**
     * Stays null until the first setItemDatas call. After that, the adapter keeps this one list
     * and refills it, so the caller's list is copied and not kept.
     */
    public List<ThreadListItemData> mItemDatas;
    /**
     * Read only in onCreateViewHolder, so the chosen subtitle is fixed into each empty-state view
     * when that view is created.
     */
    public boolean isOrganization;

    /**
     * A plain holder with no cached children; binding always works on holder.itemView cast to the
     * type that onCreateViewHolder built.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public DiscussionItemListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Fits the additional-info container to whether the row has an icon (no info, or an icon id of
     * -1, means no icon). It then makes the title single-line, lets the secondary text use any
     * number of lines and fills the view from the data.
     */
    public final void bindThreadItem(BbKitListItemView bbKitListItemView, ThreadListItemData data) {
        ViewGroup bbkit_list_item_additional_container = bbKitListItemView.findViewById(R.id.bbkit_list_item_additional_container);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bbkit_list_item_additional_container.getLayoutParams();
        if (data.getAdditionalContentInfo() == null || data.getAdditionalContentInfo().getGraphicalIconResId() == -1) {
            // The first icon-less bind records the layout's own margins before overwriting them.
            // Views are recycled, so a later row with an icon needs those values to undo the zero
            // top margin and the no-icon start padding.
            if (!marginsSaved){
                savedStartMargin = layoutParams.getMarginStart();
                savedTopMargin = layoutParams.topMargin;
                marginsSaved = true;
            }
            layoutParams.topMargin = 0;
            // No icon: drop the top margin and use the dedicated start padding
            layoutParams.setMarginStart((int) context.getResources().getDimension(R.dimen.bbcourse_discussion_group_thread_additional_text_padding_start_if_no_icon));
        } else {
            // If no icon-less row has been bound yet, the margins were never changed, so nothing
            // is restored.
            if (marginsSaved) {
                layoutParams.topMargin = savedTopMargin;
                layoutParams.setMarginStart(savedStartMargin);
            }
        }

        bbKitListItemView.getPrimaryTextView().setSingleLine();
        bbKitListItemView.getSecondaryTextView().setMaxLines(Integer.MAX_VALUE);
        bbKitListItemView.fillData(data);
    }
    /**
     * These are static, so every adapter instance shares them, and they keep the margins of
     * whichever container was first bound without an icon.
     */
    public static boolean marginsSaved = false;
    public static int savedStartMargin;
    public static int savedTopMargin;

    /**
     * Fills the row and turns links in its text into taps, using the school domain from the app
     * preferences. The listener is looked up when the link is tapped, so a listener set after
     * binding still gets the URL, and a missing one means the tap is ignored.
     */
    public final void bindCommentItem(BbKitListItemView bbKitListItemView, ThreadListItemData data) {
        bbKitListItemView.fillDataWithUrl(data, getAndroidPrefs().getSchoolDomainName(), new BbKitListItemView.WebViewClickEvents() {
            @Override
            public void onWebLinkClicked(String url) {
                if (DiscussionItemListAdapter.getItemClickListener(DiscussionItemListAdapter.this) != null) {
                    DiscussionItemListAdapter.getItemClickListener(DiscussionItemListAdapter.this).onWebLinkClicked(url);
                }
            }
        });

        bbKitListItemView.setClickable(data.isClickable());
        bbKitListItemView.setBackgroundResource(R.drawable.bbcourse_discussion_group_header_background_selector);
    }

    /**
     * Binds the same way as bindCommentItem, including link handling, clickability and the header
     * background selector.
     */
    public final void bindDescriptionItem(BbKitListItemView bbKitListItemView, ThreadListItemData data) {
        bbKitListItemView.fillDataWithUrl(data, getAndroidPrefs().getSchoolDomainName(), new BbKitListItemView.WebViewClickEvents() {
            @Override
            public void onWebLinkClicked(String url) {
                if (DiscussionItemListAdapter.getItemClickListener(DiscussionItemListAdapter.this) != null) {
                    DiscussionItemListAdapter.getItemClickListener(DiscussionItemListAdapter.this).onWebLinkClicked(url);
                }
            }
        });

        bbKitListItemView.setClickable(data.isClickable());
        bbKitListItemView.setBackgroundResource(R.drawable.bbcourse_discussion_group_header_background_selector);
    }

    /**
     * Binds a comment into its expandable wrapper. The expanded state comes from the data, the
     * show-more control is hidden, the title may wrap to any length and the secondary text is
     * drawn middle grey.
     */
    public final void bindCommentView(ExpandableListItemView expandableListItemView, ThreadListItemData data) {
        bindCommentItem(expandableListItemView.getListItemView(), data);
        expandableListItemView.setTextExpanded(data.isContentExpanded());
        expandableListItemView.hideShowMoreOption();

        expandableListItemView.getListItemView().getPrimaryTextView().setMaxLines(Integer.MAX_VALUE);
        int middleGreyColor = expandableListItemView.getResources().getColor(R.color.bbkit_middle_grey);
        expandableListItemView.getListItemView().getSecondaryTextView().setTextColor(middleGreyColor);
    }

    /**
     * Binds a description like a comment, but leaves the expanded state and the text styling as
     * the layout defines them.
     */
    public final void bindDescriptionView(ExpandableListItemView expandableListItemView, ThreadListItemData data) {
        bindDescriptionItem(expandableListItemView.getListItemView(), data);
        expandableListItemView.hideShowMoreOption();

        // Remove the top margin of the additional container.
        View additionalContainerView = expandableListItemView.getListItemView().findViewById(R.id.bbkit_list_item_additional_container);
        // The top margin is changed only when the container exists and has margin params. Only
        // description rows reuse this view type, so each rebind sets the zero again.
        if (additionalContainerView != null) {
            ViewGroup.LayoutParams layoutParams = additionalContainerView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
                margins.topMargin = 0;
            }
        }
    }

    /**
     * Binds like a comment, then switches the title from the list item's default style to the
     * regular font style.
     */
    public final void bindMaxScoreItem(BbKitListItemView bbKitListItemView, ThreadListItemData threadListItemData) {
        bindCommentItem(bbKitListItemView, threadListItemData);
        BbKitTextView primaryTextView = bbKitListItemView.getPrimaryTextView();
        primaryTextView.setTypeface(primaryTextView.getFontFamily(), BbKitFontStyle.REGULAR);
    }

    /**
     * Binds like a comment, with a regular-style title and an italic secondary line whose grey
     * colour follows the view state through a color-state list.
     */
    public final void bindGradingCriteriaItem(BbKitListItemView bbKitListItemView, ThreadListItemData data) {
        bindCommentItem(bbKitListItemView, data);
        BbKitTextView primaryTextView = bbKitListItemView.getPrimaryTextView();
        primaryTextView.setTypeface(primaryTextView.getFontFamily(), BbKitFontStyle.REGULAR);
        BbKitTextView secondaryTextView = bbKitListItemView.getSecondaryTextView();
        secondaryTextView.setTypeface(secondaryTextView.getFontFamily(), BbKitFontStyle.ITALIC);
        secondaryTextView.setTextColor(bbKitListItemView.getResources().getColorStateList(R.color.bbcourse_discussion_group_middle_grey_text_color_selector));
    }


    /**
     * Stays null until setItemClickListener is called; each call site checks for null before use.
     */
    public ItemClickListener<ThreadListItemData> itemClickListener;
    public void setItemClickListener(ItemClickListener<ThreadListItemData> listener) {
        itemClickListener = listener;
    }

    /**
     * Returns -1 for any position outside the data. For example, position 5 in a five-row list
     * gives -1, which onCreateViewHolder and DiscussionListDecoration reject by throwing.
     */
    @Override
    public int getItemViewType(int position) {
        int type = -1;
        if (position >= 0 && position < CollectionUtil.size(mItemDatas)) {
            type = mItemDatas.get(position).getThreadListItemType().ordinal();
        }
        return type;
    }

    /**
     * The row count follows mItemDatas, so it changes only through setItemDatas.
     */
    @Override
    public int getItemCount() {
        return CollectionUtil.size(mItemDatas);
    }

    /**
     * Replaces all rows with copies of the given references and redraws everything, which also
     * makes the decoration work out its dividers again. A null argument throws a
     * NullPointerException at addAll.
     */
    public void setItemDatas(List<ThreadListItemData> itemDatas) {
        if (mItemDatas == null) {
            mItemDatas = new ArrayList<>();
        } else {
            mItemDatas.clear();
        }
        mItemDatas.addAll(itemDatas);
        notifyDataSetChanged();
    }

    /**
     * Affects only empty-state views created after this call; views already built keep their
     * subtitle.
     */
    public void setOrganization(boolean organization) {
        isOrganization = organization;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == ThreadListItemType.COMMENT.ordinal()) {
            itemView = layoutInflater.inflate(R.layout.bbcourse_discussion_group_expandable_list_item_view, parent, false);
        } else if (viewType == ThreadListItemType.DESCRIPTION.ordinal()) {
            itemView = layoutInflater.inflate(R.layout.bbcourse_discussion_group_expandable_list_item_view, parent, false);
        } else if(viewType == ThreadListItemType.MAX_SCORE.ordinal()) {
            itemView = new BbKitListItemView(context);
        } else if (viewType == ThreadListItemType.GRADING_CRITERIA.ordinal()) {
            itemView = new BbKitListItemView(context);
        } else if (viewType == ThreadListItemType.THREAD.ordinal()) {
            BbKitListItemView listItemView = new CustomAdditionalInfoListItemView(context);
            itemView = listItemView;
        } else if (viewType == ThreadListItemType.NO_THREAD_ILLUSTRATION.ordinal()){
            itemView = createEmptyStateView(parent, R.drawable.bbcourse_discussion_group_no_thread_illustration, R.string.bbcourse_discussion_group_no_thread_title,
                    R.string.bbcourse_discussion_group_no_thread_subtitle);
        } else if (viewType == ThreadListItemType.NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD.ordinal()){
            // Same title for both audiences; only the subtitle depends on whether the group is an
            // organization.
            itemView = createEmptyStateView(parent, R.drawable.bbcourse_discussion_group_no_thread_illustration, R.string.bbcourse_discussion_group_no_thread_title_cannot_create_thread,
                    isOrganization ? R.string.bbcourse_discussion_group_no_thread_subtitle_cannot_create_thread_organization : R.string.bbcourse_discussion_group_no_thread_subtitle_cannot_create_thread);
        } else if (viewType == ThreadListItemType.REQUIRES_RESPONSE_FIRST_ILLUSTRATION.ordinal()){
            itemView = createEmptyStateView(parent, R.drawable.bbcourse_discussion_group_response_first_illustration, R.string.bbcourse_discussion_group_response_first_title,
                    R.string.bbcourse_discussion_group_response_first_subtitle);
        } else {
            Logr.error("Unknown view type: " + viewType);
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }

        return new DiscussionItemListAdapter.BaseViewHolder(itemView);
    }

    /**
     * Inflates the empty-state layout against parent, so its layout params are correct, but leaves
     * attaching to the RecyclerView. It then sets the picture, title and subtitle from resource
     * ids.
     */
    public final View createEmptyStateView(ViewGroup parent, int illustrationDrawableId, int titleId, int subTitleId) {
        ViewGroup emptyPlaceholderView = (ViewGroup) layoutInflater.inflate(R.layout.bbcourse_discussion_group_empty_state_view, parent, false);
        ImageView ivIllustration = emptyPlaceholderView.findViewById(R.id.iv_illustration);
        ivIllustration.setImageResource(illustrationDrawableId);
        TextView titleView = emptyPlaceholderView.findViewById(R.id.tv_title);
        titleView.setText(titleId);
        TextView subtitleView = emptyPlaceholderView.findViewById(R.id.tv_subtitle);
        subtitleView.setText(subTitleId);
        return emptyPlaceholderView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final View itemView = holder.itemView;
        final ThreadListItemData itemData = mItemDatas.get(position);
        int viewType = getItemViewType(position);
        if (viewType == ThreadListItemType.COMMENT.ordinal()) {
            ExpandableListItemView sExpandableListItemView = (ExpandableListItemView) itemView;
            bindCommentView(sExpandableListItemView, itemData);
        } else if (viewType == ThreadListItemType.DESCRIPTION.ordinal()) {
            final ExpandableListItemView expandableListItemView = (ExpandableListItemView) itemView;
            bindDescriptionView(expandableListItemView, itemData);
        } else if (viewType == ThreadListItemType.MAX_SCORE.ordinal()){
            BbKitListItemView listItemView = (BbKitListItemView) holder.itemView;
            bindMaxScoreItem(listItemView,mItemDatas.get(position));
        } else if (viewType == ThreadListItemType.GRADING_CRITERIA.ordinal()) {
            BbKitListItemView listItemView = (BbKitListItemView) holder.itemView;
            bindGradingCriteriaItem(listItemView,mItemDatas.get(position));
        } else if (viewType == ThreadListItemType.THREAD.ordinal()) {
            BbKitListItemView listItemView = (BbKitListItemView) holder.itemView;
            bindThreadItem(listItemView, mItemDatas.get(position));
        } else if (viewType == ThreadListItemType.NO_THREAD_ILLUSTRATION.ordinal()
                || viewType == ThreadListItemType.NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD.ordinal()
                || viewType == ThreadListItemType.REQUIRES_RESPONSE_FIRST_ILLUSTRATION.ordinal()) {
            // do nothing, these are just illustrations
        } else {
            Logr.error("Unknown view type: " + viewType);
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }

        // A click listener is attached only to clickable rows. It captures the position and data
        // at bind time and reads itemClickListener at tap time.
        itemView.setClickable(itemData.isClickable());
        if (itemData.isClickable()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(itemView, position, itemData);
                    }
                }
            });
        }
        // The enabled state comes from the data, and every row is made focusable whatever its
        // type.
        itemView.setEnabled(itemData.isEnable());
        itemView.setFocusable(true);
    }

    /**
     * Used by the anonymous link-click callbacks to reach the adapter's listener.
     */
    public static ItemClickListener getItemClickListener(DiscussionItemListAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Fetches the app-wide preferences through the BbBaseApplication singleton; bind methods use
     * them for the school domain name.
     */
    @NonNull
    public static AndroidPrefs getAndroidPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }
}
