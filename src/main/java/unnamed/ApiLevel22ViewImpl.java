/*
 * Sets a view's four edges in one call, and stops trying once the platform method turns out to be
 * absent at run time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class ApiLevel22ViewImpl extends ViewLayoutImpl {
    public static boolean supported = true;

    @SuppressLint("NewApi")
    @Override
    public void setLeftTopRightBottom(@NonNull View v, int left, int top, int right, int bottom) {
        if (supported) {
            try {
                v.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The flag is static, so one failure disables every instance.
                supported = false;
            }
        }
    }
}
