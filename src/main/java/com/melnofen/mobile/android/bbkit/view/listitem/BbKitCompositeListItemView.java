/*
 * Shows a list item whose right-hand area holds to-grade and to-post counts. The constructors
 * inflate that area from a stub in the secondary graphical container and keep the two count views
 * and a divider placeholder. fillData runs the base binding, then fills the counts when the
 * secondary graphical data is a CompositeGraphicalData. onDraw paints a grey bar at the
 * placeholder's horizontal position, which getOffsetFromStart finds by walking up the parent
 * chain. When the drawable state changes, updateHighlightColor resolves a new color from
 * textColorStateList and restyles the secondary text through applyHighlight.
 */
package com.melnofen.mobile.android.bbkit.view.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.CompositeGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

/**
 * List item layout whose right secondary graphical view shows ToGrade/ToPost counts,
 * separated from the main content by a divider drawn in {@link #onDraw(Canvas)}.
 */
public class BbKitCompositeListItemView extends BbKitListItemView {

    /**
     * Last highlight color applied to the secondary text. It starts at 0, and updateHighlightColor
     * compares against it so the text is restyled only when the resolved color changes.
     */
    @ColorInt
    public int highlightColor;
    @Nullable
    public ColorStateList textColorStateList;
    @Nullable
    public ContentInfoWithHighlightPart highlightInfo;
    /**
     * Both flags are computed once in initViews4 during construction and are not re-read later, so
     * onDraw and getOffsetFromStart use the values from that moment.
     */
    public boolean tablet = false;
    public boolean rtl = false;
    /**
     * Created lazily on the first onDraw that has a placeholder, then reused for every later draw.
     */
    public Paint dividerPaint;
    /**
     * Stays null when the stub is missing; onDraw then draws no divider and getOffsetFromStart
     * returns 0.
     */
    public View dividerPlaceHolder;

    public BbKitTextView toGradeView;
    public BbKitTextView toPostView;

    /**
     * Every constructor calls initViews4 after super, because the stub lookup needs
     * mSecondaryGraphicalContainer, which must exist once the base constructor returns.
     */
    public BbKitCompositeListItemView(Context context) {
        super(context);
        initViews4();
    }

    public BbKitCompositeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews4();
    }

    public BbKitCompositeListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews4();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbKitCompositeListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews4();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Only a stateful list can give a different color for a new drawable state. This check
        // also ensures textColorStateList is non-null before updateHighlightColor reads it.
        if (textColorStateList != null && textColorStateList.isStateful()) {
            updateHighlightColor();
        }
    }

    @Override
    public void fillData(@NonNull BbKitListItemData listItemData) {
        // Cleared before the base binding so a highlight from the previously bound item does not
        // carry over to this one.
        highlightInfo = null;
        super.fillData(listItemData);
        final GraphicalData secondaryGraphicalData = listItemData.getSecondaryGraphicalData();

        // A null value fails instanceof, and any other GraphicalData subtype leaves the count
        // views with their earlier text.
        if (secondaryGraphicalData instanceof CompositeGraphicalData) {
            bindCompositeData((CompositeGraphicalData) secondaryGraphicalData);
        }
    }

    /**
     * A null argument sets both counts to a formatted 0. Otherwise a null or empty string becomes
     * "- -"; for example, toGrade "3" and toPost "" show as "3" and "- -". The views are touched
     * only when the inflated right layout and both count views were found.
     */
    public final void bindCompositeData(@Nullable CompositeGraphicalData data) {
        final View rightLayout = findViewById(R.id.bbkit_secondary_graphical_view);
        if (data == null) {
            // ToGrade/ToPost view should always be 0 if no data provided
            if (rightLayout != null && toGradeView != null && toPostView != null) {
                toGradeView.setText(NumberFormatUtil.wholeStringFromNumber(0));
                toPostView.setText(NumberFormatUtil.wholeStringFromNumber(0));
            }
        } else {
            if (rightLayout != null &&
                    toGradeView != null &&
                    toPostView != null) {
                final String toGrade = StringUtil.isEmpty(data.getToGrade()) ? "- -" : data.getToGrade();
                final String toPost = StringUtil.isEmpty(data.getToPost()) ? "- -" : data.getToPost();

                toGradeView.setText(toGrade);
                toPostView.setText(toPost);
            }
        }
    }

    @Nullable
    public BbKitTextView getToGrade() {
        return toGradeView;
    }

    @Nullable
    public BbKitTextView getToPost() {
        return toPostView;
    }


    /**
     * Sums the start-edge offsets of the view and each ancestor until this view is reached, so the
     * view must be a descendant of this one. For example, a placeholder at left 10 inside a parent
     * at left 200 gives 210. In RTL it is the x of the view's right edge instead: a placeholder at
     * right 98 inside a parent of width 194 at right 226 gives 98 - 194 + 226 = 130.
     */
    public final float getOffsetFromStart(@NonNull View view) {
        final float result;
        if (dividerPlaceHolder != null) {
            if (view.getParent() == this) {
                result = rtl ? view.getRight() : view.getLeft();
            } else {
                final View parent = (View) view.getParent();
                result = (rtl ? view.getRight() - parent.getWidth() : view.getLeft()) + getOffsetFromStart(parent);
            }
        } else {
            result = 0;
        }
        return result;
    }

    public final void initViews4() {
        // Calculate device
        tablet = DeviceUtil.isTablet(getContext());
        rtl = BbRtlUtil.isRtl(BbKitCompositeListItemView.this);
        // ViewStub.inflate replaces the stub in its parent, so a later lookup finds no stub and
        // leaves the fields as they are.
        final ViewStub rightStub = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        if (rightStub != null) {
            // The layout resource must be set before inflate, which creates the right layout and
            // returns its root.
            rightStub.setLayoutResource(R.layout.bbkit_composite_list_item_right_layout);
            final View rightLayout = rightStub.inflate();
            toGradeView = (BbKitTextView) rightLayout.findViewById(R.id.bbkit_list_item_count_to_grade_tv);
            toPostView = (BbKitTextView) rightLayout.findViewById(R.id.bbkit_list_item_count_to_post_tv);
            dividerPlaceHolder = rightLayout.findViewById(R.id.divider_place_holder);
        }
    }


    /**
     * Does nothing unless highlightInfo is set and the secondary text view exists. It always
     * styles the part with SEMI_BOLD_ITALIC in the current highlightColor, then invalidates to
     * force a redraw.
     */
    public final void applyHighlight(@NonNull String content, @NonNull String highlightPart) {
        if (highlightInfo != null && mSecondaryTextView != null) {
            final BbKitTextSpanHelper spanHelper = new BbKitTextSpanHelper(getContext(), content);
            spanHelper.set(BbKitFontStyle.SEMI_BOLD_ITALIC, highlightColor, highlightPart);
            mSecondaryTextView.setText(spanHelper.getSpannableString());
            mSecondaryTextView.invalidate();
        }
    }


    public final void updateHighlightColor() {
        // Resolve the highlight color for the current drawable state
        final int newColor = textColorStateList.getColorForState(getDrawableState(), 0);

        if (newColor != highlightColor) {
            final ContentInfoData targetInfo = highlightInfo;
            if (targetInfo != null) {
                final String content = targetInfo.getDisplayString();
                // If the display string does not contain the highlight part, highlightColor is
                // left unchanged and the text is not restyled.
                final String highlightPart = highlightInfo.getHighlightPart().toString();
                if (content.contains(highlightPart)) {
                    highlightColor = newColor;
                    applyHighlight(content, highlightPart);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerPlaceHolder != null) {
            if (dividerPaint == null) {
                dividerPaint = new Paint();
                dividerPaint.setColor(getResources().getColor(R.color.bbkit_divider_grey));
                dividerPaint.setAntiAlias(true);
            }
            float offset = getOffsetFromStart(dividerPlaceHolder);
            // On tablets the divider starts at the top of this view; on phones it starts at the
            // top of the main content.
            int startHeight = tablet ? 0 : mMainContentContainer.getTop();

            int endHeight;

            // A zero-height additional info container counts as empty, so the divider stops at the
            // bottom of the main content instead.
            if (mAdditionalInfoContainer.getHeight() == 0) {
                endHeight = mMainContentContainer.getBottom();
            } else {
                endHeight = mAdditionalInfoContainer.getBottom();
            }

            // On tablets the end value from above is discarded and the divider runs to the full
            // view height.
            if (tablet) {
                endHeight = getHeight();
            }

            // In RTL the offset is the placeholder's right edge, so the bar extends leftwards; in
            // LTR it extends rightwards. For example, offset 210 with width 1 gives left 210 and
            // right 211 in LTR, or 209 to 210 in RTL.
            canvas.drawRect(rtl ? offset - dividerPlaceHolder.getWidth() : offset,
                    startHeight,
                    rtl ? offset : offset + dividerPlaceHolder.getWidth(),
                    endHeight, dividerPaint);
        }
    }
}
