package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Typefaces are cached by asset path so each font file is loaded only once while it stays in the
 * cache.
 */
public final class FontCache {

    /**
     * Holds at most 6 typefaces. The least recently used one is evicted first.
     */
    public static LruCache<String, Typeface> sFontCache = new LruCache<>(6);

    /**
     * Get the typeface of the specified font path, using the lru cache
     * @param context the context
     * @param fontPath the font path in asset
     * @return the cached or newly created typeface
     */
    public static Typeface getFont(Context context, String fontPath) {
        // A null path would make LruCache throw, so fontPath must not be null.
        Typeface tf = sFontCache.get(fontPath);
        if (tf == null) {
            tf = Typeface.createFromAsset(context.getAssets(), fontPath);
            // A failed load is not cached, so the next call tries again.
            if (tf == null) {
                Logr.error("Font not found at fontPath = " + fontPath);
            } else {
                sFontCache.put(fontPath, tf);
            }
        }
        return tf;
    }

}
