/*
 * Shows a modal screen where the user picks course content to keep offline, either as a
 * RecyclerView list or, when nothing can be listed, as an empty-state panel. createPresenter
 * builds the presenter from the fragment arguments. onViewCreated builds the views, restores
 * dialogs and saved selections, then hands control to the presenter, which calls back through the
 * viewer methods to show items, the title, the empty state and delete progress. The adapter
 * reports check changes to enable Save, and Save passes the adapter's sync items to the presenter.
 * Cancel, or dismissing the progress dialog, finishes the screen with a need_refresh result.
 */
package com.melnofen.android.offlinecontentselect;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.offlinecontentselect.adapter.OfflineContentSelectAdapter;
import com.melnofen.android.offlinecontentselect.adapter.OfflineContentSelectDecoration;
import com.melnofen.android.offlinecontentselect.adapter.OnItemCheckedStateChangedListener;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfflineContentSelectFragment
        extends ComponentFragment<OfflineContentSelectFragmentPresenter>
        implements OfflineContentSelectViewer, OnItemCheckedStateChangedListener, View.OnClickListener {

    public static final String TAG = OfflineContentSelectFragment.class.getSimpleName();

    public RecyclerView mRecyclerView;
    public OfflineContentSelectAdapter mAdapter;
    public View mEmptyContainer;
    public BbKitButton mCancelButton;
    public BbKitButton mSaveButton;
    /**
     * Holds the selections read back from saved state and is null on a fresh start. It is passed
     * to the adapter on every list update, so the adapter receives the earlier choices.
     */
    public ArrayList<SyncItem> mSyncItems;
    /**
     * Kept so that its OK listener can dismiss it, and reattached by restoreDialogs after the
     * fragment is recreated.
     */
    public BbKitAlertDialog mUnsupportedItemDialog;
    /**
     * Set while a delete progress dialog exists and reset to null by its dismiss listener.
     * dismissDeleteProgressDialog relies on that null to skip a dialog that has already gone.
     */
    public BbKitAlertDialog mDeleteProgressDialog;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first, because the presenter callbacks such as
        // updateOfflineContentSelectItemViewDatas use the adapter, the list and the buttons that
        // it sets.
        initView(view);
        restoreDialogs();

        HashMap<String, Object> presenterStates = null;
        // Saved selections are read before onViewPrepared, so a list the presenter delivers
        // afterwards is given them. On a first start both values stay null.
        if (savedInstanceState != null) {
            presenterStates = (HashMap<String, Object>) savedInstanceState.get("saved_key_presenter_states");
            mSyncItems = savedInstanceState.getParcelableArrayList("saved_key_sync_items");
        }

        mPresenter.onViewPrepared(presenterStates);
    }

    @Override
    public void onDisabledItemClicked(boolean isEmptyFolder) {
        // Picks the empty-folder or unsupported-item title and body, then shows an OK dialog under
        // the tag that restoreDialogs searches for. The dialog gets a listener that dismisses it
        // on OK.
        String title = isEmptyFolder ?
                getResources().getString(R.string.offline_content_select_empty_folder_alert_dialog_title)
                : getResources().getString(R.string.offline_content_select_alert_dialog_title);

        String body = isEmptyFolder ?
                getResources().getString(R.string.offline_content_select_empty_folder_alert_dialog_body)
                : getResources().getString(R.string.offline_content_select_alert_dialog_body);

        mUnsupportedItemDialog = BbKitAlertDialog.createOkayAlertDialog(0, title, body, null);
        setUnsupportedItemDialogListener();
        mUnsupportedItemDialog.show(requireFragmentManager(), "alert_dialog_tag_unsupported_item");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other orientation values, such as undefined, leave the margins as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateListMargins();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offline_content_select_fragment, container, false);
    }

    @Override
    public void updateOfflineContentSelectItemViewDatas(List<OfflineContentItemViewData> dataList, boolean oldPlatform) {
        // The list is made visible before updateListMargins runs, because that method sets margins
        // only on whichever of the list and the empty panel is visible.
        mEmptyContainer.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        updateListMargins();

        mAdapter.updateOfflineContentSelectItemViewDatas(dataList, oldPlatform, mSyncItems);
    }

    @Override
    public void showEmptyView(EmptyState emptyState) {
        mEmptyContainer.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        updateListMargins();

        int emptyImageResId;
        int emptyTitleResId;
        int emptyDescriptionResId;

        // Any state other than CONTENT_ALMOST_READY shows the student-ready image and texts. The
        // presenter's organization flag picks the organization wording wherever a variant exists;
        // the almost-ready title has none.
        if (emptyState == EmptyState.CONTENT_ALMOST_READY) {
            emptyImageResId = R.drawable.offline_content_select_empty_content_ready;
            emptyTitleResId = R.string.offline_content_select_content_almost_ready_title;
            emptyDescriptionResId = mPresenter.isOrganization() ?
                    R.string.offline_content_select_content_almost_ready_description_organization
                    : R.string.offline_content_select_content_almost_ready_description;
        } else {
            emptyImageResId = R.drawable.offline_content_select_empty_student_ready;
            emptyTitleResId = mPresenter.isOrganization() ?
                    R.string.offline_content_select_student_ready_title_organization
                    : R.string.offline_content_select_student_ready_title;

            emptyDescriptionResId = mPresenter.isOrganization() ?
                    R.string.offline_content_select_student_ready_description_organization
                    : R.string.offline_content_select_student_ready_description;
        }

        ImageView emptyImageView = mEmptyContainer.findViewById(R.id.course_content_empty_image);
        emptyImageView.setImageResource(emptyImageResId);

        TextView titleTextView = mEmptyContainer.findViewById(R.id.course_content_empty_title);
        titleTextView.setText(emptyTitleResId);

        TextView descriptionTextView = mEmptyContainer.findViewById(R.id.course_content_empty_description);
        descriptionTextView.setText(emptyDescriptionResId);
    }

    @Override
    public void showTitle(String title) {
        // A null or empty title falls back to the default screen title.
        if (StringUtil.isEmpty(title)) {
            title = getResources().getString(R.string.offline_content_select_default_title);
        }
        setTitle(title);
    }

    @Override
    public void setReturnResult(boolean isNeedRefresh) {
        // Returns RESULT_OK with a need_refresh extra and closes the screen. Cancel sends false,
        // and dismissing the delete progress dialog sends true.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("need_refresh", isNeedRefresh);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter states and the adapter's current sync items under the same keys
        // that onViewCreated reads back.
        outState.putSerializable("saved_key_presenter_states", mPresenter.saveStates());
        outState.putSerializable("saved_key_sync_items", mAdapter.getSyncItems());
    }

    @Override
    public void showDeleteProgressDialog() {
        // Creates the dialog and sets its per-state modals and listeners before it is shown, under
        // the tag that restoreDialogs looks for.
        mDeleteProgressDialog = BbKitAlertDialog.createCompoundDialog(true);
        configureDeleteProgressDialog();
        mDeleteProgressDialog.show(requireFragmentManager(), "alert_dialog_tag_delete_progress");
    }

    @Override
    public void dismissDeleteProgressDialog(boolean isSuccess) {
        // The field is null when the dialog was never shown or was already dismissed, so a late
        // result is ignored.
        if (mDeleteProgressDialog == null) {
            return;
        }

        mDeleteProgressDialog.stop(isSuccess);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons wired in initView reach this method, and any other view id does
        // nothing.
        if (view.getId() == R.id.btn_cancel) {
            closeWithoutRefresh();
        } else if (view.getId() == R.id.btn_save) {
            syncSelectedItems();
        }
    }

    @Override
    public void onItemsCheckStateChanged(List<SyncItem> syncItems, boolean isChecked) {
        // Save follows the isChecked flag the adapter passes, so every change enables or disables
        // it. It starts disabled in initView.
        mSaveButton.setEnabled(isChecked);
    }

    /**
     * Sets the left and right margins of whichever of the list and the empty panel is visible:
     * zero in portrait, or the offline_content_select_left_right_margin dimension in landscape.
     * For example, rotating to landscape while the list shows sets the RecyclerView's side margins
     * to that dimension in pixels and requests a new layout, while the hidden view keeps its old
     * margins.
     */
    public final void updateListMargins() {
        int leftAndRightMargin = DeviceUtil.isPortrait(requireContext()) ?
                0
                : getResources().getDimensionPixelSize(R.dimen.offline_content_select_left_right_margin);

        View listView = mRecyclerView.getVisibility() == View.VISIBLE ? mRecyclerView : mEmptyContainer;

        // Margins can only be set through MarginLayoutParams, so a view with other layout params
        // is left unchanged.
        if (listView != null && listView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
            layoutParams.leftMargin = leftAndRightMargin;
            layoutParams.rightMargin = leftAndRightMargin;
            listView.requestLayout();
        }
    }

    public final void closeWithoutRefresh() {
        setReturnResult(false);
    }

    public final void syncSelectedItems() {
        // Sends the adapter's current sync items to the presenter, not the restored mSyncItems
        // field.
        mPresenter.syncDownloadItems(mAdapter.getSyncItems());
    }

    public final void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mAdapter = new OfflineContentSelectAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        OfflineContentSelectDecoration decoration = new OfflineContentSelectDecoration();
        mRecyclerView.addItemDecoration(decoration);

        // LinearLayoutManager lays the items out as a single vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mCancelButton = view.findViewById(R.id.btn_cancel);
        mSaveButton = view.findViewById(R.id.btn_save);

        mCancelButton.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);
        // Save stays disabled until onItemsCheckStateChanged reports checked items.
        mSaveButton.setEnabled(false);

        mEmptyContainer = view.findViewById(R.id.course_content_empty_container);
    }

    /**
     * Reconnects dialogs that the FragmentManager kept across recreation. The unsupported-item
     * dialog gets its OK listener again, while a leftover delete progress dialog is dismissed
     * without configureDeleteProgressDialog being run on it.
     */
    public final void restoreDialogs() {
        Fragment unsupportedDialogFragment = requireFragmentManager().findFragmentByTag("alert_dialog_tag_unsupported_item");
        if (unsupportedDialogFragment instanceof BbKitAlertDialog) {
            mUnsupportedItemDialog = (BbKitAlertDialog) unsupportedDialogFragment;
            setUnsupportedItemDialogListener();
        }

        Fragment deleteProgressFragment = requireFragmentManager().findFragmentByTag("alert_dialog_tag_delete_progress");
        if (deleteProgressFragment instanceof BbKitAlertDialog) {
            mDeleteProgressDialog = (BbKitAlertDialog) deleteProgressFragment;
            mDeleteProgressDialog.dismiss();
        }
    }

    public final void setUnsupportedItemDialogListener() {
        // Does nothing when no dialog exists. The listener dismisses only on the primary OK tap,
        // and the secondary tap does nothing.
        if (mUnsupportedItemDialog == null) {
            return;
        }
        mUnsupportedItemDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                mUnsupportedItemDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
            }
        });
    }

    public final void configureDeleteProgressDialog() {
        // Gives the progress dialog a modal for each of four states. PREPARE and REPEAT are built
        // from their loading arrays with no message, SUCCESS adds the download-success message and
        // an okay button, and ERROR has an okay button but no message.
        if (mDeleteProgressDialog == null) {
            return;
        }

        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> modalPerState = new HashMap<>(4);
        modalPerState.put(BbKitAlertDialog.DialogState.PREPARE, createDialogModal(R.array.bbkit_dialog_loading_array_prepare));
        modalPerState.put(BbKitAlertDialog.DialogState.REPEAT, createDialogModal(R.array.bbkit_dialog_loading_array_repeat));

        BbKitAlertDialog.DialogModal successModal =
                createDialogModalWithMessage(R.array.bbkit_dialog_loading_array_success, getString(R.string.offline_content_select_download_dialog_success));
        successModal.okayButton();
        modalPerState.put(BbKitAlertDialog.DialogState.SUCCESS, successModal);

        BbKitAlertDialog.DialogModal errorModal =
                createDialogModal(R.array.bbkit_dialog_loading_array_fail);
        errorModal.okayButton();
        modalPerState.put(BbKitAlertDialog.DialogState.ERROR, errorModal);

        mDeleteProgressDialog.setDialogModalHashMap(modalPerState);
        // Any dismissal, after either success or failure, clears the field and closes the screen,
        // asking the caller to refresh.
        mDeleteProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDeleteProgressDialog = null;
                setReturnResult(true);
            }
        });

        // Both buttons dismiss the dialog, which runs the dismiss listener above.
        mDeleteProgressDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                mDeleteProgressDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
                mDeleteProgressDialog.dismiss();
            }
        });
    }

    @NonNull
    public final BbKitAlertDialog.DialogModal createDialogModal(int resId) {
        return createDialogModalWithMessage(resId, null);
    }

    @NonNull
    public final BbKitAlertDialog.DialogModal createDialogModalWithMessage(int resId, @Nullable String message) {
        return new BbKitAlertDialog.DialogModal(0, resId, message, null, null, 0, 0);
    }

    @Override
    public OfflineContentSelectFragmentPresenter createPresenter() {
        String courseId = "";
        String contentId = "";
        String title = "";
        ContentType contentType = null;
        boolean isOrganization = false;
        NeedLoadDetailState needLoadDetailState = NeedLoadDetailState.UNKNOWN;

        Bundle arguments = getArguments();
        if (arguments != null) {
            courseId = arguments.getString(OfflineContentSelectComponent.REQUIRED_PARAMETER_COURSE_ID,
                    "");
            contentId = arguments.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_CONTENT_ID,
                    "");
            title = arguments.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_TITLE,
                    "");

            String contentTypeValue = arguments.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_CONTENT_TYPE,
                    "0");
            contentType = ContentType.fromValue(Integer.parseInt(contentTypeValue));

            // A non-numeric need_load_detail such as "abc" throws NumberFormatException, which is
            // logged while the state stays UNKNOWN.
            try {
                String needLoadDetailValue = arguments.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_NEED_LOAD_DETAIL,
                        String.valueOf(needLoadDetailState.ordinal()));
                needLoadDetailState = NeedLoadDetailState.fromValue(Integer.parseInt(needLoadDetailValue));
            } catch (NumberFormatException e) {
                Logr.error(TAG, e.getMessage());
            }
            String isOrganizationValue = arguments.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_IS_ORGANIZATION,
                    "false");
            // parseBoolean returns true only for "true" in any letter case, so any other text
            // gives false.
            isOrganization = Boolean.parseBoolean(isOrganizationValue);
        }

        // The result of getDataProvider is cast to OfflineContentSelectDataProvider, so this
        // throws ClassCastException if the component was given a provider of another type.
        return new OfflineContentSelectFragmentPresenter(this,
                (OfflineContentSelectDataProvider) getDataProvider(),
                courseId,
                contentId,
                title,
                contentType,
                needLoadDetailState,
                isOrganization);
    }
}
