/*
 * Shows one course message in full and lets the user answer it in a reply bar under the message.
 * The fragment reads its identifiers from its arguments and hands them to the presenter. The
 * presenter loads the message on each resume and calls back through the viewer methods, which fill
 * the header, web view and attachment list and replace the skeleton with content. A reply lives in
 * the shared newReplyMessage model: Reply or Reply All seeds its recipients and subject, and the
 * compose sheet and EventBus events can replace it. Send posts a CreateMessageModel on EventBus,
 * and unsent text is kept in the MessageDraft singleton so an instance created with the
 * restore-draft flag can rebuild the reply.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessagerecipient.MessageRecipientFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.MessageDraft;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.eventbusmodel.ResetDetailComposeMessage;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesHomeFragment;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.AttachmentUtil;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StorageUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderFactory;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderListenerAdapter;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.util.DrawableUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitIFrameScrollWebView;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class CourseMessageDetailsFragment extends ComponentFragment<CourseMessageDetailsPresenter> implements View.OnClickListener, CourseMessageDetailViewer, OnBackEventListener, WebviewUtil.OverflowOptionsHandler {
    /**
     * Permission set that cameraPermissionAvailable checks before a photo is taken; it holds only
     * the camera permission.
     */
    public static String[] PERMISSION_PROFILE = {Manifest.permission.CAMERA};
    public View mainContainer;
    public ImageView attachmentIcon;
    public LinearLayout bottomLayout;

    /**
     * Changes the clickable state and the tint of the two attachment buttons together, so the
     * disabled state can also be seen. They are tinted dark grey when enabled and the lighter grey
     * when disabled.
     */
    @Override
    public void setEnableAttachmentButton(boolean enable) {
        attachmentAddButton.setClickable(enable);
        cameraButton.setClickable(enable);

        if (enable) {
            DrawableUtil.applyTint(attachmentAddButton.getDrawable(), getResources().getColor(R.color.bbkit_dark_grey));
            DrawableUtil.applyTint(cameraButton.getDrawable(), getResources().getColor(R.color.bbkit_dark_grey));
        } else {
            DrawableUtil.applyTint(attachmentAddButton.getDrawable(), getResources().getColor(R.color.bbkit_light_on_dark_grey));
            DrawableUtil.applyTint(cameraButton.getDrawable(), getResources().getColor(R.color.bbkit_light_on_dark_grey));
        }
    }

    @Override
    public void showAttachmentButton(boolean isEnable) {
        // Uses GONE rather than INVISIBLE so the row gives up its space when attachments are not
        // offered.
        attachmentAddButton.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        cameraButton.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }


    /**
     * Base View
     */
    public View skeletonLayout;
    public BbToolbar mToolbar;
    public LinearLayout replyAllContainer;
    public View replyButtonContainer;
    public View addAttachmentContainer;
    public BbKitEditText replyEditText;
    public BbKitTextView replyToListText;
    /**
     * Message on screen, set by showMessageDetails and updateCourseMessageModelOnChange. Replies,
     * the recipient list, read-status toggles and the thread built on send all read it, so they
     * need the details to have loaded first.
     */
    public MessagesModel message;
    public CourseMessagesAttachmentContainer replyAttachmentContainer;
    public CourseMessagesAttachmentContainer detailsAttachmentContainer;
    public ImageButton attachmentAddButton;
    public ImageButton cameraButton;
    public ImageView composeSendButton;
    public View attachmentAddingIndicator;
    public BbKitTextView senderText;
    public BbKitTextView recipientsText;
    public BbKitTextView timeStampText;
    public BbKitTextView titleText;
    public BbKitAvatarView avatarView;
    public BbKitIFrameScrollWebView messageWebView;
    public View rootView;

    /**
     * Other Elements
     */
    public boolean canReply;
    /**
     * Set by deleteConversation; onBackEvent dismisses the snack bar only while this is false.
     */
    public boolean isDeleted;
    /**
     * Set when Send is tapped, so onBackEvent no longer stores the reply text as a draft.
     */
    public boolean messageSent;
    /**
     * Created in onCreateView with a 600 ms window; onClick drops any tap that the checker reports
     * as a repeat.
     */
    public BbKitDoubleTapChecker doubleTapChecker;
    /**
     * Request code for the file chooser started in toPickFile and matched in onComponentResult.
     */
    private static final int SELECT_FILE = 9527;
    /**
     * Reply under construction. startReply and the draft restore replace it, while Send,
     * openComposeSheet, onBackEvent and discardDraftReply write into it, so those paths assume a
     * reply was started or restored.
     */
    public NewReplyMessageModel newReplyMessage;
    /**
     * Label of the reply mode ("Reply" or "Reply all"). It is stored with the draft and handed to
     * the compose sheet; the toolbar title is set separately by setScreenTitle.
     */
    public String screenTitle = "";
    public BbKitAlertDialog loadingDialog;
    public BbKitAlertDialog notFoundDialog;
    public FrameLayout offlineBar;

    /**
     * Set to true when Reply or Reply All is tapped; the snack bar dismiss handler in
     * discardDraftReply clears the reply fields only while it is false.
     */
    public boolean isReplying;

    /**
     * Folder type and view type are read from the arguments and only forwarded to the presenter in
     * readArguments.
     */
    public CourseMessageType.FolderType folderType;
    public int courseViewType;

    public String mCourseId;
    public String mConversationId;
    public String mFolderId;
    public boolean mIsOrganization;
    /**
     * True from the call to updateReadStatus until updateUnReadStatusDone. If it is still true
     * when the user goes back, onBackEvent posts a refresh so the list reflects the change.
     */
    public boolean readStatusChanged;
    /**
     * Restore-draft flag from the arguments. When it is true, onActivityCreated rebuilds the reply
     * from MessageDraft and onResume loads details through the two-flag overload.
     */
    public boolean mRestoreDraftMessage;

    /**
     * The argument keys written here must match the ones readArguments looks for; the folder type
     * travels as a Serializable.
     */
    public static CourseMessageDetailsFragment createOriginalMessageDetailFragment(String courseId, boolean isOrganization, String conversationId, int courseViewType, String folderId, CourseMessageType.FolderType folderType, boolean draftMessage) {
        CourseMessageDetailsFragment fragment = new CourseMessageDetailsFragment();

        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putBoolean("is_organization", isOrganization);
        args.putBoolean("restore_draft_message", draftMessage);
        args.putString("conversation_id", conversationId);
        args.putInt("course_view_type", courseViewType);
        args.putString("message_folder_id", folderId);
        args.putSerializable("message_folder_type", folderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenTag() {
        return "message_open";
    }

    @Override
    public CourseMessageDetailsPresenter createPresenter() {
        // Casts the host activity to CourseMessageActivity and its data provider to
        // CourseMessagesHostDataProvider. Any other host therefore fails here with a
        // ClassCastException.
        return new CourseMessageDetailsPresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    @Override
    public void initView(View view) {
        initToolbar(view);
        offlineBar = view.findViewById(R.id.offline_bar);
        skeletonLayout = view.findViewById(R.id.skeleton_layout);
        mainContainer = view.findViewById(R.id.main_container);
        avatarView = view.findViewById(R.id.iv_thumbnail);
        senderText = view.findViewById(R.id.tv_message_sender);
        recipientsText = view.findViewById(R.id.tv_message_to_list);
        timeStampText = view.findViewById(R.id.tv_message_time_stamp);
        titleText = view.findViewById(R.id.message_title);
        messageWebView = view.findViewById(R.id.message_details);

        view.findViewById(R.id.message_reply).setOnClickListener(this);
        view.findViewById(R.id.message_reply_all).setOnClickListener(this);

        bottomLayout = view.findViewById(R.id.create_bottom_layout);
        replyAllContainer = view.findViewById(R.id.reply_all_container);
        replyButtonContainer = view.findViewById(R.id.reply_btn_container);
        addAttachmentContainer = view.findViewById(R.id.bbcourse_messages_add_attachment_container);
        replyToListText = view.findViewById(R.id.tv_reply_to_list);
        attachmentIcon = view.findViewById(R.id.iv_attachment);
        view.findViewById(R.id.iv_reply_expand).setOnClickListener(this);
        view.findViewById(R.id.reply_to_container).setOnClickListener(this);

        replyEditText = view.findViewById(R.id.et_add_reply);

        attachmentAddButton = addAttachmentContainer.findViewById(R.id.iv_attachment_add_btn);
        attachmentAddButton.setOnClickListener(this);

        cameraButton = addAttachmentContainer.findViewById(R.id.iv_camera);
        cameraButton.setOnClickListener(this);

        composeSendButton = addAttachmentContainer.findViewById(R.id.iv_compose_send);
        composeSendButton.setOnClickListener(this);

        attachmentAddingIndicator = view.findViewById(R.id.bbcourse_messages_attachment_adding_indicator_container);
        replyAttachmentContainer = view.findViewById(R.id.bbcourse_messages_reply_attachment_container);
        detailsAttachmentContainer = view.findViewById(R.id.bbcourse_messages_details_attachment_container);

        showSkeletonLoading(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registration is guarded because onCreateView can run again on the same instance after
        // its view was destroyed, and EventBus throws when a subscriber registers twice.
        // onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The root view is kept across view recreation and inflated only once. initView and
        // readArguments still run on every call, so the fields are rebound and the presenter is
        // set up again each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbcourse_message_details_fragment, container, false);
        }
        initView(rootView);
        readArguments();
        // A new checker is made for each created view, so its tap history starts empty.
        doubleTapChecker = new BbKitDoubleTapChecker(600L);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupBackKeyListener();
        mPresenter.checkOriginalAttachmentEnabled(true, true);
        mPresenter.checkReadOnlyMode(true, true);

        if (mRestoreDraftMessage) {
            // Falls back to the plain "Reply" label when the draft has no title.
            screenTitle = MessageDraft.getInstance().getScreenTitle() == null ? getString(R.string.bbcourse_messages_reply) : MessageDraft.getInstance().getScreenTitle();
            replyButtonContainer.setVisibility(View.GONE);
            replyAllContainer.setVisibility(View.VISIBLE);
            // The draft's fields are copied one by one into a fresh model, which then becomes the
            // working reply.
            newReplyMessage = new NewReplyMessageModel();
            newReplyMessage.setParticipants(MessageDraft.getInstance().getNewReplyMessage().getParticipants());
            newReplyMessage.setCcParticipants(MessageDraft.getInstance().getNewReplyMessage().getCcParticipants());
            newReplyMessage.setBccParticipants(MessageDraft.getInstance().getNewReplyMessage().getBccParticipants());
            newReplyMessage.setAttachments(MessageDraft.getInstance().getNewReplyMessage().getAttachments());

            // A draft that carries an attachment is attached again from its file path, so the
            // presenter's attachment state is rebuilt.
            if (newReplyMessage.getAttachments() != null)
                mPresenter.attachFileFromPath(newReplyMessage.getAttachments().getFileUrl());

            newReplyMessage.setMessageDescription(MessageDraft.getInstance().getNewReplyMessage().getMessageDescription());
            newReplyMessage.setSubject(MessageDraft.getInstance().getNewReplyMessage().getSubject());

            // Fills the reply area from the draft model in the mode where every field, recipients
            // included, comes from that model.
            populateReply(true, MessageDraft.getInstance().getNewReplyMessage(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRestoreDraftMessage) {
            mPresenter.getCourseMessageDetails(true, true);
        } else {
            mPresenter.getCourseMessageDetails();
        }
        replyEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return onEditTextBackKeyPressed();
                }
                return false;
            }
        });
    }

    @Override
    public void startFileViewComponent(String path) {
        startComponent(path);
    }

    @Override
    public boolean storageStatusWell() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public String getLocalStoragePath() {
        return StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance());
    }

    @Override
    public boolean cameraPermissionAvailable() {
        return checkPermission(PERMISSION_PROFILE);
    }

    @Override
    public void openCamera(Uri output) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraUri = output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(requireContext(), requireActivity().getApplication().getPackageName(), new File(output.getPath()));
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // 321 is checked in onComponentResult to show the captured photo
        startActivityForResult(takePictureIntent, AttachmentUtil.REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE);
    }

    /**
     * Clears only the visible reply fields and the reply attachment list; newReplyMessage and the
     * presenter's attachment are left untouched.
     */
    public void clearUiMessageValues() {
        replyToListText.setText("");
        replyEditText.setText("");
        replyAttachmentContainer.updateAttachmentsList(null, true);
    }

    public BbFragment getDeviceHomeFragment() {
        return CourseMessagesHomeFragment.createFragment(mCourseId, mIsOrganization);
    }

    public int getRecipientScreenContainer() {
        return R.id.course_settings_fragment_container;
    }

    @Override
    public void updatePostAttachment(DocumentAttribute documentAttribute) {
        detailsAttachmentContainer.setItemClickListener(getPresenter());
        detailsAttachmentContainer.updateAttachmentsList(documentAttribute, false);
    }

    @Override
    public void updateReplyAttachment(DocumentAttribute documentAttribute) {
        replyAttachmentContainer.setAttachmentItemRemoveListener(getPresenter());
        replyAttachmentContainer.setItemClickListener(getPresenter());
        replyAttachmentContainer.updateAttachmentsList(documentAttribute, true);
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(R.string.bbkit_runtime_permission_hint_dialog_title);
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        return CommonUtil.isInstructor() ?
                getString(R.string.bbkit_runtime_permission_hint_dialog_instructor_storage_camera_msg)
                : getString(R.string.bbkit_runtime_permission_hint_dialog_student_storage_camera_msg);
    }

    @Override
    public void updateUnReadStatusIcon(boolean isRead) {

    }

    @Override
    public void updateCourseMessageModelOnChange(MessagesModel updatedMessageModel) {
        message = updatedMessageModel;
        updateUnReadStatusIcon(updatedMessageModel.isRead());
    }

    /**
     * Returns true so the reply field consumes the back key. The typed text is offered for undo
     * and the reply area collapses back to the Reply button.
     */
    public boolean onEditTextBackKeyPressed() {
        discardDraftReply();
        showReplyBtn();
        return true;
    }

    @Override
    public void openComponent(@NonNull String uri) {
        startComponent(uri);
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK) {
            Uri uri;
            if (data != null) {
                uri = data.getData();
            } else {
                uri = null;
            }
            Logr.info("Navigation", "FilePickedResult: uri = " + uri);
            if (uri == null) {
                attachFile(uri);
            }
            if (data != null) {
                Uri pickedUri = data.getData();
                if (pickedUri != null) {
                    attachFile(pickedUri);
                    return;
                }
            }
            Logr.error("Navigation", "FilePickedResult: uri is NULL");
        } else if (requestCode == AttachmentUtil.REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE && resultCode == Activity.RESULT_OK) {
            getPresenter().showAttachmentViewForCamera();
        } else if (requestCode == 12345) {
            MoveToListPage();
        }
    }

    @Override
    public boolean onBackEvent() {
        if (!isDeleted) {
            BbKitSnackBar.dismiss();
        }

        // The read status was changed but not yet confirmed, so the list is refreshed now.
        if (readStatusChanged) {
            EventBus.getDefault().post(new RefreshNewMessage());
        }

        // Unsent, non-empty reply text is saved to MessageDraft together with the presenter's
        // attachment. The target fragment is then told through an Intent with the "draft_message"
        // extra, so a target fragment must be set.
        if (!messageSent && !TextUtils.isEmpty(replyEditText.getText().toString())) {
            newReplyMessage.setMessageDescription(replyEditText.getText().toString());
            newReplyMessage.setAttachments(mPresenter.getAttachment());
            saveDraft();

            Intent i = new Intent(getContext(), CourseMessageDetailsFragment.class);
            i.putExtra("draft_message", "draft_message");

            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);

            // On a tablet with the reply area open, the area collapses and the event is consumed,
            // keeping the detail pane on screen.
            if (DeviceUtil.isTablet(getActivity()) && replyAllContainer.getVisibility() == View.VISIBLE) {
                replyButtonContainer.setVisibility(View.VISIBLE);
                replyAllContainer.setVisibility(View.GONE);
                replyEditText.setText("");
                return true;
            }
        }

        // On a phone, or with no activity, the default handling runs; on a tablet the method
        // returns false.
        if (getActivity() != null && !DeviceUtil.isTablet(getActivity()) || getActivity() == null) {
            return super.onBackEvent();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        if (doubleTapChecker.isMultipleTap(v))
            return;

        if (v.getId() == R.id.iv_detail_delete) {
            deleteConversation();
        } else if (v.getId() == R.id.iv_detail_mark_read) {
            // Toggles the read state from the loaded message's current flag, so message must be
            // non-null.
            updateUnReadStatusIcon(!message.isRead());
            updateReadStatus(!message.isRead());
        } else if (v.getId() == R.id.iv_tab_view_recipients || v.getId() == R.id.userProfile) {
            KeyboardUtil.hideKeyboard(getActivity(), rootView);
            // Opens the recipient list for the loaded message; the last argument is the inverse of
            // canReply.
            MessageRecipientFragment fragment = MessageRecipientFragment.createRecipientFragment(
                    mCourseId,
                    mPresenter.getRecipientList(message),
                    mPresenter.getCurrentUserId(),
                    false,
                    mIsOrganization,
                    canReply ? false : true);
            addFragmentCustomAnimation(null,
                    true,
                    fragment,
                    getRecipientScreenContainer(),
                    false);
        } else if (v.getId() == R.id.iv_detail_print) {
            printDocument();
        } else if (v.getId() == R.id.message_reply_all) {
            // Reply All and Reply differ only in the title and in the flag passed to startReply.
            // Reply All copies the message's to, cc and bcc lists, while Reply addresses only the
            // sender.
            screenTitle = getString(R.string.bbcourse_messages_reply_all);
            isReplying = true;
            clearUiMessageValues();
            startReply(true);
        } else if (v.getId() == R.id.message_reply) {
            screenTitle = getString(R.string.bbcourse_messages_reply);
            isReplying = true;
            clearUiMessageValues();
            startReply(false);
        } else if (v.getId() == R.id.iv_reply_expand || v.getId() == R.id.reply_to_container) {
            openComposeSheet();
        } else if (v.getId() == R.id.iv_attachment_add_btn) {
            if (getActivity() != null)
                KeyboardUtil.hideKeyboard(getActivity(), replyEditText);
            toPickFile();
        } else if (v.getId() == R.id.iv_camera) {
            if (getActivity() != null)
                KeyboardUtil.hideKeyboard(getActivity(), replyEditText);

            getPresenter().getPhotoViaCamera();
        } else if (v.getId() == R.id.iv_compose_send) {
            // Send. The button is made unclickable first so a second tap cannot post twice.
            // messageSent is set before posting so the draft logic in onBackEvent skips this
            // reply. The fragment does not send the message itself; it posts the model on EventBus
            // and navigates back.
            KeyboardUtil.hideKeyboard(getActivity(), composeSendButton);
            composeSendButton.setClickable(false);
            newReplyMessage.setMessageDescription(replyEditText.getText().toString());
            if (mPresenter.getAttachment() != null) {
                newReplyMessage.setAttachments(mPresenter.getAttachment());
            }
            newReplyMessage.setIsReply(true);

            messageSent = true;
            EventBus.getDefault().post(buildCreateMessageModel());
            onMessageSentNavigation();
        }
    }

    /**
     * After sending, the screen leaves through the activity's back press.
     */
    public void onMessageSentNavigation() {
        MoveToListPage();
    }

    @Override
    public void MoveToListPage() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Unlike MoveToListPage this uses requireActivity, which throws if the fragment is no longer
     * attached.
     */
    public void onMessageDeletedNavigation() {
        requireActivity().onBackPressed();
    }

    /**
     * Show Message Detail UI.
     */
    @Override
    public void showMessageDetailsList(ArrayList<CourseMessageListModel> messages, boolean isOriginal) {
        canReply = isOriginal;
        showMessageDetails(messages.get(0).getMessage().get(0));
        initActionButtons(rootView, canReply);
    }

    /**
     * A null model returns early and leaves the skeleton visible.
     */
    public final void showMessageDetails(final MessagesModel messageModel) {
        if (messageModel == null)
            return;

        hideSkeletonLoading();
        message = messageModel;

        // The toolbar shows the raw subject, or the generic "Messages" label when it is empty;
        // titleText shows the subject with its HTML removed.
        setScreenTitle(TextUtils.isEmpty(messageModel.getSubject()) ? getString(R.string.bbcourse_messages_messages) : messageModel.getSubject());
        // The localized "you" string is handed to the presenter with the sender, which builds the
        // displayed name.
        senderText.setText(mPresenter.getSenderName(messageModel.getSender(), getString(R.string.bbcourse_messages_you)));
        recipientsText.setText(mPresenter.getMessageToList(messageModel));
        timeStampText.setText(MessageDateUtil.getMessageDetailDate(messageModel.getPostDate(), getContext()));
        titleText.setText(HtmlUtil.getPlainText(messageModel.getSubject()));
        // The avatar is built from the sender's initial and avatar URL, so the sender must be
        // non-null.
        avatarView.setAvatar(new Avatar(messageModel.getSender().getInitial(), messageModel.getSender().getAvatarUrl()));
        avatarView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        if (!StringUtil.isEmpty(messageModel.getMessageDescription())) {
            // The HTML body is loaded through WebviewUtil in a runnable posted on the web view
            // with a 300 ms delay. An empty description leaves the web view as it was.
            messageWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String content = messageModel.getMessageDescription();
                    WebviewUtil.loadContentInWebView(false, content, mCourseId, mConversationId, messageWebView, CourseMessageDetailsFragment.this, "");
                }
            }, 300);
        }

        // The attachment icon is only ever turned on here, and the post's attachment is handed to
        // the presenter with the flag true.
        if (message.getAttachments() != null) {
            attachmentIcon.setVisibility(View.VISIBLE);
            getPresenter().setAttachment(message.getAttachments(), true);
        }
    }


    @Subscribe
    public void onReplyCollapseSelected(NewReplyMessageModel model) {
        if (model.isDraft()) {
            showReplyBtn();
        } else {
            populateReply(true, model, true);
        }
    }

    @Override
    public void onReadStatusError(Throwable errorInfo) {
        if (errorInfo instanceof CommonException && ((CommonException) errorInfo).getError() == CommonError.FORBIDDEN) {
            showError(errorInfo.getMessage());
        }

    }

    @Override
    public void showLoadingDialogView(CourseMessageConstants.ProcessLoading loadingContent, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> stateModels) {
        if (loadingDialog == null) {
            loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
            loadingDialog.setDialogModalHashMap(stateModels);
            loadingDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
                @Override
                public void onTapPrimaryButton() {
                    if (loadingDialog.getDialogState() == BbKitAlertDialog.DialogState.ERROR) {
                        if (loadingContent == CourseMessageConstants.ProcessLoading.DELETE) {
                            mPresenter.deleteMessage();
                        } else {
                            mPresenter.updateReadStatus(message, false);
                        }
                    } else {
                        loadingDialog.dismiss();
                        requireActivity().onBackPressed();
                    }
                }

                @Override
                public void onTapSecondaryButton() {
                    loadingDialog.dismiss();
                }
            });

            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }

        loadingDialog.show(getChildFragmentManager(), CourseMessageConstants.ProcessLoading.DELETE.toString());
    }

    @Override
    public void showErrorLoadingDialog(CourseMessageConstants.ProcessLoading loadingContent, Throwable errorMsg) {
        if (loadingDialog != null) {
            loadingDialog.stop(false);
        }
    }

    @Override
    public void showSuccessLoadingDialog(CourseMessageConstants.ProcessLoading loadingContent) {
        if (loadingDialog != null) {
            loadingDialog.stop(true);
        }
    }

    @Override
    public void showDetailErrorMessage(Throwable errorInfo) {
        skeletonLayout.setVisibility(View.GONE);

        if (isOfflineModeError(errorInfo)) {
            showOfflineMsg(
                    null,
                    new OfflineMsgViewer.RetryAction() {
                        @Override
                        public void retry() {
                            mPresenter.getCourseMessageDetails(false);
                        }
                    }, offlineBar);
        } else {
            if (errorInfo instanceof CommonException && ((CommonException) errorInfo).getError() == CommonError.MESSAGE_NOT_FOUND) {
                showMessageNotFoundDialog();
            } else {
                if (handleCommonException(errorInfo))
                    return;

                showError(errorInfo.getMessage());
            }
        }
    }

    public final void setScreenTitle(String screenTitle) {
        getToolbar().setTitle(screenTitle);
    }

    @Override
    public void showSkeletonLoading(boolean isOfflineMode) {
        skeletonLayout.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    public void hideSkeletonLoading() {
        // The reply bar is shown only when canReply is true, so canReply must be set before this
        // runs.
        skeletonLayout.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(canReply ? View.VISIBLE : View.GONE);

    }

    /**
     * For a message that is not original, the toolbar's action view is hidden. The profile click
     * listener is attached only here, after details have loaded, so the recipient list cannot open
     * before message exists.
     */
    public void initActionButtons(View view, boolean isOriginal) {
        if (!isOriginal)
            getToolbar().hideActionView();

        view.findViewById(R.id.userProfile).setOnClickListener(this);
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return mToolbar;
    }


    public void initToolbar(View view) {
        // The overflow menu opens only once the skeleton is gone, because popupMenu and its
        // actions need the loaded message and folder. The navigation click hides the keyboard and
        // runs onBackEvent for its side effects (draft save, refresh), ignoring its result. It
        // then triggers the activity's back press.
        mToolbar = view.findViewById(R.id.bb_toolbar);
        if (getToolbar() == null) {
            return;
        }
        getToolbar().setActionResource(R.drawable.dot_icon, getString(R.string.bbcourse_messages_more_options_button));
        getToolbar().setNavIconStyle(Component.Mode.PUSHED);
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onMenuClick() {
                if (skeletonLayout.getVisibility() == View.GONE) {
                    popupMenu();
                }
                return true;
            }

            @Override
            public boolean onNavigationClick() {
                KeyboardUtil.hideKeyboard(getContext(), replyEditText);
                onBackEvent();
                if (getActivity() != null)
                    getActivity().onBackPressed();
                return true;
            }
        });
    }

    /**
     * On success the indicator slides back to translation 0 over 200 ms. On failure it switches to
     * the error icon and text, stops the spinner and slides back after 2000 ms. A missing
     * indicator view makes this a no-op.
     */
    public void hideAttachmentAddingIndicator(boolean success) {
        if (attachmentAddingIndicator == null)
            return;

        if(success){
            attachmentAddingIndicator.animate().translationY(0).setDuration(200).start();
        }else{
            attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon).setVisibility(View.VISIBLE);
            ((TextView) attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title)).setText(R.string.bbcourse_messages_reply_attachment_add_error);

            View loadingIndicator = attachmentAddingIndicator.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
            loadingIndicator.clearAnimation();
            loadingIndicator.setVisibility(View.INVISIBLE);

            attachmentAddingIndicator.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attachmentAddingIndicator.animate().translationY(0).setDuration(200).start();
                }
            }, 2000);
        }


    }

    /**
     * Returns false for null or for any throwable that is not a CommonException; otherwise it
     * returns whatever the special handler reports.
     */
    public final boolean handleCommonException(@Nullable Throwable error) {
        if (error == null) {
            return false;
        } else if (error instanceof CommonException) {
            return handleSpecialError((CommonException) error);
        }
        return false;
    }

    public boolean handleSpecialError(CommonException commonException) {
        // When the special handler asks to finish, the course timeline component is started and
        // this screen finished before the adapter's default handling runs.
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException, new SpecialErrorHandler.CallbackAdapter() {
            @Override
            public boolean handleFinish() {
                startComponent(ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true));
                finish();
                return super.handleFinish();
            }
        });
    }

    /**
     * Clears any error state from an earlier failure, starts the rotating spinner and slides the
     * indicator up by its own height over 200 ms. For example, a 48 px tall indicator moves to
     * translationY -48, and the hide method returns it to 0.
     */
    public void showAttachmentAddingIndicator() {
        attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon).setVisibility(View.GONE);

        ((TextView) attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title)).setText(R.string.bbcourse_messages_reply_attachment_adding_title);

        View loadingIndicator = attachmentAddingIndicator.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
        loadingIndicator.setVisibility(View.VISIBLE);
        loadingIndicator.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bbcourse_messages_reply_attachment_adding_indicator_rotate));
        attachmentAddingIndicator.animate().translationY(-attachmentAddingIndicator.getHeight()).setDuration(200).start();
    }

    // Show Original Options In CourseMessage
    @Override
    public void showReadOnlyOptions(boolean isOriginal) {
        if (replyButtonContainer != null && replyAllContainer != null) {
            replyButtonContainer.setVisibility(replyAllContainer.getVisibility() != View.VISIBLE && !mRestoreDraftMessage && !isOriginal ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When the reply view gets collapsed show the reply Option
     */
    public void showReplyBtn() {
        Log.e("ButtonState", " Reply Button viisble ");
        replyButtonContainer.setVisibility(View.VISIBLE);
        replyAllContainer.setVisibility(View.GONE);
    }

    public final void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshNewMessage());
    }

    /**
     * Overwrites the MessageDraft singleton with this screen's course, reply, organization flag
     * and reply label, so only one draft is held at a time.
     */
    public final void saveDraft() {
        MessageDraft.getInstance().setCourseId(mCourseId);
        MessageDraft.getInstance().setNewReplyMessage(newReplyMessage);
        MessageDraft.getInstance().setIsOrganization(mIsOrganization);
        MessageDraft.getInstance().setScreenTitle(screenTitle);
    }

    /**
     * A null URI only shows a toast. A URI that resolves to a local path is attached at once;
     * anything else is fetched with a ContentDownloader first. The download callbacks check
     * isAdded because the fragment may have been detached by the time they run, and a null
     * downloaded path counts as a failure.
     */
    public final void attachFile(@Nullable Uri uri) {
        if (uri == null) {
            Toast.makeText(getActivity(), getString(R.string.bbcourse_messages_reply_attachment_pick_file_error), Toast.LENGTH_SHORT).show();
            return;
        }

        String path = BbFilePickerUtil.getPath(getActivity(), uri);
        if (!StringUtil.isEmpty(path) && BbFilePickerUtil.isLocal(path)) {
            mPresenter.attachFileFromPath(path);
        } else {
            ContentDownloader contentDownloader = ContentDownloaderFactory.get(BbBaseApplication.getInstance(), uri);
            contentDownloader.getFile(null, uri.toString(), null, new ContentDownloaderListenerAdapter() {
                @Override
                public void onDownloadFinished(ContentDownloader downloader, String filePath) {
                    if (!isAdded())
                        return;

                    if (filePath == null) {
                        hideAttachmentAddingIndicator(false);
                    } else {
                        hideAttachmentAddingIndicator(true);
                        mPresenter.attachFileFromPath(filePath);
                    }
                }

                @Override
                public void onDownloadError(ContentDownloader downloader, ContentDownloader.ContentDownloaderListener.ERROR_TYPE errorType) {
                    if (!isAdded())
                        return;

                    hideAttachmentAddingIndicator(false);
                }
            });
        }
    }


    /**
     * A key missing from the arguments leaves its field at its default value. The presenter is
     * initialised with the values at the end, but only when arguments exist at all.
     */
    public final void readArguments() {
        if (getArguments() == null) {
            return;
        }

        if (getArguments().containsKey("course_id")) {
            mCourseId = getArguments().getString("course_id");
        }

        if (getArguments().containsKey("conversation_id")) {
            mConversationId = getArguments().getString("conversation_id");
        }

        if (getArguments().containsKey("is_organization")) {
            mIsOrganization = getArguments().getBoolean("is_organization");
        }

        if (getArguments().containsKey("message_folder_id")) {
            mFolderId = getArguments().getString("message_folder_id");
        }

        if (getArguments().containsKey("message_folder_type")) {
            folderType = (CourseMessageType.FolderType) getArguments().getSerializable("message_folder_type");
        }

        if (getArguments().containsKey("course_view_type")) {
            courseViewType = getArguments().getInt("course_view_type");
        }

        if (getArguments().containsKey("restore_draft_message")) {
            mRestoreDraftMessage = getArguments().getBoolean("restore_draft_message");
        }

        mPresenter.initLocalVariables(getContext(), mCourseId, mConversationId, mIsOrganization, mFolderId, folderType, courseViewType);
    }

    /**
     * Returns without opening the chooser when the file permissions are not granted.
     */
    public final void toPickFile() {
        if (!checkPermission(AttachmentUtil.PERMISSIONS_PICK_FILE)) {
            return;
        }

        Intent chooser = Intent.createChooser(BbFilePickerUtil.createGetContentIntent(), "Select File");
        startActivityForResult(chooser, SELECT_FILE);
    }


    /**
     * The root view is made focusable and focused so it receives key events. A back key-down runs
     * onBackEvent but returns false, so the default back handling still follows.
     */
    public final void setupBackKeyListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
                    onBackEvent();
                }
                return false;
            }
        });
    }

    /**
     * Does nothing when the reply text is empty. Otherwise the text is saved to the draft and a
     * snack bar offers Undo: Undo reopens the reply area with the cursor at the end. Dismissal
     * clears the MessageDraft singleton, and also the reply fields when isReplying is false.
     */
    public final void discardDraftReply() {
        if (!TextUtils.isEmpty(replyEditText.getText().toString())) {
            newReplyMessage.setMessageDescription(replyEditText.getText().toString());
            saveDraft();
            BbKitSnackBar.showAction(getActivity(),
                    getView(),
                    getString(R.string.bbkit_message_draft_discarded),
                    BbKitSnackBar.SnackBarType.UNDO,
                    new BbKitSnackBar.ClickHandler() {
                        public void onActionButtonClicked() {
                            replyButtonContainer.setVisibility(View.GONE);
                            replyAllContainer.setVisibility(View.VISIBLE);
                            replyEditText.setSelection(replyEditText.getText().length());
                            replyEditText.requestFocus();
                        }

                        public void onSnackBarDismiss() {
                            if (!isReplying) {
                                clearUiMessageValues();
                            }
                            MessageDraft.getInstance().clearValues();
                        }
                    });
        }
    }

    /**
     * Replaces the reply description in place with the text combined with the original message
     * thread, so it is meant to run once per send.
     */
    public final CreateMessageModel buildCreateMessageModel() {
        newReplyMessage.setMessageDescription(MessagesUtil.constructReplyMessageThread(newReplyMessage.getMessageDescription(), message, getString(R.string.bbcourse_messages_reply_text_original_message_sent_on)));
        return new CreateMessageModel(mCourseId, newReplyMessage, mIsOrganization);
    }


    public final List<ProfileModel> prepareParticipants(List<ProfileModel> participants, boolean isDefaultRecipient) {
        return participants;
    }

    /**
     * Reply / Reply All button click action
     */
    public final void startReply(boolean isDefaultRecipient) {
        newReplyMessage = new NewReplyMessageModel();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        replyEditText.requestFocus();
        replyButtonContainer.setVisibility(View.GONE);
        replyAllContainer.setVisibility(View.VISIBLE);
        populateReply(isDefaultRecipient, newReplyMessage, false);
    }

    /**
     * With isReplySelected false, the subject is built from the original subject and the
     * recipients come from the loaded message; replyMessage is not read. With it true, subject,
     * attachments, text and all three recipient lists are copied from replyMessage. In both cases,
     * Send is enabled only when the recipient summary and the subject are both non-empty.
     */
    public final void populateReply(boolean isDefaultRecipient, MessagesModel replyMessage, boolean isReplySelected) {

        if (!isReplySelected) {
            newReplyMessage.setSubject(getString(R.string.bbcourse_messages_reply_subject, message.getSubject()));

            if (isDefaultRecipient) {
                newReplyMessage.setParticipants(prepareParticipants(message.getParticipants(), true));
                newReplyMessage.setCcParticipants(prepareParticipants(message.getCcParticipants(), false));
                newReplyMessage.setBccParticipants(prepareParticipants(message.getBccParticipants(), false));
            } else {
                newReplyMessage.setParticipants(createSenderParticipantList());
            }
        } else {
            newReplyMessage.setSubject(replyMessage.getSubject());
            newReplyMessage.setAttachments(replyMessage.getAttachments());

            // Without an attachment the presenter is told it was removed, so an attachment from an
            // earlier reply does not linger.
            if (replyMessage.getAttachments() != null) {
                updateReplyAttachment(replyMessage.getAttachments());
            } else {
                getPresenter().onAttachmentItemRemoved();
            }

            replyEditText.setText(replyMessage.getMessageDescription());
            if (!TextUtils.isEmpty(replyMessage.getMessageDescription())) {
                replyEditText.setSelection(replyMessage.getMessageDescription().length());
                replyEditText.requestFocus();
            }
            newReplyMessage.setParticipants(replyMessage.getParticipants());
            newReplyMessage.setCcParticipants(replyMessage.getCcParticipants());
            newReplyMessage.setBccParticipants(replyMessage.getBccParticipants());
        }

        replyToListText.setText(buildRecipientSummary(newReplyMessage));

        if (!StringUtil.isEmpty(replyToListText.getText().toString()) && !StringUtil.isEmpty(newReplyMessage.getSubject())) {
            composeSendButton.setBackgroundResource(R.drawable.course_message_compose_bg_send);
            composeSendButton.setImageResource(R.drawable.ic__enable_send);
            composeSendButton.setClickable(true);
        } else {
            composeSendButton.setBackgroundResource(R.color.bbkit_bg_grey);
            composeSendButton.setImageResource(R.drawable.ic_compose_send);
            composeSendButton.setClickable(false);
        }
    }

    /**
     * A Reply (not Reply All) goes to the sender alone, as a one-element list.
     */
    public final List<ProfileModel> createSenderParticipantList() {
        List<ProfileModel> profileModels = new ArrayList<>();
        profileModels.add(message.getSender());
        return profileModels;
    }

    /**
     * Counts only the to-list; cc and bcc are left out. For example, three participants whose
     * first is named X give "X, +2", one gives just "X", and an empty or null list gives "", which
     * keeps Send disabled.
     */
    public final String buildRecipientSummary(MessagesModel newMessage) {
        if (CollectionUtil.isEmpty(newMessage.getParticipants())) {
            return "";
        }
        String text = newMessage.getParticipants().get(0).getDisplayName();
        int remainingSize = newMessage.getParticipants().size() - 1;
        if (remainingSize > 0) {
            text = text + ", +" + remainingSize;
        }
        return text;
    }

    /**
     * The current text and attachment are written into the reply model before it is handed to the
     * bottom sheet. The sheet receives this fragment through setUpBbEditor after it is shown.
     */
    public final void openComposeSheet() {
        newReplyMessage.setMessageDescription(replyEditText.getText().toString());
        newReplyMessage.setAttachments(mPresenter.getAttachment());
        ComposeMessageBottomSheetFragment composeMessageBottomSheetFragment =
                new ComposeMessageBottomSheetFragment(message, newReplyMessage, screenTitle, mCourseId, mIsOrganization, false);
        composeMessageBottomSheetFragment.show(getChildFragmentManager(), composeMessageBottomSheetFragment.getTag());
        composeMessageBottomSheetFragment.setUpBbEditor(this);
    }

    @Subscribe
    public void resetComposeMessageContent(ResetDetailComposeMessage resetMessageContent) {
        clearUiMessageValues();
        MessageDraft.getInstance().clearValues();
        showReplyBtn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The "inbox" folder id, compared ignoring case, selects the inbox menu and any other folder
     * gets the general action menu; mFolderId must be non-null. Every item returns true as
     * handled, and Cancel only dismisses the menu.
     */
    public void popupMenu() {
        Context wrapper = new ContextThemeWrapper(getActivity(), R.style.FileViewAppTheme);
        PopupMenu popupMenu = new PopupMenu(wrapper, mToolbar.getActionView());

        if (mFolderId.equalsIgnoreCase("inbox")) {
            popupMenu.getMenuInflater().inflate(R.menu.message_inbox_original_menu, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(R.menu.message_action_sheet_menu, popupMenu.getMenu());
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.act_mark_unread) {
                    updateReadStatus(false);
                } else if (item.getItemId() == R.id.act_delete) {
                    deleteConversation();
                } else if (item.getItemId() == R.id.act_print) {
                    printDocument();
                } else if (item.getItemId() == R.id.act_cancel) {
                    popupMenu.dismiss();
                }

                return true;
            }
        });

        popupMenu.show();
    }


    /**
     * Prints what the message web view currently shows, under the job name of the app name plus
     * "_CM_Print", with default print attributes.
     */
    public final void printDocument() {
        PrintManager printManager = (PrintManager) requireContext().getSystemService(Context.PRINT_SERVICE);
        String printJobName = BbAppKitApplication.getInstance().getAppName() + "_CM_Print";
        PrintDocumentAdapter printAdapter = messageWebView.createPrintDocumentAdapter(printJobName);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        printManager.print(printJobName, printAdapter, builder.build());
    }

    /**
     * The flag is set before the request so a back press before confirmation still triggers a list
     * refresh.
     */
    public final void updateReadStatus(boolean isRead) {
        readStatusChanged = true;
        mPresenter.updateReadStatus(message, isRead);
    }

    /**
     * Deletion is not sent from here. The target fragment is told through an Intent with the
     * "delete_conversation" extra and the screen goes back, so a target fragment must be set.
     */
    public final void deleteConversation() {
        isDeleted = true;
        Intent i = new Intent(getContext(), CourseMessageDetailsFragment.class);
        i.putExtra("delete_conversation", true);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
        onMessageDeletedNavigation();
    }

    @Override
    public void updateUnReadStatusDone() {
        readStatusChanged = false;
        EventBus.getDefault().post(new RefreshNewMessage());
    }

    /**
     * Any not-found dialog already showing is dismissed before a new one replaces it. The new one
     * cannot be cancelled by touching outside it. Dismissing it, including through OK, clears the
     * tablet selection, refreshes the list and leaves the screen.
     */
    public void showMessageNotFoundDialog() {
        if (notFoundDialog != null && notFoundDialog.getShowsDialog()) {
            notFoundDialog.dismiss();
        }

        notFoundDialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                getString(R.string.bbcourse_message_not_found_dialog_title),
                getString(R.string.bbcourse_message_not_found_dialog_msg),
                null);
        notFoundDialog.show(requireFragmentManager(), "MESSAGE_NOT_FOUND");
        notFoundDialog.setCanceledOnTouchOutside(false);
        notFoundDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TabletMessageSelection.getInstance().clearValues();
                postRefreshEvent();
                onMessageDeletedNavigation();
            }
        });
        notFoundDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                notFoundDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
            }
        });
    }

}
