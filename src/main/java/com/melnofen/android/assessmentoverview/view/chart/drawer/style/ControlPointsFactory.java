/*
 * Returns a new Style on each call, typed as IControlPoints.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer.style;

public class ControlPointsFactory {

    public static IControlPoints createStyle(){
        return new Style();
    }

}
