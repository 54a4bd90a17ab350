/*
 * Signs in before each test, then checks the course content screen, its data provider and a
 * journal bean. The first test opens the outline of course "_1201_1" from a component URI and
 * reads the screen's texts in order. It then taps a folder and expects a new course_content screen
 * listing that folder's items. The second test asks the provider for folder "_9999_1" and passes
 * only if CommonException is thrown. The third round-trips a JournalBean through its native
 * object.
 */
package com.melnofen.android.coursecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A course's content (course_content): its outline, a folder's items, and an unknown folder. */
@RunWith(RobolectricTestRunner.class)
public class CourseContentTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void listsTheCoursesContentAndOpensAFolder() throws Exception {
        Activity course = Screens.open(ComponentURI.createComponentUri("course_content",
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        // Waits until all three outline titles are on screen before any text is read.
        Screens.waitForText(course, "Week 1: Cells", "Quiz 1: Cell biology", "Lab report: Osmosis");
        // The folder counts its three items, none of them due; no item's availability ends.
        List<String> texts = Screens.texts(course);
        // The count is the text right after the folder title in screen order; if the title were
        // missing, indexOf gives -1 and this reads index 0 instead.
        assertEquals("3 items", texts.get(texts.indexOf("Week 1: Cells") + 1));
        // The whole list's string form is both what is searched and the failure message.
        assertFalse(texts.toString(), texts.toString().contains("Available until"));

        Screens.click(course, "Week 1: Cells");
        // A folder opens as a new activity, so the folder view is the next screen started from the
        // course.
        Activity folder = Screens.next(course);
        assertEquals("course_content", folder.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        Screens.waitForText(folder, "Syllabus", "Lab handouts", "Cell structure reading");
    }

    @Test(expected = CommonException.class)
    public void anUnknownFolderIsAnError() throws Exception {
        // The provider is looked up by its component name and cast to the course-content type.
        CourseContentDataProvider content = (CourseContentDataProvider) DataProviderManager.getInstance().createDataProvider("course_content");
        // No assertion follows; the test fails if this call returns normally.
        content.getContentItems("_1201_1", "_9999_1", ContentType.FOLDER, NeedLoadDetailState.UNKNOWN, false, false);
    }

    @Test
    public void aJournalKeepsItsGradeColumnThroughItsNativeObject() {
        JournalBean journal = new JournalBean();
        journal.setColumnId("_301_1");
        journal.setIsFavorite(true);
        journal.setImageUrl("https://example.edu/journal.png");

        // The column id, favorite flag and image URL set above must each survive toNativeObject
        // and the constructor that takes it.
        JournalBean back = new JournalBean(journal.toNativeObject());
        assertEquals("_301_1", back.getColumnId());
        assertTrue(back.getIsFavorite());
        assertEquals("https://example.edu/journal.png", back.getImageUrl());
    }
}
