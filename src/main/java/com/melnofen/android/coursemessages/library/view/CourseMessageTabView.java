/*
 * Shows a title and a down arrow inside a tappable container and reports taps to a listener that
 * shows folder options. Each constructor inflates the layout into this view and caches the title,
 * arrow and container. The click handler reads the listener field only when tapped, so setListener
 * may be called before or after the view is shown.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CourseMessageTabView extends RelativeLayout {

    public MessageFolderTabListener folderListener;

    public Context context;

    public BbKitTextView titleView;

    public interface MessageFolderTabListener {
        void showFolderOptions();
    }

    public ImageView arrowView;

    public LinearLayout tabContainer;

    public CourseMessageTabView(Context context) {
        super(context);
        initView(context);
    }

    public CourseMessageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseMessageTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CourseMessageTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Passing this as the parent attaches the layout directly, so root is this view and the
        // lookups below search its new children.
        View root = LayoutInflater.from(context).inflate(R.layout.course_message_selection_tab_layout, this);
        titleView = root.findViewById(R.id.tv_message_selection_title);
        arrowView = root.findViewById(R.id.iv_down_arrow);
        tabContainer = root.findViewById(R.id.tab_selection_container);
        tabContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (folderListener != null) {
                    folderListener.showFolderOptions();
                }
            }
        });
    }

    public String getTitle() {
        if (titleView != null) {
            return titleView.getText().toString();
        }
        // Null only when the title view was not found in the inflated layout.
        return null;
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored and the previous text stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void hideDropDownButton() {
        // GONE, unlike INVISIBLE, also frees the arrow's space in the layout.
        arrowView.setVisibility(GONE);
    }

    public void showDropDownButton() {
        arrowView.setVisibility(VISIBLE);
    }

    public void setListener(MessageFolderTabListener listener) {
        this.folderListener = listener;
    }
}
