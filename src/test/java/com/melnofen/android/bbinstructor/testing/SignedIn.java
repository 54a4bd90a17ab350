package com.melnofen.android.bbinstructor.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.AppKit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Tests of the jobs behind the sign-in: each starts on its own copy of the stand-in's sample data
 * (the setting sdk.standin.data, which the build points at the sample) with the SDK set up as the
 * app sets it up, and the sample's instructor signed in at the school that needs no per-user
 * licence, as after a login (SignedInSession). Also opens components the way the app does and
 * waits for their background work.
 */
public final class SignedIn {
    public static final String SCHOOL = "inst-northvale";
    public static final String SCHOOL_NAME = SignedInSession.INSTITUTION;
    public static final String USER = SignedInSession.USERNAME;
    public static final String PASSWORD = SignedInSession.PASSWORD;

    private SignedIn() {
    }

    /**
     * A fresh copy of the sample data and the SDK set up on it (SignedInSession.freshData).
     */
    public static void freshData() throws IOException {
        SignedInSession.freshData();
    }

    /**
     * Fresh data and the instructor signed in as by a login (SignedInSession.signIn).
     */
    public static void signIn() throws IOException {
        try {
            SignedInSession.signIn();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError("sign-in", e);
        }
    }

    /**
     * Opens the component of the uri from a plain host activity, as the app's navigator does, and
     * returns its activity, set up and shown.
     */
    public static Activity open(String uri) throws Exception {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        AppKit.getInstance().getNavigator().open(host, uri);
        return next(host);
    }

    /**
     * The activity that the given one started last, set up and shown.
     */
    public static Activity next(Activity from) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor("an activity to be started", () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(intent[0]);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (the app's background work hands its results
     * to the main thread), at most a few seconds.
     */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts the activity's window shows, and the dialog shown last.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * The texts that the view and its children show.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * The shown view that holds a text view with exactly this text, and takes clicks: in the
     * activity's window, else in the dialog shown last.
     */
    public static View clickableWithText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (found == null && dialog != null && dialog.isShowing()) {
            found = find(dialog.getWindow().getDecorView(), text);
        }
        while (found != null && !found.isClickable()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        assertNotNull("a clickable view with " + text, found);
        return found;
    }

    /**
     * Picks the item with this text in the popup menu shown last.
     */
    public static void pickFromPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup is shown", popup);
        ListView list = findList(popup.getContentView());
        assertNotNull("the popup lists items", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + text);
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

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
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

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
