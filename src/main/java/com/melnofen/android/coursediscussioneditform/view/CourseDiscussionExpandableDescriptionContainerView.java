/*
 * Adds an attachment list to the expandable description and hides it while the description is
 * collapsed behind a visible "show more" row. The content comes from a TextViewExt whose
 * data-changed callback schedules a one-shot layout listener to count lines. After every layout,
 * attachment visibility is recomputed in a posted runnable. updateAttachmentView sets
 * hasAttachments and requests a layout, which leads to that refresh.
 */
package com.melnofen.android.coursediscussioneditform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melnofen.android.coursediscussioneditform.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public class CourseDiscussionExpandableDescriptionContainerView extends BaseCourseDiscussionExpandableTextContainerView{

    public DiscussionEditFormAttachmentContainer attachmentContainer;
    public boolean hasAttachments;

    public CourseDiscussionExpandableDescriptionContainerView(Context context) {
        super(context);
    }

    public CourseDiscussionExpandableDescriptionContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDiscussionExpandableDescriptionContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initAttachmentContainer(){
        attachmentContainer = findViewById(R.id.seed_post_attachment_container);
    }

    /**
     * Static helper the posted runnable calls to refresh attachment visibility.
     */
    public static void refreshAttachmentVisibility(CourseDiscussionExpandableDescriptionContainerView view) {
        view.updateAttachmentVisibility();
    }

    /**
     * Without attachments the container is GONE. With attachments and no "show more" row it is
     * VISIBLE. With the row shown it is visible only when the text's max lines equal
     * Integer.MAX_VALUE, which expand sets.
     */
    public final void updateAttachmentVisibility() {
        TextView tvContent = (TextViewExt)findViewById(R.id.tv_description_content);
        if(hasAttachments) {
            if (!isShowMoreButtonVisible()) {
                attachmentContainer.setVisibility(VISIBLE);
            } else {
                attachmentContainer.setVisibility(tvContent.getMaxLines() == Integer.MAX_VALUE ? VISIBLE : GONE);
            }
        } else {
            attachmentContainer.setVisibility(GONE);
        }
    }

    @Override
    public TextView getCntentTextView() {
        // Called from the base onFinishInflate, before this class's initAttachmentContainer runs.
        // The data-changed callback asks for a line count only when the text view reports that the
        // toggle may be needed.
        TextViewExt tvContent = (TextViewExt)findViewById(R.id.tv_description_content);
        if(tvContent != null) {
            tvContent.setOnDataChangedListener(new OnDataChangedListener() {
                @Override
                public void onDataChanged(boolean displayShowMore) {
                    if (displayShowMore) {
                        // get line count only after layout finished.
                        listenLayoutToDisplayShowMore();
                    }
                }
            });
        }
        return tvContent;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initAttachmentContainer();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (attachmentContainer != null) {
            // Deferred until after the current layout pass, so attachment visibility is not
            // changed while layout is in progress. It runs after every layout once the container
            // is found.
            post(new Runnable() {
                @Override
                public void run() {
                    refreshAttachmentVisibility(CourseDiscussionExpandableDescriptionContainerView.this);
                }
            });
        }
    }

    public void setItemClickListener(OnAttachmentItemClickListener listener){
        attachmentContainer.setItemClickListener(listener);
    }

    /**
     * hasAttachments is updated even when the container is missing. The requestLayout calls lead
     * through onLayout to a visibility refresh.
     */
    public void updateAttachmentView(List<DocumentAttribute> documentAttributes){
        if(CollectionUtil.isNotEmpty(documentAttributes)) {
            hasAttachments = true;
            if(attachmentContainer != null) {
                // Passing false for readMode gives every attachment row the seed-post background.
                attachmentContainer.updateAttachmentsList(documentAttributes, false);
                requestLayout();
            }
        } else {
            hasAttachments = false;
            requestLayout();
        }
    }

}
