/*
 * Boots the app under Robolectric and follows the chain of activities it starts, one at a time,
 * until no start is pending or the screen cap is reached. The loop carries two values: the intent
 * to build next and the last activity built. The dump steps read that last activity's decor view
 * twice, once for the text walk and once for drawing. Permissions are granted before anything is
 * built, and the main looper is drained after each screen so that its posted work has run before
 * the screen's next start is read.
 */
package com.melnofen.android.bbinstructor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, with Robolectric as its host (README: "Start"). Robolectric boots the
 * application class that the manifest names; this then starts the manifest's launcher activity and
 * each activity that the app itself starts from there, and writes what the last screen shows (its
 * visible texts, and a PNG of its window) under target/start/. Run by the Maven profile "start"; it
 * is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Caps the chain so that screens which keep starting each other stop after ten, even when
     * another intent is still pending.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Granted before the first activity is built, so its lifecycle callbacks already run with
        // the permissions held.
        grantRequestedPermissions(context);
        // The output folder can be moved with the system property start.out; the default is
        // relative to the working directory.
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        // The manifest's launcher activity as an explicit intent, or null when there is none, in
        // which case the loop body never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<String> screens = new ArrayList<>();
        Activity activity = null;
        while (intent != null && screens.size() < MAX_SCREENS) {
            // The activity class is resolved by name from the intent's component; asSubclass
            // throws ClassCastException if the class is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // setup() runs create, start, postCreate, resume and visible, so the screen is
            // attached and laid out before it is read.
            activity = controller.setup().get();
            settle();
            screens.add(type.getName());
            // Each getNextStartedActivity call removes the intent it returns. The activity's own
            // starts are checked first, then starts made through the application context, which
            // are recorded on the application.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
        }
        View window = activity.getWindow().getDecorView();
        try (PrintWriter texts = new PrintWriter(new File(out, "screen.txt"), "UTF-8")) {
            texts.println("screens: " + screens);
            collectTexts(window, texts);
        }
        // A window that was never laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel (a 1x1 image).
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("start: " + screens + "; what the screen shows is in " + out);
    }

    /**
     * Grants what the manifest asks for, as a user accepting each of the system's permission
     * dialogs would.
     */
    private static void grantRequestedPermissions(Context context) throws Exception {
        // GET_PERMISSIONS fills requestedPermissions, which is null when the manifest requests
        // none; hence the check.
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        }
    }

    /** Runs the main looper until the app's background work has handed back its results. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of running due main-thread tasks, each followed by a 50 ms sleep, give
        // background threads about one second of real time in all. Results posted later than that
        // are not waited for.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Depth first, children in index order; a view that is INVISIBLE or GONE hides its whole
     * subtree, and empty texts are skipped.
     */
    private static void collectTexts(View view, PrintWriter texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
