package com.melnofen.android.coursediscussions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.util.CourseDiscussionsUIItemUtil;
import com.melnofen.android.coursediscussions.view.CustomAdditionalInfoListItemView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseDiscussionsAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    protected List<DiscussionBaseListItem> items = new ArrayList<>();
    private LayoutInflater inflater;

    CourseDiscussionOnClickListener onClickListener;

    private CourseDiscussionsPresenter presenter;

    // Remembers the original value of the top and start margins before any margins are actually changed.
    static private int savedStartMargin = 0;
    /**
     * These values are static, so they are shared by every adapter instance and survive across
     * lists. The first item without an additional graphic fixes them for the life of the process.
     */
    static private int savedTopMargin = 0;
    // set when the start and top margins have been saved.
    static private boolean hasSavedMargins = false;

    @Override
    public int getItemCount()
    {
        return items.size();
    }


    public CourseDiscussionsAdapter(Context context, CourseDiscussionsPresenter presenter)
    {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        final View view = holder.itemView;
        // The tag holds the bound position, which onClick reads back to find the item.
        view.setTag(position);
        DiscussionBaseListItem item = items.get(position);
        BbKitListItemData<IconGraphicalData, GraphicalData> itemData
                = CourseDiscussionsUIItemUtil.convertUIListItemData(view.getContext(), item, presenter.isOrganization());
        // Leaves the recycled view with whatever it showed before, because binding stops here.
        if (itemData == null)
        {
            Logr.error(CourseDiscussionsAdapter.class.getCanonicalName(), "View Data Error !!!");
            return;
        }

        // Adjust the margins of the additional container depending on whether the item has an additional graphic.
        // The original top and start margins are saved the first time there is an item without an additional
        // graphic, and restored for items with an additional graphic.
        final ViewGroup additionalGraphicContainer = (ViewGroup) view.findViewById(R.id.bbkit_list_item_additional_container);
        final ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) additionalGraphicContainer.getLayoutParams();
        // An icon res id of -1 means the item has no additional graphic.
        if (itemData.getAdditionalContentInfo() != null && itemData.getAdditionalContentInfo().getGraphicalIconResId() != -1)
        {
            // Before any item without a graphic has been seen, the margins are still unchanged, so
            // there is nothing to restore.
            if (hasSavedMargins) // Verify that the margins have been saved before trying to use the saved values.
            {
                // Restore the original top and start margins for an item with an additional graphic.
                contentParams.topMargin = savedTopMargin;
                contentParams.setMarginStart(savedStartMargin);
            }
        }
        else
        {
            if (!hasSavedMargins)
            {
                // Save the margins the first time there is an item without an additional graphic.
                savedStartMargin = contentParams.getMarginStart();
                savedTopMargin = contentParams.topMargin;
                hasSavedMargins = true;
            }
            contentParams.topMargin = 0;
            // getDimension returns a float pixel value, and the cast truncates it.
            contentParams.setMarginStart((int) view.getContext().getResources().getDimension(R.dimen.course_discussions_list_item_thread_additional_text_padding_start));
        }

        CustomAdditionalInfoListItemView listItemView = (CustomAdditionalInfoListItemView) view.findViewById(R.id.list_item_view);
        listItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
        listItemView.fillData(itemData, item);
        // Limits the title to one line and lets the secondary text wrap without a limit. This runs
        // after fillData, so these limits replace any it set.
        listItemView.getPrimaryTextView().setMaxLines(1);
        listItemView.getSecondaryTextView().setMaxLines(Integer.MAX_VALUE);

    }

    @Override
    public void onClick(View v)
    {
        if (v.getTag() instanceof Integer)
        {
            int position = ((Integer) v.getTag());
            // Ignores stale tags whose position is no longer in the list after an update.
            if (onClickListener != null && position > -1 && position < items.size())
            {
                onClickListener.onItemClick(items.get(position));
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.course_discussion_list_item_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new CourseDiscussionViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    public void setCourseDiscussionOnClickListener(CourseDiscussionOnClickListener listener)
    {
        onClickListener = listener;
    }

    /**
     * Copies into the adapter's own list. Passing null throws, and the whole list redraws.
     */
    public void updateData(List<DiscussionBaseListItem> items)
    {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public CourseDiscussionOnClickListener getCourseDiscussionOnClickListener()
    {
        return onClickListener;
    }

    public interface CourseDiscussionOnClickListener
    {
        void onItemClick(DiscussionBaseListItem item);
    }

    public static class CourseDiscussionViewHolder extends RecyclerView.ViewHolder
    {
        public CourseDiscussionViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
