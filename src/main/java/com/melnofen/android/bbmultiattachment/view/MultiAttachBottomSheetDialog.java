/*
 * Shows FilePara entries in a bottom sheet list and reports the one the user taps. The constructor
 * calls initView, which inflates the layout and attaches a MultiAttachBottomSheetAdapter to its
 * ListView. It also installs a click handler that passes the tapped entry to fileSelectedListener
 * and then closes the sheet. The caller registers that listener with setOnFileSelectedListener.
 * Until a listener is set, taps do nothing and the sheet stays open.
 */
package com.melnofen.android.bbmultiattachment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbmultiattachment.adapter.MultiAttachBottomSheetAdapter;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class MultiAttachBottomSheetDialog extends BottomSheetDialog {

    /**
     * Adapter over the list passed to the constructor; the click handler reads the tapped entry
     * from it.
     */
    public MultiAttachBottomSheetAdapter adapter;

    /**
     * Null until setOnFileSelectedListener is called.
     */
    public OnFileSelectedListener fileSelectedListener;

    public interface OnFileSelectedListener{
        void onFileSelected(FileViewUtil.FilePara filePara);
    }

    public MultiAttachBottomSheetDialog(@NonNull Context context, List<FileViewUtil.FilePara> datas) {
        super(context);
        initView(context, datas);
    }

    /**
     * The layout must contain a ListView with id list_view. The constructor calls this method
     * through initView, so a subclass override runs before the subclass's own fields are
     * initialised.
     */
    public int getLayoutResId() {
        return R.layout.multi_attachment_file_view_bottom_sheet_layout;
    }

    public final void initView(Context context, List<FileViewUtil.FilePara> datas) {
        // Inflated with no parent because setContentView attaches it below.
        View contentView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        ListView listView = contentView.findViewById(R.id.list_view);
        adapter = new MultiAttachBottomSheetAdapter(getContext(), R.layout.multi_attachment_file_view_spinner_dropdown_item,
                R.id.file_view_dropdown_item_text, datas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileViewUtil.FilePara filePara = adapter.getItem(position);
                // The sheet is dismissed only after the listener has received the entry. Without a
                // listener, or for a null entry, the tap is ignored and the sheet stays open.
                if (filePara != null && fileSelectedListener != null) {
                    fileSelectedListener.onFileSelected(filePara);
                    dismiss();
                }
            }
        });
        setContentView(contentView);
        // Lets the user close the sheet without picking an entry.
        setCancelable(true);
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener){
        fileSelectedListener = listener;
    }
}
