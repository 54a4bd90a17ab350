/*
 * Releases the held Releasable when the unsubscribe callback fires.
 */
package unnamed;

import com.melnofen.android.base.util.anim.OnUnsubscribedCallback;

public class UnsubscribeCallback extends OnUnsubscribedCallback {
    public final Releasable releasable;

    public UnsubscribeCallback(AnimatorEventOnSubscribe animatorEventOnSubscribe, Releasable releasable) {
        this.releasable = releasable;
    }

    /**
     * Every onUnsubscribe call is passed straight on to release.
     */
    @Override // com.melnofen.android.base.util.anim.OnUnsubscribedCallback
    public void onUnsubscribe() {
        this.releasable.release();
    }
}
