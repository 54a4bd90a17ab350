package com.melnofen.android.bbcourse.announcementcreate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsComponent;
import com.melnofen.android.bbinstructor.testing.CoursesJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoursesJobsApplication.class)
public class CourseAnnouncementCreateTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void aTitledAnnouncementIsPostedToTheList() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1201_1");
        params.put("is_organization", "false");
        final Activity list = SignedIn.open(ComponentURI.createComponentUri(CourseAnnouncementsComponent.COMPONENT_NAME, params));
        SignedIn.waitFor("the create button", () -> SignedIn.texts(list).contains("Create announcement"));

        SignedIn.clickableWithText(list, "Create announcement").performClick();
        final Activity create = SignedIn.next(list);
        SignedIn.waitFor("the form", () -> SignedIn.texts(create).contains("Create"));
        // An empty title is refused: the create button stays off until a title is typed.
        View createButton = create.findViewById(R.id.announcement_new_create_btn);
        assertFalse(createButton.isEnabled());
        ((EditText) create.findViewById(R.id.announcement_new_subject_et)).setText("Field trip on Friday");
        assertTrue(createButton.isEnabled());

        createButton.performClick();
        SignedIn.waitFor("the preview", () -> SignedIn.texts(create).contains("Post"));
        SignedIn.clickableWithText(create, "Post").performClick();
        SignedIn.waitFor("the post", () -> SignedIn.texts(create).contains("Posted"));
        SignedIn.clickableWithText(create, "Close").performClick();
        SignedIn.waitFor("the return to the list", () -> create.isFinishing());

        ShadowActivity created = shadowOf(create);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, created.getResultCode(), created.getResultIntent());
        SignedIn.waitFor("the new announcement", () -> SignedIn.texts(list).contains("Field trip on Friday"));
        assertTrue(SignedIn.texts(list).contains("Welcome to BIO-110"));
    }
}
