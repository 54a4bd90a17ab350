/*
 * Tests the instructor's list of a course's assessments: on screen, again after the activity is
 * recreated, and through the provider's callback adapter. The adapter test feeds it two responses
 * built by the provider's own assessment service and records, in order, which callback methods
 * run.
 */
package com.melnofen.android.bbinstructor.grading;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsViewPagerDataProvider;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.bbinstructor.courseassessments.CourseAssessmentsDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A course's assessments as its instructor sees them (course_assessments): the sample course's test and assignment. */
@RunWith(RobolectricTestRunner.class)
public class CourseAssessmentsTest {

    @Test
    public void theCourseAssessmentsListShowsTheTestAndTheAssignment() throws Exception {
        SignedInSession.signIn();
        // Opens the list with the course id, the title it shows and the organization flag, all
        // passed as strings.
        Activity screen = Screens.open(ComponentURI.createComponentUri("course_assessments", Screens.params("course_id", "_1201_1",
                "title", "Introduction to Biology", "is_organization", "false")));

        Screens.waitForText(screen, "Quiz 1: Cell biology", "Lab report: Osmosis");
    }

    @Test
    public void aRecreatedListStillShowsTheCoursesAssessments() throws Exception {
        SignedInSession.signIn();
        ActivityController<? extends Activity> screen = Screens.openControlled(ComponentURI.createComponentUri("course_assessments",
                Screens.params("course_id", "_1201_1", "title", "Introduction to Biology", "is_organization", "false")));
        Screens.waitForText(screen.get(), "Quiz 1: Cell biology");

        // Recreating rebuilds the activity, and the rebuilt list must load and show both
        // assessments again.
        screen.recreate();
        Screens.waitForText(screen.get(), "Quiz 1: Cell biology", "Lab report: Osmosis");
    }

    @Test
    public void anErrorInAnUpdateLikeTheLastIsReported() throws Exception {
        SignedInSession.signIn();
        CourseAssessmentsDataProviderImpl provider = new CourseAssessmentsDataProviderImpl();
        List<String> heard = new ArrayList<>();
        // The adapter is an inner class, so it is built with provider.new and tied to this
        // provider instance.
        CourseAssessmentsDataProviderImpl.AssessmentCallbackAdapter updates = provider.new AssessmentCallbackAdapter(
                new CourseAssessmentsViewPagerDataProvider.CourseAssessmentCallback() {
                    @Override
                    public void onCourseAssessmentsReceived(Response<CourseAssessmentsData> response) {
                        heard.add("result");
                    }

                    @Override
                    public void onError(CommonException ex) {
                        heard.add("error");
                    }

                    @Override
                    public void onComplete() {
                        heard.add("complete");
                    }
                });
        // The first response has no error, so the adapter reports a result and then completion.
        updates.invoked(provider.assessmentService.getCourseAssessments("_1201_1", false));

        // The same sections again, now with a server error.
        InstCourseAssessmentResponse failed = provider.assessmentService.getCourseAssessments("_1201_1", false);
        // Gives a second copy of the same sections a server error code, so the error is the only
        // difference from the last update.
        failed.SetErrorCode(SharedConst.ResponseCode.ResponseCodeServerError.value());
        updates.invoked(failed);
        // The failed update must add exactly one error and no second result.
        assertEquals(Arrays.asList("result", "complete", "error"), heard);
    }
}
