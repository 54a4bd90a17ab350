/*
 * Shows a full-height bottom sheet holding a rich-text editor for composing a course message,
 * seeded with text passed in the arguments. onActivityCreated reads the arguments into fields,
 * passes the course id and organization flag to the presenter, then binds the views. bindViews
 * loads the seed text into the editor, either at once or when the editor reports that it has
 * finished loading. The send button, the collapse button and the editor's raw-data callback each
 * post a TabletComposeMessage with the editor contents on the default EventBus and then dismiss
 * the sheet. The send button is enabled only while the editor's plain text is non-empty.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursemessages.library.eventbusmodel.TabletComposeMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*
This  Fragment is for Ultra Tablet View of BbEditorView
Using this class we are able to create Full Screen Compose Message View
*/

public class UltraTabletComposeMessageFullScreenFragment extends BbBaseBottomSheetFragment<ComposeMessagePresenter> implements View.OnClickListener, ComposeMessageViewer {
    /**
     * Read from the "course_id" argument; passed to the presenter and into the editor when it is
     * loaded.
     */
    public String courseId;
    public boolean isOrganization;

    public ImageView sendButton;
    public BbEditorView editorView;
    /**
     * HTML or text shown in the editor at start; it also decides whether the send button starts
     * enabled.
     */
    public String originalCompose;

    /**
     * Passed into the editor when its HTML is loaded; it stays null unless setUpBbEditor runs
     * before that load.
     */
    public BbFragment bbFragment;


    /**
     * The bundle keys used here must match the keys that readArgumentsAndInit looks up, or the
     * values are silently left at their defaults.
     */
    public static UltraTabletComposeMessageFullScreenFragment createUltraTabletFullComposeFragment(String courseId, boolean isOrganization, String originalCompose) {
        UltraTabletComposeMessageFullScreenFragment composeMessageFullscreenfragment = new UltraTabletComposeMessageFullScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("ultra_original_compose", originalCompose);
        composeMessageFullscreenfragment.setArguments(bundle);
        return composeMessageFullscreenfragment;
    }

    @Override
    public ComposeMessagePresenter attachPresenter() {
        // Assumes the host activity is a CourseMessageActivity whose data provider is a
        // CourseMessagesHostDataProvider; any other host fails the casts with a
        // ClassCastException.
        return new ComposeMessagePresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    @Override
    public int getMaxHeightExpanded() {
        // MATCH_PARENT becomes the sheet container's height in the base class's expandBottomSheet,
        // so the editor fills the screen.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.course_message_ultra_full_screen_compose_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Adjust-resize shrinks the window when the soft keyboard opens, so the full-height editor
        // stays above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onActivityCreated(savedInstanceState);

        // The arguments must be read first because bindViews uses courseId and originalCompose.
        readArgumentsAndInit();

        bindViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from a file picker that the editor started through this fragment;
        // nothing is forwarded when the editor has no chooser.
        if (this.editorView.mFileChooserUtil != null)
            this.editorView.mFileChooserUtil.onActivityResult(requestCode, data);
    }

    @Override
    public void onClick(View view) {
        // Both buttons post the current editor data. SEND asks the receiver to send it, while EDIT
        // (collapse) hands the draft back. Both then close the sheet.
        if (view.getId() == R.id.iv_ultra_full_view_compose_send) {
            EventBus.getDefault().post(new TabletComposeMessage(editorView.getBbEditorData(), TabletComposeMessage.MessageComposeType.SEND));
            MoveToListPage();
        } else if (view.getId() == R.id.iv_ultra_full_view_collapse) {
            EventBus.getDefault().post(new TabletComposeMessage(editorView.getBbEditorData(), TabletComposeMessage.MessageComposeType.EDIT));
            MoveToListPage();
        }
    }


    /**
     * Any missing key leaves its field at the default (null or false), and the presenter is
     * initialised either way.
     */
    public final void readArgumentsAndInit() {
        if (getArguments() != null) {
            if (getArguments().containsKey("course_id")) {
                courseId = getArguments().getString("course_id");
            }

            if (getArguments().containsKey("is_organization")) {
                isOrganization = getArguments().getBoolean("is_organization");
            }
            if (getArguments().containsKey("ultra_original_compose")) {
                originalCompose = getArguments().getString("ultra_original_compose");
            }
        }
        getPresenter().initLocalVariables(courseId, isOrganization);
    }


    public final void bindViews() {

        // These lookups need the sheet view that the base class inflates in onCreateDialog, so
        // bindViews must run after the dialog exists.
        sendButton = (ImageView) getBottomSheetView().findViewById(R.id.iv_ultra_full_view_compose_send);
        editorView = (BbEditorView) getBottomSheetView().findViewById(R.id.bbEditorView_full_view);    // for editor view

        getBottomSheetView().findViewById(R.id.iv_ultra_full_view_collapse).setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // We are displaying the previous content or we are creating new
        updateSendButton(!originalCompose.isEmpty() || !StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(editorView.getBbEditorData().trim())));

        // the editor has already finished loading
        if (editorView.isLoadingFinished()) {
            // Cookies are refreshed before the XSRF token is read. The token, course id, seed text
            // and placeholder string are then injected into the editor.
            getPresenter().refreshCookies();
            editorView.injectValuesToLoadHtml(bbFragment, courseId, getPresenter().getXSRFToken(), originalCompose, getString(R.string.bbcourse_messages_add_message));
            editorView.enableTabletFullView(); // maximize the view

            // After seeding, the button state is recomputed from the seed text alone, replacing
            // the earlier check.
            updateSendButton(!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(originalCompose.trim())));
        }
        // otherwise wait until the editor has finished loading
        else {
            // Same steps as the branch above, deferred until the editor reports that loading is
            // complete.
            editorView.setBbEditorLoadListener(new BbEditorView.EditorLoadListener() {

                @Override
                public void onLoadComplete() {
                    getPresenter().refreshCookies();
                    editorView.injectValuesToLoadHtml(bbFragment, courseId, getPresenter().getXSRFToken(), originalCompose, getString(R.string.bbcourse_messages_add_message));
                    editorView.enableTabletFullView(); // maximize that view

                    updateSendButton(!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(originalCompose.trim())));
                }
            });
        }

        editorView.setBbEditorListener(new BbEditorView.EditorListener() {
            @Override
            public void onViewExpand() {
            }

            @Override
            public void onBbEditorRawData(String string) {      // pass the raw editor data back and close the full screen view
                Log.e("BbEditorCollExpand", "Send Data received");
                // Raw data from the editor is always posted as EDIT, never as SEND, so it returns
                // the draft rather than sending it.
                EventBus.getDefault().post(new TabletComposeMessage(string, TabletComposeMessage.MessageComposeType.EDIT));
                MoveToListPage();
            }

            @Override
            public void onTextChanged(final String string) {    // while typing enabling disabling Send Button
                // The callback may arrive off the UI thread, so the button update is posted to it.
                // If the fragment is detached, getActivity() is null and the exception is caught
                // and printed.
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateSendButton(!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(string.trim())));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The icon is swapped together with the enabled state, so the button's look always matches
     * whether it accepts clicks.
     */
    public final void updateSendButton(boolean isEnabled) {
        if (isEnabled) {
            sendButton.setImageResource(R.drawable.ic_message_send_ultra_blue);
            sendButton.setEnabled(true);

        } else {
            sendButton.setImageResource(R.drawable.ic_compose_send);
            sendButton.setEnabled(false);
        }
    }

    /**
     * Stores the fragment handed to the editor during HTML injection.
     */
    public void setUpBbEditor(BbFragment bbFragment) {
        this.bbFragment = bbFragment;
    }

    @Override
    public void MoveToListPage() {
        // Only dismisses the sheet; any list handling is left to the receivers of the posted
        // event.
        dismiss();
    }

    /**
     * This and the remaining viewer and keyboard callbacks have empty bodies, so presenter or
     * base-class calls to them have no effect in this view.
     */
    @Override
    public void sendTelemetryLog(String eventName, String value) {

    }

    @Override
    public void updateReplyAttachment(DocumentAttribute attachment) {

    }

    @Override
    public void setEnableAttachmentButton(boolean enable) {

    }

    @Override
    public void showMessageRecipientList(ArrayList<ProfileModel> list) {

    }

    @Override
    public void openComponent(@NonNull String s) {

    }

    @Override
    public void updatePostAttachment(DocumentAttribute attachment) {

    }

    @Override
    public void showAttachmentButton(boolean show) {

    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isKeyboardShowing) {

    }


}
