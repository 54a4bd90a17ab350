/*
 * Shows how many courses in a list are hidden, in a single text view: a fixed title when none are
 * hidden, otherwise a plural message with the count. The context is taken from the item view at
 * construction so resources can be read later when binding.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.util.InstGradeUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.List;

public class InstGradeFooterContainerViewHolder extends DividerViewHolder  {

    @NonNull public BbKitTextView hiddenCountView;
    public Context context;

    public InstGradeFooterContainerViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        hiddenCountView = itemView.findViewById(R.id.bb_grades_footer_hidden_course_count_tv);
    }

    public void setFooterContainer(List<CourseCard> data) {
        int titleResId = R.string.bb_grades_inst_hidden_course_title;
        int messageResId = R.plurals.bb_grades_inst_hidden_course_message;
        String hiddenCount;

        int count = InstGradeUtil.getHiddenCourseCount(data);

        if(count == 0) {
            hiddenCount = context.getString(titleResId);
        } else {
            // The count is passed twice, first to pick the plural form and then as the format
            // argument, so in English a count of 3 selects the plural wording and fills in 3.
            hiddenCount = context.getResources().getQuantityString(messageResId, count, count);
        }

        hiddenCountView.setText(hiddenCount);
    }
}
