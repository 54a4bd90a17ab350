/*
 * Shows one CourseDetailCommonContent inside a LinearLayout. initialize looks up the root
 * container, then setContent clears it and hands the content to CourseDetailMultiLineTextHelper,
 * which adds the views for its entries.
 */
package com.melnofen.android.bbcourse.detail.view.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent;
import com.melnofen.android.bbcourse.detail.view.util.CourseDetailMultiLineTextHelper;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.divider.BaseDividerViewHolder;

public class CourseDetailCommonContentViewHolder extends BaseDividerViewHolder {

    @ViewHolderLayoutRes
    public static final int LAYOUT_RES = R.layout.course_detail_content_common_layout;

    public LinearLayout rootLayout;

    public CourseDetailCommonContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initialize() {
        // Must run before setContent, which uses rootLayout directly.
        rootLayout = itemView.findViewById(R.id.ll_root);
    }


    public void setContent(@NonNull CourseDetailCommonContent content) {
        // Clearing first keeps views from earlier bound content from piling up when the holder is
        // rebound.
        rootLayout.removeAllViews();
        CourseDetailMultiLineTextHelper.bindWithItems(rootLayout, content);
    }
}
