/*
 * Keeps the clip shape for a container transform. updatePaths interpolates a shape model for
 * progress t and turns it into paths for the current and end bounds, and clipCanvas limits a
 * canvas to their union. On API 23 and up the union is built with Path.op into combinedPath; below
 * that, combinedPath stays empty and clipCanvas unions the two paths through clip region ops
 * instead. Call updatePaths before clipCanvas or getCombinedPath so that the paths match the
 * current frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.transition.platform.MaterialContainerTransform;

@RequiresApi(21)
public class MorphPathHolder {
    /**
     * Written only on API 23 and up, so getCombinedPath returns an empty path on older devices.
     */
    public final Path combinedPath = new Path();
    public final Path startPath = new Path();
    public final Path endPath = new Path();
    /**
     * Latest interpolated shape; null until updatePaths has run.
     */
    public ShapeAppearanceModel shapeModel;

    public final ShapeAppearancePathProvider pathProvider = new ShapeAppearancePathProvider();

    public void updatePaths(final float t,
                            final ShapeAppearanceModel startShapeModel,
                            final ShapeAppearanceModel endShapeModel,
                            final RectF startBounds,
                            final RectF currentBounds,
                            final RectF endBounds,
                            final MaterialContainerTransform.ProgressThresholds morphThreshold) {
        this.shapeModel = ColorMath.interpolateShape(
                startShapeModel,
                endShapeModel,
                startBounds,
                endBounds,
                morphThreshold.getStart(),
                morphThreshold.getEnd(),
                t);
        // Both paths use the interpolated model at scale 1; the start path is laid over
        // currentBounds rather than startBounds.
        pathProvider.calculatePath(this.shapeModel, 1.0f, currentBounds, startPath);
        pathProvider.calculatePath(shapeModel, 1.0f, endBounds, endPath);
        if (Build.VERSION.SDK_INT >= 23) {
            // op replaces combinedPath's contents with the union, so repeated frames do not
            // accumulate.
            combinedPath.op(startPath, endPath, Path.Op.UNION);
        }
    }

    public ShapeAppearanceModel getShapeModel() {
        return shapeModel;
    }

    public Path getCombinedPath() {
        return combinedPath;
    }

    public void clipCanvas(final Canvas canvas) {
        if (Build.VERSION.SDK_INT >= 23) {
            canvas.clipPath(combinedPath);
        } else {
            // Clips to startPath first, then unions endPath into the clip region, which gives the
            // same area as combinedPath.
            canvas.clipPath(startPath);
            canvas.clipPath(endPath, Region.Op.UNION);
        }
    }
}
