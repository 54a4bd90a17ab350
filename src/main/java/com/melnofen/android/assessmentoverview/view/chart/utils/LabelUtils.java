/*
 * Picks a rounded axis step for spreading a value range over a number of horizontal lines. The
 * range is scaled up by a power of ten above the line count. From it comes a window from hStep,
 * the exact share per line, to lStep, the share with some slack. Candidates start at hStep rounded
 * down to its leading power of ten, and the stride starts at five times that power and is divided
 * alternately by 5 and 2 until a candidate lands in the window. The chosen value is then scaled
 * back and rounded up.
 */
package com.melnofen.android.assessmentoverview.view.chart.utils;

public class LabelUtils {

    public static int calculateNiceStep(int grossStep, int horizontalLineCount) {
        // With no lines or a zero range there is no step, so the result is 0.
        if (horizontalLineCount < 1 || grossStep == 0) {
            return 0;
        }

        //make steps positive down the line
        if (grossStep < 0) {
            return -calculateNiceStep(-grossStep, horizontalLineCount);
        }

        double alpha = 0.6f;
        // Example: grossStep 100 over 5 lines gives magnitude 10, hStep 200, lStep 250 and
        // stepPower 100; the first candidate, 200, lies in [200, 250), so the result is 200 / 10 =
        // 20.
        long magnitude = (long) Math.pow(10, 1 + Math.floor(Math.log10(horizontalLineCount)));

        long stepPower = 0;
        long lStep = 0;
        long hStep = 0;
        {
            double grossStepAdj = grossStep * magnitude;
            double alphaEffective = Math.max(1.0 * (horizontalLineCount - 1) / horizontalLineCount, alpha);
            lStep = (long) Math.ceil(grossStepAdj / alphaEffective / horizontalLineCount);
            hStep = (long) Math.ceil(grossStepAdj / horizontalLineCount);
            stepPower = (long) Math.pow(10, Math.floor(Math.log10(hStep)));
        }
        long start = hStep / stepPower * stepPower;

        // shrink the step until a candidate below lStep reaches hStep
        long step = 5 * stepPower;
        long lLimit = start;
        boolean setInside = false;
        long divisor = 5;
        while (!setInside && step >= magnitude) {
            for (lLimit = start; lLimit < lStep; lLimit += step) {
                if (lLimit >= hStep) {
                    setInside = true;
                    break;
                }
            }
            step = step / divisor;
            // alternate dividing the step by 5 and by 2
            divisor = (divisor == 5) ? 2 : 5;
        }

        return (int) Math.ceil((double) lLimit / magnitude);
    }

    public static float getYLabel(float max,int count) {
        return calculateNiceStep((int) max,count);
    }
}
