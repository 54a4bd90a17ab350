/*
 * Adds a per-position divider choice to a Section. Passing a drawable id other than
 * DIVIDER_RESOURCE_NULL installs a DividerItemManager, which puts that drawable after the last
 * item of every child group except the last one. With no manager, getDivider always reports
 * DIVIDER_RESOURCE_NULL. Another SectionDividerManager can be set to change the rule.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter.divider;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.melnofen.android.bbcourse.detail.widget.groupadapter.Group;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.Section;

import java.util.ArrayList;
import java.util.List;

public class DividerSection extends Section {

    @DrawableRes
    public static int DIVIDER_RESOURCE_NULL = -1;

    @DrawableRes
    public int mDividerRes;

    public SectionDividerManager sectionDividerManager;

    public DividerSection(@DrawableRes int dividerRes) {
        this(null, new ArrayList<Group>(), dividerRes);
    }

    public DividerSection(List<Group> children, @DrawableRes int dividerRes) {
        this(null, children, dividerRes);
    }

    public DividerSection(Group child, @DrawableRes int dividerRes) {
        this(child, new ArrayList<Group>(), dividerRes);
    }

    /**
     * Without a drawable id no manager is installed, so no divider is reported unless a manager is
     * set later.
     */
    public DividerSection(@Nullable Group hasHeader, List<Group> children) {
        this(hasHeader, children, DIVIDER_RESOURCE_NULL);
    }

    public DividerSection(@Nullable Group hasHeader, List<Group> children, @DrawableRes int dividerRes) {
        super(hasHeader, children);

        mDividerRes = dividerRes;
        enableSectionDividerManager(dividerRes);
    }

    public void enableSectionDividerManager(@DrawableRes int dividerRes) {
        if (dividerRes != DIVIDER_RESOURCE_NULL) {
            setSectionDividerManager(new DividerItemManager());
        }
    }

    @DrawableRes
    public int getDivider(int position) {
        if (sectionDividerManager == null) {
            return DIVIDER_RESOURCE_NULL;
        }
        return sectionDividerManager.getDividerResource(this, position);
    }

    public void setSectionDividerManager(SectionDividerManager sectionDividerManager) {
        this.sectionDividerManager = sectionDividerManager;
    }

    public interface SectionDividerManager {

        @DrawableRes
        int getDividerResource(DividerSection section, int realAdapterPosition);

    }



    /**
     * Inner class, so the id it returns is the enclosing section's mDividerRes, not a value read
     * from the section argument.
     */
    public class DividerItemManager implements SectionDividerManager {

        @Override
        @DrawableRes
        public int getDividerResource(DividerSection section, int realAdapterPosition) {

            int result = DIVIDER_RESOURCE_NULL;
            boolean isFooter = false;

            final List<Group> children = section.getChildren();

            // Positions inside the header give zero or less. Example with a header count of 1 and
            // children of 2 and 3 items: position 2 gives 2, which the first child's 2 items bring
            // to exactly 0, so it ends child 0 and gets a divider. Position 1 drops to -1, inside
            // a child, so no divider. Position 5 reaches 0 at the last child, so no divider.
            int itemOffset = realAdapterPosition + 1 - section.getHeaderCount();

            if (itemOffset <= 0) {
                // the item is a header.
                return DIVIDER_RESOURCE_NULL;
            }

            int i;
            // A position past all children leaves the offset positive and isFooter false, so it
            // gets no divider.
            for (i = 0; i < children.size(); i++) {
                itemOffset -= children.get(i).getItemCount();
                if (itemOffset <= 0) {
                    isFooter = itemOffset == 0 ? true : false;
                    break;
                }
            }
            if (isFooter) {
                if (i != children.size()-1) {
                    // The item is not the last child, show divider.
                    result = mDividerRes;
                } else {
                    result = DIVIDER_RESOURCE_NULL;
                }
            }

            return result;
        }
    }
}
