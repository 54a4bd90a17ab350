package com.melnofen.android.bbinstructor.grading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The grading tests' session (the shared SignedInSession: the sample's instructor signed in on a
 * fresh copy of the sample data) and the shared SignedIn's way of opening screens as the app's
 * navigator does; what a screen shows, in its texts and in its web views' pages.
 */
final class Session {
    private Session() {
    }

    static void signIn() throws Exception {
        SignedInSession.signIn();
    }

    static Activity open(String uri) throws Exception {
        return SignedIn.open(uri);
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        SignedIn.waitFor(what, condition);
    }

    /** Runs the main looper until the activity shows all the texts (the loads run in the background). */
    static void waitForTexts(Activity activity, String... expected) throws Exception {
        try {
            SignedIn.waitFor("texts", () -> SignedIn.texts(activity).containsAll(List.of(expected)));
        } catch (AssertionError e) {
            throw new AssertionError("Not shown: " + List.of(expected) + " in " + SignedIn.texts(activity));
        }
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
}
