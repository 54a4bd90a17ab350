package com.melnofen.android.bbinstructor.testing;

import static org.junit.Assert.assertEquals;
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
import com.melnofen.android.bbinstructor.login.SyncCookieUtil;
import com.melnofen.android.bbinstructor.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.credential.SharedLoginResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Tests of the jobs behind the sign-in: each starts on its own copy of the stand-in's sample data
 * (the setting sdk.standin.data, which the build points at the sample) with the SDK set up as the
 * app sets it up, and the sample's instructor signed in at the school that needs no per-user
 * licence, as after a login. Also opens components the way the app does and waits for their
 * background work.
 */
public final class SignedIn {
    public static final String SCHOOL = "inst-northvale";
    public static final String USER = "mrivera";
    public static final String PASSWORD = "Lesson-Plan-42";

    private static String sample;

    private SignedIn() {
    }

    /**
     * A fresh copy of the sample data, the SDK set up on it, and the instructor signed in.
     */
    public static void signIn() throws IOException {
        if (sample == null) {
            sample = System.getProperty("sdk.standin.data");
        }
        File data = File.createTempFile("standin-", ".json");
        data.deleteOnExit();
        Files.copy(new File(sample).toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("sdk.standin.data", data.getAbsolutePath());
        SdkUtil.initSdk();

        BBSharedCredentialService credentials = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        SharedInstitutionBean school = new SharedInstitutionBean();
        school.setId(SCHOOL);
        credentials.setMySchool(school);
        SharedLoginResponse response = credentials.login(USER, PASSWORD, true);
        assertEquals("sign-in", 0, response.GetErrorCode());
        // As the login does once signed in: the app keeps the school's address and the session's ids.
        SyncCookieUtil.syncNativeCookieToWebView();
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
