/*
 * Drives a ViewPager2.PageTransformer from scroll callbacks. On each scroll it passes every child
 * the LinearLayoutManager currently holds to the transformer, together with that page's offset
 * from the scroll position. With no transformer set, scrolling does nothing, and the selection and
 * scroll-state callbacks are empty.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformerCallback extends ViewPager2.OnPageChangeCallback {
    public final LinearLayoutManager layoutManager;
    public ViewPager2.PageTransformer transformer;

    public PageTransformerCallback(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ViewPager2.PageTransformer getPageTransformer() {
        return transformer;
    }

    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void onPageScrolled(int firstPosition, float offsetFraction, int offsetPixels) {
        if (transformer == null) return;

        // Offset = (page position - firstPosition) - offsetFraction. For example, firstPosition 2
        // and fraction 0.25 give -0.25 for page 2 and 0.75 for page 3.
        float r = -offsetFraction;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            // getChildAt returned null for an index below getChildCount(), so the callback fails
            // at once and reports that index and the count.
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a "
                        + "null child at pos %d/%d while transforming pages", i,
                        layoutManager.getChildCount()));
            }
            int currPos = layoutManager.getPosition(view);
            float viewOffset = r + (currPos - firstPosition);
            transformer.transformPage(view, viewOffset);
        }
    }

    /**** Not needed ****/

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
