package local;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

/** Local only: a PNG of the activity's window. */
public class Shot {
    public static void save(Activity activity, String name) {
        try {
            View window = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("/tmp/courses/" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
