/*
 * Single callback that ChartData invokes after some of its point edits.
 */
package com.melnofen.android.assessmentoverview.view.chart;

public interface NotifyCallback {

    void notifyDataSetChange();
}
