/*
 * Shows a page indicator for a pager, either as a row of dots or as a "position of count" text,
 * and builds the spoken accessibility description. Both layouts come from ViewStubs that are
 * inflated lazily and cached in fields. showIndicator hides the whole view for one page or fewer,
 * and otherwise asks the current StyleStrategy which style to use and lets it draw. The dot layout
 * and the text layout share this frame, and the layout not in use is made INVISIBLE. Accessibility
 * text depends on setUpForAx having supplied both the adapter and the ViewPager.
 */
package com.melnofen.android.feature.vertical.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.carousel.CarouselViewPagerBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;

public class AppKitIndicatorView extends FrameLayout {
    /**
     * Picks text once the page count exceeds dotMaxCount, and builds the description from the
     * adapter's page title followed by the numeric indicator text.
     */
    public static class DefaultStrategy implements StyleStrategy {
        @Override
        public String getAxDescription(@NonNull AppKitIndicatorView view, int position, int count) {
            CarouselViewPagerBaseAdapter adapter = view.getAdapter();
            ViewPager viewPager = view.getViewPager();
            // Without both the adapter and the pager there is nothing to describe, so null is
            // returned and the delegate leaves the event's description unset.
            if (adapter != null && viewPager != null) {
                CharSequence chouselTitle = getPageTitle(view, position, count);
                // A null title adds no prefix; otherwise the title and one space come before the
                // indicator text.
                String content = chouselTitle != null ? chouselTitle + " " : "";
                return content + getIndicatorContent(view, position, count);
            }
            return null;
        }

        public String getIndicatorContent(@NonNull AppKitIndicatorView view, int position, int count) {
            Resources res = view.getResources();
            // Position is zero-based, so it is shifted to one-based: position 2 of count 5 passes
            // "3" and "5" to the string resource.
            return res.getString(R.string.appkit_vertical_sibling_indicator_number_text,
                    NumberFormatUtil.wholeStringFromNumber(position + 1),
                    NumberFormatUtil.wholeStringFromNumber(count));
        }

        @Nullable
        public CharSequence getPageTitle(@NonNull AppKitIndicatorView view, int position, int count) {
            PagerAdapter adapter = view.getAdapter();
            ViewPager viewPager = view.getViewPager();
            if (adapter != null && viewPager != null) {
                return adapter.getPageTitle(position);
            }
            return null;
        }

        @Override
        public boolean isTextStyle(@NonNull AppKitIndicatorView view, int position, int count) {
            // With the default dotMaxCount of 6, six pages still use dots and seven switch to
            // text; a dotMaxCount of 0 makes every multi-page pager use text.
            return count > view.getDotMaxCount();
        }

        @Override
        public void showTextIndicator(@NonNull AppKitIndicatorView view, int position, int count) {
            view.showTextIndicator(getIndicatorContent(view, position, count));
        }

        @Override
        public void showDotIndicator(@NonNull AppKitIndicatorView view, int position, int count) {
            view.showDotIndicator(position, count);
        }
    }

    public interface StyleStrategy {
        /**
         * 是否使用文案样式显示
         */
        boolean isTextStyle(@NonNull AppKitIndicatorView view, int position, int count);

        void showTextIndicator(@NonNull AppKitIndicatorView view, int position, int count);

        void showDotIndicator(@NonNull AppKitIndicatorView view, int position, int count);

        /**
         * 无障碍朗读的时候调用
         */
        String getAxDescription(@NonNull AppKitIndicatorView view, int position, int count);
    }

    public class IndicatorAccessibilityDelegate extends AccessibilityDelegateCompat {
        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
            if (getAdapter() != null && getViewPager() != null) {
                // Maps the pager's current item through the adapter's getRealPosition and reports
                // getRealCount, rather than using raw pager indices.
                String description = styleStrategy.getAxDescription(AppKitIndicatorView.this,
                        adapter.getRealPosition(viewPager.getCurrentItem()),
                        adapter.getRealCount());
                event.setContentDescription(description);
            }
        }
    }

    @Nullable
    public LinearLayout dotLayout;
    @Nullable
    public FrameLayout textLayout;
    @Nullable
    public TextView textLayoutTextView;
    public CarouselViewPagerBaseAdapter adapter;
    public ViewPager viewPager;
    @NonNull
    public StyleStrategy styleStrategy = new DefaultStrategy();
    public int dotMaxCount = 6;

    @NonNull
    private LinearLayout getDotLayout() {
        // A ViewStub can be inflated only once, so the cached field keeps later calls from
        // inflating it again.
        if (dotLayout == null) {
            dotLayout = (LinearLayout) ((ViewStub) findViewById(R.id.appkit_indicator_dot)).inflate();
        }
        return dotLayout;
    }

    @NonNull
    private FrameLayout getTextLayout() {
        if (textLayout == null) {
            textLayout = (FrameLayout) ((ViewStub) findViewById(R.id.appkit_indicator_text)).inflate();
        }
        return textLayout;
    }

    @NonNull
    private TextView getTextLayoutTextView() {
        if (textLayoutTextView == null) {
            // Calling getTextLayout first makes sure the stub is inflated before the title view is
            // looked up inside it.
            textLayoutTextView = (TextView) getTextLayout().findViewById(R.id.appkit_indicator_content_text_title);
        }
        return textLayoutTextView;
    }

    /**
     * Inflates both stubs and one dot but leaves them INVISIBLE rather than GONE, so they still
     * take up layout space and the frame is measured to fit either style. The dot added here stays
     * as the first child of the dot layout and is reused by showDotIndicator.
     */
    public void autoMeasureMaxHeight() {
        LinearLayout dotDrawer = getDotLayout();
        inflateDotView(dotDrawer).setVisibility(INVISIBLE);
        dotDrawer.setVisibility(INVISIBLE);
        getTextLayoutTextView().setText("");
        getTextLayout().setVisibility(INVISIBLE);
        getDotLayout().setVisibility(INVISIBLE);
    }

    public final View inflateDotView(ViewGroup parent) {
        // With attachToRoot true, LayoutInflater returns the parent, not the new dot, and the dot
        // is appended as the parent's last child.
        return LayoutInflater.from(getContext()).inflate(R.layout.appkit_indicator_content_dot_view, parent, true);
    }

    public final void hideDotLayout() {
        getDotLayout().setVisibility(INVISIBLE);
    }

    public final void hideTextLayout() {
        getTextLayout().setVisibility(INVISIBLE);
        // Clears the text as well as hiding it, so stale text is not kept in the hidden view.
        getTextLayoutTextView().setText("");
    }

    public final void initViews() {
        // The stubs must be in the hierarchy before autoMeasureMaxHeight looks them up, so the
        // layout is inflated first.
        LayoutInflater.from(getContext()).inflate(R.layout.appkit_indicator_layout, this, true);
        autoMeasureMaxHeight();
        ViewCompat.setAccessibilityDelegate(this, new IndicatorAccessibilityDelegate());
    }

    @Nullable
    public CarouselViewPagerBaseAdapter getAdapter() {
        return adapter;
    }

    public final int getDotMaxCount() {
        return dotMaxCount;
    }

    @Nullable
    public ViewPager getViewPager() {
        return viewPager;
    }

    public final void setDotMaxCount(int dotMaxCount) {
        // Negative values are ignored and the previous limit is kept.
        if (dotMaxCount < 0) {
            return;
        }
        this.dotMaxCount = dotMaxCount;
    }

    public void setStyleStrategy(@NonNull StyleStrategy styleStrategy) {
        this.styleStrategy = styleStrategy;
    }

    /**
     * Both values are needed for page titles and accessibility descriptions; until they are set
     * those return null.
     */
    public void setUpForAx(CarouselViewPagerBaseAdapter adapter, ViewPager viewPager) {
        this.adapter = adapter;
        this.viewPager = viewPager;
    }

    public void showDotIndicator(int position, int count) {
        hideTextLayout();
        LinearLayout dotLayout = getDotLayout();
        // One page or fewer shows no dots. The text layout has already been hidden above.
        if (count <= 1) {
            dotLayout.setVisibility(INVISIBLE);
            return;
        }
        dotLayout.setVisibility(VISIBLE);
        // Trims surplus dots from the end, then inflates more until there is exactly one child per
        // page: three existing dots and count 5 inflates two more.
        while (dotLayout.getChildCount() > count) {
            dotLayout.removeViewAt(dotLayout.getChildCount() - 1);
        }
        while (dotLayout.getChildCount() < count) {
            inflateDotView(dotLayout);
        }
        for (int i = 0; i < count; ++i) {
            // Every child is cast to ImageView, so the dot layout must contain only ImageViews.
            ImageView img = (ImageView) dotLayout.getChildAt(i);
            // Only the dot at position is tinted purple and the rest grey; a position outside 0 to
            // count-1 leaves every dot grey.
            if (i == position) {
                img.setColorFilter(getResources().getColor(R.color.purple));
            } else {
                img.setColorFilter(getResources().getColor(R.color.middle_light_grey));
            }
        }
    }

    public void showIndicator(int position, int count) {
        // Hides both layouts and the view itself, which stays INVISIBLE and keeps its space.
        if (count <= 1) {
            hideDotLayout();
            hideTextLayout();
            this.setVisibility(INVISIBLE);
            return;
        }
        this.setVisibility(VISIBLE);
        // The strategy draws the chosen style, then the other layout is hidden here, so a custom
        // strategy does not need to hide it.
        if (styleStrategy.isTextStyle(this, position, count)) {
            styleStrategy.showTextIndicator(this, position, count);
            hideDotLayout();
        } else {
            styleStrategy.showDotIndicator(this, position, count);
            hideTextLayout();
        }
    }

    public void showTextIndicator(int position, int count) {
        // Goes through the strategy so a custom strategy can format the text; the String overload
        // writes the given text directly.
        styleStrategy.showTextIndicator(this, position, count);
    }

    public void showTextIndicator(String string) {
        hideDotLayout();
        getTextLayout().setVisibility(VISIBLE);
        getTextLayoutTextView().setText(string);
    }

    public AppKitIndicatorView(Context context) {
        super(context);
        // Each constructor calls initViews, so the layouts and the accessibility delegate exist as
        // soon as the view is created.
        initViews();
    }

    public AppKitIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AppKitIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AppKitIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


}
