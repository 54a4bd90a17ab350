/*
 * Feeds a RecyclerView from a flat list of view data, where each entry's type picks either a
 * section header view or a session list row. Bind stores each row's position in its view tag, and
 * this adapter is the click listener for every row and settings icon. A click reads that tag back
 * to find the view data and tells the listener whether the row or its settings icon was tapped.
 * The list is replaced as a whole through the update method, which then redraws every row.
 */
package com.melnofen.android.coursecollabsessions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.android.coursecollabsessions.view.CourseCollabSessionsListItemView;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.android.coursecollabsessions.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseCollabSessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements View.OnClickListener {

	public static class ListItemViewHolder extends RecyclerView.ViewHolder {
		public ListItemViewHolder(View itemView) {
			super(itemView);
		}
	}

	public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
		public BbKitTextView sectionTitleView;

		public SectionHeaderViewHolder(View itemView) {
			super(itemView);
			sectionTitleView = itemView.findViewById(R.id.tv_section_header);
		}
	}

	/**
	 * Backing list that positions index into. The update method clears and refills this same list
	 * rather than replacing the reference.
	 */
	public List<CourseCollabSessionsViewData> viewDatas = new ArrayList<CourseCollabSessionsViewData>();
	/**
	 * May be null; onClick checks it before calling it.
	 */
	public OnItemClickedListener<CourseCollabSessionsViewData> itemClickedListener;

	public CourseCollabSessionsAdapter(OnItemClickedListener<CourseCollabSessionsViewData> viewDataOnItemClickedListener) {
		itemClickedListener = viewDataOnItemClickedListener;
	}

	@Override
	public int getItemCount() {
		return CollectionUtil.size(viewDatas);
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the enum ordinal of the row's type, and the other callbacks pass this
		// int back through ItemViewType.fromValue.
		return viewDatas.get(position).getViewType().ordinal();
	}

	@Override
	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
		ItemViewType itemViewType = ItemViewType.fromValue(getItemViewType(position));
		// If fromValue gives no type, the holder is left unbound.
		if (itemViewType == null) {
			return;
		}
		CourseCollabSessionsViewData viewData = viewDatas.get(position);
		switch (itemViewType) {
			case COURSE_ROOM_ITEM:
			case OTHER_SESSION_ITEM: {
				CourseCollabSessionsListItemView listItemView = (CourseCollabSessionsListItemView) viewHolder.itemView;
				listItemView.fillData(viewData);
				// The position is stored again on every bind because recycled views move, and
				// onClick relies on this tag to find the view data.
				listItemView.setTag(position);
				listItemView.setOnClickListener(this);
				// The settings icon gets a tag and this listener only for rows that show setting
				// options.
				if (viewData.isShowSettingOptions()) {
					View imageView = listItemView.getSecondaryImageView();
					imageView.setTag(position);
					imageView.setOnClickListener(this);
				}
				// This must follow setOnClickListener, because Android's setOnClickListener makes
				// the view clickable and would override a false value from the view data.
				listItemView.setClickable(viewData.isClickable());
				break;
			}
			case SECTION_HEADER_ITEM: {
				SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) viewHolder;
				headerViewHolder.sectionTitleView.setText(viewData.getPrimaryInfo().getDisplayString());
				headerViewHolder.sectionTitleView.setContentDescription(viewData.getPrimaryInfo().getAxString());
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onClick(View view) {
		// The tag is the position from the most recent bind. A BbKitListItemView reports LIST_ITEM
		// and any other tagged view, such as the settings icon, reports SETTING_OPTIONS.
		Integer position = (Integer) view.getTag();
		CourseCollabSessionsViewData viewData = viewDatas.get(position);
		if (itemClickedListener != null) {
			itemClickedListener.onItemClicked(view, viewData, view instanceof BbKitListItemView?OnItemClickedListener.Type.LIST_ITEM:OnItemClickedListener.Type.SETTING_OPTIONS);
		}
	}

	@NotNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		ItemViewType itemViewType = ItemViewType.fromValue(viewType);
		// An unmapped type is logged and rejected with an exception instead of producing a holder.
		if (itemViewType == null) {
			Logr.error("Unknown item view type");
			throw new IllegalArgumentException("Unknown item view type viewType:" + viewType);
		} else {
			switch (itemViewType) {
				case COURSE_ROOM_ITEM:
				case OTHER_SESSION_ITEM:
					// List rows are built in code; headers are inflated with attachToRoot false
					// because RecyclerView attaches the view itself.
					return new ListItemViewHolder(new CourseCollabSessionsListItemView(parent.getContext()));
				case SECTION_HEADER_ITEM:
					return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
							R.layout.course_collab_sessions_section_header_item, parent, false));
				default:
					Logr.error("Unknown item view type");
			}
		}
		return null;
	}

	public void updateCourseCollabSessionsViewDatas (List<CourseCollabSessionsViewData> data) {
		// A null or empty input leaves the list empty, so the RecyclerView shows no rows.
		viewDatas.clear();
		if (CollectionUtil.isNotEmpty(data)) {
			viewDatas.addAll(data);
		}
		notifyDataSetChanged();
	}


}
