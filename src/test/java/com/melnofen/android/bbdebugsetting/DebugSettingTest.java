/*
 * Checks that the debug settings screen writes a custom host into the SDK configuration when it is
 * paused. The screen is reached the way the app reaches it: a plain host activity asks the
 * navigator to open the component, the started intent is captured, and the activity named in it is
 * built and set up. The row helper searches the window's view tree for the input row with a given
 * title. The test fills that row in before pausing.
 */
package com.melnofen.android.bbdebugsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbdebugsetting.view.DebugSettingInputListItemView;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.mobile.shared.consts.SharedConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The debug settings (debug-settings): a custom host typed in is handed to the SDK when the screen is left. */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingTest {

    /**
     * Searches depth-first from view and returns the first input row whose data title equals
     * title, or null if there is none. For a view that is not a ViewGroup the loop ends at once
     * because the instanceof test fails.
     */
    private static DebugSettingInputListItemView row(View view, String title) {
        if (view instanceof DebugSettingInputListItemView && title.equals(((DebugSettingInputListItemView) view).getData().getTitle())) {
            return (DebugSettingInputListItemView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DebugSettingInputListItemView found = row(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCustomHostIsStoredWhenLeavingTheScreen() throws Exception {
        SignedInSession.signIn();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        AppKit.getInstance().getNavigator().open(host, ComponentURI.createComponentUri(DebugSettingComponent.COMPONENT_NAME));
        // The navigator only starts an activity, so its class is read from the recorded intent and
        // the test does not depend on which activity class hosts the screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        View window = controller.get().getWindow().getDecorView();
        // The rows can appear after setup, so the search is repeated until the Custom row exists.
        Screens.waitFor("the custom host row", () -> row(window, "Custom") != null);

        row(window, "Custom").editText.setText("http://127.0.0.1:8080");
        // Pausing the controller is the step expected to store the host, so nothing is checked
        // before this point.
        controller.pause();

        assertEquals("http://127.0.0.1:8080", new SdkConfigHelper().getConfig(SharedConst.MobileConfigField.HOST_NAME));
    }
}
