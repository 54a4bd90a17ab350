/*
 * Feeds the course overview RecyclerView from a flat list of item data, or from one placeholder
 * row while the viewer reports skeleton loading. Each item's group type, and for course materials
 * its item data type, maps to an ItemViewType2 ordinal. onCreateViewHolder turns that ordinal back
 * into the enum constant, builds the matching item view, passes it the viewer and hands most
 * holders the shared click subject. Subscribers receive those clicks through getPositionClicks,
 * and binding is delegated to each holder's fillData.
 */
package com.melnofen.android.courseoverview.library.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.courseoverview.library.CourseOverviewViewer;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewAttentionView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewCourseDetailItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewGradesItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewGroupTitleItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewInstructorItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewMaterialNormalItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewNextDueItemView;
import com.melnofen.android.courseoverview.library.list.viewholder.CourseMaterialViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.CourseOverviewAttentionViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.GradesViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.GroupTitleViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.InstructorViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.NextDueViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.SkeletonViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CourseOverviewAdapter extends RecyclerView.Adapter<ViewHolderBase> {
	public Context context;
	/**
	 * Queried on every count and type lookup for the skeleton loading state, and passed to every
	 * item view created here.
	 */
	public CourseOverviewViewer viewer;
	/**
	 * Shared by all clickable view holders, which receive it at creation; outside callers reach it
	 * read-only through getPositionClicks.
	 */
	public final PublishSubject<CourseOverviewBaseItemData> positionClickSubject = PublishSubject.create();

	/**
	 * Filled in place by setItemData, so the list returned by getData stays the same object across
	 * updates.
	 */
	public List<CourseOverviewBaseItemData> itemList = new ArrayList<>();

	/**
	 * The valid range is 0 through size minus one; with three items, positions 0 to 2 pass while 3
	 * and -1 fail.
	 */
	public final boolean isValidPosition(int position) {
		return itemList != null && position < itemList.size() && position > -1;
	}

	/**
	 * The ordinals double as RecyclerView view type ints and are converted back with values(), so
	 * the order here sets the numbers that both conversions use.
	 */
	public enum ItemViewType2 {
		TITLE,
		NEXT_DUE,
		INSTRUCTOR,
		COURSE_MATERIAL_NORMAL,
		COURSE_MATERIAL_GRADES,
		COURSE_MATERIAL_COURSE_DETAIL,
		COURSE_MATERIAL_COURSE_DISCUSSION,
		NEED_ATTENTION,
		COURSE_GRADE,
		FOOTER,
		SKELETON_VIEW,
	}

	public CourseOverviewAdapter(Context ctx, CourseOverviewViewer vi) {
		context = ctx;
		viewer = vi;
	}

	public List<CourseOverviewBaseItemData> getData() {
		return itemList;
	}

	@Override
	public int getItemCount() {
		// While skeleton loading is on, one row is reported regardless of itemList, so that row
		// may have no backing item.
		if (viewer.isSkeletonLoading()) {
			return 1;
		} else {
			return itemList.size();
		}
	}

	@Override
	public int getItemViewType(int position) {

		if (viewer.isSkeletonLoading()) {
			return ItemViewType2.SKELETON_VIEW.ordinal();
		} else {
			// Course materials are split further by item data type; for example, a COURSE_MATERIAL
			// item of type GRADES maps to COURSE_MATERIAL_GRADES.
			CourseOverviewBaseItemData.GroupDataType tp = itemList.get(position).getGroupDataType();
			switch (tp) {
				case NEXT_DUE:
					return ItemViewType2.NEXT_DUE.ordinal();
				case INSTRUCTOR:
					return ItemViewType2.INSTRUCTOR.ordinal();
				case COURSE_MATERIAL:
					if (itemList.get(position).getItemDataType() == CourseMaterial.Type.GRADES) {
						return ItemViewType2.COURSE_MATERIAL_GRADES.ordinal();
					} else if (itemList.get(position).getItemDataType() == CourseMaterial.Type.COURSE_DETAILS) {
						return ItemViewType2.COURSE_MATERIAL_COURSE_DETAIL.ordinal();
					} else if (itemList.get(position).getItemDataType() == CourseMaterial.Type.DISCUSSIONS) {
						return ItemViewType2.COURSE_MATERIAL_COURSE_DISCUSSION.ordinal();
					} else {
						return ItemViewType2.COURSE_MATERIAL_NORMAL.ordinal();
					}
				case NEED_ATTENTION:
					return ItemViewType2.NEED_ATTENTION.ordinal();
				case COURSE_GRADES:
					return ItemViewType2.COURSE_GRADE.ordinal();
				case TITLE:
					return ItemViewType2.TITLE.ordinal();
				default:
					return -1;
			}
		}
	}

	public Observable<? extends CourseOverviewBaseItemData> getPositionClicks() {
		// Wrapping the subject hides its onNext, so subscribers can only observe clicks.
		return positionClickSubject.asObservable();
	}

	public void setItemData(List<? extends CourseOverviewBaseItemData> dataList) {
		// A null list is ignored and the current items stay; otherwise the items are copied in and
		// every row is redrawn.
		if (dataList != null) {
			itemList.clear();
			itemList.addAll(dataList);
			notifyDataSetChanged();
		}
	}

	@Override
	public void onBindViewHolder(@NotNull ViewHolderBase holder, int position) {
		// A skeleton row has nothing to bind, and during skeleton loading position 0 may not exist
		// in itemList.
		if (holder instanceof SkeletonViewHolder) {
			return;
		}

		// Guards against positions outside itemList; in that case the holder keeps whatever it
		// last showed.
		if (isValidPosition(position)) {
			holder.fillData(itemList.get(position));
		}
	}

	@NotNull
	@Override
	public ViewHolderBase onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// viewType must be an ordinal produced by getItemViewType.
		switch (ItemViewType2.values()[viewType]) {
			case NEED_ATTENTION:
				// The casts are needed because setViewer returns the base item view type.
				return new CourseOverviewAttentionViewHolder(
						(CourseOverviewAttentionView) new CourseOverviewAttentionView(context).setViewer(viewer),
						positionClickSubject);
			// Title rows receive no click subject.
			case TITLE:
				return new GroupTitleViewHolder(new CourseOverviewGroupTitleItemView(context).setViewer(viewer));
			case INSTRUCTOR:
				return new InstructorViewHolder((CourseOverviewInstructorItemView) new CourseOverviewInstructorItemView(context).setViewer(viewer), positionClickSubject);
			case NEXT_DUE:
				return new NextDueViewHolder((CourseOverviewNextDueItemView) new CourseOverviewNextDueItemView(context).setViewer(viewer),
						positionClickSubject);
			// NORMAL, GRADES and DISCUSSION build the same view and holder, but as separate view
			// types they are recycled in separate pools.
			case COURSE_MATERIAL_NORMAL:
				return new CourseMaterialViewHolder(
						(CourseOverviewMaterialNormalItemView) new CourseOverviewMaterialNormalItemView(context).setViewer(viewer),
						positionClickSubject);
			case COURSE_MATERIAL_GRADES:
				return new CourseMaterialViewHolder(
						(CourseOverviewMaterialNormalItemView) new CourseOverviewMaterialNormalItemView(context).setViewer(viewer),
						positionClickSubject);
			// The course-detail view is passed where a material normal view is expected, so at run
			// time it must be that type for the cast to succeed.
			case COURSE_MATERIAL_COURSE_DETAIL:
				return new CourseMaterialViewHolder(
						(CourseOverviewMaterialNormalItemView) new CourseOverviewCourseDetailItemView(context).setViewer(viewer),
						positionClickSubject);
			case COURSE_MATERIAL_COURSE_DISCUSSION:
				return new CourseMaterialViewHolder(
						(CourseOverviewMaterialNormalItemView) new CourseOverviewMaterialNormalItemView(context).setViewer(viewer),
						positionClickSubject);
			case COURSE_GRADE:
				return new GradesViewHolder((CourseOverviewGradesItemView) new CourseOverviewGradesItemView(context).setViewer(viewer),
						positionClickSubject);

			case SKELETON_VIEW:
				// The skeleton holder is built from the parent alone, with no item view and no
				// viewer.
				return new SkeletonViewHolder(parent);
		}

		// Reached for any ordinal that has no case above.
		throw new IllegalArgumentException("Invalid viewType:" + viewType);
	}
}
