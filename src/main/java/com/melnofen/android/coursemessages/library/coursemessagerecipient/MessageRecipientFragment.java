/*
 * Full-screen recipient list that opens a compose bottom sheet when a recipient is tapped.
 * createRecipientFragment packs the course id, recipients, user id and flags into arguments. On
 * each onCreateView, readArguments unpacks them before initView, and onViewCreated then hands the
 * list to the adapter. The fragment is its own viewer and its own item-click listener, and it
 * forwards activity results to the Ultra compose sheet it last opened.
 */
package com.melnofen.android.coursemessages.library.coursemessagerecipient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageRecipientFragment extends ComponentFragment implements View.OnClickListener, MessageRecipientViewer, MessageRecipientAdapter.ItemClickListener{
    public View rootView;
    public String courseId;
    public boolean isOrganization;
    public String userId;
    public RecyclerView mRecyclerView;
    public MessageRecipientAdapter mMessageRecipientAdapter;
    public ArrayList<ProfileModel> recipientList;
    public boolean isUltra;
    public UltraComposeMessageBottomSheetFragment ultraComposeFragment;
    public BbKitDoubleTapChecker doubleTapChecker;
    public boolean isClosed;

    public MessageRecipientFragment() {
    }

    /**
     * The profiles list is put into the bundle as a Serializable, so it must be serializable;
     * readArguments casts it back to ArrayList.
     */
    public static MessageRecipientFragment createRecipientFragment(String courseId,
                                                                   List<ProfileModel> profiles, String userId, boolean isUltra, boolean isOrganization, boolean isClosed) {
        MessageRecipientFragment fragment = new MessageRecipientFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putSerializable("recipient_list", (Serializable) profiles);
        bundle.putString("user_id", userId);
        bundle.putBoolean("is_ultra", isUltra);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putBoolean("is_closed", isClosed);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Each field is set only when its key is present, so a missing key leaves that field at its
     * current value (null or false on a fresh fragment), and null arguments change nothing.
     */
    public final void readArguments() {
        if (getArguments() == null) {
            return;
        }
        if (getArguments().containsKey("course_id")) {
            courseId = getArguments().getString("course_id");
        }
        if (getArguments().containsKey("is_organization")) {
            isOrganization = getArguments().getBoolean("is_organization");
        }

        if (getArguments().containsKey("recipient_list")) {
            recipientList = ((ArrayList<ProfileModel>) getArguments().getSerializable("recipient_list"));
        }
        if (getArguments().containsKey("user_id")) {
            userId = getArguments().getString("user_id");
        }
        if (getArguments().containsKey("is_ultra")) {
            isUltra = getArguments().getBoolean("is_ultra");
        }
        if (getArguments().containsKey("is_closed")) {
            isClosed = getArguments().getBoolean("is_closed");
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void initView(View rooView) {
        mRecyclerView = (RecyclerView) rooView.findViewById(R.id.id_course_overview_rv);
        rooView.findViewById(R.id.iv_close_recipient).setOnClickListener(this);

        // This reads courseId, so readArguments must already have run. The check goes by the
        // course id, not by the isUltra argument.
        if (!CommonUtil.isUltra(courseId)) {
            rooView.findViewById(R.id.recipient_header_divider).setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // This fragment is passed twice: once as the viewer handed to each row and once as the
        // click listener.
        mMessageRecipientAdapter = new MessageRecipientAdapter(getActivity(), this,this);
        mRecyclerView.setAdapter(mMessageRecipientAdapter);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        mRecyclerView.setItemAnimator(null);
        // Outside accessibility mode, touches are not split across rows, so two rows can't receive
        // simultaneous taps.
        if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            mRecyclerView.setMotionEventSplittingEnabled(false);
        }

        // Taps within 600 ms of one another count as repeats and are dropped in onItemClick.
        doubleTapChecker = new BbKitDoubleTapChecker(600L);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        KeyboardUtil.hideKeyboard(getActivity(), rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Ultra sheet is kept in a field, so only it receives forwarded results.
        if (ultraComposeFragment != null) {
            ultraComposeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackEvent() {
        Intent intent = new Intent();
        // Sets an OK result with an empty intent before the default back handling runs.
        setResult(Activity.RESULT_OK, intent);
        return super.onBackEvent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_recipient && getActivity() != null) {
            // On tablets the container background is cleared before leaving; onDestroy repeats
            // this.
            if (DeviceUtil.isTablet(getActivity())) {
                rootView.findViewById(R.id.frame_tablet_container).setBackground(null);
            }

            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and reused if the view is recreated, but
        // readArguments and initView run on every call, which builds a new adapter each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bb_fragment_course_message_list_view, container, false);
        }
        readArguments();
        initView(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (DeviceUtil.isTablet(getActivity())) {
            rootView.findViewById(R.id.frame_tablet_container).setBackground(null);
        }

        super.onDestroy();
    }


    @Override
    public void onItemClick(ProfileModel profile) {
        // The double-tap check runs first; after it, a set isClosed flag blocks any compose sheet
        // from opening.
        if (doubleTapChecker.isMultipleTap()) {
            return;
        }

        if (isClosed){
            return;
        }

        // The Ultra sheet is kept in ultraComposeFragment for result forwarding. The other sheet
        // needs setUpBbEditor called with this fragment after show.
        if (isUltra) {
            ultraComposeFragment = new UltraComposeMessageBottomSheetFragment(courseId, isOrganization, profile, false);
            ultraComposeFragment.show(getChildFragmentManager(), ultraComposeFragment.getTag());
        } else {
            ComposeMessageBottomSheetFragment fragment = new ComposeMessageBottomSheetFragment(profile, courseId, isOrganization, false);
            fragment.show(getChildFragmentManager(), fragment.getTag());
            fragment.setUpBbEditor(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreateView, so the adapter exists. A null list from missing arguments
        // shows zero rows.
        showMessageRecipientList(recipientList);
    }

    public void showMessageRecipientList(ArrayList<ProfileModel> recipients) {
        mMessageRecipientAdapter.updateMessageRecipient(recipients, userId, isOrganization);
    }

    @Override
    public String getScreenTag() {
        // Fixed tag for this screen.
        return "message_recipients";
    }
}
