/*
 * Shows a BbArrowDrawable centred in a view and colours it by pressed state. update sizes the
 * drawable to the layout size divided by a ratio and sets its offset. onDraw picks the colour,
 * shifts by the padding for left or right arrows, and draws the drawable translated to the centre.
 * setDirection does not recompute the drawable's points, so it should come before update or
 * setBbArrowUIParameter. Colours come from the arrowColor attribute when it is present, and
 * otherwise from fixed resources.
 */
package com.melnofen.android.base.view.arrow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

/**
 *类描述：此类用于左右箭头的绘制，支持箭头按下状态显示不同颜色
 */
@Deprecated
public class BbArrowView extends View
{
    /**
     * Default stroke in dip, copied to each instance's strokeWidth field before the constructor
     * body runs.
     */
    public static int defaultStrokeWidth = 2;

    public BbArrowUIParameter uiParameter;

    public int strokeWidth = defaultStrokeWidth;

    public BbArrowDrawable arrowDrawable;

    public ArrowDirection direction;

    public BbArrowView(Context context)
    {
        super(context);
        initFromAttributes(null);
    }

    public BbArrowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public BbArrowView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    public final void initFromAttributes(AttributeSet attrs)
    {
        arrowDrawable = new BbArrowDrawable();
        // The field initializer has already run here, so the drawable gets the default stroke
        // converted to pixels; later setStrokeWidth calls only change the field, not the drawable.
        arrowDrawable.setStrokeWidth(PixelUtil.getPXFromDIP(getContext(), strokeWidth));
        arrowDrawable.setOffset(1.0f);
        ColorStateList stateColors = null;
        if (attrs != null)
        {
            // The styled attributes are read only for arrowColor; recycle in the finally block
            // releases the TypedArray even if reading throws.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BbArrowView, 0, 0);
            try
            {
                stateColors = a.getColorStateList(R.styleable.BbArrowView_arrowColor);
            }
            finally
            {
                a.recycle();
            }
        }
        // Ratio 3.5 makes the arrow 1/3.5 of the view; padding starts at 0 and totalSize is 0.
        uiParameter = new BbArrowUIParameter(stateColors, 3.5f, getContext().getResources().getColor(R.color.white), 0);
    }

    @Override
    public void drawableStateChanged()
    {
        super.drawableStateChanged();
        // Repaints so that onDraw re-evaluates isPressed and switches the colour on press or
        // release.
        invalidate();
    }

    public BbArrowUIParameter getBbArrowUIParameter()
    {
        return uiParameter;
    }

    public int getStrokeWidth()
    {
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (arrowDrawable != null)
        {
            int paddingLeft = 0;
            int paddingRight = 0;
            if (uiParameter != null && direction != null)
            {
                switch (direction)
                {
                    case up:
                    case down:
                        break;
                    case left:
                        paddingLeft = uiParameter.getPadding();
                        break;
                    case right:
                        paddingRight = uiParameter.getPadding();
                        break;
                    default:
                        break;
                }
            }
            // Without a state list the colour comes from two resources, magenta while pressed and
            // the default arrow colour otherwise.
            if (uiParameter.stateColors == null)
            {
                arrowDrawable.setPaintColor(getResources().getColor(isPressed() ? R.color.bbkit_magenta : R.color.arrow_default_color));
            }
            else if (isPressed())
            {
                arrowDrawable.setPaintColor(uiParameter.getPressedColor());
            }
            else
            {
                arrowDrawable.setPaintColor(uiParameter.getDefaultColor());
            }
            // Centres the drawable; for example a 140 px view and a 40 px arrow give dx 50, and a
            // left arrow with padding 10 gives dx 40.
            float dx = (getWidth() - arrowDrawable.getWidth()) / 2.0f + paddingRight - paddingLeft;
            float dy = (getHeight() - arrowDrawable.getHeight()) / 2.0f;
            canvas.save();
            canvas.translate(dx, dy);
            arrowDrawable.draw(canvas);
            canvas.restore();
        }
    }

    public void setBbArrowUIParameter(BbArrowUIParameter parameter)
    {
        this.uiParameter = parameter;
        update(1.0f);
    }

    public void setDirection(ArrowDirection direction)
    {
        this.direction = direction;
        // Up and down leave the drawable's direction as it was, so those arrows keep the previous
        // horizontal orientation.
        switch (direction)
        {
            case up:
                break;
            case down:
                break;
            case left:
                arrowDrawable.setDirection(true);
                break;
            case right:
                arrowDrawable.setDirection(false);
                break;
            default:
                arrowDrawable.setDirection(false);
                break;
        }
    }

    public void setStrokeWidth(int pixel)
    {
        strokeWidth = pixel;
    }

    public void update(float offset)
    {
        // Non-negative layout sizes are used directly; negative ones such as MATCH_PARENT or
        // WRAP_CONTENT fall back to the measured size, which is 0 before layout.
        int width = getLayoutParams().width >= 0 ? getLayoutParams().width : getWidth();
        int height = getLayoutParams().height >= 0 ? getLayoutParams().height : getHeight();

        // A missing parameter or a non-positive ratio falls back to 3.5; for example a 140 px
        // width gives an arrow 40 px wide.
        float ratio = (uiParameter != null && uiParameter.getRatio() > 0) ? uiParameter.getRatio() : BbArrowUIParameter.ARROW_SIZE_RATIO;

        arrowDrawable.setWidth(width / ratio);
        arrowDrawable.setHeight(height / ratio);
        arrowDrawable.setOffset(offset);
        // postInvalidate lets update be called off the UI thread, for example while an animation
        // drives the offset.
        postInvalidate();
    }

    public static enum ArrowDirection
    {
        up, down, left, right
    }

    public static class BbArrowUIParameter
    {
        public static final float ARROW_SIZE_RATIO = 3.5f;

        public int backgroundColor, totalSize, padding;

        public float ratio;
        public ColorStateList stateColors;

        public BbArrowUIParameter(ColorStateList stateColors, float ratio, int backgroundColor, int totalSize)
        {

            this.ratio = ratio;
            this.backgroundColor = backgroundColor;
            this.totalSize = totalSize;
            this.stateColors = stateColors;
        }

        public int getBackgroundColor()
        {
            return backgroundColor;
        }

        public int getDefaultColor()
        {
            // The colour is looked up for the empty state set, which gives the list's default
            // colour.
            return stateColors.getColorForState(new int[]{android.R.attr.state_empty}, R.color.arrow_default_color);
        }

        public int getPadding()
        {
            return padding;
        }

        public int getPressedColor()
        {
            // Queried with only the pressed state, so the entry for pressed is chosen regardless
            // of other states.
            return stateColors.getColorForState(new int[]{android.R.attr.state_pressed}, R.color.bbkit_magenta);
        }

        public float getRatio()
        {
            return ratio;
        }

        public int getTotalSize()
        {
            return totalSize;
        }

        public void setBackgroundColor(int backgroundColor)
        {
            this.backgroundColor = backgroundColor;
        }

        public void setPadding(int padding)
        {
            this.padding = padding;
        }

        public void setRatio(float ratio)
        {
            this.ratio = ratio;
        }

        public void setStateColors(ColorStateList stateColors)
        {
            this.stateColors = stateColors;
        }
    }

}
