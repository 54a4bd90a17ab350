/*
 * Fits the start and end containers to one interpolated width, scaling each height by its own
 * width ratio, then uses the scaled heights to judge completion and to trim bounds.
 */
package unnamed;

import android.graphics.RectF;

/**
 * 按宽度插值，高度随之等比缩放
 */
public final class ContainerScaleStrategy implements FitStrategy {
    @Override
    public FitResult interpolate(final float progress, final float fadeStart, final float fadeEnd, final float startWidth, final float startHeight, final float endWidth, final float endHeight) {
        final float currentWidth = GradientUtil.lerp(startWidth, endWidth, fadeStart, fadeEnd, progress);
        // Example: start 100x40, end 300x200 and current width 150 give scales 1.5 and 0.5 and
        // heights 60 and 100; a zero width gives Infinity or NaN.
        final float startScale = currentWidth / startWidth;
        final float endScale = currentWidth / endWidth;
        return new FitResult(startScale, endScale, currentWidth,
                startHeight * startScale,currentWidth,endHeight * endScale);
    }

    @Override
    public boolean isComplete(final FitResult result) {
        // In that example 60 is not above 100, so it is not yet complete.
        return result.currentStartHeight > result.currentEndHeight;
    }

    @Override
    public void shrinkBottom(final RectF bounds, final float fraction, final FitResult result) {
        // The gap is absolute, so the bottom always moves up; fraction 0.5 of a gap of 40 lifts it
        // by 20.
        final float heightDiff = Math.abs(result.currentEndHeight - result.currentStartHeight);
        bounds.bottom -= fraction * heightDiff;
    }
}
