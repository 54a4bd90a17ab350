/*
 * Callback passing a clicked view along with its bound data item.
 */
package com.melnofen.android.bbdebugsetting.mvp.viewer;

import android.view.View;

public interface OnItemClickListener<T> {
    void onClick(View view, T data);
}
