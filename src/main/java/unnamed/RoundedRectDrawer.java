/*
 * Fills a rounded rectangle with four pie-wedge corners, top and bottom strips between them, and a
 * full-width middle band; it reuses the shared oval in RoundRectState.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundedRectDrawer implements CornerDrawer {

  /** Holds the oval used for the corner arcs. */
  public final RoundRectState drawer;

  public RoundedRectDrawer(RoundRectState drawer) {
    this.drawer = drawer;
  }

  @Override
  public void draw(Canvas canvas, RectF bounds, float r, Paint paint) {
    final float shortline = r * 2;
    final float vLine = bounds.width() - shortline - 1f;
    // With bounds 0,0,100,50 and r 10, vLine is 79 and hLine is 29, the gaps between neighbouring
    // corner centres.
    final float hLine = bounds.height() - shortline - 1f;

    // draw rounded corners
    if (r >= 1) {
      // In that example corner is 10.5, so the centres land at (10.5,10.5), (89.5,10.5),
      // (89.5,39.5) and (10.5,39.5).
      final float corner = r + .5f;
      drawer.oval.set(-corner, -corner, corner, corner);
      int cnt = canvas.save();
      canvas.translate(bounds.left + corner, bounds.top + corner);
      // The filled 180-to-270 degree sweep is the upper-left quarter; each later 90-degree
      // rotation turns it to face the next corner clockwise.
      canvas.drawArc(drawer.oval, 180f, 90f, true, paint);
      canvas.translate(vLine, 0);
      canvas.rotate(90f);
      canvas.drawArc(drawer.oval, 180f, 90f, true, paint);
      canvas.translate(hLine, 0);
      canvas.rotate(90f);
      canvas.drawArc(drawer.oval, 180f, 90f, true, paint);
      canvas.translate(vLine, 0);
      canvas.rotate(90f);
      canvas.drawArc(drawer.oval, 180f, 90f, true, paint);
      // Restoring drops the translations and rotations, so the strips use the original
      // coordinates.
      canvas.restoreToCount(cnt);

      // draw horizontal rects
      canvas.drawRect(
          bounds.left + corner - 1f,
          bounds.top,
          bounds.right - corner + 1f,
          bounds.top + corner,
          paint);
      canvas.drawRect(
          bounds.left + corner - 1f,
          bounds.bottom - corner,
          bounds.right - corner + 1f,
          bounds.bottom,
          paint);
    }

    // draw center
    canvas.drawRect(
        bounds.left,
        bounds.top + r,
        bounds.right,
        bounds.bottom - r,
        paint);
  }

}
