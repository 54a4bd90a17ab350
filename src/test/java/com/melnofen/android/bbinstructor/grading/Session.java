package com.melnofen.android.bbinstructor.grading;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The grading tests' session (the shared SignedInSession: the sample's instructor signed in on a
 * fresh copy of the sample data), and the grading screens opened as the app's navigator opens
 * them.
 */
final class Session {
    private Session() {
    }

    static void signIn() throws Exception {
        SignedInSession.signIn();
    }

    /** Opens the component of the uri from a plain activity and returns its host, shown. */
    static Activity open(String uri) throws Exception {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        AppKit.getInstance().getNavigator().open(host, uri);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("a host activity was started for " + uri, intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the activity shows all the texts (the loads run in the background). */
    static List<String> waitForTexts(Activity activity, String... expected) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            List<String> texts = texts(activity);
            boolean all = true;
            for (String text : expected) {
                all = all && texts.contains(text);
            }
            if (all) {
                return texts;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("Not shown: " + List.of(expected) + " in " + texts(activity));
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the activity's window shows. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The pages the activity's shown web views were given (answers and instructions are HTML). */
    static List<String> pages(Activity activity) {
        List<String> pages = new ArrayList<>();
        collectPages(activity.getWindow().getDecorView(), pages);
        return pages;
    }

    private static void collectPages(View view, List<String> pages) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            pages.add(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPages(((ViewGroup) view).getChildAt(i), pages);
            }
        }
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
