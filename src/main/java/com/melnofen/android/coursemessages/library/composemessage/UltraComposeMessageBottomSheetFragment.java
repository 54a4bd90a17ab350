/*
 * Shows a bottom sheet for writing a new course message, with a recipient chip field, a rich-text
 * editor and a send button that is enabled only when both have content. The factory stores its
 * values in a Bundle, and onActivityCreated reads them, wires up the views, then asks the
 * presenter for recipients, which come back through showMessageRecipientList. On send, the input
 * becomes a MessagesModel and MoveToListPage picks the delivery path. A non-empty participantId
 * switches several methods, including onDismiss, into a direct-message mode. setUpBbEditor must be
 * called before the editor finishes loading, because the load callback reads the host it sets.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UltraComposeMessageBottomSheetFragment
        extends BbBaseBottomSheetFragment<ComposeMessagePresenter>
        implements View.OnClickListener, ComposeMessageViewer{
    /**
     * Preset recipient, set only by the four-argument constructor; neither factory method sets it,
     * and it is not stored in the arguments.
     */
    private ProfileModel profile;
    private String courseId;
    private boolean isOrganization;
    private boolean composeFocusTo;
    private BbKitChipRecipientGroupView recipientView;
    private ImageView closeButton;
    private ImageView sendButton;
    private BbEditorView editorView;
    /**
     * Host handed to the editor at injection time; the fragment wins when both this and bbActivity
     * are set.
     */
    private BbFragment bbFragment;
    private BbActivity bbActivity;
    /**
     * Created on the first send click and reused on later clicks, so its participants and
     * description are overwritten each time.
     */
    private MessagesModel message;
    /**
     * When non-empty, the sheet runs in direct-message mode: a fixed recipient, direct creation
     * through the presenter, and the host activity finishing on dismiss.
     */
    private String participantId;
    private String participantName;


    /**
     * Fills the fields directly and sets no arguments, so readArguments keeps these values, since
     * none of its keys are present.
     */
    public UltraComposeMessageBottomSheetFragment(String courseId, boolean isOrganization, ProfileModel profile, boolean composeFocusTo) {
        this.profile = profile;
        this.courseId = courseId;
        this.isOrganization = isOrganization;
        this.composeFocusTo = composeFocusTo;
    }

    /**
     * Android recreates fragments through the public no-argument constructor, so the factory
     * methods use this one and pass their values as arguments.
     */
    public UltraComposeMessageBottomSheetFragment() {

    }

    /**
     * Compose without a preset participant, with the To field left editable.
     */
    public static UltraComposeMessageBottomSheetFragment createComposeMessageFragment(String courseId, boolean isOrganization){
        return createComposeMessageFragment(courseId, isOrganization, null, null ,true);
    }

    /**
     * Every key is written even when its value is null, so readArguments always finds all five
     * keys and may set the participant fields to null.
     */
    public static UltraComposeMessageBottomSheetFragment createComposeMessageFragment(String courseId, boolean isOrganization, String participantName,String participantId, boolean composeFocusTo){
        UltraComposeMessageBottomSheetFragment ultraComposeMessageBottomSheetFragment = new UltraComposeMessageBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("participant_name", participantName);
        bundle.putString("participant_id", participantId);
        bundle.putBoolean("compose_focus_to", composeFocusTo);
        ultraComposeMessageBottomSheetFragment.setArguments(bundle);
        return ultraComposeMessageBottomSheetFragment;
    }

    @Override
    public ComposeMessagePresenter attachPresenter() {
        // Requires the host to be a CourseMessageActivity whose data provider is a
        // CourseMessagesHostDataProvider; any other host throws ClassCastException here.
        return new ComposeMessagePresenter(this, ((CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider()));
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.course_message_ultra_compose_layout;
    }

    @Override
    public int getMaxHeightExpanded() {
        // MATCH_PARENT lets the expanded sheet take the full available height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Runs after send. In direct-message mode the presenter creates the message here and two
     * events tell listeners to refresh. Otherwise a CreateMessageModel is posted for a subscriber
     * to create it. With a preset profile the host's back stack is then cleared; without one only
     * this sheet is dismissed.
     */
    @Override
    public void MoveToListPage() {
        dismissExistingTabletView(R.id.course_messages_dialog_screen_container);
        KeyboardUtil.hideKeyboard(getContext(), editorView);
        if (!StringUtil.isEmpty(participantId)) {
            getPresenter().createMessage(message);
            NewReplyMessageModel newReplyMessageModel = new NewReplyMessageModel();
            newReplyMessageModel.setFromOverview(true);
            EventBus.getDefault().post(newReplyMessageModel);
            EventBus.getDefault().post(new RefreshNewMessage());
        } else {
            if (profile != null) {
                EventBus.getDefault().post(createMessageModel());
                ((CourseMessageActivity) getActivity()).clearBackStack();
            } else {
                EventBus.getDefault().post(createMessageModel());
                this.dismiss();
            }

        }
    }

    /**
     * The editor-load callback in initViews reads these fields when it runs, so the host must be
     * set before loading completes.
     */
    public void setUpBbEditor(BbFragment bbFragment){
        this.bbFragment = bbFragment;
    }
    public void setUpBbEditor(BbActivity bbActivity){
        this.bbActivity = bbActivity;
    }

    /**
     * Puts the single profile into the selected To list, not into the suggestion list.
     */
    private void addRecipient(ProfileModel profile) {
        List<ProfileModel> recipientList = new ArrayList<>();
        recipientList.add(profile);
        showMessageToList(recipientList);
    }

    /**
     * Used by close with isDraft true; fromOverview tells subscribers whether the sheet ran in
     * direct-message mode.
     */
    private void postReplyMessageEvent(boolean isDraft, boolean fromOverview) {
        NewReplyMessageModel newReplyMessageModel = new NewReplyMessageModel();
        newReplyMessageModel.setIsDraft(isDraft);
        newReplyMessageModel.setFromOverview(fromOverview);

        EventBus.getDefault().post(newReplyMessageModel);
    }



    @Override
    public void showAttachmentButton(boolean toggle) {

    }

    @Override
    public void setEnableAttachmentButton(boolean toggle) {

    }

    @Override
    public void updatePostAttachment(DocumentAttribute attachment) {

    }

    @Override
    public void updateReplyAttachment(DocumentAttribute attachment) {

    }

    @Override
    public void openComponent(@NonNull String id) {

    }

    @Override
    public void sendTelemetryLog(String type, String correlationId) {
        // Forwards the telemetry call unchanged, with the host activity as context.
        MessagesUtil.sendTelemetryCreateMessage(this.getActivity(), type, correlationId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // Makes the activity window resize when the soft keyboard opens, so the editor and send
        // button stay above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        super.onActivityCreated(savedInstanceState);
        // Order matters: readArguments initializes the presenter with courseId, initViews binds
        // recipientView, and only then can the recipient list be requested and shown.
        readArguments();
        initViews();
        getPresenter().getRecipientList(true);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes file-picker results to the editor's chooser so a file picked from inside the
        // editor reaches it; the call is skipped when the editor has no chooser.
        if (editorView.mFileChooserUtil != null) {
            editorView.mFileChooserUtil.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            // Closing posts a draft reply event before dismissing; in direct-message mode
            // onDismiss then finishes the host.
            postReplyMessageEvent(true, !StringUtil.isEmpty(participantId));
            this.dismiss();
        } else if (view.getId() == R.id.iv_ultra_compose_send) {
            if (message == null) {
                message = new MessagesModel();
            }
            message.setParticipants(recipientView.getSelectedContacts());
            message.setMessageDescription(editorView.getBbEditorData());
            message.setIsCanReplied(true);
            // The presenter compares the selected contacts against the localized
            // all-course-members label, the same label that showMessageRecipientList inserts as
            // the first recipient.
            message.setIsBroadCastAll(getPresenter().isAllCourseMember(recipientView.getSelectedContacts(),
                    getString(MessagesUtil.getAllCourseMembersString(isOrganization))));
            MoveToListPage();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // In direct-message mode any dismissal (close, send or swipe) also finishes the host
        // activity; the null check covers a fragment already detached.
        if (!StringUtil.isEmpty(participantId) && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void updateSendButton(String description) {
        // Enabled only with at least one selected contact and a description whose plain text,
        // trimmed, is not empty; for example, a description of only spaces leaves the button
        // disabled.
        if (!CollectionUtil.isEmpty(recipientView.getSelectedContacts()) && !StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(description).trim())) {
            sendButton.setImageResource(R.drawable.ic__enable_send);
            // Clickable must change along with the icon: setClickable(false) stops onClick from
            // firing even though the listener stays attached.
            sendButton.setClickable(true);
            sendButton.setBackgroundResource(R.drawable.course_message_compose_bg_send);
        } else {
            sendButton.setImageResource(R.drawable.ic_compose_send);
            sendButton.setClickable(false);
            sendButton.setBackgroundResource(R.color.bbkit_bg_grey);
        }
    }

    private void setRecipientViewListener() {
        recipientView.setViewListener(new BbKitChipRecipientGroupView.BbKitRecipientViewListener() {
            @Override
            public void onDropDownClicked() {

            }

            @Override
            public void onEditTextChanged(String text) {
                super.onEditTextChanged(text);
                // Recipient edits re-check the button against the current editor text, so changes
                // to either input update it.
                updateSendButton(editorView.getBbEditorData());
            }

            @Override
            public BbKitChipRecipientGroupView.ActionButtonState updateActionButtonState() {
                return null;
            }
        });
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        // Tablet only. With the keyboard up, the bottom padding and editor margin are removed and
        // the container gets a flat white background, so the editor sits against the keyboard.
        // When the keyboard hides, the 28dp padding, the 5dp margin and the rounded bottom
        // drawable come back.
        if (DeviceUtil.isTablet(getActivity())) {
            final FrameLayout parentContainer = (FrameLayout) mBottomSheetView.findViewById(R.id.ultra_compose_screen_parent);
            final FrameLayout frameLayout = (FrameLayout) mBottomSheetView.findViewById(R.id.compose_ultra_container);
            int dialogPadding = PixelUtil.getPXFromDIP(getActivity(), 28);
            int editorMargin = PixelUtil.getPXFromDIP(getActivity(), 5);
            parentContainer.setPadding(dialogPadding, dialogPadding, dialogPadding,
                    visible? 0 : dialogPadding);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editorView.getLayoutParams();
            if (visible) {
                params.setMargins(0, 0,0,0);
                frameLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bbkit_white, null));
            } else {
                params.setMargins(0, 0, 0, editorMargin);
                frameLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.course_message_compose_rounded_tablet_bottom_drawable, null));
            }
        }
    }

    private void readArguments() {
        // Each value is applied only when its key is present, so values from the constructor
        // survive when the fragment was built without arguments.
        if (getArguments() != null) {
            if (getArguments().containsKey("course_id")) {
                courseId = getArguments().getString("course_id");
            }

            if (getArguments().containsKey("is_organization")) {
                isOrganization = getArguments().getBoolean("is_organization");
            }

            if (getArguments().containsKey("participant_id")) {
                participantId = getArguments().getString("participant_id");
            }

            if (getArguments().containsKey("participant_name")) {
                participantName = getArguments().getString("participant_name");
            }

            if (getArguments().containsKey("compose_focus_to")) {
                composeFocusTo = getArguments().getBoolean("compose_focus_to");
            }
        }
        // Must run before any presenter call that uses the course, including the recipient request
        // in onActivityCreated.
        getPresenter().initLocalVariables(courseId, isOrganization);
    }

    private void initViews() {
        closeButton =  (ImageView)getBottomSheetView().findViewById(R.id.iv_close);
        sendButton =  (ImageView)getBottomSheetView().findViewById(R.id.iv_ultra_compose_send);
        editorView = (BbEditorView)getBottomSheetView().findViewById(R.id.bbEditorView);
        recipientView = (BbKitChipRecipientGroupView)getBottomSheetView().findViewById(R.id.chip_recipients);
        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // Sets the starting clickability from the editor's current data; updateSendButton takes
        // over once text or recipients change.
        sendButton.setClickable(!editorView.getBbEditorData().isEmpty());
        // If the editor has already loaded, the injection runs at once on the UI thread; otherwise
        // it waits for the load callback. Both paths pass the host, the course id, the presenter's
        // XSRF token, an empty string and the add-message string, then enable the tablet full
        // view.
        if(editorView.isLoadingFinished()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(bbFragment != null){
                        editorView.injectValuesToLoadHtml(bbFragment, courseId, getPresenter().getXSRFToken(),
                                "", getString(R.string.bbcourse_messages_add_message));
                    }else{
                        editorView.injectValuesToLoadHtml(bbActivity, courseId, getPresenter().getXSRFToken(),
                                "", getString(R.string.bbcourse_messages_add_message));
                    }
                    editorView.enableTabletFullView();

                }
            });
        }else{
            editorView.setBbEditorLoadListener(new BbEditorView.EditorLoadListener() {
                @Override
                public void onLoadComplete() {
                    getActivity().runOnUiThread(() -> {
                        if(bbFragment != null){
                            editorView.injectValuesToLoadHtml(bbFragment, courseId, getPresenter().getXSRFToken(),
                                    "", getString(R.string.bbcourse_messages_add_message));
                        }else{
                            editorView.injectValuesToLoadHtml(bbActivity, courseId, getPresenter().getXSRFToken(),
                                    "", getString(R.string.bbcourse_messages_add_message));
                        }
                        editorView.enableTabletFullView();
                    });
                }
            });
        }

        editorView.setBbEditorListener(new BbEditorView.EditorListener() {
            @Override
            public void onTextChanged(final String text) {
                // Editor callbacks may arrive off the main thread, so the button update is posted
                // to the UI thread. The catch absorbs failures such as getActivity() returning
                // null after detach.
                try{
                    getActivity().runOnUiThread(() -> updateSendButton(text));
                } catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onViewExpand() {

            }

            @Override
            public void onBbEditorRawData(String text) {
            }
        });

        setRecipientViewListener();
        // A participant from the arguments takes precedence over the constructor's profile; the
        // local profile here shadows the field.
        if (!StringUtil.isEmpty(participantId)) {
            ProfileModel profile = new ProfileModel();
            profile.setDisplayName(participantName);
            profile.setProfileId(participantId);
            addRecipient(profile);
        }else {
            if(profile != null) {
                addRecipient(profile);
            }
        }
    }

    @Override
    public void showMessageRecipientList(ArrayList<ProfileModel> recipients) {
        // A null list is only logged, and the recipient view keeps its previous suggestions.
        if (recipients != null) {
            // Add all course members
            ProfileModel allCourseMembers = new ProfileModel();
            allCourseMembers.setDisplayName(getString(MessagesUtil.getAllCourseMembersString(isOrganization)));
            allCourseMembers.setAvatarUrl(null);
            // Inserts a synthetic entry at index 0 of the caller's list; it has only a display
            // name and no avatar.
            recipients.add(0, allCourseMembers);
            recipientView.updateRecipientList(recipients);
        } else {
            Log.d("MembersList", "null");
        }
    }

    public void showMessageToList(List<ProfileModel> recipients) {
        if (recipients != null) {
            // Converts the profiles into the chip view's selected-contact form.
            recipientView.updateSelectedContactsList(MessagesUtil.constructToList(recipients));
            // With composeFocusTo false, as a caller can request through the five-argument
            // factory, the preset recipient is locked and the To field cannot be edited.
            if (!composeFocusTo) {
                recipientView.switchNonEditableField();
            }
        }
    }

    /**
     * Carries the course, the composed message and the organization flag to the EventBus
     * subscriber that creates the message on the non-participant path.
     */
    private CreateMessageModel createMessageModel(){
        return new CreateMessageModel(courseId, message, isOrganization);
    }
}
