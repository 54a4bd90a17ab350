/*
 * A groupie view holder that carries an optional bottom divider drawable resource, where -1 means
 * no divider. SectionDecoration reads it and asks adjustDividerRect for bounds; a null result
 * means a full-width divider.
 */
package com.melnofen.mobile.android.bbkit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.ViewHolder;

public class DividerViewHolder<V extends View> extends ViewHolder {

    @DrawableRes
    public int bottomDividerRes = -1;

    public DividerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @DrawableRes
    public int getBottomDividerRes() {
        return bottomDividerRes;
    }

    public boolean isDividerAvailable() {
        return bottomDividerRes != -1;
    }

    public void setBottomDividerRes(@DrawableRes int bottomDividerRes) {
        this.bottomDividerRes = bottomDividerRes;
    }

    /**
     * Subclasses override this to return custom divider bounds.
     */
    public Rect adjustDividerRect(V textView, RecyclerView parent) {
        return null;
    }
}
