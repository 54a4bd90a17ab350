/*
 * Manages a SeekBar tick-mark drawable, kept in the field named thumb. It reads the drawable and
 * its tint from the AppCompatSeekBar attributes and tints a mutated wrapper. It keeps the
 * drawable's state in step with the seek bar and draws it at evenly spaced points across the bar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class SeekBarTintHelper extends AbstractSeekBarHelper {
  public ColorStateList tintList = null;
  public PorterDuff.Mode tintMode = null;
  /**
   * Each flag records that its attribute was present, so a tint is applied only when at least one
   * was set.
   */
  public boolean hasTint = false;
  public boolean hasTintMode = false;

  /**
   * Holds the tick-mark drawable, not the seek bar's own thumb; the tint, draw and state methods
   * do nothing while it is null.
   */
  public Drawable thumb;
  public final SeekBar seekBar;

  public SeekBarTintHelper(SeekBar view) {
    super(view);
    seekBar = view;
  }

  @Override
  public void loadFromAttributes(AttributeSet attrs, int defStyle) {
    super.loadFromAttributes(attrs, defStyle);

    Context context = seekBar.getContext();
    int[] styleable = R.styleable.AppCompatSeekBar;
    TintTypedArray a =
        TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyle, 0);
    ViewCompat.saveAttributeDataForStyleable(
        seekBar,
        seekBar.getContext(),
        styleable,
        attrs,
        a.getWrappedTypeArray(),
        defStyle,
        0);

    // The seek bar's thumb is replaced only when the attribute yields a drawable; otherwise its
    // existing thumb stays.
    final Drawable thumbDrawable = a.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
    if (thumbDrawable != null) {
      seekBar.setThumb(thumbDrawable);
    }

    // Tint attributes are read after this call, so the applyTint inside setTickMark sees no tint;
    // the applyTint at the end applies it.
    setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));

    int index = R.styleable.AppCompatSeekBar_tickMarkTintMode;
    if (a.hasValue(index)) {
      // An unrecognised mode value falls back to the current tintMode.
      tintMode = DrawableUtils.parseTintMode(a.getInt(index, -1), tintMode);
      hasTintMode = true;
    }

    index = R.styleable.AppCompatSeekBar_tickMarkTint;
    if (a.hasValue(index)) {
      tintList = a.getColorStateList(index);
      hasTint = true;
    }
    a.recycle();

    applyTint();
  }

  /**
   * Applies the tint from {@link #tintMode} and {@link #tintList} (if present) to the tick mark
   * drawable.
   */
  public final void applyTint() {
    if (thumb != null && (hasTint || hasTintMode)) {
      // Mutating before wrapping keeps the tint off other drawables that share the same constant
      // state.
      thumb = DrawableCompat.wrap(thumb.mutate());
      if (hasTint) {
        DrawableCompat.setTintList(thumb, tintList);
      }

      if (hasTintMode) {
        DrawableCompat.setTintMode(thumb, tintMode);
      }

      // The wrapped drawable may be stateful now, so apply the current state.
      if (thumb.isStateful()) {
        thumb.setState(seekBar.getDrawableState());
      }
    }
  }

  public void drawTickMarks(Canvas canvas) {
    if (thumb != null) {
      final int count = seekBar.getMax();
      // A max of 0 or 1 draws nothing; otherwise count + 1 marks are drawn, including both ends.
      if (count > 1) {
        final int w = thumb.getIntrinsicWidth();
        final int h = thumb.getIntrinsicHeight();
        // A negative intrinsic size, meaning none, gives a 2-pixel box; a 9-pixel width gives
        // halfW 4 and bounds from -4 to 4.
        final int halfW = w >= 0 ? w / 2 : 1;
        final int halfH = h >= 0 ? h / 2 : 1;
        thumb.setBounds(-halfW, -halfH, halfW, halfH);

        // Width 220 with padding 10 per side and max 4 gives spacing 50, so marks fall 0, 50, 100,
        // 150 and 200 past the left padding.
        final float spacing =
            (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())
                / (float) count;
        final int saveCount = canvas.save();
        canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
        for (int i = 0; i <= count; i++) {
          thumb.draw(canvas);
          canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saveCount);
      }
    }
  }

  public void updateThumbState() {
    final Drawable progressDrawable = thumb;
    if (progressDrawable != null && progressDrawable.isStateful()) {
      // setState returns true only when the drawable's look changed, so the redraw happens only
      // then.
      if (progressDrawable.setState(seekBar.getDrawableState())) {
        seekBar.invalidateDrawable(progressDrawable);
      }
    }
  }

  public void jumpThumbState() {
    final Drawable touchDrawable = thumb;
    if (touchDrawable != null) {
      touchDrawable.jumpToCurrentState();
    }
  }

  /**
   * Sets a drawable as the tick mark for the progress view. Will be drawn once for each unit of
   * progress.
   *
   * @param tickMark Drawable containing tick marks to show at intervals along the progress bar.
   */
  public void setTickMark(@Nullable Drawable tickMark) {
    if (thumb != null) {
      // Clears the old drawable's callback so its invalidations no longer reach the seek bar.
      thumb.setCallback(null);
    }
    thumb = tickMark;
    if (tickMark != null) {
      // The callback lets the drawable ask the seek bar to redraw; layout direction and state are
      // copied so it matches the view.
      tickMark.setCallback(seekBar);
      DrawableCompat.setLayoutDirection(tickMark, ViewCompat.getLayoutDirection(seekBar));
      if (tickMark.isStateful()) {
        tickMark.setState(seekBar.getDrawableState());
      }
      applyTint();
    }
    seekBar.invalidate();
  }
}
