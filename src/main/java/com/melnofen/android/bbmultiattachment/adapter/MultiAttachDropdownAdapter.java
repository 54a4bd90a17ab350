/*
 * Feeds a spinner from a list of FilePara entries, drawing the closed spinner and its open
 * dropdown differently. The closed spinner shows only the selected entry's text, using the compact
 * spinner item layout. Each dropdown row shows text and a type icon, and rows whose entry has
 * isEnable false are greyed out. Both methods inflate a layout only when no recycled view is
 * supplied, and both find the text by the same view id, so both layouts need a view with that id.
 * isEnabled is shared between dropdown styling and the dropdown list's own enabled check.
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

public class MultiAttachDropdownAdapter extends ArrayAdapter<FileViewUtil.FilePara> {

    /**
     * Built once from the constructor's context and reused for every row and for the closed view.
     */
    public LayoutInflater inflater;

    public MultiAttachDropdownAdapter(@NonNull Context context,
                                      @LayoutRes int resource,
                                      @IdRes int textViewResourceId,
                                      @NonNull List<FileViewUtil.FilePara> objects) {
        super(context, resource, textViewResourceId, objects);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds each row of the open dropdown: text, an icon from content type and extension, and an
     * enabled or greyed style.
     */
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.multi_attachment_file_view_spinner_dropdown_item, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.file_view_dropdown_item_text);
        ImageView ivIcon = convertView.findViewById(R.id.file_view_dropdown_item_icon);
        FileViewUtil.FilePara filePara = getItem(position);
        tvTitle.setText(filePara.toString());
        ivIcon.setImageResource(BbKitIconUtil.contentIconWithType(ContentType.fromValue(filePara.getContentType()),filePara.getFileExtension()).getDrawableId());
        if (isEnabled(position)) {
            // This selector is specific to the dropdown and differs from the one the bottom sheet
            // rows use.
            tvTitle.setTextColor(getContext().getResources().getColorStateList(R.color.file_view_spinner_dropdown_text_selector));
            ivIcon.setAlpha(1.0f);
        } else {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            // Disabled entries get a fixed grey text colour and an icon at 60% opacity. The
            // enabled branch above resets both values, so a recycled row never keeps the faded
            // look.
            ivIcon.setAlpha(0.6f);
        }
        return convertView;
    }

    /**
     * Draws the closed spinner. It sets only the title, with no icon and no enabled styling, so a
     * disabled entry looks like any other once it is selected.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.multi_attachment_file_view_spinner_item, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.file_view_dropdown_item_text);
        tvTitle.setText(getItem(position).toString());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // A null entry is treated as disabled.
        FileViewUtil.FilePara filePara = getItem(position);
        return filePara != null && filePara.isEnable();
    }
}
