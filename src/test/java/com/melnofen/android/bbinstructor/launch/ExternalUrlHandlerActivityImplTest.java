/*
 * Feeds a VIEW intent carrying a bbinstructor: link to ExternalUrlHandlerActivityImpl and follows
 * the chain of started activities: from the handler to the launch screen, then to the screen named
 * by the link's host.
 */
package com.melnofen.android.bbinstructor.launch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A deep link in the app's scheme goes through the launch to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class ExternalUrlHandlerActivityImplTest {

    @Test
    public void aLinkOpensTheScreenItNames() throws Exception {
        SignedInSession.signIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bbinstructor://organization_timeline"));
        Activity handler = Robolectric.buildActivity(ExternalUrlHandlerActivityImpl.class, link).setup().get();
        // The handler does not open the target itself. It passes the link on to the launch screen.
        Activity launch = Screens.next(handler);

        // The link's host, organization_timeline, must arrive as the component_name extra of the
        // screen the launch starts.
        assertEquals("organization_timeline", Screens.next(launch).getIntent().getStringExtra("component_name"));
    }
}
