package com.melnofen.android.bbinstructor.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalUrlHandlerActivityImplTest {

    @Test
    public void aLinkOpensTheScreenItNames() throws Exception {
        SignedInSession.signIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bbinstructor://organization_timeline"));
        ExternalUrlHandlerActivityImpl handler = Robolectric.buildActivity(ExternalUrlHandlerActivityImpl.class, link).setup().get();
        LaunchActivityImpl launch = Robolectric.buildActivity(LaunchActivityImpl.class, shadowOf(handler).getNextStartedActivity()).setup().get();

        Intent[] next = new Intent[1];
        SignedIn.waitFor("the navigation", () -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals("organization_timeline", next[0].getStringExtra("component_name"));
    }
}
