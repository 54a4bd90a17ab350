/*
 * File view component fragment for multiple attachments that inflates its own layout and titles
 * itself from a FileModel stored under "file_model" in its arguments. After the view is created,
 * it resets the host activity's overflow options. When ally data arrives, it is passed to the host
 * before the options are refreshed. Both steps run only when the host is a
 * MultiAttachFileViewActivity.
 */
package com.melnofen.android.bbmultiattachment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.bbfileview.FileViewComponentFragment;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;

public class MultiAttachmentFileViewComponentFragment extends FileViewComponentFragment {

    /**
     * Returns the new instance.
     * @param args the bundle.
     * @return the new instance.
     */
    public static MultiAttachmentFileViewComponentFragment newInstance(Bundle args) {
        MultiAttachmentFileViewComponentFragment fragment = new MultiAttachmentFileViewComponentFragment();
        // The bundle must already hold a FileModel under "file_model", since onViewCreated reads
        // it from the arguments.
        fragment.setArguments((Bundle) args.clone());
        return fragment;
    }

    @Override
    public View getOfflineRootView() {
        // The offline bar is looked up in the activity's layout, not the fragment's;
        // requireActivity throws when the fragment is not attached.
        return requireActivity().findViewById(R.id.file_view_offline_bar_fl);
    }

    public final boolean isInFileViewActivity() {
        return getActivity() != null && getActivity() instanceof MultiAttachFileViewActivity;
    }

    public final void refreshOverflowOptions() {
        // The cast throws unless the host is a MultiAttachFileViewActivity; callers check
        // isInFileViewActivity first.
        MultiAttachFileViewActivity fileViewActivity = (MultiAttachFileViewActivity) requireActivity();
        // Disables the options and passes no intent or URL.
        fileViewActivity.updateOverflowOptions(false, null, null, null);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated root is kept in the inherited mRoot field.
        mRoot = inflater.inflate(R.layout.multi_attachment_file_view_component_layout, container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the "file_model" entry set by either newInstance overload.
        FileModel fileModel = BundleUtil.getFromBundle(getArguments(), "file_model", FileModel.class);
        setTitle(fileModel.getFileName(), fileModel.getFileTitle());
        if (isInFileViewActivity()) {
            refreshOverflowOptions();
        }
    }

    @Override
    public void setAllyDetails(final AllyData allyData) {
        super.setAllyDetails(allyData);
        if (isInFileViewActivity()) {
            ((MultiAttachFileViewActivity)requireActivity()).setAllyData(allyData);
            refreshOverflowOptions();
        }
    }

    /**
     * Returns the new instance.
     * @param model the model of the fragment.
     * @param args the bundle.
     * @return the new instance.
     */
    public static MultiAttachmentFileViewComponentFragment newInstance(FileModel model, Bundle args) {
        MultiAttachmentFileViewComponentFragment fragment = new MultiAttachmentFileViewComponentFragment();
        Bundle newArgs = new Bundle();
        // Copies the caller's entries into a new bundle; the model put next replaces any existing
        // "file_model" entry.
        newArgs.putAll(args);
        BundleUtil.saveIntoBundle(newArgs, "file_model", model);
        fragment.setArguments(newArgs);
        return fragment;
    }
}
