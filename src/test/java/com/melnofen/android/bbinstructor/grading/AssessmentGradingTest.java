package com.melnofen.android.bbinstructor.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.assessmentoverview.data.AssessmentGrade;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.bbinstructor.assessmentgrading.AssessmentGradingDataProviderImpl;
import com.melnofen.android.bbinstructor.assessmentoverview.AssessmentOverviewDataProviderImpl;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * Grading a submission of the sample's quiz (10 points; James Chen's attempt graded 8, Amara
 * Okafor's not yet) with the grading screen's data provider, and posting from the overview's; the
 * grading screen showing Amara's lab report answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentGradingTest {
    private static final String COURSE = "_1201_1";
    private static final String QUIZ = "_5104_1";
    private static final String QUIZ_COLUMN = "_c_71_1";
    private static final String AMARAS_ATTEMPT = "_s_902_1";

    private AssessmentOverviewDataProviderImpl overview;
    private AssessmentGradingDataProviderImpl grading;

    @Before
    public void signIn() throws Exception {
        Session.signIn();
        overview = new AssessmentOverviewDataProviderImpl();
        grading = new AssessmentGradingDataProviderImpl();
    }

    private AssessmentOverview quizOverview() throws CommonException {
        return overview.fetchAssessmentOverview(COURSE, QUIZ_COLUMN, false, false);
    }

    private static SubmissionGroup group(AssessmentOverview overview, GradeStatus status) {
        for (SubmissionGroup group : overview.getSubmissionGroups()) {
            if (group.getGradeStatus() == status) {
                return group;
            }
        }
        throw new AssertionError("no group " + status);
    }

    private static int size(SubmissionGroup group) {
        return group.getItems() == null ? 0 : group.getItems().size();
    }

    private static Grade score(String rawScore) {
        Grade grade = new Grade(Grade.GradeType.POINTS, Double.valueOf(rawScore), 10.0, null, rawScore);
        grade.setRawScore(rawScore);
        return grade;
    }

    @Test
    public void aGradeIsADraftUntilItIsPosted() throws Exception {
        AssessmentGrade before = quizOverview().getAssessmentGrade();
        assertEquals(1, before.getGradedSubmissionCount());
        assertEquals(8.0, before.getAverageGrade().getScore(), 0.001);

        Grade drafted = grading.draftSubmissionGrade(COURSE, QUIZ, AMARAS_ATTEMPT, false, score("6"));
        assertEquals(6.0, drafted.getScore(), 0.001);

        AssessmentOverview graded = quizOverview();
        assertEquals(2, graded.getAssessmentGrade().getGradedSubmissionCount());
        assertEquals(7.0, graded.getAssessmentGrade().getAverageGrade().getScore(), 0.001);
        assertEquals(0, size(group(graded, GradeStatus.NEEDS_GRADING)));
        assertEquals(2, size(group(graded, GradeStatus.GRADED)));
        assertEquals(0, size(group(graded, GradeStatus.POSTED)));

        assertEquals(2, overview.postSubmissionsGrade(COURSE, QUIZ_COLUMN, group(graded, GradeStatus.GRADED).getItems(), false)
                .getSuccessItems().size());

        AssessmentOverview posted = quizOverview();
        assertEquals(0, size(group(posted, GradeStatus.GRADED)));
        assertEquals(2, size(group(posted, GradeStatus.POSTED)));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void theGradingScreenShowsTheAnswer() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_organization", "false");
        params.put("course_id", COURSE);
        params.put("content_id", "_5105_1");
        params.put("submission_ids", "_s_903_1,_s_904_1");
        params.put("user_ids", "_u_21_1,_u_22_1");
        params.put("submission_index", "1");
        params.put("title", "Lab report: Osmosis");
        params.put("grade_status", "0");
        Activity screen = Session.open(ComponentURI.createComponentUri("assessment_grading", params));

        Session.waitForTexts(screen, "Amara Okafor");
        Session.waitFor("Amara's answer", () -> Session.pages(screen).stream()
                .anyMatch(page -> page.contains("My potato cubes lost 12% of their mass in the salt solution.")));
    }

    @Test
    public void aScorePastTheMaximumIsRefused() throws Exception {
        try {
            grading.draftSubmissionGrade(COURSE, QUIZ, AMARAS_ATTEMPT, false, score("11"));
            fail("a score of 11 of 10 points was kept");
        } catch (CommonException expected) {
            assertEquals(1, quizOverview().getAssessmentGrade().getGradedSubmissionCount());
        }
    }
}
