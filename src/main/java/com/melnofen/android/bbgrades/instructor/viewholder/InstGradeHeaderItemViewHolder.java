/*
 * Binds a course card into a header row made of a title, a catalog id subtitle, a colored strip
 * and a background layout, all looked up once in the constructor. Callers set the title and
 * subtitle separately, then call setEnabled to switch between course colors with selector-driven
 * text and background, or a flat grey look. Accessibility text is set alongside the visible text.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.util.InstGradeUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class InstGradeHeaderItemViewHolder extends DividerViewHolder {

    @NonNull public BbKitTextView titleView;
    @NonNull public BbKitTextView subtitleView;
    @NonNull public View strip;
    @NonNull public LinearLayout headerLayout;
    public Context context;

    public InstGradeHeaderItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        // The full-width divider is set once here, so every header row keeps it whatever is bound
        // later.
        setBottomDividerRes(R.drawable.bb_fragment_instructor_grades_divider_full);

        headerLayout = itemView.findViewById(R.id.bb_grades_header_layout_ll);
        strip = itemView.findViewById(R.id.bb_grades_header_strip_v);
        titleView = itemView.findViewById(R.id.bb_grades_header_title_tv);
        subtitleView = itemView.findViewById(R.id.bb_grades_header_subtitle_tv);
    }

    public void setHeaderTitle(CourseCard course) {
        Context context = titleView.getContext();
        titleView.setText(course.getTitle());
        // The visible title may be empty, but the content description falls back to a localized
        // unknown label so a screen reader still has something to announce.
        String title = StringUtil.isEmpty(course.getTitle()) ?
                context.getResources().getString(R.string.bbinstgrades_base_item_unknown_ax) : course.getTitle();
        titleView.setContentDescription(title);
    }

    public void setHeaderSubtitle(CourseCard course) {
        subtitleView.setText(course.getCatalogId());
        // The description is built from the catalog id shown on screen plus ", ".
        subtitleView.setContentDescription(InstGradeUtil.getAccessorySingleChar(course.getCatalogId() + ", "));
    }

    public void setEnabled(CourseCard course, boolean enabled) {
        if(enabled) {
            subtitleView.setTextColor(
                    context.getResources().getColorStateList(R.color.bb_fragment_instructor_grades_item_header_subtitle_selector));
            titleView.setTextColor(
                    context.getResources().getColorStateList(R.color.bb_fragment_instructor_grades_item_header_title_selector));
            // In the enabled state the strip color is derived from this course card.
            strip.setBackground(InstGradeUtil.getColorStripDrawable(context, course));
            headerLayout.setBackground(ContextCompat.getDrawable(
                    context, R.drawable.bb_fragment_instructor_grades_item_header_background_selector));

        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.bbkit_middle_grey));
            subtitleView.setTextColor(ContextCompat.getColor(context, R.color.bbkit_middle_grey));
            // Disabled rows ask for the grade card color with a null course, so the strip no
            // longer depends on this course's data.
            strip.setBackground(InstGradeUtil.getColorStripDrawable(context, InstGradeUtil.getGradeCardColor(context, null)));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bbkit_hover_grey));
        }
    }
}
