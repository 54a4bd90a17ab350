/*
 * Adapts a flat list of groupie items for one term to the vertical recycler base adapter, building
 * that list from the term's course cards in either normal or edit layout. Each item's layout
 * resource serves as its view type, and each bound row stores its list position as a view tag that
 * the click handlers read back. Clicks are routed by item class to an OnGradesItemClickListener,
 * and nothing happens while no listener is set. The hidden item and the empty item are added to
 * the list after it is built.
 */
package com.melnofen.android.bbgrades.instructor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.instructor.item.InstGradeEmptyItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeFooterContainer;
import com.melnofen.android.bbgrades.instructor.item.InstGradeFooterItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeHeaderItem;
import com.melnofen.android.bbgrades.instructor.util.InstGradeUtil;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeFooterContainerViewHolder;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeFooterItemViewHolder;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeHeaderItemViewHolder;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListContentItem;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListViewHolder;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.ViewHolder;

import java.util.List;

public class InstGradesItemAdapter extends VerticalRecyclerViewBaseAdapter<ViewHolder>
        implements OnItemClickListener, View.OnClickListener {
  /**
   * Built by refreshCourseCardList; appendHiddenItem and showEmptyPage use it directly, so they
   * need a refresh to have run first.
   */
  public List<Item> mGroupieItems;
  public LayoutInflater mLayoutInflater;
  public OnGradesItemClickListener mItemClickListener;
  public Term mTerm;
  /**
   * Fixed at construction; it decides which list refreshCourseCardList builds and what a header
   * click does.
   */
  public boolean mIsEdit;

  public InstGradesItemAdapter(Context context, boolean isEdit) {
    mLayoutInflater = LayoutInflater.from(context);
    mIsEdit = isEdit;
  }

  /**
   * Appends the item built from the current term's cards only when a term is set and the util
   * returns an item, but refreshes the whole list in every case.
   */
  public void appendHiddenItem() {
    if (mTerm != null) {
      Item item = InstGradeUtil.createHiddenItem(mTerm.getCards());
      if (item != null) {
        mGroupieItems.add(item);
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public int getBasicItemCount() {
    return CollectionUtil.size(mGroupieItems);
  }

  @Override
  public int getBasicItemViewType(int position) {
    // Returning the layout resource id as the view type lets onCreateBasicItemViewHolder find an
    // item with that layout to build the holder.
    return mGroupieItems.get(position).getLayout();
  }

  @Override
  public void onClick(View v) {
    // The tag is the position set in onBindBasicItemViewHolder, so it indexes mGroupieItems
    // directly.
    int postion = (int) v.getTag();
    onItemClick(mGroupieItems.get(postion), v);
  }

  @Override
  public void onItemClick(@NonNull Item item, @NonNull View view) {
    int position = (int) view.getTag();
    if (mItemClickListener != null) {
      if (item instanceof InstGradeFooterContainer) {
        mItemClickListener.switchToEditModeFromClickItem();
      } else if (item instanceof InstGradeHeaderItem) {
        if (mIsEdit) {
          // In edit mode a header click reports the course to the listener, flips the card's
          // hidden flag in place and redraws only that row.
          CourseCard card = ((InstGradeHeaderItem) item).getCourseCard();
          mItemClickListener.onGradesItemClick(card.getCourseId());
          card.setHidden(!card.isHidden());
          // Tags hold basic-item positions, so the header count is added to get the adapter
          // position; with one header, basic item 2 is adapter item 3.
          notifyItemChanged(position + getHeaderCount());
        } else {
          CourseCard card = ((InstGradeHeaderItem) item).getCourseCard();
          mItemClickListener.startCourseAssessments(card.getCourseId(), card.getTitle(), card.isOrganization());
        }
      } else if (item instanceof CourseAssessmentsCompositeListContentItem) {
        CourseAssessmentsCompositeListContentItem contentItem = (CourseAssessmentsCompositeListContentItem) item;
        GradableContent gradableContent = contentItem.getGradableContent();
        ContentAttribute contentAttribute = gradableContent.getContentAttribute();
        // Supported columns open the assessment overview, unsupported ones show the web-only
        // dialog, and any other type is ignored.
        if (gradableContent.getGradableType() == GradableContent.GradableType.SUPPORTED) {
          mItemClickListener.startAssessmentOverview(contentItem.getCourseId(), gradableContent.getColumnId(),
                  contentAttribute.getTitle(), contentItem.isOrganization());
        } else if (gradableContent.getGradableType() == GradableContent.GradableType.UNSUPPORTED) {
          mItemClickListener.startWebOnlyDialog();
        }
      } else if (item instanceof InstGradeFooterItem) {
        CourseCard card = ((InstGradeFooterItem) item).getCourseCard();
        mItemClickListener.startCourseAssessments(card.getCourseId(), card.getTitle(), card.isOrganization());
      }
    }
  }

  public void refreshCourseCardList(Term term, boolean hasHiddenItemAdded) {
    mTerm = term;
    if (mIsEdit) {
      mGroupieItems = InstGradeUtil.createEditGroupList(term.getCards());
    } else {
      mGroupieItems = InstGradeUtil.createGroupList(term.getCards(), hasHiddenItemAdded);
    }
    // An empty list is swapped for the empty-state item only once a hidden item has been added;
    // otherwise the adapter just shows no rows.
    if (hasHiddenItemAdded && CollectionUtil.isEmpty(mGroupieItems)) {
      showEmptyPage();
    } else {
      notifyDataSetChanged();
    }
  }

  public void setItemClickListener(OnGradesItemClickListener listener) {
    mItemClickListener = listener;
  }

  /**
   * Replaces everything in the current list with one empty-state item.
   */
  public void showEmptyPage() {
    mGroupieItems.clear();
    mGroupieItems.add(new InstGradeEmptyItem());
    notifyDataSetChanged();
  }

  @Override
  public void onBindBasicItemViewHolder(ViewHolder holder, int position) {
    // The click handlers read this position back from the tag.
    holder.itemView.setTag(position);
    Item item = mGroupieItems.get(position);
    // Other item types, including the empty item, get no bind call here.
    if (item instanceof InstGradeHeaderItem) {
      ((InstGradeHeaderItem) item).bind((InstGradeHeaderItemViewHolder) holder, position, mIsEdit);
    } else if (item instanceof CourseAssessmentsCompositeListContentItem) {
      ((CourseAssessmentsCompositeListContentItem) item).bind((CourseAssessmentsCompositeListViewHolder) holder,
              position);
    } else if (item instanceof InstGradeFooterItem) {
      ((InstGradeFooterItem) item).bind((InstGradeFooterItemViewHolder) holder, position);
    } else if (item instanceof InstGradeFooterContainer) {
      ((InstGradeFooterContainer) item).bind((InstGradeFooterContainerViewHolder) holder, position);
    }
  }

  @Override
  public ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
    ViewHolder holder = null;
    // The first item whose layout matches the view type builds the holder; if the type is not
    // positive or no item matches, null is returned.
    if (viewType > 0) {
      for (Item item : mGroupieItems) {
        if (viewType == item.getLayout()) {
          holder = item.createViewHolder(mLayoutInflater.inflate(item.getLayout(), parent, false));
          // The adapter itself handles row clicks, so onClick can resolve the item from the
          // position tag.
          holder.itemView.setOnClickListener(this);
          break;
        }
      }
    }
    return holder;
  }

  /**
   * Callbacks through which the adapter hands row clicks to its host.
   */
  public interface OnGradesItemClickListener {
    void startCourseAssessments(String courseId, String title, boolean isOrganization);

    void startAssessmentOverview(String courseId, String columnId, String title, boolean isOrganization);

    void startWebOnlyDialog();

    void onGradesItemClick(String courseId);

    void switchToEditModeFromClickItem();
  }
}
