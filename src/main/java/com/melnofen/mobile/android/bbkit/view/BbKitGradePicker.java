/*
 * Builds a grade-picker UI that lists grade rules, either as a plain view or inside a popup window
 * with a drawn arrow background pointing at an anchor view. Rows are bound from GradeRule objects,
 * and one shared click listener sends taps on the close button, the manual-override row or a grade
 * row to an OnPickerItemClickListener. For grade rows, it scales the rule's default score by the
 * total grade when one is known. For the popup, showAsDropDown picks a height from the space above
 * and below the anchor. It then posts a task that measures on-screen positions, chooses the arrow
 * direction and x offset, and has the window paint a bitmap background with that arrow.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitPatternUtil;

import java.util.List;
import java.util.Locale;

public class BbKitGradePicker {

    /**
     * Returns null when the context or rule list is null; otherwise inflates the header layout,
     * whose close button, manual row and list rows all share one click listener.
     */
    public static View createPickerView(@NonNull Context context,
                                 final Grade totalGrade,
                                 @NonNull List<GradeRule> gradeRules,
                                 final OnPickerItemClickListener clickListener) {

        if (!areArgumentsValid(context, gradeRules)) return null;

        View.OnClickListener onClickListener = createItemClickListener(totalGrade, clickListener);
        return inflatePickerView(context, gradeRules, true, onClickListener);
    }


    /**
     * Returns null on a null context or rule list; otherwise wraps the headerless picker in a
     * padded RelativeLayout so the arrow and stroke drawn by PickerPopupWindow sit outside the
     * list content.
     */
    public static PopupWindow createPopWithPickerView(@NonNull Context context,
                                               final Grade totalGrade,
                                               @NonNull List<GradeRule> gradeRules,
                                               final OnPickerItemClickListener clickListener) {

        if (!areArgumentsValid(context, gradeRules)) return null;

        PopupWindow popupWindow = new PickerPopupWindow(context);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        Resources resources = context.getResources();

        // horizontal padding leaves room for the stroke, vertical padding also for the arrow height
        int padding = resources.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_stroke_padding) +
                resources.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_stroke_width);
        // Top and bottom both get the arrow height because the arrow can be on either side; e.g.
        // stroke padding 4, stroke width 1 and arrow height 8 give padding 5 and vertical padding
        // 13.
        int verticalPadding = resources.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_arrow_height) + padding;
        relativeLayout.setPaddingRelative(padding, verticalPadding, padding, verticalPadding);
        View.OnClickListener onClickListener = createItemClickListener(totalGrade, clickListener);
        relativeLayout.addView(inflatePickerView(context, gradeRules, false, onClickListener));
        popupWindow.setContentView(relativeLayout);
        return popupWindow;
    }

    /**
     * The listener is attached to the manual row, to the close button only in the header layout,
     * and to each list row through GradeAdapter, so one handler tells them apart by view id or
     * tag.
     */
    public static View inflatePickerView(Context context, List<GradeRule> gradeRules, boolean withHeader, View.OnClickListener listener){
        View gradePillPopup;
        int layoutId = withHeader ? R.layout.bbkit_grade_picker_with_header : R.layout.bbkit_grade_picker_common;
        gradePillPopup = LayoutInflater.from(context).inflate(layoutId, null);
        LinearLayout layout = (LinearLayout) gradePillPopup.findViewById(R.id.bbkit_gradable_pill_popup_manual);
        layout.setOnClickListener(listener);

        if (withHeader) {
            gradePillPopup.findViewById(R.id.bbkit_grade_picker_close).setOnClickListener(listener);
        }
        RecyclerView gradePillPopupList = (RecyclerView) gradePillPopup.findViewById(R.id.bbkit_gradable_pill_popup_list);
        gradePillPopupList.setLayoutManager(new LinearLayoutManager(context));
        GradeAdapter dataAdapter = new GradeAdapter(gradeRules, listener);
        gradePillPopupList.setAdapter(dataAdapter);
        // Lets the inflated picker follow the locale's left-to-right or right-to-left direction.
        gradePillPopup.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        return gradePillPopup;
    }

    /**
     * Acts as its own PopupPositionCallback: showAsDropDown hands this window to locatePopup,
     * which later calls applyArrow to replace the content view's background with the arrow bitmap.
     */
    public static class PickerPopupWindow extends PopupWindow implements PopupPositionCallback {

        public Resources resources;

        public Paint paint;

        /**
         * Reused by createBackground while it is not recycled, and recycled in dismiss.
         */
        public Bitmap arrowBitmap;

        public int strokePadding;

        /**
         * Eight values are the x and y radii for the four corners, all equal to strokePadding.
         */
        public float[] cornerRadii;

        public int arrowHalfWidth;

        public int arrowHeight;

        /**
         * Preferred height only; the window's real height is set in showAsDropDown from the space
         * around the anchor.
         */
        public int popupHeight;

        public PickerPopupWindow(Context context) {
            super(context, null);
            paint = new Paint();
            paint.setAntiAlias(true);
            resources = context.getApplicationContext().getResources();
            strokePadding = resources.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_stroke_padding);
            cornerRadii = new float[]{strokePadding, strokePadding, strokePadding, strokePadding,
                    strokePadding, strokePadding, strokePadding, strokePadding};
            arrowHalfWidth = resources.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_arrow_width) / 2;
            arrowHeight = resources.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_arrow_height);
            // Width is fixed here, while height is left unset until showAsDropDown.
            setWidth(resources.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_width));
            popupHeight = resources.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_height);
            // A transparent window background, so the visible shape comes only from the bitmap set
            // on the content view.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        /**
         * Returns null until the window has a positive size, which needs showAsDropDown to have
         * set the height. It then paints three layers. The first is a shadow-coloured filled arrow
         * plus rounded body covering the whole window. The second is a white polygon inset by
         * strokePadding. The third is a grey stroke along that same inset polygon. Points are
         * written for an arrow on top and flipped by mirrorY when the arrow is at the bottom.
         */
        public final BitmapDrawable createBackground(final int centerX, boolean isTopArrow) {
            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }

            // Allocates only when there is no usable bitmap, using the window size at that moment;
            // otherwise the earlier bitmap is drawn over.
            if (arrowBitmap == null || arrowBitmap.isRecycled()) {
                arrowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(arrowBitmap);

            // draw the out side arrow point
            PointF[] outerArrowPoints = new PointF[]{
                    new PointF(centerX - arrowHalfWidth, arrowHeight + 0), // left bottom point
                    new PointF(centerX, 0), // top point
                    new PointF(centerX + arrowHalfWidth, arrowHeight + 0), // right bottom point
            };

            paint.setColor(resources.getColor(R.color.bbkit_gradable_pill_pop_shadow_color));
            paint.setStyle(Paint.Style.FILL);
            Path pathArrow = buildArrowPath(outerArrowPoints, isTopArrow);
            // The body rectangle is placed explicitly instead of mirrored, leaving the arrowHeight
            // strip free on the arrow's side.
            if (isTopArrow) {
                pathArrow.addRoundRect(new RectF(0, arrowHeight, width, height), cornerRadii,
                        Path.Direction.CW);
            } else {
                pathArrow.addRoundRect(new RectF(0, 0, width, height - arrowHeight), cornerRadii,
                        Path.Direction.CW);
            }
            canvas.drawPath(pathArrow, paint);

            // draw the inside arrow point
            PointF[] innerArrowPoints = new PointF[]{
                    new PointF(0 + strokePadding, arrowHeight + strokePadding), // left top point before the arrow
                    new PointF(centerX - arrowHalfWidth, arrowHeight + 0 + strokePadding), // left bottom point
                    new PointF(centerX, 0 + strokePadding), // top point
                    new PointF(centerX + arrowHalfWidth, arrowHeight + 0 + strokePadding), // right bottom point
                    new PointF(width - strokePadding, arrowHeight + strokePadding), // right top point before the arrow
                    new PointF(width - strokePadding, height - strokePadding), // right bottom
                    new PointF(0 + strokePadding, height - strokePadding)
            };
            pathArrow = buildArrowPath(innerArrowPoints, isTopArrow);
            paint.setColor(resources.getColor(R.color.bbkit_white));
            canvas.drawPath(pathArrow, paint);

            // draw the stroke
            paint.setColor(resources.getColor(R.color.bbkit_divider_grey));
            // The stroke reuses the white polygon's path, so its outline has the same inset
            // corners and notch.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.bbkit_gradable_pill_popup_stroke_width));
            canvas.drawPath(pathArrow, paint);
            return new BitmapDrawable(arrowBitmap);
        }

        /**
         * Moves to the first point, draws lines through the rest and closes the shape; a null
         * array or fewer than two points yields an empty closed path.
         */
        public final Path buildArrowPath(PointF[] points, boolean isTopArrow) {
            Path path = new Path();
            if (points != null && points.length > 1) {
                path.moveTo(points[0].x, mirrorY(points[0].y, isTopArrow));

                for (int i = 1; i < points.length; i++) {
                    path.lineTo(points[i].x, mirrorY(points[i].y, isTopArrow));
                }

            }
            path.close();
            return path;
        }

        /**
         * For a bottom arrow, y is flipped about the window height, so y 0 maps to getHeight() and
         * the tip points downward.
         */
        public final float mirrorY(float y, boolean isTopArrow) {
            if (isTopArrow) {
                return y;
            } else {
                return getHeight() - y;
            }
        }


        @Override
        public void applyArrow(int arrowPointOffsetX, int arrowPointOffsetY, boolean isTopArrow) {

            BitmapDrawable bitmap = createBackground(arrowPointOffsetX, isTopArrow);
            getContentView().setBackgroundDrawable(bitmap);

        }

        @Override
        public void dismiss() {
            // After recycling, the next createBackground call allocates a fresh bitmap.
            if (arrowBitmap != null && !arrowBitmap.isRecycled()) {
                arrowBitmap.recycle();
            }
            super.dismiss();
        }

        @Override
        public void showAsDropDown(View anchor) {
            // Shows with zero offsets and Gravity.TOP|Gravity.END through PopupWindowCompat.
            PopupWindowCompat.showAsDropDown(this, anchor, 0, 0, Gravity.TOP|Gravity.END);
        }

        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
            int xy[] = new int[2];
            anchor.getLocationOnScreen(xy);
            Rect visibleFrame = new Rect();
            anchor.getWindowVisibleDisplayFrame(visibleFrame);
            // Space above runs from the visible frame's top to the anchor's top, and space below
            // from the anchor's bottom to the frame's bottom.
            int visibleAboveHeight = xy[1] - visibleFrame.top;
            int visibleBelowHeight = visibleFrame.bottom - xy[1] - anchor.getHeight();
            // prefer to show the popup below the anchor
            if((visibleBelowHeight >= popupHeight) || (visibleAboveHeight >= popupHeight)){
                setHeight(popupHeight);
            } else {
                setHeight((visibleBelowHeight >= visibleAboveHeight) ? visibleBelowHeight: visibleAboveHeight);
            }
            // The measuring work is posted to the content view, so it runs on a later UI pass
            // after super.showAsDropDown has placed the window.
            BbKitGradePicker.locatePopup(anchor, this, this);
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    public static boolean areArgumentsValid(Context context, List<GradeRule> gradeRules) {
        if (context == null || gradeRules == null) {
            Logr.warn("Context and GradeRules can not be null!");
            return false;
        }
        return true;
    }

    /**
     * callback when the size of content is changed
     */
    public interface PopupPositionCallback {
        /**
         * Apply the arrow to PopupWindow, you can use the offset to calculate the position of the arrow point
         *
         * @param arrowPointOffsetX The x coordinate of the arrow point on PopupWindow view
         * @param arrowPointOffsetY The y coordinate of the arrow point on PopupWindow view
         * @param isTopArrow        put the arrow on the top of the popup window
         */
        void applyArrow(int arrowPointOffsetX, int arrowPointOffsetY, boolean isTopArrow);
    }


    /**
     * Score comes from the rule's default score, while colour, text and grade type are copied from
     * the rule.
     */
    public static Grade createGrade(GradeRule gradeRule) {

        return new Grade(gradeRule.getGradeType(),
                gradeRule.getDefaultScore(),
                null,
                gradeRule.getColor(),
                gradeRule.getText());
    }

    public static <V> View.OnClickListener createItemClickListener(final Grade totalGrade, final OnPickerItemClickListener clickListener) {

        // Taps are ignored when no OnPickerItemClickListener was given; otherwise the close and
        // manual views are matched by id, and any other view counts as a grade row only when its
        // default tag holds a Grade.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener == null) {
                    return;
                }
                if (v.getId() == R.id.bbkit_grade_picker_close) {
                    clickListener.onCloseClicked();
                }
                else if (v.getId() == R.id.bbkit_gradable_pill_popup_manual) {
                    clickListener.onManualOverrideClicked();
                } else if (v.getTag() instanceof Grade) {
                    // A fresh Grade is built from the rule stored on the view on every tap, so
                    // mutating its score here changes neither the tag nor the GradeRule.
                    Object rule = v.getTag(R.id.bbkit_gradable_pill_popup_list_grade);
                    Grade selectedGrade = rule instanceof GradeRule
                            ? BbKitGradePicker.toGrade((GradeRule) rule) : (Grade) v.getTag();
                    // A null total, a null total score, or Double.MAX_VALUE clears both score
                    // fields. Otherwise the default score is read as a percentage: default 80 with
                    // total 50 gives 80 × 0.01 × 50 = 40. Its raw text is formatted with
                    // Locale.US.
                    if (totalGrade == null || totalGrade.getTotalScore() == null || totalGrade.getTotalScore() == Double.MAX_VALUE) {
                        selectedGrade.setScore(null);
                        selectedGrade.setRawScore(null);
                    } else {
                        double score = selectedGrade.getScore() * 0.01 * totalGrade.getTotalScore();
                        selectedGrade.setScore(score);
                        selectedGrade.setRawScore(BbKitPatternUtil.getRawScoreText(score, Locale.US));
                        selectedGrade.setTotalScore(totalGrade.getTotalScore());
                    }

                    clickListener.onGradeSelected(selectedGrade);
                }


            }
        };
    }

    /**
     * Delegates directly to positionPopup.
     */
    public static void locatePopup(View anchor, PopupWindow popupWindow, PopupPositionCallback positionCallback) {
        positionPopup(anchor, popupWindow, positionCallback);
    }

    /**
     * Adjust the content of popupWindow and position of the arrow by computing the layout and size of content
     *
     * @param anchor          view on which to place the popup window.
     * @param popupWindow     the ballon popup window you created
     * @param positionCallback callback. This window will execute this method when it is ready
     */
    public static void positionPopup(@NonNull final View anchor, @NonNull final PopupWindow popupWindow,
                                      @NonNull final PopupPositionCallback positionCallback) {
        final int windowWidth = popupWindow.getWidth();
        final int windowHeight = popupWindow.getHeight();
        // Returns without posting only when a size is negative; zero sizes pass through.
        if (windowWidth < 0 || windowHeight < 0) {
            Log.e("PopupWindowUtil", "Error. width and height should > 0");
            return;
        }
        final View contentView = popupWindow.getContentView();
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] anchorXY = new int[2];
                int[] windowXY = new int[2];
                anchor.getLocationOnScreen(anchorXY);
                contentView.getLocationOnScreen(windowXY);
                // the arrow points up when the popup is not above the anchor
                boolean isTopArrow = windowXY[1] >= anchorXY[1];

                // Takes the horizontal overlap of anchor and window and aims the arrow at its
                // middle, relative to the window's left edge. For an anchor at x 100–200 and a
                // window at x 50–350, the overlap is 100–200, the middle 150, and the offset 100.
                int left = Math.max(anchorXY[0], windowXY[0]);
                int right = Math.min(anchorXY[0] + anchor.getWidth(), windowXY[0] + windowWidth);

                float middlePoint = left + (right - left) * 0.5f;
                int arrowOffsetX = (int) middlePoint - windowXY[0];
                // Uses the height captured before posting: 0 for an arrow on top, otherwise the
                // bottom edge.
                int arrowOffsetY = isTopArrow ? 0 : windowHeight;

                positionCallback.applyArrow(arrowOffsetX, arrowOffsetY, isTopArrow);
            }
        });
    }

    // <editor-fold desc="Adapter">
    /**
     * Adapter for Grade.
     */
    public static class GradeAdapter extends RecyclerView.Adapter<GradeViewHolder> {
        /**
         * Keeps the caller's list as given, with no copy, and reads items from it on every bind.
         */
        public List<GradeRule> gradeRules;
        public View.OnClickListener clickListener;

        public GradeAdapter(List<GradeRule> gradeRules, View.OnClickListener clickListener) {
            this.gradeRules = gradeRules;
            this.clickListener = clickListener;
        }

        @Override
        public void onBindViewHolder(GradeViewHolder holder, int position) {
            holder.bind(gradeRules.get(position));
        }

        @Override
        public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbkit_grade_picker_list_item,
                    parent, false);
            // Every row shares the picker's listener, which finds the selected rule through the
            // tags set in bind.
            v.setOnClickListener(clickListener);
            return new GradeViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return CollectionUtil.size(gradeRules);
        }
    }
    // </editor-fold>

    // <editor-fold desc="ViewHolder">
    /**
     * ViewHolder for Grade.
     */
    public static class GradeViewHolder extends RecyclerView.ViewHolder {
        public BbKitTextView text;
        public BbKitGradePillView pill;

        public GradeViewHolder(View view) {
            super(view);
            text = (BbKitTextView) view.findViewById(R.id.bbkit_gradable_pill_popup_list_text);
            pill = (BbKitGradePillView) view.findViewById(R.id.bbkit_gradable_pill_popup_list_grade);
        }

        /**
         * Sets two tags: the default tag holds a Grade, which passes the listener's instanceof
         * check. The keyed tag holds the GradeRule, from which the listener builds a new Grade on
         * each tap.
         */
        public void bind(GradeRule gradeRule) {
            final Grade grade = BbKitGradePicker.toGrade(gradeRule);
            itemView.setTag(grade);
            itemView.setTag(R.id.bbkit_gradable_pill_popup_list_grade, gradeRule);
            pill.setGrade(grade);
            // Rule scores are divided by 100 before percentage formatting, so a minimum of 90 is
            // passed as 0.9.
            String minString = NumberFormatUtil.formatPercentage(gradeRule.getMinScore() / 100.0);
            String maxString = NumberFormatUtil.formatPercentage(gradeRule.getMaxScore() / 100.0);
            text.setText(itemView.getResources().getString(R.string.bbkit_grading_score_range, minString, maxString));
        }
    }
    // </editor-fold>

    public static Grade toGrade(GradeRule gradeRule) {
        return BbKitGradePicker.createGrade(gradeRule);
    }

    /**
     * onGradeSelected receives a Grade built anew for each tap, so callers may keep or change it
     * without affecting the list rows.
     */
    public interface OnPickerItemClickListener {
        void onGradeSelected(Grade selectedGrade);

        void onManualOverrideClicked();

        void onCloseClicked();
    }
}
