/*
 * Static helpers that turn CourseCard and Term data into what the course list shows. They build
 * time-and-location text views, instructor and accessibility strings, and card colors. They also
 * build the rounded card and strip backgrounds, with a pressed/focused state list for the card
 * root. The remaining helpers count adapter items and pick view-type codes from the TYPE_
 * constants.
 */
package com.melnofen.android.bbcourse.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.Instructor;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

public final class CourseCardUtil {
    /**
     * View-type and flag codes returned by the helpers below. Values are distinct, and 0 is
     * reserved for a plain card row.
     */
    public static final int TYPE_COURSE_LIST_FOOTER = 7;
    public static final int TYPE_COURSE_LIST_HEADER = 6;
    public static final int TYPE_INSTRUCTOR_ONE = 1;
    public static final int TYPE_INSTRUCTOR_TWO = 2;
    public static final int TYPE_CARD_INSTRUCTOR_NULL = 3;
    public static final int TYPE_BOOLEAN_TRUE = 4;
    public static final int TYPE_BOOLEAN_FALSE = 5;

    public static List<View> generateCourseTimeAndLocationView(Context context, CourseCard courseCard) {
        List<CourseSchedule> courseSchedules = courseCard.getTimes();
        // Returns null, not an empty list, when the card has no schedules or when no text comes
        // out of them.
        if (CollectionUtil.isEmpty(courseSchedules)) {
            return null;
        }

        List<AxStringResource> axStringResourceList =
                CourseScheduleUtil.generateCourseScheduleTimeText(context, courseSchedules, true);
        if (CollectionUtil.isEmpty(axStringResourceList)) {
            return null;
        }

        List<View> childViewList = new ArrayList<>();
        for (AxStringResource axStringResource : axStringResourceList) {
            // Builds one text view per schedule line. The visible text and the content description
            // come from the same AxStringResource.
            BbKitTextView childView = new BbKitTextView(context);
            childView.setTextAppearance(context, R.style.CourseItemSubTitleStyle);
            childView.setText(axStringResource.getDisplayString());
            childView.setContentDescription(axStringResource.getAxString());
            childView.setFontFamily(BbKitFontFamily.OPEN_SANS);
            childView.setFontStyle(BbKitFontStyle.REGULAR);
            childViewList.add(childView);
        }

        return childViewList;
    }

    /**
     * Picks the hide or show accessibility hint from the card's hidden flag, using the
     * organization wording for organization cards.
     */
    public static String getAxInfo(Context context, CourseCard courseCard) {
        boolean isOrgCourse = courseCard.isOrganization();
        int hideResId = isOrgCourse ?
                R.string.bbcourse_card_hide_info_ax_organization :
                R.string.bbcourse_card_hide_info_ax;
        int showResId = isOrgCourse ?
                R.string.bbcourse_card_show_info_ax_organization :
                R.string.bbcourse_card_show_info_ax;

        return courseCard.isHidden() ?
                context.getString(hideResId) :
                context.getString(showResId);
    }

    public static int getCourseCardColor(Context context, CourseCard card) {
        int DEFAULT_COLOR =
                ContextCompat.getColor(context, R.color.middle_light_grey);
        if (card == null) {
            return DEFAULT_COLOR;
        }

        String courseColor = card.getColor();
        // Any parse failure falls back to middle_light_grey after logging, so the caller always
        // gets a usable color.
        try {
            return Color.parseColor(courseColor);
        } catch (Exception e) {
            Logr.error("Invalid courseCard color value!!!");
            return DEFAULT_COLOR;
        }
    }

    /**
     * Returns {display text, accessibility text}. For example, with 3 instructors both strings
     * become the first name plus a plural 'more' phrase with count 2. With none, both strings hold
     * the not-assigned text (organization or course form).
     */
    public static String[] getCourseInstructorStr(Context context, CourseCard courseCard) {
        List<Instructor> instructorList = !CollectionUtil.isEmpty(courseCard.getInstructors()) ? courseCard.getInstructors() : null;
        String instructorName = "";
        String instructorNameAx = "";
        if (CollectionUtil.isNotEmpty(instructorList)) {
            instructorName += instructorList.get(0).getUserName();
            instructorNameAx = instructorName;
            if (instructorList.size() > 1) {
                instructorNameAx += " " + context.getResources().getQuantityString(R.plurals.bbcourse_card_instructor_more_ax, instructorList.size() - 1, instructorList.size() - 1);
                instructorName += " " + context.getResources().getQuantityString(R.plurals.bbcourse_card_instructor_more, instructorList.size() - 1, instructorList.size() - 1);
            }
        } else {
            instructorName += courseCard.isOrganization() ?
                    context.getResources().getString(R.string.bbcourse_card_instructor_not_assigned_organization) :
                    context.getResources().getString(R.string.bbcourse_card_instructor_not_assigned);
            instructorNameAx = instructorName;
        }

        return new String[] { instructorName, instructorNameAx };
    }

    /**
     * Counts card rows plus one row for each optional header, auto-sync row and footer. For
     * example, 3 cards with a header and a footer give 5, and a null term with only a header gives
     * 1.
     */
    public static int getCourseItemCount(Term courseTerm, boolean hasHeader, boolean hasAutoSync, boolean hasFooter) {
        int courseCount = 0;
        if (courseTerm != null && CollectionUtil.isNotEmpty(courseTerm.getCards())) {
            courseCount += CollectionUtil.size(courseTerm.getCards());
        }

        courseCount += hasHeader ? 1 : 0;
        courseCount += hasAutoSync ? 1 : 0;
        courseCount += hasFooter ? 1 : 0;
        return courseCount;
    }

    public static int getDisplayAvatarType(CourseCard card) {
        // A null card or an empty instructor list gives TYPE_CARD_INSTRUCTOR_NULL. One instructor
        // gives TYPE_INSTRUCTOR_ONE, two give TYPE_INSTRUCTOR_TWO, and three or more fall through
        // to 0.
        if (card == null || CollectionUtil.isEmpty(card.getInstructors())) {
            return TYPE_CARD_INSTRUCTOR_NULL;
        }

        int type = 0;
        int instructorsSize = card.getInstructors().size();
        if (instructorsSize == 1) {
            type = TYPE_INSTRUCTOR_ONE;
        } else if (instructorsSize == 2) {
            type = TYPE_INSTRUCTOR_TWO;
        }
        return type;
    }

    /**
     * Number of instructors after the first, for example 2 for three instructors. The card must
     * have a non-null instructor list.
     */
    public static int getEndCount(CourseCard card) {
        return card.getInstructors().size() -1;
    }

    /**
     * A null or empty list counts as 0 hidden courses.
     */
    public static int getHiddenCourseCount(List<CourseCard> courseCardList) {
        int hiddenCourseCount = 0;
        if (CollectionUtil.isNotEmpty(courseCardList)) {
            for (CourseCard uniqueCard : courseCardList) {
                hiddenCourseCount += uniqueCard.isHidden() ? 1 : 0;
            }
        }
        return hiddenCourseCount;
    }

    public static GradientDrawable getNormalGradientDrawable(Context context, boolean isShowBorder) {
        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left. With a border, all four corners are rounded and stroked. Without one, only
        // the top-left and top-right corners are rounded.
        float normalRoundRadius = context.getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);
        float[] roundedCornerRadius = new float[] {
                normalRoundRadius, normalRoundRadius,
                normalRoundRadius, normalRoundRadius,
                normalRoundRadius, normalRoundRadius,
                normalRoundRadius, normalRoundRadius
        };
        float[] rightRoundedCorner = new float[] {
                normalRoundRadius, normalRoundRadius,
                normalRoundRadius, normalRoundRadius,
                0f, 0f, 0f, 0f
        };
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(context, R.color.white));
        drawable.setCornerRadii(isShowBorder ? roundedCornerRadius : rightRoundedCorner);
        if (isShowBorder) {
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border),
                    ContextCompat.getColor(context, R.color.course_time_line_border_color));
        }
        return drawable;
    }

    public static StateListDrawable getRootItemDrawable(Context context, CourseCard courseCard,
                                                        boolean isFlat) {
        if (courseCard == null) {
            return null;
        }

        // Returns null for a null card. Flat cards get plain rectangles with no corners or border.
        // In both cases the pressed and unpressed drawables are separate objects, so setting one's
        // color does not change the other.
        int defaultColor = context.getResources().getColor(R.color.bbkit_dark_grey);
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable pressedDrawable = new GradientDrawable();
        GradientDrawable unPressedDrawable = new GradientDrawable();
        if (!isFlat) {
            pressedDrawable = getNormalGradientDrawable(context, true);
            unPressedDrawable = getNormalGradientDrawable(context, true);
        }
        pressedDrawable.setColor(defaultColor);
        unPressedDrawable.setColor(ContextCompat.getColor(context, R.color.white));

        // StateListDrawable uses the first state set that matches. Pressed, focused, or both give
        // the dark grey drawable, and only the final set (neither pressed nor focused) gives
        // white.
        drawable.addState(new int[] {
                        android.R.attr.state_pressed,
                        android.R.attr.state_focused
                },
                pressedDrawable);
        drawable.addState(new int[] {
                        -android.R.attr.state_pressed,
                        android.R.attr.state_focused
                },
                pressedDrawable);
        drawable.addState(new int[] {
                        android.R.attr.state_pressed,
                        -android.R.attr.state_focused
                },
                pressedDrawable);
        drawable.addState(new int[] {
                        -android.R.attr.state_focused,
                        -android.R.attr.state_pressed
                },
                unPressedDrawable);

        return drawable;
    }

    /**
     * Hidden cards map to TYPE_BOOLEAN_TRUE and visible ones to TYPE_BOOLEAN_FALSE.
     */
    public static int getSelectedCourseCard(CourseCard courseCard) {
        return courseCard.isHidden() ? TYPE_BOOLEAN_TRUE : TYPE_BOOLEAN_FALSE;
    }

    /**
     * Reads the first instructor, so the card must have at least one.
     */
    public static String getSingleAvatarUrl(CourseCard card) {
        return card.getInstructors().get(0).getAvatarUrl();
    }

    public static String getSingleInitial(CourseCard card) {
        return card.getInstructors().get(0).getInitial();
    }

    public static Drawable getStripItemDrawable(Context context, CourseCard card) {
        if (card == null) {
            return null;
        }

        int color = getCourseCardColor(context, card);
        return getStripItemDrawable(context, color);
    }

    /**
     * Appends a space after every digit, so "Room 12" becomes "Room 1 2 ", with a trailing space.
     * Null or empty input returns "".
     */
    public static String parseAccessibilityDigital(CharSequence input) {
        String result = "";
        if (input != null && input.length() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                builder.append(input.charAt(i));
                if (Character.isDigit(input.charAt(i))) {
                    builder.append(" ");
                }
            }
            result = builder.toString();
        }

        return result;
    }

    /**
     * Strip background: the borderless shape with only the top-left and top-right corners rounded,
     * filled with the given color.
     */
    public static Drawable getStripItemDrawable(Context context, int color) {
        GradientDrawable drawable = getNormalGradientDrawable(context, false);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Position 0 is the header, position allCardCount-1 is the footer, and every other position is
     * 0. For example, with 5 items: 0→6, 4→7, 1 to 3→0. When allCardCount is 1, position 0 is the
     * header, because that check runs first.
     */
    public static int getBaseAdapterViewType(int position, int allCardCount) {
        if (position == 0) {
            return CourseCardUtil.TYPE_COURSE_LIST_HEADER;
        } else if (position == allCardCount-1) {
            return CourseCardUtil.TYPE_COURSE_LIST_FOOTER;
        } else {
            return 0;
        }
    }
}
