/*
 * Success callback of the settings list load.
 */
package unnamed;

import com.melnofen.android.bbsettings.SettingsViewer;
import com.melnofen.android.bbsettings.adapter.SettingsEntry;

import java.util.List;

import rx.functions.Action1;

/**
 * Hands the loaded setting entries to the presenter's viewer.
 */
public class SettingsEntriesSubscriber implements Action1<List<SettingsEntry>> {
    public final SettingsPresenter presenter;

    public SettingsEntriesSubscriber(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The viewer is read through the presenter's static accessor and cast to SettingsViewer; any
     * other viewer type fails with a ClassCastException.
     */
    @Override
    public void call(List<SettingsEntry> entries) {
        ((SettingsViewer) SettingsPresenter.getViewer(presenter)).onSettingListLoaded(entries);
    }
}
