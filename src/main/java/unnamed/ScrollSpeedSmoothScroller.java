/*
 * Smooth scroller whose speed is scaled by screen density; the layout manager given to the
 * constructor is not stored.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class ScrollSpeedSmoothScroller extends LinearSmoothScroller {

    public ScrollSpeedSmoothScroller(SmoothScrollLayoutManager folderAdapter, Context context) {
        super(context);
        //folderAdapter unused
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: at 400 dpi this gives 0.25 ms, so denser screens take less time
        // per pixel.
        return 100f / displayMetrics.densityDpi;
    }
}
