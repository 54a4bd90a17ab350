/*
 * Adapts a Play Core task success to the PackStateCallback: the task's result is ignored and the
 * callback's onStatesLoaded is called instead.
 */
package unnamed;

import com.google.android.play.core.tasks.OnSuccessListener;

public final class AssetPackSuccessListener implements OnSuccessListener {
    public final PackStateCallback callback;

    public AssetPackSuccessListener(PackStateCallback packStateCallback) {
        this.callback = packStateCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.onStatesLoaded();
    }
}
