/*
 * Section whose divider manager decides, for each adapter position, which drawable divider an item
 * gets. Every constructor routes to the three-argument one, which installs the given manager or,
 * when none is given, a DividerItemManager. getDivider delegates to the manager and returns
 * DIVIDER_RESOURCE_NULL when none is set. DividerItemManager puts a divider under the last item of
 * each child group except the final one.
 */
package com.melnofen.android.bbcoursecalendar.view.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;

import java.util.ArrayList;
import java.util.List;

public class DividerSection extends Section {

    /**
     * Constructors never leave this null, but setSectionDividerManager(null) can, and getDivider
     * handles that case.
     */
    public SectionDividerManager dividerManager;

    //***********************************
    //region: Public Methods
    //***********************************
    public DividerSection() {
        this(null, new ArrayList<>());
    }

    public DividerSection(Group header) {
        this(header, new ArrayList<>());
    }

    public DividerSection(List<Group> children) {
        this(null, children);
    }

    public DividerSection(@Nullable final Group header, final List<Group> children) {
        this(header, children, null);
    }

    public DividerSection(@Nullable final Group header, final List<Group> children, SectionDividerManager dividerManager) {
        super(header, children);
        enableSectionDividerManager(dividerManager);
    }

    public void enableSectionDividerManager() {
        this.enableSectionDividerManager(null);
    }

    @DrawableRes
    public int getDivider(int absoluteAdapterPosition) {
        if (dividerManager == null)
            return SectionDividerManager.DIVIDER_RESOURCE_NULL;

        return dividerManager.getDividerResource(this, absoluteAdapterPosition);
    }

    public void enableSectionDividerManager(SectionDividerManager manager) {
        if (null == manager) {
            manager = new DividerItemManager();
        }

        setSectionDividerManager(manager);
    }

    public void setSectionDividerManager(SectionDividerManager manager) {
        this.dividerManager = manager;
    }

    //***********************************
    // Internal SectionDividerManager
    //***********************************
    public interface SectionDividerManager {
        @DrawableRes
        int DIVIDER_RESOURCE_NULL = -1;

        @DrawableRes
        int getDividerResource(Section section, int absoluteAdapterPosition);
    }

    //***********************************
    // Internal Item Divider Manager
    //***********************************
    public static class DividerItemManager implements SectionDividerManager {
        @Override
        public int getDividerResource(Section section, int absoluteAdapterPosition) {
            List<Group> children = section.getChildren();
            int itemCount = section.getItemCount();
            int size = children.size();
            // With no children there is no divider.
            if (size == 0)
                return SectionDividerManager.DIVIDER_RESOURCE_NULL;
            // Start position of the last child's items; with children of sizes 2, 3, 1, itemCount
            // is 6 and this is 5.
            int lastItemFlag = itemCount - children.get(size - 1).getItemCount();
            // Positions inside the final child never get a divider.
            boolean isLastItem = absoluteAdapterPosition >= lastItemFlag;
            // Counts down the children's sizes from position + 1. Landing exactly on 0 before
            // another child means the position is the last item of a child. With sizes 2, 3 and 1,
            // position 1 starts at 2, reaches 0 after the first child, and gets a divider.
            // Position 2 starts at 3, goes to 1 and then -2, and gets none. Position 4 reaches 0
            // after the second child and gets one.
            int sumItemLimit = absoluteAdapterPosition + 1;
            boolean sumFlag = false;
            // The loop also stops once the count goes negative, since later children cannot bring
            // it back to 0.
            for (int i = 0; i < children.size() && sumItemLimit >= 0; i++) {
                if (sumItemLimit == 0) {
                    sumFlag = true;
                    break;
                }

                Group item = children.get(i);
                sumItemLimit -= item.getItemCount();
            }

            return isLastItem || !sumFlag ? SectionDividerManager.DIVIDER_RESOURCE_NULL : R.drawable.course_calendar_item_decoration;
        }
    }
}
