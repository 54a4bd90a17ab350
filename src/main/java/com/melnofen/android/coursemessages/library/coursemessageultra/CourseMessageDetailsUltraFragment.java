/*
 * Shows one message conversation: an embedded web view renders the thread and a second web-based
 * editor takes a reply. The factory stores the arguments, onViewCreated reads them into fields and
 * hands them to the presenter, and onResume asks the presenter for the details. The presenter
 * answers through the viewer callbacks (showMessageDetailsList, onBbEditorDetailsLoaded, the error
 * and dialog methods) that fill the views. A reply goes from the send button or a compose event on
 * the event bus through sendReply to the presenter; on success the thread is reloaded and a
 * refresh event is posted. Fields such as canReply, readOnly and messageList are set by these
 * callbacks and read later for reply visibility, recipients and reply targets.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.base.view.CourseMessageDetailView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.UltraTabletComposeMessageFullScreenFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessagerecipient.MessageRecipientFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType.FolderType;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.eventbusmodel.TabletComposeMessage;
import com.melnofen.android.coursemessages.library.eventbusmodel.TabletComposeMessage.MessageComposeType;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesComponent;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants.ProcessLoading;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.DialogModal;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.DialogState;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import unnamed.WebLoadCompletedRunnable;
import unnamed.ReplyTextChangedRunnable;
import unnamed.ViewExpandRunnable;

/**
 * Message Details Screen
 */
public class CourseMessageDetailsUltraFragment extends ComponentFragment<CourseMessageUltraPresenter> implements View.OnClickListener,
        CourseMessageDetailUltraViewer, CourseMessageDetailsUltraListAdapter.onLinkClicked {

    // arguments
    public static String COURSE_ID = "course_id";
    /**
     * Bundle keys written by onSaveInstanceState. The course id key holds the same string that
     * readArguments and the factory use as a literal.
     */
    public static String IS_FROM_CACHE = "is_from_cache";
    public static String IS_ORGANIZATION = "is_organization";

    /**
     * Filled by readArguments and passed to the presenter. The conversation id is also used to
     * build attachment URLs when a link in the thread is clicked.
     */
    public String mCourseId;
    public String mConversationId;
    /**
     * Written to the saved state by onSaveInstanceState together with the course id and the
     * organization flag.
     */
    public boolean isFromCache;
    public boolean mIsOrganization;

    // view container
    public View rootView;

    /**
     * View references bound in initView and reused by the reply, expand and collapse methods.
     */
    public CourseMessageDetailView messageDetailView;
    public BbEditorView mBbEditorView;
    public ImageView expandButton, collapseButton, sendButton;
    public FrameLayout composeContainer;
    public FrameLayout offlineBar;
    public View topLine;
    public View disableReplyView;
    /**
     * While true, taps on the toolbar's overflow icon open no menu. It starts as false.
     */
    public boolean menuDisabled;

    /**
     * Folder id, folder type and view type come from the arguments and are forwarded unchanged to
     * the presenter.
     */
    public String messageFolderId;
    public FolderType messageFolderType;
    public int courseViewType;
    public BbKitPullToRefreshLayout refreshLayout;

    /**
     * Keyboard state last reported by the global layout listener. It lets
     * onKeyboardVisibilityChanged fire only when the state flips, not on every layout pass.
     */
    public boolean keyboardVisible;
    /**
     * Kept so that unregisterKeyboardListener can remove the same listener instance that was
     * added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LinearLayout skeletonContainer;

    public BbToolbar mToolbar;
    /**
     * Set to true by sendReply. Once it is set, goBack posts a RefreshNewMessage before leaving
     * the screen, so the message list can show the new reply.
     */
    public boolean replySent;

    /**
     * Boxed value set by showReadOnlyOptions. showMessageDetailsList and updateReplyVisibility
     * unbox it with !readOnly when replies are allowed, so it must be set before either of them
     * runs.
     */
    public Boolean readOnly;
    /**
     * Latest details from the presenter. The first message of element 0 supplies the participants
     * and the title, and the last message of element 0 is the message a reply answers.
     */
    public ArrayList<CourseMessageListModel> messageList;
    public String titleText;
    public BbKitAlertDialog messageNotFoundDialog;

    /**
     * Copied from replyAllowListEnabled in showMessageDetailsList. It decides whether the compose
     * area and the toolbar action can show at all.
     */
    public boolean canReply;
	/**
	 * Created in initView with a 600 ms window. It drops repeated clicks and toolbar taps.
	 */
	public BbKitDoubleTapChecker mDoubleTapChecker;

    /**
     * When not null, it receives the activity results forwarded by onActivityResult.
     */
    public UltraTabletComposeMessageFullScreenFragment mComposeMessageFullScreenFragment;
	/**
	 * Created once, on the first showLoadingDialogView call, and reused after that. Its listeners
	 * keep the loadingProcess from that first call.
	 */
	public BbKitAlertDialog loadingDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is attempted on every onCreateView, but unregistration happens only in
        // onDestroy. A second onCreateView on the same instance skips registering while still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflate the layout for this fragment
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.course_message_ultra_detail_layout, container, false);
        }
        offlineBar = (FrameLayout) rootView.findViewById(R.id.offline_bar);
        // The toolbar must be bound before setTitle and initView, because later code reaches it
        // through getToolbar().
        initToolbar(rootView);
        setTitle(getString(R.string.bbcourse_messages_recipient_list));
        // initView runs before onViewCreated calls readArguments. Its presenter calls therefore
        // happen before initLocalVariables, while mCourseId is still unset.
        initView(this.rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read only after the view exists, so the presenter receives its local
        // values after initView has configured the editors.
        readArguments();
    }

    /**
     * Copies each argument only when its key is present; a missing key leaves the field at its
     * current value (null, false or 0 on a new instance). When there are no arguments at all, the
     * method returns early and the presenter is not initialized with these values.
     */
    public final void readArguments() {
        if (getArguments() == null) {
            return;
        }
        if (getArguments().containsKey("course_id")) {
            this.mCourseId = getArguments().getString("course_id");
        }

        if (getArguments().containsKey("conversation_id")) {
            this.mConversationId = getArguments().getString("conversation_id");
        }
        if(getArguments().containsKey("is_organization")) {
            this.mIsOrganization = getArguments().getBoolean("is_organization");
        }

        if (getArguments().containsKey("message_folder_id")) {
            this.messageFolderId = getArguments().getString("message_folder_id");
        }

        if (getArguments().containsKey("message_folder_type")) {
            this.messageFolderType = (FolderType) getArguments().getSerializable("message_folder_type");
        }

        if (getArguments().containsKey("course_view_type")) {
            this.courseViewType = getArguments().getInt("course_view_type");
        }
        // The presenter receives all seven values at once, including ones whose keys were absent.
        // For example, a bundle without course_view_type passes 0.
        mPresenter.initLocalVariables(getContext(), mCourseId, mConversationId, mIsOrganization, messageFolderId, messageFolderType, courseViewType);
    }

    /**
     * Builds the fragment with the keys that readArguments expects. For example, ("c1", false,
     * "conv9", 2, "f1", INBOX) later gives mCourseId "c1", mConversationId "conv9" and
     * courseViewType 2.
     */
    public static CourseMessageDetailsUltraFragment createUltraMessageDetailFragment(String courseId, boolean orgMessages, String conversationId, int courseViewType, String messageFolderId, FolderType folderType) {
        CourseMessageDetailsUltraFragment messageDetailFragment = new CourseMessageDetailsUltraFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", orgMessages);
        bundle.putString("conversation_id", conversationId);
        bundle.putString("message_folder_id", messageFolderId);
        bundle.putSerializable("message_folder_type", folderType);
        bundle.putInt("course_view_type",courseViewType);
        messageDetailFragment.setArguments(bundle);
        return messageDetailFragment;
    }

    @Override
    public CourseMessageUltraPresenter createPresenter(){
        // Requires the host to be a CourseMessageActivity whose data provider is a
        // CourseMessagesHostDataProvider. Any other host makes one of the two casts throw
        // ClassCastException.
        CourseMessageUltraPresenter presenter = new CourseMessageUltraPresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());

        return presenter;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached. Callers such
        // as the presenter setup therefore see null before attach and after detach.
        return getActivity();
    }

    @Override
    public String getScreenTag() {
        return "message_open";
    }

    @Override
    public BbToolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Hands a CommonException to SpecialErrorHandler. If the handler finishes the screen, the
     * course timeline component is started and this screen finishes. The returned flag tells
     * handleCommonException whether the error was consumed.
     */
    public boolean handleSpecialError(CommonException e) {
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), e, new SpecialErrorHandler.CallbackAdapter() {
            @Override
            public boolean handleFinish() {
                startComponent(ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true));
                finish();
                return super.handleFinish();
            }
        });
    }

    /**
     * Container id into which showRecipientList adds the recipient fragment.
     */
    public int getRecipientScreenLayout() {
        return R.id.course_settings_fragment_container;
    }

    @Override
    public void showError(@NonNull CharSequence msg) {
        // Clears both loading indicators first, so an error does not leave the skeleton or the
        // pull-to-refresh spinner running.
        showSkeletonLoading(false);
        hideLoading();
        super.showError(msg);
    }

    @Override
    public void startFileViewComponent(String url) {
        startComponent(url);
    }

    @Override
    public void showMessageDetailsList(ArrayList<CourseMessageListModel> messageDetailsList, boolean replyAllowListEnabled) {
        // Pull-to-refresh is re-enabled even when the list is null, undoing the lock that
        // showSkeletonLoading(true) set.
        refreshLayout.setDisableRefresh(false);
        if (messageDetailsList == null) {
            return;
        }
        this.canReply = replyAllowListEnabled;
        initActionButtonListeners(rootView, replyAllowListEnabled);
        // Three outcomes follow. If replies are not allowed, the toolbar action, the notice and
        // the composer are all hidden. If they are allowed and the first entry can be replied to
        // while readOnly is false, the composer shows. Otherwise the disabled-reply notice shows
        // instead of the composer.
        if (!canReply) {
            getToolbar().hideActionView();
            disableReplyView.setVisibility(View.GONE);
            composeContainer.setVisibility(View.GONE);
        }else{
            // Reads element 0, so a non-null but empty list throws IndexOutOfBoundsException here.
            if(messageDetailsList.get(0).isCanReplied() && !readOnly) {
                disableReplyView.setVisibility(View.GONE);
                composeContainer.setVisibility(View.VISIBLE);
            }else{
                disableReplyView.setVisibility(View.VISIBLE);
                composeContainer.setVisibility(View.GONE);
            }
        }

        // Stored before the title is computed, so later recipient and reply actions use this same
        // list.
        this.messageList = messageDetailsList;
        hideLoading();
        // A broadcast to everyone gets a fixed title chosen by the organization flag. Otherwise
        // the title is the second value of the pair that MessagesUtil builds from the first
        // message and the current user id.
        if (messageDetailsList.get(0).isBroadCastAll()) {
            titleText = getString(MessagesUtil.getAllCourseMembersString(mIsOrganization));
        } else {
            titleText = MessagesUtil.getMessageToParticipantList(messageDetailsList.get(0).getMessage().get(0), mPresenter.getCurrentUserId()).second;
        }
        updateTitle(titleText);
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onCreateView. After this the instance no longer receives
        // TabletComposeMessage events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public final void showRecipientList() {
        // Reads the participants of the first message in element 0, so messageList must already be
        // loaded. The last argument is true when replies are not allowed.
        BbFragment messageRecipientFragment = MessageRecipientFragment.createRecipientFragment(
                mCourseId,
                messageList.get(0).getMessage().get(0).getParticipants(),
                mPresenter.getCurrentUserId(),
                true,
                mIsOrganization,
                !canReply
        );
        addFragmentCustomAnimation(null, true, messageRecipientFragment, getRecipientScreenLayout(), false);
    }

    public final void goBack() {
        // Posts the refresh before leaving, so the list screen updates after a reply was sent from
        // here.
        if (replySent) {
            postRefreshNewMessage();
        }
        // A detached fragment has no activity, so the back press is skipped.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void initToolbar(View view) {
        mToolbar = (BbToolbar) view.findViewById(R.id.bb_toolbar);
        if (getToolbar() != null) {
            // The toolbar action shows a dot icon with the more-options label as its accessibility
            // text. popupMenu anchors to this view.
            getToolbar().setActionResource(R.drawable.dot_icon, getString(R.string.bbcourse_messages_more_options_button));
            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
                @Override
                public boolean onMenuClick() {
                    if(!menuDisabled) {
                        popupMenu();
                    }
                    return true;
                }

                @Override
                public boolean onNavigationClick() {
                    goBack();
                    return true;
                }

                @Override
                public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter offset) {
                    // titleText is set only in showMessageDetailsList, right after messageList. An
                    // empty title therefore means there are no participants to show yet, and the
                    // tap is ignored.
                    if (!mDoubleTapChecker.isMultipleTap() && !StringUtil.isEmpty(titleText)) {
                        showRecipientList();
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void initView(View view) {
        // With resize mode the window shrinks when the keyboard opens, keeping the compose bar
        // above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        refreshLayout = (BbKitPullToRefreshLayout) view.findViewById(R.id.pull_refresh_ultra);
        sendButton = (ImageView) view.findViewById(R.id.iv_ultra_compose_send);
        // The send button starts hidden and not clickable. updateSendButton later switches its
        // clickable state and look.
        sendButton.setVisibility(View.GONE);
        mBbEditorView = (BbEditorView) view.findViewById(R.id.bbEditorView);
        expandButton = (ImageView) view.findViewById(R.id.iv_ultra_expand);
        collapseButton = (ImageView) view.findViewById(R.id.iv_ultra_collapse);
        composeContainer = (FrameLayout) view.findViewById(R.id.detail_compose_ultra_container);
        composeContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        disableReplyView = view.findViewById(R.id.disable_reply);
        RelativeLayout editorParentLayout = (RelativeLayout) view.findViewById(R.id.editor_parent_container);
        topLine = view.findViewById(R.id.viewTopLine);
        messageDetailView = (CourseMessageDetailView) view.findViewById(R.id.wvMessageDetailView);
        skeletonContainer = (LinearLayout) view.findViewById(R.id.slSkeletonViews);

        expandButton.setOnClickListener(this);
        expandButton.setVisibility(View.GONE);
        collapseButton.setOnClickListener(this);
        // A manual pull shows the progress view and reloads without hiding the offline bar.
        // hideLoading dismisses the spinner afterwards.
        refreshLayout.setPullToRefreshListener(new BbKitPullToRefreshLayout.PullToRefreshScrollListener() {
            @Override
            public void onPulledToRefresh() {
                refreshLayout.showRefreshProgressView();
                loadMessageDetails(false);
            }
        });
        sendButton.setOnClickListener(this);
        sendButton.setClickable(false);

        expandButton.setOnClickListener(this);
        collapseButton.setOnClickListener(this);

        // Cookies are refreshed before the XSRF token is read and injected into the editor page.
        mPresenter.refreshCookies();
        // The editor may finish loading before or after this point. Either way,
        // injectValuesToLoadHtml runs exactly once, with empty content and the add-reply
        // placeholder.
        if (mBbEditorView.isLoadingFinished()) {
            mBbEditorView.injectValuesToLoadHtml(this, mCourseId, getPresenter().getXSRFToken(), "", getString(R.string.bbcourse_messages_add_reply));
        } else {
            mBbEditorView.setBbEditorLoadListener(new BbEditorView.EditorLoadListener(){
                @Override
                public void onLoadComplete() {
                    mBbEditorView.injectValuesToLoadHtml(CourseMessageDetailsUltraFragment.this, mCourseId, getPresenter().getXSRFToken(), "",
                            getString(R.string.bbcourse_messages_add_reply));
                }
            });
        }

        // Editor callbacks hand their work to the UI thread through runOnUiThread. If the fragment
        // is detached, getActivity() is null, and the resulting exception is caught and printed
        // instead of crashing.
        mBbEditorView.setBbEditorListener(new BbEditorView.EditorListener() {
            @Override
            public void onTextChanged(final String currentText) {
                try {
                    getActivity().runOnUiThread(new ReplyTextChangedRunnable(CourseMessageDetailsUltraFragment.this, currentText));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onBbEditorRawData(String data) {};
            @Override
            public void onViewExpand() {
                try {
                    getActivity().runOnUiThread(new ViewExpandRunnable(CourseMessageDetailsUltraFragment.this));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // The editor starts collapsed, and the action-button hook starts with replies not enabled.
        // Both are revisited once the details arrive.
        mBbEditorView.toggleExpand(false);
        initActionButtonListeners(rootView, false);

        // The skeleton stays visible, and pull-to-refresh stays locked, until details or an error
        // arrive.
        showSkeletonLoading(true);

	    mDoubleTapChecker = new BbKitDoubleTapChecker(600L);
    }


    /**
     * Called from initView and again from showMessageDetailsList with the reply flag. It does
     * nothing here.
     */
    public void initActionButtonListeners(View view, boolean replyListEnabled) {
        /* do nothing */
    }

    @Override
    public void onUltraReplySendFailure(Throwable exception) {
        // On failure the keyboard is hidden and both skeletons are cleared: the native one and the
        // one drawn inside the thread web view.
        KeyboardUtil.hideKeyboard(getActivity(), mBbEditorView);
        MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_REPLY", "Fail");
      showSkeletonLoading(false);
        messageDetailView.evaluateJavascript("showSkeleton(false);", null);
        hideLoading();
        // A special CommonException is handled by SpecialErrorHandler. Any other failure offers a
        // retry snackbar.
        if (!handleCommonException(exception)) {
            showRetrySnackBar();
        }
    }

    @Override
    public void onUltraReplySent() {
        // After a successful reply, listeners are told to refresh, telemetry records success, and
        // the thread is reloaded without hiding the offline bar.
        EventBus.getDefault().post(new RefreshNewMessage());
        MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_REPLY", "Success");
        loadMessageDetails(false);
    }

    @Override
    public void updateUnReadStatusDone() {
        // Lets other screens update unread counts once the presenter has marked the conversation
        // as read.
        EventBus.getDefault().post(new RefreshNewMessage());
    }

    @Override
    public void showLoadingDialogView(final ProcessLoading loadingProcess, HashMap<DialogState, DialogModal> loadingDialogModel) {
        // Only the first call builds and configures the dialog. Later calls show the existing one
        // again, so a different loadingProcess or model passed later is not applied.
        if (loadingDialog == null) {
            loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
            loadingDialog.setDialogModalHashMap(loadingDialogModel);
            loadingDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
                @Override
                public void onTapPrimaryButton() {
                    // The primary button retries the deletion only when the dialog shows an error
                    // for a delete. In every other state it closes the dialog and leaves the
                    // screen.
                    if (loadingDialog.getDialogState() == DialogState.ERROR && loadingProcess == ProcessLoading.DELETE) {
                        mPresenter.deleteMessage();
                    } else {
                        loadingDialog.dismiss();
                        goBack();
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
        // The fragment tag is always the DELETE name, whatever process is loading.
        loadingDialog.show(getChildFragmentManager(), ProcessLoading.DELETE.toString());
    }

    @Override
    public void showErrorLoadingDialog(ProcessLoading loadingProcess, Throwable throwable) {
        if (loadingDialog != null) {
            // stop(false) switches the existing dialog to its failure state. When no dialog
            // exists, only the delete navigation below happens.
            loadingDialog.stop(false);
        }
        // After a failed delete, onBackEvent runs, which collapses the editor if it is expanded
        // and otherwise leaves the screen.
        if (loadingProcess == ProcessLoading.DELETE) {
            onBackEvent();
        }
    }

    @Override
    public void showDetailErrorMessage(Throwable exception) {
        showSkeletonLoading(false);
        hideLoading();
        // Errors are checked in order: offline first (show the offline bar with a retry), then a
        // message that no longer exists (show a dialog), then special errors, and finally a plain
        // error message.
        if (isOfflineModeError(exception)) {
            showOfflineMsg(null, new OfflineMsgViewer.RetryAction() {
                @Override
                public void retry() {
                // Retry reloads with true, which asks the presenter to hide the offline bar.
                loadMessageDetails(true);
                }
            }, offlineBar);
        } else if (exception instanceof CommonException && ((CommonException) exception).getError() == CommonError.MESSAGE_NOT_FOUND) {
            showMessageNotFoundDialog();
        } else if (!handleCommonException(exception)) {
            showError(exception.getMessage());
        }
    }

    @Override
    public void showReadOnlyOptions(Boolean readOnly) {
        // Stored only. It takes effect the next time showMessageDetailsList or
        // updateReplyVisibility runs.
        this.readOnly = readOnly;
    }

    @Override
    public void showSuccessLoadingDialog(ProcessLoading loadingProcess) {
        if (loadingDialog != null) {
            // stop(true) switches the existing dialog to its success state.
            loadingDialog.stop(true);
        }
    }

    @Override
    public void onClick(View view) {
        // A repeated tap on the same view within the checker's window is ignored.
        if(mDoubleTapChecker.isMultipleTap(view)) {
            return;
        }
        if(view.getId() == R.id.iv_ultra_expand) {
            expandComposeMessageEditor();
        } else if(view.getId() == R.id.iv_ultra_collapse) {
            collapseComposeEditor();
        } else if(view.getId() == R.id.iv_ultra_compose_send) {
            // The send path shows the web skeleton, collapses an expanded editor and disables send
            // before the editor text is read and sent.
            messageDetailView.evaluateJavascript("showSkeleton(true);", null);
            collapseIfExpanded();
            updateSendButton(false);
            sendReply(mBbEditorView.getBbEditorData());
        } else if (view.getId() == R.id.iv_detail_delete) {
            // Any visible snackbar, such as a retry prompt, is dismissed before the delete starts.
            BbKitSnackBar.dismiss();
            deleteConversation();
        } else if (view.getId() == R.id.iv_tab_view_recipients) {
            showRecipientList();
        }
    }

    public void popupMenu() {
        // The menu uses a themed context so its look follows that style rather than the host
        // theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.FileViewAppTheme);
        final PopupMenu popup = new PopupMenu(contextThemeWrapper, mToolbar.getActionView());
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.message_action_sheet_menu, popup.getMenu());
        // Print is in the shared menu resource but is always hidden on this screen.
        popup.getMenu().findItem(R.id.act_print).setVisible(false);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.act_delete) {
                    deleteConversation();
                } else if (menuItem.getItemId() == R.id.act_cancel) {
                    popup.dismiss();
                }
                // Every item counts as handled, including ones with no branch here.
                return true; // true for consumed menu event
            }
        });
        popup.show();
    }

    public void showMessageNotFoundDialog() {
        // An older not-found dialog that is still showing is dismissed before a new one is
        // created, so only one is on screen.
        if (messageNotFoundDialog != null && messageNotFoundDialog.getShowsDialog()) {
            messageNotFoundDialog.dismiss();
        }
        messageNotFoundDialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(R.string.bbcourse_message_not_found_dialog_title), getString(R.string.bbcourse_message_not_found_dialog_msg), null);
        messageNotFoundDialog.show(requireFragmentManager(), "MESSAGE_NOT_FOUND");
        // Outside touches cannot close it, so the user must press OK, which runs the dismiss
        // handling below.
        messageNotFoundDialog.setCanceledOnTouchOutside(false);
        messageNotFoundDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing by any route clears the tablet selection, asks lists to refresh and then
                // runs the navigation hook.
                TabletMessageSelection.getInstance().clearValues();
                postRefreshNewMessage();
                onMessageNotFoundNavigation();
            }
        });
        messageNotFoundDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {

            @Override
            public void onTapPrimaryButton() {
                messageNotFoundDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {

            }
        });
    }

    /**
     * Navigation hook after the not-found dialog. It runs the same back handling as the back
     * button.
     */
    public void onMessageNotFoundNavigation() {
        onBackEvent();
    }

    /**
     * Delete a conversation
     */
    public final void deleteConversation() {
        // Deletion is not done here. An Intent with delete_conversation set to true is passed
        // straight to the target fragment's onActivityResult with RESULT_OK. That fragment must
        // have been set as the target, otherwise getTargetFragment() is null and this call throws.
        Intent intent = new Intent(getContext(), CourseMessageDetailsFragment.class);
        intent.putExtra("delete_conversation", true);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        onDeleteNavigation();
    }

    /**
     * Navigation hook after a delete. It goes through the activity's back handling.
     */
    public void onDeleteNavigation() {
        requireActivity().onBackPressed();
    }

    public final void sendReply(String data) {
        // The send button is disabled and replySent is marked before the presenter call, so going
        // back posts a refresh even if the request is still running.
        updateSendButton(false);
        replySent = true;
        clearEditorContent();
        mBbEditorView.toggleExpand(false);
        // performClick goes through onClick, which leads to collapseComposeEditor.
        if (collapseButton.getVisibility() == View.VISIBLE) {
            collapseButton.performClick();
        }
        // Replies to the last message of the first entry. For example, with three messages there,
        // the reply targets index 2.
        mPresenter.replyMessage(messageList.get(0).getMessage().get(messageList.get(0).getMessage().size() - 1), data, false);
    }

    /**
     * A visible collapse button means expanded mode. Otherwise nothing changes.
     */
    public final void collapseIfExpanded() {
        if (collapseButton.getVisibility() == View.VISIBLE) {
            collapseComposeEditor();
        }
    }

    public void expandComposeMessageEditor() {

        // On tablets the keyboard is hidden before the editor fills its parent.
        if(DeviceUtil.isTablet(getActivity())) {
            KeyboardUtil.hideKeyboard(getContext(), mBbEditorView);
        }
        collapseButton.setVisibility(View.VISIBLE);
        expandButton.setVisibility(View.GONE);
        topLine.setVisibility(View.GONE);
        // MATCH_PARENT lets the editor take the whole compose area. The collapse button then
        // becomes the way back.
        mBbEditorView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mBbEditorView.toggleExpand(true);

        composeContainer.setBackgroundResource(R.drawable.course_message_compose_rounded_drawable);

    }

    public final void collapseComposeEditor() {
        if (getActivity() == null) {
            return;
        }
        // Posted to the UI thread because callers such as sendReply, retry and the event handler
        // may run elsewhere.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBbEditorView.toggleExpand(false);
                mBbEditorView.getLayoutParams().height = PixelUtil.getPXFromDIP(getContext(), 80);
                mBbEditorView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                topLine.setBackgroundResource(android.R.color.transparent);
                collapseButton.setVisibility(View.GONE);
                expandButton.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.VISIBLE);
                // Runs after the layout params are changed, so the editor can recompute its height
                // from its content.
                mBbEditorView.refreshBbEditorViewHeight();
            }
        });
    }

    // Clear Editor Content
    public final void clearEditorContent() {
        // Clears the first element with class ql-editor through JavaScript, without reloading the
        // editor page.
        mBbEditorView.evaluateJavascript("var editorArea = document.getElementsByClassName('ql-editor');editorArea[0].innerHTML = '';",null);
    }

    @Override
    public void onBbEditorDetailsLoaded(JSONArray messagesListArray) {
        mPresenter.refreshCookies();
        // Single quotes in the JSON are escaped before injection into the page. For example, it's
        // becomes it\'s, so the quote cannot end a quoted JavaScript string early.
        messageDetailView.injectValuesToLoadHtml(mCourseId, mPresenter.getXSRFToken(), messagesListArray.toString().replace("'","\\'"), "");
        messageDetailView.evaluateJavascript("showSkeleton(false);", null);
        messageDetailView.setWebLoadListener(new CourseMessageDetailView.WebViewLoadListener() {
            @Override
            public void onLoadCompleted() {
                // A load that completes after detach is ignored, so the runnable never sees a null
                // activity.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new WebLoadCompletedRunnable(CourseMessageDetailsUltraFragment.this));
            }

            @Override
            public void onWebLinkClicked(String url) {
                // A link inside the thread is turned into an attachment component URL for this
                // course and conversation, then started.
                startFileViewComponent(CourseMessagesComponent.onAttachmentClick(null, mCourseId, mConversationId, url));
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set again after the activity exists. The read-only check starts here,
        // before onResume loads the details.
        setTitle(getString(R.string.bbcourse_messages_recipient_list));
        registerKeyboardListener();
        mPresenter.checkReadOnlyMode(true, true);
    }

    /**
     * Detects the keyboard from the window's visible frame. For example, with a root height of
     * 2000 and rect.bottom at 1200, the gap of 800 exceeds 300 (15%), so the keyboard counts as
     * visible. At 1950 the gap of 50 counts as hidden.
     */
    public final void registerKeyboardListener() {

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getRootView().getHeight();
                    /* Get the screen height and the pixel Height of Window.
                     * The difference between the two will provide the height of keypad.
                     */
                int keypadHeight = screenHeight - rect.bottom;
                Log.d("BottomSheet", "keypadHeight = " + keypadHeight);
                if (keypadHeight > screenHeight * 0.15) {
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                        onKeyboardVisibilityChanged(true);
                    }
                } else if (keyboardVisible) {
                    keyboardVisible = false;
                    onKeyboardVisibilityChanged(false);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void onKeyboardVisibilityChanged(boolean visible) {
        // Calls keyboardVisible() in the editor page both when the keyboard opens and when it
        // closes. The visible argument is not passed to the page.
        mBbEditorView.evaluateJavascript("keyboardVisible();", null);
    }

    public final void unregisterKeyboardListener() {
        // Must run before onDestroyView sets rootView to null, because it reaches the observer
        // through rootView.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }


    public void showExpandedWebEditorStyle() {
        // A detached fragment has no activity to post to, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                expandComposeMessageEditor();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both web views are destroyed and the layout listener is removed before rootView is set
        // to null and the base teardown runs.
        KeyboardUtil.hideKeyboard(getContext(), mBbEditorView);
        messageDetailView.destroy();
        mBbEditorView.destroy();
        unregisterKeyboardListener();
        this.rootView = null;
        super.onDestroyView();
    }

    public final void updateSendButton(boolean enable) {
        // The clickable state and the look change together. A disabled button shows the grey
        // background and the plain send icon.
        sendButton.setClickable(enable);
        if (enable) {
            sendButton.setBackgroundResource(R.drawable.course_message_compose_bg_send);
            sendButton.setImageResource(R.drawable.ic__enable_send);
        } else {
            sendButton.setBackgroundResource(R.color.bbkit_bg_grey);
            sendButton.setImageResource(R.drawable.ic_compose_send);
        }
    }

    public final boolean handleCommonException(@Nullable Throwable throwable) {
        // Returns true only when a CommonException is consumed by the special error handling. Null
        // and any other throwable return false, so callers fall back to their own error UI.
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof CommonException) {
            return handleSpecialError((CommonException) throwable);
        } else {
            return false;
        }
    }

    public final void showRetrySnackBar() {
        // Retry shows the web skeleton, collapses the editor and asks the presenter to resend the
        // last reply. Dismissing the snackbar does nothing.
        BbKitSnackBar.showAction(getActivity(), getView(), getString(R.string.bbkit_message_not_sent), BbKitSnackBar.SnackBarType.RETRY, new BbKitSnackBar.ClickHandler() {
            @Override
            public void onActionButtonClicked() {
                messageDetailView.evaluateJavascript("showSkeleton(true);", null);
                collapseIfExpanded();
                mPresenter.retryReplyMessage();
            }

            @Override
            public void onSnackBarDismiss() {

            }
        });
    }

    @Override
    public void showSkeletonLoading(boolean show) {
        // While the skeleton shows, pull-to-refresh is locked, so a manual refresh cannot overlap
        // the first load.
        skeletonContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        refreshLayout.setDisableRefresh(show);
    }

    public final void loadMessageDetails(boolean toHideOfflineBar) {
        // The flag is passed to the presenter. True is used when the offline bar should be hidden,
        // on resume and on offline retry.
        mPresenter.getCourseMessageDetails(toHideOfflineBar);
    }

    /**
     * Applies the same three visibility rules as showMessageDetailsList, but to the stored
     * messageList and readOnly. Both must be set before this is called.
     */
    public final void updateReplyVisibility() {
        if (!canReply) {
            getToolbar().hideActionView();
            disableReplyView.setVisibility(View.GONE);
            composeContainer.setVisibility(View.GONE);
        }else{
            if(messageList.get(0).isCanReplied() && !readOnly) {
                disableReplyView.setVisibility(View.GONE);
                composeContainer.setVisibility(View.VISIBLE);
            }else{
                disableReplyView.setVisibility(View.VISIBLE);
                composeContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Update the toolbar title
     * @param titleString the new title
     */
    public final void updateTitle(String titleString) {
        getToolbar().setTitle(titleString);
    }

	public void hideLoading() {
		// Only the pull-to-refresh spinner is dismissed here. The skeleton is controlled
		// separately by showSkeletonLoading.
		if (refreshLayout.isPullToRefreshInProgress()){
			refreshLayout.dismissPullToRefreshLoading();
		}
	}

    public BbFragment getMessageListFragment() {
        // Builds an inbox list fragment for the same course and organization flag.
        return CourseMessagesListFragment.createFragment(mCourseId, mIsOrganization, FolderType.INBOX, null);
    }

    public final void postRefreshNewMessage() {
        // Tells event-bus subscribers that message data changed.
        EventBus.getDefault().post(new RefreshNewMessage());
    }

    @Subscribe
    public void onFullViewContentReceived(TabletComposeMessage messageComposeMessage) {
        // A SEND event sends its text as a reply and collapses the inline editor. Any other type
        // puts the text back into the inline editor on the UI thread.
        if (messageComposeMessage.getComposeType() == MessageComposeType.SEND) {
            clearEditorContent();
            messageDetailView.evaluateJavascript("showSkeleton(true);", null);
            sendReply(messageComposeMessage.getBBEditorText());
            mBbEditorView.toggleExpand(false);
            mBbEditorView.refreshBbEditorViewHeight();
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBbEditorView.toggleExpand(false);
                    // Send becomes enabled only when the trimmed text still has plain text left,
                    // so content that reduces to an empty string keeps it disabled.
                    updateSendButton(!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(messageComposeMessage.getBBEditorText().trim())));
                    mBbEditorView.injectValuesToLoadHtml(CourseMessageDetailsUltraFragment.this, mCourseId, getPresenter().getXSRFToken(), messageComposeMessage.getBBEditorText(),
                            getString(R.string.bbcourse_messages_add_reply));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Details are reloaded on every resume, with the offline bar hidden, so returning to the
        // screen shows fresh data.
        loadMessageDetails(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to the editor's file chooser, when present, and to the full-screen
        // composer, when one is attached.
        if (mBbEditorView.mFileChooserUtil!= null) {
            mBbEditorView.mFileChooserUtil.onActivityResult(requestCode, data);
        }

        if (mComposeMessageFullScreenFragment != null) {
            mComposeMessageFullScreenFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The lifecycle methods here read their state from the arguments, not from this bundle.
        outState.putString(COURSE_ID, mCourseId);
        outState.putBoolean(IS_FROM_CACHE, isFromCache);
        outState.putBoolean(IS_ORGANIZATION, mIsOrganization);
    }

    @Override
    public boolean onBackEvent() {
        // A visible collapse button means the editor is in expanded mode. Back then only collapses
        // the editor and returns false, so the screen stays open; a second back leaves.
        if (collapseButton.getVisibility() == View.VISIBLE) {
            collapseComposeEditor();
            return false;
        } else {
            // An OK result with an empty Intent is set and the back stack is popped before the
            // base back handling runs.
            setResult(Activity.RESULT_OK, new Intent());
            if (getActivity()!=null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
            return super.onBackEvent();
        }
    }

}
