/*
 * Adapts a ViewGroup's ViewGroupOverlay to OverlayHost, forwarding each view and drawable add or
 * remove one for one. The overlay is fetched once in the constructor and reused.
 * ViewGroup.getOverlay needs API 18, which the annotation states.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public class ViewGroupOverlayWrapper implements OverlayHost {
    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayWrapper(@NonNull ViewGroup group) {
        overlay = group.getOverlay();
    }

    @Override
    public void addView(@NonNull View view) {
        overlay.add(view);
    }

    @Override
    public void add(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeView(@NonNull View view) {
        overlay.remove(view);
    }

    @Override
    public void remove(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }
}
