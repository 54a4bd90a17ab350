/*
 * Builds an ObjectAnimator that drives a PointF property along a Path, and chooses how by API
 * level.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

public abstract class PathAnimatorFactory {
	public static <T> ObjectAnimator createPathAnimator(T object, Property<T, PointF> property, Path path) {
		// From API 21 ofObject takes the Path directly; below that, a PathPropertyAdapter is
		// animated as a float from 0 to 1.
		if (Build.VERSION.SDK_INT >= 21) {
			return ObjectAnimator.ofObject(object, property, null, path);
		} else {
			return ObjectAnimator.ofFloat(object, new PathPropertyAdapter(property, path), 0.0F, 1.0F);
		}
	}
}
