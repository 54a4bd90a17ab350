/*
 * Curried step for folding a list of AxStringResource into one: each call joins the running result
 * with the next item.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;

import fj.F;

/**
 * Second step of a fold: joins the first resource with the next one through one format string
 * (two arguments), for the display and the accessibility text alike.
 */
public class ResourceFolderFunction implements F<AxStringResource, AxStringResource> {
    public final Context context;
    public final @StringRes int format;
    public final AxStringResource first;

    public ResourceFolderFunction(Context context, @StringRes int format, AxStringResource first) {
        this.context = context;
        this.format = format;
        this.first = first;
    }

    @Override
    public AxStringResource f(AxStringResource next) {
        // getString fills the format's two placeholders in order, first and then next. Example:
        // with a format of "%1$s, %2$s", display texts A and B give "A, B", and the accessibility
        // texts are joined the same way.
        return AxStringResource.createAxResource(
                context.getString(format, first.getDisplayString(), next.getDisplayString()),
                context.getString(format, first.getAxString(), next.getAxString()));
    }
}
