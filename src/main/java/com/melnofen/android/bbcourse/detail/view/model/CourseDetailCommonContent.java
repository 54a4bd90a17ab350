/*
 * View model for one block of stacked text entries: the list of Items, flags for top padding and a
 * bottom divider, and an optional item for the empty case. Each Item carries its text, a colour
 * resource, an emphasis flag and a bottom padding dimension resource. The padding stays 0 until a
 * builder assigns one after the list has been filled.
 */
package com.melnofen.android.bbcourse.detail.view.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class CourseDetailCommonContent {

    /**
     * Unlike the other fields this one is mutable: it starts true and can be switched off after
     * construction.
     */
    public boolean needPaddingTop;

    public final boolean needBottomDivider;

    @NonNull
    public final List<Item> items;

    /**
     * Null whenever the two-argument constructor is used.
     */
    public final Item emptyItem;

    public Item getEmptyItem() {
        return emptyItem;
    }

    @NonNull
    public List<Item> getItems() {
        return items;
    }

    public boolean isNeedBottomDivider() {
        return needBottomDivider;
    }

    public boolean isNeedPaddingTop() {
        return needPaddingTop;
    }

    public void setNeedPaddingTop(boolean needPaddingTop) {
        this.needPaddingTop = needPaddingTop;
    }

    public CourseDetailCommonContent(@NonNull List<Item> items, boolean needBottomDivider) {
         this (items, null, needBottomDivider);
    }


    public CourseDetailCommonContent(@NonNull List<Item> items, @Nullable Item emptyItem, boolean needBottomDivider) {
        this.items = items;
        this.emptyItem = emptyItem;
        this.needBottomDivider = needBottomDivider;
        // Top padding defaults to on; the schedule builder turns it off for every block after the
        // first.
        this.needPaddingTop = true;
    }

    public static class Item {

        public final String text;

        @ColorRes
        public final int textColor;

        /**
         * The instructor block sets this from each instructor's highlight flag; the two-argument
         * constructor leaves it false.
         */
        public final boolean needEmphasize;

        /**
         * Not final, so builders can give the last entry a bottom margin after the list is built;
         * 0 means no dimension has been assigned.
         */
        @DimenRes
        public int paddingBottom;

        public Item(String text, @ColorRes int textColor) {
            this(text, textColor, false, 0);
        }

        @DimenRes
        public int getPaddingBottom() {
            return paddingBottom;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public boolean isNeedEmphasize() {
            return needEmphasize;
        }

        public void setPaddingBottom(@DimenRes int paddingBottom) {
            this.paddingBottom = paddingBottom;
        }

        public Item(String text, @ColorRes int textColor, boolean needEmphasize) {
            this(text, textColor, needEmphasize, 0);
        }

        public Item(String text, @ColorRes int textColor, boolean needEmphasize, int paddingBottom) {
            this.text = text;
            this.textColor = textColor;
            this.needEmphasize = needEmphasize;
            this.paddingBottom = paddingBottom;
        }
    }
}
