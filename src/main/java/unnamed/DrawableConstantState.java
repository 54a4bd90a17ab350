/*
 * A constant state whose newDrawable hands back the very SharedStateDrawable it holds and which
 * reports no changing configurations.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableConstantState extends Drawable.ConstantState {
  public final SharedStateDrawable drawable;

  public DrawableConstantState(SharedStateDrawable drawable) {
    this.drawable = drawable;
  }

  @NonNull
  @Override
  public Drawable newDrawable() {
    return drawable;
  }

  @Override
  public int getChangingConfigurations() {
    return 0;
  }
}
