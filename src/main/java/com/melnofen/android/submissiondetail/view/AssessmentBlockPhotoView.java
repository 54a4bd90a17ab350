/*
 * Shows a photo attachment block. It inflates the photo layout into the attachment container and
 * sets the title and content description. It then loads the image from the attachment's file URL
 * through the Universal Image Loader, after removing any disk-cached copy. When loading finishes,
 * the listener built in inflateView reports this block's position to the submission view
 * listeners. Taps on the title or image open the attachment, and other taps go to the base class.
 * inflateView has to run before setViewImpl, because setViewImpl reads mContentView and passes
 * imageLoadingListener to the loader.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.ImageUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class AssessmentBlockPhotoView extends AssessmentBlockBaseView<Attachment>
{
    /**
     * Stays null until inflateView assigns it; the deferred load in setViewImpl reads this field
     * through getImageLoadingListener at run time.
     */
    public ImageLoadingListener imageLoadingListener;

    public AssessmentBlockPhotoView(Context context)
    {
        super(context);
    }

    @Override
    public void inflateView()
    {
        mContentView = (ViewGroup)inflate(mContext, R.layout.bbassessment_submission_block_file_photo,
                mAttachmentViewContainer);

        // On tablets the title is switched to the regular font style; phones keep the layout's
        // style.
        if(DeviceUtil.isTablet(mContext))
        {
            ((BbKitTextView)mContentView.findViewById(R.id.assignment_attachment_image_title)).setFontStyle(BbKitFontStyle.REGULAR);
        }

        // The block root takes no taps, so onClick only sees the ids of its child views.
        setClickable(false);

        imageLoadingListener = new SimpleImageLoadingListener()
        {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                // The listener set may be absent, and then completion is not reported; when
                // present it gets this block's getPosition() so the caller can find the loaded
                // row.
                if(mAssessmentSubmissionViewListeners != null)
                {
                    mAssessmentSubmissionViewListeners.onPhotoViewLoaded(getPosition());
                }
            }
        };
    }

    @Override
    public void onClick(View borderedView)
    {
        int id = borderedView.getId();
        // The title and the image both open the attachment; any other id, such as the trash icon
        // wired in setTrashIcon, falls through to the base handler.
        if(id == R.id.assignment_attachment_image_title || id == R.id.assignment_attachment_file_image)
        {
            if(mAssessmentSubmissionViewListeners != null)
                mAssessmentSubmissionViewListeners.openAttachment(getData());
        }
        else
        {
            super.onClick(borderedView);
        }
    }

    @Override
    public void setTrashIcon()
    {
        // The icon is looked up once and cached, but the listener and visibility are reapplied on
        // every call so a change in mIsEditable takes effect.
        if(mTrashIcon == null)
            mTrashIcon = (ImageView)mContentView.findViewById(R.id.submission_block_trash_icon);
        mTrashIcon.setOnClickListener(this);
        if(mIsEditable)
        {
            mTrashIcon.setVisibility(VISIBLE);
        }
        else
        {
            mTrashIcon.setVisibility(GONE);
        }
    }

    @Override
    public void setViewImpl()
    {
        Attachment attachment = getData();
        String title = AssessmentAttachmentUtil.getAttachmentTitle(attachment);
        ((TextView) mContentView.findViewById(R.id.assignment_attachment_image_title)).setText(title);
        ImageView imageView = ((ImageView)mContentView.findViewById(R.id.assignment_attachment_file_image));
        imageView.setContentDescription(title);
        bindAttachment(attachment, this, imageView);

        // An attachment that fails isValid gives null here instead of its file URL, and that null
        // is what the runnable below uses.
        final String imageUrl = AssessmentAttachmentUtil.isValid(attachment) ?
                AssessmentAttachmentUtil.getFileUrl(attachment) : null;

        // post queues the cache removal and the load to run later on the UI thread, after this
        // binding call has returned.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Drop the disk-cached copy so the image is loaded again
                ImageUtil.getImageLoaderInstance().getDiskCache().remove(imageUrl);

                //load image
                final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true)
                        .considerExifParams(true)
                        .build();

                // cacheOnDisk writes the freshly fetched image back to the disk cache right after
                // the removal above, and considerExifParams applies the photo's EXIF orientation;
                // the URI goes through checkImageUri first.
                ImageUtil.getImageLoaderInstance().displayImage(ImageUtil.checkImageUri(imageUrl),
                        imageView, options, getImageLoadingListener(AssessmentBlockPhotoView.this));
            }
        });
    }

    /**
     * Static accessor for the listener field; it returns null for a view whose inflateView has not
     * run.
     */
    public static ImageLoadingListener getImageLoadingListener(AssessmentBlockPhotoView photoView) {
        return photoView.imageLoadingListener;
    }
}
