/*
 * Binds one attachment into a reused list-item view. The icon for the file type supplies both the
 * drawable and a content description, and the display name becomes the primary text. A click
 * listener then reports the whole list and this row's index.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;
import com.melnofen.android.contentattachmentviewer.fragment.OnAttachmentItemClickListener;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.List;

/**
 * Row of the attachment viewer's list: the attachment's name with the icon of its file type; a tap
 * reports the list and the row's index to the click listener.
 */
public class AttachmentViewHolder extends RecyclerView.ViewHolder {

    public final BbKitListItemView listItemView;

    public AttachmentViewHolder(@NonNull BbKitListItemView itemView) {
        super(itemView);
        this.listItemView = itemView;
    }

    public void bindAttachment(final List<Attachment> attachments, final int index, final OnAttachmentItemClickListener listener) {
        // index must lie within the list, or get throws.
        Attachment attachment = attachments.get(index);
        IconRes icon = BbKitIconUtil.fileIconWithType(attachment.getFileType(), false);

        BbKitListItemData<IconGraphicalData, IconGraphicalData> data = new BbKitListItemData<>();
        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(attachment.getDisplayName());
        // The Ax string puts the icon's description before the name; for example, description
        // Image and name a.png give Image: a.png.
        primaryInfo.setAxString(listItemView.getResources().getString(icon.getContentDescriptionId()) + ": " + attachment.getDisplayName());
        data.setPrimaryInfo(primaryInfo);
        IconGraphicalData graphicalData = new IconGraphicalData();
        graphicalData.setIconResId(icon.getDrawableId());
        data.setPrimaryGraphicalData(graphicalData);
        listItemView.fillData(data);

        // Set on every bind, replacing the previous attachment's listener, so a recycled row
        // reports its new list and index.
        listItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the row takes taps with no effect.
                if (listener != null) {
                    listener.onAttachmentItemClick(attachments, index);
                }
            }
        });
    }
}
