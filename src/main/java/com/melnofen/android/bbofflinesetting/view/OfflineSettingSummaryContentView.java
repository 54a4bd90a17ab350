/*
 * Extends the toolkit list item view so that its right-hand graphical slot is a text view, filled
 * from OfflineSettingTextItemData.TextData. Every constructor runs initTextView after the parent
 * constructor and relies on the inherited mSecondaryGraphicalContainer and mSecondaryTextView.
 */
package com.melnofen.android.bbofflinesetting.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewStub;

import com.melnofen.android.bbofflinesetting.R;
import com.melnofen.android.bbofflinesetting.data.OfflineSettingTextItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

/**
 * The UI widget which contains the display for the offline setting summary.
 *
 */

public class OfflineSettingSummaryContentView extends BbKitListItemView {

    public BbKitTextView mTextView;

    public OfflineSettingSummaryContentView(Context context) {
        super(context);
        initTextView();
    }

    public OfflineSettingSummaryContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextView();
    }

    public OfflineSettingSummaryContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OfflineSettingSummaryContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTextView();
    }

    /**
     * Only inflate text view once, as the right graphical view of {@link BbKitListItemView}
     */
    private void initTextView(){
        // Once a ViewStub is inflated it is replaced in the view hierarchy, so a later lookup
        // returns null; the text view is then not inflated twice, and mTextView keeps its value.
        ViewStub stub = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        if (stub != null){
            stub.setLayoutResource(R.layout.offline_setting_text_view);
            mTextView = (BbKitTextView) stub.inflate();
            // The text view is hidden from accessibility services; OfflineSettingLayout carries
            // the downloaded size in the primary info's setAxString value instead.
            mTextView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        // Removes the line limit so the secondary text can wrap to as many lines as it needs.
        mSecondaryTextView.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public void fillSecondaryGraphicalDataDelegate(GraphicalData data, int position) {
        if (data == null){
            return;
        }

        if (!(data instanceof OfflineSettingTextItemData.TextData)){
            return;
        }

        if (mTextView == null){
            Logr.debug("OfflineSettingSummaryContentView", new NullPointerException("mTextView should not be NULL"));
            return;
        }

        mTextView.setText(((OfflineSettingTextItemData.TextData) data).getText());
    }
}
