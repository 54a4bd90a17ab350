/*
 * Interface for objects that build a MorphShape from three offset pairs and a progress value,
 * decide whether a shape is acceptable, and apply bounds for a given progress.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ShapeMorpher
{
    public MorphShape createShape(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3, float progress);

    public boolean isAcceptable(MorphShape morphShape);

    public void applyBounds(RectF bounds, float progress, MorphShape morphShape);
}
