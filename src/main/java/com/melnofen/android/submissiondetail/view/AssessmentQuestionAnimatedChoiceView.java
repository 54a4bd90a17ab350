/*
 * Draws a multiple-choice option as a text view with a filled, inset rectangle behind it, an oval
 * outline at the start edge, and inside the oval either the option label or, in TITLE mode, a
 * result icon. A click runs onClick, which flips the checked flag through setChecked and
 * updateState, recoloring the paints and fill or choosing the icon, and then forwards the click to
 * the listener stored by setOnClickListener. onSizeChanged passes the measured size to
 * updateLayoutMetrics, which lays out the oval, the fill points and the padding that keeps the
 * view's own text clear of the oval; onDraw relies on that having run.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAnimatedPoint;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Checkable itself; the checked state lives in the checked field and is pushed into
 * paints and enabled state by updateState.
 */
public class AssessmentQuestionAnimatedChoiceView extends BbKitTextView implements View.OnClickListener, Checkable {

    /**
     * Bounds of the oval, a square ovalHeight on each side, shifted by rtlOffset; set by
     * updateOvalBounds and read by onDraw, updateStrokeRect and updatePadding.
     */
    public RectF ovalRect;
    /**
     * ovalRect inset by the stroke width plus 4dp on every side, recomputed by updateStrokeRect.
     */
    public RectF strokeRect;
    public Paint textPaint;
    public Paint strokePaint;
    public Paint backgroundPaint;
    public Paint fillPaint;

    /**
     * Diameter of the oval in pixels, also used as its width and as the side of the rasterized
     * TITLE icon.
     */
    public float ovalHeight;

    public int paddingHorizontal;
    public int paddingVertical;

    public int normalColor;
    public int selectedColor;

    public String optionText;
    public float viewWidth;
    public float viewHeight;
    /**
     * Horizontal shift that moves the oval from the left edge to the right edge in right-to-left
     * layouts, and 0 otherwise.
     */
    public float rtlOffset;

    public boolean checked;
    public Bitmap checkIcon;

    /**
     * Color of the flat fill shader; replaced whenever setBackgroundColor runs.
     */
    public int initialColor;

    public Path path = new Path();
    /**
     * Vertical inset of the fill shape from the top and bottom edges in pixels, capped at 5dp.
     */
    public int pointInset;
    /**
     * Points of the closed fill outline; empty until onSizeChanged runs createPoints.
     */
    public List<BbKitAnimatedPoint> points;

    // animation start color.
    public int pressedShaderStartColor;

    public ViewType viewType;
    public StateType stateType;

    public int viewId;
    public OnClickListener clickListener;

    /**
     * EDIT is an interactive choice, VIEW a disabled one, and TITLE shows a result icon instead of
     * the label; updateState applies the differences.
     */
    public static enum ViewType {
        EDIT,
        VIEW,
        TITLE
    }

    /**
     * Only consulted for TITLE views, where it picks the fill color and the icon.
     */
    public static enum StateType {
        CORRECT,
        INCORRECT,
        ALMOST
    }

    public AssessmentQuestionAnimatedChoiceView(Context context) {
        super(context);
        init();
    }

    public AssessmentQuestionAnimatedChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
        init();
    }

    public AssessmentQuestionAnimatedChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the id held by the View itself, whether set from the layout or by setId below.
     */
    @Override
    public int getId() {
        return super.getId();
    }

    public String getOptionText() {
        return optionText;
    }

    public int getPressedShaderStartColor() {
        return pressedShaderStartColor;
    }

    public StateType getStateType() {
        return stateType;
    }

    public ViewType getViewType() {
        return viewType;
    }

    /**
     * Rasterizes the drawable at the given pixel size into a new bitmap; any opacity value other
     * than -1 gets ARGB_8888 with alpha, while -1 gets the 16-bit RGB_565 format with no alpha
     * channel.
     */
    public final Bitmap createBitmapFromDrawable(Drawable drawable, int width, int height) {
        int opacity = drawable.getOpacity();
        Bitmap.Config config;
        if(opacity != -1) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = Bitmap.Config.RGB_565;
        }

        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return mutableBitmap;
    }

    /**
     * Horizontal gradient from color1 at x = xOffset - viewWidth to color2 at x = xOffset,
     * mirrored beyond that span; with width 300 and offset 0, the visible range 0..300 runs from
     * color2 back to color1. Every call here passes the same color twice, which gives a flat fill.
     */
    public final Shader createGradientShader(int color1, int color2, float xOffset) {
        return new LinearGradient(-viewWidth + xOffset, 0, xOffset, 0, color1, color2, Shader.TileMode.MIRROR);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Insets ovalRect by the stroke width plus 4dp on each side; with a 2px stroke and 4dp equal
     * to 8px, a 32px oval gives a 12px-wide rect. Both horizontal edges also add rtlOffset.
     */
    public final void updateStrokeRect() {
        int strokePadding = PixelUtil.getPXFromDIP(getContext(), 4);
        strokeRect.set(ovalRect.left + strokePaint.getStrokeWidth() + strokePadding + rtlOffset, ovalRect.top + strokePaint.getStrokeWidth() + strokePadding,
                ovalRect.right - strokePaint.getStrokeWidth()- strokePadding + rtlOffset, ovalRect.bottom - strokePaint.getStrokeWidth() - strokePadding);
    }

    public final void initBackgroundPaint() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(AssessmentResUtil.getColor(R.color.bbkit_dark_grey));
    }

    /**
     * Reuses an existing paint, so the shader set earlier is replaced rather than a second paint
     * created; the fill uses initialColor at both gradient ends.
     */
    public final void initFillPaint() {
        if(fillPaint == null) {
            fillPaint = new Paint();
        }
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        applyGradient(fillPaint, initialColor, initialColor, 0);
    }

    /**
     * Lays the ten points out as a rectangle spanning the full width and inset by pointInset at
     * top and bottom: one at (0, inset), four stacked at (0, h - inset), then (w, h - inset) and
     * (w, inset), and three back at (0, inset). Each point's control points are given its own
     * coordinates, and buildCurvePath drops the zero-length steps between stacked points.
     */
    public final void resetPoints() {
        BbKitAnimatedPoint point1 = points.get(0);
        point1.setXY(0, pointInset);
        point1.setCP(point1.x, point1.y, point1.x, point1.y);

        BbKitAnimatedPoint point2 = points.get(1);
        point2.setXY(0, viewHeight - pointInset );
        point2.setCP(point2.x, point2.y, point2.x, point2.y);

        BbKitAnimatedPoint point3 = points.get(2);
        point3.setXY(0, viewHeight - pointInset );
        point3.setCP(point3.x, point3.y, point3.x, point3.y);

        BbKitAnimatedPoint point4 = points.get(3);
        point4.setXY(0, viewHeight - pointInset  );
        point4.setCP(point4.x, point4.y, point4.x, point4.y);

        BbKitAnimatedPoint point5 = points.get(4);
        point5.setXY(0, viewHeight - pointInset );
        point5.setCP(point5.x, point5.y, point5.x, point5.y);

        BbKitAnimatedPoint point6 = points.get(5);
        point6.setXY(viewWidth, viewHeight - pointInset);
        point6.setCP(point6.x, point6.y, point6.x, point6.y);

        BbKitAnimatedPoint point7 = points.get(6);
        point7.setXY(viewWidth, pointInset);
        point7.setCP(point7.x, point7.y, point7.x, point7.y);

        BbKitAnimatedPoint point8 = points.get(7);
        point8.setXY(0, pointInset);
        point8.setCP(point8.x, point8.y, point8.x, point8.y);

        BbKitAnimatedPoint point9 = points.get(8);
        point9.setXY(0, pointInset);
        point9.setCP(point9.x, point9.y, point9.x, point9.y);

        BbKitAnimatedPoint point10 = points.get(9);
        point10.setXY(0, pointInset );
        point10.setCP(point10.x, point10.y, point10.x, point10.y);
    }

    /**
     * Stroke-only paint for the oval outline; its width comes from a dimension resource and is
     * also subtracted in updateStrokeRect.
     */
    public final void initStrokePaint() {
        if(strokePaint == null) {
            strokePaint = new Paint();
        }
        strokePaint.setAntiAlias(true);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_animated_choice_oval_stroke_width));
        strokePaint.setAntiAlias(true);
    }

    /**
     * Appends to the given path without resetting it, so callers must reset it first. The path
     * starts at the first point, then adds a cubic from each previous point's right control point
     * and the current point's left control point, and finally a cubic from the last point back to
     * the first to close the shape.
     */
    public final void buildCurvePath(Path path, List<BbKitAnimatedPoint> points) {
        boolean firstPoint = true;
        for(int i = 0; i < points.size(); i++) {
            BbKitAnimatedPoint point = points.get(i);
            if(firstPoint) {
                firstPoint = false;
                path.moveTo(point.x, point.y);
            } else {
                BbKitAnimatedPoint previousPoint = points.get(i - 1);
                // skip segments between identical points
                if (previousPoint.x != point.x || previousPoint.y != point.y) {
                    path.cubicTo(previousPoint.rCPx, previousPoint.rCPy,
                            point.lCPx, point.lCPy, point.x, point.y);
                }
            }
        }
        // The closing segment is added even when the last and first points coincide, as they do
        // after resetPoints.
        path.cubicTo(points.get(points.size() - 1).rCPx, points.get(points.size() - 1).rCPy,
                points.get(0).lCPx, points.get(0).lCPy, points.get(0).x, points.get(0).y);
    }


    /**
     * Places a square of side ovalHeight, vertically centered and starting paddingHorizontal plus
     * rtlOffset from the left; with height 60, ovalHeight 32 and padding 16, the rect is (16, 14,
     * 48, 46). TITLE views instead pin the top to paddingVertical plus 2dp.
     */
    public final void updateOvalBounds() {
        // Vertical center of the view; the oval extends half its height above and below this
        // value.
        float ovalTop = viewHeight / 2.0f;
        ovalRect.set(paddingHorizontal + rtlOffset, ovalTop - ovalHeight / 2.0f, paddingHorizontal + ovalHeight + rtlOffset, ovalTop + ovalHeight / 2.0f);
        if(viewType == ViewType.TITLE) {
            int titleTopMargin = PixelUtil.getPXFromDIP(getContext(), 2);
            ovalRect.top = paddingVertical + titleTopMargin;
            ovalRect.bottom = ovalRect.top + ovalHeight;
        }
    }

    /**
     * Registered as the View's own click listener in init; it toggles first, so an outside
     * listener sees the new checked state.
     */
    @Override
    public void onClick(View v) {
        toggle();
        dispatchClick();
    }

    /**
     * Runs the stored outside listener with this view; the click accessibility event is sent only
     * when such a listener exists.
     */
    public final void dispatchClick() {
        if (clickListener != null) {
            clickListener.onClick(this);
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }
    }

    /**
     * Drawing order is the fill shape, the oval outline, the oval content, and then the TextView's
     * own text on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Needed because buildCurvePath only appends.
        path.reset();
        buildCurvePath(path, points);
        canvas.drawPath(path, fillPaint);
        canvas.drawOval(ovalRect, strokePaint);
        switch (viewType) {
            case TITLE:
                // The icon is left-aligned in the oval and centered vertically; checkIcon is built
                // only by updateState in TITLE mode.
                canvas.drawBitmap(checkIcon, ovalRect.left, ovalRect.top + (ovalRect.height() - checkIcon.getHeight()) / 2.0f, null);
                break;
            case EDIT:
            case VIEW:
                // draw the option text centered in the oval
                textPaint.setTextAlign(Paint.Align.CENTER);
                // ascent is negative, so this centers the glyphs on the oval; with ascent -30 and
                // descent 8, the baseline sits 11px below centerY.
                float baselineY = ovalRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                // This x is the oval's center, because the oval is ovalHeight wide and the paint
                // is center-aligned.
                canvas.drawText(optionText,
                        ovalRect.left + ovalHeight / 2.0f,
                        baselineY,
                        textPaint);
                break;
            default:
                break;
        }
        super.onDraw(canvas);
    }

    /**
     * TITLE views report enabled although updateState disables them; the other types report their
     * checked flag.
     */
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if(viewType == ViewType.TITLE) {
            event.setEnabled(true);
        } else {
            event.setChecked(checked);
        }
    }

    /**
     * Only non-TITLE views are exposed as checkable to accessibility services.
     */
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if(viewType == ViewType.TITLE) {
            info.setEnabled(true);
        } else {
            info.setCheckable(true);
            info.setChecked(checked);
        }
    }

    /**
     * Stores the new size before updateLayoutMetrics, which derives every geometry value from
     * viewWidth and viewHeight.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        updateLayoutMetrics();
    }

    /**
     * Appends ten new points to the list and positions the first ten through resetPoints.
     */
    public final void createPoints() {
        for (int i = 0; i < 10; i++) {
            BbKitAnimatedPoint point = new BbKitAnimatedPoint();
            points.add(point);
        }
        resetPoints();
    }

    /**
     * Reads colors and the label from layout attributes; the initial color defaults to white and
     * the pressed start color to the selected background color. It runs before init, so
     * initialColor is in place when initFillPaint uses it; the single-argument constructor skips
     * this step.
     */
    public void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a  = context.obtainStyledAttributes(attrs, R.styleable.BbAssessmentQuestionAnimatedChoiceView);
        initialColor = a.getColor(R.styleable.BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_initial_color, Color.WHITE);
        pressedShaderStartColor = a.getColor(R.styleable.BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_background_start_color, AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_selected));
        int pressedEndColor = a.getColor(R.styleable.BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_background_end_color, AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_selected));
        optionText = a.getString(R.styleable.BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_option_text);
        a.recycle();
    }

    /**
     * Copies the TextView's current text size, so the oval label matches the size at construction
     * time; later text size changes do not reach this paint.
     */
    public final void initTextPaint() {
        if(textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
    }

    /**
     * All four paints must exist before the final updateState, which recolors the stroke, text and
     * fill. ovalRect is still empty here, so the first updatePadding reserves only the two
     * horizontal paddings; the oval width is added once updateLayoutMetrics runs.
     */
    public final void init() {
        ovalRect = new RectF();
        strokeRect = new RectF();
        ovalHeight = getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_animated_choice_oval_height);
        paddingHorizontal = getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_animated_choice_padding_horizontal);
        paddingVertical = getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_animated_choice_padding_vertical);
        initBackgroundPaint();
        initTextPaint();
        initFillPaint();
        initStrokePaint();
        setDuplicateParentStateEnabled(true);
        normalColor = AssessmentResUtil.getColor(R.color.bbkit_middle_grey);
        selectedColor = AssessmentResUtil.getColor(R.color.bbkit_white);
        // Registers this view through the superclass, because the overridden setOnClickListener
        // only stores the outside listener.
        super.setOnClickListener(this);
        checked = false;
        setGravity(Gravity.CENTER_VERTICAL);
        viewType = ViewType.EDIT;
        stateType = StateType.CORRECT;
        points = new ArrayList<>();
        updatePadding();
        setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        updateState(checked);
    }

    /**
     * Start padding covers the gap before the oval, the oval itself and the gap after it, so
     * padding 16 and an oval of 32 give 64. Relative padding swaps sides in right-to-left layouts.
     */
    public final void updatePadding() {
        int paddingStart = paddingHorizontal + paddingHorizontal + (int)ovalRect.width();
        setPaddingRelative(paddingStart, paddingVertical, paddingHorizontal, paddingVertical);
    }

    /**
     * Does not call the View implementation: the color goes only to the fill shader drawn in
     * onDraw, and is kept as initialColor.
     */
    @Override
    public void setBackgroundColor(int backgroundAnimatedColor) {
        this.initialColor = backgroundAnimatedColor;
        applyGradient(fillPaint, backgroundAnimatedColor, backgroundAnimatedColor, 0);
    }

    /**
     * postInvalidate queues a redraw and can be called from any thread; an accessibility event
     * whose type depends on the API level follows.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateState(checked);
        postInvalidate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendAccessibilityEvent(0);
        } else {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    /**
     * Keeps a copy of the id in viewId; getId still reads the View's own value.
     */
    public void setId(int viewId) {
        super.setId(viewId);
        this.viewId = viewId;
    }

    /**
     * Stores the listener instead of registering it, so the view keeps toggling itself on click
     * and calls this listener afterwards through dispatchClick.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * No redraw is requested; the new label appears on the next draw.
     */
    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setPressedShaderStartColor(int pressedShaderStartColor) {
        this.pressedShaderStartColor = pressedShaderStartColor;
    }

    /**
     * Reapplies state with the current checked flag; only TITLE views use the state type.
     */
    public void setStateType(StateType stateType) {
        this.stateType = stateType;
        updateState(checked);
        postInvalidate();
    }

    /**
     * Only stores the type; the enabled state, colors and TITLE icon follow on the next
     * updateState, which setChecked, setStateType or a size change triggers.
     */
    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Recomputes all geometry from the stored size in this order: horizontal offset, point inset,
     * oval, stroke rect, fill points, and then state.
     */
    public final void updateLayoutMetrics() {
        if(BbRtlUtil.isRtl(this)) {
            // Moves the oval to the right edge; with width 300, ovalHeight 32 and padding 16, the
            // offset is 236, so the oval spans 252..284 and keeps a 16px right margin.
            rtlOffset = viewWidth - ovalHeight - paddingHorizontal * 2;
        } else {
            rtlOffset = 0;
        }
        // Roughly one twenty-fourth of the height, so 60px gives 2.5, truncated to 2; the next
        // check caps it at 5dp.
        pointInset = (int)(viewHeight * 0.8333333333333334f / 20);
        if(pointInset >= PixelUtil.getPXFromDIP(getContext(), 5)) {
            pointInset = PixelUtil.getPXFromDIP(getContext(), 5);
        }
        updateOvalBounds();
        updateStrokeRect();
        createPoints();
        updateState(checked);
        // Deferred through the message queue, so the padding, which now includes the oval width,
        // is set after onSizeChanged returns.
        post(new Runnable() {
            @Override
            public void run() {
                updatePadding();
            }
        });
    }

    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Checked uses selectedColor for the oval stroke, the label and the view text; unchecked uses
     * normalColor for the oval and dark grey for the text. The fill color goes through the
     * overridden setBackgroundColor.
     */
    public final void updateColors(boolean checked) {
        int curColor = checked ? selectedColor : normalColor;
        strokePaint.setColor(curColor);
        textPaint.setColor(curColor);
        setTextColor(checked ? selectedColor : AssessmentResUtil.getColor(R.color.bbkit_dark_grey));

        if (checked) {
            setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_selected));
        } else {
            setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_normal));
        }
    }

    /**
     * Returns without effect when the paint is null.
     */
    public final void applyGradient(Paint paint, int startColor, int endColor, float offset) {
        if(paint == null) {
            return;
        }
        Shader shader = createGradientShader(startColor, endColor, offset);
        paint.setShader(shader);
    }

    /**
     * EDIT enables clicks and recolors; VIEW disables clicks but still recolors. TITLE disables
     * clicks, leaves the stroke and text colors as they were, and picks the fill color and icon
     * from stateType, rasterizing the icon as an ovalHeight square.
     */
    public final void updateState(boolean isChecked) {
        switch (viewType) {
            case EDIT:
                setEnabled(true);
                setClickable(true);
                updateColors(isChecked);
                if (isChecked) {
                    setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_selected));
                } else {
                    setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_normal));
                }
                break;
            case VIEW:
                setEnabled(false);
                setClickable(false);
                updateColors(isChecked);
                break;
            case TITLE:
                Drawable drawable;
                setEnabled(false);
                setClickable(false);
                switch (stateType) {
                    case CORRECT:
                        setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_correct));
                        drawable = AssessmentResUtil.getDrawable(R.drawable.bbassessment_submission_question_choice_check);
                        checkIcon = createBitmapFromDrawable(drawable, (int)ovalHeight, (int)ovalHeight);
                        break;
                    case INCORRECT:
                        setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_wrong));
                        drawable = AssessmentResUtil.getDrawable(R.drawable.bbassessment_submission_question_choice_uncheck);
                        checkIcon = createBitmapFromDrawable(drawable, (int)ovalHeight, (int)ovalHeight);
                        break;
                    case ALMOST:
                        setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_almost));
                        drawable = AssessmentResUtil.getDrawable(R.drawable.bbassessment_submission_question_choice_almost);
                        checkIcon = createBitmapFromDrawable(drawable, (int)ovalHeight, (int)ovalHeight);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

}
