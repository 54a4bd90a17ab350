/*
 * Turns a list of grades and grade rules into chart points. Rules must be set first with
 * setGradeRules, which registers a color filter for each rule's score range; setGrade then runs
 * the static convert and hands the result to the chart. convert drops rules with identical ranges
 * and counts how many grades fall into each remaining range. A range with grades becomes one point
 * at their average value with the count as height, and an empty range becomes two zero-height
 * points at its bounds. The points are then sorted and padded to zero height at the ends.
 * setGradeData runs the whole sequence after clearing earlier data.
 */
package com.melnofen.android.assessmentoverview.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melnofen.android.assessmentoverview.util.GradeScoreUtil;
import com.melnofen.android.assessmentoverview.view.chart.BbAssessmentChartView;
import com.melnofen.android.assessmentoverview.view.chart.NotifyCallback;
import com.melnofen.android.assessmentoverview.view.chart.data.ChartData;
import com.melnofen.android.assessmentoverview.view.chart.data.Point;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class BbAssessmentGradeChartView extends BbAssessmentChartView {

    private static final String TAG = "BbGradeChartView";
    /**
     * Must be set through setGradeRules before setGrade, which rejects a null list.
     */
    public List<GradeRule> gradeRules;
    public List<Grade> grades;

    public BbAssessmentGradeChartView(Context context) {
        super(context);
    }

    public BbAssessmentGradeChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BbAssessmentGradeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentGradeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static ChartData convert(@NotNull List<Grade> grades, @NotNull List<GradeRule> gradeRules,
                                    NotifyCallback caller) {
        logDebug(" ");
        logDebug("convert grades: "+GradeScoreUtil.toString(grades));
        logDebug("convert gradeRules: "+GradeScoreUtil.toString(gradeRules));

        LinkedList<Point> points = new LinkedList<>();
        // At least one rule is required, since rules.get(0) fails on an empty list.
        List<GradeRule> rules = removeDuplicateRules(gradeRules);

        // Starts from the first and last rules and keeps the rule with the highest maximum and the
        // one with the lowest minimum; on a tie the rule found earlier stays.
        GradeRule max = rules.get(0);
        GradeRule min = rules.get(rules.size() - 1);
        for (GradeRule gradeRule : rules) {
            if (gradeRule.getMaxScore() > max.getMaxScore()) {
                max = gradeRule;
            }

            if (gradeRule.getMinScore() < min.getMinScore()) {
                min = gradeRule;
            }
        }

        for (GradeRule gradeRule : rules) {
            double totalProportion = 0;
            int count = 0;
            // Grades are scanned once per rule, and a null score is written back as 0 into the
            // caller's Grade objects.
            for (Grade grade : grades) {
                // treat a missing score as zero
                if(grade.getScore() == null){
                    grade.setScore((double)0);
                }

                // The proportion is computed against the overall span from min's lower bound to
                // max's upper bound, then compared with each rule's own bounds.
                double proportion = GradeScoreUtil.getScoreProportion(grade, min.getMinScore(), max.getMaxScore());
                // Ranges are half-open [min, max) except the top rule, which is closed so a value
                // equal to its upper bound is counted. A value on a shared bound goes to the
                // higher rule: with rules [0,50] and [50,100], the value 50 is counted only in the
                // second.
                boolean closeRange = gradeRule == max;
                if (inRange(proportion, gradeRule, true, closeRange)) {
                    count++;
                    totalProportion += proportion;
                }
            }

            // An empty range adds zero-height points at both of its bounds, and a filled range
            // adds one point at the mean with the count as y. Example: values 20 and 30 in [0,50]
            // give (25, 2).
            if (count == 0) {
                float minX = (float) gradeRule.getMinScore();
                float minXAtFront = (float) Math.max(gradeRule.getMinScore(), minX);
                points.add(new Point(minXAtFront, count));

                float maxX = (float) gradeRule.getMaxScore();
                points.add(new Point(maxX, count));

            } else {
                double avg = totalProportion / count;
                points.add(new Point((float) avg, count));
            }
        }

        if (points.size() > 0) {
            // Sorted by x because rules may arrive in any order.
            Collections.sort(points, new Comparator<Point>() {
                @Override
                public int compare(Point o1, Point o2) {
                    return Float.compare(o1.getX(), o2.getX());
                }
            });

            // Both helpers start from 0, so the padded span always includes zero.
            float maxScore = maxScore(rules);
            float minScore = minScore(rules);

            Point first = points.getFirst();
            // Pads with zero-height points so the series spans minScore to maxScore. Continuing
            // the example with a value of 100 in [50,100], (25,2),(100,1) becomes
            // (0,0),(25,2),(100,1); the last point is already at 100, so nothing is appended.
            if (first.getX() > minScore) {
                points.addFirst(new Point(minScore, 0));
            }

            Point last = points.getLast();
            if (last.getX() < maxScore) {
                points.addLast(new Point(maxScore, 0));
            }
        }

        ChartData data = new ChartData(caller);
        Point first = points.getFirst();
        // When the first point sits exactly on the lowest rule's lower bound with non-zero height,
        // a zero point 0.0001 to its left is added so the curve starts at zero height.
        if (first != null && first.x == min.getMinScore() && first.y > 0) {
            points.addFirst(new Point((float) (min.getMinScore() - 0.0001), 0));
        }

        data.addAll(points);
        logDebug("convert result: " + data);
        logDebug(" ");
        return data;
    }

    public static boolean inRange(double proportion, GradeRule gradeRule, boolean closeMinRange, boolean closeMaxRange) {
        // Each flag picks an inclusive or an exclusive comparison for its own bound.
        boolean minFlag = closeMinRange ? proportion >= gradeRule.getMinScore() : proportion > gradeRule.getMinScore();
        boolean maxFlag = closeMaxRange ? proportion <= gradeRule.getMaxScore() : proportion < gradeRule.getMaxScore();
        return minFlag && maxFlag;
    }

    public static int parseColorValue(@NotNull String colorValue) {
        // A "0x" string goes to Integer.valueOf and a "#" string to Color.parseColor. Parse errors
        // are logged, and the string then goes to UiUtil.parseColor with 0 as its second argument,
        // as does any other format.
        if (colorValue.startsWith("0x")) {
            try {
                return Integer.valueOf(colorValue);
            } catch (NumberFormatException e) {
                Log.e(TAG, "NumberFormatException: s = " + colorValue, e);
            }
        } else if (colorValue.startsWith("#")) {
            try {
                return Color.parseColor(colorValue);
            } catch (Exception e) {
                Log.e(TAG, "ParseColorException: s = " + colorValue, e);
            }

        }

        return UiUtil.parseColor(colorValue, 0);
    }

    public static boolean sameRange(@Nullable GradeRule gradeRule, @Nullable GradeRule gradeRule1) {
        // The same instance, including both null, counts as the same range; otherwise both bounds
        // must be exactly equal as doubles.
        if (gradeRule == gradeRule1) {
            return true;
        }

        if (gradeRule == null || gradeRule1 == null) {
            return false;
        }

        double minScore = gradeRule.getMinScore();
        double maxScore = gradeRule.getMaxScore();
        double minScore1 = gradeRule1.getMinScore();
        double maxScore1 = gradeRule1.getMaxScore();
        return minScore == minScore1 && maxScore == maxScore1;
    }

    public static List<GradeRule> removeDuplicateRules(List<GradeRule> gradeRules) {
        List<GradeRule> list = new ArrayList<>();
        // Keeps the first rule of each range in input order. A later duplicate is dropped but
        // first receives the kept rule's color, which changes the caller's object.
        for (GradeRule gradeRule : gradeRules) {
            boolean sameRange = false;
            for (GradeRule item : list) {
                if (sameRange(gradeRule, item)) {
                    sameRange = true;
                    gradeRule.setColor(item.getColor());
                }
            }

            if (!sameRange) {
                list.add(gradeRule);
            }
        }

        return list;
    }

    public static void logDebug(String msg) {
        Logr.debug(TAG, msg);
    }

    public static float maxScore(@NotNull List<GradeRule> gradeRules) {
        // Starts at 0, so a list with only negative maximums still returns 0.
        double max = 0;
        for (GradeRule gradeRule : gradeRules) {
            double v = gradeRule.getMaxScore();
            max = Math.max(max, v);
        }

        return (float) max;
    }

    public static float minScore(@NotNull List<GradeRule> gradeRules) {
        // Starts at 0, so a list with only positive minimums returns 0.
        double min = 0;
        for (GradeRule gradeRule : gradeRules) {
            double v = gradeRule.getMinScore();
            min = Math.min(min, v);
        }

        return (float) min;
    }

    public List<GradeRule> getGradeRules() {
        return gradeRules;
    }

    public List<Grade> getGrades() {
        return grades;
    }

    public void setGrade(@NonNull List<Grade> grades) {
        // Throws NullPointerException with this message when setGradeRules has not been called.
        Objects.requireNonNull(gradeRules, "Grade rules is null. You should call setGradeRules(List<GradeRule>)");

        this.grades = grades;
        // Passes this view as the NotifyCallback handed to ChartData.
        ChartData data = convert(grades, gradeRules, this);
        setChartData(data);
    }

    public void setGradeData(List<GradeRule> gradeRules, @NonNull List<Grade> grades) {
        // Clears earlier chart data first; rules are set before grades because setGrade reads
        // them.
        clearData();
        setGradeRules(gradeRules);
        setGrade(grades);
    }

    public void setGradeRules(List<GradeRule> gradeRules) {
        this.gradeRules = gradeRules;
        logDebug("setGradeRules: "+GradeScoreUtil.toString(gradeRules));

        // A filter is added for every rule, duplicates included, using the color parsed here,
        // before convert copies colors onto duplicate rules.
        for (GradeRule gradeRule : gradeRules) {
            int color = parseColorValue(gradeRule.getColor());
            addColorFilter(gradeRule.getMinScore(), gradeRule.getMaxScore(), color);
        }
    }
}
