/*
 * Sets end truncation on a TextView only if it is non-null and has no ellipsize mode yet, so an
 * existing mode is kept.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

public abstract class EllipsizeUtils {
    public static void applyEndEllipsize(TextView textView) {
        if (textView != null && textView.getEllipsize() == null) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
