/*
 * Holds chart points in insertion order in a LinkedList and tells an optional NotifyCallback about
 * changes. Only add(Point), add(float, float) and remove(int) notify. The other mutators
 * (addFirst, addLast, addAll, clear and range remove) change the list silently, so callers must
 * call notifyDataSetChange themselves afterwards. Each min and max getter scans the whole list on
 * every call.
 */
package com.melnofen.android.assessmentoverview.view.chart.data;

import android.util.Log;

import com.melnofen.android.assessmentoverview.view.chart.NotifyCallback;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ChartData {

    /**
     * Public and also returned by getDataSource, so outside code can edit the live list directly
     * without any notification.
     */
    public LinkedList<Point> dataSource;

    public NotifyCallback callback;

    public ChartData(NotifyCallback callback) {
        this.callback = callback;
        this.dataSource = new LinkedList<>();
    }

    public final void log(String message) {
        Log.d("ChartData", message);
    }

    public ChartData addFirst(Point point) {
        dataSource.addFirst(point);
        return this;
    }

    public ChartData addLast(Point point) {
        dataSource.addLast(point);
        return this;
    }

    /**
     * Builds a Point and delegates to add(Point), which appends it and notifies.
     */
    public ChartData add(float x, float y) {
        this.add(new Point(x, y));
        notifyDataSetChange();
        return this;
    }

    public ChartData add(Point point) {
        this.dataSource.add(point);
        notifyDataSetChange();
        return this;
    }

    public ChartData addAll(List<Point> dataSource) {
        this.dataSource.addAll(dataSource);
        return this;
    }

    public void clear() {
        dataSource.clear();
    }

    public Iterator<Point> iterator() {
        dataSource.listIterator();
        return dataSource.iterator();
    }

    public Iterator<Point> descendingIterator() {
        return dataSource.descendingIterator();
    }

    public Point get(int index) {
        return dataSource.get(index);
    }

    /**
     * The scan is seeded with 0, so the result is never above 0. For example, x values 3 and 8
     * give 0, -2 and 5 give -2, and an empty list gives 0.
     */
    public float getMinX() {
        float value = 0f;
        for (Point point : dataSource) {
            value = Math.min(point.x, value);
        }
        return value;
    }

    public LinkedList<Point> getDataSource() {
        return dataSource;
    }

    /**
     * Throws NoSuchElementException when the list is empty; getLastPoint behaves the same way.
     */
    public Point getFirstPoint() {
        return dataSource.getFirst();
    }

    public int indexOf(Point point) {
        return dataSource.indexOf(point);
    }

    public Point getLastPoint() {
        return dataSource.getLast();
    }

    /**
     * Seeded with 0 like getMinX, so x values -5 and -1 give 0. getMaxY and getMinY follow the
     * same rule for y.
     */
    public float getMaxX() {
        float value = 0f;
        for (Point point : dataSource) {
            value = Math.max(point.x, value);
        }
        return value;
    }

    public float getMaxY() {
        float value = 0f;
        for (Point point : dataSource) {
            value = Math.max(point.y, value);
        }
        return value;
    }

    public float getMinY() {
        float value = 0f;
        for (Point point : dataSource) {
            value = Math.min(point.y, value);
        }
        return value;
    }

    /**
     * Logs instead of notifying when no callback is set; the return value is true in both cases.
     */
    public boolean notifyDataSetChange() {
        if (callback != null) {
            callback.notifyDataSetChange();
            return true;
        } else {
            log("mCallback is null. Notify Data Set Change failed. ");
            return true;

        }
    }

    public ChartData remove(int index) {
        dataSource.remove(index);
        notifyDataSetChange();
        return this;
    }

    /**
     * Removes fromIndex inclusive to toIndex exclusive through a sublist view, so remove(1, 3) on
     * five points drops the second and third. Invalid bounds throw an exception.
     */
    public ChartData remove(int fromIndex, int toIndex) {
        dataSource.subList(fromIndex, toIndex).clear();
        return this;
    }

    public int size() {
        return this.dataSource.size();
    }

    @Override
    public String toString() {
        return "ChartData{" +
                "mDataSource=" + dataSource +
                ", mCallback=" + callback +
                '}';
    }
}
