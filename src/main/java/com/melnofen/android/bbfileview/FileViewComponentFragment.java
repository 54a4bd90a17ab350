/*
 * Hosts one file viewer screen and implements the viewer side of a presenter that receives this
 * fragment as its viewer. createPresenter builds that presenter either from a FileModel in the
 * arguments or from course, content and content type ids. Startup runs onCreateView, then
 * onViewCreated, which sets up the toolbar and title before calling presenter init. The document
 * path runs from validateHtmlContents (web view hand-off or continue) through initDocument, which
 * adds a child fragment, and renderDocument to checkAllyAvailability and setAllyDetails, which
 * triggers the child's onRenderDocument. The shared arguments bundle is edited in several places,
 * and the documentFragment, fileType and allyData fields carry state between these steps.
 */
package com.melnofen.android.bbfileview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.content.ContentBaseDocumentFragment;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.DocumentType;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbfileview.util.ContentCollectionUtil;
import com.melnofen.android.bbfileview.util.DocumentUtil;
import com.melnofen.android.bbfileview.util.OverflowOptionsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;

import java.util.Date;
import java.util.HashMap;

public class FileViewComponentFragment extends ComponentFragment<FileViewPresenter>
        implements FileViewFragmentViewer, ContentBaseDocumentFragment.IContentDocumentLoaderLocal,
        OverflowOptionsUtil.OverflowOptionsHandler {
    public final static String EXTRA_ACTION = "EXTRA_ACTION";

    /**
     * Set in initDocument: OTHER unless DocumentUtil reports the file as supported, in which case
     * the type comes from fileType.
     */
    public DocumentType documentType;
    /**
     * Raw fileType metadata of the last model given to initDocument. It is null until then, so
     * startContentSettings depends on initDocument having run.
     */
    public String fileType;
    /**
     * Child fragment tagged documentFragment in document_holder. renderDocument, setAllyDetails
     * and displayNoAppForDocumentMessage use it without a null check, so initDocument must have
     * added one first.
     */
    public ContentBaseDocumentFragment documentFragment;
    /**
     * Last value passed to setAllyDetails, possibly null, and forwarded to the overflow menu
     * builders.
     */
    public AllyData allyData;
    /**
     * Root view assigned in onCreateView. getOfflineRootView and postNextState need it to be set.
     */
    public View mRoot;


    /**
     * The arguments are a clone of the bundle, so keys the fragment later adds or removes do not
     * show up in the caller's bundle, and the reverse also holds.
     */
    public static FileViewComponentFragment newInstance(Bundle bundle) {
        FileViewComponentFragment fileViewComponentFragment = new FileViewComponentFragment();
        fileViewComponentFragment.setArguments((Bundle) bundle.clone());
        return fileViewComponentFragment;
    }

    /**
     * Copies every argument into a fresh bundle and adds the model under file_model. That key
     * makes createPresenter use the FileModel constructor instead of parsing ids.
     */
    public static FileViewComponentFragment newInstance(FileModel fileModel, Bundle arguments) {
        FileViewComponentFragment fileViewComponentFragment = new FileViewComponentFragment();
        Bundle bundle = new Bundle();
        bundle.putAll(arguments);
        BundleUtil.saveIntoBundle(bundle, "file_model", fileModel);
        fileViewComponentFragment.setArguments(bundle);
        return fileViewComponentFragment;
    }


    @Override
    public String getScreenTag() {
        return "content_viewer";
    }

    /**
     * This fragment is passed as the load listener in renderDocument. Removing the render listener
     * on success stops any further callbacks.
     */
    @Override
    public void onDocumentLoaded() {
        if (documentFragment != null) {
            documentFragment.removeRenderListener();
        }
    }

    /**
     * The listener is always removed, but the error is shown only while the fragment has an
     * activity and is visible, because getString and showError need a live host.
     */
    @Override
    public void onDocumentLoadFailed(String error) {
        Logr.error("Failed to open document (" + error + ")");
        if (documentFragment != null) {
            documentFragment.removeRenderListener();
        }

        if (getActivity()!= null && !isDetached() && isVisible()) {
            showError(getString(R.string.bbfileview_noapp_for_doc_title));
        }
    }

    /**
     * Prefers the base class toolbar. Without one it falls back to bb_toolbar in this fragment's
     * view, and before that view exists it returns null.
     */
    @Nullable
    @Override
    public BbToolbar getToolbar() {
        if (super.getToolbar() == null) {
            if (getView() != null) {
                return getView().findViewById(R.id.bb_toolbar);
            }

            return null;
        }
        return super.getToolbar();
    }

    public final void applyPresenterResult() {
        // The 61444 result is set only when the presenter is ready (settings changed), so the caller
        // sees it when this screen closes.
        if (getPresenter().isReady()) {
            // getActivity is not null-checked here, so this must run while the fragment is
            // attached.
            getActivity().setResult(61444);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the content settings request from startContentSettings (2024) is handled here. The
        // 101 request from startAlternativeFormats goes only to the base class.
        if (requestCode == 2024) {
            if (resultCode == 61444) {
                // Marking the presenter ready first is what lets applyPresenterResult set 61444
                // now, and again if toolbar navigation closes the screen later.
                getPresenter().setReady();
                applyPresenterResult();
            } else if (resultCode == 61443) {
                getActivity().setResult(resultCode);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // The toolbar is configured before setTitle because both go through getToolbar. Presenter
        // init runs last, so toolbar and title are ready for whatever it triggers.
        initToolBar();

        Bundle args = requireArguments();
        setTitle(args.getString("file_name"), args.getString("title"));

        getPresenter().init();
    }

    /**
     * Writes the model into this fragment's own arguments, not a copy, and gives that same bundle
     * to the child, so both fragments share one Bundle object.
     */
    public ContentBaseDocumentFragment getContentDocumentFragment(DocumentType documentType, FileModel fileModel) {
        ContentBaseDocumentFragment contentBaseDocumentFragment = ContentBaseDocumentFragment.newInstance(documentType);
        Bundle bundle = getArguments();
        BundleUtil.saveIntoBundle(bundle, "file_model", fileModel);
        contentBaseDocumentFragment.setArguments(bundle);
        return contentBaseDocumentFragment;
    }

    @Override
    public boolean handleSpecialError(CommonException exception) {
        // The finish callback closes this screen before the default handling runs. Loading ends
        // only when the error was handled, and unhandled errors are left to the caller.
        boolean handled = SpecialErrorHandler.handleSpecialError(getFragmentManager(), exception,
                new SpecialErrorHandler.CallbackAdapter() {
                    public boolean handleFinish() {
                        FileViewComponentFragment.this.finish();
                        return super.handleFinish();
                    }
                });

        if (handled) {
            loadingFinished();
        }
        return handled;
    }

    @Override
    public boolean onBackEvent() {
        // When download_ally is "true" the downloaded Ally file is cleaned up as well; the back
        // event is still passed to the base class.
        boolean downloadAlly = StringUtil.parseBoolean(
                requireArguments().getString("download_ally"), false);

        if (downloadAlly) {
            mPresenter.cleanUpDownloadedFile();
        }
        return super.onBackEvent();
    }

    /**
     * A missing arguments bundle, a missing key or any value other than a case-insensitive "true"
     * all give false.
     */
    @Override
    public boolean isOrganization() {
        return getArguments() != null ? Boolean.parseBoolean(getArguments().getString(
                "is_organization", "false"))
                : false;
    }

    @Override
    public void onDetach() {
        // Ends the loading indicator before detaching so it does not stay shown once the fragment
        // loses its host.
        loadingFinished();
        super.onDetach();
    }

    @NonNull
    @Override
    public FileViewPresenter createPresenter() {
        Bundle bundle = requireArguments();
        // A stored file model takes priority. Otherwise content_type must be a decimal string such
        // as "7", passed as 7 to ContentType.fromValue, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        if (bundle.containsKey("file_model")) {
            return new FileViewPresenter(this, (FileViewDataProvider) getDataProvider(), BundleUtil
                    .getFromBundle(bundle, "file_model", FileModel.class));
        }
        return new FileViewPresenter(this, (FileViewDataProvider) getDataProvider(), bundle.getString("course_id"),
                bundle.getString("content_id"),
                ContentType.fromValue(Integer.parseInt(bundle.getString("content_type"))));
    }

    @Override
    public void exitView() {
        finish();
    }

    /**
     * Leaves the screen, unless a copy of the file is already shown; then only loading ends.
     */
    @Override
    public void exitViewOrFinishLoading() {
        // A null presenter or an empty localPath both lead to exitView.
        if (mPresenter != null && !StringUtil.isEmpty(mPresenter.localPath)) {
            loadingFinished();
        } else {
            exitView();
        }
    }

    @Override
    public void setTitle(String title) {
        getToolbar().setTitle(title);
    }

    @Override
    public void showDownloadError() {
        showError(getString(R.string.bbfileview_download_failure));
    }

    @Override
    public void showOfflineMsg(final long lastUpdated, final OfflineMsgViewer.RetryAction retryAction) {
        // May be called off the main thread, so the UI work is posted to the activity's UI thread.
        // requireActivity throws if the fragment is already detached.
        requireActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String message = null;
                // A zero or negative timestamp leaves the message null. A positive value is read
                // as epoch milliseconds and formatted relative to the current time.
                if (lastUpdated > 0L) {
                    String lastUpdateDate = DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(lastUpdated), requireContext());
                    message = getString(R.string.bbfileview_offline_mode_last_updated, lastUpdateDate);
                }
                showOfflineMsg(message, retryAction, getOfflineRootView());
            }
        });
    }

    @NonNull
    public View getOfflineRootView() {
        // Non-null only while mRoot is set and the layout contains file_view_offline_bar_fl.
        return mRoot.findViewById(R.id.file_view_offline_bar_fl);
    }

    @Override
    public void validateHtmlContents() {
        Bundle bundle = requireArguments();
        // Only a file_extension recognised as HTML switches to the web view. A missing or non-HTML
        // extension lets the presenter continue.
        if (bundle.containsKey("file_extension")) {
            // The host activity must be a FileViewComponentActivity, or the cast throws
            // ClassCastException.
            if (ContentCollectionUtil.isHtmlFile(
                    bundle.getString("file_extension"),
                    (FileViewComponentActivity) getActivity())) {
                // Because this bundle is the fragment's own arguments, removing file_model here
                // also removes it from this fragment.
                bundle.remove("file_model");

                /*
                 * Start of a web content
                 */
                ((FileViewComponentActivity) getActivity()).toWebView(bundle);
            } else {
                mPresenter.proceedNextStateForHtml();
            }
        } else {
            mPresenter.proceedNextStateForHtml();
        }
    }

    @Override
    public void initDocument(FileModel fileModel) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Any existing child is queued for removal in the same transaction that adds the new one,
        // so the swap happens in a single commit.
        documentFragment = (ContentBaseDocumentFragment) fragmentManager.findFragmentByTag("documentFragment");
        if (documentFragment != null) {
            fragmentTransaction.remove(documentFragment);
        }
        // With no metadata the method returns before committing, so the queued removal is dropped
        // and documentFragment still points at the old child.
        if (fileModel.getMetadata() == null) {
            return;
        }
        fileType = fileModel.getMetadata().get(FileModel.MetaType.fileType);
        documentType = DocumentType.OTHER;
        // Unsupported files stay OTHER, and only supported ones get a type derived from the
        // fileType extension.
        if (DocumentUtil.isDocumentSupported(fileModel)) {
            documentType = DocumentType.getFromExtension(fileType);
        }
        documentFragment = getContentDocumentFragment(documentType, fileModel);
        if (documentFragment != null) {
            fragmentTransaction.add(R.id.document_holder, documentFragment, "documentFragment");
            // commitAllowingStateLoss also works after onSaveInstanceState, at the cost of the
            // change being lost if state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void renderDocument(String fileName, FileModel fileModel, boolean shouldSupportAlly) {
        // The Ally lookup starts right after the render request rather than after loading
        // finishes, and the child renders only once setAllyDetails runs.
        documentFragment.renderDocument(fileName, fileModel.getRemotePath(), this, shouldSupportAlly);
        checkAllyAvailability(fileModel);
    }

    /**
     * Uses the given ally_file_id only when download_ally is off, course_id and ally_file_id are
     * both non-empty, the user is not an instructor and is_bbpage is not true. Otherwise, stream
     * content with a file id falls back to that id. For example, course "c1", an empty
     * ally_file_id, from_stream "true" and fileId "f9" store "f9" as ally_file_id and look up c1
     * with f9.
     */
    public final void checkAllyAvailability(FileModel fileModel) {
        Bundle bundle = requireArguments();
        boolean downloadAlly = StringUtil.parseBoolean(
                bundle.getString("download_ally"), false);

        if (downloadAlly || StringUtil.isEmpty(bundle.getString("course_id")) ||
                StringUtil.isEmpty(bundle.getString("ally_file_id")) ||
                CommonUtil.isInstructor() || StringUtil.parseBoolean(bundle.getString("is_bbpage"))) {
            /*
             * No ally lookup by the given ally file id; content from the stream
             * falls back to the file model's id
             */
            if (StringUtil.parseBoolean(bundle.getString("from_stream"))
                    && !StringUtil.isEmpty(fileModel.getFileId())) {
                // Saved into the arguments so later overflow menus and startAlternativeFormats see
                // the same id.
                bundle.putString("ally_file_id", fileModel.getFileId());
                mPresenter.checkIfAllyAvailable(bundle.getString("course_id"),
                        fileModel.getFileId());
            } else {
                // With no Ally data the document still renders, because setAllyDetails calls
                // onRenderDocument.
                setAllyDetails(null);
            }
        } else {
            mPresenter.checkIfAllyAvailable(bundle.getString("course_id"),
                    bundle.getString("ally_file_id"));
        }
    }

    @Override
    public void setAllyDetails(AllyData allyData) {
        // Stores the result, which may be null, before rendering so the overflow menus built
        // afterwards can use it.
        this.allyData = allyData;
        documentFragment.onRenderDocument();
    }

    public void updateOverflowOptions(boolean canDownloadMaterial, Intent downloadIntent,
                                      PrintableInterface printableInterface, String filePath) {
        boolean settingsToggled = false;

        // Absent, or any value other than "true", leaves settings off.
        if (requireArguments().containsKey("EXTRA_SETTINGS_SUPPORT")) {
            settingsToggled = Boolean.parseBoolean(requireArguments().getString("EXTRA_SETTINGS_SUPPORT"));
        }

        // The presenter handles only instructors who have settings enabled and both ids. Everyone
        // else gets the menu built directly, without a settings flag.
        if (CommonUtil.isInstructor() && settingsToggled
                && requireArguments().containsKey("course_id")
                && requireArguments().containsKey("content_id")) {
            getPresenter().updateOverflowOptions(canDownloadMaterial, downloadIntent, printableInterface, filePath,
                    requireArguments().getString("ally_file_id"), allyData);
        } else {
            OverflowOptionsUtil.updateOverflowOptions(getAppCompatActivity(), canDownloadMaterial,
                    downloadIntent, printableInterface, filePath, this,
                    requireArguments().getString("ally_file_id"), allyData);
        }
    }

    @Override
    public void updateOverflowOptionsWithSettings(boolean canDownloadMaterial, Intent downloadIntent,
                                                  PrintableInterface printableInterface, String filePath,
                                                  String allyFileId, AllyData allyData, SettingsModal settingsModal) {
        // A null modal counts as settings not supported.
        OverflowOptionsUtil.updateOverflowOptions(getAppCompatActivity(), canDownloadMaterial,
                downloadIntent, printableInterface, filePath, this,
                allyFileId, allyData, settingsModal != null && settingsModal.isSettingsSupported());
    }

    @Override
    public void startAlternativeFormats(AllyData allyData, String allyFileId) {
        // Needs arguments holding file_model, course_id and content_id, and a non-null allyData. A
        // missing model or allyData throws NullPointerException.
        Bundle bundle = getArguments();
        FileModel fileModel = BundleUtil.getFromBundle(bundle, "file_model", FileModel.class);

        HashMap<String, String> mComponentParams = new HashMap<>();
        mComponentParams.put("ally_client_id", allyData.getClientId());
        mComponentParams.put("ally_base_url", allyData.getAllyBaseUrl());
        mComponentParams.put("ally_file_id", allyFileId);
        mComponentParams.put("load_ally", Boolean.TRUE.toString());
        mComponentParams.put("course_id",
                getArguments().getString("course_id"));
        mComponentParams.put("content_id",
                getArguments().getString("content_id"));
        mComponentParams.put("file_name", fileModel.getFileName());

        // Launches the file_view component with load_ally set to "true". Its 101 result is not
        // handled in this class.
        startComponentForResult(
                ComponentUriUtil.buildComponentUri("file_view", mComponentParams),
                101);
    }

    @Override
    public void startContentSettings() {
        Bundle bundle = getArguments();
        // The type comes straight from fileType without the support check used in initDocument, so
        // it can differ from the documentType field.
        DocumentType docType = DocumentType.getFromExtension(fileType);
        startComponentForResult(getPresenter().buildFileUri(bundle.getString("is_organization"), docType),
                2024);
    }

    @Override
    public void setWebContent(String fileName) {
        Bundle bundle = requireArguments();
        // A non-empty name is stored as view_url in the fragment's own arguments, while an empty
        // one keeps any existing view_url. Nothing is launched once the fragment has no activity.
        if (!StringUtil.isEmpty(fileName)) {
            bundle.putString("view_url", fileName);
        }
        if (getActivity() != null) {
            ((FileViewComponentActivity) getActivity()).toWebView(bundle);
        }
    }

    @Override
    public boolean isLoading() {
        BbKitLoadingHelper bbKitLoadingHelper = getBbKitLoadingHelper();
        // Without a helper the screen reports that it is not loading.
        return bbKitLoadingHelper != null && bbKitLoadingHelper.isLoading();
    }

    @Override
    public void postNextState() {
        // Defers processState to a later main-thread pass through the root view's message queue
        // instead of running it inside the current call.
        mRoot.post(new FileViewComponentFragment.NextStateRunnable());
    }

    @Override
    public void displayNoAppForDocumentMessage() {
        documentFragment.displayNoAppForDocumentMessage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.file_view_component_layout, container, false);
        return mRoot;
    }

    public class NextStateRunnable implements Runnable {
        public NextStateRunnable() {
        }

        public void run() {
            // The presenter is checked when the task runs, not when it is posted.
            if (FileViewComponentFragment.this.mPresenter != null) {
                FileViewComponentFragment.this.mPresenter.processState();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unhooks the render listener and cancels the presenter's download before base teardown.
        if (documentFragment != null) {
            documentFragment.removeRenderListener();
        }
        if (mPresenter != null) {
            mPresenter.cancelDownload();
        }
        super.onDestroy();
    }

    public void initToolBar() {
        // Both calls need getToolbar to return non-null, which holds once the base toolbar or the
        // view's bb_toolbar exists.
        getToolbar().setNavIconStyle(Component.Mode.MODAL);
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListener() {
            public boolean onNavigationClick() {
                // For ally downloads, navigation cleans up the downloaded file first; otherwise
                // the presenter result is applied and the screen finishes.
                if (StringUtil.parseBoolean(
                        requireArguments().getString("download_ally"), false)) {
                    mPresenter.cleanUpDownloadedFile();
                } else {
                    applyPresenterResult();
                    finish();
                }
                // Returns true in both branches, but in the ally branch this code neither sets a
                // result nor finishes the screen.
                return true;
            }

            // Menu clicks and toolbar taps are not handled here.
            public boolean onMenuClick() {
                return false;
            }

            public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
                return false;
            }
        });
    }

    public void setTitle(String name, String contentTitle) {
        // Outside download_ally mode, an empty name falls back to contentTitle and the result is
        // decoded. For example, a null name with contentTitle "a%20b" passes "a%20b" to
        // getDecodedFileName. In download_ally mode the content title is shown as is.
        if (!StringUtil.parseBoolean(
                requireArguments().getString("download_ally"), false)) {

            setTitle(DocumentUtil.getDecodedFileName(StringUtil.isEmpty(name) ? contentTitle : name));
        } else {
            setTitle(contentTitle);
        }
    }

}
