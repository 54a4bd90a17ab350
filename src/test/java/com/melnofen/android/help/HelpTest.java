/*
 * Opens the help component built for the app help type. It then waits until a HelpFragment's web
 * view has loaded the expected localized help address. Robolectric's shadow web view records the
 * last URL it was given and fetches nothing.
 */
package com.melnofen.android.help;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void opensTheLocalizedPageOfTheAppHelp() throws Exception {
        SignedInSession.signIn();
        FragmentActivity help = (FragmentActivity) Screens.open(HelpComponent.buildUrl(HelpComponent.HELP_TYPE_APP));
        Screens.waitFor("the help page", () -> help.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof HelpFragment)
                .anyMatch(fragment -> "https://help.example.edu/instructor/en".equals(shadowOf(((HelpFragment) fragment).getWebView()).getLastLoadedUrl())));
    }
}
