/*
 * Shows one file from a list of additional content items in the single-attachment row layout.
 * Tapping the row opens the annotated viewer with the whole list and the stored index.
 * updateView(int) must run before a tap, because it records the index and binds the item. The item
 * at that index must be a FileAdditionalItem, or the cast throws.
 */
package com.melnofen.android.submissiondetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;

import java.util.List;

@SuppressLint("ViewConstructor")
public class AssessmentBlockAnnotatedFileView extends AssessmentBlockOtherView
{
    public final List<AdditionalContent.AdditionalItem> items;
    public int position;

    public AssessmentBlockAnnotatedFileView(Context context, List<AdditionalContent.AdditionalItem> items)
    {
        super(context);
        this.items = items;
    }

    @Override
    public void onClick(View v)
    {
        // bindAttachment registered the row itself as clickable. Other views, such as the trash
        // icon, fall through to the base handling.
        if (v == this)
        {
            if (mAssessmentSubmissionViewListeners != null)
            {
                mAssessmentSubmissionViewListeners.openAnnotatedAttachment(items, position);
            }
        }
        else
        {
            super.onClick(v);
        }
    }

    public void updateView(int position)
    {
        this.position = position;

        AdditionalContent.AdditionalItem item = items.get(position);
        Attachment attachment = ((AdditionalContent.FileAdditionalItem) item).getAttachment();
        updateView(attachment, false);
    }
}
