/*
 * Transition epicenter callback that returns the Rect it was built with for every transition; the
 * host argument is not stored.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public class EpicenterRectCallback extends Transition.EpicenterCallback {
	public final Rect epicenter;

	public EpicenterRectCallback(TransitionHost host, Rect rect) {
		epicenter = rect;
	}

	@Override
	public Rect onGetEpicenter(Transition transition) {
		return epicenter;
	}
}
