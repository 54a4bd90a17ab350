/*
 * Adapts a list of PostListItemData into RecyclerView rows. Each item's PostListItemType ordinal
 * serves as the view type: onCreateViewHolder picks a layout or view and holder class for it, and
 * onBindViewHolder sends the item to the matching bind method. Seed and reply posts share
 * bindPostView, and bindSeedPost then overrides some of its settings. Clicks are forwarded to the
 * optional ItemClickListener. The list is replaced as a whole through setItemDatas, and
 * PostListDecoration reads the same view types to place shadows.
 */
package com.melnofen.android.coursediscussionthread.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.coursediscussionthread.R;
import com.melnofen.android.coursediscussionthread.view.AttachmentView;
import com.melnofen.android.coursediscussionthread.view.BaseCourseDiscussionExpandableTextContainerView;
import com.melnofen.android.coursediscussionthread.view.ExpandableListItemView;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemData;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemType;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Description: The post list view adapter
 */
public class PostListAdapter extends RecyclerView.Adapter {

    /**
     * Optional; the content, replies and attachment listeners in bindPostView are attached only if
     * this is non-null at bind time, so setting it later affects those rows only after they are
     * bound again. The other listeners check it at click time.
     */
    public ItemClickListener<PostListItemData> itemClickListener;

    /**
     * Null until the first setItemDatas call; after that it is the adapter's own list, refilled in
     * place.
     */
    public List<PostListItemData> mItemDatas;
    public Context context;
    public LayoutInflater inflater;

    /**
     * The context is kept for resource lookups in buildNewnessText and for the audio service in
     * onPauseinBBKit.
     */
    public PostListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holds the same views as PostViewHolder; it is created only for SEED_POST rows, with the seed
     * post layout.
     */
    public static class SeedPostViewHolder extends PostViewHolder {
        public SeedPostViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up its three child views once; both the seed and reply layouts must contain these ids,
     * since bindPostView uses all three without null checks.
     */
    public static class PostViewHolder extends BaseViewHolder {
        public BbKitListItemView postContentView;
        public TextView xxRepliesView;
        public LinearLayout attachmentsContainer;

        public PostViewHolder(View itemView) {
            super(itemView);
            postContentView = (BbKitListItemView) itemView.findViewById(R.id.bbliv_post_content);
            xxRepliesView = (TextView) itemView.findViewById(R.id.tv_xx_replies);
            attachmentsContainer = (LinearLayout) itemView.findViewById(R.id.ll_attachments_container);
        }
    }

    /**
     * Used for grading criteria, comment and illustration rows, whose binders work on itemView
     * directly.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sets the item click listener
     *
     * @param itemClickListener The OnClickListener used to handle the item clicks
     */
    public void setItemClickListener(ItemClickListener<PostListItemData> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * itemDatas must be non-null; its elements are copied into the adapter's own list, so later
     * changes to the caller's list are not seen until this is called again. notifyDataSetChanged
     * then rebinds every visible row.
     */
    public void setItemDatas(List<PostListItemData> itemDatas) {
        if (mItemDatas == null) {
            mItemDatas = new ArrayList<>();
        } else {
            mItemDatas.clear();
        }

        mItemDatas.addAll(itemDatas);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(mItemDatas);
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list yields -1, which onCreateViewHolder and onBindViewHolder
        // reject with a RuntimeException.
        if (position >= 0 && position < CollectionUtil.size(mItemDatas)) {
            return mItemDatas.get(position).getPostListItemType().ordinal();
        }
        return -1;
    }

    public PostListItemData getPostItemData(int position) {
        // Returns null for any position outside the list instead of throwing.
        if (position >= 0 && position < CollectionUtil.size(mItemDatas)) {
            return mItemDatas.get(position);
        }
        return null;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The grading criteria row is built in code, while the other types are inflated with
        // attachToRoot false, because RecyclerView attaches the item views itself.
        if (viewType == PostListItemType.GRADING_CRITERIA.ordinal()) {
            BbKitListItemView listItemView = new BbKitListItemView(parent.getContext());
            return new BaseViewHolder(listItemView);
        } else if (viewType == PostListItemType.COMMENT.ordinal()) {
            View view = inflater.inflate(
                    R.layout.bbcourse_discussion_thread_expandable_list_item_view, parent, false);
            return new BaseViewHolder(view);
        } else if (viewType == PostListItemType.SEED_POST.ordinal()) {
            View view = inflater.inflate(R.layout.bbcourse_discussion_thread_seed_post_view, parent, false);
            return new SeedPostViewHolder(view);
        } else if (viewType == PostListItemType.REPLY_POST.ordinal()) {
            View view = inflater.inflate(R.layout.bbcourse_discussion_thread_post_view, parent, false);
            return new PostViewHolder(view);
        } else if (viewType == PostListItemType.YOUR_COMMENT_HERE_ILLUSTRATION.ordinal()) {
            View delegateView = inflater.inflate(R.layout.bbcourse_discussion_thread_your_comment_illustration_view, parent, false);
            return new BaseViewHolder(delegateView);
        } else {
            throw new RuntimeException("Unknown item view type:" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder's pairing of types; for example, the root of
        // the COMMENT layout must be an ExpandableListItemView.
        int viewType = getItemViewType(position);
        PostListItemData newPostItemData = mItemDatas.get(position);
        if (viewType == PostListItemType.GRADING_CRITERIA.ordinal()) {
            BbKitListItemView listItemView = (BbKitListItemView) holder.itemView;
            bindGradingCriteriaView(listItemView, newPostItemData);
        } else if (viewType == PostListItemType.COMMENT.ordinal()) {
            ExpandableListItemView listItemView = (ExpandableListItemView) holder.itemView;
            bindCommentView(listItemView, newPostItemData);
        } else if (viewType == PostListItemType.SEED_POST.ordinal()) {
            bindSeedPost((PostViewHolder) holder, newPostItemData, position);
        } else if (viewType == PostListItemType.REPLY_POST.ordinal()) {
            bindReplyPost((PostViewHolder) holder, newPostItemData, position);
        } else if (viewType == PostListItemType.YOUR_COMMENT_HERE_ILLUSTRATION.ordinal()) {
            View postCommentHereView = holder.itemView;
            bindRepliesNeededClick(postCommentHereView);
        } else {
            throw new RuntimeException("Unknown item view type:" + viewType);
        }
        // Runs after every type's binding, so each row can receive focus.
        holder.itemView.setFocusable(true);
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * It is binding "your comments go here" illustration item view.
     */
    public final void bindRepliesNeededClick(View listItemView) {
        // The listener field is read when the click happens, so a listener set after binding is
        // still used.
        listItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRepliesNeededClicked(v);
                }
            }
        });
    }

    /**
     * It is binding "GradingCriteria" item view.
     */
    public final void bindGradingCriteriaView(BbKitListItemView listItemView, PostListItemData newPostItemData) {
        // The styling below comes after fillData, so it applies to the views that fillData has
        // just filled.
        listItemView.fillData(newPostItemData);
        listItemView.setBackgroundResource(R.drawable.bbcourse_discussion_thread_header_background_selector);

        // Set text style
        BbKitTextView primaryTextView = listItemView.getPrimaryTextView();
        // Regular primary text and italic secondary text, with the subtitle colour taken from a
        // color state list, so the colour follows the view's state.
        primaryTextView.setTypeface(primaryTextView.getFontFamily(), BbKitFontStyle.REGULAR);

        BbKitTextView secondaryTextView = listItemView.getSecondaryTextView();
        secondaryTextView.setTypeface(secondaryTextView.getFontFamily(), BbKitFontStyle.ITALIC);
        secondaryTextView.setTextColor(listItemView.getResources().
                getColorStateList(R.color.bbcourse_discussion_thread_color_grading_criteria_subtitle_text_color_selector));

        // A click reports only that the grading criteria were chosen; no position or item is
        // passed.
        listItemView.setClickable(true);
        listItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onGradingCriteriaClicked();
                }
            }
        });
    }

    /**
     * It is binding "Comment" item view.
     */
    public final void bindCommentView(ExpandableListItemView expandableListItemView, PostListItemData newPostItemData) {
        final ExpandableListItemView pfExpandableListItemView = expandableListItemView;
        // Forwards the expanded or collapsed state reported by the view on each show-more click.
        pfExpandableListItemView.setOnShowMoreClickListener(new BaseCourseDiscussionExpandableTextContainerView.OnShowMoreClickListener() {
            @Override
            public void onShowMoreClicked(boolean isExpanded) {
                if (itemClickListener != null) {
                    itemClickListener.onCommentShowMoreClicked(isExpanded);
                }
            }
        });

        // The expanded state comes from the item data rather than from the recycled view, so a
        // reused view shows the state of the item now bound to it.
        pfExpandableListItemView.setTextExpanded(newPostItemData.isCommentExpanded());

        // The inner list item is filled but not clickable, and its primary text has no line limit.
        BbKitListItemView listItemView = (BbKitListItemView) pfExpandableListItemView.findViewById(R.id.lv_content_item_view);
        listItemView.fillData(newPostItemData);
        listItemView.setBackgroundResource(R.drawable.bbcourse_discussion_thread_header_background_selector);
        listItemView.setClickable(false);
        listItemView.getPrimaryTextView().setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * It is binding "ReplyPost" item view.
     */
    public final void bindReplyPost(PostViewHolder postViewHolder, PostListItemData newPostItemData, int adapterPosition) {
        // A reply post gets the shared binding with newness indicators enabled.
        bindPostView(postViewHolder, newPostItemData, adapterPosition, false);
    }

    /**
     * It is binding "SeedPost" item view.
     */
    public final void bindSeedPost(PostViewHolder seedPostViewHolder, PostListItemData newPostItemData, int adapterPosition) {
        // bindPostView runs first because it makes the content and replies views clickable and
        // attaches listeners; the lines below then override that for the seed post.
        bindPostView(seedPostViewHolder, newPostItemData, adapterPosition, true);

        // Only turns clicking off; if the item is clickable, the state set by bindPostView is
        // kept.
        if (!newPostItemData.isItemContentClickable()) {
            seedPostViewHolder.postContentView.setClickable(false);
        }
        // The replies count on the seed post never reacts to taps, even when a listener is set.
        seedPostViewHolder.xxRepliesView.setOnClickListener(null);
        seedPostViewHolder.xxRepliesView.setClickable(false);

        seedPostViewHolder.postContentView.setBackgroundResource(R.drawable.bbcourse_discussion_thread_header_background_selector);

        // Runs over the attachment views that bindPostView has just added and gives each a grey
        // background, with the header selector on its content view.
        int attachmentCount = seedPostViewHolder.attachmentsContainer.getChildCount();
        for (int i = 0; i < attachmentCount; i++) {
            View childView = seedPostViewHolder.attachmentsContainer.getChildAt(i);
            childView.setBackgroundResource(R.color.bbkit_bg_grey);
            if (childView instanceof AttachmentView) {
                AttachmentView attachmentView = (AttachmentView) childView;
                attachmentView.getAttachmentContentView().setBackgroundResource(R.drawable.bbcourse_discussion_thread_header_background_selector);
            }
        }
    }

    /**
     * It is base of binding either "SeedPost" or "ReplyPost" item view.
     *
     * @param isSeedPostOnly When true, the newness indicator is not shown on the secondary text
     *                       or on the replies text.
     */
    public final void bindPostView(PostViewHolder postViewHolder, final PostListItemData newPostItemData, final int adapterPosition, boolean isSeedPostOnly) {
        // The domain is read from the shared preferences on every bind and passed with the data,
        // so links in the content can be resolved against it.
        String domain = getAndroidPrefs().getString("school_domain_name");
        postViewHolder.postContentView.fillDataWithUrl(newPostItemData, domain, new BbKitListItemView.WebViewClickEvents() {
            @Override
            public void onWebLinkClicked(String value) {
                if (itemClickListener != null) {
                    itemClickListener.onWebViewLinkClicked(value);
                }
            }
        });

        // Enabled state and line limits are set again on each bind because the holder may have
        // been left altered by a previous item.
        postViewHolder.postContentView.setEnabled(true);
        postViewHolder.postContentView.getPrimaryTextView().setMaxLines(Integer.MAX_VALUE);
        TextView secondaryTextView = postViewHolder.postContentView.getSecondaryTextView();
        if (secondaryTextView != null) {
            secondaryTextView.setTextColor(postViewHolder.postContentView.getResources().
                    getColorStateList(R.color.bbcourse_discussion_thread_color_grading_criteria_subtitle_text_color_selector));
            secondaryTextView.setMaxLines(Integer.MAX_VALUE);

            // If both unread and is not in seed post, we need to show the newness string on UI.
            if (newPostItemData.isUnread() && !isSeedPostOnly) {
                // Replaces the secondary text set by fillDataWithUrl with the same string plus the
                // newness indicator.
                secondaryTextView.setText(buildNewnessText(newPostItemData.getSecondaryInfo().getDisplayString()));
            }
        }

        // Pending posts show the additional context text at half opacity. Both branches set alpha
        // so that a recycled view does not keep the dimming of a previous item.
        final TextView isPendingApprovalTextView = (TextView) postViewHolder.postContentView.findViewById(
                R.id.bbkit_list_item_additional_context_text);
        if (isPendingApprovalTextView != null) {
            if (newPostItemData.isPendingApproval()) {
                isPendingApprovalTextView.setAlpha(0.5f);
            } else {
                isPendingApprovalTextView.setAlpha(1.0f);
            }
        }

        // An empty replies text hides the view. With unread replies on a non-seed post, the
        // visible text gains the indicator, while the content description keeps the plain text;
        // otherwise the description is cleared.
        if (!StringUtil.isEmpty(newPostItemData.getRepliesText())) {
            postViewHolder.xxRepliesView.setVisibility(View.VISIBLE);
            if (newPostItemData.isHasUnreadReplies() && !isSeedPostOnly) {
                postViewHolder.xxRepliesView.setText(buildNewnessText(newPostItemData.getRepliesText()));
                postViewHolder.xxRepliesView.setContentDescription(newPostItemData.getRepliesText());
            } else {
                postViewHolder.xxRepliesView.setText(newPostItemData.getRepliesText());
                postViewHolder.xxRepliesView.setContentDescription(null);
            }
        } else {
            postViewHolder.xxRepliesView.setVisibility(View.GONE);
        }

        // The position and item are captured when the row is bound. Both callbacks receive the
        // content view as the clicked view, including the replies click.
        if (itemClickListener != null) {
            postViewHolder.postContentView.setClickable(true);
            postViewHolder.postContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemContentClicked(postViewHolder.postContentView, adapterPosition, newPostItemData);
                }
            });

            postViewHolder.xxRepliesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onXxRepliesClicked(postViewHolder.postContentView, adapterPosition, newPostItemData);
                }
            });
        }

        //Attachments behavior
        postViewHolder.attachmentsContainer.removeAllViews();
        // The container was emptied just above, so each bind inflates fresh attachment views and
        // none are left over from the item previously shown.
        int attachmentCount = CollectionUtil.size(newPostItemData.getAttachments());
        if (attachmentCount > 0) {
            for (int i = 0; i < attachmentCount; i++) {
                AttachmentView attachmentView = AttachmentViewHelper.getAttachmentView(postViewHolder.itemView.getContext(), postViewHolder.attachmentsContainer);
                attachmentView.fillData(newPostItemData.getAttachments().get(i));
                // Marks the first and last rows; with three attachments this gives (true, false),
                // (false, false) and (false, true), and a single attachment gets (true, true).
                attachmentView.setPositionProperty(i == 0, i == attachmentCount - 1);
                postViewHolder.attachmentsContainer.addView(attachmentView);
                // A final copy of the loop index, so each click listener reports its own
                // attachment.
                final int attachmentIndex = i;
                if (itemClickListener != null) {
                    attachmentView.getAttachmentContentView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onAttachmentClicked(postViewHolder.postContentView, adapterPosition, attachmentIndex);
                        }
                    });
                }
            }
            // The container is shown only when at least one attachment was added, and hidden
            // otherwise.
            postViewHolder.attachmentsContainer.setVisibility(View.VISIBLE);
        } else {
            postViewHolder.attachmentsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the application's shared AndroidPrefs instance.
     */
    @NonNull
    public static AndroidPrefs getAndroidPrefs() {
        // Gets the preferences through the application singleton, so the application must be
        // created before any row is bound.
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * Build the newness text by the full content and newness substring indicator;
     * the indicator part is colored and bold.
     */
    public final SpannableString buildNewnessText(String fullContent) {
        // Joins the content and indicator with " | " and styles only the indicator. For example, a
        // 6-character content and a 3-character indicator give a 12-character string with the span
        // over 9 to 12.
        String newnessIndicatorStr = context.getResources().getString(R.string.bbcourse_discussions_thread_newness_indicator);

        String content = String.format("%s | %s", fullContent, newnessIndicatorStr);
        int startIndex = content.length() - newnessIndicatorStr.length();
        int endIndex = content.length();

        // In right-to-left layouts the indicator comes first, so the span covers 0 up to the
        // indicator's length, or 0 to 3 in the example above.
        if (BbRtlUtil.isRtl(context)) {
            //When the locale is rtl, we will switch the "newness" indicator to the start position of the content.
            content = String.format("%s | %s", newnessIndicatorStr, fullContent);
            startIndex = 0;
            endIndex = newnessIndicatorStr.length();
        }

        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.bbkit_purple));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Colour and bold cover the same range; flags of 0 use the default span behaviour.
        spanString.setSpan(colorSpan, startIndex, endIndex, 0);
        spanString.setSpan(boldSpan, startIndex, endIndex, 0);
        return spanString;
    }

    public void onPauseinBBKit() {
        // Requests transient audio focus on the music stream with no focus listener, which asks
        // other playback to pause for a short time.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
