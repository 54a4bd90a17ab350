/*
 * Expandable container whose content text is the additional-context TextView inside a
 * ListItemViewExt child. onFinishInflate subscribes to the list item's data changes. It also waits
 * for the item's additional-info ViewStub to inflate before running the base setup, so the
 * show-more row and presenter preparation come only after the stub's views exist. When the
 * additional content changes, the line limit is lifted and the line count is read again after the
 * next layout.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

/**
 * Support expandable functionality in list item
 */
public class ExpandableListItemView extends BaseCourseDiscussionExpandableTextContainerView{

    public ListItemViewExt listItemView;

    public ExpandableListItemView(Context context) {
        super(context);
    }

    public ExpandableListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TextView getCntentTextView() {
        // Looked up lazily; returns null when either the list item or its additional context text
        // view cannot be found.
        if (listItemView == null) {
            listItemView = (ListItemViewExt) findViewById(R.id.lv_content_item_view);
        }

        return listItemView != null ? (TextView) listItemView.findViewById(R.id.bbkit_list_item_additional_context_text) : null;
    }

    public BbKitListItemView getListItemView() {
        if (listItemView == null) {
            listItemView = (ListItemViewExt) findViewById(R.id.lv_content_item_view);
        }

        return listItemView;
    }

    /**
     * Hides the show more button.
     */
    public void hideShowMoreOption(){
        showViewMoreButton(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFinishInflate() {

        // Listen any layout update to trigger "showmore" logic when the layout is inflated
        if(listItemView == null){
            listItemView = (ListItemViewExt)findViewById(R.id.lv_content_item_view);
            listItemView.setOnDataChangedListener(new OnDataChangedListener() {
                @Override
                public void onDataChanged(boolean changed) {
                    if (changed) {

                        if (getCntentTextView() != null) {
                            // Lifting the limit lets the count taken after layout cover all of the
                            // new text; the presenter then restores the limit through unexpand
                            // when collapsed.
                            getCntentTextView().setMaxLines(Integer.MAX_VALUE);
                        }

                        // Each change adds one single-use layout listener, which reports the new
                        // line count to the presenter.
                        listenLayoutToDisplayShowMore();
                    }
                }
            });
        }

        listItemView.setClickable(false);
        ViewStub viewstub = (ViewStub) listItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_additional_info_view_stub);
        // If no stub is found, the base onFinishInflate is not called here, so the show-more row
        // is not added and the presenter stays unprepared.
        if (viewstub != null) {
            viewstub.setOnInflateListener(new ViewStub.OnInflateListener() {

                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    // The qualified super call runs the base class setup rather than this
                    // override.
                    ExpandableListItemView.super.onFinishInflate();
                }
            });
        }
    }
}
