package com.melnofen.android.bbinstructor.coursecontent;

import static org.junit.Assert.assertEquals;

import com.melnofen.android.bbinstructor.SdkTestApplication;
import com.melnofen.android.bbinstructor.login.pojo.InstitutionImpl;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBSharedInstitutionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's content, read the way CourseContentDataProviderImpl reads it (its outline service),
 * after signing in with the sample's instructor account. CourseContentDataProviderImpl itself does
 * not compile yet (CourseSDKUtil's missing helpers), so the test calls the service it uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkTestApplication.class)
public class CourseOutlineTest {

    private final BBSharedCourseOutlineService outlineService = new BBSharedCourseOutlineService();

    @Before
    public void signIn() throws Exception {
        SdkTestApplication.freshData();
        BBSharedCredentialService credentials = new BBSharedCredentialService();
        credentials.setMySchool(InstitutionImpl.from(
                new BBSharedInstitutionService().searchInstitutions("Northvale").getInstitutionBeans().get(0)));
        credentials.login("mrivera", "Lesson-Plan-42", true);
    }

    private static List<String> titles(List<CourseOutlineObjectBean> items) {
        List<String> titles = new ArrayList<>();
        for (CourseOutlineObjectBean item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void aCourseOutlineListsTheCourseItems() {
        CourseResponse course = outlineService.refreshCourseOutlineById("_1201_1", false, true, false);
        assertEquals(0, course.GetErrorCode());
        assertEquals(List.of("Week 1: Cells", "Quiz 1: Cell biology", "Lab report: Osmosis", "Discussion: Is a virus alive?"),
                titles(course.getCourseBean().getOutlineObjects()));
    }

    @Test
    public void aFolderListsItsItems() {
        CourseOutlineObjectResponse folder = outlineService.refreshFolderById("_1201_1", false, "_5101_1", 0, true);
        assertEquals(List.of("Syllabus", "Lab handouts", "Cell structure reading"),
                titles(((FolderBean) folder.getCourseOutlineObjectBean()).getItems()));
    }

    @Test
    public void anUnknownFolderIsNotFound() {
        CourseOutlineObjectResponse folder = outlineService.refreshFolderById("_1201_1", false, "_9999_1", 0, true);
        assertEquals(20, folder.GetErrorCode());
    }
}
