/*
 * Tablet variant of the multi-attachment viewer that shows its files through a dropdown spinner
 * built from mFileParas instead of per-file initialization. initUI fills the spinner, preselects
 * the index passed in the launching intent, and hands each chosen entry to handleFile. Opening and
 * closing the dropdown rotates an indicator image. Any onClick callback opens the spinner. Header
 * and file-holder margins are set from dimension resources on creation and again on each
 * orientation change, and the title width is capped to the space beside the indicator.
 */
package com.melnofen.android.bbmultiattachment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbmultiattachment.adapter.MultiAttachDropdownAdapter;
import com.melnofen.android.bbmultiattachment.view.MultiAttachSpinner;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;

public class MultiAttachFileViewTabletActivity extends MultiAttachFileViewActivity {
    /**
     * Returned by getTag and used as the log tag.
     */
    public static final String TAG2 = MultiAttachFileViewTabletActivity.class.getSimpleName();


    public MultiAttachSpinner spinner;

    public static String getTag() {
        return TAG2;
    }

    /**
     * Empty body, so initFile calls on this activity do nothing.
     */
    @Override
    public void initFile(FileViewUtil.FilePara filePara) {

    }

    @Override
    public void initUI() {
        super.initUI();
        spinner = findViewById(R.id.spinner_files);
        MultiAttachDropdownAdapter adapter = new MultiAttachDropdownAdapter(this,
                R.layout.multi_attachment_file_view_spinner_item,
                R.id.file_view_dropdown_item_text,
                mFileParas);
        adapter.setDropDownViewResource(R.layout.multi_attachment_file_view_spinner_dropdown_item);

        spinner.setAdapter(adapter);

        // Falls back to the first file when the extra cannot be used.
        int selection = 0;
        try {
            // The index arrives as a string extra; missing extras, a missing key or non-numeric
            // text throw and are swallowed, leaving 0, while "2" selects the third entry.
            String selectIndex = getIntent().getExtras().getString("multi_attachment_index");
            selection = Integer.parseInt(selectIndex);
        } catch (Exception ignored) {}

        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the chosen position is passed to handleFile.
                handleFile(adapter.getItem(position));
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                Logr.info(getTag(), "onNothingSelected");
            }

        });

        // The indicator turns from 0 to 180 degrees when the list opens and back from 180 to 0
        // when it closes.
        spinner.setSpinnerEventsListener(new MultiAttachSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerClosed(AppCompatSpinner appCompatSpinner) {
                animRotate(findViewById(R.id.file_view_dropdown_indicator_img), 180f, 0f);
            }

            @Override
            public void onSpinnerOpened(AppCompatSpinner appCompatSpinner) {
                animRotate(findViewById(R.id.file_view_dropdown_indicator_img), 0f, 180f);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Every click routed here opens the dropdown, whatever view was tapped.
        spinner.performClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
            // The screen width changes with orientation, so the title's maximum width and the
            // margins are recomputed.
            super.onConfigurationChanged(newConfig);
            // re-apply the margins after switching between landscape and portrait
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                adjustLayoutMargins();
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; views not found yet are skipped by the null checks below.
        adjustLayoutMargins();
    }

    /*
    Sets the margins of the header region and the file holder, and limits the title width
    to the space left beside the dropdown indicator.
     */
    public final void adjustLayoutMargins() {
        View llRegion = findViewById(R.id.file_view_multi_attach_ll);
        View fileHolder = findViewById(R.id.file_holder);
        if (llRegion != null && llRegion.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams targetParams = (ViewGroup.MarginLayoutParams) llRegion.getLayoutParams();
            targetParams.topMargin = getResources().getDimensionPixelSize(R.dimen.file_view_root_margin_top);
            targetParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.file_view_root_margin);
            targetParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.file_view_root_margin);
            // Title width is the screen width minus two paddings, the indicator width and both
            // margins; for example 1280 - 2×16 - 24 - 32 - 32 = 1160 pixels.
            mTvFileTitle.setMaxWidth(DeviceUtil.getScreenWidth(this)
                    - getResources().getDimensionPixelSize(R.dimen.file_view_common_padding) * 2
                    - getResources().getDimensionPixelSize(R.dimen.file_view_dropdown_indicator_width)
                    - targetParams.leftMargin - targetParams.rightMargin);
            // Requests a new layout so the changed margins take effect.
            llRegion.requestLayout();
        }

        // The content holder gets its own margin set, separate from the header region.
        if (fileHolder != null && fileHolder.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams targetParams = (ViewGroup.MarginLayoutParams) fileHolder.getLayoutParams();
            targetParams.topMargin = getResources().getDimensionPixelSize(R.dimen.file_view_content_margin_top);
            targetParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.file_view_content_margin_bottom);
            targetParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.file_view_content_margin_start);
            targetParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.file_view_content_margin_end);
        }

    }
}
