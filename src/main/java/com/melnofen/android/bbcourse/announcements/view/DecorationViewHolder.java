/*
 * Section header row: initialize finds the title and the shadow above it, the title can be set
 * from a string or a string resource, and the shadow is hidden for the first row.
 */
package com.melnofen.android.bbcourse.announcements.view;

import android.view.View;

import androidx.annotation.StringRes;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.BaseViewHolder;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class DecorationViewHolder extends BaseViewHolder {
    @ViewHolderLayoutRes
    public static final int RES_LAYOUT = R.layout.bbcourse_announcements_decoration;

    public BbKitTextView titleTv;
    public View shadowAbove;
    public DecorationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initialize() {
        titleTv = itemView.findViewById(R.id.group_title_tv);
        shadowAbove = itemView.findViewById(R.id.shadow_above);
        // Tags the row view with its holder, as the announcement holder does.
        itemView.setTag(this);
    }

    public void setTitleTv(String titleTvText) {
        titleTv.setText(titleTvText);
    }

    /**
     * Overload that takes a resource id, which the TextView resolves itself.
     */
    public void setTitleTv(@StringRes int titleTvStringRes) {
        titleTv.setText(titleTvStringRes);
    }

    /**
     * CourseAnnouncementsItemDetails passes true only for adapter position 0, so the top header
     * shows no shadow.
     */
    public void setIsFirstItem(boolean isFirstItem) {
        shadowAbove.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
    }
}
