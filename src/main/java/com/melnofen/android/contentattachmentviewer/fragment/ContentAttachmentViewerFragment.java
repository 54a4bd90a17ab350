/*
 * Shows one course content item either as rendered HTML in a WebView or as a list of its
 * attachments, and opens files, the attachment list or content settings as further components.
 * Arguments or saved state fill the identifying fields, and loadContent then asks the presenter
 * for data or, for RWD courses, loads the rwdUrl page. The presenter answers through
 * onContentLoaded, onContentLoadFailed and the loading and error callbacks. The result of
 * checkIsListOnly decides which of the two views is visible, and onContentLoaded routes content by
 * that visibility. On RWD pages a JavaScript bridge carries messages both ways: page messages
 * reach MobileApp, and replies go back through evaluateJavascript.
 */
package com.melnofen.android.contentattachmentviewer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.contentattachmentviewer.ContentAttachmentViewerComponent;
import com.melnofen.android.contentattachmentviewer.R;
import com.melnofen.android.contentattachmentviewer.adapter.AttachmentViewerAdapter;
import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.android.contentattachmentviewer.util.OverflowOptionsUtil;
import com.melnofen.android.contentattachmentviewer.view.AttachmentDividerItemDecoration;
import com.melnofen.android.contentattachmentviewer.view.FirstAttachmentDividerItemDecoration;
import com.melnofen.android.contentattachmentviewer.view.LastAttachmentDividerItemDecoration;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ContentAttachmentViewerPresenter;
import unnamed.ContentAttachmentViewer;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ContentAttachmentViewerFragment
        extends ComponentFragment<ContentAttachmentViewerPresenter>
        implements ContentAttachmentViewer,
                OnAttachmentItemClickListener,
                OnLinkClickListener,
                OverflowOptionsUtil.OverflowOptionsHandler {

    /**
     * Request code passed for both the file viewer and the content settings screen, so
     * onComponentResult handles results from either one in the same way.
     */
    private static final int FILE_VIEWER_REQUEST_CODE = 2024;

    public String title;
    public String courseId;
    public String contentId;
    public ContentType contentType;
    /**
     * Attachments of the last DOCUMENT item loaded into the WebView; onLinkClick matches clicked
     * URLs against their doc URLs to find a file id.
     */
    public List<Attachment> attachments;
    public boolean organization;
    /**
     * When true the screen shows only the attachment list; it is set from the is_list_only
     * argument, which startAttachmentViewer passes as true.
     */
    public boolean listOnly;
    /**
     * Set when a link accepted by CommonUtil.isAllyUrl is opened, so the next onResume hides the
     * WebView behind the loading bar while it reloads; cleared on every onResume while the WebView
     * exists.
     */
    public boolean reloadOnResume = false;
    /**
     * Page URL for RWD courses; together with courseId it decides, through CommonUtil.isRwd and
     * isInstructorRwd, which loading path runs.
     */
    public String rwdUrl;
    public FrameLayout container;
    public RecyclerView recyclerView;
    public AttachmentViewerAdapter adapter;

    public BbKitLoadingBar loadingBar;
    public BbKitErrorBar errorBar;
    public WebView webView;
    public View webViewContainer;
    public BbKitWebChromeClient webChromeClient;
    public BbKitWebChromeClient.OnFullScreenChangeListenerAdapter fullScreenListener;

    @Override
    public String getScreenTag() {
        return "course_content_attachment_viewer";
    }

    @Override
    public ContentAttachmentViewerPresenter createPresenter() {
        // The data provider from the base class is cast to this component's provider type, and the
        // presenter keeps this fragment as its view.
        return new ContentAttachmentViewerPresenter(this, (ContentAttachmentViewerDataProvider)getDataProvider());
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbcontent_attachment_viewer_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = view.findViewById(R.id.bbcontent_attachment_viewer_container);
        recyclerView = view.findViewById(R.id.bbcontent_attachment_viewer_recycler_view);
        webView = view.findViewById(R.id.bbcontent_attachment_viewer_item_desc);
        webViewContainer = view.findViewById(R.id.bbcontent_attachment_viewer_item_desc_container);

        // Starts from a default state with no folder, no attachments and no settings, so only
        // listOnly and isInstructorRwd decide what is visible until the presenter reports the real
        // values.
        checkIsListOnly(false, false, false);
        // The WebView clients and settings must be in place before loadContent runs, because
        // loadContent changes zoom and adds the bridge for RWD pages.
        setupWebView();
        setupRecyclerView();
        updateRecyclerLayout();

        // On recreation the load is left to onViewStateRestored, which first restores the fields
        // from the saved bundle.
        if (savedInstanceState == null) {
            loadContent(listOnly);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the fields written by onSaveInstanceState and reloads with reload false; on
        // first creation savedInstanceState is null and onViewCreated has already started the
        // load.
        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState);
            loadContent(false);
        }
    }

    /**
     * Save relevant state information so that it can be restored if the host activity is recreated.
     * @param outState to persist data for restoring on recreation.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save relevant state so that it can be restored if the activity is recreated
        outState.putString("title", title);
        outState.putString("course_id", courseId);
        outState.putString("content_id", contentId);
        // With no content type nothing is written, and restoreArguments then falls back to
        // DOCUMENT.
        if (contentType != null) {
            outState.putString("content_type", String.valueOf(contentType.getValue()));
        }
        outState.putString("is_organization", String.valueOf(organization));
        outState.putString("is_list_only", String.valueOf(listOnly));
        outState.putString("rwd_url", rwdUrl);
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before the base class destroys the view hierarchy;
        // destroyWebView nulls the field so later null checks skip it.
        destroyWebView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Resets the identifying fields when the fragment itself is destroyed; listOnly,
        // contentType and attachments keep their values.
        clearState();
        super.onDestroy();
    }

    /**
     * Reads the identifying fields from either the fragment arguments or a saved state bundle; a
     * null bundle leaves every field unchanged. A missing content_type parses the DOCUMENT value,
     * and a missing is_organization or is_list_only parses "false". A content_type that is not an
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    public final void restoreArguments(Bundle arguments) {
        if (arguments != null) {
            courseId = arguments.getString("course_id");
            contentId = arguments.getString("content_id");
            contentType = ContentType.fromValue(
                    Integer.parseInt(
                            arguments.getString(
                                    "content_type",
                                    String.valueOf(ContentType.DOCUMENT.getValue())
                            )
                    )
            );
            title = arguments.getString("title");
            organization = Boolean.parseBoolean(arguments.getString("is_organization", String.valueOf(false)));
            listOnly = Boolean.parseBoolean(arguments.getString("is_list_only", String.valueOf(false)));
            rwdUrl = arguments.getString("rwd_url");
        }
    }

    /**
     * Creates the loading bar on first use and reuses it afterwards, so show and dismiss calls act
     * on the same instance.
     */
    public final BbKitLoadingBar getLoadingBar() {
        if (loadingBar == null) {
            loadingBar = new BbKitLoadingBar();
        }
        return loadingBar;
    }

    public final void clearState() {
        title = null;
        courseId = null;
        contentId = null;
        organization = false;
        rwdUrl = null;
    }

    public final void updateToolbarTitle() {
        // Falls back to the default screen title when title is null or empty.
        setTitle(!TextUtils.isEmpty(title) ? title : getString(R.string.bbcontent_attachment_viewer_title));
    }

    public final void setupRecyclerView() {
        Context context = recyclerView.getContext();
        Resources res = getResources();
        // Recycler view setup
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        // The divider height comes from resources, while both colours are fixed values; the three
        // decorations, named for the first, middle and last attachments, share the height and
        // divider colour.
        int attachmentDividerHeight = res.getDimensionPixelSize(R.dimen.bbcontent_attachment_viewer_attachment_divider_height);
        int attachmentDividerColor = 0xFFCDCDCD;
        int contentBackgroundColor = 0xFFFFFFFF;
        recyclerView.addItemDecoration(new FirstAttachmentDividerItemDecoration(attachmentDividerHeight, attachmentDividerColor));
        recyclerView.addItemDecoration(new AttachmentDividerItemDecoration(context, attachmentDividerHeight, contentBackgroundColor, attachmentDividerColor));
        recyclerView.addItemDecoration(new LastAttachmentDividerItemDecoration(attachmentDividerHeight, attachmentDividerColor));

        // The adapter starts with an empty content item so the list can be attached before data
        // arrives; onContentLoaded later replaces the item through setContent.
        Content content = new Content(null, null, new ArrayList<>(), 0L);
        adapter = new AttachmentViewerAdapter(content);
        adapter.setOnAttachmentItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the title and then loads by one of two paths. For RWD courses the WebView loses its
     * padding and zoom, gets the MobileApp bridge under the name "MobileApp", and loads rwdUrl;
     * only instructors also ask the presenter for the content item. Otherwise the presenter alone
     * loads the item, with reload passed through.
     */
    @SuppressLint("JavascriptInterface")
    public void loadContent(boolean reload) {
        updateToolbarTitle();

        if (CommonUtil.isRwd(courseId, rwdUrl)) {
            webViewContainer.setPadding(0, 0, 0, 0);
            webView.getSettings().setSupportZoom(false);
            webView.addJavascriptInterface(new MobileApp(), MobileApp.class.getSimpleName());
            if (CommonUtil.isInstructor()) {
                mPresenter.loadContent(courseId, contentId, contentType.getValue(), reload);
            }
            refreshRwdPage();
        } else {
            mPresenter.loadContent(courseId, contentId, contentType.getValue(), reload);
        }
    }

    @Override
    public void refreshRwdPage() {
        // The page stays invisible until it sends DOCUMENT_OPENED with status Success through
        // MobileApp, which restores alpha and dismisses the loading bar.
        webView.setAlpha(0f);
        if (isConnectedToInternet()) {
            // When online, cookies for rwdUrl are set before the request so the page loads with
            // them.
            BbKitWebViewHelper.setCookiesForWebView(webView.getContext(), rwdUrl);
            webView.loadUrl(rwdUrl);
        } else {
            // When offline, a local copy is loaded from the storage path given by CommonUtil. %1$s
            // is used twice, for the file path and the mobileRoot parameter, while %2$s and %3$s
            // take courseId and contentId.
            String url = "file://%1$s/courses/RWDContainer/rwd-index.html?action=OPEN_DOCUMENT&courseId=%2$s&contentId=%3$s&isOnline=false&mobileRoot=file://%1$s/courses/RWDContainer";
            webView.loadUrl(String.format(url, CommonUtil.getSdkLocalStoragePath(), courseId, contentId));
        }
        showLoading();
    }

    /**
     * Bridge object exposed to page JavaScript. Messages are JSON strings with a type field:
     * LOAD_DOCUMENT passes the whole string to the presenter, and any other type is expected to
     * carry a status field as well.
     */
    public class MobileApp {
        @JavascriptInterface
        public void sendMessageToMobile(String dataString) {
            JsonObject data = new JsonParser().parse(dataString).getAsJsonObject();
            String action = data.get("type").getAsString();
            if (action.equals("LOAD_DOCUMENT")) {
                mPresenter.loadDocument(dataString);
            } else {
                String status = data.get("status").getAsString();
                if (action.equals("DOCUMENT_OPENED") && status.equals("Success")) {
                    // JavascriptInterface methods run on a WebView background thread, so view
                    // changes are posted to the UI thread.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.setAlpha(1f);
                            dismissLoadingBar();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void sendDocumentResponseToUltra(String serializedResponse) {
        // Does nothing when the WebView has already been destroyed or there is nothing to send.
        if (webView != null && !StringUtil.isEmpty(serializedResponse)) {
            // The response is placed inside a single-quoted JavaScript string, so backslashes are
            // doubled first and quotes are escaped second. Reversing the order would double the
            // backslash added before each quote. For example, a'b\c becomes a\'b\\c.
            String jsFriendlyMessage = serializedResponse
                    .replace("\\", "\\\\")
                    .replace("'", "\\'");
            String script = "window.onMobileApiMessage('" + jsFriendlyMessage + "');";
            webView.evaluateJavascript(script, null);
        }
    }

    /**
     * Sets up the WebView control.
     */
    public final void setupWebView() {
        // The full-screen listener holds this fragment as its host and is detached in
        // destroyWebView.
        fullScreenListener = new BbKitWebChromeClient.OnFullScreenChangeListenerAdapter(this);
        webChromeClient = new BbKitWebChromeClient();
        webChromeClient.attachWebView(webView);
        webChromeClient.setOnFullScreenChangeListener(fullScreenListener);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new BbKitWebViewClient() {
            @Override
            public boolean onNoAppFoundToOpenLink(String url) {
                showNoApplicationFoundToOpenLink(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Builds the document edit URL for this item with the ULTRA- prefix stripped from
                // courseId; for example, courseId ULTRA-_12_1 and contentId _34_1 give the base
                // URL plus /ultra/courses/_12_1/outline/edit/document/_34_1.
                String courseID = courseId.replace("ULTRA-", "");
                String match = CommonUtil.getSchoolBaseUrl() + "/ultra/courses/" + courseID + "/outline/edit/document/" + contentId;

                // URLs under that document page are left to the base client to decide.
                if (url.startsWith(match)) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (URLUtil.isFileUrl(url) || !isDeepLinkUrl(view.getContext(), url)) {
                    // Same-domain links, file links and links accepted by CommonUtil.isAllyUrl, or
                    // any link when the user is an instructor, open in the file viewer through
                    // onLinkClick. The empty title there falls back to the item title. Other links
                    // go to startActionViewIntent, whose result is returned.
                    if (CommonUtil.isUrlFromSameDomain(url)
                            || CommonUtil.isInstructor()
                            || URLUtil.isFileUrl(url)
                            || CommonUtil.isAllyUrl(url)) {
                        if (CommonUtil.isAllyUrl(url)) {
                            // Marks the page for a hidden reload when the user comes back from the
                            // file viewer.
                            reloadOnResume = true;
                        }
                        onLinkClick(url, "");
                        return true;
                    } else {
                        // Unable to open specific url.
                        return startActionViewIntent(view.getContext(), url);
                    }
                } else {
                    return true;
                }
            }

            @Override
            public void onReceivedError(
                    WebView view,
                    WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error while offline switches to the offline message with a retry; errors
                // while online are left to the base client alone.
                if (!DeviceUtil.isConnectedToInternet(requireActivity())) {
                    showOfflineState();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An alpha of 0 here comes from onResume with reloadOnResume set, and non-RWD
                // pages are revealed once loading finishes. RWD pages instead wait for the
                // DOCUMENT_OPENED message.
                if (view.getAlpha() == 0f && !CommonUtil.isRwd(courseId, rwdUrl)) {
                    view.setAlpha(1f);
                    dismissLoadingBar();
                }
            }
        });

        // Apply standard settings, and settings specific to Content Attachment Viewer
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        WebSettings webSettings = webView.getSettings();
        // Zoom is enabled for normal content; loadContent turns it off again for RWD pages, which
        // works because setupWebView runs first.
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }

    public void destroyWebView() {
        if (webView == null) {
            return;
        }
        // The WebView is detached from its parent and cleared before destroy. The fields are then
        // nulled so onResume and sendDocumentResponseToUltra skip it afterwards.
        ViewGroup parent = (ViewGroup) webView.getParent();
        parent.removeView(webView);
        webView.setFocusable(true);
        webView.removeAllViews();
        webView.clearHistory();
        webView.destroy();
        webView = null;
        webChromeClient = null;
        // Detaching the host releases the listener's reference to this fragment.
        if (fullScreenListener != null) {
            fullScreenListener.detachHost();
            fullScreenListener = null;
        }
    }

    /**
     * Loads the item's description as HTML into the HTML description area.
     */
    public final void loadHtmlDescription(String content) {
        String baseUrl = CommonUtil.getSchoolBaseUrl();
        // The prepended style rules limit images, iframes and divs to the WebView width and keep
        // image proportions; hidden tags are stripped after the styles are added.
        content = "<style>img{height:auto; max-width:100%;}</style><style>iframe{max-width:100%;}</style><style>div{max-width:100%;}</style>" + content;
        content = JsoupUtil.removeHiddenTags(content);
        // Loading with the school base URL lets relative links and images in the description
        // resolve against it.
        webView.loadDataWithBaseURL(baseUrl, content, "text/html", StandardCharsets.UTF_8.name(), "");
    }

    public final void loadDocumentHtml(String baseUrl, String content) {
        // Empty or null content leaves the WebView unchanged.
        if (!TextUtils.isEmpty(content)) {
            // Set the cookies before the web view starts to load the page content.
            if (!TextUtils.isEmpty(baseUrl)) {
                BbKitWebViewHelper.setCookiesForWebView(webView.getContext(), baseUrl);
            }
            // Escape the title so it stays inside the quoted script string
            String scriptTitle = title == null ? null : title
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                    .replace("<", "\\x3C");
            // Besides backslashes and quotes, < is written as \x3C so a title containing </script>
            // cannot end the script element early; for example, O'Neil <b> becomes O\'Neil \x3Cb>.
            // A null title puts the text null into the script.
            String script = "<script> document.title = '" + scriptTitle + "';</script>";
            content = content + script;

            // Every occurrence of sandbox=" gains allow-top-navigation, because String.replace
            // changes all matches; for example, sandbox="allow-scripts" becomes
            // sandbox="allow-top-navigation allow-scripts".
            String sandbox = "sandbox=\"";
            String topNavSandbox = "allow-top-navigation";
            if (content.contains(sandbox)) {
                content = content.replace(sandbox, sandbox + topNavSandbox + " ");
            }
            content = JsoupUtil.removeHiddenTags(content);
            webView.loadDataWithBaseURL(baseUrl, content, "text/html", "utf-8", null);
            webView.requestFocus();
        }
    }

    @Override
    public void updateTitle(String title) {
        // Stores the presenter's title so that updateToolbarTitle and later state saves use it.
        this.title = title;
        updateToolbarTitle();
    }

    /**
     * Called with all flags false from onViewCreated, and by the presenter with the loaded item's
     * values. Instructor RWD screens keep the WebView and hide the list. List-only screens and
     * folders blank the WebView and show the list. Everything else shows the WebView, with the
     * attachment icon when the item has attachments.
     */
    @Override
    public void checkIsListOnly(boolean isTypeFolder,boolean hasAttachments,boolean settingsSupported) {
        // If this is a folder or it was started up as a list only view then hide the HTML description
        if (isInstructorRwd()) {
            recyclerView.setVisibility(View.GONE);
            updateToolbarActions(false, settingsSupported);
        } else if (listOnly || isTypeFolder) {
            // Loading about:blank clears any description already shown before the WebView
            // container is hidden.
            webView.loadUrl("about:blank");
            webViewContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A list-only screen never shows the settings action, even where settings are supported.
            updateToolbarActions(false, !listOnly && settingsSupported);
        } else {
            webViewContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            updateToolbarActions(hasAttachments, settingsSupported);
        }
    }

    /**
     * Updates the toolbar action icons (attachment list and content settings).
     */
    public final void updateToolbarActions(boolean showAttachmentIcon, boolean showSettingsIcon) {
        // Before the toolbar exists nothing changes, so the actions must be set by a later call.
        if (getToolbar() == null) {
            return;
        }

        // Both actions at once go into the overflow menu built by OverflowOptionsUtil, with this
        // fragment as handler; a single action becomes the toolbar action icon, and neither hides
        // the action view. For example, hasAttachments true and settingsSupported false shows only
        // the attachment icon, which opens the list-only viewer.
        if (showAttachmentIcon && showSettingsIcon) {
            OverflowOptionsUtil.updateOverflowOptions(getAppCompatActivity(), this);
        } else if (showAttachmentIcon) {
            getToolbar().setActionResource(R.drawable.attachment_icon_selector, R.string.bbcontent_attachment_viewer_attachment_list_ax);
            getToolbar().getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentAttachmentViewerFragment.this.startAttachmentViewer();
                }
            });
        } else if (showSettingsIcon) {
            getToolbar().setActionResource(R.drawable.appkit_ic_settings, R.string.bbcontent_attachment_viewer_attachment_list_ax);
            getToolbar().getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentAttachmentViewerFragment.this.startContentSettings();
                }
            });
        } else {
            getToolbar().hideActionView();
        }
    }

    @Override
    public void onContentLoadFailed(@Nullable Throwable e) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }

        boolean handled = false;
        // attempt to handle special cases here
        if (e != null && e instanceof CommonException) {
            // CommonException errors are first offered to SpecialErrorHandler. When it handles
            // one, its finish callback closes this screen and no error bar is shown.
            if (SpecialErrorHandler.handleSpecialError(getFragmentManager(), (CommonException) e, new SpecialErrorHandler.CallbackAdapter() {
                @Override
                public boolean handleFinish() {
                    finish();
                    return super.handleFinish();
                }
            })) {
                handled = true;
            }
        }

        if (!handled) {
            // Other errors, a null throwable included, show a converted or general error once the
            // loading bar closes.
            showErrorAfterLoading(toErrorInfo(e));
        }
    }

    @Override
    public void onContentLoaded(@Nullable Content aContentItem) {
        // Instructor RWD screens take their content from the page, so presenter content is ignored
        // there; results after detach or before the views exist are ignored too.
        if (!isAdded() || webViewContainer == null || recyclerView == null || isInstructorRwd()) {
            return;
        }

        // Current visibility, as set by checkIsListOnly, routes the item: a visible WebView
        // container receives HTML, and otherwise the list adapter receives the whole item, null
        // included.
        if (webViewContainer.getVisibility() == View.VISIBLE && aContentItem != null) {
            if (contentType == ContentType.DOCUMENT) {
                // DOCUMENT items keep their attachments so onLinkClick can map links to file ids,
                // and they load with their own base URL and cookies; other types use the school
                // base URL.
                attachments = aContentItem.getAttachments();
                loadDocumentHtml(aContentItem.getBaseUrl(), aContentItem.getContentDescription());
            } else {
                loadHtmlDescription(aContentItem.getContentDescription());
            }
        } else {
            adapter.setContent(aContentItem);
        }
    }

    @Override
    public void showOfflineMsg(final long aLastUpdated, final OfflineMsgViewer.RetryAction aRetryAction) {
        // aLastUpdated is in milliseconds since the epoch, as Date expects; 0 or less passes null
        // as the message, so no last-updated text is shown.
        showOfflineMsg(aLastUpdated > 0 ? getString(R.string.bbcontent_attachment_viewer_offline_mode_last_updated, DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(aLastUpdated), getActivity())) : null, aRetryAction, null);
    }

    public final void showOfflineState() {
        // The loading bar is closed first so it does not cover the offline message; retry calls
        // loadContent(false), so the load is not forced.
        dismissLoadingBar();

        showOfflineMsg(new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                loadContent(false);
            }
        });
    }

    @Override
    public void showLoading() {
        if (!isAdded())
            return;

        // The bar is shown over the container found in onViewCreated.
        getLoadingBar().showInTargetView(container);
    }

    @Override
    public void loadingFinished() {
        if (!isAdded()) {
            return;
        }

        // On instructor RWD screens the bar stays up after the presenter finishes, until the
        // page's DOCUMENT_OPENED message dismisses it.
        if (!isInstructorRwd()) {
            getLoadingBar().dismiss(true, null);
        }
    }

    @Override
    public void showError(BbKitErrorInfo error) {
        if (error != null) {
            createErrorBar(error).showFromBottom(container);
        }
    }

    @Override
    public void dismissLoadingBar() {
        if (!isAdded()) {
            return;
        }

        // Unlike loadingFinished, this closes the bar on any screen type.
        if (getLoadingBar().isShown()) {
            getLoadingBar().dismiss();
        }
    }

    public final void showErrorAfterLoading(final BbKitErrorInfo info) {
        if (getLoadingBar().isShown()) {
            // The error is shown from the dismiss listener when it reports finishLoading false, so
            // it follows the bar's animation; with no bar showing, the error appears at once.
            getLoadingBar().dismiss(false, new BbKitLoadingBar.LoadingListener() {
                @Override
                public void onLoadingAnimationFinish(boolean finishLoading) {
                    if (!finishLoading) {
                        showError(info);
                    }
                }
            });
        } else {
            showError(info);
        }
    }

    public final BbKitErrorInfo toErrorInfo(Throwable e) {
        // Anything other than a CommonException, null included, maps to the general error; a
        // CommonException is converted from its error.
        BbKitErrorInfo ret = BbKitErrorInfo.GENERAL_ERROR;
        if (e instanceof CommonException) {
            ret = ErrorUtil.convert(((CommonException) e).getError());
        }
        return ret;
    }

    public final BbKitErrorBar createErrorBar(final BbKitErrorInfo info) {
        // Any earlier error bar is dismissed first so that at most one is on screen.
        if (errorBar != null) {
            errorBar.dismiss();
        }
        errorBar = new BbKitErrorBar(info.style(), BbBaseApplication.getInstance().getString(info.msgResId()));
        return errorBar;
    }

    @Override
    public void onLinkClick(final String linkURL, final String linkTitle) {
        // An empty link title falls back to the item title, which is used for both title
        // arguments.
        String title = TextUtils.isEmpty(linkTitle) ? this.title : linkTitle;
        String fileId = "";

        // The clicked URL is compared case-insensitively with each attachment's doc URL; the last
        // match supplies the file id, and no match leaves it empty.
        if (CollectionUtil.isNotEmpty(attachments)) {
            for (int i = 0; i < attachments.size(); i++) {
                if (linkURL.equalsIgnoreCase(attachments.get(i).getDocUrl())) {
                    fileId = attachments.get(i).getFileId();
                }
            }
        }
        startFileViewer(ContentAttachmentViewerComponent.FileViewer.componentUri(this.courseId, this.contentId, linkURL,
                title, title, "", this.organization, true, fileId));
    }

    /**
     * Handles onAttachmentItemClick event.
     * Creates a FilePara for every attachment in the list and opens the file viewer for the clicked one.
     * @param attachments The list of attachments on the current content item.
     * @param position The zero-based index of the attachment within the attachments list.
     */
    @Override
    public void onAttachmentItemClick(List<Attachment> attachments, int position) {
        // A FilePara is built for each attachment, but only the one at position is used, so
        // position must lie within the list or get throws IndexOutOfBoundsException. The URL flag
        // on each FilePara is set when its doc URL is not empty.
        List<FileViewUtil.FilePara> files = new ArrayList<>();
        for (Attachment attachment : attachments) {
            FileViewUtil.FilePara para = new FileViewUtil.FilePara(courseId, contentId, attachment.getFilename(), attachment.getDocUrl(),
                    attachment.getFileExtension(), ContentType.DOCUMENT.getValue(), attachment.getTitle(),
                    organization, !StringUtil.isEmpty(attachment.getDocUrl()), attachment.getFileId(), attachment.isItem());
            files.add(para);
        }
        FileViewUtil.FilePara file = files.get(position);
        String enableDeleteFileId = file.getFileId();

        // The opened file's own fields fill the URI, except organization, which comes from this
        // screen.
        String formatUri = ContentAttachmentViewerComponent.FileViewer.componentUri(file.getCourseId(), file.getContentId(),
                file.getUrl(), file.getFileName(), file.getTitle(), file.getFileExtension(),
                organization, files.get(position).isItem(), enableDeleteFileId);
        startFileViewer(formatUri);
    }

    @Override
    public void startAttachmentViewer() {
        // Opens this same component again with is_list_only true, so the new screen shows only the
        // attachment list. No content_type is passed, so restoreArguments on that screen uses
        // DOCUMENT.
        ComponentURI.PathSegment.Builder builder = ComponentURI.PathSegment.obtain("content_attachment_viewer")
                .parameter("course_id", courseId)
                .parameter("content_id", contentId)
                .parameter("title", title)
                .parameter("is_organization", String.valueOf(organization))
                .parameter("is_list_only", String.valueOf(true))
                .parameter("rwd_url", rwdUrl);

        String uri = ComponentURI.obtain()
                .append(builder)
                .build();

        startComponent(uri);
    }

    @Override
    public void startContentSettings() {
        // Settings use the same request code as the file viewer, which is how onComponentResult
        // receives their delete and submit results.
        startComponentForResult(ContentAttachmentViewerComponent.ContentSettings.componentUri(
                courseId,
                contentId,
                String.valueOf(isOrganization())
        ), FILE_VIEWER_REQUEST_CODE);
    }

    @Override
    public void onComponentResult(int request, int result, Intent data) {
        if (request == FILE_VIEWER_REQUEST_CODE) {
            // The result is passed on to this screen's caller first. Then a delete result closes
            // this screen, a submit result asks the presenter to reload after the settings change,
            // and other codes only pass through.
            setResult(result, data);
            if (result == ContentAttachmentViewerComponent.ContentSettings.RESULT_CODE_SETTINGS_DELETE) {
                finish();
            } else if (result == ContentAttachmentViewerComponent.ContentSettings.RESULT_CODE_SETTINGS_SUBMIT) {
                mPresenter.refreshAfterSettingsChanged(courseId, contentId);
            }
        }
    }

    public final void startFileViewer(final String uri) {
        startComponentForResult(uri, FILE_VIEWER_REQUEST_CODE);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the list sizing for the new orientation.
        updateRecyclerLayout();
    }

    /**
     * Only FrameLayout parameters are changed. In portrait the list fills the parent; in landscape
     * its width is set to the value of DeviceUtil.getScreenHeight while its height still fills the
     * parent.
     */
    public final void updateRecyclerLayout() {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            Context context = recyclerView.getContext();
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;

            if (DeviceUtil.isPortrait(context)) {
                frameParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                frameParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            } else {
                frameParams.width = DeviceUtil.getScreenHeight(context);
                frameParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }

            recyclerView.setLayoutParams(frameParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refreshes the WebView: RWD pages are requested again through
        // refreshRwdPage and others reload. After a link that set reloadOnResume, the page stays
        // hidden behind the loading bar until onPageFinished reveals it.
        if (webView != null) {
            if (CommonUtil.isRwd(courseId, rwdUrl)) {
                refreshRwdPage();
            } else {
                if (reloadOnResume) {
                    showLoading();
                    webView.setAlpha(0f);
                }
                webView.reload();
            }
            reloadOnResume = false;
        }


        // Resume non-fullscreen WebChromeClient/WebView.
        hideCustomWebView();
    }

    /**
     * Leaves any full-screen custom view shown by the chrome client, and does nothing once
     * destroyWebView has cleared the client.
     */
    public final void hideCustomWebView() {
        if (webChromeClient != null) {
            webChromeClient.onHideCustomView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only on first creation; after recreation, onViewStateRestored reads
        // the saved bundle instead.
        if (savedInstanceState == null) {
            restoreArguments(getArguments());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean isOrganization() {
        return organization;
    }

    @Override
    public boolean isInstructorRwd() {
        // Delegates to CommonUtil with the current course id and RWD URL, so the answer depends on
        // restoreArguments having filled them.
        return CommonUtil.isInstructorRwd(this.courseId, this.rwdUrl);
    }
}
