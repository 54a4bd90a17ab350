/*
 * Expandable text container whose collapsible text is the additional-info text inside an embedded
 * list item view. The base class's inflation setup is deferred until the list item's
 * additional-info stub is inflated. The text is measured again whenever the list item reports new
 * additional info, so the show-more control follows the current content.
 */
package com.melnofen.android.coursediscussionthread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.melnofen.android.coursediscussionthread.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public class ExpandableListItemView extends BaseCourseDiscussionExpandableTextContainerView {
    public ListItemViewExt listItemView;

    public ExpandableListItemView(Context context) {
        super(context);
    }

    public ExpandableListItemView(Context context, AttributeSet set) {
        super(context, set);
    }

    public ExpandableListItemView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public void onFinishInflate() {
        // Looked up only once; getCntentTextView or getListItemView may already have set it.
        if (this.listItemView == null) {
            this.listItemView = (ListItemViewExt) findViewById(R.id.lv_content_item_view);
            this.listItemView.setOnDataChangedListener(new OnDataChangedListener() {
                @Override
                public void onDataChanged(boolean changed) {
                    if (changed) {
                        TextView cntentTextView = ExpandableListItemView.this.getCntentTextView();
                        if (cntentTextView != null) {
                            // Lifting the line cap lets the next layout measure the full line
                            // count, which the presenter then compares with the collapsed limit.
                            cntentTextView.setMaxLines(Integer.MAX_VALUE);
                        }
                        ExpandableListItemView.this.listenLayoutToDisplayShowMore();
                    }
                }
            });
        }
        this.listItemView.setClickable(false);
        ViewStub viewStub = this.listItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_additional_info_view_stub);
        if (viewStub != null) {
            // The base setup runs once the additional info stub, which holds the content text, is inflated
            viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View view) {
                    // Calls the base setup, which needs the content text view that only exists
                    // after the stub inflates.
                    ExpandableListItemView.super.onFinishInflate();
                }
            });
        }
    }

    @Override
    public TextView getCntentTextView() {
        if (this.listItemView == null) {
            this.listItemView = (ListItemViewExt) findViewById(R.id.lv_content_item_view);
        }
        if (this.listItemView != null) {
            return listItemView.findViewById(R.id.bbkit_list_item_additional_context_text);
        }
        return null;
    }

    public BbKitListItemView getListItemView() {
        if (listItemView == null) {
            listItemView = (ListItemViewExt) findViewById(R.id.lv_content_item_view);
        }
        return listItemView;
    }
}
