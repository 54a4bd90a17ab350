/*
 * Shows alternative formats of a course file in a WebView, in one of two modes. When the arguments
 * carry a non-empty view_url, it just displays that page with the page title in the toolbar.
 * Otherwise it opens launchalternativeformats under allyBaseUrl and talks to that page through the
 * MobileApp bridge. handleAllyMessage dispatches each JSON message by type: a config request is
 * answered through the presenter, which calls getDataFromAlly to post the reply into the page; a
 * chosen format starts a download component; openUrl opens a file_view component; close finishes.
 * onCreate reads the arguments, onCreateView finds the WebView, and onViewCreated starts loading,
 * so that order is required.
 */
package com.melnofen.android.bbfileview;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class FileViewAllyFragment extends ComponentFragment<FileViewAllyPresenter> implements FileViewAllyViewer {
    /**
     * Because it is static, this guard is shared by every instance in the process. It drops
     * repeated handleFormat messages for three seconds after one is accepted.
     */
    public static boolean handlingFormat = false;
    /**
     * Used only to schedule the reset of handlingFormat.
     */
    public Handler handler = new Handler();
    public WebView webView;
    public String allyBaseUrl; //  Ally base url
    public String allyClientId;
    public String allyFileId;
    public String courseId;
    public String contentId;
    public String fileName;

    public static FileViewAllyFragment newInstance(Bundle bundle) {
        FileViewAllyFragment fileViewAllyFragment = new FileViewAllyFragment();
        // The bundle is cloned, so if the caller later adds or removes keys in its own bundle, the
        // fragment's arguments are not affected.
        Bundle arguments = (Bundle) bundle.clone();

        fileViewAllyFragment.setArguments(arguments);
        return fileViewAllyFragment;
    }

    @Override
    public void getDataFromAlly(final AllyData allyData) {
        // Delivers the presenter's response text to the page as a window message.
        final String script = "window.postMessage('" + allyData.getResponseData() + "')";

        // The WebView may only be used on the UI thread, so the script and the end of the loading
        // state are posted there.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
                loadingFinished();
            }
        });
    }

    @Override
    public BbToolbar getToolbar() {
        // Falls back to a toolbar in this fragment's own layout when the host supplies none;
        // returns null before the view exists.
        if (super.getToolbar() == null) {
            if (getView() != null) {
                return getView().findViewById(R.id.bb_toolbar);
            }
        } else {
            return super.getToolbar();
        }
        return null;
    }

    public void initToolBar() {
        // In modal style the navigation icon closes the fragment directly, without going back in
        // WebView history.
        getToolbar().setNavIconStyle(Component.Mode.MODAL);
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListener() {
            @Override
            public boolean onNavigationClick() {
                finish();
                return true;
            }

            @Override
            public boolean onMenuClick() {
                return false;
            }

            @Override
            public boolean onToolbarTap(BbToolbar bbToolbar, ResizeToolbarAdapter resizeToolbarAdapter) {
                return false;
            }
        });
    }

    public final void initWebView() {
        final WebSettings webSettings = webView.getSettings();
        Bundle bundle = requireArguments();

        // Chooses the mode: a present, non-empty view_url means plain page viewing with no bridge.
        if (bundle.containsKey("view_url") && !StringUtil.isEmpty(bundle.getString("view_url"))) {
            BbKitWebViewHelper.applyCommonWebSettings(webView);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Ends the loading state that onViewCreated started.
                    loadingFinished();
                }
            });

            // Show the page title once known, else a loading title
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    BbToolbar toolbar = getToolbar();
                    if (toolbar == null) {
                        return;
                    }
                    if (StringUtil.isEmpty("")) {
                        String webTitle = view.getTitle();
                        if (!StringUtil.isEmpty(webTitle)) {
                            toolbar.setTitle(webTitle);
                        } else {
                            toolbar.setTitle(view.getContext().getString(R.string.appkit_fragment_web_title_loading));
                        }
                    }
                }
            });

            webView.loadUrl(bundle.getString("view_url"));
        } else {
            BbKitWebViewHelper.applyCommonWebSettings(webView);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(false); // Don't try to fit documents to the view

            // Ally posts its messages back through this interface
            webView.addJavascriptInterface(new MobileApp(), "MobileApp");

            // The path is appended with no separator, so a base that ends in "/" gives
            // ".../launchalternativeformats". No WebViewClient is set in this mode, so the loading
            // state ends only when getDataFromAlly runs.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(allyBaseUrl + "launchalternativeformats");
                }
            });
        }
    }

    // possible MessageTypes from Ally: type.equals("event:ally.* ...
    // "handleFormat", "close", "openUrl"
    // request:ally.* ... only the request/resp format "config"
    public final void handleAllyMessage(String data) {
        // Malformed JSON or a missing key is caught below: the stack trace is printed and the
        // message is dropped. Types not listed fall through the switch with no effect.
        try {
            final JSONObject objData = new JSONObject(data);
            final String type = objData.getString("type");

            switch (type) {
                case "request:ally.alternativeformats.config":
                    String requestId = objData.getString("requestId");
                    requestAllyConfig(requestId);
                    break;
                case "event:ally.alternativeformats.handleFormat":
                    // A second handleFormat within three seconds of an accepted one returns at
                    // once, so one choice does not start several downloads.
                    if (handlingFormat) return;
                    handlingFormat = true;
                    final String fileExt;
                    final String baseName;

                    JSONObject jData = objData.getJSONObject("data");
                    final String url     = jData.getString("url");
                    fileExt = jData.getString("extension"); // Download format

                    // Drops only the last extension from the original name: "notes.v2.pdf" gives
                    // "notes.v2", and a name with no dot is kept whole.
                    baseName = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName; // set base name from filename
                    // Download the file from the url in the alternative format
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startDownloadComponent(url, baseName, fileExt);
                        }
                    });

                    // Release the guard after a short delay
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handlingFormat = false;
                        }
                    }, 3000);
                    break;
                case "event:ally.alternativeformats.close":
                    finish();
                    break;
                case "event:ally.alternativeformats.openUrl":
                    JSONObject jsonObj = objData.getJSONObject("data");
                    final String theUrl = jsonObj.getString("url");

                    openUrlInViewer(theUrl);
                    break;
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

    }

    /*
     * Replies to Ally's config request; the request id arrives as a string and is sent back as a number.
     */

    public final void requestAllyConfig(String reqId) {
        // With a null or empty id nothing is sent, and the page's request gets no reply.
        if (reqId != null && !reqId.isEmpty()) {
            try {
                JSONObject objData = new JSONObject();
                objData.put("type", "response:ally.alternativeformats.config");
                // The id is sent back as a number: "7" becomes 7. A non-numeric id such as "abc"
                // throws NumberFormatException, which is not a JSONException and so reaches
                // handleAllyMessage's catch.
                objData.put("requestId", Integer.parseInt(reqId));

                // Yields text such as
                // {"type":"response:ally.alternativeformats.config","requestId":7}.
                final String requestJson = JSONObjectInstrumentation.toString(objData);
                try {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hands the ids from the arguments and the prepared reply to the
                            // presenter; getDataFromAlly is the view method that posts AllyData
                            // into the page.
                            getPresenter().loadAllyData(allyClientId, courseId, contentId, allyFileId, requestJson);
                        }
                    });
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public FileViewAllyPresenter createPresenter() {
        // The data provider must be a FileViewDataProvider, or this cast throws
        // ClassCastException.
        return new FileViewAllyPresenter(this, (FileViewDataProvider) getDataProvider());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);

        // requireArguments throws if the fragment has no arguments, which newInstance always sets.
        // Any missing key leaves its field null.
        Bundle args     = requireArguments();
        allyBaseUrl     = args.getString("ally_base_url");
        allyClientId    = args.getString("ally_client_id");
        allyFileId      = args.getString("ally_file_id");
        courseId        = args.getString("course_id");
        contentId       = args.getString("content_id");
        fileName        = args.getString("file_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.file_view_content_ally_layout, container, false);
        webView = rootView.findViewById(R.id.wv_content_ally);

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is taken out of the view hierarchy before its children and history are
            // cleared and it is destroyed.
            ViewGroup parentViewGroup = (ViewGroup) webView.getParent();
            parentViewGroup.removeView(webView);
            webView.setFocusable(true);
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume undoes it with resumeTimers.
        webView.pauseTimers();
        super.onPause();
    }


    @Override
    public void onResume () {
        super.onResume();
        // Resumes in the reverse order of onPause.
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar lookups need the view, so onViewCreated is the first point they can run.
        initToolBar();

        BbToolbar toolbar = getToolbar();
        toolbar.setTitle(getResources().getString(R.string.bbfileview_alternative_formats_title));
        // showLoading is paired with loadingFinished, which is called from onPageFinished in
        // view_url mode and from getDataFromAlly otherwise.
        showLoading();
        initWebView();
    }

    public final void openUrlInViewer (final String fileUrl){
        // Open the url in the file viewer
        HashMap<String, String> params = new HashMap<>();
        params.put("view_url", fileUrl);
        params.put("load_ally", Boolean.TRUE.toString());
        // Request code 101 is the same one downloads use, so results from both arrive under one
        // code.
        startComponentForResult(ComponentUriUtil.buildComponentUri("file_view", params), 101);
    }

    public final void startDownloadComponent(String fileUrl, String baseName, String fileExt) {
        HashMap<String, String> params = new HashMap<>();
        params.put("view_url", fileUrl);
        // For example, baseName "notes" and fileExt "mp3" give "notes.mp3" as both file name and
        // title.
        params.put("file_name", baseName + "." + fileExt);
        params.put("title", baseName + "." + fileExt);
        params.put("file_extension", fileExt);

        params.put("download_ally", Boolean.TRUE.toString());
        params.put("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));

        Bundle bundle = requireArguments();
        params.put("course_id", bundle.getString("course_id")); // Pass through the courseId and contentId
        params.put("content_id", bundle.getString("content_id"));
        startComponentForResult(ComponentUriUtil.buildComponentUri("file_view", params), 101);
    }

    public class MobileApp {
        @JavascriptInterface
        public void sendMessageToMobile(String data) {
            // Empty messages are ignored; all others are parsed on the bridge's thread.
            if (!data.isEmpty()){
                handleAllyMessage(data);
            }
        }

    }
}
