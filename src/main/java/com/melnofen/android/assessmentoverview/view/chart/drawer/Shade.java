/*
 * Keeps a list of coloured, named value ranges on the x axis. BezierDrawer reads them in insertion
 * order and paints the ones that hold data.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer;

import androidx.annotation.ColorInt;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

public class Shade {

    public LinkedList<Area> areas = new LinkedList<>();

    public void add(float start, float end, @ColorInt int color) {
        // The default name is the end formatted with no decimals in the default locale, so an end
        // of 59.6 gives "60".
        areas.add(new Area(start, end, color, String.format(Locale.getDefault(),"%.0f", end)));
    }

    public void add(float min, float max, @ColorInt int color, String name) {
        areas.add(new Area(min, max, color, name));
    }

    public void clear(){
        areas.clear();
    }

    public Iterator<Area> descendingIterator() {
        return areas.descendingIterator();
    }

    /**
     * Both firstArea and lastArea throw NoSuchElementException on an empty list.
     */
    public Area firstArea() {
        return areas.getFirst();
    }

    public Iterator<Area> iterator() {
        return areas.iterator();
    }

    public Area lastArea() {
        return areas.getLast();
    }

    public static class Area {
        public float start;
        public float end;
        public int color;
        public String name;

        public Area(float start, float end, int color, String name) {
            this.start = start;
            this.end = end;
            this.color = color;
            this.name = name;
        }

        /**
         * Each flag chooses whether its bound is inclusive. For an area 10 to 20, x = 20 is inside
         * only when includeEnd is true, and x = 10 only when includeStart is true.
         */
        public boolean contains(double x, boolean includeStart, boolean includeEnd) {
            boolean after;
            boolean before;
            if (includeStart) {
                after = x >= start;
            } else {
                after = x > start;
            }
            if (includeEnd) {
                before = x <= end;
            } else {
                before = x < end;
            }
            return after && before;
        }
    }
}
