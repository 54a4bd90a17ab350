/*
 * Displays a list of FilePara entries as rows, and each row gets the entry's text and an icon
 * chosen from its content type and file extension. getView inflates the dropdown item layout only
 * when no recycled row is passed in. It then rewrites the text, the icon and the styling, so a
 * reused row keeps nothing from its earlier entry. The styling depends on isEnabled, which reads
 * the entry's own isEnable flag. Android list views also call isEnabled to decide whether a row is
 * enabled.
 */
package com.melnofen.android.bbmultiattachment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;

import java.util.List;

public class MultiAttachBottomSheetAdapter extends ArrayAdapter<FileViewUtil.FilePara> {

    /**
     * Created once from the constructor's context and used for every newly inflated row.
     */
    public LayoutInflater inflater;

    public MultiAttachBottomSheetAdapter(@NonNull Context context,
                                         @LayoutRes int resource,
                                         @IdRes int textViewResourceId,
                                         @NonNull List<FileViewUtil.FilePara> objects) {
        // ArrayAdapter stores the resource and text view id, but getView below always inflates its
        // own fixed layout.
        super(context, resource, textViewResourceId, objects);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.multi_attachment_file_view_spinner_dropdown_item, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.file_view_dropdown_item_text);
        ImageView ivIcon = convertView.findViewById(R.id.file_view_dropdown_item_icon);
        FileViewUtil.FilePara filePara = getItem(position);
        tvTitle.setText(filePara.toString());
        // The raw content type value is converted to a ContentType and paired with the extension,
        // and the drawable id of the returned icon is set on the image.
        ivIcon.setImageResource(BbKitIconUtil.contentIconWithType(ContentType.fromValue(filePara.getContentType()),filePara.getFileExtension()).getDrawableId());
        // Enabled rows use a colour state list, so the text colour can follow the row's state.
        // Disabled rows get a fixed grey, and their icon is drawn at 60% opacity.
        if (isEnabled(position)) {
            tvTitle.setTextColor(getContext().getResources().getColorStateList(R.color.file_view_spinner_text_selector));
            ivIcon.setAlpha(1.0f);
        } else {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            ivIcon.setAlpha(0.6f);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // A null entry counts as disabled, so a position without an entry is never enabled.
        FileViewUtil.FilePara filePara = getItem(position);
        return filePara != null && filePara.isEnable();
    }

}
