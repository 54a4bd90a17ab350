/*
 * Delivers FCM messages straight to BbFcmMessagingService as Robolectric service intents, then
 * reads back what the shadow NotificationManager holds. Before each test the user signs in, and a
 * device token is stored, registered with the server and marked as sent, as on a registered
 * device. One test follows the reply's notification intent into the launch screen and on to the
 * discussion thread. The other sends a push for another user and then a second reply, and expects
 * only the second reply's notification to be shown.
 */
package com.melnofen.android.bbinstructor.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.melnofen.android.bbinstructor.launch.LaunchActivityImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.feature.notification.BbFcmMessagingService;
import com.melnofen.android.feature.notification.FcmUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Pushes: a reply in a discussion is shown as a notification that opens its thread; a push for another user is not shown. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * A discussion-reply payload for the sample course. The tests alter it by plain string
     * replacement: the _u_10_1 value for another user's push, and the message prefix for a second
     * reply.
     */
    private static final String REPLY = "{\"t\":\"MD\",\"event_type\":\"MD_DISC_RESPONSE\",\"c\":\"_1201_1\",\"n\":\"Introduction to Biology\","
            + "\"m\":\"New reply: Is a virus alive?\",\"pk\":\"_u_10_1\",\"s\":\"inst-northvale\",\"id\":\"_5106_1\","
            + "\"gi\":\"_f_31_1\",\"pi\":\"_p_41_1\",\"ct\":\"COURSE\"}";

    @Before
    public void signInAndRegisterTheDevice() throws Exception {
        SignedInSession.signIn();
        // The device's token from the push service, registered with the server as FcmUtil.register does.
        FcmUtil.storeRegistrationId("device-token-1");
        FcmUtil.registerDevice(new FcmDataProviderImpl());
        FcmUtil.setTokenSentToServer(true);
    }

    private static void push(String message) {
        // The JSON goes in the intent's message extra. create() followed by startCommand hands it
        // to the service as an incoming message event.
        Robolectric.buildService(BbFcmMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("message", message)).create().startCommand(0, 1);
    }

    private static List<Notification> shown() {
        // Every notification posted so far through the application's NotificationManager.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aPushForADiscussionReplyShowsANotificationThatOpensTheThread() throws Exception {
        push(REPLY);
        // The service handles the push off the main thread, so the test polls until exactly one
        // notification exists.
        Screens.waitFor("the notification", () -> shown().size() == 1);
        Notification notification = shown().get(0);
        // The notification title is the course name carried in the payload.
        assertEquals("Introduction to Biology", shadowOf(notification).getContentTitle().toString());

        // Tapping the notification starts the app's launch screen with the notification's intent.
        Activity launch = Screens.start(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(launch instanceof LaunchActivityImpl);
        // The launch screen goes on to open the discussion, whose title is awaited on that next
        // screen.
        Screens.waitForText(Screens.next(launch), "Discussion: Is a virus alive?");
    }

    @Test
    public void aPushForAnotherUserShowsNothing() throws Exception {
        // The other user's push goes first and the valid one second. Waiting for a notification,
        // plus the sleep below, gives the first push at least as long as the second to be shown.
        push(REPLY.replace("_u_10_1", "_u_21_1"));
        push(REPLY.replace("New reply", "Another reply"));
        Screens.waitFor("the notification", () -> !shown().isEmpty());
        // Both pushes are handled on background threads: give the first the time the second had.
        Thread.sleep(500);
        Screens.idle();

        // Exactly one notification is expected, so the other user's push must have added none.
        assertEquals(1, shown().size());
        // That notification must be the second push's, with the message text from its payload.
        assertEquals("Another reply: Is a virus alive?", shadowOf(shown().get(0)).getContentText().toString());
    }
}
