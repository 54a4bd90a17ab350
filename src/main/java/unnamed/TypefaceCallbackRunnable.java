/*
 * Runnable that passes the stored Typeface to onTypefaceRetrieved on callback.val$d, so the
 * delivery takes place on whichever thread runs it.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat$d;

public class TypefaceCallbackRunnable implements Runnable {
    public final FontsContractCompat$d callback;
    public final Typeface typeface;

    public TypefaceCallbackRunnable(FontsContractCompat$d callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.val$d.onTypefaceRetrieved(this.typeface);
    }
}
