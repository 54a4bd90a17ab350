/*
 * OvalShape that first draws a circle across the host view's width with a radial gradient paint.
 * It then draws a second circle, shrunk by the host's shadowRadius, with the paint handed to draw.
 * The gradient is rebuilt from the new width on every resize.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Oval shape that draws a radial shadow around its edge.
 */
public class GradientOvalShape extends OvalShape {
    public Paint paint;
    public final CircleShadowView host;
    public RadialGradient gradient;

    public GradientOvalShape(CircleShadowView host, int thickness) {
        paint = new Paint();
        this.host = host;
        // The constructor writes the thickness into the host, so building a shape changes the
        // host's shadowRadius.
        host.shadowRadius = thickness;
        // rect() has not been resized yet, so its width is 0 and the first gradient is centred at
        // the origin until onResize rebuilds it.
        updateGradient((int) rect().width());
    }

    public final void updateGradient(int w) {
        // Integer division: w = 101 gives halfWidth 50, so the gradient centre is (50, 50).
        int halfWidth = w / 2;
        gradient = new RadialGradient(
                (float) halfWidth, (float) halfWidth,
                (float) host.shadowRadius,
                new int[] {0x3D000000, 0}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        final int viewWidth = this.host.getWidth();
        final int viewHeight = this.host.getHeight();
        canvas.drawCircle((float)(viewWidth / 2), (float)(viewHeight / 2), (float)(viewWidth / 2), this.paint);
        // Example: width 100 and shadowRadius 8 give an outer radius of 50 and an inner radius of
        // 42.
        canvas.drawCircle((float)(viewWidth / 2), (float)(viewHeight / 2), (float)(viewWidth / 2 - host.shadowRadius), paint);
    }
    @Override
    public void onResize(float w, float h) {
        super.onResize(w, h);
        updateGradient((int) w);
    }
}
