package com.melnofen.android.bbinstructor.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.melnofen.android.bbinstructor.launch.LaunchActivityImpl;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.feature.notification.BbFcmMessagingService;
import com.melnofen.android.feature.notification.FcmUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void aPushForADiscussionReplyShowsANotificationThatOpensTheThread() throws Exception {
        // The device's token from the push service, registered with the server as FcmUtil.register does.
        FcmUtil.storeRegistrationId("device-token-1");
        FcmUtil.registerDevice(new FcmDataProviderImpl());
        FcmUtil.setTokenSentToServer(true);

        String reply = "{\"t\":\"MD\",\"event_type\":\"MD_DISC_RESPONSE\",\"c\":\"_1201_1\",\"n\":\"Introduction to Biology\","
                + "\"m\":\"New reply: Is a virus alive?\",\"pk\":\"_u_10_1\",\"s\":\"inst-northvale\",\"id\":\"_5106_1\","
                + "\"gi\":\"_f_31_1\",\"pi\":\"_p_41_1\",\"ct\":\"COURSE\"}";
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("message", reply);
        Robolectric.buildService(BbFcmMessagingService.class, push).create().startCommand(0, 1);

        final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        SignedIn.waitFor("the notification", () -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Introduction to Biology", shadowOf(notification).getContentTitle().toString());

        // Tapping the notification starts the app's launch screen with the notification's intent.
        Activity launch = SignedIn.start(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(launch instanceof LaunchActivityImpl);
        final Activity shown = SignedIn.next(launch);
        SignedIn.waitFor("the thread", () -> SignedIn.texts(shown).contains("Discussion: Is a virus alive?"));
    }

    @Test
    public void aPushForAnotherUserShowsNothing() throws Exception {
        FcmUtil.storeRegistrationId("device-token-1");
        FcmUtil.registerDevice(new FcmDataProviderImpl());
        FcmUtil.setTokenSentToServer(true);

        String other = "{\"t\":\"MD\",\"event_type\":\"MD_DISC_RESPONSE\",\"c\":\"_1201_1\",\"n\":\"Introduction to Biology\","
                + "\"m\":\"New reply: Is a virus alive?\",\"pk\":\"_u_21_1\",\"s\":\"inst-northvale\",\"id\":\"_5106_1\"}";
        String mine = other.replace("_u_21_1", "_u_10_1").replace("New reply", "Another reply");
        Robolectric.buildService(BbFcmMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("message", other)).create().startCommand(0, 1);
        Robolectric.buildService(BbFcmMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("message", mine)).create().startCommand(0, 2);

        final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        SignedIn.waitFor("the notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        SignedInSession.settle();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Another reply: Is a virus alive?", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
    }
}
