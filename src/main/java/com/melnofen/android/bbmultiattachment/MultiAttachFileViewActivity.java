/*
 * Shows one file from a list of attachments passed in serialized form in the intent. A title
 * dropdown opens a bottom sheet for switching between them. onCreate deserializes the list into
 * mFileParas, then initUI reads the starting index and shows that entry. handleFile sends each
 * file down one of three paths: a native document fragment, a web fragment, or a presenter request
 * for a fresh Crocdoc URL whose result comes back through toWebView. Every fragment goes into the
 * same file_holder container under TAG, so each one replaces the last. index tracks the entry on
 * screen so that startAlternativeFormats opens the matching Ally alternative format.
 */
package com.melnofen.android.bbmultiattachment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.util.OverflowOptionsUtil;
import com.melnofen.android.bbmultiattachment.view.MultiAttachBottomSheetDialog;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class MultiAttachFileViewActivity extends BaseComponentActivity<MultiAttachFileViewPresenter> implements MultiAttachBottomSheetDialog.OnFileSelectedListener, View.OnClickListener, MultiAttachFileViewer, OverflowOptionsUtil.OverflowOptionsHandler {

    /**
     * Used both as the log tag and as the fragment tag; showWebFile uses it to find the fragment
     * currently shown.
     */
    public static final String TAG = MultiAttachFileViewActivity.class.getSimpleName();
    /**
     * Null until onCreate deserializes the intent extra. initUI, onFileSelected,
     * startAlternativeFormats and toFileView all read it.
     */
    public List<FileViewUtil.FilePara> mFileParas;
    /**
     * Set only through setAllyData and passed on to the overflow options.
     */
    public AllyData allyData;
    /**
     * Attachment shown, first taken from the intent in initUI. It is updated when the user picks
     * another file, so startAlternativeFormats uses the entry on screen.
     */
    public int index = 0;
    public TextView mTvFileTitle;
    /**
     * Read from the extras after initUI, then forwarded to updateOverflowOptions.
     */
    public String allyFileId;
    public BbMarqueeToolBar toolbar;

    /**
     * Rotates the view about its own centre over 200 ms. Fill-after keeps the final angle, so the
     * dropdown arrow stays flipped until the reverse call. onClick turns it 0→180 and the sheet's
     * dismiss listener turns it 180→0. A null view is skipped.
     */
    public void animRotate(View view, float fromDegrees, float toDegrees) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(0);
        if (view != null) {
            view.startAnimation(rotate);
        }
    }

    @Override
    public void displayNoAppForDocumentMessage() {
        showError(getString(R.string.bbfileview_noapp_for_doc_message));
    }

    public void handleFile(FileViewUtil.FilePara para) {
        mTvFileTitle.setText(para.toString());
        // A document with no Crocdoc URL goes to the native document fragment. Everything else,
        // including a document that has a Crocdoc URL, goes to showWebFile.
        if (para.getContentType() == ContentType.DOCUMENT.getValue() && StringUtil.isEmpty(para.getCrocdocViewUrl())) {
            showDocumentFragment(para);
        } else {
            showWebFile(para);
        }
    }

    public void initFile(FileViewUtil.FilePara para) {
        handleFile(para);
    }

    /**
     * Needs the layout set and mFileParas filled, which is why onCreate calls it only after both.
     */
    public void initUI() {
        toolbar = (BbMarqueeToolBar) findViewById(R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        toolbar.addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onNavigationClick() {
                finish();
                return true;
            }
        });
        mTvFileTitle = (TextView) findViewById(R.id.file_view_dropdown_tv);
        // Maximum width is the screen width minus two paddings minus the indicator width, e.g.
        // 1080 − 2×32 − 48 = 968 px, so a long title never runs under the arrow.
        mTvFileTitle.setMaxWidth(DeviceUtil.getScreenWidth(this)
                - this.getResources().getDimensionPixelSize(R.dimen.file_view_common_padding) * 2
                - this.getResources().getDimensionPixelSize(R.dimen.file_view_dropdown_indicator_width));
        findViewById(R.id.file_view_dropdown_ll).setOnClickListener(this);

        // A missing extra, a missing key or a non-numeric string all land in the catch and leave
        // index at 0.
        try {
            index = Integer.parseInt(getIntent().getExtras().getString(MultiAttachFileViewComponent.KEY_MULTI_ATTACHMENT_INDEX));
        } catch (Exception e) {
            // keep the default index
        }
        // index must lie within mFileParas; get throws IndexOutOfBoundsException for a value at or
        // past the list size.
        initFile(mFileParas.get(index));
    }

    @Override
    public void	startContentSettings() {
    }

    /**
     * Wraps the entry's course, content, URL and naming metadata in a FileModel. The intent's
     * extras are passed through to the document fragment.
     */
    public final void showDocumentFragment(FileViewUtil.FilePara para) {
        String courseId = para.getCourseId();
        String contentId = para.getContentId();
        String viewUrl = para.getUrl();

        HashMap<FileModel.MetaType, String> tempExtra = new HashMap<>();
        tempExtra.put(FileModel.MetaType.fileType, para.getFileExtension());
        tempExtra.put(FileModel.MetaType.fileTitle, para.getTitle());
        tempExtra.put(FileModel.MetaType.fileName, para.getFileName());

        FileModel model = new FileModel(courseId, contentId, null, viewUrl, 0L, tempExtra);
        MultiAttachmentFileViewComponentFragment fragment = MultiAttachmentFileViewComponentFragment.newInstance(model, getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.file_holder, fragment, TAG)
                .commit();
    }

    /**
     * With no Crocdoc URL, the entry's plain URL loads in a web fragment. Otherwise the presenter
     * fetches a fresh Crocdoc URL and later calls toWebView with the result.
     */
    public final void showWebFile(FileViewUtil.FilePara para) {
        if (StringUtil.isEmpty(para.getCrocdocViewUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("component_id", mComponentId);
            bundle.putString("component_name", mComponentName);
            bundle.putString("view_url", para.getUrl());
            bundle.putString("title", para.getTitle());
            MultiAttachWebFragment webFragment = MultiAttachWebFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.file_holder, webFragment, TAG)
                    .commit();
        } else {
            // The previous file's fragment is removed so it does not stay on screen while the new
            // URL loads.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            setTitle(para.getTitle());
            mPresenter.refreshCrocdocUrl(para.getCourseId(), para.getSubmissionId(), para.getAttachmentId(), para.isOrganization());
        }
    }

    /**
     * Attached to the dropdown row in initUI. It flips the arrow and opens a sheet listing every
     * entry of mFileParas, with this activity as the selection listener.
     */
    @Override
    public void onClick(View v) {
        animRotate(findViewById(R.id.file_view_dropdown_indicator_img), 0, 180);

        MultiAttachBottomSheetDialog bottomSheetDialog = new MultiAttachBottomSheetDialog(this, mFileParas);
        bottomSheetDialog.setOnFileSelectedListener(this);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                animRotate(findViewById(R.id.file_view_dropdown_indicator_img), 180, 0);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because initUI looks up views in it.
        setContentView(R.layout.multi_attachment_file_view_activity_layout);

        Bundle bundle = getIntent().getExtras();
        // Missing extras or an empty serialized list finishes the activity. In the empty-list case
        // allyFileId is still read before the activity closes.
        if (bundle != null) {
            final String parasString = bundle.getString(MultiAttachFileViewComponent.KEY_MULTI_ATTACHMENT_PARAS);
            if (!StringUtil.isEmpty(parasString)) {
                mFileParas = FileViewUtil.deserialize(parasString);
                initUI();
            } else {
                Logr.error(TAG, "parameter error file empty");
                finish();
            }
            allyFileId = bundle.getString("ally_file_id");
        } else {
            finish();
        }
    }

    @Override
    public void onFileSelected(FileViewUtil.FilePara para) {
        // indexOf relies on FilePara equality. If the entry is not found (-1), index keeps its old
        // value while the chosen file is still shown.
        int selected = mFileParas.indexOf(para);
        if (selected >= 0) {
            index = selected;
        }
        handleFile(para);
    }

    public void setAllyData(AllyData allyData) {
        this.allyData = allyData;
    }

    @Override
    public void startAlternativeFormats(AllyData allyData, String alternativeId) {
        FileViewUtil.FilePara para = mFileParas.get(this.index);

        HashMap<String, String> params = new HashMap<>();
        params.put("ally_client_id", allyData.getClientId());
        params.put("ally_base_url", allyData.getAllyBaseUrl());
        params.put("ally_file_id", alternativeId);
        params.put("load_ally", Boolean.TRUE.toString());

        // add the extra info
        params.put("course_id", para.getCourseId());
        params.put("content_id", para.getContentId());
        params.put("file_name", para.getFileName());

        // open the alternative format in the file view component
        startComponentForResult(ComponentUriUtil.buildComponentUri("file_view", params), 101);
    }

    /**
     * Opens a file reached by URL inside the native document fragment. For ".../docs/report.pdf"
     * the type is "pdf" and the name and title are both "report.pdf". It returns early if the list
     * is empty or if either value is empty. The course id is taken from the first entry.
     */
    public void toFileView(String attachmentURL) {
        String fileType = MimeTypeMap.getFileExtensionFromUrl(attachmentURL);
        String attachmentName = attachmentURL.substring(attachmentURL.lastIndexOf('/')+1, attachmentURL.length());
        if (CollectionUtil.isEmpty(mFileParas))
            return;
        if (StringUtil.isEmpty(fileType) || StringUtil.isEmpty(attachmentName))
            return;
        String courseId = mFileParas.get(0).getCourseId();
        String contentId = null;
        String contentHandler = null;
        String viewUrl = attachmentURL;
        HashMap<FileModel.MetaType, String> tempExtra = new HashMap<>();
        tempExtra.put(FileModel.MetaType.fileType, fileType);
        tempExtra.put(FileModel.MetaType.fileName, attachmentName);
        tempExtra.put(FileModel.MetaType.fileTitle, attachmentName);
        FileModel model = new FileModel(courseId, contentId, contentHandler, viewUrl, 0L, tempExtra);
        MultiAttachmentFileViewComponentFragment fragment = MultiAttachmentFileViewComponentFragment.newInstance(model, getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.file_holder, fragment, TAG)
                .commit();
    }

    @Override
    public void	toWebView(String title, String viewUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("component_id", mComponentId);
        bundle.putString("component_name", mComponentName);
        bundle.putString("title", title);
        bundle.putString("view_url", viewUrl);

        MultiAttachWebFragment webFragment = MultiAttachWebFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.file_holder, webFragment, TAG)
                .commit();
    }

    /**
     * Passes this activity as the overflow handler, together with the current Ally file id and
     * data.
     */
    public void updateOverflowOptions(boolean shouldPrint, Intent shareIntent, PrintableInterface printable, String viewUrl) {
        OverflowOptionsUtil.updateOverflowOptions(this, shouldPrint, shareIntent, printable, viewUrl, this, this.allyFileId, this.allyData);
    }

    @Override
    public MultiAttachFileViewPresenter createPresenter() {
        return new MultiAttachFileViewPresenter(this, (FileViewDataProvider) getDataProvider());
    }

    /**
     * Null until initUI has looked up the toolbar.
     */
    @Override
    @Nullable
    public BbMarqueeToolBar getToolbar() {
        return this.toolbar;
    }
}
