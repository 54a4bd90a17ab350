/*
 * Error callback of the settings list load.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Logs a failed load of the setting entries; the list stays empty.
 */
public class SettingsErrorHandler implements Action1<Throwable> {
    public final SettingsPresenter presenter;

    public SettingsErrorHandler(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        // Nothing is passed to the viewer, so the screen gets no error state from this path.
        Logr.error("SettingsPresenter", "Failed to load the setting entries.", throwable);
    }
}
