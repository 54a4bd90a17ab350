package com.melnofen.android.bbinstructor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;

import org.jsoup.Jsoup;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs screens as the app does (after SignedInSession.signIn()): opens components by URI through
 * AppKit's navigator, starts the activity it asks for, and reads what the screen shows.
 */
public final class Screens {
    private Screens() {
    }

    /** Opens a component URI from a plain host activity and starts the activity the navigator asked for. */
    public static Activity open(String uri) {
        FragmentActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        AppKit.getInstance().getNavigator().open(host, uri);
        return start(shadowOf(host).getNextStartedActivity());
    }

    /** Starts the activity of an intent that a screen asked for. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity a screen started (its own or the application's). */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /** Component parameters from name/value pairs. */
    public static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Runs the main looper until the screen has started another activity, and starts that. */
    public static Activity waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        return start(started[0]);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (loads run on background threads), letting
     * the app's clock move on with the waiting (delayed work and animations run).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper until the screen shows the text. */
    public static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> {
                draw(activity);
                return texts(activity).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + texts(activity));
        }
    }

    /** Draws the window once, as a frame on screen would (scrolls in progress move on). */
    public static void draw(Activity activity) {
        View window = activity.getWindow().getDecorView();
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || outOfWindow(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // A page's text, as the web view shows it.
            texts.add(Jsoup.parse(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data).text());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the row (or button) that shows the text. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row (or button) under a view (a dialog's, a sheet's) that shows the text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Scrolled or paged out of the window (a view pager's neighbour pages); an empty view counts as its parent. */
    private static boolean outOfWindow(View view) {
        return view.getWidth() > 0 && view.getHeight() > 0 && !view.getGlobalVisibleRect(new Rect());
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || outOfWindow(view)) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
