/*
 * Shows one content setting for editing, either as a free-text description or as a list of
 * options, and sends each change back to the target fragment through onActivityResult.
 * onCreateView inflates the layout once and calls initVar, which reads the arguments, binds the
 * views and lets configureView choose the mode from detailsType. In description mode every edit
 * sends the whole text with REQUEST_CODE_TEXT_EDIT. In list mode OptionsListAdapter calls
 * onContentClick or removeSequenceOption, and a chosen option is sent with
 * REQUEST_CODE_OPTION_SELECTION. A target fragment must be set before any edit or tap, because
 * both result methods use getTargetFragment() without a check.
 */
package com.melnofen.android.bbcoursecontentsettings.optionsfragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsCreateAccessibilityHelper;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsUiUtil;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

import org.jetbrains.annotations.NotNull;

public class CourseContentSettingsInputFragment extends BbFragment implements BbToolbar.OnToolbarChildClickListener, TextWatcher,
        OptionsListAdapter.ContentItemClick {

    public BbKitEditText contentEditText;
    public CourseContentSettingsConstants.DetailsType detailsType;
    public CourseContentSettingsConstants.DetailsType selectedDetailsType;
    public ContentSettingsDetail.DetailItemType visibilityType;
    public String editDescription; // Contains original content description
    public RecyclerView optionsList;
    public OptionsListAdapter optionsAdapter;
    public SettingsOptionsMenu selectedOption;
    /**
     * Read with getInt, so it is 0 when the caller passes no attempts count.
     */
    public int attemptsCount;
    public boolean isSequential;
    public LinearLayout optionsContainer;
    public BbToolbar toolbar;
    public View rootView;
    public CourseViewType courseViewType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is created again, for example after a
        // back-stack return, initVar and configureView do not run a second time and the existing
        // views keep their state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbcourse_content_settings_input, container, false);
            // This changes the activity's window, so the pan behaviour stays in effect after this
            // fragment is gone.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            initVar(rootView);
        }
        return rootView;
    }

    /**
     * getArguments() must not be null. Serializable values that are absent come back null, and a
     * null detailsType falls into the list branch of configureView without any title.
     */
    public final void readArguments() {
        detailsType = (CourseContentSettingsConstants.DetailsType) getArguments().getSerializable("DETAILS_TYPE");
        visibilityType = (ContentSettingsDetail.DetailItemType) getArguments().getSerializable("VISIBILITY_TYPE");
        editDescription = getArguments().getString("EDIT_DESCRIPTION");
        attemptsCount = getArguments().getInt("ATTEMPTS_COUNT");
        isSequential = getArguments().getBoolean("IS_SEQUENTIAL", false);
        courseViewType = (CourseViewType) getArguments().getSerializable("COURSE_VIEW_TYPE");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each keystroke sends the full current text, so the target always holds the latest
        // description without a separate save step.
        returnTextResult();
    }

    public final void returnTextResult() {
        // The intent is never started; it only carries the extras to onActivityResult.
        Intent data = new Intent(getActivity(), CourseContentSettingsInputFragment.class);
        data.putExtra("content", contentEditText.getText().toString());
        getTargetFragment().onActivityResult(CourseContentSettingsConstants.REQUEST_CODE_TEXT_EDIT, Activity.RESULT_OK, data);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void configureView() {
        // Every detailsType other than DESCRIPTION, including null, is shown as an option list.
        if (detailsType == CourseContentSettingsConstants.DetailsType.DESCRIPTION) {
            setTitle(getString(R.string.bbcoursecontentsettings_description));
            // The text is set before the watcher is attached, so loading the original description
            // does not send a result.
            contentEditText.setText(editDescription);
            contentEditText.addTextChangedListener(this);
            contentEditText.requestFocus();
            KeyboardUtil.showKeyboard(getActivity());
        } else {

            if (detailsType == CourseContentSettingsConstants.DetailsType.VISIBILITY) {
                setTitle(getString(R.string.bbcoursecontentsettings_visibility));
            } else if (detailsType == CourseContentSettingsConstants.DetailsType.ATTEMPTS) {
                setTitle(getString(R.string.bbcoursecontentsettings_attempts_allowed));
            }
            contentEditText.setVisibility(View.GONE);
            optionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter decides from visibilityType and isSequential whether taps start a
            // removal confirmation instead of a selection.
            optionsAdapter = new OptionsListAdapter(getActivity(), detailsType, visibilityType, attemptsCount, courseViewType, isSequential);
            optionsAdapter.setItemClickListener(this);
            optionsList.setAdapter(optionsAdapter);
            new CourseContentSettingsCreateAccessibilityHelper(toolbar, this);
        }
    }

    public final void returnOptionResult() {
        Intent data = new Intent(getActivity(), CourseContentSettingsInputFragment.class);
        data.putExtra("CONTENT_DETAILS_TYPE", selectedDetailsType);
        // Holds the values stored by onContentClick; before any tap both extras would be null.
        data.putExtra("CONTENT_DETAILS_VALUE", selectedOption);
        getTargetFragment().onActivityResult(CourseContentSettingsConstants.REQUEST_CODE_OPTION_SELECTION, Activity.RESULT_OK, data);
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onMenuIconClick() {

    }

    @Override
    public void onNavigationIconClick() {
        KeyboardUtil.hideKeyboard(getActivity(), contentEditText);
        // No result is sent on back, since each edit or selection has already been delivered.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onContentClick(CourseContentSettingsConstants.DetailsType selectedDetailsType, SettingsOptionsMenu selectedOption) {
        // Both fields must be set before returnOptionResult, which reads them rather than taking
        // parameters.
        this.selectedDetailsType = selectedDetailsType;
        this.selectedOption = selectedOption;
        returnOptionResult();
    }

    @Override
    public void removeSequenceOption(CourseContentSettingsConstants.DetailsType selectedDetailsType, final int position) {

        // Confirming calls selectOption on the adapter, which turns remove mode off and reports
        // that row through onContentClick, so a confirmed removal is delivered as an ordinary
        // selection. Cancelling only closes the dialog and leaves remove mode on.
        showDialog(getString(R.string.bbcoursecontentsettings_remove_sequence_title),
                getString(R.string.bbcoursecontentsettings_remove_sequence_description),
                null,
                getString(R.string.bbcoursecontentsettings_alert_remove_button),
                getString(R.string.bbcoursecontentsettings_cancel_button),
                new BbKitAlertDialog.AlertDialogListenerAdapter() {
                    @Override
                    public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                        optionsAdapter.selectOption(position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });

    }

    public void initVar(View view) {

        // Arguments are read first because configureView depends on detailsType and the other
        // values.
        readArguments();

        toolbar = (BbToolbar) view.findViewById(R.id.bb_toolbar);
        contentEditText = (BbKitEditText) view.findViewById(R.id.announcement_new_content_et);
        optionsList = (RecyclerView) view.findViewById(R.id.rv_list);
        optionsContainer = (LinearLayout) view.findViewById(R.id.options_parent_container);

        toolbar.setNavIconStyle(Component.Mode.PUSHED);
        toolbar.setOnToolbarChildClickListener(this);
        // Applied once here and again on each portrait or landscape change in
        // onConfigurationChanged.
        CourseContentSettingsUiUtil.checkPageMargin(optionsContainer);
        configureView();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape recompute the margins; any other orientation value leaves
        // them as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_LANDSCAPE:
                CourseContentSettingsUiUtil.checkPageMargin(optionsContainer);
        }
    }
}
