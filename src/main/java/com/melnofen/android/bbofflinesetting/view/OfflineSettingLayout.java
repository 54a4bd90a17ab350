/*
 * Shows an offline storage summary row and two switches, wifi-only and auto-sync, and turns user
 * actions on them into calls on an OnContentViewInteractionListener. Each constructor inflates the
 * layout and wires listeners through initViews, so the child views exist before any ContentViewer
 * setter runs. Data flows in through setSummaryContent, setWifiOnly and setAutoSync, and events
 * flow out through the notify methods and onClick, each passing this layout as the ContentViewer.
 * With no listener set, events are dropped.
 */
package com.melnofen.android.bbofflinesetting.view;

import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import com.melnofen.android.bbofflinesetting.R;
import com.melnofen.android.bbofflinesetting.data.OfflineSettingTextItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;

import java.util.Locale;

/**
 * The UI widget which contains the summary info of offline settings and switches for the control of offline
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class OfflineSettingLayout extends LinearLayout implements ContentViewer, View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    public OfflineSettingSummaryContentView mSummaryContentView;

    /**
     * Both switches report to onCheckedChanged in this class, which tells them apart by view id.
     */
    public CompoundButton mWifiOnlySwitch, mAutoSyncSwitch;

    /* The listener to listen the click and switch state changed event from offline setting fields */
    public OnContentViewInteractionListener mListener;

    public OfflineSettingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public OfflineSettingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OfflineSettingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OfflineSettingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Initialize the views within {@link OfflineSettingLayout}
     *
     * @param context The context used to inflate views.
     */
    public final void initViews(Context context){
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this layout as the attached parent, so the lookups below can find the
        // child views; they must come after this call.
        inflater.inflate(R.layout.offline_setting_layout, this, true);

        mSummaryContentView = findViewById(R.id.offline_setting_summary_content);
        mSummaryContentView.setOnClickListener(this);
        mWifiOnlySwitch = findViewById(R.id.offline_setting_sync_wifi_only_switch);
        mWifiOnlySwitch.setOnCheckedChangeListener(this);
        mAutoSyncSwitch = findViewById(R.id.offline_setting_sync_auto_sync_switch);
        mAutoSyncSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Forwards an auto-sync change to the listener, or does nothing if no listener is set.
     */
    public final void notifyAutoSyncChanged(boolean value){
        if (mListener == null){
            return;
        }
        mListener.onAutoSyncCheckedChanged(this, value);
    }

    /**
     * Same as notifyAutoSyncChanged, but for the wifi-only switch.
     */
    public final void notifyWifiOnlyChanged(boolean value){
        if (mListener == null){
            return;
        }
        mListener.onWifiOnlyCheckedChanged(this, value);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any other id is ignored, so only the two wired switches produce events.
        int id = buttonView.getId();
        if (id == R.id.offline_setting_sync_wifi_only_switch) {
            notifyWifiOnlyChanged(isChecked);
        } else if (id == R.id.offline_setting_sync_auto_sync_switch) {
            notifyAutoSyncChanged(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the summary row registers this layout as its click listener; the id check and the
        // null-listener guard stop any other click from reaching the listener.
        int id = v.getId();
        if (id == R.id.offline_setting_summary_content) {
            if (mListener != null) {
                mListener.onSummaryContentClicked(this);
            }
        }
    }

    @Override
    public void setAutoSync(boolean checked) {
        // CompoundButton.setChecked calls onCheckedChanged when the state actually changes, so a
        // programmatic update here also reaches the listener through notifyAutoSyncChanged.
        mAutoSyncSwitch.setChecked(checked);
    }

    /**
     * Replaces any earlier listener; passing null silences all three events.
     */
    public void setOnContentViewInteractionListener(OnContentViewInteractionListener l){
        mListener = l;
    }

    @Override
    public void setSummaryContent(long downloadedBytes, long availableBytes) {
        Context context = getContext();
        // Both sizes become human-readable, locale-aware strings through Formatter.formatFileSize.
        String szDownloaded = Formatter.formatFileSize(context, downloadedBytes);
        String szAvailable = Formatter.formatFileSize(context, availableBytes);
        String availableTitle = context.getString(R.string.bboffline_setting_summary_available_title, szAvailable);
        OfflineSettingTextItemData data = new OfflineSettingTextItemData();
        // Primary info
        ContentInfoData primary = new ContentInfoData();
        String downloadTitle = context.getString(R.string.bboffline_setting_summary_downloaded_title);
        primary.setDisplayString(downloadTitle);
        // The value given to setAxString puts the formatted downloaded size before the downloaded
        // title, while OfflineSettingSummaryContentView marks the right-hand text view that also
        // shows this size as not important for accessibility.
        primary.setAxString(String.format(Locale.getDefault(), "%1$s %2$s", szDownloaded, downloadTitle));
        data.setPrimaryInfo(primary);
        // Secondary info
        ContentInfoData secondary = new ContentInfoData();
        secondary.setDisplayString(availableTitle);
        data.setSecondaryInfo(secondary);
        // Right graphical data
        OfflineSettingTextItemData.TextData text = new OfflineSettingTextItemData.TextData();
        // The downloaded size also goes to the right-hand slot as TextData, the one type
        // OfflineSettingSummaryContentView displays there.
        text.setText(szDownloaded);
        data.setSecondaryGraphicalData(text);
        data.setEnable(true);
        mSummaryContentView.fillData(data);
    }

    @Override
    public void setWifiOnly(boolean checked) {
        // As with setAutoSync, a real state change here also reaches the listener through
        // onCheckedChanged.
        mWifiOnlySwitch.setChecked(checked);
    }

    public interface OnContentViewInteractionListener{
        void onSummaryContentClicked(ContentViewer contentViewer);
        void onAutoSyncCheckedChanged(ContentViewer contentViewer, boolean value);
        void onWifiOnlyCheckedChanged(ContentViewer contentViewer, boolean value);
    }
}
