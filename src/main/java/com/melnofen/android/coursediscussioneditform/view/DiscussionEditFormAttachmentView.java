/*
 * A list-item row that shows one document attachment and, when deletion is enabled, a tinted trash
 * icon that reports removal. setAttachment turns the document into list-item data, optionally adds
 * an icon graphic, sets the row's click handling and calls fillData. The overridden
 * fillSecondaryGraphicalDataDelegate inflates or reuses the icon view and stores it in
 * secondaryImageView. setAttachment then shows that view and wires its tap after fillData returns,
 * and setPressed forwards the pressed state to it.
 */
package com.melnofen.android.coursediscussioneditform.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.android.coursediscussioneditform.R;
import com.melnofen.android.coursediscussioneditform.util.DataConvertUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DiscussionEditFormAttachmentView extends BbKitListItemView {
    /**
     * Null until fillSecondaryGraphicalDataDelegate first runs with an IconGraphicalData. After
     * that it keeps pointing at the same inflated view across later setAttachment calls, which is
     * why readers check it for null.
     */
    public ImageView secondaryImageView;

    public DiscussionEditFormAttachmentView(Context context) {
        super(context);
    }

    public DiscussionEditFormAttachmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscussionEditFormAttachmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fillSecondaryGraphicalDataDelegate(GraphicalData data, int position) {
        // Any other graphic type leaves secondaryImageView unchanged and draws nothing here.
        if (!(data instanceof IconGraphicalData)) {
            return;
        }
        IconGraphicalData iconGraphicalData = (IconGraphicalData) data;
        // The view should be inflated only once. If it has been inflated already, we re-use its ImageView instance
        ViewStub secondaryGraphicalViewStub = (ViewStub) mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        // A ViewStub replaces itself in its parent once inflated, so finding it means this is the
        // first fill. Its layout is switched to the delete layout before inflate, so the inflated
        // view is the delete icon.
        if (secondaryGraphicalViewStub != null) {
            secondaryGraphicalViewStub.setLayoutResource(R.layout.bbcourse_discussion_edit_form_attachment_delete);
            secondaryImageView = (ImageView) secondaryGraphicalViewStub.inflate();
        } else {
            // The graphical view in here has been inflated, target it instead of the stub
            secondaryImageView = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
        }

        final Context context = getContext();
        Drawable drawable;
        // Context.getDrawable exists from API 21; older versions load the same resource id through
        // ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = context.getDrawable(iconGraphicalData.getIconResId());
        } else {
            drawable = ContextCompat.getDrawable(context, iconGraphicalData.getIconResId());
        }
        // The color state list lets the trash tint change with the view's state, such as pressed,
        // which setPressed forwards. SRC_ATOP paints the tint only over the icon's opaque pixels
        // and keeps its shape.
        ColorStateList colorStateList = context.getResources().getColorStateList(R.color.bbcourse_discussion_edit_form_trash_tint);
        DrawableCompat.setTintList(DrawableCompat.wrap(drawable), colorStateList);
        DrawableCompat.setTintMode(DrawableCompat.wrap(drawable), PorterDuff.Mode.SRC_ATOP);
        secondaryImageView.setImageDrawable(drawable);
    }

    /**
     * Can be called again on a reused row. The row's click listener is replaced only when the data
     * is enabled and a listener is given, and is cleared when the data is disabled. removeListener
     * may be null, in which case the trash icon still shows but taps on it report nothing.
     */
    public void setAttachment(@NonNull final DocumentAttribute document, final @Nullable OnAttachmentItemClickListener listener, boolean enableDelete, final OnAttachmentItemRemoveListener removeListener) {
        BbKitListItemData data = DataConvertUtil.documentToListItemData(document);
        // The icon graphic is attached only when deletion is enabled. It names the trash drawable
        // and the same delete layout the stub is switched to above.
        if (enableDelete) {
            IconGraphicalData secondaryGraphicalData = new IconGraphicalData();
            secondaryGraphicalData.setIconResId(R.drawable.bbcourse_discussion_edit_form_trash);
            secondaryGraphicalData.setImageViewResId(R.layout.bbcourse_discussion_edit_form_attachment_delete);
            secondaryGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
            data.setSecondaryGraphicalData(secondaryGraphicalData);
        }
        if (data.isEnable()) {
            //if listener is null we will not override any previous onClickListener.
            if (listener != null) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAttachmentItemClick(document);
                    }
                });
            }
        } else {
            // A disabled document drops any earlier click listener, so tapping the row no longer
            // reports a document.
            setOnClickListener(null);
        }

        fillData(data);

        // secondaryImageView stays set after the first fill, so it is shown and wired only when
        // enableDelete is true; otherwise fillData has hidden it.
        if (enableDelete && secondaryImageView != null) {
            secondaryImageView.setVisibility(VISIBLE);
            // Each bind installs a new listener capturing this call's document, so a tap reports
            // the latest attachment. removeListener is checked for null at tap time.
            secondaryImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (removeListener != null) {
                        removeListener.onAttachmentItemRemoved(document);
                    }
                }
            });
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Null before the first icon fill. Afterwards the trash icon's state-based tint follows a
        // press anywhere on the row.
        if (secondaryImageView != null) {
            secondaryImageView.setPressed(pressed);
        }
    }
}
