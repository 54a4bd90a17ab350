/*
 * Contract for deriving one CornerSize from two given CornerSize values; implementations must
 * return non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

public interface CornersTransform {
    @NonNull
    CornerSize resolve(@NonNull CornerSize cornerSize, @NonNull CornerSize cornerSize2);
}
