/*
 * Works like the single-format fold step, but the display and accessibility texts are joined
 * through separate formats. This lets the accessibility text use different wording from the
 * display text.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;

import fj.F;

/**
 * Second step of a fold: joins the first resource with the next one, the display texts through
 * the first format and the accessibility texts through the second.
 */
public class ResourceFolderPairFunction implements F<AxStringResource, AxStringResource> {
    public final Context context;
    public final @StringRes int displayFormat;
    /**
     * Must take two string arguments, first and then next, just as displayFormat does.
     */
    public final @StringRes int axFormat;
    public final AxStringResource first;

    public ResourceFolderPairFunction(Context context, @StringRes int displayFormat, @StringRes int axFormat,
                                      AxStringResource first) {
        this.context = context;
        this.displayFormat = displayFormat;
        this.axFormat = axFormat;
        this.first = first;
    }

    @Override
    public AxStringResource f(AxStringResource next) {
        // Each text is built only from its own pair, so display strings never mix with
        // accessibility strings. Example: display A and B with accessibility a and b give
        // displayFormat(A, B) and axFormat(a, b).
        return AxStringResource.createAxResource(
                context.getString(displayFormat, first.getDisplayString(), next.getDisplayString()),
                context.getString(axFormat, first.getAxString(), next.getAxString()));
    }
}
