/*
 * Wraps one animation and calls the parent's endViewTransition for the view once the animation has
 * finished or has stopped being driven. Each getTransformation sets pending. run, first posted to
 * the parent in the constructor, ends the transition when the animation has finished or no frame
 * came since the last run. Otherwise it clears pending and posts itself again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.core.view.OneShotPreDrawListener;

public class ViewTransitionAnimation extends AnimationSet implements Runnable {
  public boolean ended;
  public final ViewGroup parent;
  public boolean pending = true;
  public boolean started;
  public final View view;
  
  public ViewTransitionAnimation(@NonNull Animation animation, @NonNull ViewGroup parent, @NonNull View view) {
    super(false);
    this.parent = parent;
    this.view = view;
    this.addAnimation(animation);
    parent.post(this);
  }
  
  @Override
  public boolean getTransformation(long currentTime, Transformation outTransformation) {
    this.pending = true;
    // Once the wrapped animation is done, the wrapper keeps returning true until run marks it
    // ended, so the animation stays active until the transition is closed.
    if (this.started) {
      if (this.ended) {
        return false;
      }
      return true;
    } 
    // A false result means the wrapped animation has finished, so run is scheduled for just before
    // the parent's next draw.
    if (!super.getTransformation(currentTime, outTransformation)) {
      this.started = true;
      OneShotPreDrawListener.add(this.parent, this);
    } 
    return true;
  }
  
  @Override
  public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
    this.pending = true;
    if (this.started) {
      if (this.ended)
        return false; 
      return true;
    } 
    if (!super.getTransformation(currentTime, outTransformation, scale)) {
      this.started = true;
      OneShotPreDrawListener.add(this.parent, this);
    } 
    return true;
  }
  
  @Override
  public void run() {
    // Example: if two posted runs pass with no getTransformation in between, pending stays false
    // and the transition ends even though the animation never finished.
    if (this.started || !this.pending) {
      this.parent.endViewTransition(this.view);
      this.ended = true;
      return;
    } 
    this.pending = false;
    this.parent.post(this);
  }
}
