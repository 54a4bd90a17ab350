/*
 * Phone screen that lists a course's collaborative sessions and acts as the viewer for
 * CourseCollabSessionsFragmentPresenter. The presenter is built from the fragment arguments and
 * gets the saved state map in onViewPrepared. It then calls back to fill the RecyclerView adapter,
 * show the settings sheet, open a launch URL or run the loading dialog. Row clicks go to the
 * presenter, and the settings menu choices come back through onMenuItemClick. The loading dialog
 * is stored in the fragment manager under a fixed tag, so after recreation it is found again and
 * dismissed before the presenter starts.
 */
package com.melnofen.android.coursecollabsessions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.coursecollabsessions.adapter.CourseCollabSessionsAdapter;
import com.melnofen.android.coursecollabsessions.adapter.CourseCollabSessionsDecoration;
import com.melnofen.android.coursecollabsessions.adapter.OnItemClickedListener;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseCollabSessionsFragment
        extends ComponentFragment<CourseCollabSessionsFragmentPresenter>
        implements CourseCollabSessionsViewer, OnItemClickedListener<CourseCollabSessionsViewData>, PopupMenu.OnMenuItemClickListener {

    public RecyclerView recyclerView;
    public CourseCollabSessionsAdapter adapter;

    /**
     * Created in initView. The tablet subclass overrides showing and cancelling and uses a popup
     * menu instead.
     */
    public BbKitBottomSheetDialog bottomSheetDialog;
    /**
     * The row view clicked last. It is the anchor for the tablet popup and is re-enabled when the
     * click lock expires.
     */
    public View mSelectedView;
    /**
     * Static, so one lock covers every instance of this fragment in the process. It stays true for
     * 1000 ms after each accepted click.
     */
    public static boolean itemClickLocked = false;

    /**
     * Null when no loading dialog exists. The dismiss listener set in configureLoadingDialog
     * clears it, so the next showLoadingDialog creates a new one.
     */
    public BbKitAlertDialog loadingDialog;

    public CourseCollabSessionsFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_collab_sessions_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // Order matters here. initView creates recyclerView and the adapter, which the margin
        // update and the presenter's list callback both need. The presenter starts last.
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        updateHorizontalMargins(recyclerView);
        recoverLoadingDialog();

        HashMap<String, Object> stateMap = null;
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState. The raw cast gives the
            // presenter the map it returned from onSaveStates.
            stateMap = (HashMap) savedInstanceState.get("course_collab_sessions_saved_presenter_states");
        }
        mPresenter.onViewPrepared(stateMap);
    }

    @Override
    public void showBottomSheetDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    @Override
    public void doStartComponent(String url){

        IntentUtil.openWebUrl(getActivity(), url);
    }

    /**
     * Sets up the list with a vertical LinearLayoutManager, the item decoration and an adapter
     * that reports row clicks to this fragment. It also builds the settings bottom sheet.
     */
    public final void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new CourseCollabSessionsAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CourseCollabSessionsDecoration());
        recyclerView.setAdapter(adapter);

        initBottomSheetDialog();
    }

    public void initBottomSheetDialog() {
        bottomSheetDialog = new BbKitBottomSheetDialog(requireContext());
        bottomSheetDialog.updateData(R.menu.course_collab_sessions_setting_options);
        bottomSheetDialog.setMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save_guest_link_url) {
            mPresenter.saveGuestLinkUrl();
        } else if (item.getItemId() == R.id.action_cancel) {
            cancelBottomSheetDialog();
        }
        return false;
    }

    public void cancelBottomSheetDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void saveGuestLinkUrl(String guestLinkUrl) {
        // Copies the URL first, then closes the sheet or, on tablet, the popup.
        copyToClipboard(guestLinkUrl, getActivity());
        cancelBottomSheetDialog();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's list and guest link go into the bundle under the key read back in
        // onViewCreated.
        outState.putSerializable("course_collab_sessions_saved_presenter_states", mPresenter.onSaveStates());
    }

    @Override
    public void updateCourseCollabSessionsViewDatas(List<CourseCollabSessionsViewData> courseCollabSessionsViewDatas) {
        adapter.updateCourseCollabSessionsViewDatas(courseCollabSessionsViewDatas);
    }

    /**
     * Missing arguments fall back to an empty course id and false. is_organization arrives as a
     * string: "TRUE" gives true, and any other value gives false. The data provider must be a
     * CourseCollabSessionsDataProvider, or the cast throws ClassCastException.
     */
    @Override
    public CourseCollabSessionsFragmentPresenter createPresenter() {
        Bundle arguments = getArguments();
        String courseId = "";
        boolean isOrganization = false;
        if (arguments != null) {
            courseId = arguments.getString(CourseCollabSessionsComponent.REQUIRED_PARAM_COURSE_ID, "");
            isOrganization = Boolean.parseBoolean(arguments.getString(CourseCollabSessionsComponent.OPTIONAL_PARAM_IS_ORGANIZATION, "false"));
        }

        CourseCollabSessionsDataProvider dataProvider = (CourseCollabSessionsDataProvider) getDataProvider();
        return new CourseCollabSessionsFragmentPresenter(this, dataProvider, courseId, isOrganization);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
        }
        configureLoadingDialog();
        loadingDialog.show(requireFragmentManager(), "course_collab_sessions_loading_dialog_tag");
    }

    @Override
    public void stopLoadingDialog(boolean success) {
        closeLoadingDialog(success);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are recomputed only for portrait or landscape. Other orientation values, such as
        // undefined, leave them as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateHorizontalMargins(recyclerView);
        }
    }

    /**
     * horizontalMargins stays 0 except on a tablet that is not in portrait, so a phone in
     * landscape gets 0. The margins are applied only when the view's layout params support
     * margins. requestLayout makes the new values take effect.
     */
    public final void updateHorizontalMargins(final View view) {
        //for tablet landscape set horizontal margins
        int horizontalMargins = 0;
        boolean isLandscape = DeviceUtil.isTablet(requireContext()) && !DeviceUtil.isPortrait(requireContext());
        if (isLandscape) {
            horizontalMargins = getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_margin);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            marginLayoutParams.leftMargin = horizontalMargins;
            marginLayoutParams.rightMargin = horizontalMargins;
            view.requestLayout();
        }
    }

    @Override
    public void showTitle() {
        setTitle(getString(R.string.bb_course_collab_sessions_title));
    }

    @Override
    public void onItemClicked(View view, CourseCollabSessionsViewData viewData, Type type) {
        if (itemClickLocked) {
            return;
        }
        mSelectedView = view;
        mPresenter.onItemClicked(viewData, type);

        itemClickLocked = true;
        mSelectedView.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                itemClickLocked = false;
                mSelectedView.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * A descRes of 0 means no description, so the string is looked up only for a non-zero id. The
     * other fields of the modal are passed as 0 or empty.
     */
    public final BbKitAlertDialog.DialogModal createDialogModal(@ArrayRes int textRes, @StringRes int descRes, @StringRes int buttonRes) {
        String desc = "";
        if (descRes != 0){
            desc = getString(descRes);
        }
        return new BbKitAlertDialog.DialogModal(0, textRes, "", desc, "", buttonRes, 0);
    }

    /**
     * When the fragment is recreated, a loading dialog left in the fragment manager under the tag
     * is taken back. Its states and listeners are set again for this fragment, and then it is
     * dismissed, so no stale loading dialog stays on screen.
     */
    public final void recoverLoadingDialog() {
        Fragment dialogFragment = requireFragmentManager().findFragmentByTag("course_collab_sessions_loading_dialog_tag");
        if (dialogFragment instanceof BbKitAlertDialog) {
            loadingDialog = (BbKitAlertDialog) dialogFragment;
            configureLoadingDialog();
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing while loadingDialog is null. Only the ERROR state carries a description and an
     * okay button. The primary button dismisses the dialog, and dismissal clears the field.
     * Touching outside and back presses cannot cancel it.
     */
    public final void configureLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> states = new HashMap<>();
        states.put(BbKitAlertDialog.DialogState.PREPARE, createDialogModal(R.array.bbkit_dialog_loading_array_prepare, 0, 0));
        states.put(BbKitAlertDialog.DialogState.REPEAT, createDialogModal(R.array.bbkit_dialog_loading_array_repeat, 0, 0));
        states.put(BbKitAlertDialog.DialogState.SUCCESS, createDialogModal(R.array.bbkit_dialog_loading_array_success, 0, 0));
        states.put(BbKitAlertDialog.DialogState.ERROR, createDialogModal(R.array.bbkit_dialog_loading_array_fail, R.string.bb_course_collab_sessions_get_launch_info_error, com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay));
        loadingDialog.setDialogModalHashMap(states);
        loadingDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                // The field is read again at tap time because the dismiss listener may already
                // have set it to null.
                if (getLoadingDialog() != null) {
                    getLoadingDialog().dismiss();
                }
            }
        });

        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setLoadingDialog(null);
            }
        });

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    /**
     * On success the dialog closes at once. On failure it is not dismissed here: stop(false) is
     * called, and the primary-button listener closes it later.
     */
    public final void closeLoadingDialog(boolean success) {
        if (loadingDialog == null) {
            return;
        }
        if (success) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.stop(success);
        }
    }

    public final void copyToClipboard(String content, Context context) {
        // Below Honeycomb the older android.text.ClipboardManager takes plain text. Newer versions
        // set a plain-text ClipData with a fixed label as the primary clip.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(content);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("label_guest_link_url", content);
            clipboard.setPrimaryClip(clip);
        }
    }

    private BbKitAlertDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Returns the value it has just stored, so the dismiss listener's call yields null.
     */
    private BbKitAlertDialog setLoadingDialog(BbKitAlertDialog loadingDialog) {
        return this.loadingDialog = loadingDialog;
    }
}
