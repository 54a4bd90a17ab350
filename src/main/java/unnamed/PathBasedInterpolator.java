package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Samples the path once at construction and reads it as y over x. Lookups need x to be
 * non-decreasing along the path.
 */
public class PathBasedInterpolator implements Interpolator {

    public final float xValues[];
    public final float yValues[];

    public PathBasedInterpolator(float controlX, float controlY) {
        this(makeQuadPath(controlX, controlY));
    }

    public PathBasedInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(makeCubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    public static Path makeCubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1f, 1f);
        return path;
    }

    public static Path makeQuadPath(float controlX, float controlY) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.quadTo(controlX, controlY, 1f, 1f);
        return path;
    }

    public PathBasedInterpolator(final Path path) {

        final PathMeasure pathMeasure = new PathMeasure(path, false);

        final float pathLength = pathMeasure.getLength();
        final float precision = 0.002f;  // Accuracy we'd like for the lengths
        // For example, a path of length 1.5 gives 751 samples spaced 0.002 apart.
        final int numPoints = (int) (pathLength / precision) + 1;
        xValues = new float[numPoints];
        yValues = new float[numPoints];

        // Reused for every sample, so no new array is allocated in the loop
        float[] pos = new float[2];

        // Samples the path at "numPoints" evenly spaced distances
        for (int i = 0; i < numPoints; ++i) {
            //"distance" is the current distance, along the path, that we're checking
            float distance = (i * pathLength) / (numPoints - 1);

            // Puts the coordinates at "distance" into "pos"; the tangent is not needed
            pathMeasure.getPosTan(distance, pos, null);

            // The x and y values are kept in separate arrays for the interpolation
            xValues[i] = pos[0];
            yValues[i] = pos[1];
        }
    }

    /**
     * Finds the sampled segment around the input by binary search and interpolates linearly within it.
     */
    @Override
    public float getInterpolation(float input) {
        // Inputs outside (0, 1) are clamped without searching, so the ends return exactly 0 and 1.
        if (input <= 0f) {
            return 0f;
        } else if (input >= 1f) {
            return 1f;
        }

        int position = 0;
        int startIndex = 0;
        int endIndex = xValues.length - 1;

        // Stops at two adjacent samples whose x values bracket input.
        while (endIndex - startIndex > 1) {
            position = (startIndex + endIndex) / 2;
            if (input < xValues[position]) {
                endIndex = position;
            } else {
                startIndex = position;
            }
        }

        float totalTweenLength = xValues[endIndex] - xValues[startIndex];
        // Two samples with the same x would divide by zero here, so the lower sample's y is
        // returned instead.
        if (totalTweenLength == 0) {
            return yValues[startIndex];
        } else {
            // For samples (0.4, 0.3) and (0.5, 0.5) with input 0.45, this gives 0.3 + 0.5 * 0.2 =
            // 0.4.
            float segmentTweenPercentage = (input - xValues[startIndex]) / totalTweenLength;
            float totalTweenPercentage = yValues[endIndex] - yValues[startIndex];
            return yValues[startIndex] + (segmentTweenPercentage * totalTweenPercentage);
        }
    }
}
