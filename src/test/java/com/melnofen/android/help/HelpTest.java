package com.melnofen.android.help;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    private static HelpFragment fragment(Activity screen) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HelpFragment) {
                return (HelpFragment) fragment;
            }
        }
        throw new AssertionError("no help shown");
    }

    @Test
    public void opensTheLocalizedPageOfTheAppHelp() throws Exception {
        final Activity help = SignedIn.open(HelpComponent.buildUrl(HelpComponent.HELP_TYPE_APP));
        SignedIn.waitFor("the help page", () -> "https://help.example.edu/instructor/en"
                .equals(shadowOf(fragment(help).getWebView()).getLastLoadedUrl()));
    }
}
