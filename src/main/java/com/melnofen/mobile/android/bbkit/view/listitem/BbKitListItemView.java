/*
 * Renders one list row from a BbKitListItemData: a primary graphic (an icon or an avatar), primary
 * and secondary text, an optional secondary grade pill, and an additional-info area shown either
 * as plain text or as HTML in a WebView. The constructors inflate a layout and cache its
 * containers. fillData or fillDataWithUrl then fills each part in a fixed order and finishes with
 * the enabled state, the interactive button and an accessibility click label. Graphics and
 * additional info sit behind ViewStubs that are inflated on the first fill and reused afterwards,
 * so an instance keeps the kind of view it got first. onLayout then shifts and sizes the text and
 * additional-info containers from the placed graphics, for both left-to-right and right-to-left
 * layouts.
 */
package com.melnofen.mobile.android.bbkit.view.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.net.MalformedURLException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BbKitListItemView extends RelativeLayout {

    /**
     * Style given to the grade pill only when fillGradePill inflates it; changing it later does
     * not restyle a pill that is already inflated.
     */
    @StyleRes public int gradePillAppearanceRes = R.style.BbKit_ListItemGradePillViewStyle;

    /**
     * These views are looked up once in initViews. They stay null if the layout from
     * getLayoutResId lacks the matching ids, and most methods below use them without null checks.
     */
    public LinearLayout mContentContainer;
    public RelativeLayout mAdditionalInfoContainer;
    public RelativeLayout mPrimaryGraphicalContainer;
    public LinearLayout mSecondaryGraphicalContainer;
    public BbKitTextView mPrimaryTextView;
    public BbKitTextView mSecondaryTextView;
    public ViewGroup mMainContentContainer;
    public ViewGroup mMainContainer;

    /**
     * Every constructor ends in initViews, so the child views exist as soon as construction
     * returns.
     */
    public BbKitListItemView(Context context) {
        super(context);
        initViews();
    }

    public BbKitListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BbKitListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The four-argument super constructor only exists from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbKitListItemView( Context context, AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Layout that initViews inflates into this view. An override must keep the same view ids.
     * Because it is called during construction, an override must not read subclass fields, which
     * are not yet assigned at that point.
     */
    public int getLayoutResId() {
        return R.layout.bbkit_list_item;
    }

    /**
     * Inflates the layout with this view as the attached parent, so the layout's children become
     * children of this RelativeLayout. It then sets the row background selector and caches the
     * containers. The two text views are searched only inside the content container, so they must
     * be its descendants.
     */
    public final void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(getLayoutResId(), this, true);
        setBackgroundResource(R.drawable.bbkit_list_item_background_selector);
        mPrimaryGraphicalContainer = (RelativeLayout)findViewById(R.id.bbkit_primary_graphical_container);
        mSecondaryGraphicalContainer = (LinearLayout)findViewById(R.id.bbkit_secondary_graphical_container);
        mContentContainer = (LinearLayout)findViewById(R.id.bbkit_list_item_content_container);
        mAdditionalInfoContainer = (RelativeLayout) findViewById(R.id.bbkit_list_item_additional_container);
        mPrimaryTextView = (BbKitTextView)mContentContainer.findViewById(R.id.bbkit_list_item_primary_text);
        mSecondaryTextView = (BbKitTextView)mContentContainer.findViewById(R.id.bbkit_list_item_secondary_text);
        mMainContentContainer = (ViewGroup)findViewById(R.id.bbkit_list_item_main_content_container);
        mMainContainer = (ViewGroup)findViewById(R.id.bbkit_list_item_main_container);
    }

    /**
     *
     * collapse horizontically for the view, it will set 4 paddings to 0 for mMainContentContainer;
     */
    public void collapseHorizontally() {
        // Clears all four paddings of the main content container, which also undoes any negative
        // offset that expandHorizontally set.
        mMainContentContainer.setPadding(0,0,0,0);
    }

    /**
     * @param axClickAction : the ax string for click action. it is not a part of main ax string
     *                      for list item.
     */
    public final void setAxClickAction(String axClickAction){
        // An empty label removes the accessibility delegate entirely, which also drops any other
        // delegate set on this view.
        if(StringUtil.isEmpty(axClickAction)){
            ViewCompat.setAccessibilityDelegate(this,null);
        } else {
            // The action reuses the standard click id with a custom label, so accessibility
            // services announce the label while activating it still performs the normal click.
            final AccessibilityNodeInfoCompat.AccessibilityActionCompat action =
                    new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, axClickAction);;
            ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    // The super call fills the default node info first; the custom action is
                    // appended to it.
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.addAction(action);
                }
            });
        }
    }

    public final void applyEnabledState(boolean isEnable){
        // The text views are looked up again by id rather than through the cached fields, and each
        // one missing from the layout is skipped.
        TextView primaryText = (TextView)mContentContainer.findViewById(R.id.bbkit_list_item_primary_text);
        TextView secondaryText = (TextView)mContentContainer.findViewById(R.id.bbkit_list_item_secondary_text);
        TextView additionalInfoText = (TextView)findViewById(R.id.bbkit_list_item_additional_context_text);

        if (primaryText != null) {
            if(isEnable) {
                // Enabled rows get the selector color list, so the text follows the view state.
                // Disabled rows get one fixed grey that ignores state.
                primaryText.setTextColor(getContext().getResources().getColorStateList(R.color.bbkit_list_item_foreground_color_selector));
            } else {
                primaryText.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            }
        }
        if (secondaryText != null) {
            if(isEnable) {
                secondaryText.setTextColor(getContext().getResources().getColorStateList(R.color.bbkit_list_item_foreground_color_selector));
            } else {
                secondaryText.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            }
        }
        if (additionalInfoText != null) {
            if(isEnable) {
                additionalInfoText.setTextColor(getContext().getResources().getColorStateList(R.color.bbkit_list_item_foreground_color_selector));
            } else {
                additionalInfoText.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            }
        }

        // update the alpha of graphical container
        mPrimaryGraphicalContainer.setAlpha(isEnable ? 1f : 0.6f);
        mSecondaryGraphicalContainer.setAlpha(isEnable ? 1f : 0.6f);

        // update the clickable and enabled state
        setEnabled(isEnable);
        // Disabling also turns off clickability, so a disabled row does not report clicks.
        setClickable(isEnable);
    }

    /**
     *
     * expand horizontically for the view
     *
     * @param deltaX
     */
    public void expandHorizontally(int deltaX) {

        // deltaX becomes negative padding on the start side. With deltaX 40, the left-to-right
        // case sets the left padding to -40, so the children start 40 pixels before the
        // container's edge. The right-to-left case uses the right padding instead.
        // collapseHorizontally resets it.
        if(BbRtlUtil.isRtl(getContext())) {
            mMainContentContainer.setPadding(0,0, -deltaX, 0);
        } else {
            mMainContentContainer.setPadding(-deltaX, 0, 0, 0);
        }

    }

    public final void setInteractiveButtonVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
        findViewById(R.id.bbkit_interactive_button).setVisibility(
                isVisible ? VISIBLE : GONE);
    }

    /**
     * Returns the protocol of the last http(s) image source (https by default) and marks
     * .tif/.tiff images with a not supported alt text.
     *
     * @param imageElements
     */

    public String fetchProtocol( Elements imageElements) {
        // This default is kept when no image src yields a parsable URL.
        String protocol = "https";

        for (int i = 0; i < imageElements.size(); i++) {
            if (imageElements.get(i).attr("src").contains("http") ||  imageElements.get(i).attr("src").contains("https")) {
                try {
                    URL sourceURL = null;
                    sourceURL = new URL(imageElements.get(i).attr("src"));
                    protocol = sourceURL.getProtocol();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            // This check is independent of the protocol check. A .tif or .tiff source gets an alt
            // text built from the not-supported string with TIF, and the element is changed in
            // place in the caller's document.
            if (imageElements.get(i).attr("src").contains(".tiff") ||  imageElements.get(i).attr("src").contains(".tif")) {
                String finalText = String.format(getResources().getString(R.string.bbkit_file_not_supported), "TIF");
                imageElements.get(i).attr("alt", finalText);
            }

        }
        return protocol;
    }

    public final void fillAdditionalInfo(AdditionalInfoData info) {
        // A null info hides the whole additional-info container and leaves whatever was inflated
        // inside it untouched.
        if(info == null) {
            mAdditionalInfoContainer.setVisibility(GONE);
        } else {
            mAdditionalInfoContainer.setVisibility(VISIBLE);
           fillAdditionalInfoDelegate(info);
        }
    }

    public void fillAdditionalInfoDelegate(AdditionalInfoData info) {
        final ImageView additionalIconView;
        View additionalIconContainer;
        BbKitTextView additionaTextView;

        // On the first call the stub is present: its layout is chosen (the info's own layout, or
        // the default when the id is -1) and then inflated. A ViewStub removes itself when
        // inflated, so later calls find null here and reuse the views already in the container.
        // The layout chosen on the first call therefore stays for the life of this view.
        ViewStub viewStub = (ViewStub)mAdditionalInfoContainer.findViewById(R.id.bbkit_additional_info_view_stub);
        if(viewStub != null) {
            viewStub.setLayoutResource(info.getAdditionalInfoLayoutResId() == -1 ?
                                        R.layout.bbkit_list_item_additional_info_layout :
                                        info.getAdditionalInfoLayoutResId());
            View inflatedView = viewStub.inflate();
            additionalIconView = (ImageView)inflatedView.findViewById(R.id.bbkit_list_item_additional_info_graphic_view);
            additionalIconContainer = inflatedView.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);
            additionaTextView = (BbKitTextView) inflatedView.findViewById(R.id.bbkit_additional_info_text_view);
        } else {
            View v = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_view);
            additionalIconContainer = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);
            additionaTextView = (BbKitTextView) mAdditionalInfoContainer.findViewById(R.id.bbkit_additional_info_text_view);
            // The reused graphic view must be an ImageView. Otherwise the call fails with
            // IllegalArgumentException before any text or icon is set.
            if(v instanceof ImageView) {
                additionalIconView = (ImageView) v;
            } else {
                throw new IllegalArgumentException("You can not fill additional icon on non-image view");
            }
        }

        String displayString = info.getDisplayString();
        // Text and icon are shown or hidden independently: an empty display string hides only the
        // text, and an icon id of -1 hides only the icon container.
        if(!StringUtil.isEmpty(displayString)) {
            additionaTextView.setVisibility(VISIBLE);
            additionaTextView.setText(displayString);
        } else {
            additionaTextView.setVisibility(GONE);
        }

        if(info.getGraphicalIconResId() == -1) {
            additionalIconContainer.setVisibility(GONE);
        } else {
            additionalIconContainer.setVisibility(VISIBLE);
            additionalIconView.setImageResource(info.getGraphicalIconResId());
        }
    }


    /**
     * Uses the same stub handling as fillAdditionalInfoDelegate, but the layout must hold a
     * WebView with id webview in place of the text view, and the display string is rendered as
     * HTML.
     */
    public void fillAdditionalInfoDelegateWithUrl(final AdditionalInfoData info, String courseID, final WebViewClickEvents webViewClickEvents) {
        final ImageView additionalIconView;
        View additionalIconContainer;
        WebView additionalText;

        ViewStub viewStub = (ViewStub)mAdditionalInfoContainer.findViewById(R.id.bbkit_additional_info_view_stub);
        if(viewStub != null) {
            viewStub.setLayoutResource(info.getAdditionalInfoLayoutResId() == -1 ?
                    R.layout.bbkit_list_item_additional_info_layout :
                    info.getAdditionalInfoLayoutResId());
            View inflatedView = viewStub.inflate();
            additionalIconView = (ImageView)inflatedView.findViewById(R.id.bbkit_list_item_additional_info_graphic_view);
            additionalIconContainer = inflatedView.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);
            additionalText = (WebView) inflatedView.findViewById(R.id.webview);
        } else {
            View v = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_view);
            additionalIconContainer = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);
            additionalText = (WebView) mAdditionalInfoContainer.findViewById(R.id.webview);
            if(v instanceof ImageView) {
                additionalIconView = (ImageView) v;
            } else {
                throw new IllegalArgumentException("You can not fill additional icon on non-image view");
            }
        }
        if(info.getGraphicalIconResId() == -1) {
            additionalIconContainer.setVisibility(GONE);
        } else {
            additionalIconContainer.setVisibility(VISIBLE);
            additionalIconView.setImageResource(info.getGraphicalIconResId());
        }
        additionalText.setWebChromeClient(new WebChromeClient());
        BbKitWebViewHelper.applyCommonWebSettings(additionalText);
        // Overview mode and wide viewport are turned off after the common settings, so the page is
        // laid out at the WebView's own width instead of being zoomed out to a wide viewport.
        additionalText.getSettings().setLoadWithOverviewMode(false);
        additionalText.getSettings().setUseWideViewPort(false);
        // Returning true stops the WebView from navigating, so a tapped link never replaces the
        // row content. The URL is only logged and passed on to the listener when there is one.
        additionalText.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Logr.info("url value ", url);
                if (webViewClickEvents != null) {
                    webViewClickEvents.onWebLinkClicked(url);
                }
                return true;
            }
        });
        String protocol_display_Text = renderWebview(info, courseID);
        String[] test = protocol_display_Text.split("&", 2);

        /**
         * Use our helper class to beautify html string and remove hidden tags
         */
        String beautified_changedHTML = BbKitWebViewHelper.getBeautifiedHtml(test[1]);

        /**
         * Remove hidden tags in html if any present
         */
        beautified_changedHTML = JsoupUtil.removeHiddenTags(beautified_changedHTML);

        additionalText.loadDataWithBaseURL(test[0], beautified_changedHTML, "text/html", "UTF-8","");

    }

    public final void fillAdditionalInfoWithUrl(AdditionalInfoData info, String courseID, final WebViewClickEvents webViewClickEvents) {
        if(info == null) {
            mAdditionalInfoContainer.setVisibility(GONE);
        } else {
            mAdditionalInfoContainer.setVisibility(VISIBLE);
            fillAdditionalInfoDelegateWithUrl(info, courseID, webViewClickEvents);
        }
    }

    public void fillAvatar(AvatarGraphicalData avatar) {
        final BbKitAvatarView avatarView;
        // On first use the stub is inflated with the avatar layout, and the avatar is sized to the
        // avatar dimension once. Later calls reuse the view found by the graphical view id. They
        // throw IllegalArgumentException if an icon was inflated there before.
        ViewStub viewStub = (ViewStub) mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view_stub);
        if(viewStub != null) {
            viewStub.setLayoutResource(R.layout.bbkit_list_item_avatar_graphical_layout);
            avatarView = (BbKitAvatarView)viewStub.inflate();
            avatarView.getLayoutParams().width = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_avatar_graphical_size);
            avatarView.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_avatar_graphical_size);
            avatarView.requestLayout();
        } else {
            View v = mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view);
            if(v instanceof BbKitAvatarView) {
                avatarView = (BbKitAvatarView) v;
            } else {
                throw new IllegalArgumentException("You can not fill avatar data on non-avatar view");
            }
        }
        // Null avatar data still calls setAvatar, passing null instead of skipping the call.
        avatarView.setAvatar(avatar != null ? avatar.getAvatar() : null);
    }

    public final void fillIconGraphical(IconGraphicalData icon) {
        final ImageView graphicalIconView;
        // On the first call the stub inflates the default icon layout, or the icon's own layout
        // when its id is not -1. The inflated root is cast to ImageView, so a custom layout must
        // have an ImageView as its root. Later calls reuse that view and reject any other type
        // with IllegalArgumentException.
        ViewStub viewStub = (ViewStub) mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view_stub);
        if(viewStub != null) {
            viewStub.setLayoutResource(icon.getImageViewResId() == -1 ?
                    R.layout.bbkit_list_item_icon_graphical_layout : icon.getImageViewResId());
            View inflatedView = viewStub.inflate();
            graphicalIconView = (ImageView)inflatedView;
        } else {
            View v = mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view);
            if(v instanceof ImageView) {
                graphicalIconView = (ImageView) v;
            } else {
                throw new IllegalArgumentException("You can not fill icon data on non-image view");
            }

        }

        // A supplied drawable takes precedence; the icon resource id is loaded only when there is
        // none.
        Drawable d = icon.getDrawable();
        if(null == d) {
            d = this.getResources().getDrawable(icon.getIconResId());
        }
        graphicalIconView.setImageDrawable(d);

        // Starting size for a size type that matches none of the three cases. Each case replaces
        // it with the matching icon dimension.
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_font_size_small);
        switch (icon.getSizeType()) {
            case SMALL: {
                size = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_small);
                getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_small_margin_top);
            } break;
            case MEDIUM: {
                size = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_medium);
                getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_medium_margin_top);
            } break;
            case LARGE: {
                size = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_large);
                getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_large_margin_top);
            } break;
        }
        // The square size goes on the container, not on the image view, and requestLayout makes
        // the new size take effect.
        mPrimaryGraphicalContainer.getLayoutParams().width = size;
        mPrimaryGraphicalContainer.getLayoutParams().height = size;
        mPrimaryGraphicalContainer.requestLayout();
    }

    public void fillGradePill(GradePillGraphicalData pill, int contentInfoDataIndex) {
        final BbKitGradePillView gradePillView;
        // The pill appearance is set only on the call that inflates the pill. Later calls reuse
        // that pill and throw IllegalArgumentException if the view there is not a grade pill.
        ViewStub viewStub = (ViewStub)mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        if(viewStub != null) {
            viewStub.setLayoutResource(R.layout.bbkit_list_item_grade_pill_graphical_layout);
            gradePillView = (BbKitGradePillView)viewStub.inflate();
            gradePillView.setAppearance(gradePillAppearanceRes);
        } else {
            View  v = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            if(v instanceof BbKitGradePillView) {
                gradePillView = (BbKitGradePillView) v;
            } else {
                throw new IllegalArgumentException("You can not fill non-grade pill data on grade pill view");
            }
        }
        // Filling is left to the pill, which receives the data, the content-info index and this
        // row.
        gradePillView.fillGradePill(pill, contentInfoDataIndex, this);
    }

    public void fillData(BbKitListItemData data) {
        // Uses content-info index 0 for the grade pill.
        fillData(data, 0);
    }

    public void fillDataWithUrl(BbKitListItemData data, String courseID, WebViewClickEvents webViewClickEvents) {
        // Same steps and order as fillData with index 0, except that the additional info is
        // rendered as HTML through fillAdditionalInfoWithUrl.
        updateGraphicalContainerMarginTop(data.getPrimaryGraphicalData());
        fillPrimaryGraphicalData(data.getPrimaryGraphicalData());
        fillInfo(data.getPrimaryInfo(), data.getSecondaryInfo());
        fillSecondaryGraphicalData(data.getSecondaryGraphicalData(), 0);
        fillAdditionalInfoWithUrl(data.getAdditionalContentInfo(), courseID, webViewClickEvents);
        applyEnabledState(data.isEnable());
        setInteractiveButtonVisible(data.isInteractive() && data.isEnable());
        setAxClickAction(data.getAxClickAction());


    }

    public void fillData(BbKitListItemData data, int contentInfoDataIndex) {
        // The top margin comes from the same primary graphical data that is filled next. Enabled
        // state, interactive button and accessibility label are applied last, after the views they
        // touch have been filled. The interactive button shows only when the row is both
        // interactive and enabled.
        updateGraphicalContainerMarginTop(data.getPrimaryGraphicalData());
        fillPrimaryGraphicalData(data.getPrimaryGraphicalData());
        fillInfo(data.getPrimaryInfo(), data.getSecondaryInfo());
        fillSecondaryGraphicalData(data.getSecondaryGraphicalData(), contentInfoDataIndex);
        fillAdditionalInfo(data.getAdditionalContentInfo());
        applyEnabledState(data.isEnable());
        setInteractiveButtonVisible(data.isInteractive() && data.isEnable());
        setAxClickAction(data.getAxClickAction());
    }

    

    public void updateGraphicalContainerMarginTop(GraphicalData graphicalData) {
        // Null data returns early and leaves the previous margin in place. A type that is neither
        // avatar nor icon resets the margin to 0.
        if(null == graphicalData) {
            return;
        }

        int marginTop = 0;
        if(graphicalData instanceof AvatarGraphicalData) {
            marginTop = getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_avatar_margin_top);
        } else if(graphicalData instanceof IconGraphicalData) {
            IconGraphicalData icon = (IconGraphicalData)graphicalData;
            // Icon margins follow the size type; a size type that matches no case keeps 0.
            switch (icon.getSizeType()) {
                case SMALL: {
                    marginTop = getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_small_margin_top);
                } break;
                case MEDIUM: {
                    marginTop = getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_medium_margin_top);
                } break;
                case LARGE: {
                    marginTop = getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_large_margin_top);
                } break;
            }
        }

        View rootGraphicContainer = findViewById(R.id.bbkit_root_graphical_container);
        // The margin is written only when the root container's layout params support margins;
        // otherwise the computed value is dropped.
        if(rootGraphicContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)rootGraphicContainer.getLayoutParams()).topMargin = marginTop;
            rootGraphicContainer.requestLayout();
        }
    }

    public final void fillSecondaryText(ContentInfoData info) {
        // The highlight path runs only for a ContentInfoWithHighlightPart with a non-empty display
        // string. Any other info takes the plain else branch, including a highlight info with an
        // empty string.
        if(info instanceof ContentInfoWithHighlightPart && (!StringUtil.isEmpty(info.getDisplayString()))) {
            ContentInfoWithHighlightPart part = (ContentInfoWithHighlightPart)info;
            // When isValid is false nothing is set, so the secondary text keeps its previous
            // content.
            if(part.isValid()) {
                ColorStateList cs = null;
                // If the color resource lookup throws, the method returns, and the secondary text
                // again keeps its previous content.
                try {
                    cs = getResources().getColorStateList(part.getHighlightColorState());
                } catch (Exception ex) {
                    return;
                }
                BbKitTextSpanHelper textSpanHelper = new BbKitTextSpanHelper(getContext(), info.getDisplayString());
                // The highlight color is what the color list gives for this row's current drawable
                // state, or 0 when no state matches. It is resolved once, so later state changes
                // do not recolor the span.
                int color = cs.getColorForState(getDrawableState(), 0);
                textSpanHelper.set(part.getFontStyle(),
                        color, part.getHighlightPart().toString());
                mSecondaryTextView.setText(textSpanHelper.getSpannableString());

            }

        } else {
            mSecondaryTextView.setText(info.getDisplayString());
        }

    }

    public void fillInfo(ContentInfoData primaryInfo, ContentInfoData secondaryInfo) {
        // Both text views must exist; if either is missing, neither is filled and an error is
        // logged. A null info hides its view. Otherwise the display and accessibility strings are
        // set, with the secondary text going through fillSecondaryText so it can carry a
        // highlighted part.
        TextView primaryText = (TextView)mContentContainer.findViewById(R.id.bbkit_list_item_primary_text);
        TextView secondaryText = (TextView)mContentContainer.findViewById(R.id.bbkit_list_item_secondary_text);
        if (primaryText != null && secondaryText != null) {
            if(primaryInfo == null) {
                primaryText.setVisibility(GONE);
            } else {
                primaryText.setVisibility(VISIBLE);
                primaryText.setText(primaryInfo.getDisplayString());
                primaryText.setContentDescription(primaryInfo.getAxString());
            }
            if(secondaryInfo == null) {
                secondaryText.setVisibility(GONE);
            } else {
                secondaryText.setVisibility(VISIBLE);
                fillSecondaryText(secondaryInfo);
                secondaryText.setContentDescription(secondaryInfo.getAxString());
            }
        } else {
            Logr.error("primary text view or secondary text view is null !!!");
        }
    }

    public final void fillPrimaryGraphicalData(GraphicalData primaryGraphicalData) {
        // Null data hides the whole primary graphic container. Non-null data makes it visible
        // before the delegate fills it.
        if(primaryGraphicalData == null) {
            mPrimaryGraphicalContainer.setVisibility(GONE);;
        } else {
            mPrimaryGraphicalContainer.setVisibility(VISIBLE);
            fillPrimaryGraphicalDataDelegate(primaryGraphicalData);
        }
    }

    public void fillPrimaryGraphicalDataDelegate(GraphicalData graphicalData) {
        if (graphicalData instanceof IconGraphicalData) {
            fillIconGraphical((IconGraphicalData)graphicalData);
        } else if(graphicalData instanceof AvatarGraphicalData ) {
            fillAvatar((AvatarGraphicalData)graphicalData);
        } else {
            // An unsupported graphical type hides the container again, undoing the VISIBLE set by
            // fillPrimaryGraphicalData.
            mPrimaryGraphicalContainer.setVisibility(GONE);
        }
    }

    public void fillSecondaryGraphicalData(GraphicalData secondaryGraphicalData, int contentInfoDataIndex) {

        // This lookup runs before the delegate, so it is null while the stub has not yet been
        // inflated.
        View v = findViewById(R.id.bbkit_secondary_graphical_view);
        if(secondaryGraphicalData == null) {
            if (v != null) {
                v.setVisibility(GONE);
            }
        } else {
            fillSecondaryGraphicalDataDelegate(secondaryGraphicalData, contentInfoDataIndex);
            // Looked up again because the delegate may have just inflated the view. For data that
            // is not a grade pill the delegate does nothing: an already inflated view is shown
            // with its old content, and no view is created when none exists.
            View secondaryView = findViewById(R.id.bbkit_secondary_graphical_view);
            if (secondaryView != null) {
                secondaryView.setVisibility(VISIBLE);
            }
        }
    }

    public void fillSecondaryGraphicalDataDelegate(GraphicalData secondaryGraphicalData, int contentInfoDataIndex) {
        // Grade pills are the only secondary type handled; other types are ignored.
        if (secondaryGraphicalData instanceof GradePillGraphicalData) {
            fillGradePill((GradePillGraphicalData) secondaryGraphicalData, contentInfoDataIndex);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs after the children are placed, so their bounds can drive the content and
        // additional-info offsets computed below.
        super.onLayout(changed, left, top, right, bottom);
        View additionalInfoGraphicIconContainer = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);

        float paddingLeft = 0;

        // paddingLeft is the shift that moves the text clear of the primary graphic.
        // Left-to-right, it is the primary right edge plus its end margin: right 72 and margin 16
        // give 88. Right-to-left, it is the root width minus the primary right edge, width and end
        // margin: 400 - 384 - 56 - 16 = -56, a shift toward the left.
        if(BbRtlUtil.isRtl(getContext())) {
            float primaryRight = mPrimaryGraphicalContainer.getRight();

            int primaryMarginEnd = 0;
            ViewGroup.LayoutParams layoutParams = mPrimaryGraphicalContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                primaryMarginEnd = ((ViewGroup.MarginLayoutParams) layoutParams).getMarginEnd();
            }

            paddingLeft = (findViewById(R.id.bbkit_root_graphical_container)).getWidth() - primaryRight - mPrimaryGraphicalContainer.getWidth() - primaryMarginEnd;
        } else {
            paddingLeft = mPrimaryGraphicalContainer.getRight();

            ViewGroup.LayoutParams layoutParams = mPrimaryGraphicalContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                paddingLeft += ((ViewGroup.MarginLayoutParams) layoutParams).getMarginEnd();
            }
        }

        // The shift applies only while the primary graphic is visible, so a row without one keeps
        // its text at the start.
        mContentContainer.setTranslationX(mPrimaryGraphicalContainer.getVisibility() == VISIBLE ? paddingLeft : 0);

        int contentContainerWidth = 0;
        // The content width is the space between the two graphics. Left-to-right, it is the
        // secondary right edge minus paddingLeft minus the secondary width and start margin: 400 -
        // 88 - (40 + 8) = 264. Right-to-left, it is the primary left edge minus the secondary
        // right edge and both margins: 328 - 48 - 8 - 16 = 256.
        if(BbRtlUtil.isRtl(getContext())) {
            float currentLeft = mPrimaryGraphicalContainer.getLeft();

            currentLeft -= mSecondaryGraphicalContainer.getRight();
            ViewGroup.LayoutParams layoutParams = mSecondaryGraphicalContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                currentLeft -= ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart();
            }

            layoutParams = mPrimaryGraphicalContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                currentLeft -= ((ViewGroup.MarginLayoutParams) layoutParams).getMarginEnd();
            }

            contentContainerWidth = (int)currentLeft;
        } else {
            float widthLeft = mSecondaryGraphicalContainer.getWidth();

            ViewGroup.LayoutParams layoutParams = mSecondaryGraphicalContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                widthLeft += ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart();
            }

            contentContainerWidth = (int) (mSecondaryGraphicalContainer.getRight()
                    - paddingLeft - widthLeft);
        }

        // The width is changed only when it differs, which keeps each layout pass from triggering
        // another. requestLayout is posted so it runs after the current layout pass ends, not
        // inside onLayout.
        if(mContentContainer.getLayoutParams().width != contentContainerWidth) {
            mContentContainer.getLayoutParams().width = contentContainerWidth;
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mContentContainer.requestLayout();

                }
            });
        }

        // Without a visible additional-info icon, the area spans the full width with no shift.
        // With one, it takes the same shift as the text.
        if(additionalInfoGraphicIconContainer == null || additionalInfoGraphicIconContainer.getVisibility() == GONE) {
            mAdditionalInfoContainer.setTranslationX(0);
            if(mAdditionalInfoContainer.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT) {
                mAdditionalInfoContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mAdditionalInfoContainer.requestLayout();

                    }
                });
            }

        } else {
            mAdditionalInfoContainer.setTranslationX(paddingLeft);
            // The additional-info width is the main content width minus the size of the same shift
            // used for the text, so it does not run past the row.
            int additionalInfoWidth = (int)(mMainContentContainer.getWidth() - Math.abs(paddingLeft));
            // A main content width of 360 with a shift of 88 or -88 gives 272. As above, the
            // change is posted only when the value differs.
            if(mAdditionalInfoContainer.getLayoutParams().width != additionalInfoWidth) {
                mAdditionalInfoContainer.getLayoutParams().width = additionalInfoWidth;
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mAdditionalInfoContainer.requestLayout();

                    }
                });
            }
        }
    }

    public BbKitTextView getPrimaryTextView() {
        return mPrimaryTextView;
    }

    public BbKitTextView getSecondaryTextView() {
        return mSecondaryTextView;
    }

    /**
     * mainContainerZeroPadding
     * Removes the padding of mMainContainer and gives the PrimaryGraphicalContainer
     * fixed margins, vertically centered.
     */
    public void mainContainerZeroPadding(){

        mMainContainer.setPadding(0, 0, 0, 0);

        // New params replace the container's existing ones, so a size set by an earlier
        // fillIconGraphical is lost; later fills set the size on these new params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // setMargins takes raw pixels, so these values are not scaled by screen density. The end
        // margin of 8, set afterwards, takes the place of the right margin in left-to-right and
        // the left margin in right-to-left once the direction is resolved.
        params.setMargins(16, 12, 16, 12);
        params.setMarginEnd(8);

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mPrimaryGraphicalContainer.setLayoutParams(params);

    }

    /**
     * Returns how far a shift exceeds the free space beside the wider of the two text views. With
     * a content width of 300 and text widths of 180 and 120, the free space is 120: a shift of 100
     * returns 0 and a shift of 150 returns 30. Widths come from the last layout, so before the
     * first layout every positive shift is returned unchanged.
     */
    public int movingWidth(int currentshift){

        int intrude = 0;

        int secondaryTextViewWidth = mSecondaryTextView.getWidth();
        int primaryTextViewWidth = mPrimaryTextView.getWidth();

        int largerOne = primaryTextViewWidth > secondaryTextViewWidth ? primaryTextViewWidth : secondaryTextViewWidth;

        int contentMaxWidth = mContentContainer.getWidth() - largerOne;


        if(currentshift < contentMaxWidth){
            return intrude;
        }else{
            intrude = currentshift - contentMaxWidth;
        }
        return intrude;
    }

    /**
     * Turns each embed element into a link to its own src, prepending a not-supported message with
     * the upper-cased extension: src media/clip.swf yields SWF. A src without a dot reuses the
     * previous element's extension. The document is changed in place and its full HTML is
     * returned.
     */
    public String getNSString(Document document, Elements objectElements) {
        String embed_extension = "";
        for (int i = 0; i < objectElements.size(); i++) {
            int position = objectElements.get(i).attr("src").lastIndexOf(".");
            if (position >= 0) {
                embed_extension = objectElements.get(i).attr("src").substring(position + 1);
            }
            String upperExtension = embed_extension.toUpperCase();
            objectElements.get(i).tagName("p");
            objectElements.get(i).select("p");
            String finalText = String.format(getResources().getString(R.string.bbkit_file_not_supported), upperExtension);
            objectElements.get(i).prepend(finalText);
            objectElements.get(i).tagName("a");
            // src is copied into href and also stays on the element.
            objectElements.get(i).attr("href", objectElements.get(i).attr("src"));
        }
        return document.html();
    }

    public String renderWebview(AdditionalInfoData info, String courseID) {


        String displayString = info.getDisplayString();
        String protocol = "https"; //making https as default

        String changedHTML = "";
        if (displayString != null && !info.getDisplayString().equals("")) {
            Document doc = Jsoup.parse(info.getDisplayString());

                Elements objectElements = doc.getElementsByTag("embed");

                if (objectElements.size() > 0) {
                    // getNSString edits doc in place. Its returned HTML is replaced by doc.html()
                    // further down, which already contains those edits.
                    changedHTML = getNSString(doc, objectElements);
                }
                Logr.info("changed html ", doc.html());

                Elements imageElements = doc.getElementsByTag("img");
                if (imageElements.size() > 0) {

                     // The protocol comes from the last image whose src parses as a URL; without
                     // images it stays https.
                     protocol = fetchProtocol(imageElements);
                }

                Elements element_head = doc.select("body");
                for (Element elements_body : element_head) {
                    // The link is inserted as a sibling just before the body element, so the font
                    // stylesheet from the app's asset folder applies to the rendered HTML.
                    elements_body.before("<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />");
                }
                changedHTML = doc.html();
        }

        Logr.info("displayString ", changedHTML);

        return  protocol + "://" + courseID + "&" + changedHTML;
    }


    /**
     * Sets the appearance applied to a grade pill view when it is inflated.
     *
     * @param gradePillAppearanceRes the @StyleRes int this view should use.
     */
    public void setGradePillAppearanceRes(@StyleRes int gradePillAppearanceRes) {
        // Affects only pills inflated after this call, because fillGradePill applies the style
        // once at inflation.
        this.gradePillAppearanceRes = gradePillAppearanceRes;
    }


    /**
     * Delegate for Handling WebView Link Clicks
     */
    public interface WebViewClickEvents {
         /**
          * Called from the WebView client with each URL a tapped link would load; the WebView
          * itself never navigates to it.
          */
         void onWebLinkClicked(String url);
    }
}
