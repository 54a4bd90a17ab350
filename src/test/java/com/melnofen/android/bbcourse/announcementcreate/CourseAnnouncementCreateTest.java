package com.melnofen.android.bbcourse.announcementcreate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Creating an announcement from the course's announcements: a title is required; the posted one is listed. */
@RunWith(RobolectricTestRunner.class)
public class CourseAnnouncementCreateTest {

    @Test
    public void aTitledAnnouncementIsPostedToTheList() throws Exception {
        SignedInSession.signIn();
        Activity list = Screens.open(ComponentURI.createComponentUri("course_announcements",
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        Screens.waitForText(list, "Create announcement");

        Screens.click(list, "Create announcement");
        Activity create = Screens.next(list);
        Screens.waitForText(create, "Create");
        View createButton = create.findViewById(R.id.announcement_new_create_btn);
        assertFalse(createButton.isEnabled());
        ((EditText) create.findViewById(R.id.announcement_new_subject_et)).setText("Field trip on Friday");
        assertTrue(createButton.isEnabled());

        createButton.performClick();
        Screens.waitForText(create, "Post");
        Screens.click(create, "Post");
        Screens.waitForText(create, "Posted");
        Screens.click(create, "Close");
        Screens.waitFor("the return to the list", create::isFinishing);

        ShadowActivity created = shadowOf(create);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, created.getResultCode(), created.getResultIntent());
        Screens.waitForText(list, "Field trip on Friday", "Welcome to BIO-110");
    }
}
