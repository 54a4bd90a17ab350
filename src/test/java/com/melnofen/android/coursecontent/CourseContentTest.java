package com.melnofen.android.coursecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.ContentJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.protocols.CourseContent;
import com.melnofen.android.protocols.Protocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContentJobsApplication.class)
public class CourseContentTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void listsTheCoursesContentAndOpensAFolder() throws Exception {
        CourseContent.Params keys = Protocol.obtain(CourseContent.class).parameter();
        HashMap<String, String> params = new HashMap<>();
        params.put(keys.COURSE_ID, "_1201_1");
        params.put(keys.IS_ORGANIZATION, "false");
        final Activity course = SignedIn.open(ComponentURI.createComponentUri(Protocol.obtain(CourseContent.class).name(), params));

        SignedIn.waitFor("the course's items", () -> SignedIn.texts(course).contains("Lab report: Osmosis"));
        assertTrue(SignedIn.texts(course).contains("Week 1: Cells"));
        assertTrue(SignedIn.texts(course).contains("Quiz 1: Cell biology"));

        SignedIn.clickableWithText(course, "Week 1: Cells").performClick();
        final Activity folder = SignedIn.next(course);

        assertEquals("course_content", folder.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        SignedIn.waitFor("the folder's items", () -> SignedIn.texts(folder).contains("Lab handouts"));
        assertTrue(SignedIn.texts(folder).contains("Syllabus"));
        assertTrue(SignedIn.texts(folder).contains("Cell structure reading"));
    }
}
