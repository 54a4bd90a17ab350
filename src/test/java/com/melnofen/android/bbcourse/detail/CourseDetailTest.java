package com.melnofen.android.bbcourse.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.CoursesJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.protocols.CourseOverview;
import com.melnofen.android.protocols.Protocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoursesJobsApplication.class, qualifiers = "h1200dp")
public class CourseDetailTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void opensFromTheOverviewWithTheCoursesDetails() throws Exception {
        CourseOverview protocol = Protocol.obtain(CourseOverview.class);
        HashMap<String, String> params = new HashMap<>();
        params.put(protocol.parameter().COURSE_ID, "_1201_1");
        params.put(protocol.parameter().IS_ORGANIZATION, "false");
        final Activity overview = SignedIn.open(ComponentURI.createComponentUri(protocol.name(), params));
        SignedIn.waitFor("the details row", () -> SignedIn.texts(overview).contains("Course details"));

        SignedIn.clickableWithText(overview, "Course details").performClick();
        final Activity detail = SignedIn.next(overview);

        assertEquals(CourseDetailsComponent.COMPONENT_NAME, detail.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        SignedIn.waitFor("the details", () -> SignedIn.texts(detail).contains("Cells, genetics and ecosystems."));
        assertTrue(SignedIn.texts(detail).contains("Dr. Maria Rivera"));
    }
}
