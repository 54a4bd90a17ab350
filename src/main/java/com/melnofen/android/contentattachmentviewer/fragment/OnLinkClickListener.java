/*
 * Library-internal callback receiving a tapped link's title and URL.
 */
package com.melnofen.android.contentattachmentviewer.fragment;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface OnLinkClickListener {
    void onLinkClick(String title, String url);
}
