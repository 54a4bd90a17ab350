/*
 * Displays a discussion post or thread description as a BbKit list item for author and date, plus
 * a WebView that renders the item's additional content as HTML. fillData picks padding and list
 * item visibility depending on whether the item has primary or secondary info. It then loads the
 * additional content into the WebView and clears it from the item before passing the rest to the
 * list item. Links clicked in the WebView go to a WebLinkClickListener and do not navigate.
 */
package com.melnofen.android.coursediscussioneditform.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.coursediscussioneditform.R;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

public class CourseDiscussionEditFormPostInfoView extends LinearLayout {
    public WebView webView;
    public BbKitListItemView listItemView;
    public CourseDiscussionExpandableDescriptionContainerView additionalInfoView;

    /**
     * Unlike the other constructors this one skips initViews, so webView, listItemView and
     * additionalInfoView stay null unless initViews is called.
     */
    public CourseDiscussionEditFormPostInfoView(Context context) {
        super(context);
    }

    public CourseDiscussionEditFormPostInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseDiscussionEditFormPostInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @NonNull
    private static AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * Inflates the layout into this view and lifts the line limits on the author and date lines so
     * neither is truncated.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bbcourse_course_discussion_edit_form_post_info, this,true);

        listItemView = findViewById(R.id.lv_content_item_view);
        listItemView.getPrimaryTextView().setMaxLines(Integer.MAX_VALUE);
        listItemView.getSecondaryTextView().setMaxLines(Integer.MAX_VALUE);

        webView = findViewById(R.id.webview);
        additionalInfoView = findViewById(R.id.seed_post_additional_info);
    }

    /**
     * True for items built by threadConfigToListItemData, which set neither primary nor secondary
     * info.
     */
    public final boolean hasNoInfo(BbKitListItemData itemData) {
        return itemData.getPrimaryInfo() == null && itemData.getSecondaryInfo() == null;
    }

    public final void loadWebContent(AdditionalInfoData additionalInfoData, final WebLinkClickListener webLinkClickListener) {
        // The school domain from preferences is passed to renderWebview along with the content.
        String schoolDomain = getPrefs().getString("school_domain_name");
        final WebChromeClient webChomeClient = new WebChromeClient();
        webView.setWebChromeClient(webChomeClient);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webLinkClickListener != null) {
                    webLinkClickListener.onWebLinkClicked(url);
                }
                return true;
            }
        });
        String navStr = listItemView.renderWebview(additionalInfoData, schoolDomain);
        // rendered result is "<base url>&<html>"
        String[] navStrs = navStr.split("&", 2);
        webView.loadDataWithBaseURL(navStrs[0], navStrs[1], "text/html", "UTF-8", "");
    }

    /**
     * Sets the WebView's content description from the accessibility string before loading, so
     * screen readers get a summary of the HTML body.
     */
    public final void loadDescription(AdditionalInfoData additionalInfoData, final WebLinkClickListener webLinkClickListener) {
        webView.setContentDescription(additionalInfoData.getAxString());
        loadWebContent(additionalInfoData, webLinkClickListener);
    }

    /**
     * Only the WebView gets this padding. requestLayout re-measures the container.
     */
    public final void setContentPadding(int left, int top, int right, int bottom) {
        webView.setPadding(left, top, right, bottom);
        requestLayout();
    }

    public void fillData(BbKitListItemData<GraphicalData,GraphicalData> itemData, final WebLinkClickListener webLinkClickListener){
        if (itemData == null) {
            return;
        }

        // Thread descriptions hide the list item and use the thread padding dimensions. Posts use
        // the reply dimensions and show the list item.
        if (hasNoInfo(itemData)) {
            // thread description
            listItemView.setVisibility(GONE);
            int padding_left = (int)getResources().getDimension(R.dimen.bbcourse_course_discussion_edit_form_thread_group_description_padding_left);
            int padding_top = (int) getResources().getDimension(R.dimen.bbcourse_course_discussion_edit_form_thread_group_description_padding_top);
            int padding_right = (int) getResources().getDimension(R.dimen.bbcourse_course_discussion_edit_form_thread_group_description_padding_right);
            int padding_bottom = (int) getResources().getDimension(R.dimen.bbcourse_course_discussion_edit_form_thread_group_description_padding_bottom);
            setContentPadding(padding_left,padding_top, padding_right, padding_bottom);
        } else {
            int padding_left = (int)getResources().getDimension(R.dimen.bbcourse_course_discussion_edit_form_reply_group_description_padding_left);
            int padding_top = (int) getResources().getDimension(R.dimen.bbcourse_course_discussion_edit_form_reply_group_description_padding_top);
            int padding_right = (int) getResources().getDimension(R.dimen.bbcourse_course_discussion_edit_form_reply_group_description_padding_right);
            int padding_bottom = (int) getResources().getDimension(R.dimen.bbcourse_course_discussion_edit_form_reply_group_description_padding_bottom);
            setContentPadding(padding_left,padding_top, padding_right, padding_bottom);
            listItemView.setVisibility(VISIBLE);
        }
        // The WebView load must come before the next line clears the additional content from
        // itemData.
        loadDescription(itemData.getAdditionalContentInfo(), webLinkClickListener);

        // Mutates the caller's item, which loses its additional content. This keeps the list item
        // from also showing the body as text.
        itemData.setAdditionalContentInfo(null);
        listItemView.fillData(itemData);
        listItemView.setClickable(false);
    }

    public CourseDiscussionExpandableDescriptionContainerView getAdditionalInfo() {
        return additionalInfoView;
    }

    public WebView getPostInfoView(){
        return webView;
    }

    public BbKitTextView getPrimaryTextView() {
        return listItemView.getPrimaryTextView();
    }

    public BbKitTextView getSecondaryTextView() {
        return listItemView.getSecondaryTextView();
    }

    /**
     * Requests transient audio focus on the music stream with no listener, so players that follow
     * audio focus, such as media inside the WebView, are asked to pause.
     */
    public void onPauseAudioPB(){
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @Override
    public void setBackgroundColor( @ColorInt int color) {
        super.setBackgroundColor(color);
        listItemView.setBackgroundColor(color);
    }

}
