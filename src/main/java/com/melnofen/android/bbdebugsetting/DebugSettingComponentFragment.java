/*
 * Shows the debug settings as a grouped, always-expanded list and acts as the view side of a
 * presenter that owns loading, saving and click handling. The lifecycle drives the flow: onCreate
 * starts loading, onViewCreated binds the list and pushes content, and onPause saves edits and
 * restores the window's soft input mode. Button items run a presenter background task behind a
 * non-cancelable progress dialog. Single-choice items open a child list fragment, and each item it
 * sends back on dismissSubject is saved and the list is redrawn.
 */
package com.melnofen.android.bbdebugsetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbdebugsetting.adapter.DebugSettingListAdapter;
import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingDataProvider;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;
import com.melnofen.android.bbdebugsetting.mvp.presenter.DebugSettingPresenter;
import com.melnofen.android.bbdebugsetting.mvp.viewer.DebugSettingFragmentViewer;
import com.melnofen.android.bbdebugsetting.mvp.viewer.OnItemClickListener;
import com.melnofen.android.bbdebugsetting.view.DebugSettingDialog;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class DebugSettingComponentFragment extends ComponentFragment<DebugSettingPresenter> implements DebugSettingFragmentViewer, ExpandableListView.OnChildClickListener, OnItemClickListener<SettingItem> {
    public static final String PREDEFINED_SERVER_LIST_DATA_KEY = "predefined_server_list_data_key";
    /**
     * Passed to each single-choice list fragment as its dismiss listener. A PublishSubject does
     * not replay, so only items emitted after subscribeToItemEdits has run reach the presenter.
     */
    public PublishSubject<SettingItem> dismissSubject = PublishSubject.create();
    /**
     * The dialog currently shown, or null once the user closes it; it is found again by tag after
     * the fragment is recreated.
     */
    public DebugSettingDialog progressDialog;

    public DebugSettingListAdapter listAdapter;
    public int savedSoftInputMode;
    public View rootView;

    @Override
    public DebugSettingPresenter createPresenter() {
        // The component's data provider must be a DebugSettingDataProvider, or this cast throws
        // ClassCastException.
        return new DebugSettingPresenter(this, (DebugSettingDataProvider) getDataProvider());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbdebugsetting_main_layout, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts before any view exists. The adapter is only created later in initViewer,
        // so items reach the screen through the showContent call in onViewCreated.
        getPresenter().loadDebugSettingItems();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before initViewer, which finds the list by id inside this view.
        rootView = view;

        setTitle(DebugSettingComponent.COMPONENT_NAME);
        // initViewer creates listAdapter and showContent fills it, so reversing these calls would
        // hand content to a null adapter.
        getPresenter().initViewer();
        getPresenter().showContent();
        restoreProgressDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Remember the current soft input mode so it can be restored in onPause.
        savedSoftInputMode = requireActivity().getWindow().getAttributes().softInputMode;
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onPause() {
        // Edits are saved before the window's original soft input mode is restored, and super is
        // called last.
        mPresenter.saveDataOnNecessary();
        mPresenter.saveSettingItems();
        requireActivity().getWindow().setSoftInputMode(savedSoftInputMode);
        super.onPause();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        mPresenter.dispatchItemClickEvent(groupPosition, childPosition);
        // Returning true marks the click as handled, so the list takes no default action for it.
        return true;
    }

    @Override
    public void initViewer() {
        ExpandableListView view = rootView.findViewById(R.id.bbdebugsetting_main_container);
        view.setClickable(true);
        listAdapter = new DebugSettingListAdapter(getActivity(), this);
        view.setAdapter(listAdapter);
        view.setOnChildClickListener(this);
        // Begins forwarding edits returned from single-choice list fragments to the presenter.
        subscribeToItemEdits();
    }

    @Override
    public void showProgressDialog(SettingItem settingItem) {
        // The tag passed to show below is the one restoreProgressDialog searches for after a
        // recreation.
        progressDialog = DebugSettingDialog.createDialog(settingItem.getTitle());
        configureProgressDialog();
        progressDialog.show(requireFragmentManager(), "debug_setting_progress_dialog_tag");
    }

    @Override
    public void dismissProgressDialog(boolean isSuccess, String message) {
        // Results that arrive after the user has closed the dialog find the field already nulled
        // and are dropped.
        if (progressDialog == null) {
            return;
        }

        progressDialog.stop(isSuccess, message);
    }

    @Override
    public void showSingleChoiceItem(SettingItem item) {
        DebugSettingSingleChoiceListFragment listFragment = new DebugSettingSingleChoiceListFragment();
        listFragment.setFragmentDismissListener(dismissSubject);
        Bundle bundle = new Bundle();
        // The chosen item travels to the list fragment as a Parcelable under this key.
        bundle.putParcelable(PREDEFINED_SERVER_LIST_DATA_KEY, item);
        listFragment.setArguments(bundle);

        // The list fragment replaces the container's content and goes on the back stack, so Back
        // returns to the settings list.
        requireFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.bbdebugsetting_fragment_container, listFragment)
                .addToBackStack("DebugSettingComponentFragment")
                .commit();
    }

    @Override
    public void showCurrentServer(SettingServerItem serverItem) {
        Toast.makeText(getActivity(), serverItem.getHost(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showContent(@NonNull List<SettingGroup> groups) {
        listAdapter.setItemData(groups);
    }

    @Override
    public List<SettingGroup> getEditedDataFromAdapter() {
        // Returns the adapter's own group list rather than a copy. It is null if no non-empty data
        // was ever set.
        return listAdapter.getData();
    }

    @Override
    public void onClick(View view, SettingItem item) {
        // Called by button rows in the adapter.
        mPresenter.doBackgroundTask(item);
    }

    public final void subscribeToItemEdits() {
        // observeOn moves each emission to the main thread, so presenter and adapter updates run
        // on the UI thread whichever thread emits.
        dismissSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SettingItem>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Under Rx rules, no further items reach this subscriber after an error, so later
                // edits stop being saved.
                Logr.error(e.getMessage());
            }

            @Override
            public void onNext(SettingItem item) {
                // Saves first, then redraws, so the list shows the edited value.
                mPresenter.saveEditedSingleSelectorItem(item);
                mPresenter.showContent();
            }
        });
    }

    public final void restoreProgressDialog() {
        // A dialog left in the fragment manager after recreation is rebound to this fragment's
        // listener and then dismissed at once, so it never outlives a recreation.
        Fragment fragment = requireFragmentManager().findFragmentByTag("debug_setting_progress_dialog_tag");
        if (fragment instanceof DebugSettingDialog) {
            progressDialog = (DebugSettingDialog) fragment;
            configureProgressDialog();
            progressDialog.dismiss();
        }
    }

    /**
     * Without a current dialog there is nothing to configure.
     */
    public final void configureProgressDialog() {
        if (progressDialog == null) {
            return;
        }

        // The close click both dismisses the dialog and clears the field, so later calls to
        // dismissProgressDialog ignore it.
        progressDialog.setOnDialogClickedListener(new DebugSettingDialog.OnDialogClickedListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        });
        // Back presses and outside touches cannot close the dialog; only its click listener can.
        progressDialog.setCancelable(false);
    }
}
