package com.melnofen.android.bbfileview;

import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

/**
 * Host of the file view component. Its extras are the component's URI parameters: an Ally
 * alternative-formats request ("load_ally") opens the Ally page, a request without a content type
 * opens the url in the web view, an attachment (one with a "file_extension") opens the file at its
 * url, anything else opens the item's file; the file view shows it natively or hands it to the web
 * view. Links met in the web view come back here to be shown as files.
 */
public class FileViewComponentActivity extends BaseComponentActivity<RxPresenter> {
    public static final String TAG = FileViewComponentActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_view_component_activity_layout);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // After recreation the fragment manager restores the fragment that was shown.
        if (savedInstanceState != null) {
            return;
        }
        if (StringUtil.parseBoolean(extras.getString("load_ally"), false)) {
            showFragment(FileViewAllyFragment.newInstance(extras));
        } else if (!extras.containsKey("content_type")) {
            toWebView(extras);
        } else if (!StringUtil.isEmpty(extras.getString("file_extension"))) {
            toFileView(extras.getString("view_url"), extras.getString("file_name"), extras.getString("file_extension"));
        } else {
            showFragment(FileViewComponentFragment.newInstance(extras));
        }
    }

    /**
     * Shows the url of the bundle ("view_url") in the web view.
     */
    public void toWebView(Bundle bundle) {
        showFragment(FileViewWebFragment.newInstance(bundle));
    }

    /**
     * Shows the file at the url, named after the url's last path segment.
     */
    public void toFileView(String url) {
        toFileView(url, url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * Shows the file at the url under the given file name, whose extension decides how it is
     * rendered.
     */
    public void toFileView(String url, String fileName) {
        String fileType = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (StringUtil.isEmpty(fileType) && fileName.lastIndexOf('.') >= 0) {
            fileType = fileName.substring(fileName.lastIndexOf('.') + 1);
        }
        toFileView(url, fileName, fileType);
    }

    /**
     * Shows the file at the url under the given file name, rendered as the given file type.
     */
    public void toFileView(String url, String fileName, String fileType) {
        HashMap<FileModel.MetaType, String> meta = new HashMap<>();
        meta.put(FileModel.MetaType.fileType, fileType);
        meta.put(FileModel.MetaType.fileName, fileName);
        meta.put(FileModel.MetaType.fileTitle, fileName);
        Bundle extras = getIntent().getExtras();
        FileModel model = new FileModel(extras.getString("course_id"), extras.getString("content_id"), null, url, 0L, meta);
        showFragment(FileViewComponentFragment.newInstance(model, extras));
    }

    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.file_holder, fragment, TAG)
                .commitAllowingStateLoss();
    }
}
