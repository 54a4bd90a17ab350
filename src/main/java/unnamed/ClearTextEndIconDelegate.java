/*
 * Gives a TextInputLayout a clear-text end icon. onAttach() sets the cancel drawable, its content
 * description and a click listener, registers the attach and icon-change listeners, and then
 * builds the show and hide animators. animateEndIcon() switches between those two animations, and
 * onSuffixChanged() drives it while a suffix is set. The four listener objects are created in
 * field initializers, each given this delegate.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends EndIconDelegate {

  public final TextWatcher textWatcher =
      new ClearTextWatcher(this);

  public final View.OnFocusChangeListener focusChangeListener =
      new ClearTextFocusChangeListener(this);
  public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener =
      new ClearTextEditTextAttachedListener(this);
  public final TextInputLayout.OnEndIconChangedListener endIconChangedListener =
      new ClearTextEndIconChangedListener(this);

  public AnimatorSet animatorSet;
  public ValueAnimator fadeOutAnimator;

  public ClearTextEndIconDelegate(@NonNull TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public void onAttach() {
    textInputLayout.setEndIconDrawable(
        AppCompatResources.getDrawable(context, R.drawable.mtrl_ic_cancel));
    textInputLayout.setEndIconContentDescription(
        textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));

    textInputLayout.setEndIconOnClickListener(
        new ClearTextClickListener(this));
    textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
    textInputLayout.addOnEndIconChangedListener(endIconChangedListener);

    // The animators are built last; animateEndIcon() uses both animator fields, so it must not run
    // before onAttach().
    setupAnimators();
  }

  @Override
  public void onSuffixChanged(boolean hasSuffix) {
    // Only animates while a suffix text is set.
    if (textInputLayout.getSuffixText() == null) {
      return;
    }
    animateEndIcon(hasSuffix);
  }

  public final void animateEndIcon(boolean shouldBeVisible) {
    // wasVisible is true when the icon's visibility already matches the wanted state; the
    // animation is then started and ended at once, jumping to its final values instead of playing.
    boolean wasVisible = textInputLayout.isEndIconVisible() == shouldBeVisible;
    if (shouldBeVisible) {
      // The opposite animation is cancelled first so the two never run together.
      fadeOutAnimator.cancel();
      animatorSet.start();
      if (wasVisible) {
        animatorSet.end();
      }
    } else {
      animatorSet.cancel();
      fadeOutAnimator.start();
      if (wasVisible) {
        fadeOutAnimator.end();
      }
    }
  }

  public static boolean isNonEmpty(@NonNull Editable editable) {
    return editable.length() > 0;
  }

  /**
   * Linear alpha animation over 100 ms between the given values; EndIconAlphaUpdateListener
   * receives each frame.
   */
  public final ValueAnimator createFadeAnimator(float... values) {
    ValueAnimator animator = ValueAnimator.ofFloat(values);
    animator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    animator.setDuration(100);
    animator.addUpdateListener(
        new EndIconAlphaUpdateListener(this));
    return animator;
  }

  public final ValueAnimator createFadeInAnimator() {
    // Scale runs from 0.8 to 1 over 150 ms, longer than the 100 ms alpha fade it plays with.
    ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1);
    animator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    animator.setDuration(150);
    animator.addUpdateListener(
        new EndIconScaleUpdateListener(this));
    return animator;
  }

  public final void setupAnimators() {
    ValueAnimator fadeInScaleAnimator = createFadeInAnimator();
    ValueAnimator fadeInAlphaAnimator = createFadeAnimator(0f, 1f);

    animatorSet = new AnimatorSet();
    // Showing plays scale and alpha together; hiding uses only the alpha fade from 1 to 0.
    animatorSet.playTogether(fadeInScaleAnimator, fadeInAlphaAnimator);
    animatorSet.addListener(
        new EndIconShowAnimatorListener(this));
    fadeOutAnimator = createFadeAnimator(1f, 0f);
    fadeOutAnimator.addListener(
        new EndIconHideAnimatorListener(this));
  }
}
