/*
 * Turns a result bundle into AssetPackStates, built with the weight tracker and pack names
 * captured at construction, and passes them to the inherited task source's b method.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackStates;

import java.util.List;

public final class AssetPackStatesListener extends AssetPackCallbackBase<AssetPackStates> {
    public final WeightTracker session;
    public final List<String> packNames;

    public AssetPackStatesListener(PackStateCallback packStateCallback, com.google.android.play.core.tasks.i task,
            WeightTracker session, List packNames) {
        super(packStateCallback, task);
        this.session = session;
        this.packNames = packNames;

    }

    @Override
    public final void a(int resultCode, Bundle bundle) {
        // The base class sees the same result code and bundle before the states are built.
        super.a(resultCode, bundle);
        // packNames comes from a raw List, so its elements are taken to be strings here.
        this.taskSource.b(AssetPackStates.a(bundle, session, packNames));
    }
}
