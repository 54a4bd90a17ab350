/*
 * Runs a bottom-sheet dialog for writing a new course message or a reply, and can reopen an
 * existing draft. onActivityCreated reads the arguments, binds the views, then asks the presenter
 * for the attachment settings and the recipient list. What the user enters is copied into the
 * shared replyModel by updateModelFromViews; that model is then posted on the EventBus or handed
 * to the presenter, depending on how the sheet was opened. A non-empty participantId sends
 * permission checks and component launches through the host activity, and closing the dialog then
 * finishes that activity; otherwise they go through editorFragment. Files from the picker or the
 * camera come back through onActivityResult and end up in the presenter's attachment list.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessagesAttachmentContainer;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.eventbusmodel.ResetDetailComposeMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.AttachmentUtil;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderFactory;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderListenerAdapter;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitTextWatcher;
import com.melnofen.mobile.android.bbkit.util.DrawableUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom-sheet dialog driven by a ComposeMessagePresenter. It handles its own clicks, receives
 * view updates as the presenter's viewer, and serves as the overflow handler for the WebView that
 * shows the earlier message.
 */
public class ComposeMessageBottomSheetFragment extends BbBaseBottomSheetFragment<ComposeMessagePresenter> implements View.OnClickListener, ComposeMessageViewer, WebviewUtil.OverflowOptionsHandler {

    public BbKitEditText subjectEditText, messageEditText;
    public ImageView sendButton, closeButton;
    public String courseId;
    public CourseMessagesAttachmentContainer replyAttachmentContainer, postAttachmentContainer;
    public View addAttachmentContainer;
    public View attachmentAddingIndicator;
    /**
     * A non-empty value picks the host-activity route in openComponent and checkPermission, makes
     * send call the presenter directly, and makes dismissing finish the host activity.
     */
    public String participantId ;
    public String participantName;
    /**
     * Set through setUpBbActivity. Must be set before permission or component calls whenever
     * participantId is non-empty.
     */
    public BaseComponentActivity activity;
    /**
     * Set through setUpBbEditor. Must be set before permission, component or file-view calls
     * whenever participantId is empty.
     */
    public ComponentFragment editorFragment;
    public boolean isOrganization;
    public ImageButton attachmentButton;
    public ImageButton cameraButton;
    public BbKitTextView viewPreviousMessageTextView;
    public LinearLayout previousMessageContainer;
    public BbKitTextView messageTitleTextView;
    public BbKitTextView senderTextView;
    public BbKitTextView toListTextView;
    public BbKitTextView timeStampTextView;
    public BbKitAvatarView thumbnailAvatarView;
    public WebView messageDetailsWebView;
    public View attachmentIcon;
    /**
     * The earlier message shown in the collapsible area. A reply's body is threaded onto it in
     * buildCreateMessageModel.
     */
    public MessagesModel messageModel;
    /**
     * The draft being edited. A reply constructor supplies it; for a fresh message initViews
     * creates it, so it is non-null once initViews has run.
     */
    public NewReplyMessageModel replyModel = null;
    /**
     * Non-empty only on the reply path. MoveToListPage uses it to choose between posting a new
     * message and posting a reply.
     */
    public String titleText;
    public BbKitTextView titleTextView;
    public BbKitChipRecipientGroupView recipientsView;
    public BbKitChipRecipientGroupView ccRecipientsView;
    public BbKitChipRecipientGroupView bccRecipientsView;
    public ImageView collapseButton;
    /**
     * Holds the camera output path between launching the camera and onActivityResult, which
     * attaches the file found there.
     */
    public String photoPath;
    /**
     * Profile to preselect in the To field when no participantId is given.
     */
    public ProfileModel recipientProfile;

    /**
     * Focus to recipients (true) or body of message (false)
     */
    public boolean focusToRecipients;

    /**
     * The platform recreates fragments through a public no-argument constructor. On that path,
     * state comes only from the arguments bundle read in readArguments.
     */
    public ComposeMessageBottomSheetFragment(){}

    /**
     * Opens a fresh message addressed to the given profile. No arguments bundle is set here, so
     * readArguments keeps these values.
     */
    public ComposeMessageBottomSheetFragment(ProfileModel recipientProfile, String courseId, boolean isOrganization, boolean focusToRecipients){
        this.recipientProfile = recipientProfile;
        this.courseId = courseId;
        this.isOrganization = isOrganization;
        this.focusToRecipients = focusToRecipients;
    }

    /**
     * Opens with an existing reply or draft. A non-null replyModel makes initViews fill in the
     * title, recipients, subject, body and attachments.
     */
    public ComposeMessageBottomSheetFragment(MessagesModel model, NewReplyMessageModel replyModel, String titleText, String courseId, boolean isOrganization, boolean focusToRecipients){
        this.messageModel = model;
        this.replyModel = replyModel;
        this.titleText = titleText;
        this.courseId = courseId;
        this.isOrganization = isOrganization;
        this.focusToRecipients = focusToRecipients;
    }

    /**
     * Stores every option in the arguments bundle under the keys that readArguments looks for. For
     * example, passing participantId "p1" makes readArguments set participantId to "p1".
     */
    public static ComposeMessageBottomSheetFragment createComposeMessageFragment(String courseId, boolean isOrganization, String participantName, String participantId, boolean focusToRecipients) {
        ComposeMessageBottomSheetFragment fragment = new ComposeMessageBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("participant_name", participantName);
        bundle.putString("participant_id", participantId);
        bundle.putBoolean("compose_focus_to", focusToRecipients);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * New message with no preset participant and focus on the recipient field.
     */
    public static ComposeMessageBottomSheetFragment createComposeMessageFragment(String courseId, boolean isOrganization) {
        return createComposeMessageFragment(courseId, isOrganization, null, null, true);
    }


    /**
     * readArguments must run before initViews, because initViews branches on participantId and
     * replyModel, and readArguments is also where the presenter gets the course id.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
        initViews();
        getPresenter().checkOriginalAttachmentEnabled(true, true);
        getPresenter().getRecipientList(true);
    }


    /**
     * Tablet only. While the keyboard is up, the 28 dp bottom padding goes to 0 and the rounded
     * bottom background becomes plain white, so the sheet sits flush on the keyboard. Both are
     * restored when it hides.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        if(DeviceUtil.isTablet(getActivity())){
            FrameLayout tabletDialogContainer = mBottomSheetView.findViewById(R.id.tab_compose_original_container);
            LinearLayout layout = mBottomSheetView.findViewById(R.id.ll_attachment_container);
            int padding = PixelUtil.getPXFromDIP(getActivity(), 28);

            tabletDialogContainer.setPadding(padding, padding, padding, keyboardVisible ? 0 : padding);
            if (keyboardVisible) {
                layout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bbkit_white, null));
            } else {
                layout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.course_message_compose_rounded_tablet_bottom_drawable, null));
            }
        }
    }

    @Override
    public int getMaxHeightExpanded() {
        return -1;
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.course_message_original_compose_layout;
    }

    @Override
    public ComposeMessagePresenter attachPresenter() {
        // Casts the host activity to CourseMessageActivity, so this sheet can only be shown from
        // that activity.
        return new ComposeMessagePresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }


    /**
     * Same routing rule as checkPermission: an empty participantId goes to editorFragment,
     * otherwise to the host activity.
     */
    @Override
    public void openComponent(@NonNull String componentId) {
        if(StringUtil.isEmpty(participantId)){
            editorFragment.startComponent(componentId);
        }else {
            activity.startComponent(componentId);
        }
    }

    /**
     * Overwrites a field only when its key is present, so values set by a constructor survive when
     * the bundle lacks them. Example: with only "course_id" present, isOrganization keeps its
     * constructor value.
     */
    public final void readArguments() {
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
                focusToRecipients = getArguments().getBoolean("compose_focus_to");
            }
        }
        // Runs even when there are no arguments, so the presenter always receives the course id
        // and organization flag before any other presenter call.
        getPresenter().initLocalVariables(courseId, isOrganization);
    }


    /**
     * Binds every view and wires its listeners, then fills the form from replyModel, or sets up a
     * fresh message when replyModel is null.
     */
    public final void initViews() {
        titleTextView = (BbKitTextView)getBottomSheetView().findViewById(R.id.tv_compose_message_title);
        subjectEditText = (BbKitEditText)getBottomSheetView().findViewById(R.id.et_compose_subject);
        messageEditText = (BbKitEditText)getBottomSheetView().findViewById(R.id.et_compose_message);
        closeButton = (ImageView) getBottomSheetView().findViewById(R.id.iv_close);
        collapseButton = (ImageView) getBottomSheetView().findViewById(R.id.iv_collapse);
        collapseButton.setOnClickListener(this);

        postAttachmentContainer = getBottomSheetView().findViewById(R.id.bbcourse_messages_details_attachment_container);
        addAttachmentContainer = getBottomSheetView().findViewById(R.id.bbcourse_messages_add_attachment_container);
        attachmentButton = (ImageButton) addAttachmentContainer.findViewById(R.id.iv_attachment_add_btn);
        attachmentButton.setOnClickListener(this);
        cameraButton = (ImageButton) addAttachmentContainer.findViewById(R.id.iv_camera);
        cameraButton.setOnClickListener(this);
        sendButton = (ImageView) addAttachmentContainer.findViewById(R.id.iv_compose_send);

        viewPreviousMessageTextView = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_view_previous_msg);
        previousMessageContainer = getBottomSheetView().findViewById(R.id.previous_message_container);
        NestedScrollView nestedScrollView = (NestedScrollView)getBottomSheetView().findViewById(R.id.nested_scroll);
        recipientsView = getBottomSheetView().findViewById(R.id.chip_recipients);
        // The three chip groups share one scroll view, so each is attached to it.
        recipientsView.attachNestedScrollView(nestedScrollView);
        ccRecipientsView = getBottomSheetView().findViewById(R.id.chip_recipients_cc);
        ccRecipientsView.attachNestedScrollView(nestedScrollView);
        bccRecipientsView = getBottomSheetView().findViewById(R.id.chip_recipients_bcc);
        bccRecipientsView.attachNestedScrollView(nestedScrollView);
        setupRecipientListener();

        //setListeners
        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        viewPreviousMessageTextView.setOnClickListener(this);
        attachmentAddingIndicator = getBottomSheetView().findViewById(R.id.bbcourse_messages_attachment_adding_indicator_container);
        replyAttachmentContainer = getBottomSheetView().findViewById(R.id.bbcourse_messages_reply_attachment_container);

        messageTitleTextView = (BbKitTextView)getBottomSheetView().findViewById(R.id.message_title);
        senderTextView = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_message_sender);
        toListTextView = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_message_to_list);
        timeStampTextView = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_message_time_stamp);
        thumbnailAvatarView = (BbKitAvatarView)getBottomSheetView().findViewById(R.id.iv_thumbnail);
        messageDetailsWebView = getBottomSheetView().findViewById(R.id.message_details);
        attachmentIcon = getBottomSheetView().findViewById(R.id.iv_attachment);
        // Re-checks the send button's state on every change to the subject.
        subjectEditText.addTextChangedListener(new BbKitTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshSendButton(charSequence.toString());
            }
        });

        // Reply or draft path. Each recipient list is shown as selected, and when
        // focusToRecipients is false the lists are locked against editing.
        if (replyModel != null) {
            titleTextView.setText(titleText);
            titleTextView.setContentDescription(titleText);
            showMessageRecipientsList(recipientsView, replyModel.getParticipants(), focusToRecipients);
            showMessageRecipientsList(ccRecipientsView, replyModel.getCcParticipants(), focusToRecipients);
            showMessageRecipientsList(bccRecipientsView, replyModel.getBccParticipants(), focusToRecipients);
            subjectEditText.setText(replyModel.getSubject());
            messageEditText.setText(replyModel.getMessageDescription());
            if(!focusToRecipients) {
                messageEditText.requestFocus();
                // Puts the cursor at the end of the body. Example: a body of "Hi" gives selection
                // 2; an empty body gives 0.
                messageEditText.setSelection(StringUtil.isEmpty(replyModel.getMessageDescription()) ? 0 : replyModel.getMessageDescription().length());
            }
            if(replyModel.getAttachments() != null){
                // false marks these as the draft's own attachments. showMessage passes true for
                // the earlier message's attachments.
                getPresenter().setAttachment(replyModel.getAttachments(),false);
            }
        } else {
            // Fresh message: the body fills the remaining height, and the previous-message toggle
            // and collapse button are hidden because there is nothing earlier to show.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageEditText.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            messageEditText.setLayoutParams(params);
            viewPreviousMessageTextView.setVisibility(View.GONE);
            collapseButton.setVisibility(View.GONE);
            // a fresh message needs a new model
            replyModel = new NewReplyMessageModel();

            // start with a predefined recipient, if one is given
            if (!StringUtil.isEmpty(participantId)) {
                // Builds a minimal profile from the argument name and id so the participant
                // appears as a selected chip.
                ProfileModel profileModel = new ProfileModel();
                profileModel.setDisplayName(participantName);
                profileModel.setProfileId(participantId);
                addRecipient(profileModel);
            } else if(recipientProfile != null) {
                addRecipient(recipientProfile);
            }
        }
    }

    /**
     * Shows one profile as the only selected To recipient. When focus is not on recipients, that
     * chip becomes non-editable and the subject takes focus.
     */
    public final void addRecipient(ProfileModel profileModel) {
        List<ProfileModel> profileList = new ArrayList<>();
        profileList.add(profileModel);
        showMessageRecipientsList(recipientsView, profileList, focusToRecipients);
        if(!focusToRecipients) {
            subjectEditText.requestFocus();
        }
    }

    /**
     * Links the To field's drop-down to the CC and BCC fields and keeps the send button in step
     * with recipient edits.
     */
    public final void setupRecipientListener(){
        recipientsView.setViewListener(new BbKitChipRecipientGroupView.BbKitRecipientViewListener(){
            @Override
            public void onDropDownClicked() {
                // CC and BCC each toggle on their own current visibility. The arrow follows CC
                // only.
                if(ccRecipientsView.getVisibility() == View.VISIBLE){
                    ccRecipientsView.setVisibility(View.GONE);
                } else {
                    ccRecipientsView.setVisibility(View.VISIBLE);
                }
                recipientsView.updateArrowIconState(ccRecipientsView.getVisibility() == View.VISIBLE);
                if(bccRecipientsView.getVisibility() == View.VISIBLE){
                    bccRecipientsView.setVisibility(View.GONE);
                }else {
                    bccRecipientsView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEditTextChanged(String s) {
                super.onEditTextChanged(s);
                // The send state needs both a recipient and a subject, so a recipient change
                // re-checks it against the current subject text.
                refreshSendButton(subjectEditText.getText().toString());
            }

            @Override
            public BbKitChipRecipientGroupView.ActionButtonState updateActionButtonState() {
                // The action button shows "close" while CC is visible and "open" otherwise.
                if(ccRecipientsView.getVisibility() == View.VISIBLE){
                    return BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_CLOSE;
                } else {
                    return BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_OPEN;
                }
            }
        });
    }

    /**
     * Fills the earlier-message area. It is called each time that area is opened, and a null model
     * is ignored. The sender must be non-null, because both the name and the avatar read from it.
     */
    public final void showMessage(final MessagesModel model) {
        if(model == null) {
            return;
        }

        messageModel = model;
        // The presenter gets the localized "you" text so it can label the user's own messages.
        senderTextView.setText(getPresenter().getSenderName(model.getSender(), getString(R.string.bbcourse_messages_you)));
        toListTextView.setText(getPresenter().getMessageToList(model, getContext()));
        timeStampTextView.setText(MessageDateUtil.getMessageDetailDate(model.getPostDate(), getContext()));
        messageTitleTextView.setText(HtmlUtil.getPlainText(model.getSubject()));
        thumbnailAvatarView.setAvatar(new Avatar(messageModel.getSender().getInitial(), messageModel.getSender().getAvatarUrl()));

        if (model.getAttachments() != null) {
            attachmentIcon.setVisibility(View.VISIBLE);
            getPresenter().setAttachment(model.getAttachments(), true);
        }

        // The body is loaded into the WebView 300 ms later through WebviewUtil, with this fragment
        // as the overflow handler. An empty body skips the load.
        if (!StringUtil.isEmpty(model.getMessageDescription())) {
            messageDetailsWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WebviewUtil.loadContentInWebView(false, model.getMessageDescription(), courseId, "", messageDetailsWebView, ComposeMessageBottomSheetFragment.this, "");
                }
            }, 300);
        }
    }

    /**
     * For a reply, replaces replyModel's description with the thread built from the current text
     * and messageModel, then wraps replyModel with the course id and organization flag. The change
     * is made to replyModel itself.
     */
    public final CreateMessageModel buildCreateMessageModel(){
        if(replyModel.isReply()) {
            replyModel.setMessageDescription(MessagesUtil.constructReplyMessageThread(replyModel.getMessageDescription(), messageModel, getString(R.string.bbcourse_messages_reply_text_original_message_sent_on)));
        }
        return new CreateMessageModel(courseId, replyModel, isOrganization);
    }

    /**
     * Sends the composed message and returns to the message list
     */
    @Override
    public void MoveToListPage(){
        KeyboardUtil.hideKeyboard(getContext(),messageEditText);
        if(!StringUtil.isEmpty(participantId)) {
            getPresenter().createMessage(replyModel);
            // A fresh model flagged as coming from the overview is posted next to the refresh
            // event.
            NewReplyMessageModel model = new NewReplyMessageModel();
            model.setFromOverview(true);
            EventBus.getDefault().post(model);
            EventBus.getDefault().post(new RefreshNewMessage());
        } else if (recipientProfile != null) {
            EventBus.getDefault().post(buildCreateMessageModel());
            ((CourseMessageActivity) getActivity()).clearBackStack();
        } else if(StringUtil.isEmpty(titleText)){
            // New message: the tablet dialog container is cleared before the create event is
            // posted.
            dismissExistingTabletView(R.id.course_messages_dialog_screen_container);
            EventBus.getDefault().post(buildCreateMessageModel());
            dismiss();
        }else{
            // Must come before buildCreateMessageModel, which threads the earlier message only
            // when isReply is set.
            replyModel.setIsReply(true);
            EventBus.getDefault().post(buildCreateMessageModel());
            // Tablets reset the detail compose area and close the dialog. Phones clear the back
            // stack instead.
            if(DeviceUtil.isTablet(getActivity())) {
                EventBus.getDefault().post(new ResetDetailComposeMessage());
                dismiss();
            }else {
                ((CourseMessageActivity) getActivity()).clearBackStack();
            }
        }
    }
    
    /**
     * Sends each click to its action by view id. An unknown id does nothing.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_view_previous_msg){
            if(previousMessageContainer.getVisibility() == View.GONE){
                viewPreviousMessageTextView.setText(R.string.bbcourse_messages_hide_previous_message);
                previousMessageContainer.setVisibility(View.VISIBLE);
                // The earlier message is shown again each time the area opens, so its content is
                // reloaded.
                showMessage(messageModel);
            }else {
                viewPreviousMessageTextView.setText(R.string.bbcourse_messages_view_previous_message);
                previousMessageContainer.setVisibility(View.GONE);
            }
        } else if(view.getId() == R.id.iv_close){
            // Keep the message as a draft and close
            sendReplyEvent(true, !StringUtil.isEmpty(participantId));
            KeyboardUtil.hideKeyboard(getContext(), messageEditText);
            dismiss();
        } else if(view.getId() == R.id.iv_collapse) {
            // Collapse posts the current text as a non-draft and does not hide the keyboard.
            sendReplyEvent(false, false);
            dismiss();
        } else if(view.getId() == R.id.iv_attachment_add_btn){
            toPickFile();
        } else if(view.getId() == R.id.iv_camera) {
            getPhotoViaCamera();
        } else if(view.getId() == R.id.iv_compose_send){
            // Disabled before anything else so a second tap cannot start another send.
            sendButton.setClickable(false);
            updateModelFromViews();
            MoveToListPage();
        }
    }

    /**
     * Copies the views into replyModel, then posts that same instance, so receivers see the draft
     * and overview flags set here.
     */
    public final void sendReplyEvent(boolean isDraft, boolean isFromOverview) {
        updateModelFromViews();
        NewReplyMessageModel model = replyModel;
        model.setIsDraft(isDraft);
        model.setFromOverview(isFromOverview);
        EventBus.getDefault().post(model);
    }

    /**
     * Copies subject, attachments, body and all three recipient lists into replyModel. Each list
     * is resolved by the presenter together with the all-members label, which is the same text as
     * the entry that showMessageRecipientList puts at index 0.
     */
    public final void updateModelFromViews(){
        replyModel.setSubject(subjectEditText.getText().toString());
        replyModel.setAttachments(getPresenter().getAttachment());
        replyModel.setMessageDescription(messageEditText.getText().toString());
        replyModel.setParticipants(getPresenter().getSelectedRecipients(recipientsView.getSelectedContacts(),getString(MessagesUtil.getAllCourseMembersString(isOrganization))));
        replyModel.setCcParticipants(getPresenter().getSelectedRecipients(ccRecipientsView.getSelectedContacts(),getString(MessagesUtil.getAllCourseMembersString(isOrganization))));
        replyModel.setBccParticipants(getPresenter().getSelectedRecipients(bccRecipientsView.getSelectedContacts(), getString(MessagesUtil.getAllCourseMembersString(isOrganization))));
    }

    /**
     * Send is enabled only when at least one To recipient is selected and the trimmed subject is
     * non-empty. Example: a subject of "  " trims to empty and keeps it grey and disabled. The
     * body is not checked.
     */
    public final void refreshSendButton(String text) {
        if (CollectionUtil.isEmpty(recipientsView.getSelectedContacts()) ||
                StringUtil.isEmpty(text.trim()) ) {
            sendButton.setBackgroundResource(R.color.bbkit_bg_grey);
            sendButton.setImageResource(R.drawable.ic_compose_send);
            sendButton.setEnabled(false);
        } else {
            sendButton.setBackgroundResource(R.drawable.course_message_compose_bg_send);
            sendButton.setImageResource(R.drawable.ic__enable_send);
            sendButton.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Opened for a given participant, so the host activity is finished too
        if(!StringUtil.isEmpty(participantId) && getActivity()!=null ){
            getActivity().finish();
        }
    }

    /**
     * Does nothing without permission. Otherwise it shows a chooser over the content-picking
     * intent, and the choice arrives in onActivityResult under REQUEST_CODE_PICK_FILE.
     */
    public void toPickFile(){
        if(checkPermission(AttachmentUtil.PERMISSIONS_PICK_FILE)){
            Intent intent = BbFilePickerUtil.createGetContentIntent();
            Intent chooserIntent = Intent.createChooser(intent, "Select File");
            startActivityForResult(chooserIntent, AttachmentUtil.REQUEST_CODE_PICK_FILE);
        }

    }

    /**
     * Aims the camera at a fixed file name in local storage. Any old file there is deleted first,
     * and a failed delete is retried once with the result ignored. The path is kept in photoPath
     * for onActivityResult. Missing permission or storage only logs an error.
     */
    public void getPhotoViaCamera() {
        if (checkPermission(AttachmentUtil.PERMISSION_PROFILE)) {
            if (AttachmentUtil.storageStatusWell()) {
                File photoFile = new File(AttachmentUtil.getLocalStoragePath(), AttachmentUtil.PHOTO_NAME);
                Uri uri;
                photoPath = photoFile.getPath();
                if (photoFile.exists()) {
                    if (!photoFile.delete()) {
                        photoFile.delete();
                    }
                }
                uri = Uri.fromFile(photoFile);
                openCamera(uri);
            } else {
                Logr.error(AttachmentUtil.TAG, "Storage not ready for photo files");
            }
        } else {
            Logr.error(AttachmentUtil.TAG, "Camera Permission Deny");
        }
    }

    /**
     * Check Permission
     */
    public final boolean checkPermission(String[] permissions){
        return StringUtil.isEmpty(participantId) ? editorFragment.checkPermission(permissions)
                : activity.checkPermission(permissions);
    }

    /**
     * Open Camera
     */
    public final void openCamera(Uri uri){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(requireContext(), requireActivity().getApplication().getPackageName(), new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, AttachmentUtil.REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE);
    }


    /**
     * Only successful results are handled. A picked file's URI is copied locally through
     * downloadAttachment, and a taken photo is attached from photoPath. Cancelled or unknown
     * requests are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AttachmentUtil.REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            if (null != data) {
                uri = data.getData();
            }
            Logr.info(AttachmentUtil.TAG, "FilePickedResult: uri = " + uri);

            // Reads the same URI again. This one decides whether the copy runs, so a result
            // without data only logs an error.
            Uri selectedFileUri = null;
            if(data != null){
                selectedFileUri = data.getData();
            }

            if(selectedFileUri != null){
                downloadAttachment(selectedFileUri);
            }else {
                Logr.error(AttachmentUtil.TAG, "FilePickedResult: uri is NULL");
            }

        } else if(requestCode == AttachmentUtil.REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE && resultCode == Activity.RESULT_OK) {
            getPresenter().attachFile(photoPath);
        }
    }

    /**
     * A null URI shows a toast and stops. Otherwise the indicator slides in, a downloader chosen
     * by the factory for the URI copies the content, and the copied path goes to the presenter.
     */
    public final void downloadAttachment(@Nullable Uri uri) {
        if (uri == null) {
            Toast.makeText(getActivity(), getString(R.string.bbcourse_messages_reply_attachment_pick_file_error), Toast.LENGTH_SHORT).show();
            return;
        }
        showAttachmentAddingIndicator();
        ContentDownloader contentDownloader = ContentDownloaderFactory.get(BbBaseApplication.getInstance(), uri);

        ContentDownloaderListenerAdapter listener = new ContentDownloaderListenerAdapter() {

            @Override
            public void onDownloadError(ContentDownloader contentDownloader, ContentDownloader.ContentDownloaderListener.ERROR_TYPE errorType) {
                // Callbacks can arrive after the sheet is gone. When the fragment is no longer
                // added, no view is touched.
                if (!isAdded()) {
                    return;
                }
                hideAttachmentAddingIndicator(false);
            }

            @Override
            public void onDownloadFinished(ContentDownloader downloader, String path) {
                if (!isAdded()) {
                    return;
                }

                // A finished copy with no path counts as a failure and shows the error state.
                if (path == null) {
                    hideAttachmentAddingIndicator(false);
                } else {
                    hideAttachmentAddingIndicator(true);
                    getPresenter().attachFromUrl(path);
                }
            }
        };
        contentDownloader.getFile(null, uri.toString(), null, listener);
    }

    /**
     * Clears any earlier error icon, sets the adding title, starts the spinner, and slides the
     * indicator up by its own height over 200 ms.
     */
    public void showAttachmentAddingIndicator() {
        attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon).setVisibility(View.GONE);
        ((TextView) attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title)).setText(R.string.bbcourse_messages_reply_attachment_adding_title);
        View spinner = attachmentAddingIndicator.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
        spinner.setVisibility(View.VISIBLE);
        spinner.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bbcourse_messages_reply_attachment_adding_indicator_rotate));
        attachmentAddingIndicator.animate().translationY(-attachmentAddingIndicator.getHeight()).setDuration(200).start();
    }

    /**
     * On success the indicator slides back at once. On failure it shows the error icon and text
     * and stops the spinner, then slides back after 2000 ms so the error stays readable. A null
     * indicator, as before initViews, is skipped.
     */
    public void hideAttachmentAddingIndicator(boolean success) {
        if(attachmentAddingIndicator != null) {
            if (success) {
                attachmentAddingIndicator.animate().translationY(0).setDuration(200).start();
            } else {
                attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon).setVisibility(View.VISIBLE);
                ((TextView) attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title))
                        .setText(R.string.bbcourse_messages_reply_attachment_add_error);
                View spinner = attachmentAddingIndicator.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
                spinner.clearAnimation();
                spinner.setVisibility(View.INVISIBLE);
                attachmentAddingIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachmentAddingIndicator.animate().translationY(0).setDuration(200).start();
                    }
                }, 2000L);
            }
        }
    }


    @Override
    public void updatePostAttachment(DocumentAttribute document) {
        // Attachments of the earlier message are listed with the presenter as click handler and
        // flag false, with no remove listener.
        postAttachmentContainer.setItemClickListener(getPresenter());
        postAttachmentContainer.updateAttachmentsList(document,false);
    }

    @Override
    public void updateReplyAttachment(DocumentAttribute document) {
        // The draft's own attachments also get the presenter as remove listener and are listed
        // with flag true.
        replyAttachmentContainer.setAttachmentItemRemoveListener(getPresenter());
        replyAttachmentContainer.setItemClickListener(getPresenter());
        replyAttachmentContainer.updateAttachmentsList(document,true);
    }

    @Override
    public void showAttachmentButton(boolean isVisible) {
        // Hides or shows the file and camera buttons together.
        attachmentButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cameraButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnableAttachmentButton(boolean isEnable) {
        // Blocks clicks and tints both buttons dark grey when enabled or light grey when disabled,
        // so the state is visible.
        attachmentButton.setClickable(isEnable);
        cameraButton.setClickable(isEnable);
        if(isEnable){
            DrawableUtil.applyTint(attachmentButton.getDrawable(), getResources().getColor(R.color.bbkit_dark_grey));
            DrawableUtil.applyTint(cameraButton.getDrawable(), getResources().getColor(R.color.bbkit_dark_grey));
        }else {
            DrawableUtil.applyTint(attachmentButton.getDrawable(), getResources().getColor(R.color.bbkit_light_on_dark_grey));
            DrawableUtil.applyTint(cameraButton.getDrawable(), getResources().getColor(R.color.bbkit_light_on_dark_grey));
        }
    }

    @Override
    public void startFileViewComponent(String uri) {
        // Always goes through editorFragment, whatever participantId holds.
        editorFragment.startComponent(uri);
    }

    @Override
    public void showMessageRecipientList(ArrayList<ProfileModel> profileModels) {
        // Puts an all course or organization members entry, with no avatar, at index 0 of the list
        // it receives. That changed list is given to all three recipient fields. A null list is
        // only logged.
        if(profileModels != null){
            ProfileModel profileModel = new ProfileModel();
            profileModel.setDisplayName(getString(MessagesUtil.getAllCourseMembersString(isOrganization)));
            profileModel.setAvatarUrl(null);
            profileModels.add(0, profileModel);
            recipientsView.updateRecipientList(profileModels);
            ccRecipientsView.updateRecipientList(profileModels);
            bccRecipientsView.updateRecipientList(profileModels);
        }else {
            Log.d("MembersList", "null");
        }
    }

    /**
     * Shows the profiles as selected chips, and locks the field when editable is false. A null
     * list leaves the field unchanged.
     */
    public void showMessageRecipientsList(BbKitChipRecipientGroupView groupView, List<ProfileModel> profileModels, boolean editable) {
        if(profileModels != null){
            groupView.updateSelectedContactsList(MessagesUtil.constructToList(profileModels));
            if(!editable){
                groupView.switchNonEditableField();
            }
        }
    }

    @Override
    public void sendTelemetryLog(String eventLogType, String reason) {
        MessagesUtil.sendTelemetryCreateMessage(getActivity(), eventLogType, reason);
    }


    /**
     * Required before routing when participantId is non-empty.
     */
    public void setUpBbActivity(BaseComponentActivity activity){
        this.activity = activity;
    }
    /**
     * Required before routing when participantId is empty, and for every file view.
     */
    public void setUpBbEditor(ComponentFragment bbEditorFragment) {
        editorFragment = bbEditorFragment;
    }


}
