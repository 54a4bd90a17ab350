/*
 * Fills a LinearLayout from a content model. bindWithItems sets the top padding, chooses between
 * the item lines and the empty item, calls addLine for each line, and adds the divider last. Views
 * are only appended and never removed, so binding the same layout twice stacks the lines twice.
 */
package com.melnofen.android.bbcourse.detail.view.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

/**
 * Writes one text block of the course detail screen into a vertical layout: one line per item in
 * its colour, emphasised lines in bold, the item's bottom padding after it, the block's top padding
 * and, when asked, a divider under the block.
 */
public class CourseDetailMultiLineTextHelper {

    public static void bindWithItems(@NonNull LinearLayout rootLayout, @NonNull CourseDetailCommonContent content) {
        Context context = rootLayout.getContext();
        Resources resources = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Only the top padding is replaced, and start, end and bottom keep their current values;
        // without the flag the top is set to 0 rather than left as it was.
        int paddingTop = content.isNeedPaddingTop() ? resources.getDimensionPixelSize(R.dimen.course_detail_item_padding_top) : 0;
        rootLayout.setPaddingRelative(rootLayout.getPaddingStart(), paddingTop, rootLayout.getPaddingEnd(), rootLayout.getPaddingBottom());

        List<CourseDetailCommonContent.Item> items = content.getItems();
        // The empty item stands in for a block with no lines of its own.
        if (CollectionUtil.isEmpty(items) && content.getEmptyItem() != null) {
            addLine(inflater, rootLayout, content.getEmptyItem());
        } else if (items != null) {
            for (CourseDetailCommonContent.Item item : items) {
                addLine(inflater, rootLayout, item);
            }
        }

        if (content.isNeedBottomDivider()) {
            // The divider is a plain full-width View added after every line, as tall as the
            // divider dimension, so it always sits under the block.
            View divider = new View(context);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.course_detail_item_divider_color));
            rootLayout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.course_detail_item_divider_height)));
        }
    }

    public static void addLine(LayoutInflater inflater, LinearLayout rootLayout, CourseDetailCommonContent.Item item) {
        // Inflating without attaching keeps the layout's own params; the line is attached
        // explicitly at the end.
        TextView line = (TextView) inflater.inflate(R.layout.course_detail_content_line, rootLayout, false);
        line.setText(item.getText());
        // getTextColor must be a colour resource id, which is resolved here, not a ready colour
        // value.
        line.setTextColor(ContextCompat.getColor(rootLayout.getContext(), item.getTextColor()));
        if (item.isNeedEmphasize()) {
            // Bold is applied on top of the inflated typeface, so its family is kept.
            line.setTypeface(line.getTypeface(), Typeface.BOLD);
        }
        // A padding of 0 means none; otherwise it is a dimension resource id.
        if (item.getPaddingBottom() != 0) {
            // Only the bottom padding changes; the other sides keep the values from the inflated
            // layout.
            line.setPaddingRelative(line.getPaddingStart(), line.getPaddingTop(), line.getPaddingEnd(),
                    rootLayout.getResources().getDimensionPixelSize(item.getPaddingBottom()));
        }
        rootLayout.addView(line);
    }
}
