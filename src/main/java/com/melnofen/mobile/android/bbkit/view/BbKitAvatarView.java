package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;
import com.melnofen.mobile.android.bbkit.util.AvatarHelper;

/**
 *
 * Custom avatar with various modes: display single/multiple default drawable, display initial
 * text, fill in color, border, load and present remote image, etc.
 *
 * xml attributes:
 *      bbkitFillColor:
 *          the color used to fill circle area.
 *
 *      bbkitBorderColor: ColorStateList
 *          border color for normal/pressed state.
 *
 *      bbkitBorderWidth: int
 *          border width set in pixel.
 *
 *      src: (see com.melnofen.mobile.android.bbkit.util.AvatarHelper)
 *          avatarImage.
 *
 *      bbkitSplitImage: ImageSplitMode
 *          split avatar into left half and right half with specified drawable.
 *
 *      bbkitSrcDefaultSingle: (see com.melnofen.mobile.android.bbkit.util.AvatarHelper)
 *          default drawable for single entry.
 *
 *      bbkitSrcDefaultMultiple: (see com.melnofen.mobile.android.bbkit.util.AvatarHelper)
 *          default drawable for multiple entries.
 *
 *      textColor: ColorStateList
 *          text color for normal/pressed state.
 *
 *      textSize: float
 *          used to specify single-mode initialName text size, 14sp by default.
 *
 *      bbkitEnableCircularTransformation: boolean
 *          used to enable/disable circular transformation, enabled by default.
 *
 */
public class BbKitAvatarView extends AppCompatImageView implements BbKitTypefaceInfo{

    public enum ImageSplitMode{
        IMAGE_SPLIT_NONE,           // no split, draw single center text or resource image or remote image
        IMAGE_SPLIT_LEFT,           // split avatar into left half and right half with specified drawable
        IMAGE_SPLIT_RIGHT,
    }
    public static final int[] STATE_SHOW_TEXT = new int[]{R.attr.bbkit_state_show_text};

    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    // square drawing region inside padding and border
    public Rect avatarBounds;
    @ColorInt public int borderColor;
    @Px public int borderWidth;
    @ColorInt public int fillColor;
    @ColorInt public int textColor;
    public float textSize;
    public float splitTextSize;

    public Paint borderPaint;      // paint for drawing border
    public Paint fillPaint;
    public Paint imagePaint;
    public TextPaint textPaint;

    public ColorStateList borderColors;
    public ColorStateList fillColors;
    public ColorStateList textColors;

    public Avatar avatar;
    public Drawable defaultSingleDrawable;
    public Drawable defaultMultipleDrawable;

    public ImageSplitMode splitMode = ImageSplitMode.IMAGE_SPLIT_NONE;
    public boolean enableCircularTransformation = true;
    public boolean forceRefresh = false;
    public final Matrix imageMatrix = new Matrix();     // transformation matrix for local image or remote image

    public AvatarHelper helper;

    public BbKitTypefaceHelper mTypefaceHelper;

    static{
        // This lets vector drawable resources load through ContextCompat on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public BbKitAvatarView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BbKitAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BbKitAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle){
        // In the layout editor no fields are set up. Any method that uses the paints or bounds
        // would fail there.
        if(isInEditMode())  return;

        // initialize member fields
        avatarBounds = new Rect();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);         // anti alias for all drawing operation
        borderPaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // helper is still null here, so this only resets the stored avatar.
        setAvatar(null);
        setHelper(new AvatarHelper());

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.BbKitAvatarView, defStyle, R.style.BbKit_AvatarViewStyle);
        try {
            // set up attributes
            borderColors = a.getColorStateList(R.styleable.BbKitAvatarView_bbkitBorderColor);
            setBorderColor(borderColors);
            borderWidth = a.getDimensionPixelSize(R.styleable.BbKitAvatarView_bbkitBorderWidth, 0);
            // The stored attribute is used as an index into ImageSplitMode, so the XML values must
            // follow the enum order (0 none, 1 left, 2 right). Any other number throws
            // ArrayIndexOutOfBoundsException.
            splitMode = ImageSplitMode.values()[a.getInt(R.styleable.BbKitAvatarView_bbkitSplitImage, 0)];

            fillColors = a.getColorStateList(R.styleable.BbKitAvatarView_bbkitFillColor);
            setFillColor(fillColors);
            textColors = a.getColorStateList(R.styleable.BbKitAvatarView_android_textColor);
            setTextColor(textColors);
            // default text size is 14sp
            textSize = a.getDimensionPixelSize(R.styleable.BbKitAvatarView_android_textSize, (int)(PixelUtil.getPxFromSP(context, 14f)+0.5f));

            mTypefaceHelper = new BbKitTypefaceHelper(context, new Runnable() {
                @Override
                public void run() {
                    BbKitAvatarView.this.applyTypeface();
                }
            });
            mTypefaceHelper.setTypefaceFromAttrs(a,
                    R.styleable.BbKitAvatarView_bbkitFontFamily,
                    R.styleable.BbKitAvatarView_bbkitFontStyle);
            // A null family or style leaves the system typeface in use. This is logged, not
            // treated as an error.
            if (mTypefaceHelper.getFontFamily() == null || mTypefaceHelper.getFontStyle() == null) {
                Logr.debug("AvatarView", "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }

            defaultSingleDrawable = ContextCompat.getDrawable(context,
                    a.getResourceId(R.styleable.BbKitAvatarView_bbkitSrcDefaultSingle, R.drawable.bbkit_avatar_default));
            defaultMultipleDrawable = ContextCompat.getDrawable(context,
                    a.getResourceId(R.styleable.BbKitAvatarView_bbkitSrcDefaultMultiple, R.drawable.bbkit_avatar_multiple_default));
            enableCircularTransformation = a.getBoolean(R.styleable.BbKitAvatarView_bbkitEnableCircularTransformation, enableCircularTransformation);

        } finally {
            // The TypedArray must be recycled even if reading an attribute throws.
            a.recycle();                // release TypedArray object
        }
    }

    /**
     * recalculate the square bounding rectangle inside padding and border
     */
    public final void updateBounds(){
        final int paddingStart = getPaddingStart();
        final int paddingEnd = getPaddingEnd();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        final int availableWidth  = getWidth()  - paddingStart - paddingEnd;
        final int availableHeight = getHeight() - paddingTop  - paddingBottom;

        final int sideLength = Math.min(availableWidth, availableHeight);

        // In RTL the end padding lies on the left, so it is used as the left offset.
        final int alignStart = BbRtlUtil.isRtl(getContext()) ? paddingEnd : paddingStart;
        // The square is centered in the area left after padding, then inset by the border.
        // Example: a 100x60 view with no padding gives a side of 60, and left = 20 + borderWidth.
        final int left = alignStart + (availableWidth  - sideLength) / 2 + borderWidth;
        final int top  = paddingTop + (availableHeight - sideLength) / 2 + borderWidth;

        avatarBounds.left   = left;
        avatarBounds.top    = top;
        // The border is subtracted on both sides, so the drawing square is sideLength - 2 *
        // borderWidth wide. If the border is wider than half the side, this can be empty or
        // negative.
        avatarBounds.right  = left + sideLength - 2 * borderWidth;
        avatarBounds.bottom = top  + sideLength - 2 * borderWidth;
    }

    public final void drawBorder(Canvas canvas, int cx, int cy, int radius){
        if(borderWidth > 0 && borderColor != 0){
            borderPaint.setColor(borderColor);               //TODO colorFilter?
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centered on its path. Adding half the width to the radius keeps the
            // inner edge of the border at radius, outside the fill and image.
            canvas.drawCircle(cx, cy, radius + 0.5f * borderWidth, borderPaint);
        }
    }

    /**
     * @param radius radius of the circle drawable to be drawn on
     */
    public final void drawDefaultDrawable(Canvas canvas, float cx, float cy, int radius){
        final Drawable defaultDrawable = helper.getDefaultDrawableRes(avatar, defaultSingleDrawable, defaultMultipleDrawable);
        if(defaultDrawable == null) return;

        final int saveCount = canvas.save();
        if(splitMode == ImageSplitMode.IMAGE_SPLIT_LEFT){
            // Only one half is kept for the split modes. The right half starts getSplitOffset()
            // past the midpoint, leaving a gap between the halves.
            canvas.clipRect(avatarBounds.left, avatarBounds.top, avatarBounds.left + avatarBounds.width()/2, avatarBounds.bottom);
        }else if(splitMode == ImageSplitMode.IMAGE_SPLIT_RIGHT){
            canvas.clipRect(avatarBounds.left + avatarBounds.width()/2 + getSplitOffset(), avatarBounds.top, avatarBounds.right, avatarBounds.bottom);
        }

        // drawable size ratio is 0.286
        defaultDrawable.setBounds(
                (int)(cx-avatarBounds.width()*0.286f+0.5f),
                (int)(cy-avatarBounds.height()*0.286f+0.5f),
                (int)(cx+avatarBounds.width()*0.286f+0.5f),
                (int)(cy+avatarBounds.height()*0.286f+0.5f)
        );
        defaultDrawable.setColorFilter(getEnableColorFilter());
        defaultDrawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * callback function for default drawable
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        final Drawable defaultSingleDrawable = this.defaultSingleDrawable;
        if(defaultSingleDrawable != null && defaultSingleDrawable.isStateful()){
            // setState returns true only when the drawable's appearance changed.
            if(defaultSingleDrawable.setState(getDrawableState())){
                invalidate();
            }
        }

        final Drawable defaultMultipleDrawable = this.defaultMultipleDrawable;
        if(defaultMultipleDrawable != null && defaultMultipleDrawable.isStateful()){
            if(defaultMultipleDrawable.setState(getDrawableState())){
                invalidate();
            }
        }

        // update border color, fill color and text color
        if(borderColors != null && borderColors.isStateful()) {
            updateBorderColor();
        }

        if(fillColors != null && fillColors.isStateful()){
            updateFillColor();
        }

        if(textColors != null && textColors.isStateful()){
            updateTextColor();
        }
    }

    /**
     * 0 degree referring to three o'clock, 180 degree referring to nine o'clock, clockwise.
     * pay attention that when round angle is used, the arc position will shift down a little bit.
     */
    public final float getStartAngle(ImageSplitMode splitMode){
        // consider round angle compensation
        return splitMode == ImageSplitMode.IMAGE_SPLIT_LEFT ? 92f : 272f;
    }

    public final float getSweepAngle(ImageSplitMode splitMode){
        return 176f;
    }

    /**
     * fills the whole circle, or the half arc when the avatar is split
     */
    public final void drawFill(Canvas canvas, int cx, int cy, int radius){
        if(radius > 0 && fillColor != 0){
            fillPaint.setColor(fillColor);
            fillPaint.setAlpha(getEnableAlpha());

            if(splitMode == ImageSplitMode.IMAGE_SPLIT_NONE){
                canvas.drawCircle(cx, cy, radius, fillPaint);
            }else{
                canvas.drawArc(new RectF(avatarBounds.left, avatarBounds.top,
                        avatarBounds.right, avatarBounds.bottom),
                        getStartAngle(splitMode), getSweepAngle(splitMode), false, fillPaint);
            }
        }
    }

    /**
     * draw the avatar text inside the bounding rectangle, "?" when there is no text.
     */
    public final void drawText(Canvas canvas){
        // Split avatars use the separate split text size.
        if(splitMode == ImageSplitMode.IMAGE_SPLIT_NONE){
            textPaint.setTextSize(textSize);
        }else{
            textPaint.setTextSize(splitTextSize);
        }
        CharSequence avatarText = helper.getText(avatar, this);
        // Null or empty text is drawn as "?".
        String text = TextUtils.isEmpty(avatarText) ? "?" : avatarText.toString();
        textPaint.setColorFilter(getEnableColorFilter());

        // vertical alignment: the drawing origin is at font's baseline
        // horizontal alignment: the free space beside the text is divided by the divisor
        float divisor = 2f;         // number of parts dividing the bounding rectangle
        if(splitMode == ImageSplitMode.IMAGE_SPLIT_NONE){
            divisor = 2f;
        }else {
            if(splitMode == ImageSplitMode.IMAGE_SPLIT_LEFT){
                // The free horizontal space is divided by the divisor. A divisor of 3.9 pushes the
                // text toward the left half, 1.25 pushes it toward the right half, and 2 centers
                // it.
                divisor = 3.9f;
            }else {
                divisor = 1.25f;
            }
        }
        float offsetX = (avatarBounds.width()  - textPaint.measureText(text)) / divisor;
        // ascent is negative, so subtracting descent + ascent and halving puts the glyphs'
        // vertical center at the middle of the bounds. The result is a baseline offset.
        float offsetY = (avatarBounds.height() - (textPaint.descent()+textPaint.ascent())) / 2 ;
        canvas.drawText(text, avatarBounds.left + offsetX, avatarBounds.top + offsetY, textPaint);
    }

    public final Bitmap toBitmap(Drawable drawable){
        if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();
        }

        Bitmap bitmap = null;

        if(drawable instanceof ColorDrawable){
            // A ColorDrawable has no intrinsic size. A tiny bitmap is enough, because the CLAMP
            // shader stretches its edge color over the whole area.
            bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
        }else{
            // return -1 when there is no intrinsic size.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            // fall back to the bounds size
            bitmap = Bitmap.createBitmap(width <= 0 ? avatarBounds.width() : width,
                    height <= 0 ? avatarBounds.height() : height, BITMAP_CONFIG);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public final void setImageShader(Bitmap bitmap) {
        // scale bitmap to fill drawing bounds
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 0f;
        float dx = 0, dy = 0;
        imageMatrix.set(null);
        float dw = this.avatarBounds.height();
        float dh = this.avatarBounds.width();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        //FIXME:CENTER_CROP only
        if(bw * dw > dh * bh){
            scale = dw / bh;
            dx = (dh - bw*scale) * .5f;
        }else{
            scale = dh / bw;
            dy = (dw - bh*scale) * .5f;
        }

        imageMatrix.setScale(scale, scale);
        // The shader matrix maps bitmap pixels to view coordinates, so the bounds' origin is added
        // after scaling.
        imageMatrix.postTranslate(dx + avatarBounds.left, dy + avatarBounds.top);
        bitmapShader.setLocalMatrix(imageMatrix);

        imagePaint.setShader(bitmapShader);
    }

    public final void drawImage(Canvas canvas, int cx, int cy, int radius){
        Drawable drawable = getDrawable();
        if(drawable == null)    return;
        // The bitmap and shader are rebuilt on every draw from the current drawable and bounds.
        Bitmap bitmap = toBitmap(drawable);
        setImageShader(bitmap);
        imagePaint.setAlpha(getEnableAlpha());

        if(splitMode == ImageSplitMode.IMAGE_SPLIT_NONE){
            canvas.drawCircle(cx, cy, radius, imagePaint);
        }else{
            canvas.drawArc(new RectF(avatarBounds.left, avatarBounds.top,
                    avatarBounds.right, avatarBounds.bottom),
                    getStartAngle(splitMode), getSweepAngle(splitMode), false, imagePaint);
        }
    }

    private int getEnableAlpha(){
        // A disabled view draws the fill and image at 0x66 alpha (102 of 255, about 40%).
        return isEnabled() ? 0xFF : 0x66;
    }

    private ColorFilter getEnableColorFilter(){
        ColorFilter colorFilter = null;
        if(!isEnabled()){
            // SRC_ATOP paints the filter color only over pixels the drawable or text already
            // covers, so transparent areas stay clear.
            colorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.bbkit_avatar_text_filter_color), PorterDuff.Mode.SRC_ATOP);
        }
        return colorFilter;
    }

    @Override
    public void onDraw(Canvas canvas) {

        /* draw custom stuffs */
        if(enableCircularTransformation && helper != null){
            updateBounds();

            int cx = avatarBounds.centerX();
            int cy = avatarBounds.centerY();
            // The bounds are square, so this is half the side.
            int radius  = Math.min(avatarBounds.width(), avatarBounds.height())/2;      // it is used for border/fill circle radius

            drawBorder(canvas, cx, cy, radius);

            // Text takes priority over the default drawable, which takes priority over the image.
            // Only the text and default drawable paths draw the fill.
            if(helper.shouldShowText(avatar, this)){
                drawFill(canvas, cx, cy, radius);
                drawText(canvas);
            }else if(helper.shouldShowDefaultDrawable(avatar, this)){
                drawFill(canvas, cx, cy, radius);
                drawDefaultDrawable(canvas, cx, cy, radius);
            }else{
                drawImage(canvas, cx, cy, radius);
            }
        }else{
            super.onDraw(canvas);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that STATE_SHOW_TEXT can be merged without overflowing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if(helper != null && helper.shouldShowText(avatar, this)){
            ImageView.mergeDrawableStates(drawableState, STATE_SHOW_TEXT);
        }
        return drawableState;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // re-apply the avatar when its display was canceled while detached
        if(helper != null && helper.isDisplayCanceled()){
            setAvatar(avatar);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(helper != null) {
            // Any pending display is stopped while the view is off-window.
            helper.cancelDisplay();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // This cast throws ClassCastException if the state was not produced by onSaveInstanceState
        // of this class.
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // use public api to set
        setBorderColor(savedState.borderColors);
        setBorderWidth(savedState.borderWidth);
        setFillColor(savedState.fillColors);
        setTextColor(savedState.textColors);
        // splitMode is not saved. The saved size is the single-mode size, so it is restored into
        // textSize only.
        textSize = savedState.textSize;

        setEnableCircularTransformation(savedState.enableCircularTransformation);
        setForceRefresh(savedState.forceRefresh);
        // The avatar is applied last, after all visual settings are restored.
        setAvatar(savedState.avatar);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.borderColors = borderColors;
        savedState.borderWidth = borderWidth;
        savedState.fillColors = fillColors;
        savedState.textColors = textColors;
        savedState.textSize = textSize;

        savedState.enableCircularTransformation = enableCircularTransformation;
        savedState.forceRefresh = forceRefresh;

        savedState.avatar = avatar;

        return savedState;
    }

    public final void updateBorderColor() {
        boolean changed = false;
        int color = borderColors.getColorForState(getDrawableState(), 0);
        // invalidate is called only on an actual change. drawableStateChanged calls this method,
        // so redraws are not forced on every state change.
        if (color != borderColor) {
            borderColor = color;
            borderPaint.setColor(borderColor);
            changed = true;
        }

        if(changed){
            invalidate();
        }
    }

    public final void updateFillColor() {
        boolean changed = false;
        int color = fillColors.getColorForState(getDrawableState(), 0);
        if (color != fillColor) {
            fillColor = color;
            // paint color is applied while drawing
            changed = true;
        }

        if(changed){
            invalidate();
        }
    }

    /**
     * set border color according to a ColorStateList
     *
     * @param colors The ColorStateList object containing the action-color map.
     */
    public void setBorderColor(ColorStateList colors) {
        // null restores the library's default border colors instead of clearing the border.
        borderColors = colors == null ? ContextCompat.getColorStateList(getContext(), R.color.bbkit_avatar_border) : colors;
        updateBorderColor();
    }

    /**
     * set border color according to a color value.
     *
     * @param borderColor The Color value for border color.
     */
    public void setBorderColor(@ColorInt int borderColor) {
        setBorderColor(ColorStateList.valueOf(borderColor));
    }

    public void setBorderWidth(@Px int width){
        // Setting the same width does not trigger a redraw.
        if(borderWidth == width)    return;
        borderWidth = width;
        invalidate();
    }

    /**
     * set fill color according to a ColorStateList
     *
     * @param colors The ColorStateList object containing the action-color map.
     */
    public void setFillColor(ColorStateList colors) {
        // null falls back to the default fill color resource.
        fillColors = colors == null ? ContextCompat.getColorStateList(getContext(), R.color.bbkit_dark_grey) : colors;
        updateFillColor();
    }

    /**
     * set fill color according to a color value.
     *
     * @param color The Color value for fill color.
     */
    public void setFillColor(@ColorInt int color) {
        setFillColor(ColorStateList.valueOf(color));
    }

    /**
     * set text color according to a ColorStateList
     *
     * @param colors The ColorStateList object containing the action-color map.
     */
    public void setTextColor(ColorStateList colors) {
        // null falls back to the default text color resource.
        textColors = colors == null ? ContextCompat.getColorStateList(getContext(), R.color.bbkit_white) : colors;
        updateTextColor();
    }

    /**
     * set text color according to a color value.
     *
     * @param color The Color value for text color.
     */
    public void setTextColor(@ColorInt int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public final void updateTextColor() {
        boolean changed = false;
        int color = textColors.getColorForState(getDrawableState(), 0);
        if (color != textColor) {
            textColor = color;
            textPaint.setColor(textColor);
            changed = true;
        }

        if(changed){
            invalidate();
        }
    }

    public final void applyTypeface() {
        textPaint.setTypeface(mTypefaceHelper.getTypeface());
    }

    public void setSplitTextSize(int textSize) {
        this.splitTextSize = textSize;
    }

    public final int getSplitOffset(){
        return PixelUtil.getPXFromDIP(getContext(), 3);
    }

    public void setEnableCircularTransformation(boolean enable) {
        if(enableCircularTransformation == enable)  return;
        enableCircularTransformation = enable;
        invalidate();
    }

    public boolean getEnableCircularTransformation() {
        return enableCircularTransformation;
    }

    public void setForceRefresh(boolean refresh) {
        forceRefresh = refresh;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    /**
     * get border color set for this view. it is can be a single color if it was set when config
     * xml attributes or programmatically.
     *
     * @return The ColorStateList color values for border.
     */
    public ColorStateList getBorderColors() {
        return borderColors;
    }

    /**
     * get current applied border color, it may vary when it is corresponding to
     * the border color state list.
     *
     * @return Current applied border color.
     */
    public @ColorInt int getBorderColor(){
        return borderColor;
    }

    @Px
    public int getBorderWidth() {
        return borderWidth;
    }

    public ColorStateList getFillColors() {
        return fillColors;
    }

    public @ColorInt int getFillColor(){
        return fillColor;
    }

    public ColorStateList getTextColors() {
        return textColors;
    }

    public @ColorInt int getTextColor(){
        return textColor;
    }

    public float getTextSize(){
        return textSize;
    }

    @Nullable
    @Override
    public BbKitFontFamily getFontFamily() {
        return mTypefaceHelper.getFontFamily();
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily family) {
        mTypefaceHelper.setFontFamily(family);
    }

    @Nullable
    @Override
    public BbKitFontStyle getFontStyle() {
        return mTypefaceHelper.getFontStyle();
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle style) {
        mTypefaceHelper.setFontStyle(style);
    }

    @Nullable
    @Override
    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily family, @Nullable BbKitFontStyle style) {
        mTypefaceHelper.setTypeface(family, style);
    }

    /**
     * convenient method to set raw text size, which value is not in display metrics from resource(density, dip, inch, sp, etc)
     *
     * @param size text size in pixels.
     */
    public void setRawTextSize(float size){
        // The split-mode and single-mode sizes are stored separately. Which one this sets depends
        // on the current splitMode.
        if(splitMode != ImageSplitMode.IMAGE_SPLIT_NONE){
            if(splitTextSize == size)  return;
            splitTextSize = size;
        }else {
            if (textSize == size) return;
            textSize = size;
        }
        invalidate();
    }

    /**
     * set text size to specify drawing size during measurement calculation. the default unit is SP.
     */
    public void setTextSize(float textSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * helper used for helping load and present avatar image/name.
     *
     * @param helper
     */
    public void setHelper(@NonNull AvatarHelper helper) {
        // null and the current helper are ignored. A new helper immediately receives the stored
        // avatar.
        if(helper != null && this.helper != helper){
            this.helper = helper;
            setAvatar(this.avatar);
        }
    }

    public AvatarHelper getHelper() {
        return helper;
    }

    public void setDefaultMultipleDrawable(Drawable defaultMultipleDrawable) {
        this.defaultMultipleDrawable = defaultMultipleDrawable;
    }


    /**
     * call setAvatar(null) when need to reset all content to empty.
     *
     * @param avatar avatar object.
     */
    public void setAvatar(@Nullable  Avatar avatar){
        this.avatar = avatar;
        if(helper != null) {
            helper.setAvatar(avatar, this);
        }
    }

    public Avatar getAvatar(){
        // A clone is returned so that callers cannot change the view's avatar without calling
        // setAvatar.
        return avatar != null ? avatar.clone() : null;
    }

    public void setTextSize(int unit, float textSize){
        Context c = getContext();
        Resources r;

        // Without a context, system display metrics are used for the unit conversion.
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        // Converts the given unit to pixels before storing the value.
        setRawTextSize(TypedValue.applyDimension(unit, textSize, r.getDisplayMetrics()));
    }

    public static class SavedState extends View.BaseSavedState{

        public ColorStateList borderColors;
        public int borderWidth;
        public ColorStateList fillColors;
        public ColorStateList textColors;
        public float textSize;

        public boolean enableCircularTransformation;
        public boolean forceRefresh;

        public Avatar avatar;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Fields are read in exactly the order writeToParcel writes them. Both methods must
            // change together.
            this.borderColors = in.readParcelable(ColorStateList.class.getClassLoader());
            this.borderWidth = in.readInt();
            this.fillColors = in.readParcelable(ColorStateList.class.getClassLoader());
            this.textColors = in.readParcelable(ColorStateList.class.getClassLoader());
            this.textSize = in.readFloat();
            // Booleans travel as one byte each: 1 means true, and any other value reads as false.
            this.enableCircularTransformation = in.readByte() == 1;
            this.forceRefresh = in.readByte() == 1;
            this.avatar = in.readParcelable(Avatar.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.borderColors, flags);
            dest.writeInt(this.borderWidth);
            dest.writeParcelable(this.fillColors, flags);
            dest.writeParcelable(this.textColors, flags);
            dest.writeFloat(this.textSize);
            dest.writeByte(this.enableCircularTransformation ? (byte) 1 : (byte) 0);
            dest.writeByte(this.forceRefresh ? (byte) 1 : (byte) 0);
            dest.writeParcelable(avatar, flags);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>(){
                    @Override
                    public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
