/*
 * Handles actions raised by the submission list's item views, using the fragment, adapter and
 * presenter it holds. Most methods forward straight on. downloadStart queues a file with the
 * system DownloadManager, and pickFile opens a file chooser and records the target position in the
 * presenter. The save methods write the answer into the section's Response in place, then notify
 * the adapter. onPhotoViewLoaded reads the position that pickFile recorded, so those two methods
 * cooperate through presenter state.
 */
package com.melnofen.android.submissiondetail.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.helper.AssessmentDownloadReceiver;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitFilePickerUtil;

import java.util.List;

public class AssessmentSubmissionViewListenersImpl implements AssessmentSubmissionViewListeners {

    public AssessmentSubmissionFragment fragment;
    public AssessmentSubmissionAdapter adapter;
    public AssessmentSubmissionAdapterPresenter presenter;

    /**
     * The fragment is taken from the adapter once, so the adapter must already hold it; every
     * forwarding call uses this copy.
     */
    public AssessmentSubmissionViewListenersImpl(AssessmentSubmissionAdapter adapter, AssessmentSubmissionAdapterPresenter presenter) {
        this.fragment = adapter.getFragment();
        this.adapter = adapter;
        this.presenter = presenter;
    }

    @Override
    public void clearEditTextFocus() {
        fragment.clearEditTextFocus();
    }

    @Override
    public void downloadStart(String url) {
        // When the permission check fails, nothing is queued and no toast shows.
        if (!adapter.getHelper().checkDownloadPermission(url)) {
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String filename = FileUtil.getFileName(url);
        // The file is saved in the shared Downloads directory under the name FileUtil takes from
        // the URL, and the toast shows the same name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

        // DownloadManager sends the request itself, so the session cookie is added as a header;
        // with no cookie the request goes without one.
        String cookieString = SessionUtil.getCookie(url);
        if (cookieString != null) {
            request.addRequestHeader("cookie", cookieString);
        }

        AssessmentDownloadReceiver.BbDownloadReceiverHelper.addDownloadId(((DownloadManager) fragment.getActivity()
                .getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request));
        String message = AssessmentResUtil.getString(R.string.bbassessment_submission_block_video_download_start, filename);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onExpendingStateChanged(int position, boolean expanding) {
        adapter.setItemExpanding(position, expanding);
    }

    @Override
    public void onFeedbackLinkClicked(String filePath, String crocdocUrl) {
        fragment.onFeedbackLinkClicked(filePath, crocdocUrl);
    }

    @Override
    public void onPhotoViewLoaded(int position) {
        // Scrolls only when this position directly follows the one pickFile recorded: after
        // pickFile(4), a photo loading at 5 scrolls there, while one at 7 does not.
        if (presenter.getBlockToAddPosition() == position - 1) {
            fragment.setScrollToPositionForController(position);
        }
    }

    @Override
    public void openAnnotatedAttachment(List<AdditionalContent.AdditionalItem> annotatedItems, int position) {
        fragment.openAnnotatedAttachment(annotatedItems, position);
    }

    @Override
    public void openAttachment(Attachment attachment) {
        fragment.openAttachment(attachment);
    }

    @Override
    public void openCriteria(String url) {
        fragment.openCriteria(url);
    }

    @Override
    public void pickFile(int position) {
        if (!adapter.getHelper().checkFilePickPermission()) {
            return;
        }

        Intent i = BbKitFilePickerUtil.createGetContentIntent();
        i = Intent.createChooser(i, fragment.getString(R.string.bbassessment_submission_block_pick_file_title));
        // REQUEST_CODE_PICK_FILE comes from the implemented interface, and the fragment receives
        // the chosen file's result under it.
        fragment.startActivityForResult(i, REQUEST_CODE_PICK_FILE);
        // The position is recorded after the chooser starts; its result arrives later, so the
        // position is already set when onPhotoViewLoaded compares against it.
        presenter.setBlockToAddPosition(position);
    }

    @Override
    public void saveDataFromEssayShortAnswerView(String input, QuestionSection data) {
        // The cast requires an EssayResponse; any other Response type throws ClassCastException.
        EssayResponse essayResponse = (EssayResponse) (data.getResponse());
        essayResponse.setContent(input);
        adapter.onQuestionViewAnswerUpdated();
    }

    @Override
    public void saveDataFromMultiChoiceView(List<String> selectedOption, boolean isMultiSelectionQuestion, QuestionSection dataBlock) {
        Response response = dataBlock.getResponse();
        // The flag selects the subtype: true stores the whole list in a MultipleAnswerResponse,
        // and false keeps one key in a MultipleChoiceResponse, so [] gives null and ["b","c"]
        // gives "b". A flag that does not match the response's type throws ClassCastException.
        if (isMultiSelectionQuestion) {
            ((MultipleAnswerResponse)response).setOptionKeys(selectedOption);
        } else {
            ((MultipleChoiceResponse)response).setOptionKey(CollectionUtil.isEmpty(selectedOption) ? null : selectedOption.get(0));
        }
        adapter.onQuestionViewAnswerUpdated();
    }

    @Override
    public void showAddBlockDialog(int position) {
        adapter.showAddContentDialog(position, false);
    }

    @Override
    public void showDeleteBlockDialog(int position) {
        adapter.showDeleteBlockDialog(position);
    }

    @Override
    public void showTextDialog(int position, CharSequence text, boolean addNew) {
        adapter.showTextDialog(position, text, addNew);
    }
}
