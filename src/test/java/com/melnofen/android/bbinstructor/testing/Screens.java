package com.melnofen.android.bbinstructor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.AppKit;

import org.jsoup.Jsoup;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs screens as the app does (after SignedInSession.signIn(), or on fresh data for the login):
 * opens components by URI through AppKit's navigator, starts the activities that screens ask for,
 * waits for their background work, taps what they show and reads what they show.
 */
public final class Screens {
    private Screens() {
    }

    /** Opens a component URI from a plain host activity, and starts the activity the navigator asked for. */
    public static Activity open(String uri) throws Exception {
        return openControlled(uri).get();
    }

    /** As open, giving the activity's controller, to pause and resume it as the app does while a screen it started covers it. */
    public static ActivityController<? extends Activity> openControlled(String uri) throws Exception {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        AppKit.getInstance().getNavigator().open(host, uri);
        return control(started(host));
    }

    /** Waits until the screen (or the application) has started another activity, and starts that. */
    public static Activity next(Activity from) throws Exception {
        return start(started(from));
    }

    /** Waits until the screen (or the application) has started another activity, and gives its intent. */
    private static Intent started(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitFor("an activity started", () -> (started[0] = nextStarted(from)) != null);
        return started[0];
    }

    /**
     * Waits until the screen has started an activity for a result, and gives it. Robolectric queues
     * every start there, the newest first, so a plain start (request code -1) is passed over.
     */
    public static ShadowActivity.IntentForResult startedForResult(Activity from) throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor("an activity started for a result", () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && started[0].requestCode >= 0);
        return started[0];
    }

    /** The next activity a screen started (its own or the application's), or null. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity of an intent, set up and shown. */
    public static Activity start(Intent intent) {
        return control(intent).get();
    }

    /** Starts the activity of an intent, set up and shown, and gives its controller. */
    public static ActivityController<? extends Activity> control(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Component parameters from name/value pairs. */
    public static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (the app's loads run on background threads
     * and hand their results to the main thread), letting the app's clock move on with the waiting.
     */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(25);
        }
    }

    /** Waits until the screen shows all the texts (drawing it as frames on screen would). */
    public static void waitForText(Activity activity, String... expected) throws Exception {
        try {
            waitFor("texts", () -> {
                draw(activity);
                return texts(activity).containsAll(Arrays.asList(expected));
            });
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + Arrays.asList(expected) + " in " + texts(activity));
        }
    }

    /** Draws the window once, as a frame on screen would (scrolls in progress move on). */
    public static void draw(Activity activity) {
        View window = activity.getWindow().getDecorView();
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The texts the activity's window shows, then those of the dialog shown last. */
    public static List<String> texts(Activity activity) {
        List<String> texts = texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts of the shown text views (and web pages) under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Taps the row (or button) that shows the text: in the activity's window, else in the dialog shown last. */
    public static void click(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (found == null && dialog != null && dialog.isShowing()) {
            found = find(dialog.getWindow().getDecorView(), text);
        }
        tap(found, text);
    }

    /** Taps the row (or button) under a view (a sheet's) that shows the text. */
    public static void click(View root, String text) {
        tap(find(root, text), text);
    }

    /** The shown text view with exactly this text in the activity's window. */
    public static TextView textView(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("not shown: " + text);
        }
        return found;
    }

    /** Picks the item with this text in the popup menu shown last. */
    public static void pickFromPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup != null ? findList(popup.getContentView()) : null;
        if (list == null) {
            throw new AssertionError("no popup list shown");
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + text);
    }

    private static void tap(View view, String text) {
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Scrolled or paged out of the window (a view pager's neighbour pages); a view without a size counts as its parent. */
    private static boolean outOfWindow(View view) {
        return view.getWidth() > 0 && view.getHeight() > 0 && !view.getGlobalVisibleRect(new Rect());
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

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || outOfWindow(view)) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tapped link to the url, as a web view hands it to its client. */
    public static WebResourceRequest tappedLink(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
