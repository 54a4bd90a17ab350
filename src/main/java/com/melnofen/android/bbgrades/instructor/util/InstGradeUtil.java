/*
 * Turns lists of course cards into flat lists of Groupie rows for the instructor grades screen and
 * supplies display helpers for those rows. createGroupList emits, for each visible course, a
 * header, its assessment rows or a no-content row, a footer and a decoration; in edit mode it ends
 * with one footer container over all cards. The remaining helpers derive strip colors and
 * drawables, count hidden cards, space out digits and format counts, where Integer.MAX_VALUE and
 * negatives mean no number.
 */
package com.melnofen.android.bbgrades.instructor.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.item.InstGradeFooterContainer;
import com.melnofen.android.bbgrades.instructor.item.InstGradeFooterItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeHeaderItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeNoContentItem;
import com.melnofen.android.contentItem.AppKitDecorationItem;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListContentItem;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.List;

public class InstGradeUtil
{

    @NonNull
    public static List<Item> createEditGroupList(List<CourseCard> data)
    {
        List<Item> groups = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(data))
        {

            for (CourseCard card: data)
            {
                groups.add(new InstGradeHeaderItem(card));

                groups.add(new AppKitDecorationItem());
            }
        }
        return groups;
    }

    @NonNull
    public static List<Item> createGroupList(List<CourseCard> data, boolean editMode)
    {
        List<Item> groups = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(data))
        {
            groups.clear();
            for (CourseCard card: data)
            {
                if(!isHidden(card))
                {
                    groups.add(new InstGradeHeaderItem(card));

                    List<GradableContent> gradableContents = card.getAssessmentItems();
                    if(CollectionUtil.isNotEmpty(gradableContents))
                    {
                        for (GradableContent content: gradableContents)
                        {
                            // Integer.MAX_VALUE marks an unset count, which intToString renders as
                            // an empty string. In edit mode it is replaced with 0 through the
                            // content's setter.
                            if(content.getToGradeCount() == Integer.MAX_VALUE && editMode)
                                content.setToGradeCount(0);

                            // In edit mode an unset to-post count is shown as 0
                            if (content.getToPostCount() == Integer.MAX_VALUE && editMode) {
                                content.setToPostCount(0);
                            }

                            groups.add(new CourseAssessmentsCompositeListContentItem(content, card.getCourseId(), card.isOrganization()));
                        }
                    }
                    else
                    {
                        groups.add(new InstGradeNoContentItem());
                    }

                    groups.add(new InstGradeFooterItem(card));
                    groups.add(new AppKitDecorationItem());
                }
            }
            if(editMode)
            {
                // Built from the whole list, hidden and visible cards alike, unlike the loop
                // above, which skips hidden cards.
                groups.add(createHiddenItem(data));
            }
        }
        return groups;
    }

    public static boolean isNotAvailable(CourseCard courseCard)
    {
        return !courseCard.isAvailable();
    }

    public static boolean isHidden(CourseCard courseCard)
    {
        return courseCard.isHidden();
    }

    /**
     * Counts the cards whose isHidden is true. Null or empty input gives 0.
     */
    public static int getHiddenCourseCount(List<CourseCard> data)
    {
        int result = 0;
        if(CollectionUtil.isNotEmpty(data))
        {
            for (CourseCard card: data)
            {
                result += isHidden(card)?1:0;
            }
        }
        return result;
    }

    /**
     * Returns null for a null or empty list. createGroupList calls it only with non-empty data, so
     * there it always gets a container.
     */
    public static Item createHiddenItem(List<CourseCard> courseCards)
    {
        if(CollectionUtil.isNotEmpty(courseCards))
            return new InstGradeFooterContainer(courseCards);
        return null;
    }



    /**
     * Put a space character after each digit.
     * "CXC 777" => "CXC 7 7 7 "
     */
    public static String getAccessorySingleChar(CharSequence sequence)
    {
        // Null or empty input returns an empty string. Every other character, letters and spaces
        // included, is copied unchanged, and only digits gain a trailing space.
        if(sequence == null || sequence.length() <= 0)
            return "";

        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < sequence.length(); i++)
        {
            builder.append(sequence.charAt(i));
            if(Character.isDigit(sequence.charAt(i)))
                builder.append(" ");
        }
        return builder.toString();
    }

    /**
     * A null card gives null rather than a default strip. Otherwise the card's parsed color fills
     * the rounded-top strip shape.
     */
    public static Drawable getColorStripDrawable(Context context, CourseCard card)
    {

        if(card == null)
            return null;

        int colorStrip = getGradeCardColor(context, card);
        return getColorStripDrawable(context, colorStrip);
    }

    public static Drawable getColorStripDrawable(Context context, int colorStrip)
    {
        GradientDrawable drawable = getNormalGradientDrawable(context);
        drawable.setColor(colorStrip);
        return drawable;
    }

    public static GradientDrawable getNormalGradientDrawable(Context context)
    {
        int pixelSize = context.getResources().getDimensionPixelSize(R.dimen.bbinstgrades_content_list_strip_corner_radius);
        float radius = (float) pixelSize;
        // GradientDrawable reads these values as x/y radius pairs for top-left, top-right,
        // bottom-right and bottom-left, so only the two top corners are rounded.
        float[] radii = new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(context, R.color.bbkit_white));
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * Falls back to divider grey for a null card. It also falls back when parsing the card's color
     * string throws any exception, and in that case it logs an error.
     */
    public static int getGradeCardColor(Context context, CourseCard item)
    {
        int normalColor = ContextCompat.getColor(context, R.color.bbkit_divider_grey);

        if (item == null) {
            return normalColor;
        }

        String gradeCardColor = item.getColor();

        try {
            normalColor = Color.parseColor(gradeCardColor);
        } catch (Exception e) {
            Logr.error( "Invalid gradeCardColor value!!!");
        }

        return normalColor;
    }

    /**
     * Decide whether using the short form of number: values of 1000 or more are
     * shown in thousands.
     * @param context the context
     * @param value the num.
     * @return string of number
     */
    public static String intToString(Context context, int value)
    {
        // Unset counts (Integer.MAX_VALUE) and negative values both yield an empty string.
        if (value == Integer.MAX_VALUE || value < 0)
            return "";

        // Example: 1500 becomes 1.5f, which is formatted by shortStringFromNumber and inserted
        // into the to-grade string resource. The value 999, or any value when context is null,
        // goes to wholeStringFromNumber instead.
        if(context != null && value >= 1000)
        {
            String withUnit = NumberFormatUtil.shortStringFromNumber( ((float) value) / 1000.0f);
            return context.getString(R.string.bbfoundation_number_format_to_grade, withUnit);
        }
        else
            return NumberFormatUtil.wholeStringFromNumber(value);
    }
}
