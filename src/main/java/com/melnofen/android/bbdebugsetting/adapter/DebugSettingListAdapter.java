/*
 * Adapts a list of SettingGroup headers and their SettingItem children to an ExpandableListView.
 * Each child's item type is mapped through DebugSettingListItemViewType to an integer view type,
 * which selects the row view built and filled in getChildView. Group headers reuse rows through a
 * tag-held holder and expand themselves every time they are drawn. setItemData copies in new
 * groups and redraws, and getData hands back the same list so edited items can be saved.
 */
package com.melnofen.android.bbdebugsetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.viewer.OnItemClickListener;
import com.melnofen.android.bbdebugsetting.view.DebugSettingButtonListItemView;
import com.melnofen.android.bbdebugsetting.view.DebugSettingInputListItemView;
import com.melnofen.android.bbdebugsetting.view.DebugSettingListItemViewBase;
import com.melnofen.android.bbdebugsetting.view.DebugSettingReadOnlyListItemView;
import com.melnofen.android.bbdebugsetting.view.DebugSettingSingleSelectorListItemView;
import com.melnofen.android.bbdebugsetting.view.DebugSettingSwitcherListItemView;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class DebugSettingListAdapter extends BaseExpandableListAdapter {
    /**
     * Stays null until the first non-empty setItemData call; getGroupCount treats null as zero
     * groups.
     */
    public List<SettingGroup> groups;
    public Context context;
    /**
     * Only button rows receive this listener.
     */
    public OnItemClickListener<SettingItem> itemClickListener;

    /**
     * Stored as a row's tag so a recycled header reuses its title view without another lookup.
     */
    public static class GroupViewHolder {
        public TextView titleView;
    }

    /**
     * Takes a raw OnItemClickListener, which is assigned to the generic field unchecked.
     */
    public DebugSettingListAdapter(Context context, OnItemClickListener itemClickListener) {
        PublishSubject.create();
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Maps the child item's type to a view-type number, for example SWITCH gives 5 and BUTTON
     * gives 8. Any type not listed falls back to 0, read-only.
     */
    public final int resolveChildViewType(int groupPosition, int childPosition) {
        switch (getGroup(groupPosition).getItems().get(childPosition).getType()) {
            case EMAIL:
                return DebugSettingListItemViewType.EMAIL_VIEW_TYPE.value();
            case BUTTON:
                return DebugSettingListItemViewType.BUTTON_VIEW_TYPE.value();
            case TEXT:
                return DebugSettingListItemViewType.TEXT_VIEW_TYPE.value();
            case URL:
                return DebugSettingListItemViewType.URL_VIEW_TYPE.value();
            case NUMBER:
                return DebugSettingListItemViewType.NUMBER_VIEW_TYPE.value();
            case MULTIPLE_SELECTOR:
                return DebugSettingListItemViewType.MULTIPLE_SELECTOR_VIEW_TYPE.value();
            case SINGLE_SELECTOR:
                return DebugSettingListItemViewType.SINGLE_SELECTOR_VIEW_TYPE.value();
            case SWITCH:
                return DebugSettingListItemViewType.SWITCH_VIEW_TYPE.value();
            default:
                return DebugSettingListItemViewType.READ_ONLY_VIEW_TYPE.value();
        }
    }

    /**
     * Values run 0 to 8 with no gaps, matching getChildTypeCount of 9, because the list requires
     * child types in the range 0 to getChildTypeCount() - 1.
     */
    public enum DebugSettingListItemViewType {
        READ_ONLY_VIEW_TYPE(0),
        TEXT_VIEW_TYPE(1),
        URL_VIEW_TYPE(2),
        EMAIL_VIEW_TYPE(3),
        NUMBER_VIEW_TYPE(4),
        SWITCH_VIEW_TYPE(5),
        SINGLE_SELECTOR_VIEW_TYPE(6),
        MULTIPLE_SELECTOR_VIEW_TYPE(7),
        BUTTON_VIEW_TYPE(8);

        private final int value;

        DebugSettingListItemViewType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Linear reverse lookup; a value with no match, such as 42, yields READ_ONLY_VIEW_TYPE.
         */
        public static DebugSettingListItemViewType convertValueToType(int value) {
            for (DebugSettingListItemViewType type : values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return READ_ONLY_VIEW_TYPE;
        }
    }

    @Override
    public int getGroupCount() {
        // A null or empty list counts as no groups, so the list is blank until data arrives.
        return CollectionUtil.isEmpty(groups) ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The list only asks for positions below getGroupCount, so groups is non-null here. A
        // group with null or empty items has zero children.
        return CollectionUtil.isEmpty(groups.get(groupPosition).getItems()) ? 0 : groups.get(groupPosition).getItems().size();
    }

    @Override
    public SettingGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public SettingItem getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions, and hasStableIds reports false, so they do not identify a group
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A header row is inflated only when none is offered for reuse; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bbdebugsetting_group_item_layout, parent, false);
            viewHolder.titleView = convertView.findViewById(R.id.bbdebugsetting_group_item_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        viewHolder.titleView.setText(getGroup(groupPosition).getTitle());

        ((ExpandableListView) parent).expandGroup(groupPosition);

        // The group is expanded on every draw, so groups stay open. Making the header
        // non-clickable leaves touches to the list itself.
        convertView.setClickable(false);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row view is built on every call according to the type. For example, NUMBER gives
        // 4, which builds an input row. The nine possible type values each match a branch, so
        // convertView always holds a new item view by the time it is cast and filled.
        int type = getChildType(groupPosition, childPosition);
        if (type == DebugSettingListItemViewType.BUTTON_VIEW_TYPE.value()) {
            DebugSettingButtonListItemView buttonView = new DebugSettingButtonListItemView(context);
            convertView = buttonView;
            buttonView.setOnItemClickListener(itemClickListener);
        } else if (type == DebugSettingListItemViewType.EMAIL_VIEW_TYPE.value()
                || type == DebugSettingListItemViewType.TEXT_VIEW_TYPE.value()
                || type == DebugSettingListItemViewType.URL_VIEW_TYPE.value()
                || type == DebugSettingListItemViewType.NUMBER_VIEW_TYPE.value()) {
            convertView = new DebugSettingInputListItemView(context);
        } else if (type == DebugSettingListItemViewType.MULTIPLE_SELECTOR_VIEW_TYPE.value()) {
            convertView = new DebugSettingSingleSelectorListItemView(context);
        } else if (type == DebugSettingListItemViewType.SINGLE_SELECTOR_VIEW_TYPE.value()) {
            convertView = new DebugSettingSingleSelectorListItemView(context);
        } else if (type == DebugSettingListItemViewType.SWITCH_VIEW_TYPE.value()) {
            convertView = new DebugSettingSwitcherListItemView(context);
        } else if (type == DebugSettingListItemViewType.READ_ONLY_VIEW_TYPE.value()) {
            convertView = new DebugSettingReadOnlyListItemView(context);
        }

        ((DebugSettingListItemViewBase) convertView).fillData(getChild(groupPosition, childPosition));

        // The row is made non-clickable so row touches are left to the list's child-click
        // handling, which routes them to onChildClick.
        convertView.setClickable(false);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list reports each child click.
        return true;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return resolveChildViewType(groupPosition, childPosition);
    }

    @Override
    public int getChildTypeCount() {
        // Nine constants, so nine child view types.
        return DebugSettingListItemViewType.values().length;
    }

    public void setItemData(List<SettingGroup> groups) {
        // Null or empty input is ignored and the previous groups stay shown, so this method cannot
        // clear the list.
        if (!CollectionUtil.isNotEmpty(groups)) {
            return;
        }

        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }

        // The groups are copied into the adapter's own list, so later changes to the caller's list
        // are not seen. For example, passing three groups after five leaves exactly three.
        this.groups.clear();
        this.groups.addAll(groups);

        notifyDataSetChanged();
    }

    public List<SettingGroup> getData() {
        // Returns the live internal list, not a copy.
        return groups;
    }
}
