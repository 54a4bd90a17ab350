/*
 * List item view for one message attachment. setAttachment turns the attachment into list item
 * data, optionally adds a clear icon as secondary graphical data, styles the row and binds click
 * handlers, then fills the view. The delete button is only assigned in
 * fillSecondaryGraphicalDataDelegate, where the icon is inflated and tinted, and setAttachment
 * reads it after fillData to show or hide it. setPressed passes the row's pressed state on to the
 * delete icon.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CourseMessagesAttachmentView extends BbKitListItemView {

    public ImageView deleteButton;

    public CourseMessagesAttachmentView(Context context) {
        super(context);
    }

    public CourseMessagesAttachmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseMessagesAttachmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fillSecondaryGraphicalDataDelegate(GraphicalData graphicalData, int index) {
        // Only icon data is handled; any other graphical data leaves the secondary area and
        // deleteButton unchanged.
        if(graphicalData instanceof IconGraphicalData) {
            IconGraphicalData iconGraphicalData = (IconGraphicalData) graphicalData;
            ViewStub graphicalViewStub = (ViewStub)mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
            // The first call inflates the stub, which takes it out of the hierarchy, so later
            // calls find it null and look up the already-inflated view by its id instead.
            if(graphicalViewStub != null) {
                graphicalViewStub.setLayoutResource(R.layout.bbcourse_messages_reply_attachment_delete);
                deleteButton = (ImageView) graphicalViewStub.inflate();
            } else {
                deleteButton = (ImageView) mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            }
            Context context = getContext();
            // Drawable loading uses Context.getDrawable on API 21 and above and ContextCompat
            // below that.
            Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    context.getDrawable(iconGraphicalData.getIconResId()) : ContextCompat.getDrawable(context, iconGraphicalData.getIconResId());
            // The tint comes from a color state list, so the icon color can follow view states
            // such as pressed; SRC_ATOP tints the drawn pixels only.
            ColorStateList tintList = context.getResources().getColorStateList(R.color.bbcourse_messages_reply_trash_tint);
            DrawableCompat.setTintList(DrawableCompat.wrap(drawable), tintList);
            DrawableCompat.setTintMode(DrawableCompat.wrap(drawable), PorterDuff.Mode.SRC_ATOP);
            deleteButton.setImageDrawable(drawable);
        }
    }

    public void setAttachment(@NonNull final DocumentAttribute attachment, final OnAttachmentItemClickListener itemClickListener,
                              boolean showDelete, final OnAttachmentItemRemoveListener removeListener) {
        final BbKitListItemData listItemData = DataConvertUtil.documentToListItemData(attachment);
        // The delete icon is only added when showDelete is true; without it no secondary graphical
        // data is set and deleteButton may stay null.
        if (showDelete) {
            IconGraphicalData iconGraphicalData = new IconGraphicalData();
            iconGraphicalData.setIconResId(R.drawable.ic_clear);
            iconGraphicalData.setImageViewResId(R.layout.bbcourse_messages_reply_attachment_delete);
            iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
            listItemData.setSecondaryGraphicalData(iconGraphicalData);
        }
        setBackgroundResource(R.drawable.course_attachment_item_view_selector);
        mPrimaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mainContainerZeroPadding();
        // A disabled item has its click listener removed; an enabled item gets one only when a
        // click listener was passed in.
        if (listItemData.isEnable()) {
            if (itemClickListener != null) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onAttachmentItemClick(attachment);
                    }
                });
            }
        } else {
            setOnClickListener(null);
        }

        fillData(listItemData);
        // A fresh remove handler is bound each time; with a null removeListener the button shows
        // but its clicks do nothing.
        if (showDelete && deleteButton != null) {
            deleteButton.setVisibility(VISIBLE);
            deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (removeListener != null) {
                        removeListener.onAttachmentItemRemoved();
                    }
                }
            });
        } else if (deleteButton != null) {
            deleteButton.setVisibility(GONE);
            deleteButton.setOnClickListener(null);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (deleteButton != null) {
            deleteButton.setPressed(pressed);
        }
    }
}
