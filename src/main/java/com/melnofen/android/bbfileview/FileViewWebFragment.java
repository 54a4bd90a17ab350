/*
 * Shows course content in a WebView, or hands file-like URLs to the host activity's file viewer.
 * onViewCreated reads its state from the arguments on first creation or from the saved state on
 * recreation, creates the presenter from the host activity, and then either forwards the URL or
 * sets up and loads the WebView. The web client routes later navigations by the same rules, and
 * pendingFileUrl pairs a remembered same-domain URL with the next file download. Popup windows
 * become childWebView, which is added over the content view and removed on close or back. The
 * settings action starts the content-settings component for a result, and that result reloads
 * settings through the presenter.
 */
package com.melnofen.android.bbfileview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbfileview.util.DocumentUtil;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewActivity;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

import java.util.regex.Pattern;

import unnamed.ChildPopupChromeClient;
import unnamed.FileViewWebClient;
import unnamed.WebFragmentRetryAction;

public class FileViewWebFragment extends WebComponentFragment<FileViewWebPresenter> implements FileViewWebFragmentViewer, View.OnClickListener {
    public String mUrl;
    public String title;
    public String courseId;
    public String courseworkId;
    public int contentType;
    /**
     * Popup WebView created in ChildWebChromeClient.onCreateWindow; it is non-null only while a
     * popup is attached, and removeChildWebView sets it back to null.
     */
    public WebView childWebView;
    public String displayIndex;
    public String attemptTitle;
    /**
     * Set in onViewCreated only when the host is a FileViewComponentActivity or a
     * MultiAttachFileViewActivity; in any other host it stays null.
     */
    public FileViewWebPresenter presenter;
    public boolean settingsSupported;
    public View rootView;
    public String isOrganization;
    public boolean bbAssistSupported;
    /**
     * Remembered by descideToSaveUrl; the next download URL seen in shouldOverrideUrlLoading opens
     * this URL with the download's file name, and the field is then cleared.
     */
    public String pendingFileUrl;
    /**
     * Set by onReceivedError and cleared after every received title, so the first title that
     * arrives after an error does not replace the toolbar title.
     */
    public boolean loadError;

    /**
     * When this is "html", the loading view stays up until a page whose URL ends in ".html"
     * finishes.
     */
    public String fileExtension;

    /**
     * Creates the fragment from a copy of the given extras.
     *
     * @param extras necessary extras for creating the fragment
     */
    public static FileViewWebFragment newInstance(final Bundle extras) {
        final FileViewWebFragment fragment = new FileViewWebFragment();
        // Cloning keeps later edits to the caller's bundle out of the fragment's arguments.
        fragment.setArguments((Bundle) extras.clone());
        return fragment;
    }

    public void descideToSaveUrl(String url) {
        // Matches "xid-" or "_xy-" followed by everything up to the next '&', e.g.
        // "...?f=xid-42_1&v=2" matches, with "42_1" as the group.
        Pattern pattern = Pattern.compile("(?:xid|_xy)-([^&]*)");

        // Both checks must pass; a URL that fails either one leaves any earlier pendingFileUrl
        // unchanged.
        if (CommonUtil.isUrlFromSameDomain(url) && pattern.matcher(url).find()) {
            //hold this file
            pendingFileUrl = url;
        }
    }

    public final void dismissOfflineBar() {
        // The helper may not exist yet, and dismissing only happens while the bar is actually
        // showing.
        if (mBbKitLoadingHelper != null && mBbKitLoadingHelper.isOfflineMsgBarShowing()) {
            mBbKitLoadingHelper.dismissOfflineMsgBar();
        }
    }

    /**
     * Get content type from bundle, or -1 when it is absent
     */
    public final int getContentType(Bundle bundle) {
        // The value is kept as a string, which is why onSaveInstanceState writes
        // String.valueOf(contentType); a non-numeric string makes parseInt throw
        // NumberFormatException.
        return bundle.containsKey("content_type") ?
                Integer.parseInt(bundle.getString("content_type")) : -1;
    }

    /**
     * Creates the presenter from the hosting activity's data provider
     */
    public final FileViewWebPresenter createPresenterFor(BaseComponentActivity activity) {
        // The cast requires the host activity's data provider to be a FileViewDataProvider.
        return new FileViewWebPresenter(this, (FileViewDataProvider) activity.getDataProvider());
    }

    public final String getUserAgentString() {
        String userAgent = "";
        // If the agent has no "Chrome", indexOf returns -1 and substring throws; a version with no
        // space after it makes the second substring throw too; both cases reach the catch, which
        // returns the agent unchanged.
        try {
            userAgent = getWebView().getSettings().getUserAgentString();
            // From "... Chrome/80.0.3987.99 Mobile ...", fromChrome starts at "Chrome", and oldV
            // becomes "80.0.3987.99", the text between the first "/" and the first space.
            String fromChrome = getWebView().getSettings().getUserAgentString().substring(userAgent.indexOf("Chrome"));
            String oldV = fromChrome.substring(fromChrome.indexOf("/") + 1, fromChrome.indexOf(" "));
            String newV = "85.0.4183.81";
            if (versionCompare(oldV, newV) < 0) {
                // raise the reported Chrome version to at least the minimum one
                userAgent = userAgent.replace(oldV, newV);
            }

        } catch (Exception e) {
            e.printStackTrace();
            userAgent = getWebView().getSettings().getUserAgentString();
        }
        return userAgent;
    }

    /**
     * Compares dot-separated numeric versions and returns -1, 0 or 1; for "80.0.3987.99" against
     * "85.0.4183.81", the first parts differ, and 80 compared with 85 gives -1.
     */
    public int versionCompare(String v1, String v2) {
        String[] v1Array = v1.split("\\.");
        String[] v2Array = v2.split("\\.");

        int i = 0;
        // Skips leading parts that are equal as strings, so the loop stops at the first differing
        // part or at the end of the shorter version.
        while (i < v1Array.length && i < v2Array.length && v1Array[i].equals(v2Array[i])) {
            i++;
        }
        if (i < v1Array.length && i < v2Array.length) {
            // The first differing part decides, compared as integers; a part that is not a number
            // throws NumberFormatException.
            return Integer.signum(Integer.valueOf(v1Array[i]).compareTo(Integer.valueOf(v2Array[i])));
        }
        // When one version is a prefix of the other, the longer one is greater, e.g. "85.0"
        // against "85.0.1" gives -1, and equal versions give 0.
        return Integer.signum(v1Array.length - v2Array.length);
    }

    public final boolean isInFileViewActivity() {
        return (getActivity() != null && getActivity() instanceof FileViewComponentActivity);
    }

    public final boolean isInMultiAttachActivity() {
        return (getActivity() != null && getActivity() instanceof MultiAttachFileViewActivity);
    }

    public final void showOfflineMsg() {
        // Alpha 0 hides the page behind the offline bar without unloading it; onPageFinished and
        // onReceivedError set alpha back to 1 once the device is connected.
        getWebView().setAlpha(0);
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showOfflineMsg(null, new WebFragmentRetryAction(FileViewWebFragment.this), getOfflineRootView());
            }
        });
    }

    /**
     * Requires presenter to be set; the result code is the same one onActivityResult checks when
     * the settings screen returns.
     */
    public final void setCompletionResult() {
        // Notify the caller with a result code once the content settings were loaded.
        if (presenter.isSettingsLoaded()) {
            getActivity().setResult(61444);
        }
    }

    public void removeChildWebView() {
        // The WebView is destroyed, hidden, detached from the content view and the reference
        // cleared, so callers check childWebView for null first.
        childWebView.destroy();
        childWebView.setVisibility(View.GONE);
        ((ViewGroup) mContentView).removeView(childWebView);
        childWebView = null;
    }

    /**
     * Install BbKitWebViewClient for SCORM fragments.
     */
    public final void installScormViewportClient() {
        // Replaces the client built by createWebViewClient, so its link routing and error handling
        // no longer apply to this WebView.
        getWebView().setWebViewClient(new BbKitWebViewClientImpl() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // wrap the zoom level into the phone screen
                String javaScript = "var meta = document.createElement('meta');" +
                        " meta.setAttribute( 'name', 'viewport' );" +
                        " meta.setAttribute( 'content', 'width = device-width, height = device-height, initial-scale = 0.7, " +
                        "minimum-scale = 0.7, maximum-scale = 0.7' );" +
                        " document.getElementsByTagName('head')[0].appendChild(meta)";
                // Runs after every finished page and adds a viewport meta tag that fixes the scale
                // at 0.7.
                getWebView().evaluateJavascript(javaScript, null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Either of these page names closes the whole activity instead of loading.
                if ((url.contains("listContentEditable.jsp")) || url.contains("closeLaunchFrame.jsp")) {
                    // finish the current fragment when return from the scorm framework
                    getActivity().finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    public final void showSettingsAction() {
        if (getToolbar() != null) {
            // The toolbar's action view becomes the settings button; its clicks reach onClick,
            // which opens content settings.
            final ImageView settings = getToolbar().getActionView();
            settings.setVisibility(View.VISIBLE);
            settings.setImageResource(R.drawable.appkit_ic_settings);
            settings.setOnClickListener(this);
            // Setting toolbar title in settings part
            getToolbar().setTitle(title);
        }
    }

    public void openFileView(String url, String filePath) {
        FragmentActivity activity = getActivity();
        // Only a FileViewComponentActivity can open files; in any other host this call does
        // nothing.
        if (activity instanceof FileViewComponentActivity) {
            // With no file path, the single-argument toFileView is used.
            if (StringUtil.isEmpty(filePath)) {
                ((FileViewComponentActivity) activity).toFileView(url);
            } else {
                ((FileViewComponentActivity) activity).toFileView(url, filePath);
            }
        }
    }

    @Override
    public BbKitWebViewClientImpl createWebViewClient() {
        return new BbKitWebViewClientImpl() {
            @Override
            public boolean onNoAppFoundToOpenLink(String url) {
                showNoApplicationFoundToOpenLink(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading view that onViewCreated shows for html content once an ".html"
                // page finishes.
                if (StringUtil.equals(fileExtension, "html") && url.endsWith(".html")) {
                    loadingFinished();
                }
                // While offline the page stays hidden and the offline bar stays up.
                if (DeviceUtil.isConnectedToInternet(requireActivity())) {
                    getWebView().setAlpha(1.0f);
                    dismissOfflineBar();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Restores the fragment's title and sets loadError so that the next title received
                // from the error page is not shown.
                getToolbar().setTitle(title);
                loadError = true;
                // When connected, the WebView is shown anyway; only when offline are the offline
                // bar and the base error handling used.
                if (DeviceUtil.isConnectedToInternet(requireActivity())) {
                    getWebView().setAlpha(1.0f);
                } else {
                    showOfflineMsg();
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checked in order: collab links open outside the app, ally links and file
                // downloads go to the file viewer; descideToSaveUrl then runs for every URL,
                // including ones handed off here.
                if (UriBuilderUtil.isCollabUrl(url)) {
                    IntentUtil.openWebUrl(getActivity(), url);
                } else if (CommonUtil.isAllyUrl(url)) {
                    toFileView(url);
                } else if (isFileDownloadUrl(url)) {
                    if (StringUtil.isEmpty(pendingFileUrl)) {
                        toFileView(url);
                    } else {
                        String fileName = Uri.parse(url).getLastPathSegment();
                        openFileView(pendingFileUrl, fileName);
                        pendingFileUrl = null;
                    }
                }
                descideToSaveUrl(url);

                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * Counts a URL as a download when its last path segment has a known extension other than html;
     * "notes.docx" is counted if DocumentUtil knows "docx", while a segment without a dot gives
     * false.
     */
    public boolean isFileDownloadUrl(String url) {
        boolean isDownloadFile = false;
        Uri uri = Uri.parse(url);
        String path = uri.getLastPathSegment();
        // True for same-domain URLs or hosts ending in the suffix checked here.
        boolean isFromSaucelabs = (CommonUtil.isUrlFromSameDomain(url)
                || (uri.getHost() != null && uri.getHost().endsWith("melnofen.com")));

        // only known, non-html file extensions from the own domain (or file urls) count as downloads
        if (isFromSaucelabs || URLUtil.isFileUrl(mUrl)) {
            if (path != null && path.contains(".")) {
                // lastIndexOf takes only the final extension, so "archive.tar.gz" yields "gz".
                String extension = path.substring(path.lastIndexOf(".") + 1);
                if (DocumentUtil.isFileTypeKnown(extension) && !extension.equalsIgnoreCase("html")) {
                    isDownloadFile = true;
                }

            }
        }
        return isDownloadFile;
    }


    @Override
    public FileViewWebPresenter createPresenter() {
        return new FileViewWebPresenter(this, (FileViewDataProvider) getDataProvider());
    }

    @Override
    public BbKitWebChromeClientImpl createWebChromeClient() {
        return new ChildWebChromeClient(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.file_view_component_webview;
    }

    public View getOfflineRootView() {
        // rootView is set at the start of onViewCreated, so this lookup works only after the view
        // is created.
        return rootView.findViewById(R.id.file_view_offline_bar_fl);
    }

    @Override
    public CharSequence getTitle() {

        // Only SCORM content with a positive numeric displayIndex gets the attempt suffix; a
        // non-numeric index makes parseInt throw.
        if (contentType == ContentType.SCORM.getValue() && !title.equals(attemptTitle)
                && !TextUtils.isEmpty(displayIndex) && Integer.parseInt(displayIndex) > 0) {
            attemptTitle = title + getString(R.string.bbfileview_scorm_attempt_title, displayIndex);
            return attemptTitle;
        } else {
            return title;
        }


    }

    @Override
    public BbToolbar getToolbar() {
        // Falls back to finding the toolbar in the fragment's own view, and returns null before
        // that view exists.
        return super.getToolbar() == null ? getView() != null ?
                (BbToolbar) getView().findViewById(R.id.bb_toolbar) : null : super.getToolbar();
    }

    public void initToolBar() {
        // The navigation icon takes the modal style, and tapping it sets the completion result
        // before the fragment finishes.
        getToolbar().setNavIconStyle(Component.Mode.MODAL);
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListener() {
            @Override
            public boolean onNavigationClick() {
                setCompletionResult();
                finish();
                return true;
            }

            @Override
            public boolean onMenuClick() {
                return false;
            }

            @Override
            public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter resize) {
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        // 2024 is the request code onClick uses for content settings; 61444 reloads the settings
        // and marks them loaded, while 61443 is passed on to the activity, which then finishes.
        if (request == 2024) {
            if (result == 61444) {
                presenter.loadContentSettings(courseId, courseworkId);

                presenter.markSettingsLoaded();
                // Runs after markSettingsLoaded so that setCompletionResult sees the settings as
                // loaded.
                setCompletionResult();

            } else if (result == 61443) {
                getActivity().setResult(result);
                getActivity().finish();
            }
        }
    }

    @Override
    public boolean onBackEvent() {
        // Going back with a popup open closes the popup and moves the main WebView back one page,
        // then still runs the base back handling.
        if (childWebView != null) {
            removeChildWebView();
            getWebView().goBack();
        }
        setCompletionResult();
        return super.onBackEvent();
    }

    @Override
    public void onClick(View view) {
        if (getToolbar() != null && view == getToolbar().getActionView()) {
            // The request code 2024 is the one onActivityResult handles.
            startComponentForResult(FileViewComponent.ContentSettings.componentUri(courseId, courseworkId, false, isOrganization), 2024);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in the restore branch of onViewCreated; content type is stored as
        // a string because getContentType parses a string.
        outState.putString("view_url", mUrl);
        outState.putString("title", title);
        outState.putString("course_id", courseId);
        outState.putString("coursework_id", courseworkId);
        outState.putString("content_type", String.valueOf(contentType));
        outState.putString("display_index", displayIndex);
        outState.putString("is_organization", isOrganization);
        outState.putString("file_extension", fileExtension);
        // Saved as booleans here, whereas the arguments carry these flags as strings parsed with
        // Boolean.parseBoolean.
        outState.putBoolean("EXTRA_SETTINGS_SUPPORT", settingsSupported);
        outState.putBoolean("EXTRA_BB_ASSIST_SUPPORT", bbAssistSupported);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Stored first because getOfflineRootView looks up the offline bar through it.
        rootView = view;
        WebViewControllerLayout webViewControllerLayout = view.findViewById(R.id.fragment_web_view_controller_layout);
        // First creation reads the arguments; after recreation the saved state is read instead and
        // cookies are not set again.
        if (savedInstanceState == null) {
            final Bundle args = requireArguments();
            fileExtension = args.getString("file_extension");
            // For html content the loading view is shown and the controller layout is hidden until
            // onPageFinished calls loadingFinished.
            if (StringUtil.equals(args.getString("file_extension"), "html")) {
                showLoading();
                webViewControllerLayout.setVisibility(View.GONE);
            }
            contentType = getContentType(args);
            mUrl = args.getString("view_url");
            title = args.getString("title");
            displayIndex = args.getString("display_index");
            courseId = args.getString("course_id");
            courseworkId = args.getString("coursework_id");
            isOrganization = args.getString("is_organization");
            if (args.containsKey("EXTRA_SETTINGS_SUPPORT")) {
                // Only "true", in any case, parses to true; an absent key leaves the default
                // false.
                settingsSupported = Boolean.parseBoolean(args.getString("EXTRA_SETTINGS_SUPPORT"));
            }
            if (args.containsKey("EXTRA_BB_ASSIST_SUPPORT")) {
                bbAssistSupported = Boolean.parseBoolean(args.getString("EXTRA_BB_ASSIST_SUPPORT"));
            }

            //set cookies
            BbKitWebViewHelper.setCookiesForWebView(getActivity(), mUrl);

        } else {
            // Retrieve the arguments from the savedInstanceState
            contentType = getContentType(savedInstanceState);
            mUrl = savedInstanceState.getString("view_url");
            title = savedInstanceState.getString("title");
            courseId = savedInstanceState.getString("course_id");
            courseworkId = savedInstanceState.getString("coursework_id");
            // These keys are written by onSaveInstanceState, together with displayIndex and
            // fileExtension.
            isOrganization = savedInstanceState.getString("is_organization");
            displayIndex = savedInstanceState.getString("display_index");
            fileExtension = savedInstanceState.getString("file_extension");
            settingsSupported = savedInstanceState.getBoolean("EXTRA_SETTINGS_SUPPORT");
            bbAssistSupported = savedInstanceState.getBoolean("EXTRA_BB_ASSIST_SUPPORT");
        }
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        // A presenter that already exists is kept when the view is created again.
        if (presenter == null) {
            if (isInFileViewActivity()) {
                presenter = createPresenterFor((FileViewComponentActivity) getActivity());
            } else if (isInMultiAttachActivity()) {
                presenter = createPresenterFor((MultiAttachFileViewActivity) getActivity());
            }
        }
        // A collab URL opens outside the app and the fragment finishes without loading anything.
        if (UriBuilderUtil.isCollabUrl(mUrl)) {
            IntentUtil.openWebUrl(getActivity(), mUrl);
            finish();
            return;
        }
        // File and ally URLs go to the file viewer instead of being loaded in the WebView.
        if (isFileDownloadUrl(mUrl) || CommonUtil.isAllyUrl(mUrl)) {
            toFileView(mUrl);
        } else {
            descideToSaveUrl(mUrl);
            setTitle(title);

            // Enabling multiple windows lets page popups reach
            // ChildWebChromeClient.onCreateWindow.
            getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getWebView().getSettings().setSupportMultipleWindows(true);
            // Uses the agent from getUserAgentString, with the Chrome version raised when it is
            // older.
            getWebView().getSettings().setUserAgentString(getUserAgentString());
            getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);

            getWebView().loadUrl(mUrl);

            // Every download the page starts goes to the file viewer.
            getWebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String
                        mimetype, long contentLength) {
                    toFileView(url);
                }
            });


            // For SCORM content the viewport client replaces the default client after loading has
            // started.
            if (contentType == ContentType.SCORM.getValue()) {
                installScormViewportClient();
            }

            // Settings are loaded only for instructors when settings are supported, the course id
            // is non-empty and the coursework id is non-null.
            if (CommonUtil.isInstructor() && settingsSupported && !TextUtils.isEmpty(courseId) && courseworkId != null) {
                presenter.loadContentSettings(courseId, courseworkId);
            }
        }
    }

    @Override
    public void showSettingsIcon(SettingsModal settingsModal) {
        // The title is taken from the settings even when settings are not supported; only the
        // settings action depends on that flag.
        title = settingsModal.getTitle();
        if (settingsModal.isSettingsSupported()) {
            showSettingsAction();
        }
    }

    @Override
    public void toFileView(String url) {
        openFileView(url, null);
    }

    @Override
    public String getScreenTag() {
        return "content_viewer";
    }

    /**
     * The qualified super call binds this inner-class client to the given fragment, and popup
     * windows are routed through it.
     */
    public static class ChildWebChromeClient extends WebComponentFragment<FileViewWebPresenter>.BbKitWebChromeClientImpl {
        public final FileViewWebFragment fragment;

        public ChildWebChromeClient(FileViewWebFragment fragment) {
            fragment.super();
            this.fragment = fragment;
        }

        @Override
        public void onCloseWindow(WebView window) {
            if (fragment.childWebView != null) {
                fragment.removeChildWebView();
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            // Each new window replaces the childWebView reference.
            fragment.childWebView = new WebView(fragment.getActivity());
            fragment.childWebView.setWebViewClient(new BbKitWebViewClient());
            fragment.childWebView.setWebChromeClient(new BbKitWebChromeClient());
            BbKitWebViewHelper.applyCommonWebSettings(fragment.childWebView);
            // This later setWebViewClient call replaces the BbKitWebViewClient set above, so
            // FileViewWebClient is the client in effect.
            fragment.childWebView.setWebViewClient(new FileViewWebClient(this));
            fragment.childWebView.setLayoutParams(fragment.getWebView().getLayoutParams());

            ((ViewGroup) fragment.mContentView).addView(fragment.childWebView);

            // The transport hands the child WebView to the opener, and sendToTarget completes
            // window creation; returning true reports that a window was made.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(fragment.childWebView);
            resultMsg.sendToTarget();

            fragment.childWebView.setWebChromeClient(new ChildPopupChromeClient(this));
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            //bb assist should display content' title in toolbar
            if (!StringUtil.isEmpty(title)) {
                // A page title is shown only with assist support and no error since the last
                // title.
                if (fragment.bbAssistSupported) {
                    if (!fragment.loadError) {
                        fragment.getToolbar().setTitle(title);
                    }
                }
            }
            // Cleared after every title, so one error suppresses exactly one title.
            fragment.loadError = false;
        }
    }
}
