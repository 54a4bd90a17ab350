/*
 * Transition listener that, on end, removes the finished transition from the ArrayList stored in
 * the map under listener.b, then unregisters itself so it runs once per transition.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import java.util.ArrayList;

public class TransitionEndListener extends TransitionListenerAdapter {
    public final TransitionManager.a listener;
    public final ArrayMap runningTransitions;

    public TransitionEndListener(TransitionManager.a listener, ArrayMap arrayMap) {
        this.listener = listener;
        this.runningTransitions = arrayMap;
    }

    /**
     * If the map has no entry for that key, get returns null and the remove throws
     * NullPointerException before the listener is removed.
     */
    @Override // androidx.transition.TransitionListenerAdapter, androidx.transition.Transition.TransitionListener
    public void onTransitionEnd(@NonNull Transition transition) {
        ((ArrayList) this.runningTransitions.get(this.listener.b)).remove(transition);
        transition.removeListener(this);
    }
}
