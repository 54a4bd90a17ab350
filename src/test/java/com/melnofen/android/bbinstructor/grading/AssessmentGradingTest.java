/*
 * Tests grading of the sample quiz and lab report through the grading screen and through the data
 * providers. The @Before method signs in and builds fresh overview and grading providers for each
 * test. The constants name the ids used. The screen tests open the lab report's grading screen at
 * a submission index and read or tap what it shows through Screens. The provider tests draft
 * grades or rubric levels with the grading provider. They then check the counts, average and
 * status groups that the overview provider reports afterwards, or that nothing changed when a
 * draft is refused.
 */
package com.melnofen.android.bbinstructor.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragment;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentResponseView;
import com.melnofen.android.bbinstructor.assessmentgrading.AssessmentGradingDataProviderImpl;
import com.melnofen.android.bbinstructor.assessmentoverview.AssessmentOverviewDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Grading (assessment_grading): the screen showing a student's answer; a grade drafted with the
 * grading screen's data provider stays a draft until the overview's posts it; the rubric levels
 * picked come back with their grade; a score past the maximum is refused. The sample's quiz has 10
 * points, James Chen's attempt graded 8, Amara Okafor's not yet; the lab report has a rubric.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentGradingTest {
    /**
     * Ids of the sample data. The quiz is named by QUIZ when grading and by QUIZ_COLUMN when
     * asking for its overview.
     */
    private static final String COURSE = "_1201_1";
    private static final String QUIZ = "_5104_1";
    private static final String QUIZ_COLUMN = "_c_71_1";
    private static final String AMARAS_ATTEMPT = "_s_902_1";
    private static final String LAB = "_5105_1";
    private static final String JAMES_LAB = "_s_903_1";

    private AssessmentOverviewDataProviderImpl overview;
    private AssessmentGradingDataProviderImpl grading;

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
        overview = new AssessmentOverviewDataProviderImpl();
        grading = new AssessmentGradingDataProviderImpl();
    }

    /**
     * Fetches the overview again on every call, so counts and groups reflect drafts and posts made
     * earlier in the test.
     */
    private AssessmentOverview quizOverview() throws CommonException {
        return overview.fetchAssessmentOverview(COURSE, QUIZ_COLUMN, false, false);
    }

    /**
     * Takes the first group with the status. get() throws NoSuchElementException if the overview
     * has no such group, which fails the test.
     */
    private static SubmissionGroup group(AssessmentOverview overview, GradeStatus status) {
        return overview.getSubmissionGroups().stream().filter(group -> group.getGradeStatus() == status).findFirst().get();
    }

    /**
     * A group whose item list is null counts as empty, so a status with no submissions reads as 0.
     */
    private static int size(SubmissionGroup group) {
        return group.getItems() == null ? 0 : group.getItems().size();
    }

    /** Opens the grading screen on the lab report's two submissions, at the given one. */
    private static Activity openLabReport(String submissionIndex) throws Exception {
        // submission_ids and user_ids are comma-separated lists paired by position;
        // submission_index "0" opens at _s_903_1 and "1" at _s_904_1.
        return Screens.open(ComponentURI.createComponentUri("assessment_grading", Screens.params("is_organization", "false",
                "course_id", COURSE, "content_id", LAB, "submission_ids", "_s_903_1,_s_904_1", "user_ids", "_u_21_1,_u_22_1",
                "submission_index", submissionIndex, "title", "Lab report: Osmosis", "grade_status", "0")));
    }

    /**
     * Builds a points grade out of 10 from the raw text; for example, "6" gives score 6.0 and
     * maximum 10.0, and the same text is set as the raw score.
     */
    private static Grade score(String rawScore) {
        Grade grade = new Grade(Grade.GradeType.POINTS, Double.valueOf(rawScore), 10.0, null, rawScore);
        grade.setRawScore(rawScore);
        return grade;
    }

    /**
     * The tall h1600dp screen lets the rows fit inside the window, because Screens skips views
     * that are scrolled out of it.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theGradingScreenShowsTheAnswer() throws Exception {
        Activity screen = openLabReport("1");

        Screens.waitForText(screen, "Amara Okafor");
        // Uses contains rather than equality because the answer can be part of a longer collected
        // text, such as a web page's text.
        Screens.waitFor("Amara's answer", () -> Screens.texts(screen).stream()
                .anyMatch(text -> text.contains("My potato cubes lost 12% of their mass in the salt solution.")));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void anAttachmentOpensOnceAfterThePageViewIsRebuilt() throws Exception {
        Activity screen = openLabReport("0");
        Screens.waitForText(screen, "osmosis-jchen.txt");

        // The page's view is destroyed and built again, as on a return from the back stack.
        AssessmentGradingRecycleFragment page = pageShowing(((FragmentActivity) screen).getSupportFragmentManager(), "osmosis-jchen.txt");
        // Detaching and attaching with commitNow destroys the page's view and builds it again at
        // once, while the fragment itself stays.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        // Reloads the page's content so the rebuilt view shows the file row again before it is
        // tapped.
        page.fetchAssessmentGrading();
        Screens.waitForText(screen, "osmosis-jchen.txt");

        Screens.click(screen, "osmosis-jchen.txt");
        // Drains the queue of started activities, so any extra start caused by the tap is counted
        // and exactly one is required.
        int opened = 0;
        for (Intent started = Screens.nextStarted(screen); started != null; started = Screens.nextStarted(screen)) {
            opened++;
        }
        assertEquals(1, opened);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aTapOnAnAnswerBesideItsFileRowOpensItsFiles() throws Exception {
        Activity screen = openLabReport("0");
        Screens.waitForText(screen, "Lab report attached.");

        View answer = Screens.textView(screen, "osmosis-jchen.txt");
        // Climbs from the file name's text view to the enclosing answer view, so the tap lands on
        // the answer rather than on the file row.
        while (!(answer instanceof AssessmentGradingContentResponseView)) {
            answer = (View) answer.getParent();
        }
        answer.performClick();
        assertNotNull(Screens.nextStarted(screen));
    }

    /**
     * Searches fragments depth first, including child fragment managers, for a grading page whose
     * view shows the text, and returns null if none does.
     */
    private static AssessmentGradingRecycleFragment pageShowing(FragmentManager fragments, String text) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof AssessmentGradingRecycleFragment && fragment.getView() != null
                    && Screens.texts(fragment.getView()).contains(text)) {
                return (AssessmentGradingRecycleFragment) fragment;
            }
            AssessmentGradingRecycleFragment page = pageShowing(fragment.getChildFragmentManager(), text);
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void aGradeIsADraftUntilItIsPosted() throws Exception {
        // Before any draft, only James Chen's attempt is graded.
        assertEquals(1, quizOverview().getAssessmentGrade().getGradedSubmissionCount());

        assertEquals(6.0, grading.draftSubmissionGrade(COURSE, QUIZ, AMARAS_ATTEMPT, false, score("6")).getScore(), 0.001);

        // The average covers both graded attempts: (8 + 6) / 2 = 7. The draft moves Amara's
        // attempt into GRADED, not POSTED.
        AssessmentOverview graded = quizOverview();
        assertEquals(2, graded.getAssessmentGrade().getGradedSubmissionCount());
        assertEquals(7.0, graded.getAssessmentGrade().getAverageGrade().getScore(), 0.001);
        assertEquals(0, size(group(graded, GradeStatus.NEEDS_GRADING)));
        assertEquals(2, size(group(graded, GradeStatus.GRADED)));
        assertEquals(0, size(group(graded, GradeStatus.POSTED)));

        // Posts every GRADED item and expects both posts to succeed, after which the overview must
        // list both as POSTED.
        assertEquals(2, overview.postSubmissionsGrade(COURSE, QUIZ_COLUMN, group(graded, GradeStatus.GRADED).getItems(), false)
                .getSuccessItems().size());
        AssessmentOverview posted = quizOverview();
        assertEquals(0, size(group(posted, GradeStatus.GRADED)));
        assertEquals(2, size(group(posted, GradeStatus.POSTED)));
    }

    @Test
    public void theRubricShowsTheLevelsPickedAndTheirGrade() throws Exception {
        // Takes the rubric of James's lab submission as currently graded; the loop below picks
        // level i of criterion i.
        GradingCriteria rubric = grading.fetchGrading(COURSE, LAB, null, JAMES_LAB, false, true).getSubmission().getCurrentGradingCriteria();
        for (int i = 0; i < 2; i++) {
            // Method: Complete (10 points); Analysis: Weak (5 points).
            rubric.getCriteriaItems().get(i).setSelectedCriteriaLevel(rubric.getCriteriaItems().get(i).getCriteriaLevels().get(i));
        }

        GradingCriteria shown = grading.draftCriteria(COURSE, LAB, JAMES_LAB, rubric, false).getCurrentGradingCriteria();
        assertEquals("Complete", shown.getCriteriaItems().get(0).getSelectedCriteriaLevel().getName());
        assertEquals("Weak", shown.getCriteriaItems().get(1).getSelectedCriteriaLevel().getName());
        // The rubric's grade sums the picked levels: 10 + 5 = 15.
        assertEquals(15.0, shown.getGrade().getScore(), 0.001);
    }

    @Test
    public void aScorePastTheMaximumIsRefused() throws Exception {
        // A draft of 11 against a maximum of 10 must throw CommonException. The unchanged graded
        // count then shows that nothing was stored.
        try {
            grading.draftSubmissionGrade(COURSE, QUIZ, AMARAS_ATTEMPT, false, score("11"));
            fail("a score of 11 of 10 points was kept");
        } catch (CommonException expected) {
            assertEquals(1, quizOverview().getAssessmentGrade().getGradedSubmissionCount());
        }
    }
}
