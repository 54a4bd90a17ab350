/*
 * Shows the settings menu as a vertical list and sends taps on to navigation. Once the view
 * exists, onViewCreated finds the RecyclerView, and initList wires up an adapter and asks the
 * presenter to load settings. The result comes back through onSettingListLoaded, which hands the
 * entries to the adapter on the UI thread. Tapping an entry starts the component named by that
 * entry.
 */
package com.melnofen.android.bbsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbsettings.adapter.SettingsEntry;
import com.melnofen.android.bbsettings.adapter.SettingsListAdapter;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;

import java.util.List;

import unnamed.SettingsPresenter;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SettingsFragment extends ComponentFragment<SettingsPresenter> implements SettingsViewer {
    public SettingsViewer viewer;
    public SettingsListAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * The layout manager and adapter are attached before loadSettings is called, so a result
     * delivered to onSettingListLoaded always finds an adapter to fill. recyclerView must already
     * be set when this runs.
     */
    public final void initList() {
        viewer = this;
        adapter = new SettingsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        mPresenter.loadSettings();
        showOfflineBarIfNotConnectedToInternet();
    }

    @Override
    public String getScreenTag() {
        // The tag is "settings" followed by the network-status suffix; requireActivity makes this
        // throw if the fragment is not attached.
        return "settings" + TelemetryUtil.getPageNetworkStatusTag(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_fragment, container, false);
    }

    @Override
    public void onItemClick(SettingsEntry entry) {
        startComponent(entry.getTargetComponent());
    }

    @Override
    public void onSettingListLoaded(final List<SettingsEntry> entries) {
        // Posting to the UI thread keeps the adapter update and its notifyDataSetChanged off any
        // background thread the result arrives on, since RecyclerView must be changed on the main
        // thread.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setSettingsMenus(entries, viewer);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(view.getContext().getString(R.string.settings_help));
        // Must be looked up before initList runs, because initList dereferences recyclerView
        // straight away.
        recyclerView = view.findViewById(R.id.setting_rv);
        initList();
    }

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter(this, (SettingDataProvider) getDataProvider());
    }
}
